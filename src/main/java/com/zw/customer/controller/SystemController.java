/*
 * Exposes one endpoint under "system" that clears data for a client. It passes the two path values
 * to SystemService and wraps the service's return value in a success Result.
 */
package com.zw.customer.controller;

import com.zw.customer.service.SystemService;
import com.zw.paas.common.web.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

/**
 * @description: 系统
 **/
@RestController
@RequestMapping("system")
public class SystemController {

    @Autowired
    private SystemService systemService;

    @GetMapping("/clean/{infoId}/{clientId}")
    @PreAuthorize("hasAuthority('customer-center:system/clean')")
    public Mono<Result> clean(@PathVariable Long infoId, @PathVariable String clientId) {
        // A non-numeric infoId fails Spring's Long conversion before this method runs. The service
        // call completes before Mono.just receives its result.
        return Mono.just(Result.succeed(systemService.updateCleanDataByClientId(infoId, clientId)));
    }
}
