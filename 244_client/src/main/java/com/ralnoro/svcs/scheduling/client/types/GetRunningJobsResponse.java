package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.RunHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class holding the run history of running jobs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetRunningJobsResponse", propOrder = {
    "runHistory"
})
public class GetRunningJobsResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each RunHistory becomes one element in the model namespace. Field access means this field is
    // read directly.
    @XmlElement(name = "RunHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<RunHistory> runHistory;

    /**
     * Gets the value of the runHistory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRunHistory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link RunHistory }
     * 
     * 
     */
    public List<RunHistory> getRunHistory() {
        // Never returns null, because an empty list is created and kept on first access.
        if (runHistory == null) {
            runHistory = new ArrayList<RunHistory>();
        }
        return this.runHistory;
    }

    // Stores the caller's list itself, so later changes to it show up in this response.
    public void setRunHistory(List<RunHistory> runHistory) {
        this.runHistory = runHistory;
    }

}
