/*
 * Holds a validation request: an object type plus lists of properties and relationships, with
 * lookup helpers that search those lists. The lists marshal wrapped, as a properties element
 * holding property elements and a relationships element holding relationship elements.
 */
package com.ralnoro.svcs.web.data.content;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "validationRequest")
public class ValidationRequest
{
        
    private long objectType;
    private List<ValidationProperty> properties;
    private List<ContentRelationship> relationships;
    private int version = 1;
    
    /**
     * Starting with empty lists lets unmarshalled items be added and lets lookups run before
     * anything is set.
     */
    public ValidationRequest()
    {
        relationships = new ArrayList<ContentRelationship>();
        properties = new ArrayList<ValidationProperty>();
    }
    
    /**
     * Stores the caller's lists themselves; they may be null, which the lookups tolerate by
     * returning null.
     */
    public ValidationRequest(long objectType, List<ValidationProperty> properties, List<ContentRelationship> relationships)
    {
        this.objectType = objectType;
        this.properties = properties;
        this.relationships = relationships;
    }
    
    public long getObjectType()
    {
        return objectType;
    }
    
    public void setObjectType(long objectType)
    {
        this.objectType = objectType;
    }
    
    @XmlElementWrapper(name = "relationships")
    @XmlElement(name = "relationship")
    public List<ContentRelationship> getRelationships()
    {
        return relationships;
    }
    
    /**
     * Returns the first relationship whose rel equals the argument ignoring case, so "Parent"
     * matches "parent"; null when none matches or the list is null.
     */
    public ContentRelationship getRelationship(String rel)
    {
        if ( relationships != null )
        {
            for ( ContentRelationship relationship : relationships )
            {
                if ( rel.equalsIgnoreCase( relationship.getRel() ) )
                    return relationship;
            }
        }
        
        return null;
    }
    
    public void setRelationships(List<ContentRelationship> relationships)
    {
        this.relationships = relationships;
    }
    
    @XmlElementWrapper(name = "properties")
    @XmlElement(name = "property")
    public List<ValidationProperty> getProperties()
    {
        return properties;
    }
    
    /**
     * A match needs both the name, ignoring case, and the exact type; a property with the right
     * name but another type is skipped and the search goes on.
     */
    public ValidationProperty getProperty(String name, ValidationPropertyType type)
    {
        if ( properties != null )
        {
            for ( ValidationProperty property : properties )
            {
                if ( name.equalsIgnoreCase( property.getName() ) && type == property.getType() )
                    return property;
            }
        }
        
        return null;
    }
    
    public void setProperties(List<ValidationProperty> properties)
    {
        this.properties = properties;
    }
    
    @XmlAttribute
    public int getVersion()
    {
        return version;
    }
    
    public void setVersion(int version)
    {
        this.version = version;
    }
}
