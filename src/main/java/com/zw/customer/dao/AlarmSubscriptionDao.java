/*
 * Mapper interface that reads every alarm subscription record in one unfiltered list.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.AlarmSubscriptionDO;

import java.util.List;

/**
 * @description 报警订阅
 */
public interface AlarmSubscriptionDao {

    List<AlarmSubscriptionDO> getAllAlarmSubscriptionInfo();
}
