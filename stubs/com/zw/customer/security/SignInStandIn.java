package com.zw.customer.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Stand-in for the platform's OAuth2 sign-in service: HTTP Basic against the users and authorities under
 * sign-in.users in application.yml, every request signed in, and the controllers' @PreAuthorize in force.
 */
@Data
@Configuration
@ConfigurationProperties("sign-in")
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SignInStandIn {

    private Map<String, Account> users = new HashMap<>();

    @Data
    public static class Account {

        private String password;

        private List<String> authorities = new ArrayList<>();
    }

    @Bean
    public UserDetailsService userDetailsService() {
        return new InMemoryUserDetailsManager(users.entrySet().stream()
                .map(user -> User.withUsername(user.getKey())
                        .password("{noop}" + user.getValue().getPassword())
                        .authorities(user.getValue().getAuthorities().toArray(new String[0]))
                        .build())
                .collect(Collectors.toList()));
    }

    @Bean
    public SecurityFilterChain signInFilterChain(HttpSecurity http) throws Exception {
        return http.authorizeRequests().anyRequest().authenticated()
                .and().httpBasic()
                .and().csrf().disable()
                .build();
    }
}
