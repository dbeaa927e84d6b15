package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * What was being done to an object of a federation server when it failed.
 */
public enum FedServerObjectExceptionCode {
	CREATE, DELETE, GET, MODIFY, NOT_FOUND, RENAME, VALIDATE
}
