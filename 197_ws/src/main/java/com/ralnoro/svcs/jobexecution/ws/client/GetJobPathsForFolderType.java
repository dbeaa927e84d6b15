/*
 * Request payload for looking up job paths inside one folder. It combines a job name, keywords,
 * the folder and a flag for whether subfolders are included. JAXB binds the four fields in that
 * order as JobName, Keywords, JobFolder and SearchingSubfolders.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobPathsForFolderType", propOrder = {
    "jobName",
    "keywords",
    "jobFolder",
    "searchingSubfolders"
})
public class GetJobPathsForFolderType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobName", required = true)
    protected String jobName;
    // Required in the binding, but stored as given, and unlike the list wrappers nothing here
    // creates an empty instance when it is null.
    @XmlElement(name = "Keywords", required = true)
    protected ArrayOfKeywordType keywords;
    @XmlElement(name = "JobFolder", required = true)
    protected String jobFolder;
    // A primitive boolean, so it is false unless it is set. The defaultValue annotation declares
    // the same false for the XML binding, and the field has no null state.
    @XmlElement(name = "SearchingSubfolders", defaultValue = "false")
    protected boolean searchingSubfolders;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String value) {
        this.jobName = value;
    }

    public ArrayOfKeywordType getKeywords() {
        return keywords;
    }

    public void setKeywords(ArrayOfKeywordType value) {
        this.keywords = value;
    }

    public String getJobFolder() {
        return jobFolder;
    }

    public void setJobFolder(String value) {
        this.jobFolder = value;
    }

    public boolean isSearchingSubfolders() {
        return searchingSubfolders;
    }

    public void setSearchingSubfolders(boolean value) {
        this.searchingSubfolders = value;
    }

}
