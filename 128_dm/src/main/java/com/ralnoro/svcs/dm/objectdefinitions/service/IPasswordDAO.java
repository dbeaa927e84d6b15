/*
 * Passwords are reachable both by the numeric key createPassword returns and by domain, for
 * reading and deletion.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

/**
 * Password DAO Interface for encrypted password storage.
 *
 */
public interface IPasswordDAO {
	
	public Number createPassword(Object password, Object domain);

	public Object getPassword(Object key);
	
	public Object getPasswordByDomain(Object domain);
	
	public void deletePasswordByKey(Object key);
	
	public void deletePasswordByDomain(Object domain);
	
}
