/*
 * Serves REST endpoints under fenceConfig for fence bindings. The list endpoint binds query
 * parameters into a BaseQueryBean and returns the service's paged FenceConfigDTO result. The
 * detail endpoint returns the FenceConfigDO for a single fenceId. The synchronization endpoint
 * calls the service's synchronization and wraps its return in a succeeded Result. Every endpoint
 * requires an authority.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.FenceConfigDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.FenceConfigDTO;
import com.zw.customer.service.impl.FenceConfigServiceImpl;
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

@RestController
@Validated
@RequestMapping("fenceConfig")
public class FenceConfigController {

    private FenceConfigServiceImpl fenceConfigService;

    public FenceConfigController(FenceConfigServiceImpl fenceConfigService) {
        this.fenceConfigService = fenceConfigService;
    }

    /**
     * Callers lacking the customer-center:get/fenceConfigs authority are refused before the list
     * query.
     */
    @PreAuthorize("hasAuthority('customer-center:get/fenceConfigs')")
    @ApiOperation(value = "围栏绑定信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页起始位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "limit", value = "分页结束位置", required = true, dataType = "Integer"),
            @ApiImplicitParam(name = "searchKey", value = "模糊搜索字段", dataType = "String"),
            @ApiImplicitParam(name = "searchValue", value = "关键字", dataType = "String")

    })
    @GetMapping("/list")
    @LogAnnotation(module = "customer-center", recordRequestParam = false)
    public PageResult<FenceConfigDTO> getFenceConfigInfoByParam(BaseQueryBean baseQueryBean) throws Exception {
        return fenceConfigService.listFenceConfigInfo(baseQueryBean);
    }

    /**
     * The detail endpoint needs the same authority as the list endpoint.
     */
    @GetMapping("/detail")
    @PreAuthorize("hasAuthority('customer-center:get/fenceConfigs')")
    public FenceConfigDO getFenceConfigInfoByFenceId(@NotBlank(message = "围栏Id不能为空") String fenceId) throws Exception {
        // A null, empty or whitespace-only fenceId is rejected with the constraint message, so the
        // service only ever receives a non-blank id.
        return fenceConfigService.getFenceConfigInfoByFenceId(fenceId);
    }

    @GetMapping("/synchronization")
    @PreAuthorize("hasAuthority('customer-center:synchronization/fenceConfig')")
    public Mono<Result> synchronization() {
        // The synchronization runs on the request thread before the Mono is returned, because
        // Mono.just takes an already computed value.
        return Mono.just(Result.succeed(fenceConfigService.synchronization()));
    }
}
