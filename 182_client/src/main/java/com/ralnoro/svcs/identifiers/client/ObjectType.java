/*
 * Parses one comma-separated record into an object type holding a numeric id, a code and three
 * flags stored as 0 or 1 ints. Trailing columns that are absent leave their flags at 0. equals and
 * hashCode both cover all five fields, so equal records hash alike.
 */
package com.ralnoro.svcs.identifiers.client;

import java.io.Serializable;

public class ObjectType implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String code;
	
	public ObjectType(String csv) {
		// the csv columns are:
		// object-id, object-code, container, lifecyclable, versionable
		String[] vals = csv.split(",");
		// A first column that is not a long throws NumberFormatException, and a line with no comma
		// throws ArrayIndexOutOfBoundsException at vals[1].
		this.id = Long.parseLong(vals[0]);
		this.code = vals[1];
		// split drops trailing empty columns, so "5,ABC,true,," has length 3 and only container is
		// set.
		if (vals.length > 2)
			container = getBoolean(vals[2]);
		if (vals.length > 3)
			lifecyclable = getBoolean(vals[3]);
		if (vals.length > 4)
			versionable = getBoolean(vals[4]);
	}
	
	/**
	 * These initializers run before the constructor body despite their position, so the parsed
	 * values are not overwritten.
	 */
	public int container = 0;
	public int lifecyclable = 0;
	public int versionable = 0;

    /**
     * Any value other than "true" in any letter case, such as "yes", maps to 0.
     */
    private int getBoolean(String val) {
       boolean b = Boolean.parseBoolean(val);
       return b ? 1 : 0;
    }	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + container;
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + lifecyclable;
		result = prime * result + versionable;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ObjectType other = (ObjectType) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (container != other.container)
			return false;
		if (id != other.id)
			return false;
		if (lifecyclable != other.lifecyclable)
			return false;
		if (versionable != other.versionable)
			return false;
		return true;
	}
}
