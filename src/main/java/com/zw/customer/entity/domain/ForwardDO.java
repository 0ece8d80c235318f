/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.zw.customer.entity.domain;

public class ForwardDO {
}
