/*
 * Declares a paged alarm-code query by AlarmCodeQueryBean and a synchronization call that returns
 * status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.AlarmCodeDO;
import com.zw.customer.entity.domain.param.AlarmCodeQueryBean;
import com.zw.paas.common.web.PageResult;

public interface AlarmCodeService {
    PageResult<AlarmCodeDO> getAlarmCodeInfoByParam(AlarmCodeQueryBean queryBean);

    String synchronization();
}
