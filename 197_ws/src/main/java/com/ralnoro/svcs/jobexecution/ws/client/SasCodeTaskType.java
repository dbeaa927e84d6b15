package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *  The	description	of	an	Sas	Code task definition.
 * 
 * <p>Java class for SasCodeTaskType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SasCodeTaskType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="TaskType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SourceCode" type="ArrayOfLineType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SasCodeTaskType", propOrder = {
    "sourceCode"
})
public class SasCodeTaskType
    extends TaskType
    implements Serializable
{

    // This class extends TaskType, so the base fields are written first and SourceCode follows
    // them, as the xs:extension sequence requires. propOrder lists only this class's own field.
    private static final long serialVersionUID = 1L;
    // The code is held as ArrayOfLineType, a list of lines, not one string. The getter returns the
    // held object itself.
    @XmlElement(name = "SourceCode", required = true)
    protected ArrayOfLineType sourceCode;

    /**
     * Gets the value of the sourceCode property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfLineType }
     *     
     */
    public ArrayOfLineType getSourceCode() {
        return sourceCode;
    }

    /**
     * Sets the value of the sourceCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfLineType }
     *     
     */
    public void setSourceCode(ArrayOfLineType value) {
        this.sourceCode = value;
    }

}
