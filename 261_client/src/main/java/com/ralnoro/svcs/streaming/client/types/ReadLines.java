package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of a read of lines from a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadLines")
@XmlRootElement(name = "ReadLines")
public class ReadLines implements Serializable {

	private static final long serialVersionUID = 1L;

}
