/*
 * Presents one backup source as a serializable entry with type, status, return code and hosts.
 * Type, status and return code read and write the wrapped BackupSourceDetails, which
 * readSourceDetails creates on first access. The host list is held in its own field and is set by
 * whoever builds the entry rather than derived from the source details.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains information on backup source. Element "backup source" contains
 * source type, job status, service side return code and the details of backup
 * instances on particular host.
 *
 */
@XmlRootElement
@JsonPropertyOrder(value = { "sourceType", "status", "serverSideReturnCode","hosts"})
public class OperationSourceDetail {
	
	private Collection<BackupHostDetail> hostDets;
	private Collection<BackupSourceInstanceDetails> sourceInstances;
	
	public Collection<BackupHostDetail> readHostDets() {
		return this.hostDets;
	}
	
	BackupSourceDetails sourceDetails;

	public OperationSourceDetail() {
		super();
	}

	public OperationSourceDetail(BackupSourceDetails sourceDetails) {
		this.sourceDetails = sourceDetails;
	}

	protected BackupSourceDetails readSourceDetails() {
		if (sourceDetails == null) {
			sourceDetails = new BackupSourceDetails();
		}
		return sourceDetails;
	}

	@XmlElement
	public String getServerSideReturnCode() {
		// A code of 0 means no error and is sent as null; any other value, say 42, is sent as the
		// string "42".
		int intCode=readSourceDetails().getServerSideErrorCode();
				String returnCode=intCode==0?null:String.valueOf(intCode);
		return returnCode;
	}

	public void setServerSideReturnCode(String errorCode) {
		// A null code means no error and is stored as 0. Non-numeric input throws NumberFormatException.
		readSourceDetails().setServerSideErrorCode(errorCode == null ? 0 : Integer.parseInt(errorCode));
	}

	@XmlElement
	public String getStatus() {
		// A null status maps to the UNKNOWN constant; otherwise the status name picks the
		// service-side constant of the same name.
		OperationDetails.OperationStatus status=readSourceDetails().getStatus();
		if(status!=null){
		String srcStatus=readSourceDetails().getStatus().toString();
		return BackupController.serviceSideStatusConstants.valueOf(srcStatus).toString();
		}else
			return BackupController.serviceSideStatusConstants.UNKNOWN.toString();
		
	}

	// Input that matches no constant's string form leaves the status unchanged.
	public void setStatus(String status) {
		for (BackupController.serviceSideStatusConstants sts : BackupController.serviceSideStatusConstants.values()) {
			if (sts.toString().equals(status)) {				
					readSourceDetails().setStatus(
							OperationDetails.OperationStatus.valueOf(sts.name()));						
			}
		}
	}

	@XmlElement
	public String getSourceType() {
		// Returns null when either the source config or its source type is missing.
		BackupSourceConfig sourceConfig = readSourceDetails().getSourceConfig();
		return (sourceConfig != null?
				(sourceConfig.getSourceType() != null?
						sourceConfig.getSourceType().getDisplayName()
						: null)
				: null);
						
	}

	// Expects the source details to already hold a source config. The input is compared
	// case-insensitively with each source's display name, and no match leaves the type unchanged.
	public void setSourceType(String sourceType) {
		BackupSourceConfig sourceConfig = readSourceDetails().getSourceConfig();
		BackupSourceConfig.BackupSource[] sourceValues = BackupSourceConfig.BackupSource.values();
		for (BackupSourceConfig.BackupSource source : sourceValues) {
			if (source.getDisplayName().equalsIgnoreCase(sourceType)){
				sourceConfig.setSourceType(source);
			}
		}
	}

	@XmlElement
	public Collection<BackupHostDetail> getHosts() {
		return this.hostDets;
	}

	public void setHosts(Collection<BackupHostDetail> hosts) {
		this.hostDets=hosts;
	}

}
