/*
 * Fills in client names on controller results after each controller method returns. The around
 * advice first lets the controller run. For a PageResult whose data is an ArrayList, it reads
 * getClientInfoId from each element by reflection and collects the distinct ids. It fetches all
 * names with one DAO query and writes each name into the clientName field declared on the
 * element's superclass. A single BaseBean takes the same path with one id, while null and any
 * other result type come back unchanged.
 */
package com.zw.customer.aop;

import com.zw.customer.dao.OauthClientDetailsDao;
import com.zw.customer.entity.domain.OauthClientDetailsDO;
import com.zw.customer.entity.domain.other.BaseBean;
import com.zw.paas.common.web.PageResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Aspect
@Configuration
public class ControllerAop {
    private static final Logger log = LoggerFactory.getLogger(ControllerAop.class);

    private OauthClientDetailsDao clientDetailsDao;

    public ControllerAop(OauthClientDetailsDao clientDetailsDao) {
        this.clientDetailsDao = clientDetailsDao;
    }

    /**
     * Matches every public method, with any arguments, of any class in the controller package or
     * its subpackages.
     */
    @Pointcut("execution(public * com.zw.customer.controller..*.*(..))")
    public void pointcut() {
    }

    @Around("pointcut()")
    public Object handlerControllerMethod(ProceedingJoinPoint pjp) throws Throwable {
        // The controller runs first so the advice can work on what it returned; anything the
        // controller throws propagates from here untouched.
        Object resultObj = pjp.proceed();
        if (Objects.isNull(resultObj)) {
            return null;
        }

        if (resultObj instanceof PageResult) {
            Class<?> paramClass = resultObj.getClass();
            Method getData = paramClass.getMethod("getData");
            Object dataObject = getData.invoke(resultObj);
            // Only ArrayList data is enriched; a page whose data is another List implementation is
            // returned as is.
            if (dataObject instanceof ArrayList) {
                List<Long> clientIdList = this.getClientIdList(dataObject);
                Map<Long, String> clientNameMap = this.getClientNameByClientId(clientIdList);
                setClientName(dataObject, clientNameMap);
            }
        } else if (resultObj instanceof BaseBean) {
            Class<?> paramClass = resultObj.getClass();
            Method getClientId = paramClass.getMethod("getClientInfoId");
            Number clientId = (Number) getClientId.invoke(resultObj);
            // A null id leaves clientName as it was on a single bean, whereas the list path writes
            // "" for elements with a null id.
            if (!Objects.isNull(clientId)) {
                List<Long> clientIdList = new ArrayList<>();
                clientIdList.add(clientId.longValue());
                Map<Long, String> clientNameMap = this.getClientNameByClientId(clientIdList);
                String clientName = clientNameMap.getOrDefault(clientId.longValue(), "");
                // The field is looked up only on the direct superclass, so a clientName declared
                // on the class itself or higher up raises NoSuchFieldException to the caller.
                Field fieldClientName = paramClass.getSuperclass().getDeclaredField("clientName");
                fieldClientName.setAccessible(true);
                fieldClientName.set(resultObj, clientName);
            }

        }

        return resultObj;
    }

    /**
     * Each element needs a public getClientInfoId returning a Number or null; ids 3, 3, null, 5
     * yield the two ids 3 and 5, in HashSet order.
     */
    private List<Long> getClientIdList(Object dataObject) throws Exception {
        List<?> list = (List<?>) dataObject;
        Set<Long> clientIdList = new HashSet<>();
        for (Object object : list) {
            // 解析
            Method getClientId = object.getClass().getMethod("getClientInfoId");
            Number clientId = (Number) getClientId.invoke(object);
            if (clientId != null) {
                clientIdList.add(clientId.longValue());
            }
        }
        return new ArrayList<>(clientIdList);
    }

    private Map<Long, String> getClientNameByClientId(List<Long> clientIdList) {
        if (CollectionUtils.isEmpty(clientIdList)) {
            // An empty map makes every later getOrDefault lookup fall back to "".
            return new HashMap<>(1);
        }
        List<OauthClientDetailsDO> info = clientDetailsDao.getClientInfoById(clientIdList);
        if (CollectionUtils.isEmpty(info)) {
            return new HashMap<>(1);
        }
        // Keys are client ids; two rows with the same id would make Collectors.toMap throw
        // IllegalStateException.
        return info.stream().collect(Collectors.toMap(OauthClientDetailsDO::getId, OauthClientDetailsDO::getClientName));
    }

    /**
     * Every element gets a clientName: with map {5: "A"} and ids 5, 7, null the names written are
     * "A", "", "".
     */
    private void setClientName(Object dataObject, Map<Long, String> clientNameMap) throws Exception {
        List<?> list = (List<?>) dataObject;
        Long clientId = null;
        for (Object object : list) {
            Method getClientId = object.getClass().getMethod("getClientInfoId");
            Number clientIdNumber = (Number) getClientId.invoke(object);
            clientId = clientIdNumber != null ? clientIdNumber.longValue() : null;
            String clientName = clientNameMap.getOrDefault(clientId, "");
            Field fieldClientName = object.getClass().getSuperclass().getDeclaredField("clientName");
            fieldClientName.setAccessible(true);
            fieldClientName.set(object, clientName);
        }
    }

}
