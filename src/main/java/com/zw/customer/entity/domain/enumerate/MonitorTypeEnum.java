/*
 * Maps the monitor type codes 0, 1 and 2 to display names. getNameByCode walks values() in
 * declaration order and returns the first name whose code matches, so code 1 gives 人.
 */
package com.zw.customer.entity.domain.enumerate;

/**
 * 监控对象类型
 */
public enum MonitorTypeEnum {

    vehicle(0, "车"),
    people(1, "人"),
    thing(2, "物");

    private final int code;

    private final String name;

    MonitorTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 类型编码对应的名称, 未知编码为 ""
     */
    public static String getNameByCode(int code) {
        for (MonitorTypeEnum type : values()) {
            if (type.code == code) {
                return type.name;
            }
        }
        return "";
    }
}
