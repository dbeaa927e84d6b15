/*
 * Extends HTMLODSWorkspaceEvent with an Anchor string. As a JAXB-bound subclass, its Anchor
 * element is written after the elements inherited from its superclasses, FileName among them.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTMLAnchorODSWorkspaceEvent", propOrder = {"anchor"})
public class HTMLAnchorODSWorkspaceEvent extends HTMLODSWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema; a null value leaves the Anchor element out.
    @XmlElement(name = "Anchor", required = true)
    protected String anchor;

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String value) {
        this.anchor = value;
    }
}
