/*
 * Declares the access-platform configuration operations: a paged list query driven by a
 * BaseQueryBean, and a call that reloads the configuration into Redis and returns status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.AccessPlatformInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.paas.common.web.PageResult;

public interface AccessPlatformInfoService {


    /**
     * 通过参数获取车企平台配置信息列表
     * @param queryBean {@link BaseQueryBean}
     * @return {@link PageResult}
     * */
    PageResult<AccessPlatformInfoDO> listAccessPlatformInfo(BaseQueryBean queryBean);

    /**
     * 同步车企平台配置信息到redis
     * */
    String synchronizationInfoToRedis();

}
