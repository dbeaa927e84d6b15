/*
 * Validation for the config-directory source type, built on DefaultConfigurableServerValidator.
 * Updates select CONFIGDIR and then return whatever the inherited create-time check returns. Every
 * delete is refused with a fixed error, whatever the id.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import org.springframework.stereotype.Service;

/**
 * Backup configdir Configuration validator
 *
 */
@Service("configdirvalidator")
public class ConfigDirValidator extends DefaultConfigurableServerValidator {	

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validatePut(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePut(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		super.init(BackupSourceConfig.BackupSource.CONFIGDIR);
		// The inherited validatePost is what runs for an update here, so an update gets the same
		// base checks as a create; its result, null or an error, is returned unchanged.
		error = super.validatePost(data);
		if (error != null) {
			return error;
		}
		return error;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validateDelete(java.lang.String)
	 */
	@Override
	public BackupErrorData validateDelete(String Id) {
		// Id is never read and init is never called; each call builds a 404 error whose message
		// and detail are looked up in RB by key, and each key is also passed along with its text.
		BackupErrorData error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.not.supported.api.txt"), "BackupConfigController.not.supported.api.txt", RB.getStringResource("BackupConfigController.delete.supported.valid.sourcetype.txt"), "BackupConfigController.delete.supported.valid.sourcetype.txt");
		
		return error;
	}
	
}
