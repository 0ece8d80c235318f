package com.zw.paas.common.web;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * Stand-in for the platform library's paged answer: code, count (all matching rows) and one page of data.
 */
@Data
@Builder
public class PageResult<T> {

    private Integer code;

    private Long count;

    private List<T> data;
}
