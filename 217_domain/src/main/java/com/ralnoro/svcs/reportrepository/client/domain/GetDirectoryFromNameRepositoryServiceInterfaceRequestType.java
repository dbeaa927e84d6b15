package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetDirectoryFromNameRepositoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDirectoryFromNameRepositoryServiceInterfaceRequestType", propOrder = {
        "reposName",
        "dirName"
})
public class GetDirectoryFromNameRepositoryServiceInterfaceRequestType implements Serializable {
    // Fixed at 1, so Java serialization accepts any build of this class; a field renamed later is
    // left null when an older copy is read.
    private static final long serialVersionUID = 1L;

    // With field access the element names come from these field names, which must also match
    // propOrder; a rename changes the XML and stops the JAXB context from building.
    @XmlElement(required = true)
    protected String reposName;
    @XmlElement(required = true)
    protected String dirName;

    /**
     * Gets the value of the reposName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReposName() {
        return reposName;
    }

    /**
     * Sets the value of the reposName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReposName(String value) {
        this.reposName = value;
    }

    /**
     * Gets the value of the dirName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDirName() {
        return dirName;
    }

    /**
     * Sets the value of the dirName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDirName(String value) {
        this.dirName = value;
    }

}
