package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * 
 * <pre>
 *   &lt;element name="WorkspaceOptions">
 *     &lt;complexType>
 *       &lt;complexContent>
 *         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *           &lt;sequence>
 *             &lt;element name="LogicalName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;element name="ODSEventsProfile" type="{http://www.ralnoro.com/xml/sas/workspace}ODSEventsProfile"/>
 *             &lt;element name="Locale" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;element name="ServerSpecifier" type="{http://www.ralnoro.com/xml/sas/workspace}ServerSpecifier"/>
 *           &lt;/sequence>
 *         &lt;/restriction>
 *       &lt;/complexContent>
 *     &lt;/complexType>
 *   &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "logicalName", "odsEventsProfile", "locale", "serverSpecifier", })
@XmlRootElement(name = "WorkspaceOptions")
public class WorkspaceOptions implements Serializable {
    // propOrder writes LogicalName, ODSEventsProfile, Locale and ServerSpecifier in schema order,
    // whatever the order of fields or accessors in this class.
    private static final long serialVersionUID = 1L;
    // The schema lists all four elements as required, but none of these annotations sets required
    // = true. Null fields are simply left out.
    @XmlElement(name = "LogicalName")
    protected String logicalName;
    @XmlElement(name = "ODSEventsProfile")
    protected ODSEventsProfile odsEventsProfile;

    @XmlElement(name = "Locale")
    protected String locale;
    
    // ServerSpecifier comes last in the XML even though its accessors come first here.
    @XmlElement(name = "ServerSpecifier")
    protected ServerSpecifier serverSpecifier;

    /**
     * Gets the value of the serverSpecifier property.
     * 
     * @return possible object is {@link ServerSpecifier }
     * 
     */
    public ServerSpecifier getServerSpecifier() {
        return this.serverSpecifier;
    }

    /**
     * Sets the value of the serverSpecifier property.
     * 
     * @param value
     *            allowed object is {@link ServerSpecifier }
     *            
     */
    public void setServerSpecifier(ServerSpecifier value) {
        this.serverSpecifier = value;
    }


    // Returns null when the name was never set or was absent from the input.
    public String getLogicalName() {
        return this.logicalName;
    }

    /**
     * Sets the value of the logicalName property.
     * 
     * @param value
     *            allowed object is {@link String }
     *            
     */
    public void setLogicalName(String value) {
        this.logicalName = value;
    }
    /**
     * Gets the value of the odsEventsProfile property.
     * 
     * @return possible object is {@link ODSEventsProfile }
     * 
     */
    public ODSEventsProfile getODSEventsProfile() {
        return this.odsEventsProfile;
    }

    /**
     * Sets the value of the odsEventsProfile property.
     * 
     * @param value
     *            allowed object is {@link ODSEventsProfile }
     *            
     */
    public void setODSEventsProfile(ODSEventsProfile value) {
        this.odsEventsProfile = value;
    }

	// Under field access JAXB reads the locale field directly, not these accessors.
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}


}
