package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetServerVersionResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetServerVersionResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fullVersionStr" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="majorVersionInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minorVersionInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="revisionVersionInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="buildNumberInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="libraryVersion" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="databaseVersion" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="reposInfo" type="RepositoryInfo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="authSvrConn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fullProductVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="majorProductVersion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minorProductVersion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="revisionProductVersion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="startupDateTime" type="DateTime"/>
 *         &lt;element name="currentDateTime" type="DateTime"/>
 *         &lt;element name="minutesFromGmt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerVersionResponseType", propOrder = {"fullVersionStr", "majorVersionInt", "minorVersionInt", "revisionVersionInt", "buildNumberInt", "libraryVersion", "databaseVersion", "reposInfo", "authSvrConn", "fullProductVersion", "majorProductVersion", "minorProductVersion", "revisionProductVersion", "startupDateTime", "currentDateTime", "minutesFromGmt"})
public class GetServerVersionResponseType {

    // Required in the schema, but nothing here stops it being null. It is a separate string and is
    // not built from the int fields below.
    @XmlElement(required = true)
    protected String fullVersionStr;
    // The four version ints are required in the schema. As primitives they read 0 when unset, so a
    // missing part and a real 0 look the same.
    protected int majorVersionInt;
    protected int minorVersionInt;
    protected int revisionVersionInt;
    protected int buildNumberInt;
    // The three lists that follow are optional and repeatable. Each stays null until its getter is
    // called or JAXB fills it.
    protected List<String> libraryVersion;
    protected List<String> databaseVersion;
    protected List<RepositoryInfo> reposInfo;
    // Optional. Null means the element is absent from the response.
    protected String authSvrConn;
    // A second required string, kept separate from fullVersionStr; the two are never compared or
    // derived from each other here.
    @XmlElement(required = true)
    protected String fullProductVersion;
    // The product version parts follow the same rule as the version ints above: they default to 0,
    // and a missing element cannot be told apart from a real 0.
    protected int majorProductVersion;
    protected int minorProductVersion;
    protected int revisionProductVersion;
    // Both timestamps are required in the schema but start null. Code that builds this object by
    // hand must set them, and readers should expect null otherwise.
    @XmlElement(required = true)
    protected DateTime startupDateTime;
    @XmlElement(required = true)
    protected DateTime currentDateTime;
    // Required int that defaults to 0; propOrder puts it last in the sequence.
    protected int minutesFromGmt;

    /**
     * Gets the value of the fullVersionStr property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFullVersionStr() {
        return fullVersionStr;
    }

    /**
     * Sets the value of the fullVersionStr property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFullVersionStr(String value) {
        this.fullVersionStr = value;
    }

    /**
     * Gets the value of the majorVersionInt property.
     *
     */
    public int getMajorVersionInt() {
        return majorVersionInt;
    }

    /**
     * Sets the value of the majorVersionInt property.
     *
     */
    public void setMajorVersionInt(int value) {
        this.majorVersionInt = value;
    }

    /**
     * Gets the value of the minorVersionInt property.
     *
     */
    public int getMinorVersionInt() {
        return minorVersionInt;
    }

    /**
     * Sets the value of the minorVersionInt property.
     *
     */
    public void setMinorVersionInt(int value) {
        this.minorVersionInt = value;
    }

    /**
     * Gets the value of the revisionVersionInt property.
     *
     */
    public int getRevisionVersionInt() {
        return revisionVersionInt;
    }

    /**
     * Sets the value of the revisionVersionInt property.
     *
     */
    public void setRevisionVersionInt(int value) {
        this.revisionVersionInt = value;
    }

    /**
     * Gets the value of the buildNumberInt property.
     *
     */
    public int getBuildNumberInt() {
        return buildNumberInt;
    }

    /**
     * Sets the value of the buildNumberInt property.
     *
     */
    public void setBuildNumberInt(int value) {
        this.buildNumberInt = value;
    }

    /**
     * Gets the value of the libraryVersion property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the libraryVersion property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLibraryVersion().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getLibraryVersion() {
        // Never returns null. Entries keep the order in which they were added or unmarshalled.
        if (libraryVersion == null) {
            libraryVersion = new ArrayList<String>();
        }
        return this.libraryVersion;
    }

    /**
     * Gets the value of the databaseVersion property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the databaseVersion property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatabaseVersion().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getDatabaseVersion() {
        // Uses the same lazy creation as getLibraryVersion(). The empty list is created on the
        // first call and reused afterwards.
        if (databaseVersion == null) {
            databaseVersion = new ArrayList<String>();
        }
        return this.databaseVersion;
    }

    /**
     * Gets the value of the reposInfo property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the reposInfo property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReposInfo().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RepositoryInfo }
     */
    public List<RepositoryInfo> getReposInfo() {
        // Returns the live list of repository entries. Changes appear in the next marshalling of
        // this object.
        if (reposInfo == null) {
            reposInfo = new ArrayList<RepositoryInfo>();
        }
        return this.reposInfo;
    }

    /**
     * Gets the value of the authSvrConn property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthSvrConn() {
        return authSvrConn;
    }

    /**
     * Sets the value of the authSvrConn property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthSvrConn(String value) {
        this.authSvrConn = value;
    }

    /**
     * Gets the value of the fullProductVersion property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFullProductVersion() {
        return fullProductVersion;
    }

    /**
     * Sets the value of the fullProductVersion property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFullProductVersion(String value) {
        this.fullProductVersion = value;
    }

    /**
     * Gets the value of the majorProductVersion property.
     *
     */
    public int getMajorProductVersion() {
        return majorProductVersion;
    }

    /**
     * Sets the value of the majorProductVersion property.
     *
     */
    public void setMajorProductVersion(int value) {
        this.majorProductVersion = value;
    }

    /**
     * Gets the value of the minorProductVersion property.
     *
     */
    public int getMinorProductVersion() {
        return minorProductVersion;
    }

    /**
     * Sets the value of the minorProductVersion property.
     *
     */
    public void setMinorProductVersion(int value) {
        this.minorProductVersion = value;
    }

    /**
     * Gets the value of the revisionProductVersion property.
     *
     */
    public int getRevisionProductVersion() {
        return revisionProductVersion;
    }

    /**
     * Sets the value of the revisionProductVersion property.
     *
     */
    public void setRevisionProductVersion(int value) {
        this.revisionProductVersion = value;
    }

    /**
     * Gets the value of the startupDateTime property.
     *
     * @return possible object is
     * {@link DateTime }
     */
    public DateTime getStartupDateTime() {
        return startupDateTime;
    }

    /**
     * Sets the value of the startupDateTime property.
     *
     * @param value allowed object is
     *              {@link DateTime }
     */
    public void setStartupDateTime(DateTime value) {
        this.startupDateTime = value;
    }

    /**
     * Gets the value of the currentDateTime property.
     *
     * @return possible object is
     * {@link DateTime }
     */
    public DateTime getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * Sets the value of the currentDateTime property.
     *
     * @param value allowed object is
     *              {@link DateTime }
     */
    public void setCurrentDateTime(DateTime value) {
        this.currentDateTime = value;
    }

    /**
     * Gets the value of the minutesFromGmt property.
     *
     */
    public int getMinutesFromGmt() {
        return minutesFromGmt;
    }

    /**
     * Sets the value of the minutesFromGmt property.
     *
     */
    public void setMinutesFromGmt(int value) {
        this.minutesFromGmt = value;
    }

}
