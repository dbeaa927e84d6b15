/*
 * Describes one table column for XML and JSON binding, adding a server id, schema id, original
 * column name, alias, description, recent profile and resource path to the inherited column model.
 * Identity rests on six values: server id, name, catalog, schema, schema id and table. Both equals
 * and hashCode read exactly these, so the two stay consistent. The other added fields never affect
 * equality. Two methods build dotted names from the non-empty catalog, schema, table and column
 * parts.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Metadata for a column on a SAS Data Management Table
 */
@XmlRootElement(name="dmcolumnmeta")
@XmlType(name="dmcolumnmeta")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product") // this object already exposed elsewhere in API
public class ColumnMeta extends com.ralnoro.svcs.federation.rest.model.ColumnMeta implements ObjectTypeInterface, ServerChildInterface
{
	private String _serverId = null;
	private static final long serialVersionUID = -1359773856186378827L;
	private String schemaId;
	/**
	 * Used by getFullyQualifiedOriginalName in place of the name from getName.
	 */
	private String originalColumnName;
	private String alias;
	public static final String TYPE_COLUMN_META = "ColumnMetadata";
	private String recentProfile;
	private String description;
	/**
	 * Excluded from XML binding on both field and getter, and not part of equality or hashing.
	 */
	@XmlTransient
	private IResourcePath resourcePath;
    public ColumnMeta() {
        super();
    }
    public String getRecentProfile() {
        return this.recentProfile;
    }
    public void setRecentProfile(String profile) {
        this.recentProfile = profile;
    }
    public String getDescription() {
        return this.description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns a fixed type tag; the getter is hidden from XML and JSON binding, so the tag is not
     * written out with the column.
     */
    @Override
    @XmlTransient
    @JsonIgnore
    public String getObjectType() {
        return TYPE_COLUMN_META;
    }

    public String getSchemaId() {
        return schemaId;
    }
    public void setSchemaId(String id) {
        schemaId = id;
    }

    public String getOriginalColumnName() {
        return originalColumnName;
    }
    public void setOriginalColumnName(String originalName) {
        originalColumnName = originalName;
    }

	public String getAlias() {
		return alias;
	}
	public void setAlias(String value) {
		alias = value;
	}
	
	@Override
	public String getServerId() {
		return _serverId;
	}
	
	@Override
	public void setServerId(String serverId) {
		_serverId = serverId;
	}
	
	@Override
	public void setResourcePath(IResourcePath resourcePath) {
		this.resourcePath = resourcePath;
	}
	
	@Override
	@XmlTransient
	@JsonIgnore
	public IResourcePath getResourcePath() {
		return this.resourcePath;
	}

	
	/**
	 * Equal only when both objects have the same runtime class and all six identity values match.
	 * The == test covers identical references and two nulls, and equals then covers distinct
	 * strings with the same text. A subclass instance therefore never equals a plain ColumnMeta.
	 * Alias, description, original name, recent profile and resource path are ignored.
	 */
	@Override
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks") // object equality is checked before string equality
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		
	    if(obj == null || obj.getClass() != this.getClass()) {
	        return false;
	    }
	        
	    ColumnMeta guest = (ColumnMeta) obj;
	        
	    String catalog = this.getCatalogName();
	    String schema = this.getSchemaName();
	    String table = this.getTableName();
	    String name = this.getName();
	    String schemaType = this.getSchemaId();
	    return ((this._serverId == guest._serverId) 
	    		|| (this._serverId != null && this._serverId.equals(guest.getServerId())))
	        && ((name == guest.getName()) || (name != null && name.equals(guest.getName())))
	        && ((catalog == guest.getCatalogName()) || (catalog != null && catalog.equals(guest.getCatalogName())))
	        && ((schema == guest.getSchemaName()) || (schema != null && schema.equals(guest.getSchemaName())))
	        && ((schemaType == guest.getSchemaId()) || (schemaType != null && schemaType.equals(guest.getSchemaId())))
	        && ((table == guest.getTableName()) || (table != null && table.equals(guest.getTableName())));
	}
	
	/**
	 * Folds the same six values as equals in the order table, catalog, name, schema, schema id,
	 * server id. It starts at 1, multiplies by 31 at each step and counts null as 0, so all six
	 * null gives 31^6 = 887503681. Changing the field set here without changing equals breaks use
	 * as a hash key.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
	    int result = 1;
	    String catalog = this.getCatalogName();
	    String schema = this.getSchemaName();
	    String table = this.getTableName();
	    String name = this.getName();
	    String serverId = this.getServerId();
	    String schemaType = this.getSchemaId();
	    result = prime * result + ((table == null) ? 0 : table.hashCode());
	    result = prime * result + ((catalog == null) ? 0 : catalog.hashCode());
	    result = prime * result + ((name == null) ? 0 : name.hashCode());
	    result = prime * result + ((schema == null) ? 0 : schema.hashCode());
	    result = prime * result + ((schemaType == null) ? 0 : schemaType.hashCode());
	    result = prime * result + ((serverId == null) ? 0 : serverId.hashCode());
	    return result;
	}
	
    /**
     * Joins catalog, schema, table and name with dots and skips null or empty parts. For example,
     * catalog null, schema "s", table "t" and name "c" give "s.t.c", and all parts empty give "".
     */
    public String getFullyQualifiedName()
    {
        String retval = "";
        retval = appendNameComponent(retval, this.getCatalogName());
        retval = appendNameComponent(retval, this.getSchemaName());
        retval = appendNameComponent(retval, this.getTableName());
        retval = appendNameComponent(retval, this.getName());
        return retval;
    }

    /**
     * Same joining, but it ends with the original column name; when that is unset the result stops
     * at the table, such as "s.t".
     */
    public String getFullyQualifiedOriginalName()
    {
        String retval = "";
        retval = appendNameComponent(retval, this.getCatalogName());
        retval = appendNameComponent(retval, this.getSchemaName());
        retval = appendNameComponent(retval, this.getTableName());
        retval = appendNameComponent(retval, this.getOriginalColumnName());
        return retval;
    }

    /**
     * Adds a dot only when both prefix and component are non-empty, so no leading or doubled dot
     * appears. A null or empty component returns the prefix unchanged.
     */
    private String appendNameComponent(String prefix, String newComponent)
    {
        String retval = prefix;
        if (StringUtils.isNotEmpty(newComponent)) {
            if (StringUtils.isNotEmpty(retval)) {
                retval += ".";
            }
            retval += newComponent;
        }
        return retval;
    }
}
