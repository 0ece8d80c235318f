/*
 * Serves REST endpoints under alarmCode for the alarm dictionary. The list endpoint binds query
 * parameters into an AlarmCodeQueryBean, which also carries sourceType, and returns the service's
 * paged AlarmCodeDO result. Client names are filled in afterwards by the controller aspect. The
 * synchronization endpoint calls the service's synchronization and wraps its return in a succeeded
 * Result. Each endpoint requires its own authority.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.AlarmCodeDO;
import com.zw.customer.entity.domain.param.AlarmCodeQueryBean;
import com.zw.customer.service.AlarmCodeService;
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

@RestController
@RequestMapping("alarmCode")
public class AlarmCodeController {

    /**
     * The service is injected into the field, unlike the constructor injection the other
     * controllers use.
     */
    @Autowired
    private AlarmCodeService alarmCodeService;

    @PreAuthorize("hasAuthority('customer-center:get/alarmCodes')")
    @ApiOperation(value = "报警字典列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String"),
            @ApiImplicitParam(name = "sourceType", value = "关键字", dataType = "String")

    })
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<AlarmCodeDO> getAlarmCodeInfo(AlarmCodeQueryBean bean) throws ControllerException {
        // A ControllerException from the service is passed straight to the caller.
        return alarmCodeService.getAlarmCodeInfoByParam(bean);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/alarmCode')")
    public Mono<Result> synchronization() {
        // The synchronization runs immediately when the request is handled, because Mono.just
        // receives an already computed value.
        return Mono.just(Result.succeed(alarmCodeService.synchronization()));
    }
}
