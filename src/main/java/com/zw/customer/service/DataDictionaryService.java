package com.zw.customer.service;

import com.zw.customer.entity.dto.DataDictionaryDTO;

import java.util.List;

/**
 * Both category and code are handed to the DAO as given; an empty result is an empty list.
 */
public interface DataDictionaryService {

    /**
     * 根据类别和编码获取字典列表
     * @param category 类别
     * @param code 编码
     * @return List
     */
    List<DataDictionaryDTO> getDictionary(String category, String code);

}
