/*
 * Handles risk-alarm settings under "risk". One endpoint saves settings posted as a JSON object,
 * and the other lists the available risk types. Both endpoints hand their work to
 * RiskAlarmService, which is injected through the only constructor and kept final.
 */
package com.zw.customer.controller;

import com.zw.customer.entity.domain.RiskInfo;
import com.zw.customer.service.RiskAlarmService;
import com.zw.paas.common.web.Result;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

/**
 * @description: 风险警告类型
 **/
@RestController
@RequestMapping("risk")
public class RiskAlarmSetController {
    private final RiskAlarmService riskAlarmService;

    public RiskAlarmSetController(RiskAlarmService riskAlarmService) {
        this.riskAlarmService = riskAlarmService;
    }

    /**
     * @description 保存风控告警信息
     * @param map 风控告警参数
     * @return 保存结果
     **/
    @PostMapping("/save")
    public Mono<Result> saveRiskAlarmInfo(@RequestBody Map<String,Object> map) {
        // The whole request body is passed through as an untyped map, so the service decides which
        // keys are read.
        riskAlarmService.saveRiskAlarmInfoByClientInfoId(map);
        // Reached only if the save call returns normally; an exception from the service skips this
        // fixed "success" result.
        return Mono.just(Result.succeed("success"));
    }

    /**
     * @description 获取风控信息列表
     * @return java.util.List<RiskInfo> 风控信息列表
     **/
    @GetMapping("/list")
    public List<RiskInfo> getRiskList() {
        return riskAlarmService.getRiskList();

    }
}
