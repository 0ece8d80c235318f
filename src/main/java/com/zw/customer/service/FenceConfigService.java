package com.zw.customer.service;

import com.zw.customer.entity.domain.FenceConfigDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.FenceConfigDTO;
import com.zw.paas.common.web.PageResult;

/**
 * 围栏配置信息
 */
public interface FenceConfigService {

    /**
     * 围栏配置信息
     * */
    PageResult<FenceConfigDTO> listFenceConfigInfo(BaseQueryBean baseQueryBean) throws Exception;

    /**
     * 根据围栏id获取配置信息
     * */
    FenceConfigDO getFenceConfigInfoByFenceId(String fenceId)throws Exception;

    /**
     * 同步围栏配置数据到redis
     * */
    String synchronization();
}
