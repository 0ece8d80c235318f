/*
 * Lombok @Data gives these three fields accessors, equals and toString.
 */
package com.zw.customer.entity.domain;

import lombok.Data;

@Data
public class RiskInfo {

    private Long id;

    private String riskName;

    private Integer intervalsTime;
}
