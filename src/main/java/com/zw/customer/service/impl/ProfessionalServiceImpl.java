/*
 * Pages professionals out of the database and rebuilds their cached copies. The paged query
 * returns the domain objects directly, without a DTO mapping. Synchronization clears every cached
 * professional key, reloads all rows and writes each one as JSON in one pipelined call.
 */
package com.zw.customer.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.customer.dao.ProfessionalsDao;
import com.zw.customer.entity.domain.ProfessionalsDO;
import com.zw.customer.entity.domain.param.BaseQueryBean;
import com.zw.customer.service.ProfessionalService;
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
public class ProfessionalServiceImpl implements ProfessionalService {

    private final ProfessionalsDao professionalsDao;
    private final RedisJedisUtil redisJedisUtil;
    private Logger logger = LogManager.getLogger(ProfessionalServiceImpl.class);

    public ProfessionalServiceImpl(ProfessionalsDao professionalsDao, RedisJedisUtil redisJedisUtil) {
        this.professionalsDao = professionalsDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public PageResult<ProfessionalsDO> getProfessionalInfoByParam(BaseQueryBean queryBean) {
        Integer page = queryBean.getPage();
        Integer pageSize = queryBean.getLimit();
        // startPage pages only the next query on this thread; the DAO's list is cast to Page
        // because PageHelper returns its Page type for that query, and the total comes from it.
        PageHelper.startPage(page, pageSize);
        Page<ProfessionalsDO> result = (Page<ProfessionalsDO>) professionalsDao.getProfessionalInfoByParam(queryBean);
        Long total = result.getTotal();
        return PageResult.<ProfessionalsDO>builder()
                .code(0)
                .count(total)
                .data(result.getResult())
                .build();
    }

    @Override
    public String synchronization() {
        // Clearing before writing drops professionals no longer in the database from the cache;
        // index 14 is used for all three calls.
        Set<String> keys = redisJedisUtil.getFuzzyKey("PROFESSIONAL_INFO*", 14);
        redisJedisUtil.del(14, keys.toArray(new String[keys.size()]));
        List<ProfessionalsDO> professionalsDOList = getAllProSynchronizationInfo();
        List<RedisBean> redisBeanList = new ArrayList<>();
        professionalsDOList.forEach(pro -> {
            // Client 3 and professional 12 give "PROFESSIONAL_INFO:3:12", which the
            // "PROFESSIONAL_INFO*" pattern matches on the next run.
            String key = "PROFESSIONAL_INFO:" + pro.getClientId() + ":" + pro.getId();
            redisBeanList.add(new RedisBean(key, JSON.toJSONString(pro)));
        });
        redisJedisUtil.setStringPipeline(redisBeanList, 14);
        return "success";
    }

    private List<ProfessionalsDO> getAllProSynchronizationInfo() {
        return professionalsDao.getAllProSynchronizationInfo();
    }
}
