package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * This <code>LogLineItem</code> object contains a log line. It is a sub-type of the LineItem object, containing 
 * the most common components of a line item, such as line number, line type, carriage control, and line. In addition, 
 * it contains values that are only relevant to Log access, such as the Application and Message Type. 
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogLineItem", propOrder = {
    "applicationName",
    "messageType"
})
@XmlSeeAlso( {
    // Registers the subclass so JAXB can bind TaskLogLineItem wherever a LogLineItem is expected.
    TaskLogLineItem.class
})
public class LogLineItem extends LineItem implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    // propOrder names only this class's fields. JAXB writes the LineItem elements first, then
    // ApplicationName and MessageType.
    @XmlElement(name = "ApplicationName", required = true)
    private String applicationName;
    @XmlElement(name = "MessageType", required = true)
    private LogMessageTypeEnum messageType;

    /**
     * Returns the application name string. Application name is a label representing the application that logged the message.
     * 
     * @return the <ApplicationName> name 
     */
    public String getApplicationName() {
        return this.applicationName;
    }

    /**
     * Sets the application name string for this log line item object.
     * 
     * @param value the application name to set
     */
    public void setApplicationName(final String value) {
        // This is a plain label for the application and is not parsed.
        // ApplicationMessage.getApplicationName is the parser for embedded Solution text.
        this.applicationName = value;
    }

    /**
     * Returns the message type value. Message type indicates the type of a message of comments that are found in the log.
     * Message types are usually identified in the log by a prefix of the log line such as, SASLOG: or SASERROR:.
     * Specifies one of the list of valid message types. The following defines the valid message types:
     *     <ul>
     *        <li><code>sasLog</code> Indicates the line is in the SAS log response to statement processing.</li> 
     *        <li><code>sasError</code> Indicates an error message occurred and would have been found in the log response 
     *           to statement processing.</li> 
     *        <li><code>sasWarn</code> Indicates a warning message occurred and would have been found in the log response to 
     *            statement processing.</li> 
     *        <li><code>appMsg</code> Indicates a non-error message issued from a Solution message.</li> 
     *        <li><code>appError</code> Indicates an error message issued from a Solution message.</li> 
     *    </ul>
     * 
     * @return the <b>MessageType</b>
     */
    public LogMessageTypeEnum getMessageType() {
        return this.messageType;
    }

    /**
     * Sets the message type value for this log line item object.
     * 
     * @param value the message type to set
     */
    public void setMessageType(final LogMessageTypeEnum value) {
        this.messageType = value;
    }

    /**
     * Returns a string representation of the log line item.
     * 
     * @return string the content of this LogLineItem object.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(256);
        
        // Output appends to LineItem's form, e.g.
        // "...[lineNumber=3][lineType=Error][carriageControl=Normal][line=x][messageType=sasError][applicationName=App]".
        builder.append(super.toString());
        builder.append("[messageType=");
        // The null check avoids a NullPointerException; an unset type prints as "null".
        builder.append((null == this.messageType) ? null : this.messageType.value());
        builder.append("][applicationName=");
        builder.append(this.applicationName);
        builder.append(']');

        return builder.toString();
    }

}
