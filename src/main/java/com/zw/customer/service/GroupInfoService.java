package com.zw.customer.service;

import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.GroupDTO;
import com.zw.paas.common.web.PageResult;

/**
 * Paged group listing, plus a call that pushes group data to Redis and returns a String.
 */
public interface GroupInfoService {


    /**
     * 通过参数获取分组信息列表
     * @param queryBean {@link BaseQueryBean}
     * @return {@link PageResult}
     * */
    PageResult<GroupDTO> listGroupInfoByParam(BaseQueryBean queryBean);

    /**
     * 同步分组数据到redis
     * */
    String synchronization();

}
