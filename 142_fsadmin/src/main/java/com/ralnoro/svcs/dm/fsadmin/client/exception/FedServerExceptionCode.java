package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * Why a connection to a federation server failed.
 */
public enum FedServerExceptionCode {
	Connection_BadHost, Connection_BadPort, Connection_InvalidUser, Connection_Other, Connection_ServerNotConnected,
	Connection_ServerNotRegistered, Connection_Unauthorized
}
