/*
 * MyBatis mapper for alarm codes and for the risk-alarm types assigned to clients. It reads codes,
 * all client risk alarms, or one client's alarms, lists all risk type ids, and can delete a
 * client's alarms or batch-insert new ones.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.AlarmCodeDO;
import com.zw.customer.entity.domain.RiskAlarmType;
import com.zw.customer.entity.domain.RiskAlarmTypeDO;
import com.zw.customer.entity.domain.param.AlarmCodeQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AlarmCodeDao {

    List<AlarmCodeDO> getAlarmCodeInfoByParam(@Param("queryBean") AlarmCodeQueryBean queryBean);

    List<AlarmCodeDO> findAllAlarmCode();

    List<RiskAlarmTypeDO> findAllClientRiskAlarm();

    /**
     * A single unannotated Long is passed to the SQL as the only parameter, so its name there is
     * not bound.
     */
    List<RiskAlarmTypeDO> findClientRiskAlarmByClientId(Long clientId);

    /**
     * @description 获取全部风控信息id
     * @return java.util.List<java.lang.Long> 返回风控信息id列表
     **/
    List<Long> getAllRiskTypeId();

    /**
     * @description 通过客户id删除风控信息
     * @param clientId 客户id
     **/
    void deleteClientRiskAlarmByClientId(Long clientId);

    /**
     * @description 保存风控警报信息
     * @param riskAlarmList 风控警报信息列表
     **/
    void saveClientRiskAlarm(@Param("riskAlarmList") List<RiskAlarmType> riskAlarmList);
}
