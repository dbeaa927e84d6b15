package com.ralnoro.svcs.streaming.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to a write of lines to a text stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteLinesResponse")
@XmlRootElement(name = "WriteLinesResponse")
public class WriteLinesResponse implements Serializable {

	private static final long serialVersionUID = 1L;

}
