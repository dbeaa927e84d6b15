/*
 * Holds five independent yes-or-no answers about one object for the caller, in the form both
 * authorization service interfaces return from getEffectivePermissions. Each flag has its own
 * getter and setter, and nothing ties one flag to another, so write may be set while read stays
 * false.
 */
package com.ralnoro.svcs.content.authorization.client;

import java.io.Serializable;

/**
 * What the caller may do with an object.
 */
public class EffectivePermissions implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Every flag starts false, so a new instance grants nothing until a setter sets it.
	 */
	private boolean readAllowed;

	private boolean writeAllowed;

	private boolean addAllowed;

	private boolean deleteAllowed;

	private boolean adminAllowed;

	public boolean isReadAllowed()
	{
		return readAllowed;
	}

	public void setReadAllowed(final boolean readAllowed)
	{
		this.readAllowed = readAllowed;
	}

	public boolean isWriteAllowed()
	{
		return writeAllowed;
	}

	public void setWriteAllowed(final boolean writeAllowed)
	{
		this.writeAllowed = writeAllowed;
	}

	public boolean isAddAllowed()
	{
		return addAllowed;
	}

	public void setAddAllowed(final boolean addAllowed)
	{
		this.addAllowed = addAllowed;
	}

	public boolean isDeleteAllowed()
	{
		return deleteAllowed;
	}

	public void setDeleteAllowed(final boolean deleteAllowed)
	{
		this.deleteAllowed = deleteAllowed;
	}

	public boolean isAdminAllowed()
	{
		return adminAllowed;
	}

	public void setAdminAllowed(final boolean adminAllowed)
	{
		this.adminAllowed = adminAllowed;
	}

}
