package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for WorkspaceServiceInfo complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="WorkspaceServiceInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice}ServiceInfo">
 *       &lt;sequence>
 *         &lt;element name="WorkspaceName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkspaceServiceInfo", propOrder = { "workspaceName", })
public class WorkspaceServiceInfo extends com.ralnoro.svcs.workspace.client.types.ServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    // WorkspaceName follows the inherited ServiceInfo elements. It is declared required, yet the
    // setter accepts null or an empty string.
    @XmlElement(name = "WorkspaceName", required = true)
    protected String workspaceName;

    /**
     * Gets the value of the workspaceName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWorkspaceName() {
        return this.workspaceName;
    }

    /**
     * Sets the value of the workspaceName property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setWorkspaceName(String value) {
        this.workspaceName = value;
    }

}
