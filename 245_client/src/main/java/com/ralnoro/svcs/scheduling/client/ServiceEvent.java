package com.ralnoro.svcs.scheduling.client;

import java.io.Serializable;
import java.util.Map;

/**
 * A scheduled service event: the service (bean) to call, its method, and the method's arguments by
 * name.
 */
public class ServiceEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String serviceName;
    private final String serviceMethod;
    private final Map<String, String> attributesMap;

    public ServiceEvent(String serviceName, String serviceMethod, Map<String, String> attributesMap) {
        this.serviceName = serviceName;
        this.serviceMethod = serviceMethod;
        this.attributesMap = attributesMap;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }

    public Map<String, String> getAttributesMap() {
        return attributesMap;
    }
}
