package com.ralnoro.svcs.content.lifecycle.client;

/**
 * How far an operation has processed an object.
 */
public enum NodeProcessingState
{
	PENDING, DEFERRED, SUCCESS, FAILED, INCOMPLETE;
}
