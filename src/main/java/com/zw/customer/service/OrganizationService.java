/*
 * Declares organization operations: the full list as domain objects, a paged query returning DTOs,
 * a lookup by string id, and a synchronization call returning status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.OrganizationDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.OrganizationDTO;
import com.zw.paas.common.web.PageResult;

import java.util.List;

public interface OrganizationService {
    List<OrganizationDO> getAllOrganizationInfo();

    PageResult<OrganizationDTO> getOrganizationInfoByParam(BaseQueryBean queryBean);

    OrganizationDO getOrgInfoById(String id);

    String synchronization();
}
