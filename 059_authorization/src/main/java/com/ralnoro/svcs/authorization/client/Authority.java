package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;

/**
 * An authority kept by the authorization service: an object with an id and an object type, whose
 * name is the authority's text. Authorities stored under the privilege object type are privileges;
 * the others are roles.
 */
public class Authority extends TypedGrantedAuthority implements Identifiable {

	private static final long serialVersionUID = 1L;

	private final long objectType;

	private String id;

	protected final String name;

	private LabeledEntity displayName;

	private String displayNameId;

	public Authority(final long objectType, final String id, final String name, final LabeledEntity displayName) {
		super(name, objectType == Privilege.OBJECT_TYPE ? AuthorityType.PRIVILEGE : AuthorityType.ROLE);
		this.objectType = objectType;
		this.id = id;
		this.name = name;
		this.displayName = displayName;
		this.displayNameId = displayName == null ? null : displayName.getId();
	}

	public Authority(final long objectType, final String id, final String name, final String displayNameId) {
		this(objectType, id, name, (LabeledEntity) null);
		this.displayNameId = displayNameId;
	}

	@Override
	public long getObjectType() {
		return objectType;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(final String id) {
		this.id = id;
	}

	public LabeledEntity getDisplayName() {
		return displayName;
	}

	public String getDisplayNameId() {
		return displayNameId;
	}

	/** The typed authority's hash: an authority hashes as a role or typed authority of its kind and text. */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/** Equal as a typed authority: by its kind and text, so a role of the same kind and text is equal to it both ways. */
	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}
}
