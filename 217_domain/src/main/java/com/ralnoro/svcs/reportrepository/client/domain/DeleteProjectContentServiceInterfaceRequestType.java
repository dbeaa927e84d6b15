package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that a project contained in a repository be deleted
 *
 *
 * <p>Java class for DeleteProjectContentServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteProjectContentServiceInterfaceRequestType", propOrder = {
    "projectPathUrl",
    "projectName"
})
public class DeleteProjectContentServiceInterfaceRequestType
    implements Serializable
{

    // Wire order is projectPathUrl then projectName, fixed by propOrder. Renaming either field
    // means editing propOrder too, or the JAXB context fails to build.
    private final static long serialVersionUID = 1L;
    // Both elements are schema-required. The setters accept null or empty strings, so a partly
    // filled request is still built and marshalled without error.
    @XmlElement(required = true)
    protected String projectPathUrl;
    @XmlElement(required = true)
    protected String projectName;

    /**
     * Gets the value of the projectPathUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProjectPathUrl() {
        return projectPathUrl;
    }

    /**
     * Sets the value of the projectPathUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProjectPathUrl(String value) {
        this.projectPathUrl = value;
    }

    /**
     * Gets the value of the projectName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

}
