package com.ralnoro.dm.services.common.exception;

/**
 * The error codes a DM service hands back to its client.
 */
public enum ClientExceptionCode
{
	NOT_LICENSED
}
