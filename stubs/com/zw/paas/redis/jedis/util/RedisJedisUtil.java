package com.zw.paas.redis.jedis.util;

import com.zw.paas.redis.domain.RedisBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;

/**
 * Stand-in for the platform library's Redis helper: each call runs through Jedis on the database it is given.
 */
@Component
public class RedisJedisUtil {

    private final JedisPool pool;

    public RedisJedisUtil(@Value("${spring.redis.host}") String host, @Value("${spring.redis.port}") int port) {
        this.pool = new JedisPool(host, port);
    }

    private Jedis open(int db) {
        Jedis jedis = pool.getResource();
        jedis.select(db);
        return jedis;
    }

    public Set<String> getFuzzyKey(String pattern, int db) {
        return getFuzzyKey(pattern, 1000, db);
    }

    /**
     * Every key that matches the pattern, found by SCAN in batches of count.
     */
    public Set<String> getFuzzyKey(String pattern, int count, int db) {
        Set<String> keys = new HashSet<>();
        try (Jedis jedis = open(db)) {
            ScanParams params = new ScanParams().match(pattern).count(count);
            String cursor = ScanParams.SCAN_POINTER_START;
            do {
                ScanResult<String> result = jedis.scan(cursor, params);
                keys.addAll(result.getResult());
                cursor = result.getCursor();
            } while (!ScanParams.SCAN_POINTER_START.equals(cursor));
        }
        return keys;
    }

    public void del(int db, String... keys) {
        if (keys.length == 0) {
            return;
        }
        try (Jedis jedis = open(db)) {
            jedis.del(keys);
        }
    }

    public void del(int db, Set<String> keys) {
        del(db, keys.toArray(new String[0]));
    }

    /**
     * SET for each bean, or HSET where the bean has a field, in one pipeline.
     */
    public void setStringPipeline(List<RedisBean> beans, int db) {
        try (Jedis jedis = open(db)) {
            Pipeline pipeline = jedis.pipelined();
            for (RedisBean bean : beans) {
                if (bean.getField() == null) {
                    pipeline.set(bean.getKey(), bean.getValue());
                } else {
                    pipeline.hset(bean.getKey(), bean.getField(), bean.getValue());
                }
            }
            pipeline.sync();
        }
    }

    /**
     * GET of each key, or HGET of the field where one is given, in one pipeline; the map is keyed by key.
     */
    public Map<String, Response<String>> getMapFromRedis(List<String> keys, String field, int db) {
        Map<String, Response<String>> responses = new HashMap<>(keys.size());
        try (Jedis jedis = open(db)) {
            Pipeline pipeline = jedis.pipelined();
            for (String key : keys) {
                responses.put(key, field == null ? pipeline.get(key) : pipeline.hget(key, field));
            }
            pipeline.sync();
        }
        return responses;
    }
}
