/*
 * Shared columns inherited by the row and answer classes: the id, the client's account, id and
 * name, the timestamps and the flag.
 */
package com.zw.customer.entity.domain.other;

import lombok.Data;

@Data
public class BaseBean {

    private Long id;

    /**
     * 租户平台帐号
     */
    private String clientId;

    /**
     * 客户id (oauth_client_details.id)
     */
    private Long clientInfoId;

    private String clientName;

    /**
     * 创建时间, 秒
     */
    private Long createTime;

    /**
     * 修改时间, 秒
     */
    private Long updateTime;

    private Integer flag;
}
