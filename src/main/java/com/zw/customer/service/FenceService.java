package com.zw.customer.service;

import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.FenceDTO;
import com.zw.paas.common.web.PageResult;

/**
 * 围栏信息
 */
public interface FenceService {

    /**
     * 围栏列表
     * */
    PageResult<FenceDTO> listFenceInfo(BaseQueryBean baseQueryBean) throws Exception;

    /**
     * 同步围栏数据到redis
     * */
    String synchronization();
}
