/*
 * MyBatis mapper that returns access-platform records filtered by the fields of a BaseQueryBean.
 */
package com.zw.customer.dao;

import com.github.pagehelper.Page;
import com.zw.customer.entity.domain.AccessPlatformInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 接入平台
 **/
@Mapper
public interface AccessPlatformInfoDao {

    /**
     * Returning PageHelper's Page lets paging totals be filled in when paging was started on the
     * same thread before this call.
     */
    Page<AccessPlatformInfoDO> getAccessPlatformListByParam(BaseQueryBean queryBean);
}
