/*
 * Group answer with the same name, contact and phone fields as GroupDO.
 */
package com.zw.customer.entity.dto;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class GroupDTO extends BaseBean {

    private String name;

    private String linkMan;

    private String telPhone;
}
