/*
 * Serves the access-platform configuration rows in two ways: as a PageHelper-paged list for
 * queries, and as a full rebuild of their Redis copies. Both paths read through the same DAO
 * query. The rebuild first deletes every key that getFuzzyKey returns for ACCESS_PLATFORM_INFO* in
 * store 14. It then writes one JSON string per row back into that store in a single pipelined
 * batch, so between the delete and the write the keys are absent.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.AccessPlatformInfoDao;
import com.zw.customer.entity.domain.AccessPlatformInfoDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.AccessPlatformInfoService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * [基础数据-车企平台配置信息]信息列表查询表
 */
@Service
public class AccessPlatformInfoServiceImpl implements AccessPlatformInfoService {

    private final AccessPlatformInfoDao accessPlatformInfoDao;
    private final RedisJedisUtil redisJedisUtil;

    public AccessPlatformInfoServiceImpl(AccessPlatformInfoDao accessPlatformInfoDao,RedisJedisUtil redisJedisUtil) {
        this.accessPlatformInfoDao = accessPlatformInfoDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public PageResult<AccessPlatformInfoDO> listAccessPlatformInfo(BaseQueryBean queryBean) {
        // startPage must run immediately before the DAO call, because PageHelper pages only the
        // next query on this thread; that is what lets the result be read as a Page with a total
        // row count.
        PageHelper.startPage(queryBean.getPage(), queryBean.getLimit());
        Page<AccessPlatformInfoDO> result = accessPlatformInfoDao.getAccessPlatformListByParam(queryBean);
        return PageResult.<AccessPlatformInfoDO>builder().code(0).count(result.getTotal()).data(result.getResult()).build();
    }

    @Override
    public String synchronizationInfoToRedis() {
        // The 14 here must match the index passed to del and setStringPipeline, or stale keys
        // would survive the rebuild.
        Set<String> keys = redisJedisUtil.getFuzzyKey("ACCESS_PLATFORM_INFO*",14);
        redisJedisUtil.del(14,keys.toArray(new String[keys.size()]));
        // 获取车企平台配置信息
        List<AccessPlatformInfoDO> accessPlatformInfoDOList = accessPlatformInfoDao.getAccessPlatformListByParam(null);
        // key=车平台信息:客户端id:车企平台id  ，value=车企平台信息对象（json转换存储）
        List<RedisBean> redisBeanList = new ArrayList<>();
        // The list comes from the same query with a null bean and no startPage, so it is not paged
        // and every row it returns is written.
        accessPlatformInfoDOList.forEach(pro -> {
            // Example: clientId 7 and id 3 give ACCESS_PLATFORM_INFO:7:3; a null clientId appears
            // as the text null inside the key.
            String key = "ACCESS_PLATFORM_INFO:" + pro.getClientId() + ":" + pro.getId();
            redisBeanList.add(new RedisBean(key,JSON.toJSONString(pro)));
        });
       // Nothing is written until every row is serialised; if serialisation throws, the old keys
       // are already deleted and no new ones are stored.
       redisJedisUtil.setStringPipeline(redisBeanList,14);

        // Always the fixed text success; failures surface as exceptions rather than another return
        // value.
        return "success";
    }

}
