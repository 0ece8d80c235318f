/*
 * Alarm code, name, parent and source type, without BaseBean's client and audit columns.
 */
package com.zw.customer.entity.domain;

import lombok.Data;

@Data
public class AlarmTypeInfo {

    private Integer alarmType;

    private String name;

    private Integer parentId;

    private Integer sourceType;
}
