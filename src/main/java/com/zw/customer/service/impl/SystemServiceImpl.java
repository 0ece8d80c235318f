/*
 * Wipes one tenant's data, first the database rows tied to the project customer id and then Redis
 * keys named after the tenant account. The alarm key in Redis database 13 is deleted by exact
 * name. The other keys are found by pattern (prefix, account, wildcard) in databases 14 and 15,
 * gathered into one set and deleted in batches, and a fixed success message is returned.
 */
package com.zw.customer.service.impl;

import com.zw.customer.dao.SystemDao;
import com.zw.customer.service.SystemService;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统相关 <br/>
 */
@Service
public class SystemServiceImpl implements SystemService {
    @Autowired
    private SystemDao systemDao;

    @Autowired
    private RedisJedisUtil redisJedisUtil;

    /**
     * 删除指定项目的所有数据
     *
     * @param infoId
     *            项目的客户id
     * @param clientId
     *            租户平台帐号
     */
    @Override
    public String updateCleanDataByClientId(Long infoId, String clientId) {

        // 1.删除数据库
        systemDao.cleanDataByClientId(infoId);

        // 2.删除Redis
        redisJedisUtil.del(13, "CLIENT_RISK_ALARM:" + clientId);

        // Passed unchanged to every getFuzzyKey lookup below.
        int count = 1000;// 数量

        // One set is reused for every batch, and because it is a HashSet a key matched by two
        // patterns in the same batch is deleted only once.
        Set<String> delKeys = new HashSet<String>();

        // Redis 库 14
        delKeys.addAll(redisJedisUtil.getFuzzyKey("ACCESS_PLATFORM_INFO:" + clientId + "*",count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("FENCE_INFO:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("GROUP_INFO:" + clientId + "*", count, 14));
        // Deletes from database 14, the same database the keys were looked up in.
        redisJedisUtil.del(14, delKeys);
        // Cleared so the next batch deletes only its own matches.
        delKeys.clear();

        delKeys.addAll(redisJedisUtil.getFuzzyKey("IO_SETTING_INFO:" + clientId + "**", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("MONITOR_INFO:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("ORANIZATION:" + clientId + "*", count, 14));
        redisJedisUtil.del(14, delKeys);
        delKeys.clear();

        delKeys.addAll(redisJedisUtil.getFuzzyKey("ORGANIZATION_INFO:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("PLATFORM_MSG_SN:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("PROFESSIONAL_INFO:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("PUSH_INSTRUCT:" + clientId + "*", count, 14));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("SANITATION_WORK_CONFIG:" + clientId + "*", count, 14));
        redisJedisUtil.del(14, delKeys);
        delKeys.clear();

        // Redis 库 15
        delKeys.addAll(redisJedisUtil.getFuzzyKey("MONITOR_STATUS:" + clientId + "*", count, 15));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("POSITION_INFO:" + clientId + "*", count, 15));
        delKeys.addAll(redisJedisUtil.getFuzzyKey("POSITION_LAST:" + clientId + "*", count, 15));
        redisJedisUtil.del(15, delKeys);

        // Returned without checking how many keys matched, so the same message comes back when
        // nothing was found.
        return "清除数据成功";
    }
}
