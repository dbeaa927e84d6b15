package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.util.Strings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * A segment of a log listing is identified by the Task ID of the executing Task request, the starting line number
 * in the log listing, and the number of lines to return.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogListSegment", propOrder = {
    "taskID",
    "startLine",
    "lineCount"
})
public class LogListSegment implements Serializable {

    /**
     * Long serial version unique identifier.
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "TaskID", required = true)
    private String taskID;
    // Primitives read as 0 when the element is absent; a start line of 0 asks for the listing from
    // the header.
    @XmlElement(name = "StartLine")
    private int startLine;
    @XmlElement(name = "LineCount")
    private int lineCount;

    /**
     * Returns the taskID of a previously executed Task that retained a listing.
     * 
     * @return the <TaskID> 
     */
    public String getTaskID() {
        return this.taskID;
    }

    /**
     * Sets the task ID in this log list segment.
     * 
     * @param value the task ID to set
     */
    public void setTaskID(final String value) {
        this.taskID = value;
    }

    /**
     * Returns the log line where the response is to start. Lines start at one(1). The service returns zero (0) for
     * summary type header lines.  
     * 
     * @return the StartLine line number
     */
    public int getStartLine() {
        return this.startLine;
    }

    /**
     * Sets the starting line number for this log list segment. Valid line numbers start at one(1);
     * a value of zero(0) indicates that the listing returned should start from the header 
     * at the top of the log listing.
     * 
     * @param value the StartLine line number to set
     */
    public void setStartLine(final int value) {
        this.startLine = value;
    }

    /**
     * Returns the number of lines to return including the starting line. Must be non-negative.
     * 
     * @return the <LineCount>
     */
    public int getLineCount() {
        return this.lineCount;
    }

    /**
     * Sets the number of lines to return for this log list segment.
     * 
     * @param value the number of lines to set
     */
    public void setLineCount(final int value) {
        this.lineCount = value;
    }
    
    /**
     * Returns a new log list segment.
     * 
     * @return <code>com.ralnoro.svcs.saslog.client.types.LogListSegment</code> returns a new log list segment
     */
    public LogListSegment newLogListSegment() {
        // This is a field-by-field copy. Sharing the task ID string is fine because strings are
        // immutable, and later changes to either segment do not affect the other.
        LogListSegment returnValue = new LogListSegment();
        
        returnValue.setTaskID(this.taskID);
        returnValue.setStartLine(this.startLine);
        returnValue.setLineCount(this.lineCount);
        
        return returnValue;
    }
    
    /**
     * Returns a boolean value indicating whether this instance of 
     * <code>LogListSegment</code> is equal to the other object.
     * 
     * @param otherObject object to compare this <code>LogListSegment</code> against
     * @return <code>true</code> if the other object is equal to this object
     */
    @Override
    public boolean equals(final Object otherObject) {
        
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        // Exact class equality means a subclass instance never equals a plain LogListSegment.
        if (getClass() != otherObject.getClass()) {
            return false;
        }
        
        LogListSegment other = (LogListSegment) otherObject;
        
        // The cheap int fields are checked before the task ID.
        if (this.startLine != other.startLine) {
            return false;
        }
        
        if (this.lineCount != other.lineCount) {
            return false;
        }
        
        // The task ID comparison is delegated to Strings.equal with both flags false.
        return Strings.equal(this.taskID, other.taskID, false, false);
    }

    /**
     * Returns the hash code value for this <code>LogListSegment</code>.
     * 
     * @return int the hash code value for this object
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int hashCode = 1;
        
        // Example: startLine 1, lineCount 10, null taskID gives 31*1+1=32, then 32*31+10=1002,
        // then 1002*31+0=31062.
        hashCode = prime * hashCode + this.startLine;
        hashCode = prime * hashCode + this.lineCount;
        // A null task ID adds 0, matching equals, which accepts null task IDs.
        hashCode = prime * hashCode + ((this.taskID == null) ? 0 : this.taskID.hashCode());

        return hashCode;
    }
    
    /**
     * Returns a string representation of the log list segment.
     * 
     * @return string the content of this LogListSegment object.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(256);

        // The Object form comes first, then fields, e.g.
        // "...[taskID=T1][startLine=1][lineCount=10]".
        stringBuilder.append(super.toString());
        stringBuilder.append("[taskID=");
        stringBuilder.append(this.taskID);
        stringBuilder.append("][startLine=");
        stringBuilder.append(this.startLine);
        stringBuilder.append("][lineCount=");
        stringBuilder.append(this.lineCount);
        stringBuilder.append(']');

        return stringBuilder.toString();
    }
}
