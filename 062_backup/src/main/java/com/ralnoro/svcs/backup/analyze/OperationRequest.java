/*
 * Generic holder pairing an operation type (backup, restore or DR) with an options object, which
 * is returned through an unchecked cast to the type parameter.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.client.UserBackupConfiguration;

public class OperationRequest<T> {

	public enum OperationType {BACKUP, RESTORE, DR} 
	
	private OperationType type;
	
	private Object options;
	
	public OperationType getType() {
		return type;
	}

	public T getOptions() {
		return (T)options;
	}
	
	public UserBackupConfiguration getUserConfiguration(){
		return null;
	}
	
}
