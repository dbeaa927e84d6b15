package com.ralnoro.svcs.dm.hadoop.rest.data;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * This class implements base functionality for any data object that
 * represents a collection. Other data object that represent collections
 * should derive from this class. Subclasses populate the collection data
 * to return and set the count accordingly.
 */
public abstract class AbstractCollectionData extends AbstractLinkHolder
{
    private String _accept = "application/xml application/json";
    private int _count = 0;
    private String _name;
    
    /**
     * Get the name of the collection.
     */
    @XmlAttribute
    public String getName(){return _name;}
    /**
     * Set the name of the collection.
     */
    public void setName( String value ){_name = value;}
    
    /**
     * Get the media types accepted for the collection.
     */
    @XmlAttribute
    public String getAccept(){return _accept;}
    public void setAccept( String value ){_accept = value;}
    
    /**
     * Get the number of items in the collection.
     */
    @XmlAttribute
    public int getCount(){return _count;}
    public void setCount( int count ){_count = count;}
}
