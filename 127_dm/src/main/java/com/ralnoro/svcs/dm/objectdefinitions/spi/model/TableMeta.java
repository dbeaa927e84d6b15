/*
 * Holds table metadata and extends the inherited federation table metadata with an owning server
 * id, schema, catalog, schema id and resource path, mapped to XML under "dmtablemeta". Two
 * instances are equal only when they are the same class and their server id, inherited name,
 * catalog, schema and schema id all match. hashCode is built from those same five values, so equal
 * objects hash alike and the object can serve as a map key. getFullyQualifiedName joins the
 * non-empty catalog, schema and name with dots, skipping any part that is null or empty.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * The class has the same simple name as its superclass, so code that refers to both must fully
 * qualify one of them.
 */
@XmlRootElement(name = "dmtablemeta")
@XmlType(name = "dmtablemeta")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class TableMeta extends com.ralnoro.svcs.federation.rest.model.TableMeta implements
    ObjectTypeInterface, ServerChildInterface
{
    /**
     * Returned by getObjectType, which is how callers tell a table metadata object apart from
     * other object types.
     */
    public static final String TYPE_TABLE_METADATA = "TableMetadata";

    private static final long serialVersionUID = 7453690491744931925L;

    /**
     * Takes part in equals and hashCode together with the name parts.
     */
    private String            _serverId        = null;

    @XmlElement(name = "schema", required = false)
    private String            _schema          = null;

    @XmlElement(name = "catalog", required = false)
    private String            _catalog         = null;
    
    /**
     * Compared and hashed like the schema and catalog, so two metas that differ only in schema id
     * are not equal.
     */
    @XmlElement(name = "schemaId", required = false)
    private String schemaId;

    /**
     * Left out of both equals and hashCode, so two metas that differ only in resource path compare
     * equal.
     */
    private IResourcePath     _resourcePath;

    public TableMeta()
    {
    }

    public String getServerId()
    {
        return _serverId;
    }

    public void setServerId(String serverId)
    {
        _serverId = serverId;
    }
    
    /**
     * gets the type of the schema that this TableMeta is associated with
     */
    public String getSchemaId()
    {
        return this.schemaId;
    }
    
    public void setSchemaId(String id)
    {
        this.schemaId = id;
    }
    
    public String getSchema()
    {
        return _schema;
    }

    public void setSchema(String schema)
    {
        _schema = schema;
    }

    public String getCatalog()
    {
        return _catalog;
    }

    public void setCatalog(String catalog)
    {
        _catalog = catalog;
    }

    public void setResourcePath(IResourcePath resourcePath)
    {
        _resourcePath = resourcePath;
    }

    public IResourcePath getResourcePath()
    {
        return _resourcePath;
    }

    @XmlTransient
    @JsonIgnore
    public String getObjectType()
    {
        return TYPE_TABLE_METADATA;
    }

    @Override
    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks")
    public boolean equals(Object obj)
    {
		if (obj == this)
		{
			return true;
		}

		// The exact class check means that a subclass instance with identical fields never equals
		// a TableMeta, which keeps equals symmetric.
		if (obj == null || obj.getClass() != this.getClass())
		{
			return false;
		}

		TableMeta guest = (TableMeta) obj;

		String catalog = this.getCatalog();
		String schema = this.getSchema();
		String name = this.getName();
		String schemaType = this.getSchemaId();

		// Each term passes when both references are identical, which includes both being null, or
		// when this side is non-null and equal. For example, if both schemas are null the term
		// passes, but if this schema is null and the other is "dbo" it fails.
		return( (_serverId == guest._serverId || (_serverId != null && _serverId.equals(guest.getServerId()))) &&
				(name == guest.getName()      || (name != null && name.equals(guest.getName()))) &&
				(catalog == guest.getCatalog() || (catalog != null && catalog.equals(guest.getCatalog()))) &&
				(schema == guest.getSchema() || (schema != null && schema.equals(guest.getSchema()))) &&
				(schemaType == guest.getSchemaId() || (schemaType != null && schemaType.equals(guest.getSchemaId()))) 
			  );
	}

    @Override
    public int hashCode()
    {
        // Uses the same five values as equals, so equal objects hash alike. A null value adds 0
        // after the multiply by 31.
        final int prime = 31;
        int result = 1;
        String catalog = this.getCatalog();
        String schema = this.getSchema();
        String name = this.getName();
        String serverId = this.getServerId();
        String schemaType = this.getSchemaId();
        result = prime * result + ((catalog == null) ? 0 : catalog.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((schema == null) ? 0 : schema.hashCode());
        result = prime * result + ((schemaType == null) ? 0 : schemaType.hashCode());
        result = prime * result + ((serverId == null) ? 0 : serverId.hashCode());
        return result;
    }

    /**
     * @return Returns the fully qualified name for this table meta
     */
    public String getFullyQualifiedName()
    {
        String retval = "";
        
        // Example: with catalog null, schema "sales" and name "orders", the result is
        // "sales.orders"; if all three are empty the result is "".
        retval = appendNameComponent(retval, getCatalog());
        
        retval = appendNameComponent(retval, getSchema());
        
        retval = appendNameComponent(retval, getName());
        
        return retval;
    }
    
    /**
     * A null or empty component leaves the prefix unchanged. A dot is inserted only when the
     * prefix is already non-empty, so the result never starts with a dot.
     */
    private String appendNameComponent(String prefix, String newComponent)
    {
        String retval = prefix;
        
        if (StringUtils.isNotEmpty(newComponent))
        {
            if (StringUtils.isNotEmpty(retval))
                retval += ".";
            
            retval += newComponent;
        }
        
        return retval;
    }
}
