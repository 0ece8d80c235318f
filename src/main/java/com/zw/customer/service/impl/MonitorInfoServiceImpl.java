/*
 * Lists and fetches monitors from the database, enriches them with online status, group names and
 * dictionary names, and rebuilds the cached monitor copies. A list call may first turn a
 * group-name search into a list of group ids. It then runs a paged monitor query and reads each
 * row's status from Redis in one batch. It resolves all group ids of the page with one group query
 * before mapping to DTOs. The single-id lookup reuses the same name enrichment without paging or
 * status, and synchronization deletes and rewrites every cached monitor entry.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.cache.DataDictionaryCache;
import com.zw.customer.dao.GroupDao;
import com.zw.customer.dao.MonitorInfoDao;
import com.zw.customer.dao.OrganizationDao;
import com.zw.customer.entity.domain.GroupDO;
import com.zw.customer.entity.domain.MonitorInfoDO;
import com.zw.customer.entity.domain.enumerate.DictionaryTypeEnum;
import com.zw.customer.entity.domain.enumerate.MonitorTypeEnum;
import com.zw.customer.entity.domain.other.BaseBean;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.MonitorInfoDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.MonitorInfoService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Response;

@Service
public class MonitorInfoServiceImpl implements MonitorInfoService {
    private final RedisJedisUtil redisJedisUtil;
    private Logger logger = LogManager.getLogger(MonitorInfoServiceImpl.class);

    private MonitorInfoDao monitorInfoDao;
    private GroupDao groupDao;
    private OrganizationDao organizationDao;
    private DataDictionaryCache dictionaryCache;

    public MonitorInfoServiceImpl(MonitorInfoDao monitorInfoDao, GroupDao groupDao, OrganizationDao organizationDao, RedisJedisUtil redisJedisUtil, DataDictionaryCache dictionaryCache) {
        this.monitorInfoDao = monitorInfoDao;
        this.groupDao = groupDao;
        this.organizationDao = organizationDao;
        this.redisJedisUtil = redisJedisUtil;
        this.dictionaryCache = dictionaryCache;
    }

    @Override
    public PageResult<MonitorInfoDTO> listMonitorInfo(BaseQueryBean queryBean) {
        String searchKey = queryBean.getSearchKey();
        List<Long> infoIdList = null;
        // For a "groupNames" search the bean's key is switched to "name" so the group query
        // matches group names against the search value, and the matching ids are collected. The
        // key is then set to "group_ids" for the monitor query, and the caller's bean keeps that
        // changed key afterward. This group query runs before startPage, so it is not paged.
        if (StringUtils.isNotBlank(searchKey) && "groupNames".equals(searchKey)) {
            queryBean.setSearchKey("name");
            Page<GroupDO> groupInfoByParam = groupDao.getGroupInfoByParam(queryBean);
            infoIdList = groupInfoByParam.getResult().stream().map(BaseBean::getId).collect(Collectors.toList());
            queryBean.setSearchKey("group_ids");
        }
        Integer page = queryBean.getPage();
        Integer pageSize = queryBean.getLimit();
        // startPage pages only the next query on this thread, the monitor query, so its list is a
        // PageHelper Page; the cast below relies on that for the total.
        PageHelper.startPage(page, pageSize);
        List<MonitorInfoDO> monitorInfoDOList = monitorInfoDao.getMonitorInfoByParam(queryBean, infoIdList);
        // setStatus fills the rows in place, so the cast list already carries each status when it
        // is mapped.
        setStatus(monitorInfoDOList);
        Page<MonitorInfoDO> info = (Page<MonitorInfoDO>) monitorInfoDOList;
        Long total = info.getTotal();
        return PageResult.<MonitorInfoDTO>builder()
                .code(0)
                .count(total)
                .data(setMonitorGroupName(info.getResult()))
                .build();
    }

    /**
     * 组装在线状态
     *
     * @param monitorInfoDOList
     */
    private void setStatus(List<MonitorInfoDO> monitorInfoDOList) {
        List<String> keys = new ArrayList<>();
        for (MonitorInfoDO infoDO : monitorInfoDOList) {
            // Each key is stored on its row so the second loop can find that row's response, e.g.
            // client 3 and monitor 7 give "MONITOR_STATUS:3:7".
            String key = "MONITOR_STATUS:" + infoDO.getClientId() + ":" + infoDO.getMonitorId();
            keys.add(key);
            infoDO.setStatusKey(key);
        }
        // All statuses are fetched in one call at index 15 instead of one round trip per row.
        Map<String, Response<String>> responseMap = redisJedisUtil.getMapFromRedis(keys, null, 15);
        for (MonitorInfoDO monitorInfoDO : monitorInfoDOList) {
            JSONObject jsonObject = JSON.parseObject(responseMap.get(monitorInfoDO.getStatusKey()).get());
            // A missing value parses to null, and such a monitor gets the fixed label instead of a
            // dictionary lookup.
            if (jsonObject == null) {
                monitorInfoDO.setStatus("离线");
            } else {
                // A value like {"data":{"status":1}} yields code 1, which is turned into its
                // display name from the "MONITOR_STATUS" dictionary category.
                int status = jsonObject.getJSONObject("data").getIntValue("status");
                monitorInfoDO.setStatus(dictionaryCache.getDictionaryNameByCategoryAndCode("MONITOR_STATUS", status));
            }
        }
    }

    /**
     * An empty page returns a new empty list without calling the group DAO; otherwise names are
     * filled in on the rows before they are mapped to DTOs.
     */
    private List<MonitorInfoDTO> setMonitorGroupName(List<MonitorInfoDO> doList) {
        if (CollectionUtils.isEmpty(doList)) {
            return new ArrayList<>();
        }
        Map<Long, String> groupNameInfo = getGroupNameInfo(doList);
        setMonitorInfo(doList, groupNameInfo);
        return CommonMapper.INSTANCE.monitorInfoListDoToDto(doList);
    }

    /**
     * Fills display fields on each row in place: group names from the given id-to-name map, plus
     * dictionary names for device type, vehicle type and plate color. A null or empty map is
     * replaced by an empty one so that lookups still run.
     */
    private void setMonitorInfo(List<MonitorInfoDO> doList, Map<Long, String> groupNameInfo) {
        if (MapUtils.isEmpty(groupNameInfo)) {
            groupNameInfo = new HashMap<>();
        }
        for (MonitorInfoDO monitorInfo : doList) {
            String groupIds = monitorInfo.getGroupIds();
            if (!StringUtils.isBlank(groupIds)) {
                // A value such as "3, 7" splits and trims to ids 3 and 7, which the map turns into
                // names joined as "A,B"; a non-numeric part throws NumberFormatException.
                List<Long> idList = new ArrayList<>(Arrays.asList(groupIds.split(","))).stream()
                        .map(s -> Long.parseLong(s.trim()))
                        .collect(Collectors.toList());
                List<String> nameList = new ArrayList<>();
                for (Long id : idList) {
                    nameList.add(groupNameInfo.get(id));
                }
                monitorInfo.setGroupNames(String.join(",", nameList));
            }
            monitorInfo.setDeviceTypeName(dictionaryCache.getDictionaryNameByCategoryAndCode(DictionaryTypeEnum.accessProtocolType,
                    monitorInfo.getDeviceType()));
            monitorInfo.setVehicleTypeName(dictionaryCache.getDictionaryNameByCategoryAndCode(DictionaryTypeEnum.vehicleType,
                    monitorInfo.getVehicleType()));
            monitorInfo.setPlateColorName(dictionaryCache.getDictionaryNameByCategoryAndCode(DictionaryTypeEnum.plateColor,
                    monitorInfo.getPlateColor()));
            // A null monitor type is passed as code 0 so that the enum lookup always gets an int.
            monitorInfo.setMonitorTypeName(MonitorTypeEnum.getNameByCode(Objects.isNull(monitorInfo.getMonitorType()) ? 0 : monitorInfo.getMonitorType()));
        }
    }

    /**
     * Builds an id-to-name map for every group named on any row with one group query for the whole
     * list; empty input, or rows that all lack group ids, give an empty map.
     */
    private Map<Long, String> getGroupNameInfo(List<MonitorInfoDO> doList) {
        Map<Long, String> groupInfoList = new HashMap<>(16);
        if (CollectionUtils.isEmpty(doList)) {
            return groupInfoList;
        }
        // distinct only drops identical strings, so "1,2" and "2,3" both stay and join to
        // "1,2,2,3", which gives ids [1, 2, 2, 3] for the query.
        List<String> groupIdList = doList.stream().filter(e -> StringUtils.isNotBlank(e.getGroupIds()))
                .map(MonitorInfoDO::getGroupIds).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(groupIdList)) {
            return groupInfoList;
        }
        String groupIdListStr = String.join(",", groupIdList);
        List<Long> resultGroupIdList = new ArrayList<>(Arrays.asList(groupIdListStr.split(",")))
                .stream()
                .map(s -> Long.parseLong(s.trim()))
                .collect(Collectors.toList());
        List<GroupDO> listGroupInfo = groupDao.getGroupInfoById(resultGroupIdList);
        groupInfoList = listGroupInfo.stream().collect(Collectors.toMap(BaseBean::getId, GroupDO::getName));
        return groupInfoList;
    }

    @Override
    public MonitorInfoDO getMonitorInfoById(String id) {
        BaseQueryBean baseQueryBean = new BaseQueryBean();
        baseQueryBean.setSearchKey("id");
        baseQueryBean.setSearchValue(id);
        List<MonitorInfoDO> monitorInfo = monitorInfoDao.getMonitorInfoByParam(baseQueryBean, null);
        Map<Long, String> groupNameInfo = getGroupNameInfo(monitorInfo);
        setMonitorInfo(monitorInfo, groupNameInfo);
        return CollectionUtils.isEmpty(monitorInfo) ? null : monitorInfo.get(0);
    }

    @Override
    public String synchronization() {
        // Clearing all matching keys first drops monitors no longer in the database from the
        // cache; index 14 is shared by the lookup, delete and write.
        Set<String> keys = redisJedisUtil.getFuzzyKey("MONITOR_INFO*", 14);
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));
        List<MonitorInfoDO> allMonitorSynchronizationInfo = getAllMonitorSynchronizationInfo();
        List<RedisBean> redisBeanList = new ArrayList<>();
        allMonitorSynchronizationInfo.forEach(monitorInfoDO -> {
            // The key uses client, online number and device type rather than the row id, e.g.
            // "MONITOR_INFO:3:A100:2", so readers must build it from those three values.
            String key = "MONITOR_INFO:" + monitorInfoDO.getClientId() + ":" + monitorInfoDO.getOnlineNum() + ":" + monitorInfoDO.getDeviceType();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(monitorInfoDO)));
        });
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    private List<MonitorInfoDO> getAllMonitorSynchronizationInfo() {
        return monitorInfoDao.getAllMonitorSynchronizationInfo();
    }
}
