/*
 * Serves fence configuration rows and keeps a Redis copy in store 14. The paged list and the
 * lookup by fence id both go through getFenceConfigListByParam. setFenceOtherInfo then fills each
 * row's fence type name from the dictionary cache before the rows are returned or mapped to DTOs.
 * synchronization deletes every FENCE_CONFIG* key and writes one JSON string per row under a key
 * built from client, type, identification and fence id.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.cache.DataDictionaryCache;
import com.zw.customer.dao.FenceConfigDao;
import com.zw.customer.entity.domain.FenceConfigDO;
import com.zw.customer.entity.domain.enumerate.DictionaryTypeEnum;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.FenceConfigDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.FenceConfigService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class FenceConfigServiceImpl implements FenceConfigService {

    private Logger logger = LogManager.getLogger(FenceConfigServiceImpl.class);

    private final RedisJedisUtil redisJedisUtil;

    private FenceConfigDao fenceConfigDao;

    private DataDictionaryCache dictionaryCache;

    public FenceConfigServiceImpl(FenceConfigDao fenceConfigDao, RedisJedisUtil redisJedisUtil, DataDictionaryCache dictionaryCache) {
        this.fenceConfigDao = fenceConfigDao;
        this.dictionaryCache = dictionaryCache;
        this.redisJedisUtil = redisJedisUtil;
    }


    /**
     * 围栏配置信息
     */
    @Override
    public PageResult<FenceConfigDTO> listFenceConfigInfo(BaseQueryBean baseQueryBean) throws Exception {
        // startPage must directly precede the DAO call; PageHelper pages only that next query,
        // which is why the result can be cast to Page.
        PageHelper.startPage(baseQueryBean.getPage(), baseQueryBean.getLimit());
        Page<FenceConfigDO> fenceConfigList = (Page<FenceConfigDO>) fenceConfigDao.getFenceConfigListByParam(baseQueryBean);
        List<FenceConfigDO> resultList = fenceConfigList.getResult();
        // Names are filled on the domain rows in place before the mapper copies them into DTOs.
        setFenceOtherInfo(resultList);
        return PageResult.<FenceConfigDTO>builder().code(0).count(fenceConfigList.getTotal()).data(CommonMapper.INSTANCE.fenceConfigInfoListDoToDto(resultList)).build();
    }

    private void setFenceOtherInfo(List<FenceConfigDO> doList) {
        // A null or empty list is left as is, so both callers can pass the DAO result without a
        // check of their own.
        if (CollectionUtils.isEmpty(doList)) {
            return;
        }
        doList.forEach(e -> {
            // Looks up the name under the fenceType dictionary category, using the row's fence
            // type as the code.
            e.setFenceTypeName(dictionaryCache.getDictionaryNameByCategoryAndCode(DictionaryTypeEnum.fenceType, e.getFenceType()));
        });

    }

    /**
     * 通过围栏id获取围栏配置信息
     */
    @Override
    public FenceConfigDO getFenceConfigInfoByFenceId(String fenceId) throws Exception {
        // A fresh bean with no startPage before the query, so it is not paged and returns every
        // row whose fence_id column matches the given id.
        BaseQueryBean baseQueryBean = new BaseQueryBean();
        baseQueryBean.setSearchKey("fence_id");
        baseQueryBean.setSearchValue(fenceId);

        List<FenceConfigDO> fenceConfigDOList = fenceConfigDao.getFenceConfigListByParam(baseQueryBean);
        setFenceOtherInfo(fenceConfigDOList);
        // With no match the caller gets an empty FenceConfigDO, never null; with several matches
        // only the first is returned.
        return CollectionUtils.isEmpty(fenceConfigDOList) ? new FenceConfigDO() : fenceConfigDOList.get(0);
    }


    /**
     * 同步围栏配置数据到redis
     *
     * @return 同步结果
     */
    @Override
    public String synchronization() {
        // 删除redis中所有的FENCE_CONFIG*数据
        Set<String> keys = redisJedisUtil.getFuzzyKey("FENCE_CONFIG*", 14);
        // Deletes the collected keys in store 14, the same index the pipelined write uses below.
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));

        // 获取需要同步到redis的数据
        List<FenceConfigDO> fenceConfigDOList = this.getAllFenceConfigSynchronizationInfo();
        // key=FENCE_CONFIG:客户端id:类型:标识:围栏id  value=围栏配置信息对象
        List<RedisBean> redisBeanList = new ArrayList<>();
        // Rows from the sync query do not pass through setFenceOtherInfo, so the stored JSON
        // carries only what the DAO filled in.
        fenceConfigDOList.forEach(fenceConfigDO -> {
            // Example: client 7, type 1, identification A and fence 20 give FENCE_CONFIG:7:1:A:20;
            // any null part appears as the text null.
            String key = "FENCE_CONFIG:" + fenceConfigDO.getClientId() + ":" + fenceConfigDO.getType() +
                    ":" +fenceConfigDO.getIdentification()+":" + fenceConfigDO.getFenceId();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(fenceConfigDO)));
        });
        // One pipelined write after every row is serialised; if serialisation throws, the old keys
        // are already gone and nothing new is stored.
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    /**
     * Public pass-through to the DAO's synchronization query, with no paging applied.
     */
    public List<FenceConfigDO> getAllFenceConfigSynchronizationInfo() {
        return fenceConfigDao.getAllFenceConfigSynchronizationInfo();
    }
}
