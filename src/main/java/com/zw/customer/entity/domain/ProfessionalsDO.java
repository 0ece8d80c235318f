/*
 * Professional row that holds only a name beyond BaseBean's shared columns.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class ProfessionalsDO extends BaseBean {

    private String name;
}
