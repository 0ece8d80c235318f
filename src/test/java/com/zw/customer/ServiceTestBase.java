package com.zw.customer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.Jedis;

/**
 * Starts the whole service on a random port against its own database, customer_center_test, and the Redis of
 * application.yml.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url="
        + "jdbc:mariadb://localhost:3306/customer_center_test?createDatabaseIfNotExist=true&allowMultiQueries=true")
public abstract class ServiceTestBase {

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    /** GET as the sign-in stand-in's admin user, the answer's body as text. */
    protected String get(String path) {
        return rest.withBasicAuth("admin", "admin").getForObject(path, String.class);
    }

    /** GET as the sign-in stand-in's guest user, who holds no authority: the answer's status. */
    protected HttpStatus getAsGuest(String path) {
        return rest.withBasicAuth("guest", "guest").getForEntity(path, String.class).getStatusCode();
    }

    /** Client id's row in oauth_client_details, with the account acct<id> and the name 客户<id>. */
    protected void client(long id) {
        jdbc.update("DELETE FROM oauth_client_details WHERE id = ?", id);
        jdbc.update("INSERT INTO oauth_client_details (id, client_id, client_name) VALUES (?, ?, ?)", id, "acct" + id,
                "客户" + id);
    }

    protected Jedis redis(int db) {
        Jedis jedis = new Jedis("localhost", 6379);
        jedis.select(db);
        return jedis;
    }
}
