/*
 * Starts the Spring Boot service, scanning beans in every package under com.zw and registering the
 * MyBatis mappers found in com.zw.customer.dao.
 */
package com.zw.customer;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.zw")
@MapperScan("com.zw.customer.dao")
public class CustomerCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(CustomerCenterApplication.class, args);
    }
}
