/*
 * Exposes a published reference entry to a thin client. Each getter calls the wrapped reference
 * and rethrows transport, remote and illegal-state failures as GeneralServiceExceptionHolder built
 * by Utilities. Its init stores the same object in the base class, which serves description,
 * index, id and name values, and here under the reference type. Because of this, init must run
 * before any getter.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.ReferenceEntryInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterface;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.UUID;

/**
 * Service implementation for ReferenceServiceInterface that writes to/from a Requester thin client.
 */
public class RequesterReferenceService
	extends RequesterPackageEntryBase
	implements ReferenceServiceInterface
{
	/**
	 * Narrower-typed view of the base entry; it is null until init runs.
	 */
	private ReferenceEntryInterface _reference;
	
	public RequesterReferenceService() { }
	
	public synchronized void init(ReferenceEntryInterface ref,
			BigInteger ordinal, UUID instanceId)
	{
		super.init(ref, ordinal, instanceId);
		_reference = ref;		
	}

	public String getReference() throws GeneralServiceExceptionHolder {
		try {
			return _reference.getReference();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise){
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}

	/**
	 * Passes the entry's type text through unchanged; unlike library member types, no mapping is
	 * applied here.
	 */
	public String getReferenceType() throws GeneralServiceExceptionHolder {
		try {
			return _reference.getReferenceType();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise){
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}
}
