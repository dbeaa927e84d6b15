package com.ralnoro.svcs.dm.hadoop.rest.data;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import javax.xml.bind.annotation.XmlElement;

public abstract class AbstractLinkHolder implements ILinkHolder
{
    private Links        _links = new Links();
    private static final String REST_PREFIX = "/executions";
    
    /**
     * Add a link to the list of links.
     * @param method    - The REST operation assigned to the URI.
     * @param relation  - The relationship of the URI to the object
     * @param uriSuffix - The uri, relative to the REST prefix.
     */
    protected void addLink( String method, String relation, String uriSuffix )
    {
        if( _links == null ) _links = new Links();
        _links.add( new Link( method, relation, REST_PREFIX + uriSuffix ));
    }
    
    protected void clearLinks() { if( _links != null ){ _links.clear(); } }
    
    /**
     * Return the collection of links.
     */
    @Override
    @XmlElement(name="links")
    public final Links getLinks(){ return _links; }
    public final void setLinks(Links value){_links = value;}
}
