/*
 * Presents a file object as a JAXB "file" element whose scalar fields are written as attributes,
 * each read from and written to the wrapped File. That File is the same instance handed to the
 * ContentObjectAttrData superclass, so setters change the shared object. getVersion returns a
 * fixed constant, and getLinks builds a self link plus one up link for each entry in the file's
 * directory references.
 */
package com.ralnoro.svcs.web.data.directory;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@XmlRootElement(name = "file")
public class FileData extends ContentObjectAttrData {
	/**
	 * Returned by getVersion for every instance, independent of the wrapped file.
	 */
	private static final String FILE_DATA_VERSION = "1";
	private File file;
	
        /**
         * JAXB needs a no-argument constructor; this wraps a new, empty File.
         */
        public FileData () {
	    this(new File());
	}
	
	public FileData (File file) {
	    super(file);
	    this.file = file;
	}

    /**
     * @return the properties
     */
    public java.util.Properties getProperties() {
        return file.getProperties();
    }

    /**
     * @param properties the properties to set
     */
    public void setProperties(java.util.Properties properties) {
        file.setProperties(properties);
    }

    /**
     * @return the fileExtension
     */
    @XmlAttribute
    public String getFileExtension() {
        return file.getFileExtension();
    }

    /**
     * @param fileExtension the fileExtension to set
     */
    public void setFileExtension(String fileExtension) {
        file.setFileExtension(fileExtension);
    }

    /**
     * @return the fileName
     */
    @XmlAttribute
    public String getFileName() {
        return this.file.getFileName();
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName) {
        this.file.setFileName(fileName);
    }

    /**
     * @return the isRelativeName
     */
    @XmlAttribute
    public boolean isRelativeName() {
        return this.file.isRelativeName();
    }

    /**
     * @param isRelativeName the isRelativeName to set
     */
    public void setRelativeName(boolean isRelativeName) {
        this.file.setRelativeName(isRelativeName);
    }

    /**
     * @return the textRole
     */
    @XmlAttribute
    public String getTextRole() {
        return this.file.getTextRole();
    }

    /**
     * @param textRole the textRole to set
     */
    public void setTextRole(String textRole) {
        this.file.setTextRole(textRole);
    }

    /**
     * @return the textType
     */
    @XmlAttribute
    public String getTextType() {
        return this.file.getTextType();
    }

    /**
     * @param textType the textType to set
     */
    public void setTextType(String textType) {
        this.file.setTextType(textType);
    }

    /**
     * @return the application specific version info
     */
    @XmlAttribute
    public String getVersion() {
        return FILE_DATA_VERSION;
    }
    
    @XmlElement(name = "links")
    public Links getLinks() {
        // Links are rebuilt on every call from the wrapped File at that moment; a null file yields
        // an empty Links.
        List<Link> result = new ArrayList<Link>();
        if (file != null) {
            result.add(new Link("GET", "self", "/content/files/" + ContentRESTUtils.getIdForLink(file.getId())));
            ReferenceList<Directory> directoryRef = file.getDirectories();
            // Up links are added only when the reference list and its target list both exist;
            // otherwise the result holds just the self link.
            if (directoryRef != null && directoryRef.getTargetList() != null) {
                // The target list is cast to ArrayList, so it must be one; a file listed in two
                // directories gives three links: self, then two up links in list order.
                for (Directory nextDirectory : (ArrayList<Directory>)directoryRef.getTargetList()) {
                    Link dLink = new Link("GET", "up",
                            "/content/directories/" + ContentRESTUtils.getIdForLink(nextDirectory.getId()));
                    result.add(dLink);
                }
            }
        }
        return new Links(result);
    }
}
