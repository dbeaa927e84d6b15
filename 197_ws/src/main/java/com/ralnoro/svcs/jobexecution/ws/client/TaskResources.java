/*
 * Carries resource names as a bare list of strings under one anonymous JAXB element; each string
 * is written as its own Resource element.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for anonymous complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "resource")
public class TaskResources implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Resource")
    protected List<String> resource;

    // Gets the value of the resource property.
    public List< String > getResource()
    {
        // Creating the list here lets callers append directly, as in getResource().add(name),
        // without a null check.
        if( resource == null )
        {
            resource = new ArrayList< String >();
        }

        return this.resource;
    }
    
    public void setResource(List<String> resource) {
		this.resource = resource;
	}
}
