/*
 * Declares the remote operations on one file entry of a result package. It adds the MIME type, the
 * original file name and three ways to open the content as a stream to the common entry operations
 * it inherits. The annotations mark it as a published, stateful object that can produce further
 * stateful objects, and each open method is marked as returning one.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;

@Publishable
@StatefulObjectFactory
@Stateful
public interface FileEntryServiceInterface extends PackageEntryBaseServiceInterface
{
	public String getMIMEType() throws GeneralServiceExceptionHolder;
	public String getOriginalFileName() throws GeneralServiceExceptionHolder;
	/**
	 * open returns the base stream type. openAsBinary and openAsText return typed streams and may
	 * also fail with UnsupportedOperationExceptionHolder, which open does not declare.
	 */
	@ReturnsStateful
	public StreamBaseInterface open(StreamOpen open) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public BinaryStreamServiceInterface openAsBinary(StreamOpen open) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
	@ReturnsStateful
	public TextStreamServiceInterface openAsText(StreamOpen open) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
}
