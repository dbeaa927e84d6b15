/*
 * Handle-based counterpart of the file entry interface. Each method takes an extra leading String
 * handle, and each open method returns a String where the stateful form returns a stream.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;

public interface FileEntryServiceInterfaceFlex extends PackageEntryBaseServiceInterfaceFlex
{
	public String getMIMEType(String handle) throws GeneralServiceExceptionHolder;
	public String getOriginalFileName(String handle) throws GeneralServiceExceptionHolder;
	public String open(String handle, StreamOpen open) throws GeneralServiceExceptionHolder;
	public String openAsBinary(String handle, StreamOpen open) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
	public String openAsText(String handle, StreamOpen open) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
}
