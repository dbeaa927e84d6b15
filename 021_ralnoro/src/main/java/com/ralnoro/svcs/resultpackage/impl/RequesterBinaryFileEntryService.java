package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.IOBinaryStreamService;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.UUID;

/**
 * 
 * Serves a binary file entry through the Result Package Service.
 * 
 * Reading goes through the input stream of the binary file entry;
 * writing and appending go to the output stream given at init
 * ( _outputStream ).
 *
 */
public class RequesterBinaryFileEntryService extends RequesterPackageEntryBase implements FileEntryServiceInterface {
	/**
	 * Accessor for local server side host object instance
	 */
	private BinaryFileEntryInterface _binaryFileEntry;
	/**
	 * Target of writing and appending
	 */
	private OutputStream _outputStream;

	/**
	 * super.init takes the index before the id, the reverse of this method's parameters.
	 */
	public synchronized void init(BinaryFileEntryInterface binaryFile, UUID id, BigInteger index)  {
		super.init( binaryFile, index, id );
		this._binaryFileEntry = binaryFile;
	}
	
	/*
	 * In this case the requestor has given an output stream for
	 * writing and appending
	 */
	public synchronized void init(BinaryFileEntryInterface binaryFile, UUID id, BigInteger index, OutputStream os) {
		// The three-argument init runs first. Both methods are synchronized on this, which is
		// reentrant, so the nested call does not block. Without this overload _outputStream stays
		// null and writing or appending fails.
		init(binaryFile, id, index);
		_outputStream = os;
	}
	
	/*
	 * Return the MIME type associated with this binary file
	 */
	public String getMIMEType() throws GeneralServiceExceptionHolder {
		// Transport, remote and illegal-state failures all reach the caller as
		// GeneralServiceExceptionHolder.
		try {
			return _binaryFileEntry.getMIMEType();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise) {
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}

	/*
	 * return the name of the file
	 */
	public String getOriginalFileName() throws GeneralServiceExceptionHolder {
		try {
			return _binaryFileEntry.getName();
		} catch (TransportException te) {
			throw Utilities.exceptionToServiceException(te, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException re) {
			throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException ise) {
			throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
		}
	}

	/*
	 * Open the stream; a binary file entry is always opened as a binary stream
	 */
	public StreamBaseInterface open(StreamOpen streamOpen) throws GeneralServiceExceptionHolder  {
		// Binary is the only mode a binary file entry supports. openAsText always throws.
		return this.openAsBinary( streamOpen );
	}
	
	/*
	 * Open the binary the file as a Binary stream
	 */
	public BinaryStreamServiceInterface openAsBinary(StreamOpen streamOpen) throws GeneralServiceExceptionHolder {
		if ( streamOpen.getStreamOpenMode() == StreamOpenModeType.STREAM_OPEN_MODE_FOR_READING ) {
			IOBinaryStreamService ioBinaryService = new IOBinaryStreamService();
			try {
				// Each read asks the entry for its input stream. A null output side makes the
				// service read-only.
				ioBinaryService.init( _binaryFileEntry.getInputStream(),  null );
				return (BinaryStreamServiceInterface)ioBinaryService;
			} catch (RemoteException re) {
				throw Utilities.exceptionToServiceException(re, null, GeneralServiceExceptionHolder.class);
			} catch (IllegalStateException ise) {
				throw Utilities.exceptionToServiceException(ise, null, GeneralServiceExceptionHolder.class);
			} catch (IOException ioe) {
				throw Utilities.exceptionToServiceException(ioe, null, GeneralServiceExceptionHolder.class);
			}
		} else if ( streamOpen.getStreamOpenMode() == StreamOpenModeType.STREAM_OPEN_MODE_FOR_WRITING  ||
					streamOpen.getStreamOpenMode() == StreamOpenModeType.STREAM_OPEN_MODE_FOR_APPENDING ) {
			// Writing and appending get identical handling. Every service returned here writes to
			// the one _outputStream given at init.
			if ( _outputStream != null ) {
				IOBinaryStreamService ioBinaryService = new IOBinaryStreamService();
					ioBinaryService.init(null, _outputStream);
					return (BinaryStreamServiceInterface)ioBinaryService;
			} else {
				throw Utilities.exceptionToServiceException(new IllegalStateException("No output stream available for writing"), null, GeneralServiceExceptionHolder.class);
			}
		}
		// Every mode other than reading, writing or appending ends here, including a null mode.
		throw Utilities.exceptionToServiceException(new java.lang.UnsupportedOperationException("Cannot open this stream for updating"), null, GeneralServiceExceptionHolder.class);
	}
	
	/*
	 * NO (binary files have no clue as to the underlying encoding so that call will always be denied)
	 */
	public TextStreamServiceInterface openAsText(StreamOpen streamOpen)
					throws UnsupportedOperationExceptionHolder {
		// This always throws, whatever streamOpen holds.
		throw Utilities.exceptionToServiceException(new java.lang.UnsupportedOperationException("Cannot open a binary file entry as a text stream"), null, UnsupportedOperationExceptionHolder.class);
	}
}
