/*
 * Validation for database sources, built on DefaultConfigurableServerValidator. Every method first
 * passes DATABASE to init and then runs the matching inherited check, returning its error if it
 * finds one. A create also goes through a name gate. Stored user configuration, when present, must
 * not already hold the name. When there is none, discovery for source must recognise the name. A
 * null result means no error.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;

import org.springframework.stereotype.Service;

/**
 * Backup DATABASE Configuration validator
 *
 */
@Service("databasevalidator")
public class DatabaseValidator extends DefaultConfigurableServerValidator {	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validatePost(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePost(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		// init receives the source type before the inherited check, and the same order holds in
		// validatePut and validateDelete.
		super.init(BackupSourceConfig.BackupSource.DATABASE);
		error = super.validatePost(data);
		if (error != null) {
			return error;
		}
		// When userConfigProxy exists, discovery is skipped: the only extra test is whether the
		// name is already stored, and that outcome is returned immediately.
		if (userConfigProxy != null) {
			if (this.isPostInstanceExist(userConfigProxy.getConfigurableServers(), data.getName())) {
				error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.user.configuration.exist.txt"), "BackupConfigController.user.configuration.exist.txt", RB.getStringResource("BackupConfigController.check.user.configuration.exist.txt"), "BackupConfigController.check.user.configuration.exist.txt");

			}
			return error;
		} else {
			// Only reached with no stored user configuration; a name discovery does not report for
			// source gives the 404 not-found error, and a known name falls through with error
			// still null.
			if (this.isPresentInDiscovery(data.getName(), source) == true) {
				// do nothing
			} else {
				error = new BackupErrorData(404, RB.getStringResource("BackupConfigController.user.configuration.not.found.txt"), "BackupConfigController.user.configuration.not.found.txt", RB.getStringResource("BackupConfigController.check.user.configuration.not.found.txt"), "BackupConfigController.check.user.configuration.not.found.txt");
				return error;
			}
		}
		return error;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.backup.rest.DefaultConfigurableServerValidator#validatePut(com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData)
	 */
	@Override
	public BackupErrorData validatePut(ConfigurableServerProxyData data) {
		BackupErrorData error = null;
		super.init(BackupSourceConfig.BackupSource.DATABASE);
		// No database-specific update rules; the inherited validatePut result is returned as is.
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
		super.init(BackupSourceConfig.BackupSource.DATABASE);
		// Deletes likewise return the inherited validateDelete result unchanged.
		error = super.validateDelete(Id);
		if (error != null) {
			return error;
		}
		return error;
	}
	
}
