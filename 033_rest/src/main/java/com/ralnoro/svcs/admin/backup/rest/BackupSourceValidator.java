/*
 * Contract for checking configurable-server data before a create (validatePost) or an update
 * (validatePut), and an id before a delete; the shown implementations return null when the check
 * passes.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;

/**
 * Backup Configuration source validator
 */

public interface BackupSourceValidator {	
	
	public BackupErrorData  validatePost(ConfigurableServerProxyData data) ;

    public BackupErrorData  validatePut(ConfigurableServerProxyData data);
    
    public BackupErrorData validateDelete(String Id);
    

}
