/*
 * Marks the answer to a line read as a ReadLinesResponse root element; it has no fields, so it
 * marshals as an empty element.
 */
package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The lines a read from a text stream gave.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadLinesResponse")
@XmlRootElement(name = "ReadLinesResponse")
public class ReadLinesResponse implements Serializable {

	private static final long serialVersionUID = 1L;

}
