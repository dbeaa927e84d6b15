/*
 * Extends the base statement options with a Concurrency value, which JAXB serializes straight from
 * the field as the Concurrency element.
 */
package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatableStatementOptionsType")
public class UpdatableStatementOptionsType
    extends StatementOptionsType
    implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setConcurrency is called, and JAXB leaves out the element for a null field by
	 * default.
	 */
	@XmlElement(name="Concurrency")
	protected BigInteger concurrency;
	
	public BigInteger getConcurrency() {
        return concurrency;
    }
	
	public void setConcurrency(BigInteger value) {
		this.concurrency = value;
    }
}
