package com.zw.customer.dao;

import com.zw.customer.entity.dto.DataDictionaryDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description 数据字典查询接口
 **/
public interface DataDictionaryDao {
    /**
     * 通过类别和代码值查询数据字典
     * @param category 类别
     * @param code 代码值
     * @return 某一类别某一数据字典
     */
    List<DataDictionaryDTO> getDictionary(@Param("category") String category, @Param("code") String code);
}
