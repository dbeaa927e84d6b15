/*
 * Adapts a viewer entry of a result package to the viewer service. Encoding and MIME type are read
 * from the wrapped entry, and both open methods wrap the entry's input stream in a binary stream
 * service. init must be called first, because every method except getViewerDependencies reads the
 * field it sets. Entry failures are converted to GeneralServiceExceptionHolder.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.ViewerEntryInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo;
import com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.IOBinaryStreamService;

import java.io.IOException;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.UUID;

/**
 * Implements ViewerServiceInterface in terms of ViewerEntryInterface.
 */
public class RequesterViewerService extends RequesterPackageEntryBase implements
		ViewerServiceInterface {
	/**
	 * Typed reference to the entry passed to the base init; null until init runs.
	 */
	private ViewerEntryInterface _viewer;

	/**
	 * The base init stores the shared entry state before the typed field is set.
	 */
	public synchronized  void init(ViewerEntryInterface viewerEntry, BigInteger modifyCountIndex, UUID id) {
		super.init(viewerEntry, modifyCountIndex, id);
		
		_viewer = viewerEntry;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getEncoding()
	 */
	@Override
	public String getEncoding() throws GeneralServiceExceptionHolder {
		try {
			// Only transport and remote failures are converted here; an IllegalStateException from
			// the entry propagates unchanged.
			return _viewer.getEncoding();
		} catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getMIMEType()
	 */
	@Override
	public String getMIMEType() throws GeneralServiceExceptionHolder {
		try {
			return _viewer.getMIMEType();
		} catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getViewerDependencies()
	 */
	@Override
	public ViwerDependenciesList getViewerDependencies()
			throws GeneralServiceExceptionHolder {
		// No dependency list is built; callers always receive null and must handle it.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#openAppliedViewer(com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo)
	 */
	@Override
	public BinaryStreamServiceInterface openAppliedViewer(
			OpenViewerInfo openViewerInfo) throws GeneralServiceExceptionHolder {
		// The applied viewer is opened exactly like the plain viewer; openViewerInfo has no effect
		// on the result.
		return openViewer(openViewerInfo);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#openViewer(com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo)
	 */
	@Override
	public BinaryStreamServiceInterface openViewer(OpenViewerInfo openViewerInfo)
			throws GeneralServiceExceptionHolder {
		try {
			// Each call makes a new stream service over a fresh input stream from the viewer;
			// openViewerInfo is not consulted.
			IOBinaryStreamService binaryStream = new IOBinaryStreamService();
			binaryStream.init(this._viewer.getInputStream(), null);
			
			return binaryStream;
		} catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (IOException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

}
