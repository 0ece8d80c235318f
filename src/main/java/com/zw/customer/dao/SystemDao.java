/*
 * Mapper interface with a single operation that deletes data tied to one client id.
 */
package com.zw.customer.dao;

import org.apache.ibatis.annotations.Param;

public interface SystemDao {

    void cleanDataByClientId(@Param("clientId") Long clientId);
}
