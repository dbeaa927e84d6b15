/*
 * Opens the given fileref's binary stream in read mode and hands it to the streaming InputStream
 * superclass; a GeneralServiceExceptionHolder from opening propagates out of the constructor.
 */
package com.ralnoro.svcs.workspace.client.impl;

import com.ralnoro.svcs.streaming.client.InputStream;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;

public class WorkspaceInputStream extends InputStream {

	public WorkspaceInputStream(final FilerefServiceInterface fileref) throws GeneralServiceExceptionHolder {
		super(fileref.openBinaryStream(StreamOpenModeType.READ));
	}
}
