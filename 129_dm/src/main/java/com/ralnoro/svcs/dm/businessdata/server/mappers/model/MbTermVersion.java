package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;

/**
 * Represents a loosely-bound representation of a term version in the database.
 */
public class MbTermVersion {

	public int		termID;
	public String	termName;
	public int		termVersionID;
	public int		version;
	/**
	 * In MbTerm a minorVersion above 0 marks the term a draft and a version above 0 marks it
	 * published.
	 */
	public int		minorVersion;
	public String	type;
	public String	scope;
	public String	label;
	public String	isLocked;
	public String	isEnabled;
	public String	isActive;
	public String	lockedByID;
	public java.util.Date	lockedDate;
	public String	createdByID;
	public java.util.Date	createDate;

	/**
	 * Converts this {@code MbTermVersion} into an instance of {@code TermLockStatus}.
	 * 
	 * @return {@code TermLockStatus} instance
	 */
	public TermLockStatus toTermLockStatus() {
		return DAOUtil.toTermLockStatus(this);
	}

}
