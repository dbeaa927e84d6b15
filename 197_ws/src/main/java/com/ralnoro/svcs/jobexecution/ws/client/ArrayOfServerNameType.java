/*
 * JAXB wrapper that holds a repeated ServerName element as a list of strings.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServerNameType", propOrder = {
    "serverName"
})
public class ArrayOfServerNameType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ServerName")
    protected List<String> serverName;

    // Creates an empty ArrayList when the field is null and returns the live list, so items added
    // through the returned reference change this object. After setServerName(null), the next call
    // creates a fresh empty list.
    public List<String> getServerName() {
        if (serverName == null) {
            serverName = new ArrayList<String>();
        }
        return this.serverName;
    }

    public void setServerName(List<String> serverName) {
        this.serverName = serverName;
    }

}
