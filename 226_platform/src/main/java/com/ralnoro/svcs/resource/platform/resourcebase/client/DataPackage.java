/*
 * Declares DataPackage, a serializable, JAXB-bound ContentObject with no fields of its own; its
 * @XmlSeeAlso list makes File, Directory and FileRef known to any JAXB context built for it.
 */
package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for DataPackage complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataPackage")
@XmlSeeAlso({ File.class, Directory.class, FileRef.class })
public class DataPackage extends ContentObject implements Serializable {

	// Changing this value makes previously serialized DataPackage instances fail to deserialize.
	private static final long serialVersionUID = 1L;

}
