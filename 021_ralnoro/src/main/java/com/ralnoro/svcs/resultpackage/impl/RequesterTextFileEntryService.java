/*
 * Adapts a text file entry of a result package to the file entry service. The metadata calls
 * forward to the wrapped entry, and opening wraps the entry's Reader in a text stream service.
 * init must run before getMIMEType, getOriginalFileName, open or openAsText, since each of them
 * reads the field that init sets. Failures from the entry are rethrown as
 * GeneralServiceExceptionHolder through Utilities.exceptionToServiceException with no extra
 * message, and binary access is always refused.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.ReaderTextStreamService;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.UUID;

/**
 * Implements FileEntryServiceInterface in terms of TextFileEntryInterface.
 */
public class RequesterTextFileEntryService extends RequesterPackageEntryBase implements FileEntryServiceInterface {
	/**
	 * Typed view of the same entry handed to the base init, kept so text-only calls such as
	 * getReader need no cast; it stays null until init runs.
	 */
	private TextFileEntryInterface _textFile = null;
	
	/**
	 * The base class records the entry, modify count and id first; only then is the typed
	 * reference stored.
	 */
	public synchronized  void init(TextFileEntryInterface textFileEntry, BigInteger modifyCountIndex, UUID id) {
		super.init(textFileEntry, modifyCountIndex, id);
		
		_textFile = textFileEntry;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface#getMIMEType()
	 */
	@Override
	public String getMIMEType() throws GeneralServiceExceptionHolder {
		try {
			// The MIME type comes straight from the entry; transport, remote and illegal-state
			// failures all map to the same holder type.
			return _textFile.getMIMEType();
		} catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface#getOriginalFileName()
	 */
	@Override
	public String getOriginalFileName() throws GeneralServiceExceptionHolder {
		try {
			// The original file name is whatever the entry reports as its name.
			return _textFile.getName();
		} catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface#open(com.ralnoro.svcs.resultpackage.client.types.StreamOpen)
	 */
	@Override
	public StreamBaseInterface open(StreamOpen streamOpen) throws GeneralServiceExceptionHolder {
		// The generic open always yields a text stream, so it takes the same streamOpen options
		// and throws the same way as openAsText.
		return openAsText(streamOpen);
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface#openAsBinary(com.ralnoro.svcs.resultpackage.client.types.StreamOpen)
	 */
	@Override
	public BinaryStreamServiceInterface openAsBinary(StreamOpen streamOpen) throws UnsupportedOperationExceptionHolder {
		// Text entries have no binary form, so this never returns; it always throws an
		// UnsupportedOperationExceptionHolder built from an UnsupportedOperationException.
		throw Utilities.exceptionToServiceException(
				new UnsupportedOperationException("Cannot open a text file entry as binary"), null, UnsupportedOperationExceptionHolder.class);
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface#openAsText(com.ralnoro.svcs.resultpackage.client.types.StreamOpen)
	 */
	@Override
	public TextStreamServiceInterface openAsText(StreamOpen streamOpen) throws GeneralServiceExceptionHolder {
		try {
			Reader reader;
			// streamOpen must be non-null; its maximum line length is optional. When present it is
			// narrowed with intValue and passed on, e.g. 4096 gives getReader(4096); when absent
			// the entry's default reader is used.
			if (streamOpen.getMaxLineLength() != null) {
				reader = this._textFile.getReader(streamOpen.getMaxLineLength().intValue());
			}
			else {
				reader = this._textFile.getReader();
			}
			// The reader goes to the stream service, which reads from it; nothing in this method
			// closes it, even on success.
			ReaderTextStreamService textStream = new ReaderTextStreamService();
			textStream.init(reader);
			
			return textStream;
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		} catch (IOException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		
	}
}
