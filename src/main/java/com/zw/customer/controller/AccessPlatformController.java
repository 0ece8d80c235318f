/*
 * Serves REST endpoints under access_platform for access-platform info. The list endpoint binds
 * the page, limit, searchKey and searchValue query parameters into a BaseQueryBean and returns the
 * service's paged result. Client names are then filled in by the controller aspect. The
 * synchronization endpoint calls the service's synchronizationInfoToRedis and wraps its return in
 * a succeeded Result. Each endpoint requires its own authority.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.AccessPlatformInfoService;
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
@RequestMapping("access_platform")
public class AccessPlatformController {

    private final AccessPlatformInfoService platformInfoService;

    public AccessPlatformController(AccessPlatformInfoService platformInfoService) {
        this.platformInfoService = platformInfoService;
    }

    /**
     * Callers lacking the customer-center:get/accessList authority are refused before the service
     * is called.
     */
    @PreAuthorize("hasAuthority('customer-center:get/accessList')")
    @ApiOperation(value = "接入平台信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")

    })
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<?> getAccessPlatformInfoByParam(BaseQueryBean baseQueryBean) throws Exception {
        // Any exception from the service propagates to the caller, because the method only
        // declares Exception.
        return platformInfoService.listAccessPlatformInfo(baseQueryBean);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/accessPlatform')")
    public Mono<Result> synchronization() {
        // Java evaluates the argument of Mono.just at once, so the synchronization runs on the
        // request thread before the Mono is returned.
        return Mono.just(Result.succeed(platformInfoService.synchronizationInfoToRedis()));
    }
}
