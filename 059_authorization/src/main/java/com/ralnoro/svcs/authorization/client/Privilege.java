package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.labeledentity.client.LabeledEntity;

import java.io.Serializable;

/**
 * Every constructor stores the privilege under object type 201.
 */
public class Privilege extends Authority implements Comparable<Privilege>, Serializable
{

	private static final long serialVersionUID = 1L;

	/**The object type name under which privileges are stored*/
	public static final String OBJECT_TYPE_NAME = "WIP_Privilege";
	
	/**The object type of which privileges are stored*/
	public static final long OBJECT_TYPE = 201;

	public Privilege() {
		super(Privilege.OBJECT_TYPE, null, null, (LabeledEntity)null);
	}
	
	public Privilege(String name) {
		super(Privilege.OBJECT_TYPE, null, name, (LabeledEntity)null);
	}

	public Privilege(String name, LabeledEntity displayName) {
		super(Privilege.OBJECT_TYPE, null, name, displayName);
	}

	public Privilege(String id, String name) {
		super(Privilege.OBJECT_TYPE, id, name, (LabeledEntity)null);
	}
	
	public Privilege(String id, String name, LabeledEntity displayName) {
		super(Privilege.OBJECT_TYPE, id, name, displayName);
	}	
	
	public Privilege(String id, String name, String displayNameId) {
		super(Privilege.OBJECT_TYPE, id, name, displayNameId);
	}		

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.authorization.client.Authority#hashCode()
	 */
	@Override
	public int hashCode() {
		// The typed authority's hash, as a typed authority of the same kind and text is equal.
		return super.hashCode();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.authorization.client.Authority#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// The instanceof test comes first and also rejects null.
		if (!(obj instanceof TypedGrantedAuthority)) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		return super.equals(obj);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.authorization.client.Authority#toString()
	 */
	@Override
	public String toString()
	{
		return "Privilege [name=" + this.name + ", id=" +
			this.getId() + ", objectType=" + this.getObjectType() + "]";
	}

	/**
	 * Compares this privilege to another one by id and then by authority,
	 * in descending order. The authorities are only compared if the ids are
	 * equal and both authorities are set.
	 * 
	 * @param o the <code>Privilege</code> to compare to. This parameter must
	 *            not be <code>null</code>
	 * @throws IllegalArgumentException if the specified object is null or
	 *             either id is null
	 * @return a negative integer, zero, or positive integer
	 */
	public int compareTo(final Privilege o) {
		if (o == null) {
			throw new IllegalArgumentException("Cannot compare to null");
		}
		if (o.getId() == null || this.getId() == null) {
			throw new IllegalArgumentException(
					"Ids can't be null for comparison");
		}
		// The operands are reversed, so a larger id sorts first.
		int ret = o.getId().compareTo(this.getId());
		if (ret != 0) {
			return ret;
		}
		// Once the ids match, a missing authority on either side counts as equal.
		if (o.getAuthority() == null || this.getAuthority() == null) {
			ret = 0;
		} else {
			ret = o.getAuthority().compareTo(this.getAuthority());
		}
		return ret;
	}	

}
