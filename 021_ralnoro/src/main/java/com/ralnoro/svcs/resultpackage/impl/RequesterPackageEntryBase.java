/*
 * Holds the state shared by the requester entry services: the published entry, its position and an
 * instance id, all set together by init. The getters read these fields, so init must run before
 * them. getDescription rethrows illegal-state and remote failures as
 * GeneralServiceExceptionHolder, and getNameValues leaves the conversion entirely to Utilities.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.List;
import java.util.UUID;

/**
 * Service implementation for the common PackageEntryBaseInterface functionalities, that writes to/from a Requester thin client.
 */
public abstract class RequesterPackageEntryBase implements
	PackageEntryBaseServiceInterface
{
	private EntryInterface _entry;
	private BigInteger _index;
	private UUID _id;
	
	public RequesterPackageEntryBase() { }

	public synchronized void init(EntryInterface entry, BigInteger ordinal,
			UUID instanceId)
	{
		_entry = entry;
		_index = ordinal;
		_id = instanceId;
	}

	/**
	 * Does nothing; the fields set by init keep their values.
	 */
	public void destroy() throws GeneralServiceExceptionHolder {
		/* Noop. */
	}

	public String getDescription() throws GeneralServiceExceptionHolder {
		try {
			return _entry.getDescription();
		} catch (IllegalStateException ise) {
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getEntryId() {
		// Returns the id in UUID's standard hyphenated 36-character text form.
		return _id.toString();
	}

	public BigInteger getIndex() {
		return _index;
	}

	public List<NameValueMapType> getNameValues()
		throws GeneralServiceExceptionHolder 
	{
		return Utilities.convert(_entry);
	}
}
