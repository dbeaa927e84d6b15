package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for JobQueryOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobQueryOptionsType", propOrder =
{ "keywords", "keywordsORed", "executionType", "executionState" })
public class JobQueryOptionsType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Each entry is written as a separate repeated Keyword element. An empty or null list writes
    // none.
    @XmlElement(name = "Keyword")
    protected List<String> keywords;

    // Primitive, so it defaults to false and is always written, unlike the nullable fields below.
    @XmlElement(name = "KeywordsORed")
    protected boolean keywordsORed;

    // When null, the ExecutionType element is left out of the XML. The same applies to
    // executionState.
    @XmlElement(name = "ExecutionType")
    protected ExecutionType executionType;

    @XmlElement(name = "ExecutionState")
    protected ExecutionStateType executionState;

    public JobQueryOptionsType()
    {
        super();
    }

    /**
     * Gets the value of the keywords property. <br>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. <br>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKeywords().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     */
    public List<String> getKeywords()
    {
        // Created on first access so callers can add keywords without a null check. The returned
        // list is the live field, not a copy.
        if (this.keywords == null)
        {
            this.keywords = new ArrayList<String>();
        }
        return this.keywords;
    }

    /**
     * Gets the value of the keywordsORed property.
     * 
     */
    public boolean isKeywordsORed()
    {
        return this.keywordsORed;
    }

    /**
     * Sets the value of the keywordsORed property.
     * 
     */
    public void setKeywordsORed(boolean value)
    {
        this.keywordsORed = value;
    }

    /**
     * Gets the value of the executionType property.
     * 
     * @return possible object is {@link ExecutionType }
     * 
     */
    public ExecutionType getExecutionType()
    {
        return this.executionType;
    }

    /**
     * Sets the value of the executionType property.
     * 
     * @param value
     *            allowed object is {@link ExecutionType }
     * 
     */
    public void setExecutionType(ExecutionType value)
    {
        this.executionType = value;
    }

    /**
     * Gets the value of the executionState property.
     * 
     * @return possible object is {@link ExecutionStateType }
     * 
     */
    public ExecutionStateType getExecutionState()
    {
        return this.executionState;
    }

    /**
     * Sets the value of the executionState property.
     * 
     * @param value
     *            allowed object is {@link ExecutionStateType }
     * 
     */
    public void setExecutionState(ExecutionStateType value)
    {
        this.executionState = value;
    }

    // Replaces the list by reference. Passing null makes the next getKeywords call start a fresh
    // empty list.
    public void setKeywords(List<String> keywords)
    {
        this.keywords = keywords;
    }
}
