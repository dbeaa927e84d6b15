/*
 * Stand-in for the platform's scheduling model: a job renderer of a scheduling server (what runs a kind of job).
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class JobRendererInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String nameDataBinding;

    public String getNameDataBinding()
    {
        return nameDataBinding;
    }

    public void setNameDataBinding(String nameDataBinding)
    {
        this.nameDataBinding = nameDataBinding;
    }
}
