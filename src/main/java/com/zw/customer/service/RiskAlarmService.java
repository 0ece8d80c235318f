package com.zw.customer.service;

import com.zw.customer.entity.domain.RiskInfo;

import java.util.List;
import java.util.Map;

/**
 * Works on clients' risk alarm settings, keyed by client info id.
 */
public interface RiskAlarmService {

    /**
     * 保存风控告警信息
     *
     * @param params 风控告警参数
     */
    void saveRiskAlarmInfoByClientInfoId(Map<String, Object> params);

    List<RiskInfo> getRiskList();

}
