/*
 * Mapper interface that supplies the list of risk types, with no filtering parameters.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.RiskInfo;

import java.util.List;

public interface RiskAlarmDao {
    List<RiskInfo> listRiskInfo();
}
