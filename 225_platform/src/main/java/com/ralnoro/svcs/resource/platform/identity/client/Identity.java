package com.ralnoro.svcs.resource.platform.identity.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;
import java.util.Date;

/**
 * This public class is a base for the identity classes User, UserGroup and Role.
 * 
 * 
 */
public class Identity extends ContentObject implements Serializable {
	private static final long serialVersionUID = 1L;
	protected String _displayName;
	
	public String getDisplayName () {
		return _displayName;
	}
	
	public void setDisplayName(String displayName) {
		_displayName = displayName;
	}
	
  	/**
  	 * Get internal version number, taken from the modified date's time.
  	 * 
  	 * @return The version number for this Identity, or -1 if there is no modified date.
  	 */
	public long getInternalVersion () {
		// -1 stands for a missing modified date.
		long iversion = -1L;
		Date modifyDate = this.getModifiedDate();
		if (modifyDate != null) {
			// A real date gives its epoch milliseconds. For example, a date one second after the
			// epoch yields 1000.
			iversion = modifyDate.getTime();
		}
		return iversion;
	}
}
