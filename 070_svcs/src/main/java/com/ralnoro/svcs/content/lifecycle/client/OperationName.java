package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The lifecycle operations that a content support service may offer for an object type.
 */
public enum OperationName
{
	DELETE, RENAME, MOVE, COPY
}
