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
 * &lt;element ref="{}CWMMDB:MemberSet"/>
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
 *         &lt;element ref="{}CWMMDB:MemberSet" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmmdbMemberSet"})
@XmlRootElement(name = "CWMMDB:Dimension.memberSet")
public class CWMMDBDimensionMemberSet {
    // The CWMMDB:Dimension.memberSet wrapper nests member sets in full. Unlike the other dimension
    // relations, a dimension has no matching reference attribute for member sets, so this element
    // is their only form.
    @XmlElement(name = "CWMMDB:MemberSet")
    protected List<CWMMDBMemberSet> cwmmdbMemberSet;

    /**
     * Gets the value of the cwmmdbMemberSet property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmmdbMemberSet property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCWMMDBMemberSet().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMMDBMemberSet }
     *
     *
     */
    public List<CWMMDBMemberSet> getCWMMDBMemberSet() {
        // The field is null until the first call or until unmarshalling finds a member set. The
        // same list is returned from then on, so adding to it changes what gets written. An empty
        // list writes no children.
        if (cwmmdbMemberSet == null) {
            cwmmdbMemberSet = new ArrayList<>();
        }
        return this.cwmmdbMemberSet;
    }

}
