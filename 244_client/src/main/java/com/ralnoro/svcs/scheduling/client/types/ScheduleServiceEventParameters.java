/*
 * Carries a service event request made of a serviceName string, a serviceMethod string and an
 * argMap of type MapType, bound in that order. All three elements are marked required and, unlike
 * the model types, use the default namespace. JAXB accesses the fields directly, so the accessors
 * do not affect the XML. Any field left null is still omitted on marshalling.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleServiceEventParameters", propOrder = {
    "serviceName",
    "serviceMethod",
    "argMap"
})
public class ScheduleServiceEventParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ServiceName", required = true)
    protected String serviceName;
    @XmlElement(name = "ServiceMethod", required = true)
    protected String serviceMethod;
    // Unlike RowData's list, the argMap getter creates nothing, so it returns null until setArgMap
    // is called or the element is unmarshalled.
    @XmlElement(name = "ArgMap", required = true)
    protected MapType argMap;

    public String getServiceName() {
        return serviceName;
    }
    public void setServiceName(String value) {
        this.serviceName = value;
    }
    public String getServiceMethod() {
        return serviceMethod;
    }
    public void setServiceMethod(String value) {
        this.serviceMethod = value;
    }
    public MapType getArgMap() {
        return argMap;
    }
    public void setArgMap(MapType value) {
        this.argMap = value;
    }

}
