/*
 * Passes a category and code straight to the dictionary DAO and returns its list unchanged.
 */
package com.zw.customer.service.impl;

import com.zw.customer.dao.DataDictionaryDao;
import com.zw.customer.entity.dto.DataDictionaryDTO;
import com.zw.customer.service.DataDictionaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataDictionaryServiceImpl implements DataDictionaryService {

    /**
     * Set by Spring field injection; an instance created with new outside the container has it
     * null.
     */
    @Autowired
    private DataDictionaryDao dictionaryDao;

    @Override
    public List<DataDictionaryDTO> getDictionary(String category, String code) {
        return dictionaryDao.getDictionary(category, code);
    }

}
