/*
 * Catalog tied to a server through a string server id, extending the federation REST catalog model
 * with the object type "Catalog" and a resource path. Equality and hashing use only the name and
 * the server id. Two catalogs with equal names on the same server are therefore equal, whatever
 * their other inherited fields or resource path.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 
 * Catalog bound to a server.
 * 
 * 
 */
@XmlRootElement(name = "dmcatalog")
@XmlType(name = "dmcatalog")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class Catalog extends com.ralnoro.svcs.federation.rest.model.Catalog implements
        ObjectTypeInterface,
        ServerChildInterface
{

    // Set the DM type
    public static final String TYPE_CATALOG = "Catalog";

    private static final long serialVersionUID = 2008288132953971369L;

    private String _serverId = null;

    private IResourcePath resourcePath;

    public Catalog()
    {
    }

    @Override
    public String getServerId()
    {
        return _serverId;
    }

    @Override
    public void setServerId(String serverId)
    {
        this._serverId = serverId;
    }

    @Override
    @JsonIgnore
    @XmlTransient
    public String getObjectType()
    {
        return TYPE_CATALOG;
    }

    @Override
    public void setResourcePath(IResourcePath resourcePath)
    {
        this.resourcePath = resourcePath;
    }

    @Override
    public IResourcePath getResourcePath()
    {
        return this.resourcePath;
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks")
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        // Requires the exact same class rather than instanceof, so a subclass instance never
        // equals a plain Catalog and equals stays symmetric.
        if (obj == null || obj.getClass() != this.getClass())
        {
            return false;
        }

        Catalog guest = (Catalog) obj;
        String name = this.getName();
        // Each field is compared by reference first, which covers both being null, then by equals.
        // For example, two separate "s1" strings match through equals.
        return
                (_serverId == guest._serverId || (_serverId != null && _serverId.equals(guest.getServerId())))
                        &&
                        (name == guest.getName() || (name != null && name.equals(guest.getName())));
    }

    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        String name = this.getName();
        String serverId = this.getServerId();

        // Uses the same two fields as equals, hashing null as 0, so equal catalogs get equal
        // hashes; with both fields null the result is 31*(31*1+0)+0 = 961.
        result = prime * result + ((name == null) ? 0 : name.hashCode());

        result = prime * result + ((serverId == null) ? 0 : serverId.hashCode());

        return result;
    }
}
