/*
 * Extends the federation REST Table with a server id, a schema id, profile and format details,
 * dates, a view flag and a resource path. Equality and hashing both depend on exactly five fields:
 * server id, name, catalog, schema and schema id. The other fields do not affect either.
 * getFullyQualifiedName joins catalog, schema and name with dots through appendNameComponent and
 * skips empty parts.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Implementation of the Table interface
 * 
 */
@XmlRootElement(name = "dmtable")
@XmlType(name = "dmtable")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class Table extends com.ralnoro.svcs.federation.rest.model.Table implements ObjectTypeInterface,
		ServerChildInterface {
    public static final String TYPE_TABLE = "Table"; //$NON-NLS-1$

    private static final long serialVersionUID = -8426465871141386147L;

	private String _serverId = null;

	private String schemaId;

	private String _recentProfile;

	private Date _modifiedDate;

	private boolean isView = false;

	private String _inputFormat;

	private String _outputFormat;

	private Date _recentProfileDate;

	private IResourcePath _resourcePath;

	public String getServerId() {
		return _serverId;
	}

	public void setServerId(String serverId) {
		_serverId = serverId;
	}

	public String getSchemaId() {
		return schemaId;
	}

	public void setSchemaId(String id) {
		schemaId = id;
	}

	public String getRecentProfile() {
		return _recentProfile;
	}

	public void setRecentProfile(String recentProfile) {
		_recentProfile = recentProfile;
	}

	public Date getModifiedDate() {
		return _modifiedDate;
	}

	/**
	 * The parameter is named createDate, but the value is stored as the modified date.
	 */
	public void setModifiedDate(Date createDate) {
		_modifiedDate = createDate;
	}

	/**
	 * Because the getter is named getIsView, bean-style binding sees a property called isView.
	 */
	public boolean getIsView() {
		return isView;
	}

	public void setIsView(boolean isView) {
		this.isView = isView;
	}

	public String getInputFormat() {
		return _inputFormat;
	}

	public void setInputFormat(String inputFormat) {
		this._inputFormat = inputFormat;

	}

	public String getOutputFormat() {
		return _outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this._outputFormat = outputFormat;
	}

	public Date getRecentProfileDate() {
		return _recentProfileDate;
	}

	public void setRecentProfileDate(Date profileDate) {
		this._recentProfileDate = profileDate;
	}

	/**
	 * The type is fixed as "Table", and the annotations keep it out of XML and JSON binding.
	 */
	@Override
    @JsonIgnore
    @XmlTransient
    public String getObjectType() {
        return TYPE_TABLE;
    }

	@Override
    @JsonIgnore
    @XmlTransient
	public IResourcePath getResourcePath() {
		return _resourcePath;
	}
	
	/**
	 * Sets the resource path of this object
	 * 
	 * @param resourcePath
	 */
	@Override
	@JsonIgnore
	@XmlTransient
	public void setResourcePath(IResourcePath resourcePath) {
		this._resourcePath = resourcePath;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks")
	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}
		// Requires the exact same class, so a SASLibraryTable never equals a plain Table with the
		// same fields.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}
		Table guest = (Table) obj;
		String catalog = getCatalog();
		String schema = getSchema();
		String name = getName();
		// Despite its name, schemaType holds the schema id, which is the fifth field compared.
		String schemaType = getSchemaId();
		// Each pair matches when the references are identical, which covers both being null, or
		// when they are equal by String.equals. A null on only one side makes the whole result
		// false.
		return
			((this._serverId == guest._serverId) || (this._serverId != null && _serverId.equals(guest.getServerId()))) 
				&& ((name == guest.getName()) || (name != null && name.equals(guest.getName()))) 
				&& ((catalog == guest.getCatalog()) || (catalog != null && catalog.equals(guest.getCatalog())))
				&& ((schema == guest.getSchema()) || (schema != null && schema.equals(guest.getSchema())))
				&& ((schemaType == guest.getSchemaId()) || (schemaType != null && schemaType.equals(guest.getSchemaId())));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		String catalog = getCatalog();
		String schema = getSchema();
		String name = getName();
		String serverId = getServerId();
		String schemaType = getSchemaId();
		// Mixes the same five fields that equals compares, so equal tables hash alike. The order
		// differs from the order in equals, which does not affect correctness.
		result = prime * result + ((catalog == null) ? 0 : catalog.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((schema == null) ? 0 : schema.hashCode());
		result = prime * result + ((schemaType == null) ? 0 : schemaType.hashCode());
		result = prime * result + ((serverId == null) ? 0 : serverId.hashCode());
		return result;
	}

    /**
     * Fully qualifies the table name based on the name, catalog and schema values.
     * @return The fully qualified name, as could be used in a SQL statement (like 'catalog.schema.table').
     */
	public String getFullyQualifiedName() {
	    // Starts from an empty string. With catalog "cat", schema null and name "t", the result is
	    // "cat.t"; with all three parts empty it stays "".
	    String retval="";
	    retval=appendNameComponent(retval, this.getCatalog());
	    retval=appendNameComponent(retval, this.getSchema());
	    retval=appendNameComponent(retval, this.getName());
	    return retval;
       
    }
	   
	   private String appendNameComponent(String prefix, String newComponent) {
	       String retval=prefix;
	        // Null or empty components are skipped, and a dot is added only when text already
	        // precedes, so no leading or doubled dots appear.
	        if (StringUtils.isNotEmpty(newComponent)){
                if (StringUtils.isNotEmpty(retval)) {
                    retval=retval + ".";
                }
                retval=retval + newComponent;
                
            }
	        return retval;
	   }
}
