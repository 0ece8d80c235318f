/*
 * Gives paged access to alarm codes and rebuilds the ALARM_TYPE_INFO entries in Redis store 13
 * from the full alarm-code table. The rebuild deletes that one key, reads every code through
 * findAllAlarmCode and converts each to an AlarmTypeInfo with integer fields. All of them are then
 * written in one pipelined call, each under the shared key with the code's id as its second
 * argument.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.AlarmCodeDao;
import com.zw.customer.entity.domain.AlarmCodeDO;
import com.zw.customer.entity.domain.AlarmTypeInfo;
import com.zw.customer.entity.domain.param.AlarmCodeQueryBean;
import com.zw.customer.service.AlarmCodeService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class AlarmCodeServiceImpl implements AlarmCodeService {

    private final AlarmCodeDao alarmCodeDao;
    private final RedisJedisUtil redisJedisUtil;

    public AlarmCodeServiceImpl(AlarmCodeDao alarmCodeDao, RedisJedisUtil redisJedisUtil) {
        this.alarmCodeDao = alarmCodeDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    private Logger logger = LogManager.getLogger(AlarmCodeServiceImpl.class);

    @Override
    public PageResult<AlarmCodeDO> getAlarmCodeInfoByParam(AlarmCodeQueryBean queryBean) {

        Integer page = queryBean.getPage();
        Integer pageSize = queryBean.getLimit();

        // startPage has to come right before the DAO call, since PageHelper pages only the next
        // query on the thread; that is what makes the cast to Page on the following line hold.
        PageHelper.startPage(page, pageSize);
        Page<AlarmCodeDO> result = (Page<AlarmCodeDO>) alarmCodeDao.getAlarmCodeInfoByParam(queryBean);
        Long total = result.getTotal();
        return PageResult.<AlarmCodeDO>builder().code(0).count(total).data(result.getResult()).build();
    }

    @Override
    public String synchronization() {
        // Only this one fixed key is deleted; every entry written below reuses it with the code id
        // as second argument, so this one delete clears them all.
        redisJedisUtil.del(13,"ALARM_TYPE_INFO");
        // 查询报警类型数据
        List<AlarmCodeDO> alarmCodeDOList = this.findAllAlarmCode();
        // ALARM_TYPE_INFO=alarm_type
        List<RedisBean> redisBeanList = new ArrayList<>();
        alarmCodeDOList.forEach(alarmCodeDO -> {
            AlarmTypeInfo info = new AlarmTypeInfo();
            // Each value is turned into text and parsed back to int: a null becomes the text null
            // and throws NumberFormatException, as does a value outside the int range, which stops
            // the loop with the key already deleted.
            info.setAlarmType(Integer.parseInt(String.valueOf(alarmCodeDO.getId())));
            info.setName(alarmCodeDO.getName());
            info.setParentId(Integer.parseInt(String.valueOf(alarmCodeDO.getParentId())));
            info.setSourceType(Integer.parseInt(String.valueOf(alarmCodeDO.getSourceType())));
            // Pairs the shared ALARM_TYPE_INFO key with the code id as text; for id 12 the second
            // argument is 12 and the value is that code's AlarmTypeInfo JSON.
            redisBeanList.add(new RedisBean("ALARM_TYPE_INFO", String.valueOf(alarmCodeDO.getId()), JSONObject.toJSONString(info)));
        });

        // Store 13 must match the index used by the delete above.
        redisJedisUtil.setStringPipeline(redisBeanList,13);
        return "success";
    }

    /**
     * Public pass-through to the DAO's full list, used by synchronization with no paging applied.
     */
    public List<AlarmCodeDO> findAllAlarmCode() {
       return alarmCodeDao.findAllAlarmCode();
    }
}
