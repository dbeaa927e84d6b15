/*
 * Privilege actions, each with its SQL verb and the word placed before the grantee: GRANT and DENY
 * use TO, while REVOKE uses FROM.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public enum PrivilegeAction {

	GRANT("GRANT", "TO"), DENY("DENY", "TO"), REVOKE("REVOKE", "FROM");

	private final String _verb;
	
	public String getVerb(){
		return _verb;
	}
	
	
	private final String _adposition;
	
	public String getAdposition(){
		return _adposition;
	}

	private PrivilegeAction(String verb, String adposition) {
		_verb = verb;
		_adposition = adposition;
	}
}
