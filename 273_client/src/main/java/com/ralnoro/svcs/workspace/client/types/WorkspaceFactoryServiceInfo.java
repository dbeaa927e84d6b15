package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for WorkspaceFactoryServiceInfo complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="WorkspaceFactoryServiceInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice}ServiceInfo">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkspaceFactoryServiceInfo")
public class WorkspaceFactoryServiceInfo extends com.ralnoro.svcs.workspace.client.types.ServiceInfo implements Serializable {
    /**
     * No elements are added. The type lets the XML carry the name WorkspaceFactoryServiceInfo with
     * only the inherited ServiceInfo content.
     */
    private static final long serialVersionUID = 1L;
}
