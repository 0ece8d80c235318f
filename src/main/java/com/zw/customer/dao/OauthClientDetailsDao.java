/*
 * Mapper that loads client detail records for a list of client ids.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.OauthClientDetailsDO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OauthClientDetailsDao {

    /**
     * The list is exposed to the SQL as "clientIds", which lets the query expand it into the id
     * condition.
     */
    List<OauthClientDetailsDO> getClientInfoById(@Param("clientIds") List<Long> clientIds);
}
