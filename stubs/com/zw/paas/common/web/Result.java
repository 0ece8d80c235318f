package com.zw.paas.common.web;

import lombok.Data;

/**
 * Stand-in for the platform library's answer: code 0 and the data on success.
 */
@Data
public class Result {

    private Integer code;

    private Object data;

    public static Result succeed(Object data) {
        Result result = new Result();
        result.setCode(0);
        result.setData(data);
        return result;
    }
}
