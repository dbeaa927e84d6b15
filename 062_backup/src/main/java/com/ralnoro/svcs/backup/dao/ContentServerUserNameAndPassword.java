package com.ralnoro.svcs.backup.dao;

/**
 * The account with which the backup servers reach the content server's administration (its copy
 * of the repository), as the program configures it.
 */
public class ContentServerUserNameAndPassword {

	private String serverUserid;
	private String serverPassword;

	public String getServerUserid() {
		return serverUserid;
	}

	public void setServerUserid(String serverUserid) {
		this.serverUserid = serverUserid;
	}

	public String getServerPassword() {
		return serverPassword;
	}

	public void setServerPassword(String serverPassword) {
		this.serverPassword = serverPassword;
	}
}
