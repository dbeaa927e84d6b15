/*
 * A copy support service checks whether a node may be copied under an operation and copies it,
 * returning a CopyResult; both calls may throw ContentException.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;

/**
 * Copies the objects of its types.
 */
public interface CopySupportService extends ContentOperationSupportService
{
	boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException;

	CopyResult copyObject(CopyNode node, CopyOperation operation) throws ContentException;
}
