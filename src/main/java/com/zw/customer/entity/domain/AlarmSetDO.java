/*
 * Alarm setting row: for one type and identification, an alarm id and that alarm's parameter text.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class AlarmSetDO extends BaseBean {

    private Integer type;

    private Long identification;

    private Long alarmId;

    private String param;
}
