package com.zw.customer.entity.domain.cache;

import com.zw.customer.entity.domain.other.BaseBean;
import lombok.Data;

/**
 * Description:企业的详细信息
 */
@Data
public class OrganizationVO extends BaseBean {

    /**
     * 上报企业名称
     */
    private String name;

    /**
     * 企业路径
     */
    private String transType;

    /**
     * 企业证书
     */
    private String orgCa;

    /**
     * 上级证书
     */
    private String upCa;

    /**
     * 管理证书
     */
    private String manageCa;

    /**
     * 所属省份
     */
    private String zone;

    /**
     * 营业单位执照号
     */
    private String businessNumber;

    /**
     * 经营范围
     */
    private String businessScope;

    /**
     * 营业时间（开始营业时间）
     */
    private String validityBegin;

    /**
     * 营业时间（营业结束时间）
     */
    private String validityEnd;

    /**
     * 地址
     */
    private String address;

    /**
     * 法人
     */
    private String corporation;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 联系方式
     */
    private String telPhone;
}
