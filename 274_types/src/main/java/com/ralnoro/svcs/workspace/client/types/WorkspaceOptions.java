package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * this class includes the information required from a client to access the workspace server
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "logicalName",
    "odsEventsProfile",
    "locale",
    "serverSpecifier"
})
@XmlRootElement(name = "WorkspaceOptions")
public class WorkspaceOptions implements
		Serializable {

	// Changing this value makes instances serialized earlier fail to deserialize.
	private static final long serialVersionUID = 1L;

	// With field access, JAXB binds these fields directly, so the element names set here fix the
	// XML, not the accessor names. The propOrder entries must match these field names and set the
	// element order.
	@XmlElement(name = "LogicalName")
    protected String logicalName;
    @XmlElement(name = "ODSEventsProfile")
    protected ODSEventsProfile odsEventsProfile;
    @XmlElement(name = "Locale")
    protected String locale;
    @XmlElement(name = "ServerSpecifier")
	protected ServerSpecifier serverSpecifier;

	// ServerSpecifier is always written last in the XML, after Locale, whatever order the
	// accessors appear in.
	public ServerSpecifier getServerSpecifier() {
		return serverSpecifier;
	}

	public void setServerSpecifier(ServerSpecifier serverSpecifier) {
		this.serverSpecifier = serverSpecifier;
	}

	/**
     * Gets the value of the logicalName property.
     */
    public String getLogicalName() {
        return logicalName;
    }

    /**
     * Sets the value of the logicalName property.
     */
    public void setLogicalName(String value) {
        this.logicalName = value;
    }

    /**
     * Gets the value of the odsEventsProfile property.
     */
    public ODSEventsProfile getODSEventsProfile() {
        return odsEventsProfile;
    }

    /**
     * Sets the value of the odsEventsProfile property.
     */
    public void setODSEventsProfile(ODSEventsProfile value) {
        this.odsEventsProfile = value;
    }

    /**
     * Gets the value of the locale property.
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

}
