package com.zw.paas.redis.domain;

import lombok.Getter;

/**
 * Stand-in for the platform library's Redis entry: a string value, or a hash field's value where field is set.
 */
@Getter
public class RedisBean {

    private final String key;

    private final String field;

    private final String value;

    public RedisBean(String key, String value) {
        this(key, null, value);
    }

    public RedisBean(String key, String field, String value) {
        this.key = key;
        this.field = field;
        this.value = value;
    }
}
