/*
 * Names the workflows tied to creating, editing and deleting a type, each serialized as an XML
 * attribute.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="workflowIDs")
public class TypeWorkflowIDs
{
    @XmlAttribute public String create;
    @XmlAttribute public String edit;
    @XmlAttribute public String delete;
}
