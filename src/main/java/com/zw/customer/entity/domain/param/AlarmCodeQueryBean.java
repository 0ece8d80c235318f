/*
 * Adds a source type filter. Its equality also compares the inherited paging and search fields.
 */
package com.zw.customer.entity.domain.param;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlarmCodeQueryBean extends BaseQueryBean {

    private Integer sourceType;
}
