/*
 * Wraps a service-side backup error record for JSON and XML. Its entries are converted into
 * BackupErrorEntryData once, at construction, while the mail fields are read straight from the
 * record on each call.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonRootName("backupError")
@JsonPropertyOrder({ "errorEntries","mailSubject", "mailToAddress", "userNotified" })
@XmlRootElement(name = "backupError")
public class BackupErrorDetailsData {
	BackupErrorDetails backupError;
	
	Collection<BackupErrorEntryData> backupErrorEntries ;
	
	public BackupErrorDetailsData(BackupErrorDetails backupError) {
		// A null record leaves both fields null, so getErrorEntries returns null, the mail getters
		// return null and isUserNotified returns false. A record with a null entry list gives an
		// empty collection instead.
		if(backupError != null) {
	     this.backupError = backupError;
	     backupErrorEntries = new LinkedList <BackupErrorEntryData>();
	     List<BackupErrorEntry> errorEntries = backupError.getBackupErrorEntries();
	     if( errorEntries != null ){
	    	 for(BackupErrorEntry errorEntry : errorEntries) {
	    		 BackupErrorEntryData errorEntryData = new BackupErrorEntryData(errorEntry);
	    		 backupErrorEntries.add(errorEntryData);
	    	 }
	     }
		}
	}
	
	@XmlElement
	public Collection<BackupErrorEntryData> getErrorEntries() {
		return backupErrorEntries;
	}
	
	@XmlElement
	public String getMailSubject() {
		return backupError == null ? null : backupError.getMailSubject();
	}
	
	@XmlElement
	public String getMailToAddress() {
		return backupError == null ? null : backupError.getMailToAddress();
	}
	
	// This property is not named in JsonPropertyOrder, so Jackson writes it after the listed
	// properties.
	@XmlElement
	public String getMailCCAddress() {
		return backupError == null ? null : backupError.getMailCCAddress();
	}
	
	@XmlElement
	public boolean isUserNotified() {
		return backupError != null && backupError.isNotified();
	}
}
