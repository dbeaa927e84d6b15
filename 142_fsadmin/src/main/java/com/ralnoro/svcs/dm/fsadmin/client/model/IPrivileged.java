package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * An object on which privileges are granted, denied and revoked.
 */
public interface IPrivileged {

	String getDDLKeyword();

	String getFullyQualifiedName();
}
