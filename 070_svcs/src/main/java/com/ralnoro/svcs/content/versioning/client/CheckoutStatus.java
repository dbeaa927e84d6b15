/*
 * Holds a checked-out flag and the name of whoever holds the checkout. The two are independent
 * fields, so nothing here clears checkedOutBy when checkedOut is set to false.
 */
package com.ralnoro.svcs.content.versioning.client;

import java.io.Serializable;

/**
 * Whether a versioned content object is checked out, and by whom.
 */
public class CheckoutStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean checkedOut;

	private String checkedOutBy;

	/**
	 * Leaves checkedOut false and checkedOutBy null.
	 */
	public CheckoutStatus()
	{
	}

	public CheckoutStatus(final boolean checkedOut, final String checkedOutBy)
	{
		this.checkedOut = checkedOut;
		this.checkedOutBy = checkedOutBy;
	}

	public boolean isCheckedOut()
	{
		return checkedOut;
	}

	public void setCheckedOut(final boolean checkedOut)
	{
		this.checkedOut = checkedOut;
	}

	public String getCheckedOutBy()
	{
		return checkedOutBy;
	}

	public void setCheckedOutBy(final String checkedOutBy)
	{
		this.checkedOutBy = checkedOutBy;
	}
}
