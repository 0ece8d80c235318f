/*
 * Carries one fence setting for a monitored object as plain data.
 */
package com.zw.customer.entity.dto;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok builds accessors and equals/hashCode; callSuper = false means equality ignores BaseBean's
 * fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FenceConfigDTO extends BaseBean {

    private Long fenceId;//围栏ID

    private Integer type;//回传标识

    private Long identification;//标识码

    private Integer inArea;//进区域

    private Integer outArea;//出区域

    private String fenceName;//围栏名称

    private String fenceType;//围栏类型

    private String monitorName;//监控对象
}
