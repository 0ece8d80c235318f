/*
 * Serves alarm parameter settings as a full list or a PageHelper-paged query, and rebuilds their
 * Redis copies in store 14. The rebuild deletes every ALARM_PARAM* key and groups rows by client,
 * type and identification. Each group becomes one key holding alarm id to parameter pairs, and all
 * pairs are written in a single pipelined call.
 */
package com.zw.customer.service.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.AlarmSetDao;
import com.zw.customer.entity.domain.AlarmSetDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.AlarmSetService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 报警设置参数
 */
@Service
public class AlarmSetServiceImpl implements AlarmSetService {

    private final AlarmSetDao alarmSetDao;
    private Logger logger = LogManager.getLogger(AlarmSetServiceImpl.class);
    private final RedisJedisUtil redisJedisUtil;

    public AlarmSetServiceImpl(AlarmSetDao alarmSetDao,RedisJedisUtil redisJedisUtil) {
        this.alarmSetDao = alarmSetDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    /**
     * 获取全部信息 不分页
     * @return 信息列表
     * */
    @Override
    public List<AlarmSetDO> getAlarmSetInfo(){
        return alarmSetDao.getAllAlarmSetInfo();
    }

    /**
     * 分页查询报警设置参数
     */
    @Override
    public PageResult<AlarmSetDO> pageAlarmSetInfo(BaseQueryBean queryBean) throws Exception {
        // startPage must directly precede the DAO call; PageHelper pages only that next query,
        // which is what makes the cast to Page valid.
        PageHelper.startPage(queryBean.getPage(), queryBean.getLimit());
        Page<AlarmSetDO> pageResult = (Page<AlarmSetDO>) alarmSetDao.getAlarmSetInfoByParam(queryBean);
        // The Page itself is passed as data: as a List it holds only the current page's rows,
        // while getTotal gives the full match count.
        return PageResult.<AlarmSetDO>builder().code(0).count(pageResult.getTotal()).data(pageResult).build();
    }

    /**
     * 同步报警设置参数数据到redis
     * @return 同步结果
     */
    @Override
    public String synchronization() {
        // 删除redis中所有的ALARM_PARAM*数据
        Set<String> keys = redisJedisUtil.getFuzzyKey("ALARM_PARAM*",14);
        redisJedisUtil.del(14,keys.toArray(new String[keys.size()]));
        // 查询需要同步的报警设置参数
        List<AlarmSetDO> alarmSetDOList = this.getAllAlarmSetSynchronizationInfo();
        // With a null or empty list nothing is written, yet the delete above has already run, so
        // the store is left with no ALARM_PARAM keys.
        if (alarmSetDOList != null && alarmSetDOList.size() > 0) {
            // Sized to the row count, an upper bound on the number of distinct group keys.
            Map<String,Map<Long,String>> alarmMapHash = new HashMap<>(alarmSetDOList.size());
            ArrayList<RedisBean> redisBeanList = new ArrayList<>();
            Map<Long,String> alarmParam = null;

            for (AlarmSetDO alarmSetDO : alarmSetDOList) {
                String key = "ALARM_PARAM:" + alarmSetDO.getClientId() + ":" + alarmSetDO.getType()+":"+alarmSetDO.getIdentification();
                // Reuses the map already gathered for this key, or starts a new one for the first
                // row of a group.
                alarmParam = Optional.ofNullable(alarmMapHash.get(key)).orElse(new HashMap<>(1));
                // A repeated alarm id under the same key keeps only the last row's param. Example:
                // rows for client 5, type 1, identification A with alarm ids 10 and 11 both land
                // in ALARM_PARAM:5:1:A as entries 10 and 11.
                alarmParam.put(alarmSetDO.getAlarmId(),alarmSetDO.getParam());

                // Required for a newly started map; for an existing one it stores the same map
                // again.
                alarmMapHash.put(key,alarmParam);
            }

            // 遍历设置进redis
            for (Map.Entry<String,Map<Long,String>> entryHash:alarmMapHash.entrySet()) {
                for (Map.Entry<Long,String> entry:entryHash.getValue().entrySet()) {
                    // Each pair becomes one bean with the group key, the alarm id as text and the
                    // param, so a group of three alarms yields three beans.
                    redisBeanList.add(new RedisBean(entryHash.getKey(),String.valueOf(entry.getKey()),entry.getValue()));
                }
            }

            // Store 14 matches the index used for the pattern delete.
            redisJedisUtil.setStringPipeline(redisBeanList,14);

        }

        return "success";
    }

    /**
     * Public pass-through to the DAO's synchronization query, with no paging applied.
     */
    public List<AlarmSetDO> getAllAlarmSetSynchronizationInfo() {
        return alarmSetDao.getAllAlarmSetSynchronizationInfo();
    }
}
