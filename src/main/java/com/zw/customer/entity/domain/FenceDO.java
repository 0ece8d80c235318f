/*
 * Data holder for a fence: its name, type and source codes with their display names, and its shape
 * data as text.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class FenceDO extends BaseBean{

    private String name;
    private Integer fenceType;
    private String fenceTypeName;
    private Integer sourceType;
    private String sourceTypeName;
    private String fenceData ;

}
