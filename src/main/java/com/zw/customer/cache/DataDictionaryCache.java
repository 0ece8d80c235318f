/*
 * Resolves data-dictionary names by category and code through a Caffeine loading cache keyed
 * "category:code". initCache runs after injection: it builds the cache (at most 1000 entries, each
 * dropped 30 minutes after its last access) and preloads every entry that getDictionary(null,
 * null) returns. A key not in the cache is loaded on demand through createDataDictionaryDto. The
 * cache field is static and assigned only in initCache, so that method must have run before any
 * lookup, and all instances share one cache.
 */
package com.zw.customer.cache;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.zw.customer.entity.domain.enumerate.DictionaryTypeEnum;
import com.zw.customer.entity.dto.DataDictionaryDTO;
import com.zw.customer.service.DataDictionaryService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataDictionaryCache {

    private Logger log = LoggerFactory.getLogger(DataDictionaryCache.class);
    private static LoadingCache<String, DataDictionaryDTO> CATEGORY_CODE;

    @Autowired
    private DataDictionaryService dataDictionaryService;

    /**
     * The key "alarm:3" becomes getDictionary("alarm", "3") and yields the first match; a key
     * without ':' throws ArrayIndexOutOfBoundsException.
     */
    private DataDictionaryDTO createDataDictionaryDto(String key) {
        String[] strings = key.split(":");
        List<DataDictionaryDTO> list = dataDictionaryService.getDictionary(strings[0], strings[1]);
        if (list.isEmpty()) {
            // When the loader returns null, Caffeine caches nothing and get returns null, so the
            // same miss queries the service again on the next lookup.
            return null;
        } else {
            return list.get(0);
        }
    }

    @PostConstruct
    public synchronized void initCache() {
        // Assigning a newly built cache discards any earlier one, together with its contents.
        CATEGORY_CODE = Caffeine.newBuilder()
                .maximumSize(1000)
                .expireAfterAccess(30, TimeUnit.MINUTES)
                .recordStats()
                .build(key -> createDataDictionaryDto(key));
        // 从数据字典中读取基础数据放入缓存中
        dataDictionaryService.getDictionary(null, null).stream()
                .forEach(detail -> CATEGORY_CODE.put(detail.getCategory() + ":" + detail.getCode(), detail));
    }

    /**
     * 获取数据字典中类别和编码对应的名称
     */
    public String getDictionaryNameByCategoryAndCode(String category, String code) {
        // A null code turns into the text "null" in the key; an entry that cannot be found gives
        // "".
        DataDictionaryDTO dto = CATEGORY_CODE.get(category + ":" + code);
        return dto == null ? "" : dto.getName();
    }

    /**
     * Because the Integer is concatenated, code 3 and code "3" share the same cache key.
     */
    public String getDictionaryNameByCategoryAndCode(String category, Integer code) {
        DataDictionaryDTO dto = CATEGORY_CODE.get(category + ":" + code);
        return dto == null ? "" : dto.getName();
    }

    public String getDictionaryNameByCategoryAndCode(DictionaryTypeEnum category, Integer code) {
        // The enum's getName() supplies the category part of the key.
        DataDictionaryDTO dto = CATEGORY_CODE.get(category.getName() + ":" + code);
        return dto == null ? "" : dto.getName();
    }

    public String getDictionaryNameByCategoryAndCode(DictionaryTypeEnum category, String code) {
        DataDictionaryDTO dto = CATEGORY_CODE.get(category.getName() + ":" + code);
        return dto == null ? "" : dto.getName();
    }
}
