/*
 * Declares monitor-object operations: a paged list returning DTOs, a single lookup by string id
 * returning the domain object, and a synchronization call returning status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.MonitorInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.MonitorInfoDTO;
import com.zw.paas.common.web.PageResult;

public interface MonitorInfoService {
    /**
     * [基础数据]监控对象表列表查询
     * */

    PageResult<MonitorInfoDTO> listMonitorInfo(BaseQueryBean queryBean);

    /**
     * 通过id获取监控对象详情
     * */
    MonitorInfoDO getMonitorInfoById(String id);

    /**
     * 同步数据
     * */
    String synchronization();
}
