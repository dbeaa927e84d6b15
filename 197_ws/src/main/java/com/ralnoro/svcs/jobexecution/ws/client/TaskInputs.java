package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TaskInputVariable" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="TaskPromptValues" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taskInputVariable",
    "taskPromptValues"
})
public class TaskInputs
    implements Serializable
{

    // This holds zero or more input variables plus one optional prompt-values string, and both may
    // be absent. The serial id stays 1 for stream compatibility.
    private static final long serialVersionUID = 1L;
    // The element name is singular though the field holds the whole list. With no wrapper, each
    // entry is written as its own repeated TaskInputVariable element, in list order.
    @XmlElement(name = "TaskInputVariable")
    protected List<TaskInputVariable> taskInputVariable;
    // This is optional, and a null value marshals with no TaskPromptValues element.
    @XmlElement(name = "TaskPromptValues")
    protected String taskPromptValues;

    /**
     * Gets the value of the taskInputVariable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaskInputVariable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaskInputVariable }
     * 
     * 
     */
    public List<TaskInputVariable> getTaskInputVariable() {
        // The list is created lazily, so this getter never returns null and a missing property
        // reads as an empty list. The list is live, and adds to it marshal as further elements.
        if (taskInputVariable == null) {
            taskInputVariable = new ArrayList<TaskInputVariable>();
        }
        return this.taskInputVariable;
    }

    /**
     * Gets the value of the taskPromptValues property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPromptValues() {
        return taskPromptValues;
    }

    /**
     * Sets the value of the taskPromptValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPromptValues(String value) {
        this.taskPromptValues = value;
    }

	// This stores the caller's list itself, not a copy, so later changes to that list show up
	// here. Null is allowed, and the next getter call then creates a new empty list.
	public void setTaskInputVariable(List<TaskInputVariable> taskInputVariable) {
		this.taskInputVariable = taskInputVariable;
	}

}
