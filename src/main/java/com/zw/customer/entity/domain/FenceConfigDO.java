/*
 * Binds a fence to a type and identification, with in-area and out-area values. The name fields
 * hold the fence's name, its type name and the bound monitor's name.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class FenceConfigDO extends BaseBean {

    private Long fenceId;

    private Integer type;

    private Long identification;

    private Integer inArea;

    private Integer outArea;

    private String fenceName;

    private Integer fenceType;

    private String fenceTypeName;

    private String monitorName;
}
