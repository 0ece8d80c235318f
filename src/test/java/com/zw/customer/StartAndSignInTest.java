/*
 * Checks that the dictionary cache is filled on load and also reads the table on a miss. Also
 * checks that requests get 401 without credentials and 403 without authority.
 */
package com.zw.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zw.customer.cache.DataDictionaryCache;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

class StartAndSignInTest extends ServiceTestBase {

    @Autowired
    private DataDictionaryCache dictionaryCache;

    /**
     * initCache loads code 1, and code 2 is inserted afterwards, so finding 2 shows that a miss
     * reads the table. Code 3 exists nowhere and gives an empty name. Codes may be passed as an
     * int or a string.
     */
    @Test
    void dictionaryIsLoadedAtStartAndLookedUpOnAMiss() {
        jdbc.update("DELETE FROM data_dictionary WHERE category = 'TEST_KIND'");
        jdbc.update("INSERT INTO data_dictionary (category, code, name) VALUES ('TEST_KIND', '1', '在线')");
        dictionaryCache.initCache();
        jdbc.update("INSERT INTO data_dictionary (category, code, name) VALUES ('TEST_KIND', '2', '离线')");

        assertEquals("在线", dictionaryCache.getDictionaryNameByCategoryAndCode("TEST_KIND", 1));
        assertEquals("离线", dictionaryCache.getDictionaryNameByCategoryAndCode("TEST_KIND", "2"));
        assertEquals("", dictionaryCache.getDictionaryNameByCategoryAndCode("TEST_KIND", 3));
    }

    /**
     * rest without withBasicAuth sends no credentials, so the request is refused with 401. The
     * guest user is signed in but holds no authority, so it gets 403.
     */
    @Test
    void noSignInIs401AndNoAuthorityIs403() {
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/organization/list", String.class).getStatusCode());
        assertEquals(HttpStatus.FORBIDDEN, getAsGuest("/organization/list?page=1&limit=10"));
    }
}
