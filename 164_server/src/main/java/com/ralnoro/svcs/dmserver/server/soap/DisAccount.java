package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DisAccount complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisAccount", propOrder = {
    "accId",
    "accType",
    "perms"
})
public class DisAccount {

    // accId and accType are required in the mapping; perms is optional and may be empty.
    @XmlElement(required = true)
    protected String accId;
    @XmlElement(required = true)
    protected AccountType accType;
    // Each entry pairs a CmdPermBit with an AccessValue; duplicates for the same bit are not
    // rejected here.
    protected List<CmdPermElement> perms;

    /**
     * Gets the value of the accId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccId() {
        return accId;
    }

    /**
     * Sets the value of the accId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccId(String value) {
        // Stored as given without null or format checks.
        this.accId = value;
    }

    /**
     * Gets the value of the accType property.
     * 
     * @return
     *     possible object is
     *     {@link AccountType }
     *     
     */
    public AccountType getAccType() {
        return accType;
    }

    /**
     * Sets the value of the accType property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountType }
     *     
     */
    public void setAccType(AccountType value) {
        this.accType = value;
    }

    /**
     * Gets the value of the perms property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the perms property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPerms().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CmdPermElement }
     * 
     * 
     */
    public List<CmdPermElement> getPerms() {
        // Created on first access, so the getter never returns null and there is no setter;
        // replace entries by clearing and adding.
        if (perms == null) {
            perms = new ArrayList<CmdPermElement>();
        }
        return this.perms;
    }

}
