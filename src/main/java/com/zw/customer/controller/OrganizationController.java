/*
 * Serves organization data under "organization": a paged, searchable list, a synchronization
 * trigger, and one record by id. Every handler first has @PreAuthorize check an authority, then
 * delegates to the organization service. Only the synchronization endpoint wraps its result in a
 * Result inside a Mono; the other two return the service's objects directly.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.OrganizationDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.OrganizationDTO;
import com.zw.customer.service.impl.OrganizationServiceImpl;
import com.zw.paas.annotation.LogAnnotation;
import com.zw.paas.common.exception.controller.ControllerException;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.common.web.Result;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.constraints.NotBlank;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
@Validated
@RequestMapping("organization")
public class OrganizationController {


    /**
     * Assigned once in the constructor, which Spring calls for injection because it is the only
     * constructor.
     */
    private OrganizationServiceImpl organizationService;

    public OrganizationController(OrganizationServiceImpl organizationService) {
        this.organizationService = organizationService;
    }

    /**
     * Request parameters bind into BaseQueryBean by name. The ControllerException in the signature
     * propagates unchanged, since nothing here catches it.
     */
    @PreAuthorize("hasAuthority('customer-center:get/organizations')")
    @ApiOperation(value = "企业信息列表")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")})
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<OrganizationDTO> getOrganizationInfo(BaseQueryBean bean) throws ControllerException {
        return organizationService.getOrganizationInfoByParam(bean);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/organizations')")
    public Mono<Result> synchronization() {
        // The service call runs eagerly, before Mono.just receives its value, so the sync work
        // happens synchronously within the request and failures surface as a thrown exception.
        return Mono.just(Result.succeed(organizationService.synchronization()));
    }

    @GetMapping("/detail")
    @PreAuthorize("hasAuthority('customer-center:get/organizations')")
    public OrganizationDO getOrgInfoById(@NotBlank(message = "id不能为空") String id) {
        return organizationService.getOrgInfoById(id);
    }
}
