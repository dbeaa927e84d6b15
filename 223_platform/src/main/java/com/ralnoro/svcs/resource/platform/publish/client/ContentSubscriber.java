package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds filter lists and delivery details to Subscriber. Each filter list is created on first read,
 * so its getter never returns null.
 */
public class ContentSubscriber
    extends Subscriber
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * All six filter lists stay null until their getter runs or a setter assigns them. Read them
     * through the getters, not the fields.
     */
    protected List<String> entryExclusionFilters;
    protected List<String> entryInclusionFilters;
    protected List<String> fileMimeTypeExclusionFilters;
    protected List<String> fileMimeTypeInclusionFilters;
    protected List<String> nameValueExclusionFilters;
    protected List<String> nameValueInclusionFilters;
    protected String archiveReceiveBy;
    /**
     * Kept apart from the davurlType on Channel. Nothing here copies one into the other.
     */
    protected String davurlType;
    protected String emailFormat;
    /**
     * Stored as given, with no format check on set.
     */
    protected String emailAddress;

    /**
     * Gets the value of the entryExclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntryExclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEntryExclusionFilters() {
        // The first call stores a new empty ArrayList. Later calls return that same list, so
        // additions made through it are kept.
        if (entryExclusionFilters == null) {
            entryExclusionFilters = new ArrayList<String>();
        }
        return this.entryExclusionFilters;
    }

    /**
     * Gets the value of the entryInclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntryInclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEntryInclusionFilters() {
        // Same lazy creation as getEntryExclusionFilters: the first read installs the list that
        // later reads return.
        if (entryInclusionFilters == null) {
            entryInclusionFilters = new ArrayList<String>();
        }
        return this.entryInclusionFilters;
    }

    /**
     * Gets the value of the fileMimeTypeExclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFileMimeTypeExclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFileMimeTypeExclusionFilters() {
        // Created on first read, so a caller can add a MIME type filter without a null check.
        if (fileMimeTypeExclusionFilters == null) {
            fileMimeTypeExclusionFilters = new ArrayList<String>();
        }
        return this.fileMimeTypeExclusionFilters;
    }

    /**
     * Gets the value of the fileMimeTypeInclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFileMimeTypeInclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFileMimeTypeInclusionFilters() {
        if (fileMimeTypeInclusionFilters == null) {
            fileMimeTypeInclusionFilters = new ArrayList<String>();
        }
        return this.fileMimeTypeInclusionFilters;
    }

    /**
     * Gets the value of the nameValueExclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNameValueExclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNameValueExclusionFilters() {
        // Created on first read, like the other filter lists.
        if (nameValueExclusionFilters == null) {
            nameValueExclusionFilters = new ArrayList<String>();
        }
        return this.nameValueExclusionFilters;
    }

    /**
     * Gets the value of the nameValueInclusionFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNameValueInclusionFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNameValueInclusionFilters() {
        if (nameValueInclusionFilters == null) {
            nameValueInclusionFilters = new ArrayList<String>();
        }
        return this.nameValueInclusionFilters;
    }

    /**
     * Gets the value of the archiveReceiveBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArchiveReceiveBy() {
        return archiveReceiveBy;
    }

    /**
     * Sets the value of the archiveReceiveBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArchiveReceiveBy(String value) {
        this.archiveReceiveBy = value;
    }

    /**
     * Gets the value of the davurlType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDAVURLType() {
        return davurlType;
    }

    /**
     * Sets the value of the davurlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDAVURLType(String value) {
        this.davurlType = value;
    }

    /**
     * Gets the value of the emailFormat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailFormat() {
        return emailFormat;
    }

    /**
     * Sets the value of the emailFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailFormat(String value) {
        this.emailFormat = value;
    }

    /**
     * Gets the value of the emailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Sets the value of the emailAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    /**
     * Sets the value of the entryExclusionFilters property.
     * 
     * @param entryExclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntryExclusionFilters(List<String> entryExclusionFilters) {
        // Stores the given list itself, not a copy. Null is allowed: the next getter call replaces
        // it with a new empty list, so null and empty read the same.
        this.entryExclusionFilters = entryExclusionFilters;
    }

    /**
     * Sets the value of the entryInclusionFilters property.
     * 
     * @param entryInclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntryInclusionFilters(List<String> entryInclusionFilters) {
        // Same rule as setEntryExclusionFilters: there is no copy, and null falls back to lazy
        // creation.
        this.entryInclusionFilters = entryInclusionFilters;
    }

    /**
     * Sets the value of the fileMimeTypeExclusionFilters property.
     * 
     * @param fileMimeTypeExclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileMimeTypeExclusionFilters(List<String> fileMimeTypeExclusionFilters) {
        // There is no copy here, so the caller's later changes to the list show up in this
        // subscriber.
        this.fileMimeTypeExclusionFilters = fileMimeTypeExclusionFilters;
    }

    /**
     * Sets the value of the fileMimeTypeInclusionFilters property.
     * 
     * @param fileMimeTypeInclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileMimeTypeInclusionFilters(List<String> fileMimeTypeInclusionFilters) {
        this.fileMimeTypeInclusionFilters = fileMimeTypeInclusionFilters;
    }

    /**
     * Sets the value of the nameValueExclusionFilters property.
     * 
     * @param nameValueExclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameValueExclusionFilters(List<String> nameValueExclusionFilters) {
        // Stores the caller's list. Null is allowed and reads back as an empty list.
        this.nameValueExclusionFilters = nameValueExclusionFilters;
    }

    /**
     * Sets the value of the nameValueInclusionFilters property.
     * 
     * @param nameValueInclusionFilters
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameValueInclusionFilters(List<String> nameValueInclusionFilters) {
        this.nameValueInclusionFilters = nameValueInclusionFilters;
    }

}
