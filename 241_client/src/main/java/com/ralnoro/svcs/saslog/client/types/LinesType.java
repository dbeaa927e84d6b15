package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of log lines included in the log.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinesType", propOrder = {
    "logLine"
})
public class LinesType implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "LogLine")
    private List<String> logLine;

    /**
     * Returns a <code>List&lt;String></code> of log lines.
     * 
     * @return <code>List&lt;String></code>
     */
    public List<String> getLogLine() {
        // The list is created on first access, so the getter never returns null.
        if (logLine == null) {
            logLine = new ArrayList<String>();
        }
        return this.logLine;
    }

    /**
     * Sets the list log lines in this log line list object.
     * 
     * @param logLine the list of log lines to set
     */
    public void setLogLine(final List<String> logLine) {
        // The list is stored as given, and a null list makes the next getLogLine() start an empty
        // one.
        this.logLine = logLine;
    }
 
}
