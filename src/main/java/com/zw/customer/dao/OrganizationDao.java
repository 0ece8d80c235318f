/*
 * MyBatis mapper for organizations. It reads all of them, a pageable filtered list, the
 * synchronization set, and one organization by its string id.
 */
package com.zw.customer.dao;

import com.github.pagehelper.Page;
import com.zw.customer.entity.domain.OrganizationDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrganizationDao {

    List<OrganizationDO> getAllOrganization();

    Page<OrganizationDO> getOrganizationInfoByParam(BaseQueryBean queryBean);

    List<OrganizationDO> getAllOrgSynchronizationInfo();

    /**
     * Takes the id as a String, matching the controller's String id parameter.
     */
    OrganizationDO getOrgInfoById(String id);
}
