/*
 * Dictionary entry. A category and a code together pick a name, for example FENCE_TYPE with code
 * 51 names 圆形.
 */
package com.zw.customer.entity.dto;

import lombok.Data;

@Data
public class DataDictionaryDTO {

    private String category;

    private String code;

    private String name;
}
