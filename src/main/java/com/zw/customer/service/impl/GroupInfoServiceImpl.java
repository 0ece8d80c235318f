/*
 * Serves paged group lookups from the database and rebuilds the cached copy of every group. A list
 * query is paged by PageHelper and mapped to DTOs; synchronization deletes all cached group keys,
 * reloads every group through the DAO and writes each one back as JSON in one pipelined call.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.GroupDao;
import com.zw.customer.entity.domain.GroupDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.entity.dto.GroupDTO;
import com.zw.customer.mapper.CommonMapper;
import com.zw.customer.service.GroupInfoService;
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
public class GroupInfoServiceImpl implements GroupInfoService {
    private Logger logger = LogManager.getLogger(GroupInfoServiceImpl.class);

    private GroupDao groupDao;
    private final RedisJedisUtil redisJedisUtil;

    public GroupInfoServiceImpl(GroupDao groupDao, RedisJedisUtil redisJedisUtil) {
        this.groupDao = groupDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public PageResult<GroupDTO> listGroupInfoByParam(BaseQueryBean baseQueryBean) {
        Integer page = baseQueryBean.getPage();
        Integer pageSize = baseQueryBean.getLimit();
        // startPage pages only the next query run on this thread, so it must stay right before the
        // DAO call; the returned Page holds both this page's rows and the total that becomes the
        // result count.
        PageHelper.startPage(page, pageSize);
        Page<GroupDO> groupInfoByParam = groupDao.getGroupInfoByParam(baseQueryBean);
        List<GroupDTO> dtoList = CommonMapper.INSTANCE.groupDoToDto(groupInfoByParam.getResult());
        return PageResult.<GroupDTO>builder()
                .data(dtoList)
                .code(0)
                .count(groupInfoByParam.getTotal())
                .build();
    }

    @Override
    public String synchronization() {
        // Old keys are deleted before the rewrite so that groups gone from the database also leave
        // the cache; the same index 14 goes to the lookup, the delete and the write.
        Set<String> keys = redisJedisUtil.getFuzzyKey("GROUP_INFO*", 14);
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));
        List<GroupDO> groupDOList = getAllGroupSynchronizationInfo();
        List<RedisBean> redisBeanList = new ArrayList<>();
        groupDOList.forEach(groupDO -> {
            // Keys are built per client and group, e.g. client 3 and group 42 give
            // "GROUP_INFO:3:42", which the "GROUP_INFO*" pattern matches on the next run.
            String key = "GROUP_INFO:" + groupDO.getClientId() + ":" + groupDO.getId();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(groupDO)));
        });
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    public List<GroupDO> getAllGroupSynchronizationInfo() {
        return groupDao.getAllGroupSynchronizationInfo();
    }
}
