package com.zw.customer.service;

import com.zw.customer.entity.domain.RiskInfo;

import java.util.List;
import java.util.Map;

/**
 * Works on platform risk alarms, keyed by client id and platform id.
 */
public interface RiskAlarmService {

    /**
     * 根据平台id更新是否解决平台预警
     *
     * @param oemInfo 包含客户端id，平台id，是否解决(0,1,2)，解决描述，备注 的参数
     */
    void saveRiskAlarmInfoByClientInfoId(Map<String, Object> oemInfo);

    List<RiskInfo> getRiskList();

}
