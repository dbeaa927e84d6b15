package com.ralnoro.svcs.dm.businessdata.transport.client;

/** Specifies what should be done if a Term Identity exists in the business data repository with the
 * same identity. 
 */
public enum ImportCollisionActions
{
	/**
	 * Renames any terms that collide within the target network.
	 */
	RENAME,
	/**
	 * Skip any terms that already exist with the same name. 
	 */
	SKIP;

	public String value()
	{
		return name();
	}

	/**
	 * valueOf needs an exact, case-sensitive constant name; other strings throw
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public static ImportCollisionActions fromValue(String v)
	{
		return ImportCollisionActions.valueOf(v);
	}
}
