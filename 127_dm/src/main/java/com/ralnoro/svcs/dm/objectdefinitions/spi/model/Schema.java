/*
 * Extends the federation REST Schema with a server id, its own id and a resource path, so it can
 * act as a server child object. Equality and hashing use only the server id plus the inherited
 * name and catalog. The id and the resource path are ignored, so two schemas with different ids
 * but the same server, name and catalog compare equal and hash alike.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Implementation of the schema interface
 * 
 */
@XmlRootElement(name = "dmschema")
@XmlType(name = "dmschema")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class Schema extends com.ralnoro.svcs.federation.rest.model.Schema implements ObjectTypeInterface,
		ServerChildInterface {

	public static final String TYPE_SCHEMA = "Schema"; //$NON-NLS-1$

	private static final long serialVersionUID = 2008288132953971369L;

	private IResourcePath resourcePath;

	private String _serverId = null;
	private String id = null;

	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}

	public void setResourcePath(IResourcePath resourcePath) {
		this.resourcePath = resourcePath;
	}

	public IResourcePath getResourcePath() {
		return resourcePath;
	}
	
	public String getServerId() {
		return _serverId;
	}

	public void setServerId(String serverId) {
		this._serverId = serverId;
	}

	@Override
	@XmlTransient
	@JsonIgnore
	public String getObjectType() {
		return TYPE_SCHEMA;
	}
	
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks")
	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}
		// Requires the exact same class, so an instance of a subclass never equals a Schema, even
		// when every field matches.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}
		Schema guest = (Schema) obj;
		String catalog = getCatalog();
		String name = getName();
		// A field matches when both sides hold the same reference, which covers both being null,
		// or when they are equal by String.equals. A null on only one side fails the match.
		return
			((this._serverId == guest._serverId) || (this._serverId != null && _serverId.equals(guest.getServerId())))
				&& ((name == guest.getName()) || (name != null && name.equals(guest.getName())))
				&& ((catalog == guest.getCatalog()) || (catalog != null && catalog.equals(guest.getCatalog())));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		String catalog = getCatalog();
		String name = getName();
		String serverId = getServerId();
		// Hashes the same three fields that equals compares, so equal schemas always produce equal
		// hashes.
		result = prime * result + ((catalog == null) ? 0 : catalog.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((serverId == null) ? 0 : serverId.hashCode());
		return result;
	}

}
