/*
 * Defines the common shape of a task: description, keywords, control settings and program, plus a
 * required name held as an XML attribute. The class is abstract, so actual instances are
 * subclasses; XmlSeeAlso makes JAXB bind the two listed ones whenever it binds this type, as in
 * UpdateTaskType. Elements are written in propOrder sequence, and every accessor only reads or
 * stores its field.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

// Java class for TaskType complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskType", propOrder = {"description", "keywords", "taskControl", "taskProgram"})
@XmlSeeAlso({SasCodeTaskType.class, StoredProcessTaskType.class})
public abstract class TaskType implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "Keywords")
    protected ArrayOfKeywordType keywords;
    @XmlElement(name = "TaskControl", required = true)
    protected TaskControl taskControl;
    @XmlElement(name = "TaskProgram")
    protected TaskProgram taskProgram;
    // No attribute name is given, so JAXB takes it from the field and writes it as name.
    @XmlAttribute(required = true)
    protected String name;

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String value)
    {
        this.description = value;
    }

    public ArrayOfKeywordType getKeywords()
    {
        return this.keywords;
    }

    public void setKeywords(ArrayOfKeywordType value)
    {
        this.keywords = value;
    }

    public TaskControl getTaskControl()
    {
        return this.taskControl;
    }

    public void setTaskControl(TaskControl value)
    {
        this.taskControl = value;
    }

    public TaskProgram getTaskProgram()
    {
        return this.taskProgram;
    }

    public void setTaskProgram(TaskProgram value)
    {
        this.taskProgram = value;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }
}
