/*
 * MyBatis mapper for groups. It reads all groups, a pageable filtered list, groups for a list of
 * ids, and the set used for synchronization.
 */
package com.zw.customer.dao;

import com.github.pagehelper.Page;
import com.zw.customer.entity.domain.GroupDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GroupDao {

    List<GroupDO> getAllGroupInfo();

    Page<GroupDO> getGroupInfoByParam(BaseQueryBean queryBean);

    /**
     * The "groupIdList" name lets the SQL iterate the id list, for example in a foreach. What an
     * empty list returns depends on that SQL.
     */
    List<GroupDO> getGroupInfoById(@Param("groupIdList") List<Long> groupIdList);

    List<GroupDO> getAllGroupSynchronizationInfo();
}
