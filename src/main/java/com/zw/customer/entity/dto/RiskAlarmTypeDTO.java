/*
 * Describes one alarm type with its risk type, levels, interval and alarm source.
 */
package com.zw.customer.entity.dto;

import lombok.Data;

/**
 * Lombok adds accessors and equals/hashCode; oneLevel is a primitive int, so it defaults to 0, not
 * null.
 */
@Data
public class RiskAlarmTypeDTO {

    /**
     * 报警类型
     */
    private Long alarmType;
    /**
     * 报警名称
     */
    private String name;
    /**
     * 风险类型Id
     */
    private Long riskType;
    /**
     * 风险名称
     */
    private String riskName;
    /**
     * 预警级别
     */
    private int oneLevel;
    /**
     * 报警级别
     */
    private Integer twoLevel;
    /**
     * 间隔时间
     */
    private Integer intervalsTime;
    /**
     * 报警源
     */
    private Integer sourceType;

}
