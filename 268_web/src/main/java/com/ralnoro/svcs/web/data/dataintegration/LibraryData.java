/*
 * Presents a library object as a JAXB "library" element: the annotated getters read from the
 * wrapped Library, and getLinks adds one navigation link built from the node id. toLibrary returns
 * the very instance given to the constructor, which the ContentNodeData superclass also receives.
 */
package com.ralnoro.svcs.web.data.dataintegration;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.web.data.content.ContentNodeData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "library")
public class LibraryData extends ContentNodeData {
    
    Library library;
    
    public LibraryData() {
        this(new Library());
    }
    
    public LibraryData (Library library) {
        super(library);
        this.library = library;
    }

    @XmlElement
    public List<String> getDirectories() {
        return library.getDirectories();
    }
    
    @XmlElement
    public String getEngine() {
        return library.getEngine();
    }

    @XmlElement
    public String getLibref() {
        return library.getLibref();
    }

    @XmlElement
    public String getSchemaName() {
        return library.getSchemaName();
    }

    @XmlElement
    public boolean isDbmsLibName() {
        return library.isDbmsLibName();
    }

    @XmlElement
    public boolean isPreassigned() {
        return library.isPreassigned();
    }

    @XmlElement(name = "link")
    public List<Link> getLinks() {
        // Builds a one-element list anew on each call; the href is the fixed prefix, then the id
        // as formatted by ContentRESTUtils.getIdForLink, then "/tables".
        ArrayList<Link> links = new ArrayList<Link>(1);
        links.add(new Link("GET", "get-tables", "/content/31/" + ContentRESTUtils.getIdForLink(getId())  + "/tables"));
        return links;
    }
    
    /**
     * Returns the wrapped instance itself, not a new Library.
     */
    public Library toLibrary() {
        return library;
    }
}
