package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * This is an abstract class to be used as base class for adding the Links Section.
 * 
 *
 */
public abstract class AbstractRestResource extends AbstractRestItem {
    /**
     * Marked transient and ignored so that the constant never appears in XML or JSON.
     */
    @XmlTransient
    @JsonIgnore
    private static final long serialVersionUID = 4276380166326584475L;
    
    /**
     * The wrapper itself is not serialized. Its links appear through getLinks as a "links" element
     * holding "link" entries.
     */
    private @XmlTransient @JsonIgnore FedServerLinks _links = new FedServerLinks();

    /**
     * Every AbstractResource subclass has a name, so define it here.
     */
    @XmlElement(name = "name", required = true)
    String _name;

    /**
     * Return a list of links to other ReST objects related to this object.
     * 
     * @return the list of links.
     */
    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link", required = false)
    public List<FedServerLink> getLinks()
    {
        return _links.getLinks();
    }
    
    /**
     * Returns the held wrapper itself, not a new one. A later setLinks replaces it.
     */
    public FedServerLinks links()
    {
        return _links;
    }
    
    public void setLinks(List<FedServerLink> links)
    {
        this._links = new FedServerLinks(links);
    }
 
    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }
}
