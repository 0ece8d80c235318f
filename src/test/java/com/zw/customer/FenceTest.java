/*
 * Integration tests of the fence list, the fence binding list and detail, and their Redis
 * synchronization, all for client 501. The setup seeds one FENCE_TYPE name, two fences, one
 * monitor and two bindings. The tests then check where each shown name comes from: the dictionary
 * for the fence type, source type 0 or 1 for the fence's source, and monitor_info for the monitor.
 */
package com.zw.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

import redis.clients.jedis.Jedis;

/**
 * Client 501's terminal fence 5005 (type 51, named in the dictionary) bound to monitor 51, and platform fence
 * 15005 (type 59, not in the dictionary) whose binding comes first.
 */
class FenceTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        client(501);
        // Only code 51 is inserted again, so fence type 59 has no dictionary name and must show as
        // empty.
        jdbc.update("DELETE FROM data_dictionary WHERE category = 'FENCE_TYPE' AND code IN ('51', '59')");
        jdbc.update("INSERT INTO data_dictionary (category, code, name) VALUES ('FENCE_TYPE', '51', '圆形')");
        for (String table : new String[] {"fence", "fence_config", "monitor_info"}) {
            jdbc.update("DELETE FROM " + table + " WHERE client_info_id = 501");
        }
        // Source types 0 and 1 are the two sources the list shows as 终端围栏 and 平台围栏.
        jdbc.update("INSERT INTO fence (id, client_id, client_info_id, name, fence_type, source_type) VALUES"
                + " (5005, 'acct501', 501, 't5-终端', 51, 0), (15005, 'acct501', 501, 't5-平台', 59, 1)");
        jdbc.update("INSERT INTO monitor_info (client_info_id, monitor_id, monitor_name) VALUES (501, 51, 't5-车')");
        // 15005's binding is inserted first, so in insertion order 5005's binding is second. The
        // paged test relies on finding it on page 2.
        jdbc.update("INSERT INTO fence_config (client_id, client_info_id, fence_id, type, identification) VALUES"
                + " ('acct501', 501, 15005, 2, 52), ('acct501', 501, 5005, 1, 51)");
    }

    /**
     * The list turns source type 0 into 终端围栏 and 1 into 平台围栏. It turns a fence type code into its
     * dictionary name, which is empty where the dictionary lacks the code.
     */
    @Test
    void fenceListNamesSourceAndFenceType() {
        JSONObject page = JSON.parseObject(get("/fence/list?page=1&limit=10&searchKey=name&searchValue=t5-"));
        assertEquals(2, page.getIntValue("count"));
        JSONArray data = page.getJSONArray("data");
        assertEquals("终端围栏", data.getJSONObject(0).getString("sourceType"));
        assertEquals("圆形", data.getJSONObject(0).getString("fenceType"));
        assertEquals("客户501", data.getJSONObject(0).getString("clientName"));
        assertEquals("平台围栏", data.getJSONObject(1).getString("sourceType"));
        assertEquals("", data.getJSONObject(1).getString("fenceType"));
    }

    /**
     * searchKey names a column, here client_info_id. Page 2 with limit 1 returns the second of two
     * bindings, 5005's, with the fence's name and type name and the name of the monitor whose
     * monitor_id equals its identification 51.
     */
    @Test
    void fenceConfigListNamesFenceTypeAndMonitor() {
        JSONObject page = JSON.parseObject(get("/fenceConfig/list?page=2&limit=1&searchKey=client_info_id&searchValue=501"));
        assertEquals(2, page.getIntValue("count"));
        JSONObject binding = page.getJSONArray("data").getJSONObject(0);
        assertEquals("t5-终端", binding.getString("fenceName"));
        assertEquals("圆形", binding.getString("fenceType"));
        assertEquals("t5-车", binding.getString("monitorName"));
        assertEquals("客户501", binding.getString("clientName"));
    }

    /**
     * The lookup matches fenceId exactly. 5005 returns its binding with fenceTypeName, while 5,
     * which is contained in both 5005 and 15005, returns an object without fenceId. The guest user
     * gets 403.
     */
    @Test
    void fenceConfigDetailIsTheBindingOfExactlyThatFence() {
        JSONObject detail = JSON.parseObject(get("/fenceConfig/detail?fenceId=5005"));
        assertEquals(5005, detail.getLongValue("fenceId"));
        assertEquals("圆形", detail.getString("fenceTypeName"));
        assertNull(JSON.parseObject(get("/fenceConfig/detail?fenceId=5")).get("fenceId"));
        assertEquals(HttpStatus.FORBIDDEN, getAsGuest("/fenceConfig/detail?fenceId=5005"));
    }

    /**
     * Fences go to Redis 14 as FENCE_INFO:<account>:<fence id>, and bindings as
     * FENCE_CONFIG:<account>:<type>:<identification>:<fence id>. A planted key in each pattern
     * must be removed by the synchronizations.
     */
    @Test
    void synchronizationsWriteEveryRowAndDropStaleKeys() {
        try (Jedis redis = redis(14)) {
            redis.set("FENCE_INFO:acct501:0", "stale");
            redis.set("FENCE_CONFIG:acct501:0:0:0", "stale");

            get("/fence/synchronization");
            get("/fenceConfig/synchronization");
            assertEquals("t5-平台", JSON.parseObject(redis.get("FENCE_INFO:acct501:15005")).getString("name"));
            assertEquals("t5-终端", JSON.parseObject(redis.get("FENCE_CONFIG:acct501:1:51:5005")).getString("fenceName"));
            assertFalse(redis.exists("FENCE_INFO:acct501:0"));
            assertFalse(redis.exists("FENCE_CONFIG:acct501:0:0:0"));
        }
    }
}
