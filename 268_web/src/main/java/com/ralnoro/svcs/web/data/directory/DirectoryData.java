/*
 * Presents a directory object as a JAXB "directory" element, reading and writing through the
 * wrapped Directory, which is the same instance passed to the ContentObjectAttrData superclass.
 * Setters therefore change that shared Directory rather than a copy held here. getVersion reports
 * a fixed constant, and getLinks turns the directory's id, its parent reference and its server
 * references into navigation links.
 */
package com.ralnoro.svcs.web.data.directory;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@XmlRootElement(name = "directory")
public class DirectoryData extends ContentObjectAttrData {
	/**
	 * Returned by getVersion for every instance, independent of the wrapped directory.
	 */
	private static final String DIRECTORY_DATA_VERSION = "1";
	
	private Directory directory;
	
        /**
         * JAXB needs a no-argument constructor; this one wraps a new, empty Directory.
         */
        public DirectoryData() {
	    this(new Directory());
	}
	
	public DirectoryData(Directory directory) {
	    super(directory);
	    this.directory = directory;
	}

    /**
     * @return the properties
     */
    public java.util.Properties getProperties() {
        return directory.getProperties();
    }

    /**
     * @param properties the properties to set
     */
    public void setProperties(java.util.Properties properties) {
        directory.setProperties(properties);
    }

    /**
     * @return the directoryPath
     */
    public String getDirectoryPath() {
        return directory.getDirectoryPath();
    }

    /**
     * @param directoryPath the directoryPath to set
     */
    public void setDirectoryPath(String directoryPath) {
        directory.setDirectoryPath(directoryPath);
    }

    /**
     * @return if the directory path is relative
     */
    @XmlAttribute
    public boolean isRelative() {
        return directory.isRelative();
    }

    /**
     * @param isRelative if the directory path is relative
     */
    public void setRelative(boolean isRelative) {
        directory.setRelative(isRelative);
    }

    /**
     * @return the application specific version info
     */
    @XmlAttribute
    public String getVersion() {
        return DIRECTORY_DATA_VERSION;
    }
    
    @XmlElement(name = "links")
    public Links getLinks() {
        // When a directory is present the self link comes first, then at most one up link, then
        // one host link per server resource in target-list order; a null directory yields an empty
        // Links.
        List<Link> result = new ArrayList<Link>();
        if (directory != null) {
            Link selfLink = new Link("GET", "self",
                    "/content/directories/" + ContentRESTUtils.getIdForLink(directory.getId()));
            result.add(selfLink);

            Reference<Directory> parentRef = directory.getParent();
            // The up link needs both the reference and its target, so a directory without a
            // resolved parent gets only self and any host links.
            if (parentRef != null && parentRef.getTarget() != null) {
               Link lsLink = new Link("GET", "up",
                    "/content/directories/" + ContentRESTUtils.getIdForLink(parentRef.getTarget().getId()));
               result.add(lsLink);
            }

            ReferenceList<SoftwareResourceBase> serverRef = directory.getServerData();
            if (serverRef != null && serverRef.getTargetList() != null) {
                // The target list is cast to ArrayList, so it must be one.
                for (SoftwareResourceBase nextResource : (ArrayList<SoftwareResourceBase>)serverRef.getTargetList()) {
                    // Type starts at -1 and the three instanceof checks run in turn, so if an
                    // object matched more than one, the last matching check decides; a resource
                    // matching none gives a path like "/content/-1/<id>".
                    long type = -1L;
                    if (nextResource instanceof ServerContext)
                        type = 42L;
                    if (nextResource instanceof LogicalServer)
                        type = 94L;
                    if (nextResource instanceof ServerComponent)
                        type = 93L;
                    // Each server resource adds its own host link, so two servers give two host
                    // links after self.
                    Link serverLink = new Link("GET", "host",
                            "/content/" + type + "/" + ContentRESTUtils.getIdForLink(nextResource.getId()));
                    result.add(serverLink);
                }
            }
        }
        return new Links(result);
    }

}
