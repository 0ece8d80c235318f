package com.zw.paas.common.exception.controller;

/**
 * Stand-in for the platform library's controller exception.
 */
public class ControllerException extends Exception {
}
