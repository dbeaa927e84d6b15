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
 * &lt;element ref="{}CWMMDB:Dimension"/>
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
 *         &lt;element ref="{}CWMMDB:Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmmdbDimension"})
@XmlRootElement(name = "CWMMDB:Dimension.component")
public class CWMMDBDimensionComponent {
    // The CWMMDB:Dimension.component wrapper nests whole dimensions, each bound as its own
    // CWMMDBDimension, so a dimension tree can run as deep as the document does. These are
    // contained objects; the dimension's component attribute instead lists ids of dimensions
    // declared elsewhere.
    @XmlElement(name = "CWMMDB:Dimension")
    protected List<CWMMDBDimension> cwmmdbDimension;

    /**
     * Gets the value of the cwmmdbDimension property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmmdbDimension property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMMDBDimension().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMMDBDimension }
     *
     *
     */
    public List<CWMMDBDimension> getCWMMDBDimension() {
        // The field stays null until the first call or until unmarshalling meets a nested
        // dimension. The created list is kept, so entries added to it are what gets marshalled,
        // and an empty list writes no children.
        if (cwmmdbDimension == null) {
            cwmmdbDimension = new ArrayList<>();
        }
        return this.cwmmdbDimension;
    }

}
