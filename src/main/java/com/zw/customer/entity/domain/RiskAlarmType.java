/*
 * Links an alarm type to a risk type and holds two level values, oneLevel and twoLevel, as
 * nullable Integers.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class RiskAlarmType extends BaseBean {

    /**
     * 报警类型
     */
    private Long alarmType;

    /**
     * 风险类型
     */
    private Long riskType;

    /**
     * 一级报警
     */
    private Integer oneLevel;

    /**
     * 二级报警
     */
    private Integer twoLevel;
}
