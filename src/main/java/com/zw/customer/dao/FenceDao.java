/*
 * MyBatis mapper for fences: reads a filtered, pageable list and the full set used for
 * synchronization.
 */
package com.zw.customer.dao;

import com.github.pagehelper.Page;
import com.zw.customer.entity.domain.FenceDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FenceDao {

    /**
     * Declared as PageHelper's Page so that paging started on the thread beforehand can attach the
     * total count.
     */
    Page<FenceDO> getFenceListByParam(BaseQueryBean queryBean);

    List<FenceDO> getAllFenceSynchronizationInfo();
}
