/*
 * Lists the fixed parent types of the dictionary table, each constant holding an upper-case code
 * string.
 */
package com.zw.customer.entity.domain.enumerate;

/**
 * 字典表父级类型（已确定的数据）
 */
public enum DictionaryTypeEnum {

    /**
     * 车辆类型
     */
    vehicleType("VEHICLE_TYPE"),
    /**
     * 行业类别
     */
    industryCategory("INDUSTRY_CATEGORY"),

    /**
     * 经营范围
     */
    businessScope("BUSINESS_SCOPE"),
    /**
     *  车牌颜色
     */
    plateColor("PLATE_COLOR"),
    /**
     * 接入协议类型
     */
    accessProtocolType("ACCESS_PROTOCOL_TYPE"),
    /**
     *  围栏类型
     */
    fenceType("FENCE_TYPE"),
    /**
     * 监控状态
     */
    monitorStatus("MONITOR_STATUS");

    /**
     * Set only by the constructor, so each constant's code stays fixed; it differs from name(),
     * e.g. plateColor holds PLATE_COLOR.
     */
    private String name;

    DictionaryTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
