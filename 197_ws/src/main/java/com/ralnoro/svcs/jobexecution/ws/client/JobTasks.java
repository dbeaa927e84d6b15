package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="SasCodeTask" maxOccurs="unbounded"/>
 *         &lt;element ref="StoredProcessTask" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{ "tasks", })
public class JobTasks implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The element name is chosen from each entry's runtime class: SasCodeTaskType becomes
    // SasCodeTask and StoredProcessTaskType becomes StoredProcessTask. Entries are marshalled in
    // list order.
    @XmlElements(
    {
            @XmlElement(name = "SasCodeTask", type = SasCodeTaskType.class),
            @XmlElement(name = "StoredProcessTask", type = StoredProcessTaskType.class) })
    protected List<TaskType> tasks;

    public JobTasks()
    {
        super();
    }

    /**
     * Gets the value of the tasks property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTasks().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SasCodeTaskType } {@link StoredProcessTaskType }
     * 
     * 
     */
    public List<TaskType> getTasks()
    {
        // Created lazily, so a document with no task elements still yields an empty list rather
        // than null. The returned list is the live field.
        if (this.tasks == null)
        {
            this.tasks = new ArrayList<TaskType>();
        }
        return this.tasks;
    }

    // Replaces the list by reference. Null resets it, and the next getTasks call creates a new
    // empty list.
    public void setTasks(List<TaskType> tasks)
    {
        this.tasks = tasks;
    }
}
