/*
 * Mapper for practitioner records. It reads all of them, a filtered selection, and the set used
 * for synchronization.
 */
package com.zw.customer.dao;

import com.zw.customer.entity.domain.ProfessionalsDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProfessionalsDao {

    List<ProfessionalsDO> getAllProfessionalInfo();

    List<ProfessionalsDO> getProfessionalInfoByParam(@Param("queryBean") BaseQueryBean bean);

    List<ProfessionalsDO> getAllProSynchronizationInfo();
}
