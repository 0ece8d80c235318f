/*
 * Organization answer: a name and a phone on top of BaseBean's shared fields.
 */
package com.zw.customer.entity.dto;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class OrganizationDTO extends BaseBean {

    private String name;

    private String telPhone;
}
