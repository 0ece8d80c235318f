/*
 * Group row holding a name, a contact person and a phone, on top of BaseBean's shared columns.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class GroupDO extends BaseBean {

    private String name;

    private String linkMan;

    private String telPhone;
}
