/*
 * Represents a row as the root element last. It adds no state of its own and carries only what it
 * inherits from RowType.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lastType")
@XmlRootElement(name = "last")
@SuppressWarnings("all")
public class Last extends RowType implements Serializable {
	
	private final static long serialVersionUID = 1l;

	
}
