/*
 * Integration tests shared by four base-data modules: organization, group, professional and access
 * platform. The parameterized tests run the same list and synchronization checks against each
 * module's path, table and Redis key prefix. The setup removes rows of clients 301 and 399 from
 * the four tables. insert() adds a named row and returns its id.
 */
package com.zw.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpStatus;

import redis.clients.jedis.Jedis;

/**
 * Organizations, groups, professionals and access platforms: client 301 is known, 399 is not.
 */
class BaseDataTest extends ServiceTestBase {

    /**
     * Only the test clients' rows are deleted, so other rows may remain in these tables. The t3-
     * names keep searches to this test's rows.
     */
    @BeforeEach
    void clientAndCleanTables() {
        client(301);
        for (String table : new String[] {"organization", "group_info", "professionals", "access_platform_info"}) {
            jdbc.update("DELETE FROM " + table + " WHERE client_info_id IN (301, 399)");
        }
    }

    /**
     * Reads the new row's id as the table's MAX(id), which relies on increasing ids and one insert
     * at a time.
     */
    private long insert(String table, String name, long clientInfoId) {
        jdbc.update("INSERT INTO " + table + " (client_id, client_info_id, name) VALUES (?, ?, ?)",
                "acct" + clientInfoId, clientInfoId, name);
        return jdbc.queryForObject("SELECT MAX(id) FROM " + table, Long.class);
    }

    /**
     * Three rows match t3-alpha, so the count is 3, while limit 2 returns the first two. The first
     * is the 399 row, whose clientName is empty because 399 has no client row; the second is a 301
     * row named 客户301. Code 0 marks success.
     */
    @ParameterizedTest
    @CsvSource({"organization, organization", "group, group_info", "professional, professionals",
            "access_platform, access_platform_info"})
    void listShowsOnePageTheCountAndClientNames(String path, String table) {
        insert(table, "t3-alpha-1", 399);
        insert(table, "t3-alpha-2", 301);
        insert(table, "t3-alpha-3", 301);
        insert(table, "t3-beta", 301);

        JSONObject page = JSON.parseObject(get("/" + path + "/list?page=1&limit=2&searchKey=name&searchValue=t3-alpha"));
        assertEquals(0, page.getIntValue("code"));
        assertEquals(3, page.getIntValue("count"));
        JSONArray data = page.getJSONArray("data");
        assertEquals(2, data.size());
        assertEquals("t3-alpha-1", data.getJSONObject(0).getString("name"));
        assertEquals("", data.getJSONObject(0).getString("clientName"));
        assertEquals("客户301", data.getJSONObject(1).getString("clientName"));
    }

    /**
     * The detail carries clientName joined from client 301. The guest user, who holds no
     * authority, gets 403.
     */
    @Test
    void organizationDetailReturnsTheRowWithItsClientName() {
        long id = insert("organization", "t3-detail", 301);

        JSONObject detail = JSON.parseObject(get("/organization/detail?id=" + id));
        assertEquals(id, detail.getLongValue("id"));
        assertEquals("t3-detail", detail.getString("name"));
        assertEquals("客户301", detail.getString("clientName"));
        assertEquals(HttpStatus.FORBIDDEN, getAsGuest("/organization/detail?id=" + id));
    }

    /**
     * Each module writes every row to Redis 14 as <PREFIX>:<account>:<id> with the row's JSON. The
     * planted key with id 0 must be gone, so old keys of that prefix are removed.
     */
    @ParameterizedTest
    @CsvSource({"organization, organization, ORGANIZATION_INFO", "group, group_info, GROUP_INFO",
            "professional, professionals, PROFESSIONAL_INFO", "access_platform, access_platform_info, ACCESS_PLATFORM_INFO"})
    void synchronizationWritesEveryRowAndDropsStaleKeys(String path, String table, String prefix) {
        long id = insert(table, "t3-sync", 301);
        try (Jedis redis = redis(14)) {
            redis.set(prefix + ":acct301:0", "stale");

            assertEquals("success", JSON.parseObject(get("/" + path + "/synchronization")).getString("data"));
            assertEquals("t3-sync", JSON.parseObject(redis.get(prefix + ":acct301:" + id)).getString("name"));
            assertFalse(redis.exists(prefix + ":acct301:0"));
        }
    }
}
