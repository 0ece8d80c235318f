/*
 * Lists fences page by page with display names added, and mirrors every fence into Redis store 14.
 * listFenceInfo pages the DAO query with PageHelper and hands the rows to setFenceInfo.
 * setFenceInfo names the source type and fence type on each row, then maps the list to DTOs.
 * synchronization deletes every FENCE_INFO* key and writes one JSON string per fence under its
 * client and fence id.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.cache.DataDictionaryCache;
import com.zw.customer.dao.FenceDao;
import com.zw.customer.entity.domain.FenceDO;
import com.zw.customer.entity.domain.enumerate.DictionaryTypeEnum;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.FenceDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.FenceService;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.domain.RedisBean;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class FenceServiceImpl implements FenceService {

    private Logger logger = LogManager.getLogger(FenceServiceImpl.class);

    private final RedisJedisUtil redisJedisUtil;

    private FenceDao fenceDao;

    private DataDictionaryCache dictionaryCache;

    public FenceServiceImpl(FenceDao fenceDao, RedisJedisUtil redisJedisUtil, DataDictionaryCache dictionaryCache) {
        this.fenceDao = fenceDao;
        this.redisJedisUtil = redisJedisUtil;
        this.dictionaryCache = dictionaryCache;
    }


    /**
     * 围栏列表
     */
    @Override
    public PageResult<FenceDTO> listFenceInfo(BaseQueryBean baseQueryBean) throws Exception {
        // startPage must come right before the DAO call; PageHelper pages only that next query on
        // this thread.
        PageHelper.startPage(baseQueryBean.getPage(), baseQueryBean.getLimit());
        Page<FenceDO> fenceList = fenceDao.getFenceListByParam(baseQueryBean);

        // getTotal is the full match count, while the data holds only this page's rows after
        // naming and mapping.
        return PageResult.<FenceDTO>builder().code(0).count(fenceList.getTotal()).data(setFenceInfo(fenceList.getResult())).build();
    }

    private List<FenceDTO> setFenceInfo(List<FenceDO> fenceDOList) {
        // A null or empty list returns a new empty list without calling the mapper.
        if (CollectionUtils.isEmpty(fenceDOList)) {
            return new ArrayList<>();
        }

        fenceDOList.forEach(e -> {
            Integer sourceType = e.getSourceType();
            if (Objects.isNull(sourceType)) {
                // Inside forEach this return skips only the current row: a row with null source
                // type gets neither name set here.
                return;
            }
            // Unboxing compares the value: 0 is named 终端围栏, 1 is named 平台围栏, and any other number
            // gets no source type name but still gets its fence type name below.
            if (sourceType == 0) {
                e.setSourceTypeName("终端围栏");
            }
            if (sourceType == 1) {
                e.setSourceTypeName("平台围栏");
            }
            // Looked up under the fenceType dictionary category, using the row's fence type as the
            // code.
            e.setFenceTypeName(dictionaryCache.getDictionaryNameByCategoryAndCode(DictionaryTypeEnum.fenceType, e.getFenceType()));
        });

        // Mapping runs after naming, so any name fields the DTOs carry are already filled.
        return CommonMapper.INSTANCE.fenceInfoListDoToDto(fenceDOList);
    }


    /**
     * 同步围栏数据到redis
     *
     * @return 同步结果
     */
    @Override
    public String synchronization() {
        // 删除redis中所有的FENCE_INFO*数据
        Set<String> keys = redisJedisUtil.getFuzzyKey("FENCE_INFO*", 14);
        // Deletes the collected keys in store 14, the same index the pipelined write uses below.
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));

        // 获取需要同步到redis的数据
        List<FenceDO> fenceDOList = this.getAllFenceSynchronizationInfo();
        // key=FENCE_INFO:客户端id:围栏id  value=围栏信息对象
        List<RedisBean> redisBeanList = new ArrayList<>();
        fenceDOList.forEach(fenceDO -> {
            // Example: client 7 and fence 20 give FENCE_INFO:7:20; sync rows do not pass through
            // setFenceInfo, so no names are added here.
            String key = "FENCE_INFO:" + fenceDO.getClientId() + ":" + fenceDO.getId();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(fenceDO)));
        });
        // One pipelined write after every fence is serialised; if serialisation throws, the old
        // keys are already deleted.
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    /**
     * Public pass-through to the DAO's synchronization query, with no paging applied.
     */
    public List<FenceDO> getAllFenceSynchronizationInfo() {
        return fenceDao.getAllFenceSynchronizationInfo();
    }
}
