package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
   * Request parameters for deleting the SASLOG and listing for an executed task.
   */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogListingDeleteRequest", propOrder = {
    "taskID",
    "deleteLog",
    "deleteListing"
})
public class LogListingDeleteRequest implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * The task ID should be from a previously executed task.
     */
    @XmlElement(name = "TaskID", required = true)
    private String taskID;
    
    /**
     * True indicates the contents of the Log should be deleted.
     */
    @XmlElement(name = "DeleteLog")
    private boolean deleteLog;
    
    /**
     * True indicates the contents of the Listing should be deleted.
     */
    @XmlElement(name = "DeleteListing")
    private boolean deleteListing;

    /**
     * Returns the taskID of a previously executed Task that retained a listing.
     * 
     * @return the <TaskID> 
     */
    public String getTaskID() {
        // The schema marks TaskID as required, but this class does not check it; the value may be
        // null.
        return this.taskID;
    }

    /**
     * Sets the task ID in this delete request.
     * 
     * @param value the task ID to set
     */
    public void setTaskID(final String value) {
        this.taskID = value;
    }

    /**
     * Returns a value of True or False, which indicates whether the contents of the Log should be deleted. If True,
     * deletes the log also deletes content with the listing and result filesets if they exist.
     * If False, the contents of the Log are not deleted.
     * If unspecified, this field defaults to False. 
     * 
     * @return whether the contents of the Log should be deleted
     */
    public boolean isDeleteLog() {
        // A primitive field, so a request whose XML omits DeleteLog reads as false, the documented
        // default.
        return this.deleteLog;
    }

    /**
     * Sets whether the contents of the Log should be deleted.
     *
     * @param value the log indicator to set
     */
    public void setDeleteLog(final boolean value) {
        this.deleteLog = value;
    }

    /**
     * Returns a value of True or False, which indicates whether the contents of the Listing should be deleted. If True,
     * deletes the Listing also deletes the content with the log and result filesets if they exist.
     * If False, the contents of the Listing are not deleted.
     * If unspecified, this field defaults to False.
     *
     * @return whether the contents of the Listing should be deleted
     */
    public boolean isDeleteListing() {
        // A primitive field, so an absent DeleteListing element reads as false. Both flags false
        // leaves both contents in place.
        return this.deleteListing;
    }

    /**
     * Sets whether to delete the contents of the Listing for a previously executed task.
     *
     * @param value the listing indicator to set
     */
    public void setDeleteListing(final boolean value) {
        this.deleteListing = value;
    }
}
