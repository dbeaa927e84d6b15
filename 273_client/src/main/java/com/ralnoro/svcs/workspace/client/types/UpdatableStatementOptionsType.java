package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * <p>
 * Java class for UpdatableStatementOptionsType complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 * &lt;complexType name="UpdatableStatementOptionsType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/resultsetviewing}StatementOptionsType">
 *       &lt;sequence>
 *         &lt;element name="Concurrency" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatableStatementOptionsType")
public class UpdatableStatementOptionsType extends StatementOptionsType implements Serializable {
    /**
     * Only Concurrency is added here. The inherited StatementOptionsType elements are written
     * first, as the schema extension requires.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Concurrency is optional, so null leaves the element out. BigInteger holds any xs:integer
     * value without overflow.
     */
    @XmlElement(name = "Concurrency")
    protected BigInteger concurrency;

    /**
     * Gets the value of the concurrency property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getConcurrency() {
        return this.concurrency;
    }

    /**
     * Sets the value of the concurrency property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     *            
     */
    public void setConcurrency(BigInteger value) {
        this.concurrency = value;
    }

}
