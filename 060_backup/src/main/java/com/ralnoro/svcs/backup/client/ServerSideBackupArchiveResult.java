package com.ralnoro.svcs.backup.client;

import java.util.Properties;

/**
 * Extends ServerSideResult to provide backup location lookup based on backup source type.
 *
 */
public class ServerSideBackupArchiveResult extends ServerSideResult {
	
	public ServerSideBackupArchiveResult(Properties properties, int resultCode){
		super(properties, resultCode);
	}
	
	public ServerSideBackupArchiveResult() { super(); }
	
	/**
	 * Looks up the source's display name in the result properties; null if there is no such key.
	 */
	public String getBackupLocation(BackupSourceConfig.BackupSource source){
		
		return this.properties.getProperty(source.getDisplayName());
	}

}
