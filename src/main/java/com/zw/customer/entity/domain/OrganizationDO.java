/*
 * Carries an organization's zone, name, transport type and phone as strings, on top of the
 * BaseBean fields it extends.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class OrganizationDO extends BaseBean {

    /**
     * 所属区域
     */

    private String organizationZone;
    /**
     * 企业名
     */
    private String name;
    /**
     * 运输类型
     */
    private String transType;
    /**
     * 企业电话
     */
    private String telPhone;
}
