/*
 * MyBatis mapper for monitored objects. It reads all of them, a filtered selection restricted by a
 * list of info ids, and the set used for synchronization.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.MonitorInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MonitorInfoDao {

    List<MonitorInfoDO> getAllMonitorInfo();

    List<MonitorInfoDO> getMonitorInfoByParam(@Param("queryBean") BaseQueryBean queryBean, @Param("infoIds") List<Long> infoIds);

    List<MonitorInfoDO> getAllMonitorSynchronizationInfo();
}
