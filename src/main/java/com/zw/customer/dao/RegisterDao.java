/*
 * Mapper interface that returns every company registration record as one list.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.RegisterDO;

import java.util.List;

/**
 * @description 企业（单位）注册信息信息
 **/
public interface RegisterDao {


    List<RegisterDO> getAllRegister();
}
