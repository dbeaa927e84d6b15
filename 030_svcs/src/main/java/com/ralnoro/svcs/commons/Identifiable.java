package com.ralnoro.svcs.commons;

/**
 * An object that can be identified by its object type id and its identifier.
 *
 * @see ObjectIdentity
 */
public interface Identifiable
{
	/**
	 * @return the object type id
	 */
	long getObjectType();

	/**
	 * @return the object identifier
	 */
	String getId();

	/**
	 * @param id the object identifier
	 */
	void setId(String id);
}
