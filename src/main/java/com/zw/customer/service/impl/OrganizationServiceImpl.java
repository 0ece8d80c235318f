/*
 * Reads organizations from the database for full, paged and single-id lookups, and rebuilds the
 * cached copy of all organizations. Paged queries go through PageHelper and are mapped to DTOs.
 * Synchronization deletes every cached organization key, reloads all rows for synchronization and
 * writes each one as JSON in one pipelined call.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.OrganizationDao;
import com.zw.customer.entity.domain.OrganizationDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.OrganizationDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.OrganizationService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class OrganizationServiceImpl implements OrganizationService {
    private Logger logger = LogManager.getLogger(OrganizationServiceImpl.class);

    private OrganizationDao organizationDao;
    private final RedisJedisUtil redisJedisUtil;

    public OrganizationServiceImpl(OrganizationDao organizationDao, RedisJedisUtil redisJedisUtil) {
        this.organizationDao = organizationDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public List<OrganizationDO> getAllOrganizationInfo() {
        return organizationDao.getAllOrganization();
    }

    @Override
    public PageResult<OrganizationDTO> getOrganizationInfoByParam(BaseQueryBean queryBean) {
        Integer page = queryBean.getPage();
        Integer pageSize = queryBean.getLimit();
        // PageHelper applies to the very next query on this thread, so nothing may run between
        // startPage and the DAO call; the returned Page holds this page's rows and the overall
        // total.
        PageHelper.startPage(page, pageSize);
        Page<OrganizationDO> result = organizationDao.getOrganizationInfoByParam(queryBean);
        List<OrganizationDTO> resultData = CommonMapper.INSTANCE.pojoOrganization(result.getResult());
        return PageResult.<OrganizationDTO>builder()
                .data(resultData)
                .code(0)
                .count(result.getTotal())
                .build();
    }

    @Override
    public String synchronization() {
        // Deleting first means organizations removed from the database drop out of the cache;
        // index 14 is shared by the lookup, the delete and the write.
        Set<String> keys = redisJedisUtil.getFuzzyKey("ORGANIZATION_INFO*", 14);
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));
        List<OrganizationDO> organizationDOList = getAllOrgSynchronizationInfo();
        List<RedisBean> redisBeanList = new ArrayList<>();
        organizationDOList.forEach(org -> {
            // For example client 3 and organization 8 give "ORGANIZATION_INFO:3:8", a key the
            // "ORGANIZATION_INFO*" pattern finds on the next run.
            String key = "ORGANIZATION_INFO:" + org.getClientId() + ":" + org.getId();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(org)));
        });
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    private List<OrganizationDO> getAllOrgSynchronizationInfo() {
        return organizationDao.getAllOrgSynchronizationInfo();
    }

    @Override
    public OrganizationDO getOrgInfoById(String id) {
        return organizationDao.getOrgInfoById(id);
    }
}
