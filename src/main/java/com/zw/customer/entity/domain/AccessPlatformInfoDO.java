/*
 * Data holder for one access platform: its identity and type, the IP, port and login used to
 * connect, three numeric platform parameters, and its service and main and slave link states with
 * the last link time.
 */
package com.zw.customer.entity.domain;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

/**
 * Lombok generates accessors, toString, equals and hashCode, which by default compare only the
 * fields declared here and not those inherited from BaseBean.
 */
@Data
public class AccessPlatformInfoDO extends BaseBean {
    /**平台id*/
    private Long platformId;
    /**平台类型*/
    private Integer type;
    /**平台名称*/
    private String name;
    /**接入者ip*/
    private String accessIp;
    /**访问端口*/
    private Integer accessProt;
    /**用户名*/
    private String userName;
    /**密码*/
    private String password;
    /**平台参数M1*/
    private Integer paramM1;
    /**平台参数Ia*/
    private Integer paramIa;
    /**平台参数Ic*/
    private Integer paramIc;
    /**版本标志*/
    private String versionFlag;
    /**服务状态*/
    private Integer serviceStatus;
    /**从链路连接状态*/
    private Integer slaveLinkConnStatus;
    /**主链路连接状态*/
    private Integer mainLinkConnStatus;
    /**最后链接时间*/
    private Long lastLinkTime;
    /**接入码*/
    private Integer accessCode;
    /**是否签名*/
    private Integer isSign;
}
