/*
 * Mapper interface that returns all forwarding records as one list.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.ForwardDO;

import java.util.List;

public interface ForwardDao {

    List<ForwardDO> getAllForwardInfo();
}
