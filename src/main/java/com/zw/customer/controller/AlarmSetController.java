/*
 * Exposes GET /customer/alarm/list, which returns the alarm set service's getAlarmSetInfo list
 * with no paging and no authority check.
 */
package com.zw.customer.controller;

import com.zw.customer.service.impl.AlarmSetServiceImpl;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/customer/alarm")
public class AlarmSetController {

    private AlarmSetServiceImpl alarmSetService;

    public AlarmSetController(AlarmSetServiceImpl alarmSetService) {
        this.alarmSetService = alarmSetService;
    }

    @GetMapping("/list")
    public List<?> getAlarmSetInfo() {
        return alarmSetService.getAlarmSetInfo();
    }
}
