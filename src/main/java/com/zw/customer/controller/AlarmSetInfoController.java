/*
 * Serves REST endpoints under alarmSet for alarm settings. The list endpoint binds page, limit,
 * searchKey and searchValue into a BaseQueryBean and returns the service's paged AlarmSetDO
 * result. Client names are filled in afterwards by the controller aspect. The synchronization
 * endpoint calls the service's synchronization and wraps its return in a succeeded Result. It
 * shares AlarmSetServiceImpl with the /customer/alarm controller.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.AlarmSetDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.impl.AlarmSetServiceImpl;
import com.zw.paas.annotation.LogAnnotation;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.common.web.Result;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
@RequestMapping("alarmSet")
public class AlarmSetInfoController {

    private AlarmSetServiceImpl alarmSetService;

    public AlarmSetInfoController(AlarmSetServiceImpl alarmSetService) {
        this.alarmSetService = alarmSetService;
    }

    /**
     * The customer-center:get/alarmSets authority is checked before the paged query runs.
     */
    @PreAuthorize("hasAuthority('customer-center:get/alarmSets')")
    @ApiOperation(value = "报警设置信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")

    })
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<AlarmSetDO> listAlarmSetInfo(BaseQueryBean queryBean) throws Exception {
        return alarmSetService.pageAlarmSetInfo(queryBean);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/alarmSet')")
    public Mono<Result> synchronization() {
        // The synchronization runs eagerly, since the argument of Mono.just is evaluated before
        // the Mono exists.
        return Mono.just(Result.succeed(alarmSetService.synchronization()));
    }
}
