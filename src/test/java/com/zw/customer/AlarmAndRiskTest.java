/*
 * Integration tests of alarm codes, alarm settings, client risk alarms and the per-client
 * clean-up. Each test seeds MariaDB through jdbc, calls the running service over HTTP as admin,
 * then checks the JSON answer, table counts, or keys in Redis databases 13 to 15. rows() empties
 * risk_info, alarm_code, client_risk_alarm and alarm_set completely before reseeding them, so the
 * counts the tests assert are exact. The clean-up test checks that one client's rows in ten tables
 * and its Redis keys go, while another client's stay.
 */
package com.zw.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

/**
 * Risk type 61; alarm codes 6100 (a category, parent 0), 6101 (under risk type 61) and 6102 (under 6100); alarm
 * settings of client 606.
 */
class AlarmAndRiskTest extends ServiceTestBase {

    /**
     * Creates clients 601 to 606 with accounts acct601 to acct606 and names 客户601 to 客户606. Every
     * seeded alarm setting belongs to 606, so 601 to 605 start with no settings and no risk rows.
     */
    @BeforeEach
    void rows() {
        for (long id = 601; id <= 606; id++) {
            client(id);
        }
        jdbc.update("DELETE FROM risk_info");
        jdbc.update("INSERT INTO risk_info (id, risk_name, intervals_time) VALUES (61, '疲劳', 30)");
        jdbc.update("DELETE FROM alarm_code");
        // Source types 0, 1 and 0 let the list test narrow the search to two codes. The t6- prefix
        // keeps searches to these rows.
        jdbc.update("INSERT INTO alarm_code (id, name, parent_id, source_type) VALUES (6100, 't6-分类', 0, 0),"
                + " (6101, 't6-疲劳驾驶', 61, 1), (6102, 't6-超速', 6100, 0)");
        jdbc.update("DELETE FROM client_risk_alarm");
        jdbc.update("DELETE FROM alarm_set");
        // Two settings share type 1 and identification 61, and one has type 2 and identification
        // 62. This yields the two Redis hashes the synchronization test expects.
        jdbc.update("INSERT INTO alarm_set (client_id, client_info_id, type, identification, alarm_id, param) VALUES"
                + " ('acct606', 606, 1, 61, 6101, '{\"speed\":80}'), ('acct606', 606, 1, 61, 6102, 'p2'),"
                + " ('acct606', 606, 2, 62, 6101, 'p3')");
    }

    /**
     * Posts the body as JSON to /risk/save as admin. The tests check tables and Redis rather than
     * the returned text.
     */
    private String saveRisk(Map<String, Object> body) {
        return rest.withBasicAuth("admin", "admin").postForObject("/risk/save", body, String.class);
    }

    /**
     * Counts one client's rows in client_risk_alarm, the table that /risk/save fills.
     */
    private int riskRows(long clientInfoId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM client_risk_alarm WHERE client_info_id = ?", Integer.class,
                clientInfoId);
    }

    /**
     * Searching t6- with sourceType 0 matches 6100 and 6102 but not 6101, whose source type is 1,
     * so the count is 2. The test expects 6102's row to come second.
     */
    @Test
    void alarmCodeListIsNarrowedToASourceType() {
        JSONObject page = JSON.parseObject(get("/alarmCode/list?page=1&limit=10&searchKey=name&searchValue=t6-&sourceType=0"));
        assertEquals(2, page.getIntValue("count"));
        assertEquals("t6-超速", page.getJSONArray("data").getJSONObject(1).getString("name"));
    }

    /**
     * Each alarm code is stored in Redis 13 as a JSON field of the hash ALARM_TYPE_INFO, keyed by
     * the code. 6101's field carries its own row: parent 61 and source type 1.
     */
    @Test
    void alarmCodeSynchronizationWritesEveryAlarmType() {
        get("/alarmCode/synchronization");
        try (Jedis redis = redis(13)) {
            JSONObject info = JSON.parseObject(redis.hget("ALARM_TYPE_INFO", "6101"));
            assertEquals(6101, info.getIntValue("alarmType"));
            assertEquals("t6-疲劳驾驶", info.getString("name"));
            assertEquals(61, info.getIntValue("parentId"));
            assertEquals(1, info.getIntValue("sourceType"));
        }
    }

    @Test
    void alarmSettingsAreListedWholeAndPaged() {
        // /customer/alarm/list returns all three settings unpaged. /alarmSet/list with limit 2
        // still counts all 3 but returns only 2 rows.
        assertEquals(3, JSON.parseArray(get("/customer/alarm/list")).size());
        JSONObject page = JSON.parseObject(get("/alarmSet/list?page=1&limit=2"));
        assertEquals(3, page.getIntValue("count"));
        assertEquals(2, page.getJSONArray("data").size());
        // alarm_set rows were inserted without a name, so clientName must be filled from client
        // 606's row.
        assertEquals("客户606", page.getJSONArray("data").getJSONObject(0).getString("clientName"));
    }

    /**
     * Settings go to Redis 14 as the hash ALARM_PARAM:<account>:<type>:<identification>, with the
     * alarm id as field and the param as value. 606's rows give acct606:1:61 with two fields and
     * acct606:2:62 with one.
     */
    @Test
    void alarmSetSynchronizationWritesOneHashPerTypeAndIdentification() {
        try (Jedis redis = redis(14)) {
            // This key fits the pattern but matches no setting. It must be gone afterwards, so the
            // synchronization removes old ALARM_PARAM keys rather than only overwriting them.
            redis.set("ALARM_PARAM:acct606:0:0", "stale");

            get("/alarmSet/synchronization");
            assertEquals(Map.of("6101", "{\"speed\":80}", "6102", "p2"), redis.hgetAll("ALARM_PARAM:acct606:1:61"));
            assertEquals("p3", redis.hget("ALARM_PARAM:acct606:2:62", "6101"));
            assertFalse(redis.exists("ALARM_PARAM:acct606:0:0"));
        }
    }

    /**
     * Client 601 has no client_risk_alarm rows, so saving with status true inserts two rows. It
     * also writes the hash CLIENT_RISK_ALARM:acct601 in Redis 13, with one JSON field per alarm
     * code, including 6101 and 6102.
     */
    @Test
    void riskSaveGivesANewClientItsAlarmsAndWritesThemToRedis() {
        try (Jedis redis = redis(13)) {
            // Deleting the hash first means every field read afterwards was written by this save.
            redis.del("CLIENT_RISK_ALARM:acct601");
            saveRisk(Map.of("clientInfoId", 601, "status", true));

            assertEquals(2, riskRows(601));
            // 6101's parent is risk type 61, so its entry joins risk_info's name 疲劳 and interval
            // 30. Both levels are set to 1, and the entry keeps the code's source type 1.
            JSONObject fatigue = JSON.parseObject(redis.hget("CLIENT_RISK_ALARM:acct601", "6101"));
            assertEquals("t6-疲劳驾驶", fatigue.getString("name"));
            assertEquals(61, fatigue.getLongValue("riskType"));
            assertEquals("疲劳", fatigue.getString("riskName"));
            assertEquals(1, fatigue.getIntValue("oneLevel"));
            assertEquals(1, fatigue.getIntValue("twoLevel"));
            assertEquals(30, fatigue.getIntValue("intervalsTime"));
            assertEquals(1, fatigue.getIntValue("sourceType"));
            // 6102's parent 6100 is not a risk type, so its entry has no riskType.
            assertNull(JSON.parseObject(redis.hget("CLIENT_RISK_ALARM:acct601", "6102")).get("riskType"));
        }
    }

    /**
     * Client 602 already has a row for 6102, so the save inserts nothing and the count stays 1.
     * The hash is rebuilt from that row alone, which drops the planted field 9999.
     */
    @Test
    void riskSaveKeepsExistingRowsAndRewritesTheHash() {
        jdbc.update("INSERT INTO client_risk_alarm (client_info_id, alarm_type) VALUES (602, 6102)");
        try (Jedis redis = redis(13)) {
            redis.hset("CLIENT_RISK_ALARM:acct602", "9999", "stale");
            saveRisk(Map.of("clientInfoId", 602, "status", true));

            assertEquals(1, riskRows(602));
            assertEquals(Set.of("6102"), redis.hkeys("CLIENT_RISK_ALARM:acct602"));
        }
    }

    /**
     * Neither a body without clientInfoId nor one with status false may insert anything. The table
     * was emptied in rows(), so a count of 0 shows that both calls were ignored.
     */
    @Test
    void riskSaveWithoutClientOrWhenDisabledChangesNothing() {
        saveRisk(Map.of("status", true));
        saveRisk(Map.of("clientInfoId", 603, "status", false));

        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM client_risk_alarm", Integer.class));
    }

    /**
     * rows() reduced risk_info to type 61, so /risk/list must return exactly that row with its
     * name and interval.
     */
    @Test
    void riskListShowsEveryRiskType() {
        JSONArray risks = JSON.parseArray(get("/risk/list"));
        assertEquals(1, risks.size());
        assertEquals("疲劳", risks.getJSONObject(0).getString("riskName"));
        assertEquals(30, risks.getJSONObject(0).getIntValue("intervalsTime"));
    }

    /**
     * Each of the ten tables gets one row for 604 and one for 605 after older ones are removed.
     * Cleaning 604 must leave exactly the 605 row in each table, and a failure names the table.
     */
    @Test
    void cleanDeletesOneClientsRowsAndKeys() {
        String[] tables = {"organization", "group_info", "monitor_info", "fence", "fence_config", "access_platform_info",
            "professionals", "alarm_code", "alarm_set", "client_risk_alarm"};
        for (String table : tables) {
            jdbc.update("DELETE FROM " + table + " WHERE client_info_id IN (604, 605)");
            jdbc.update("INSERT INTO " + table + " (client_info_id) VALUES (604), (605)");
        }
        // Both clients get keys in three Redis databases: risk alarms in 13, organization and
        // monitor info in 14, monitor status in 15.
        try (Jedis db13 = redis(13); Jedis db14 = redis(14); Jedis db15 = redis(15)) {
            for (String client : new String[] {"acct604", "acct605"}) {
                db13.hset("CLIENT_RISK_ALARM:" + client, "1", "x");
                db14.set("ORGANIZATION_INFO:" + client + ":1", "x");
                db14.set("MONITOR_INFO:" + client + ":1:1", "x");
                db15.set("MONITOR_STATUS:" + client + ":1", "x");
            }

            // The clean path takes the numeric client id for the tables and the account for the
            // Redis keys. Its answer's data is 清除数据成功.
            assertEquals("清除数据成功", JSON.parseObject(get("/system/clean/604/acct604")).getString("data"));
            for (String table : tables) {
                assertEquals(List.of(605L), jdbc.queryForList(
                        "SELECT client_info_id FROM " + table + " WHERE client_info_id IN (604, 605)", Long.class), table);
            }
            assertFalse(db13.exists("CLIENT_RISK_ALARM:acct604"));
            assertFalse(db14.exists("ORGANIZATION_INFO:acct604:1") || db14.exists("MONITOR_INFO:acct604:1:1"));
            assertFalse(db15.exists("MONITOR_STATUS:acct604:1"));
            // 605's keys all survive, so the clean-up matches 604's account rather than clearing
            // whole key patterns.
            assertTrue(db13.exists("CLIENT_RISK_ALARM:acct605") && db14.exists("ORGANIZATION_INFO:acct605:1")
                    && db14.exists("MONITOR_INFO:acct605:1:1") && db15.exists("MONITOR_STATUS:acct605:1"));
        }
    }
}
