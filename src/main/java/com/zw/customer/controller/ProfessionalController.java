/*
 * Serves practitioner data under "professional": a paged, searchable list and a synchronization
 * trigger. Both endpoints are guarded by @PreAuthorize authorities and delegate to
 * ProfessionalService. The list returns the service's page of domain objects directly, while
 * synchronization wraps the service's return value in a success Result inside a Mono.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.ProfessionalsDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.ProfessionalService;
import com.zw.paas.annotation.LogAnnotation;
import com.zw.paas.common.exception.controller.ControllerException;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.common.web.Result;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

/**
 * @description: 从业人信息
 **/
@RestController
@RequestMapping("professional")
public class ProfessionalController {

    /**
     * Injected by field rather than through a constructor, so the field stays null if the class is
     * built with new outside Spring.
     */
    @Autowired
    private ProfessionalService professionalService;

    /**
     * The list returns ProfessionalsDO domain objects directly, without a DTO. Query parameters
     * are bound by name into BaseQueryBean.
     */
    @PreAuthorize("hasAuthority('customer-center:get/professionals')")
    @ApiOperation(value = "从业人员信息列表")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")})
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<ProfessionalsDO> getProfessionalInfo(BaseQueryBean bean) throws ControllerException {
        return professionalService.getProfessionalInfoByParam(bean);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/professional')")
    public Mono<Result> synchronization() {
        // The argument is evaluated before Mono.just runs, so synchronization completes on the
        // calling thread, and an exception from it is thrown rather than emitted as a Mono error.
        return Mono.just(Result.succeed(professionalService.synchronization()));
    }
}
