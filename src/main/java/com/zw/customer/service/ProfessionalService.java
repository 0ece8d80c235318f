/*
 * Declares a paged professionals query by BaseQueryBean and a synchronization call that returns
 * status text.
 */
package com.zw.customer.service;

import com.zw.customer.entity.domain.ProfessionalsDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.paas.common.web.PageResult;

public interface ProfessionalService {
    PageResult<ProfessionalsDO> getProfessionalInfoByParam(BaseQueryBean queryBean);

    String synchronization();
}
