/*
 * Integration tests of the monitor list, search by group name, detail and Redis synchronization
 * for client 401. The setup seeds dictionary entries, two groups, an organization and two
 * monitors. It also sets Redis 15 so that monitor 41 has a status key and 42 has none. The tests
 * check how each stored code or id becomes a display name.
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
 * Client 401's monitors 4005 (online, groups 4002 then 4001) and 14005 (no status key, group 4002); no monitor 400.
 */
class MonitorTest extends ServiceTestBase {

    @BeforeEach
    void rows() {
        client(401);
        // Code 41 appears under three categories, so names must be looked up by category and code
        // together, not by code alone.
        jdbc.update("DELETE FROM data_dictionary WHERE code IN ('41', '42')");
        jdbc.update("INSERT INTO data_dictionary (category, code, name) VALUES ('MONITOR_STATUS', '41', '行驶'),"
                + " ('ACCESS_PROTOCOL_TYPE', '42', 'JT808'), ('PLATE_COLOR', '41', '黄色'), ('VEHICLE_TYPE', '41', '货车')");
        jdbc.update("DELETE FROM group_info WHERE id IN (4001, 4002)");
        jdbc.update("INSERT INTO group_info (id, client_info_id, name) VALUES (4001, 401, 't4-车队甲'), (4002, 401, 't4-车队乙')");
        jdbc.update("DELETE FROM organization WHERE id = 4000");
        jdbc.update("INSERT INTO organization (id, client_info_id, name) VALUES (4000, 401, 't4-运输公司')");
        jdbc.update("DELETE FROM monitor_info WHERE client_info_id = 401 OR id = 400");
        // group_ids stores 4002 before 4001, and groupNames keeps that stored order. monitor_type
        // 1 shows as 人 through MonitorTypeEnum.
        jdbc.update("INSERT INTO monitor_info (id, client_id, client_info_id, monitor_id, monitor_name, organization_id,"
                + " group_ids, device_type, plate_color, vehicle_type, monitor_type, online_num) VALUES"
                + " (4005, 'acct401', 401, 41, 't4-甲车', 4000, '4002,4001', 42, 41, '41', 1, '13800000041'),"
                + " (14005, 'acct401', 401, 42, 't4-乙车', 4000, '4002', 42, 41, '41', 0, '13800000042')");
        // The status key holds JSON whose data.status is a MONITOR_STATUS code, and 41 maps to 行驶.
        // Deleting 42's key leaves that monitor with no status, which shows as 离线.
        try (Jedis redis = redis(15)) {
            redis.set("MONITOR_STATUS:acct401:41", "{\"data\":{\"status\":41}}");
            redis.del("MONITOR_STATUS:acct401:42");
        }
    }

    /**
     * Returns the first page of up to ten monitors for the given search query.
     */
    private JSONObject list(String query) {
        return JSON.parseObject(get("/monitor/list?page=1&limit=10&" + query));
    }

    /**
     * 4005 has a status key, so its status is the name of code 41, while 14005 has none and shows
     * 离线. Device type, plate colour and vehicle type use their own dictionary categories. The
     * organization and client names come from their tables.
     */
    @Test
    void listShowsStatusGroupNamesAndDictionaryNames() {
        JSONObject page = list("searchKey=monitor_name&searchValue=t4-");
        assertEquals(2, page.getIntValue("count"));
        JSONObject online = page.getJSONArray("data").getJSONObject(0);
        assertEquals("行驶", online.getString("status"));
        assertEquals("t4-车队乙,t4-车队甲", online.getString("groupNames"));
        assertEquals("JT808", online.getString("deviceType"));
        assertEquals("黄色", online.getString("plateColor"));
        assertEquals("货车", online.getString("vehicleType"));
        assertEquals("人", online.getString("monitorType"));
        assertEquals("t4-运输公司", online.getString("organizationName"));
        assertEquals("客户401", online.getString("clientName"));
        assertEquals("离线", page.getJSONArray("data").getJSONObject(1).getString("status"));
    }

    /**
     * groupNames is not a column of monitor_info. The test expects only monitors in a group whose
     * name matches, and only 4005 is in 4001. A name that matches no group gives count 0 and an
     * empty data array, not every monitor.
     */
    @Test
    void searchByGroupNameListsTheMonitorsOfMatchingGroups() {
        JSONArray data = list("searchKey=groupNames&searchValue=t4-车队甲").getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals("t4-甲车", data.getJSONObject(0).getString("monitorName"));

        JSONObject none = list("searchKey=groupNames&searchValue=t4-no-such-group");
        assertEquals(0, none.getIntValue("count"));
        assertEquals(0, none.getJSONArray("data").size());
    }

    /**
     * The detail looks up row id 4005 and carries group names and deviceTypeName. Row 400 was
     * deleted in setup, so the body is empty and get returns null. The guest user gets 403.
     */
    @Test
    void detailReturnsExactlyThatMonitor() {
        JSONObject detail = JSON.parseObject(get("/monitor/detail?id=4005"));
        assertEquals("t4-甲车", detail.getString("monitorName"));
        assertEquals("t4-车队乙,t4-车队甲", detail.getString("groupNames"));
        assertEquals("JT808", detail.getString("deviceTypeName"));
        assertEquals("客户401", detail.getString("clientName"));
        assertNull(get("/monitor/detail?id=400"));
        assertEquals(HttpStatus.FORBIDDEN, getAsGuest("/monitor/detail?id=4005"));
    }

    /**
     * Monitors go to Redis 14 as MONITOR_INFO:<account>:<online_num>:<device_type>, here
     * acct401:13800000041:42. A planted key in that pattern must be removed.
     */
    @Test
    void synchronizationWritesEveryMonitorAndDropsStaleKeys() {
        try (Jedis redis = redis(14)) {
            redis.set("MONITOR_INFO:acct401:0:0", "stale");

            get("/monitor/synchronization");
            JSONObject synced = JSON.parseObject(redis.get("MONITOR_INFO:acct401:13800000041:42"));
            assertEquals("t4-甲车", synced.getString("monitorName"));
            assertFalse(redis.exists("MONITOR_INFO:acct401:0:0"));
        }
    }
}
