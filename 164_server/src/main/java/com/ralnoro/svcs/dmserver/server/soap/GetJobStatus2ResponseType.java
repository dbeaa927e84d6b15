package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetJobStatus2ResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobStatus2ResponseType", propOrder = {
    "status"
})
public class GetJobStatus2ResponseType {

    // Despite the name, status here is a list of JobStatus2Definition entries, written as repeated
    // elements in list order.
    protected List<JobStatus2Definition> status;

    /**
     * Gets the value of the status property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the status property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobStatus2Definition }
     * 
     * 
     */
    public List<JobStatus2Definition> getStatus() {
        // Created on first access; the stored list is returned, so additions change the marshalled
        // output.
        if (status == null) {
            status = new ArrayList<JobStatus2Definition>();
        }
        return this.status;
    }

}
