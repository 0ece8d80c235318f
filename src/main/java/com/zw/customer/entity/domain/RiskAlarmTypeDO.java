/*
 * Plain data holder pairing an alarm type with its risk settings, levels and calculation interval;
 * Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.zw.customer.entity.domain;

import lombok.Data;

@Data
public class RiskAlarmTypeDO {

    /**
     * 车牌号
     */
    private String clientId;

    /**
     * 报警类型
     */
    private Long alarmType;

    /**
     * 报警名称
     */
    private String name;

    /**
     * 平台风控
     */
    private Long riskType;

    /**
     * Free text beside riskType; nothing here keeps them consistent.
     */
    private String riskName;

    /**
     * 日风险等级
     */
    private Integer oneLevel;

    /**
     * 周风险等级
     */
    private Integer twoLevel;

    /**
     * 计算时间段
     */
    private Integer intervalsTime;

    /**
     * 监管或者平台的风控报警
     */
    private Integer sourceType;
}
