package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one main HTML file plus any number of companion files, each an HTMLFile.
 */
public class HTMLEntry
    extends Entry
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * May be null. Unlike companionFiles, it has no lazy default.
     */
    protected HTMLFile mainFile;
    protected List<HTMLFile> companionFiles;

    /**
     * Gets the value of the mainFile property.
     * 
     * @return
     *     possible object is
     *     {@link HTMLFile }
     *     
     */
    public HTMLFile getMainFile() {
        return mainFile;
    }

    /**
     * Sets the value of the mainFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link HTMLFile }
     *     
     */
    public void setMainFile(HTMLFile value) {
        this.mainFile = value;
    }

    /**
     * Gets the value of the companionFiles property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompanionFiles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HTMLFile }
     * 
     * 
     */
    public List<HTMLFile> getCompanionFiles() {
        // The list is created on first read, so callers can add companion files without a null
        // check.
        if (companionFiles == null) {
            companionFiles = new ArrayList<HTMLFile>();
        }
        return this.companionFiles;
    }

    /**
     * Sets the value of the companionFiles property.
     * 
     * @param companionFiles
     *     allowed object is
     *     {@link HTMLFile }
     *     
     */
    public void setCompanionFiles(List<HTMLFile> companionFiles) {
        // Stores the caller's list without copying. Null brings back lazy creation.
        this.companionFiles = companionFiles;
    }

}
