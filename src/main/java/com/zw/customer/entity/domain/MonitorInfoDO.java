/*
 * Holds one monitored object's record as flat fields: identity, owning organization, groups,
 * terminal and SIM, plate and vehicle details, and service status. Several values pair a code with
 * a display string, such as deviceType with deviceTypeName or status with statusKey, and nothing
 * here keeps each pair in step.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

@Data
public class MonitorInfoDO extends BaseBean {

    /**
     * 主键ID
     */
    private Long monitorId;

    /**
     * 电话薄号码
     */
    private String aliases;

    /**
     * 名称
     */
    private String monitorName;

    /**
     * 企业ID
     */
    private Long organizationId;

    /**
     * 企业名称
     */
    private String organizationName;

    /**
     * 分组
     * 多个逗号隔开
     */
    private String groupIds;

    /**
     * 分组名称
     */
    private String groupNames;

    /**
     * 车载终端编号
     */
    private String deviceNumber;

    /**
     * 车载终端型号
     */
    private Integer deviceType;

    /**
     * 车载终端型号 (描述)
     */
    private String deviceTypeName;

    /**
     * 车载终端SIM卡号
     */
    private String simCardNumber;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 车牌颜色 (描述)
     */
    private String plateColorName;

    /**
     * 车辆归属
     */
    private String onlineNum;

    /**
     * 监控对象类型
     */
    private Integer monitorType;

    /**
     * 监控对象类型名称
     */
    private String monitorTypeName;

    /**
     * 车辆类型
     */
    private String vehicleType;
    // 车辆类型 -描述
    private String vehicleTypeName;

    /**
     * 运输类型
     */
    private String transType;

    /**
     * 企业经营范围
     */
    private String businessScopeCode;

    /**
     * 车辆国别
     */
    private String vehicleNationality;

    /**
     * 车辆状态 0-正常状态， 1-停止服务
     */
    private String status;

    /**
     * 车辆状态描述
     */
    private String statusKey;

    /**
     * Plain string with a generated getter and setter; the class neither fills nor validates it.
     */
    private String accessPlatformName;


}
