package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LogListSegmentType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LogListSegmentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TaskName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="StartLine" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="LineCount" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogListSegmentType", propOrder =
{ "id", "taskName", "startLine", "lineCount" })
public class LogListSegmentType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required Id and TaskName elements. Both start null and must be set before the segment is
    // sent.
    @XmlElement(name = "Id", required = true)
    protected String id;

    @XmlElement(name = "TaskName", required = true)
    protected String taskName;

    // unsignedInt ranges from 0 to 4294967295, beyond the int maximum of 2147483647, so the value
    // is held in a long. @XmlSchemaType keeps the schema type as unsignedInt.
    @XmlElement(name = "StartLine")
    @XmlSchemaType(name = "unsignedInt")
    protected long startLine;

    // Same unsigned range as startLine. It defaults to 0, so an unset count is still sent as 0.
    @XmlElement(name = "LineCount")
    @XmlSchemaType(name = "unsignedInt")
    protected long lineCount;

    public LogListSegmentType()
    {
        super();
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId()
    {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Gets the value of the taskName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTaskName()
    {
        return this.taskName;
    }

    /**
     * Sets the value of the taskName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTaskName(String value)
    {
        this.taskName = value;
    }

    /**
     * Gets the value of the startLine property.
     * 
     */
    public long getStartLine()
    {
        return this.startLine;
    }

    /**
     * Sets the value of the startLine property.
     * 
     */
    public void setStartLine(long value)
    {
        // Accepts any long without a range check. Callers must keep values within 0 to 4294967295
        // to match the schema. The same holds for setLineCount.
        this.startLine = value;
    }

    /**
     * Gets the value of the lineCount property.
     * 
     */
    public long getLineCount()
    {
        return this.lineCount;
    }

    /**
     * Sets the value of the lineCount property.
     * 
     */
    public void setLineCount(long value)
    {
        this.lineCount = value;
    }

}
