package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre xml>
 * &lt;element ref="{}CWMMDB:Schema"/>
 * </pre>
 *
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CWMMDB:Schema" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmmdbSchema"})
@XmlRootElement(name = "CWMMDB:Dimension.schema")
public class CWMMDBDimensionSchema {
    // The CWMMDB:Dimension.schema wrapper nests whole schemas. The dimension's schema attribute
    // holds the same relation as id references to schemas declared elsewhere. The two forms are
    // stored separately and never merged.
    @XmlElement(name = "CWMMDB:Schema")
    protected List<CWMMDBSchema> cwmmdbSchema;

    /**
     * Gets the value of the cwmmdbSchema property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmmdbSchema property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMMDBSchema().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMMDBSchema }
     *
     *
     */
    public List<CWMMDBSchema> getCWMMDBSchema() {
        // The field is null until first requested or filled on unmarshal. The created list is kept
        // and returned each time, so callers' edits are marshalled. An empty list yields no
        // children.
        if (cwmmdbSchema == null) {
            cwmmdbSchema = new ArrayList<>();
        }
        return this.cwmmdbSchema;
    }

}
