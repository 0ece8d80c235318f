/*
 * Client id and name, the pair the lists use to fill clientName on other rows.
 */
package com.zw.customer.entity.domain;

import lombok.Data;

@Data
public class OauthClientDetailsDO {

    private Long id;

    private String clientName;
}
