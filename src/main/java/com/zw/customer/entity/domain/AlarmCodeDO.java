/*
 * Alarm code row holding its name, parent id and source type, on top of BaseBean's shared columns.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class AlarmCodeDO extends BaseBean {

    private String name;

    private Long parentId;

    private Integer sourceType;
}
