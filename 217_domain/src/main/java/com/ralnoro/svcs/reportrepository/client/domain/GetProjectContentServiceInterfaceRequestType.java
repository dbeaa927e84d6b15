package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetProjectContentServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetProjectContentServiceInterfaceRequestType", propOrder = {
        "projectPathUrl",
        "projectName"
})
public class GetProjectContentServiceInterfaceRequestType implements Serializable {
    // Fixed at 1, so serialized requests stay loadable across builds.
    private static final long serialVersionUID = 1L;

    // propOrder sends projectPathUrl before projectName; its entries must equal these field names,
    // which are also the element names.
    @XmlElement(required = true)
    protected String projectPathUrl;
    // Required only shapes the schema; the setters accept null and the element is then omitted.
    @XmlElement(required = true)
    protected String projectName;

    /**
     * Gets the value of the projectPathUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProjectPathUrl() {
        return projectPathUrl;
    }

    /**
     * Sets the value of the projectPathUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProjectPathUrl(String value) {
        this.projectPathUrl = value;
    }

    /**
     * Gets the value of the projectName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

}
