package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataPackage complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DataPackage">
 *   &lt;complexContent>
 *     &lt;extension base="ContentObject">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 *
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataPackage")
@XmlSeeAlso({
	// XmlSeeAlso lets a JAXB context built from DataPackage also bind the File, Directory and
	// FileRef subclasses.
	File.class,
	Directory.class,
	FileRef.class
})
public class DataPackage extends ContentObject implements Serializable {

	// This class adds no fields. It is the shared base type for the data package subclasses.
	private static final long serialVersionUID = 1L;
}
