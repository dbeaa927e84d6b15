/*
 * Declares a ServiceInfo subtype with no fields of its own, so its XML holds only the inherited
 * content under the LibrefServiceInfo type name.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibrefServiceInfo")
public class LibrefServiceInfo extends ServiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
