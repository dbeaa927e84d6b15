/*
 * Request wrapper holding the one BatchServerInfo to be checked, bound as the BatchServer element
 * in the scheduling model namespace rather than the default one. required=true marks the element
 * mandatory in a generated schema. Default unmarshalling does not enforce it, so a missing element
 * just leaves the field null.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.BatchServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsValidBatchServerParameters", propOrder = {
    "batchServer"
})
public class IsValidBatchServerParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "BatchServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected BatchServerInfo batchServer;

    public BatchServerInfo getBatchServer() {
        return batchServer;
    }

    public void setBatchServer(BatchServerInfo value) {
        this.batchServer = value;
    }

}
