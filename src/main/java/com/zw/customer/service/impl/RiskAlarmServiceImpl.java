/*
 * Keeps each client's risk alarm settings in the database and mirrors them into Redis. When a
 * client is enabled and has no settings, it first gets one default entry per child alarm code. All
 * its settings are then reread and written to Redis, keyed by client and paired with their alarm
 * type. The risk list is read straight from the DAO.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zw.customer.dao.AlarmCodeDao;
import com.zw.customer.dao.RiskAlarmDao;
import com.zw.customer.entity.domain.AlarmCodeDO;
import com.zw.customer.entity.domain.RiskAlarmType;
import com.zw.customer.entity.domain.RiskAlarmTypeDO;
import com.zw.customer.entity.domain.RiskInfo;
import com.zw.customer.entity.dto.RiskAlarmTypeDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.RiskAlarmService;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.stereotype.Service;

@Service
public class RiskAlarmServiceImpl implements RiskAlarmService {
    private final RiskAlarmDao riskAlarmDao;
    private final AlarmCodeDao alarmCodeDao;
    private final RedisJedisUtil redisJedisUtil;

    public RiskAlarmServiceImpl(RiskAlarmDao riskAlarmDao, AlarmCodeDao alarmCodeDao,
                                RedisJedisUtil redisJedisUtil) {
        this.riskAlarmDao = riskAlarmDao;
        this.alarmCodeDao = alarmCodeDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public void saveRiskAlarmInfoByClientInfoId(Map<String, Object> params) {
        // A missing "clientInfoId" ends the call with no change, and only a true "status" does any
        // work, so a disabled client leaves both stores untouched.
        Long clientInfoId = MapUtils.getLong(params, "clientInfoId");
        Boolean enabled = MapUtils.getBoolean(params, "status");
        if (Objects.isNull(clientInfoId)) {
            return;
        }
        if (enabled) {
            List<RiskAlarmTypeDO> allClientRiskAlarm = alarmCodeDao.findClientRiskAlarmByClientId(clientInfoId);
            if (CollectionUtils.isEmpty(allClientRiskAlarm)) {
                // 客户没有任何报警配置，则初始化默认报警配置
                initClientInfo(clientInfoId);
            }
            saveRiskAlarmInfoToRedis(clientInfoId);
        }
    }

    /**
     * Creates one entry per child alarm code. Codes with parentId 0 are skipped, and a null
     * parentId throws when unboxed.
     */
    private void initClientInfo(Long clientInfoId) {
        List<AlarmCodeDO> alarmCodeDOList = alarmCodeDao.findAllAlarmCode();
        if (CollectionUtils.isEmpty(alarmCodeDOList)) {
            return;
        }
        // These are the ids of alarm codes that are risk types. A child whose parent is among them
        // gets that parent as its risk type and both levels set to 1, and other children carry
        // only the alarm type.
        List<Long> riskTypeId = alarmCodeDao.getAllRiskTypeId();

        List<RiskAlarmType> riskAlarmList =
                alarmCodeDOList.stream().filter(e -> e.getParentId() != 0L).map(o -> {
                    RiskAlarmType alarmType = new RiskAlarmType();
                    alarmType.setClientInfoId(clientInfoId);
                    alarmType.setAlarmType(o.getId());
                    if (riskTypeId.contains(o.getParentId())) {
                        alarmType.setRiskType(o.getParentId());
                        alarmType.setOneLevel(1);
                        alarmType.setTwoLevel(1);
                    }
                    // Both times are stored in epoch seconds.
                    alarmType.setCreateTime(System.currentTimeMillis() / 1000L);
                    alarmType.setUpdateTime(System.currentTimeMillis() / 1000L);
                    return alarmType;
                }).collect(Collectors.toList());
        alarmCodeDao.saveClientRiskAlarm(riskAlarmList);
    }

    private void saveRiskAlarmInfoToRedis(Long clientInfoId) {
        // Settings are read back from the database so that defaults inserted just before are
        // included; an empty result writes nothing.
        List<RiskAlarmTypeDO> allClientRiskAlarm = alarmCodeDao.findClientRiskAlarmByClientId(clientInfoId);
        if (CollectionUtils.isEmpty(allClientRiskAlarm)) {
            return;
        }
        String redisKey = "CLIENT_RISK_ALARM";
        // The key uses the clientId from the rows, not clientInfoId, and deleting it first removes
        // alarm types that are no longer configured before the rewrite at index 13.
        redisJedisUtil.del(13, new String[]{redisKey + ":" + allClientRiskAlarm.get(0).getClientId()});
        Map<String, List<RiskAlarmTypeDO>> clientRiskAlarm =
                allClientRiskAlarm.stream().collect(Collectors.groupingBy(RiskAlarmTypeDO::getClientId));
        List<RedisBean> redisBeanList = new ArrayList<>();
        for (Map.Entry<String, List<RiskAlarmTypeDO>> entry : clientRiskAlarm.entrySet()) {
            String clientRedisKey = redisKey + ":" + entry.getKey();
            List<RiskAlarmTypeDTO> dtoList = CommonMapper.INSTANCE.riskAlarmTypeDoToDtoList(entry.getValue());
            for (RiskAlarmTypeDTO dto : dtoList) {
                redisBeanList.add(new RedisBean(clientRedisKey, String.valueOf(dto.getAlarmType()), JSONObject.toJSONString(dto)));
            }
        }
        redisJedisUtil.setStringPipeline(redisBeanList, 13);
    }

    @Override
    public List<RiskInfo> getRiskList() {
        return riskAlarmDao.listRiskInfo();
    }
}
