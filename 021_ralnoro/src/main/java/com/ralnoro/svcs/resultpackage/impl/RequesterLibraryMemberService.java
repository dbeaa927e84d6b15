/*
 * Exposes a published library member to a thin client. The getters delegate to the member and
 * rethrow transport, remote and illegal-state failures as GeneralServiceExceptionHolder. A dataset
 * member's result set can also be parked in a shared drop box under a returned key. The overloaded
 * init must run first so that the base entry and the member field hold the same object. The drop
 * box, removal notification and lifecycle listener come only from the protected setters, so they
 * must be set before storeDatasetEntry runs.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.DatasetEntryInterface;
import com.ralnoro.services.publish.LibraryMemberEntryInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEvent;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterface;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.util.UUID;

/**
 * Service implementation for LibraryMemberServiceInterface that writes to/from a Requester thin client.
 */
public class RequesterLibraryMemberService
	extends RequesterPackageEntryBase
	implements LibraryMemberServiceInterface
{
	/**
	 * Same object the base class keeps as its entry, held here with the narrower type so
	 * member-specific calls need no cast; it is null until init runs.
	 */
	private LibraryMemberEntryInterface _libraryMember;
	
	private DropBox _dropBox;
	private DropBox.RemovalNotificationInterface _dropBoxRemovalNotification;
	private StatefulServiceLifecycleEventListenerInterface _lifecycleListener;
	
	public RequesterLibraryMemberService() { }
	
	/**
	 * Holds this object's lock across the nested base init as well, since Java monitors are
	 * reentrant.
	 */
	public synchronized void init(LibraryMemberEntryInterface libraryMember,
			BigInteger ordinal, UUID instanceId)
	{
		super.init(libraryMember, ordinal, instanceId);
		_libraryMember = libraryMember;
	}

	public String getLibname() throws GeneralServiceExceptionHolder {
		try {
			return _libraryMember.getLibraryName();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise){
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getMemberName() throws GeneralServiceExceptionHolder {
		try {
			return _libraryMember.getMemberName();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise){
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getMemberType() throws GeneralServiceExceptionHolder {
		try {
			int type = _libraryMember.getLibraryMemberType();
			// Maps the numeric kind to a fixed name; for example, 3 gives "MDDB". Any other value,
			// such as 0, raises a service exception whose message names that value.
			switch (type) {
				case 2:
					return "CATALOG";
				case 1:
					return "DATASET";
				case 4:
					return "FDB";
				case 3:
					return "MDDB";
				case 5:
					return "SQLVIEW";	

				default:
					throw Utilities.exceptionToServiceException(
						new IllegalStateException("Library member was an unknown type: " + type), 
							null,
							GeneralServiceExceptionHolder.class);
			}
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise){
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	public String storeDatasetEntry(BigInteger timeout)
		throws GeneralServiceExceptionHolder
	{
		// Only dataset members supply a result set, so any other member kind is rejected with an
		// exception that carries no message.
		if(!(_libraryMember instanceof DatasetEntryInterface)) {
			throw new GeneralServiceExceptionHolder();
		}
		    
		DatasetEntryInterface datasetEntry = (DatasetEntryInterface) _libraryMember;  
		ResultSet resultSet = null;

		try {
			resultSet = datasetEntry.getResultSet();
		} catch (Exception e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		
		// The drop box keeps this three-element array rather than the bare result set, and the
		// same array is later handed to the listener as the event's service.
		Object[] remote = new Object[]{ resultSet, 
			_lifecycleListener, "jdbc:sasiom:" };
		long timeoutLong = 0;
		// A null timeout becomes 0. A value wider than 64 bits keeps only its low 64 bits through
		// longValue; 30000 stays 30000.
		if(timeout != null) { timeoutLong = timeout.longValue(); }
		String dropBoxKey = _dropBox.store(remote, _dropBoxRemovalNotification, 
				timeoutLong);
        //notify the lifecycle listener of the stored item
		StatefulServiceLifecycleEvent event = new StatefulServiceLifecycleEvent();
		event.setType(0);
		event.setService(remote);
		// The listener is told only after store returns, so if storing throws, no event is sent.
		_lifecycleListener.handleEvent(event);

		return dropBoxKey;
	}
		
	/**
	 * storeDatasetEntry reads this field, so it has to be set beforehand.
	 */
	protected void setDropBox(DropBox dropBox) {
		_dropBox = dropBox;
	}
	
	protected void setDropBoxRemovalNotification(
		DropBox.RemovalNotificationInterface dbrni)
	{
		_dropBoxRemovalNotification = dbrni;
	}
	
	protected void setLifecycleListener(
		StatefulServiceLifecycleEventListenerInterface listener)
	{
		_lifecycleListener = listener;
	}
}
