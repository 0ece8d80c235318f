/*
 * MyBatis mapper for fence configurations: reads them filtered by query fields and reads the full
 * set used for synchronization.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.FenceConfigDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FenceConfigDao {

    List<FenceConfigDO> getFenceConfigListByParam(BaseQueryBean queryBean);

    List<FenceConfigDO> getAllFenceConfigSynchronizationInfo();
}
