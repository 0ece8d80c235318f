/*
 * List query: a page counted from 1, a limit, and one column searched for a value.
 */
package com.zw.customer.entity.domain.param;

import lombok.Data;

@Data
public class BaseQueryBean {

    private Integer page;

    private Integer limit;

    /**
     * 模糊搜索字段 (列名)
     */
    private String searchKey;

    private String searchValue;
}
