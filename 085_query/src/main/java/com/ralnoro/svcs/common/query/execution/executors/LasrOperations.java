package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.model.LasrClientCommunicationDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.util.DynamicObject;
import com.ralnoro.svcs.common.query.util.DynamicObjectFactory;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Creates the objects of the in-memory analytic (LASR) server's client library. The library is
 * loaded by class name at run time, so its objects are used through {@link DynamicObject}.
 */
public final class LasrOperations {

    private static Logger logger = Logger.getLogger(LasrOperations.class);

    private LasrOperations() {
    }

    /**
     * Creates a client for the grid host and port of the communication dto, gives it the dto's
     * settings as attributes (also put into the given map) and connects it.
     *
     * @return the connected client
     */
    public static Object newLASRClient(LasrClientCommunicationDto communicationDto, Map<String, Object> attributes)
            throws ServiceException {
        Object client = newInstance(LasrConstants.LASR_CLIENT_CLASS, new Class<?>[] { String.class, int.class },
                communicationDto.getGridHost(), communicationDto.getGridPort());
        putIfSet(attributes, "userId", communicationDto.getUserId());
        putIfSet(attributes, "password", communicationDto.getPassword());
        putIfSet(attributes, "lasrFileName", communicationDto.getLasrFileName());
        putIfSet(attributes, "tkPath", communicationDto.getTkPath());
        putIfSet(attributes, "signerRegistryURL", communicationDto.getSignerRegistryURL());
        if (communicationDto.getSocketTimeout() > 0) {
            attributes.put("socketTimeout", communicationDto.getSocketTimeout());
        }
        if (communicationDto.getSocketRetries() > 0) {
            attributes.put("socketRetries", communicationDto.getSocketRetries());
        }
        DynamicObject dobj = DynamicObjectFactory.wrap(client);
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            dobj.invoke("setAttribute", new Object[] { attribute.getKey(), attribute.getValue() });
        }
        dobj.invoke("connect", new Object[0]);
        logger.debug("Connected LASR client to " + communicationDto.getGridHost() + ":" + communicationDto.getGridPort());
        return client;
    }

    /**
     * Creates the options of one client action, for the given table (null for all tables); the
     * action is noted in the log under its tag.
     */
    public static Object newLasrActionOptions(StringBuffer log, String tableName, String tag) throws ServiceException {
        Object actionOptions = newInstance(LasrConstants.LASR_ACTION_OPTIONS_CLASS, new Class<?>[0]);
        if (tableName != null) {
            DynamicObjectFactory.wrap(actionOptions).invoke("setTable", new Object[] { tableName });
        }
        if (log != null) {
            log.append("Action options").append(tag == null ? "" : " (" + tag + ")").append(": table=").append(tableName)
                    .append(SASCcLtLineUtils.getNewLine());
        }
        return actionOptions;
    }

    private static void putIfSet(Map<String, Object> attributes, String name, String value) {
        if (value != null && !value.isEmpty()) {
            attributes.put(name, value);
        }
    }

    private static Object newInstance(String className, Class<?>[] parameterTypes, Object... args) throws ServiceException {
        try {
            return Class.forName(className).getConstructor(parameterTypes).newInstance(args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new ServiceException(e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new ServiceException("The LASR client library is not available: " + className, e);
        }
    }
}
