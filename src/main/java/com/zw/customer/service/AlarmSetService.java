/*
 * Declares alarm-set reads: the full unpaged list, a paged query that may throw a checked
 * exception, and a synchronization call returning status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.AlarmSetDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.paas.common.web.PageResult;

import java.util.List;

public interface AlarmSetService {
    List<AlarmSetDO> getAlarmSetInfo();

    PageResult<AlarmSetDO> pageAlarmSetInfo(BaseQueryBean queryBean) throws Exception;

    String synchronization();
}
