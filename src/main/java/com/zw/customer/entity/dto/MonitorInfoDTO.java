package com.zw.customer.entity.dto;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores inherited BaseBean fields, so instances differing only there compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MonitorInfoDTO extends BaseBean {

    private Long monitorId;//ID

    private String monitorName;//监控对象名称

    private String organizationName;//所属组织

    private String groupNames;//所属车组

    private String deviceNumber;//设备编号

    /**
     * The duration is held as a String, so sorting or arithmetic needs parsing first.
     */
    private String onlineNum;//上线时长

    private String deviceType;//设备型号

    private String simCardNumber;//sim卡号

    private String plateColor;//车牌颜色

    private String monitorType;//监控对象类型

    private String vehicleType;//车辆类型

    private String owner;//车主

    private String ownerTel;//车主电话

    private String status;//状态

    private String accessPlatformName;//接入平台名称
}
