/*
 * Serves monitored-object data under "monitor": a paged, searchable list, one record by id, and a
 * synchronization trigger. Each handler checks an authority with @PreAuthorize first. It then
 * passes the request straight to the monitor info service and returns the service's result, either
 * as is or wrapped in a success Result.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.MonitorInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.MonitorInfoDTO;
import com.zw.customer.service.impl.MonitorInfoServiceImpl;
import com.zw.paas.annotation.LogAnnotation;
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

/**
 * @description: 监控对象
 **/
@RestController
@Validated
@RequestMapping("monitor")
public class MonitorController {

    /**
     * Set only by the constructor, which Spring uses for injection because it is the only
     * constructor.
     */
    private MonitorInfoServiceImpl monitorInfoService;

    public MonitorController(MonitorInfoServiceImpl monitorInfoService) {
        this.monitorInfoService = monitorInfoService;
    }

    /**
     * Spring binds the query parameters into BaseQueryBean by property name, so page, limit,
     * searchKey and searchValue must match its fields.
     */
    @PreAuthorize("hasAuthority('customer-center:get/monitors')")
    @ApiOperation(value = "监控对象信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")})
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<MonitorInfoDTO> getMonitorList(BaseQueryBean queryBean) {
        return monitorInfoService.listMonitorInfo(queryBean);
    }

    @GetMapping("/detail")
    @PreAuthorize("hasAuthority('customer-center:get/monitors')")
    public MonitorInfoDO getMonitorInfoById(@NotBlank(message = "id不能为空") String id) {
        return monitorInfoService.getMonitorInfoById(id);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/monitor')")
    public Mono<Result> synchronization() {
        // Mono.just wraps a value that is already computed, so synchronization runs on the request
        // thread as this line executes. Any exception it throws is raised before a Mono exists.
        return Mono.just(Result.succeed(monitorInfoService.synchronization()));
    }
}
