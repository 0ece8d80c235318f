package com.zw.customer.service;

/**
 * infoId selects the client whose rows are deleted; clientId is its account, used in its Redis keys.
 */
public interface SystemService {

    /**
     * 根据服务调整结果更新清洗数据
     *
     * @param infoId 项目的客户id
     * @param clientId 租户平台帐号
     * @return String
     */
    String updateCleanDataByClientId(Long infoId, String clientId);

}
