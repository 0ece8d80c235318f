/*
 * MyBatis mapper for alarm settings: reads all settings, settings filtered by a BaseQueryBean, and
 * the set used for synchronization.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.AlarmSetDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AlarmSetDao {

    List<AlarmSetDO> getAllAlarmSetInfo();

    List<AlarmSetDO> getAlarmSetInfoByParam(BaseQueryBean queryBean);

    List<AlarmSetDO> getAllAlarmSetSynchronizationInfo();
}
