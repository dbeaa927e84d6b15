/*
 * Validation for custom-directory sources, built on DefaultConfigurableServerValidator. Every
 * operation passes CUSTOMDIR to init, runs the matching inherited check and returns its error when
 * there is one. A create also rejects a name that isPostInstanceExist finds among
 * userConfigProxy's configurable servers. Unlike the server validators, there is no discovery
 * lookup here. So when userConfigProxy is null, a create that passes the base check is accepted.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import org.springframework.stereotype.Service;

/**
 * Backup CustomDirectories Configuration validator
 *
 */
@Service("customdirvalidator")
public class CustomDirectoriesValidator extends DefaultConfigurableServerValidator {	

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validatePost(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePost(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		super.init(BackupSourceConfig.BackupSource.CUSTOMDIR);
		error = super.validatePost(data);
		if (error != null) {
			return error;
		}
		// Duplicate-name check against the stored list: if isPostInstanceExist reports the posted
		// name, the 404 exists error is returned, built from the same RB keys as the other
		// validators.
		if (userConfigProxy != null) {
			if (this.isPostInstanceExist(userConfigProxy.getConfigurableServers(), data.getName())) {
				error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.user.configuration.exist.txt"), "BackupConfigController.user.configuration.exist.txt", RB.getStringResource("BackupConfigController.check.user.configuration.exist.txt"), "BackupConfigController.check.user.configuration.exist.txt");

			}
			return error;
		} 
		// Reached only when userConfigProxy is null; error is still null here, so the create
		// passes.
		return error;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validatePut(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePut(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		super.init(BackupSourceConfig.BackupSource.CUSTOMDIR);
		// Updates and deletes below add no checks of their own; each returns the inherited result
		// after init selects CUSTOMDIR.
		error = super.validatePut(data);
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
		BackupErrorData error = null;
		super.init(BackupSourceConfig.BackupSource.CUSTOMDIR);
		error = super.validateDelete(Id);
		if (error != null) {
			return error;
		}
		return error;
	}
	
}
