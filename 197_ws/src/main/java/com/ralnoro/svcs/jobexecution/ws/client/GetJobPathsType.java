/*
 * Request payload for looking up job paths by name and keywords, without a folder. JAXB binds
 * JobName before Keywords through the fields.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobPathsType", propOrder = {
    "jobName",
    "keywords"
})
public class GetJobPathsType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "JobName", required = true)
    protected String jobName;
    // Declared required, but the getter returns null until a wrapper is set, because no empty
    // instance is created here.
    @XmlElement(name = "Keywords", required = true)
    protected ArrayOfKeywordType keywords;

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

}
