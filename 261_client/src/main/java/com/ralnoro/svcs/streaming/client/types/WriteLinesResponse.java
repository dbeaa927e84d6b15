package com.ralnoro.svcs.streaming.client.types;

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
public class WriteLinesResponse {

}
