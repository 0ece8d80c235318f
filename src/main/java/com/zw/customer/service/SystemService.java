package com.zw.customer.service;

/**
 * clientId selects the client whose cleaned data is updated; param carries the raw result text.
 */
public interface SystemService {

    /**
     * 根据服务调整结果更新清洗数据
     *
     * @param param 接口传来的数据
     * @return String
     */
    String updateCleanDataByClientId(Long clientId, String param);

}
