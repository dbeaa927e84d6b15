/*
 * Exposes an OperationDetails object as a read-only "details" resource for XML and JSON. Every
 * getter reads straight from the wrapped object and there are no setters, so the wrapped details
 * must be passed to the constructor before anything is read. Missing start or end times come out
 * as null, and the status is translated to the service-side status strings. Subclasses reuse the
 * wrapped field and the included-paths helper.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.util.Timestamp;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provides detailed information on an operation. The response contains
 * the ID, name, type, status, comment, run by, start time and end time.
 * All these informations come under element "details".
 *
 */
@XmlRootElement(name = "details")
@JsonPropertyOrder(value = { "id", "name", "type", "status","comment", "scheduled","runBy", "startTimeStamp",
		"endTimeStamp","errorMessage" })
public class OperationDetailedData {
	OperationDetails operationDetails;

	public OperationDetailedData() {

	}

	public OperationDetailedData(OperationDetails backupDetails) {
		this.operationDetails = backupDetails;
	}

	@XmlElement
	public String getComment(){
		return operationDetails.getComment();
	}
	@XmlElement
	public String getId() {
		return operationDetails.getName();
	}
	@XmlElement
	public String getName() {
		return operationDetails.getSlug();
	}

	@XmlElement
	public String getType() {
		// Requires a non-null type; the value is lower-cased, so "BACKUP" is sent as "backup".
		return operationDetails.getType().toLowerCase();
	}
	@XmlElement
	public String getStartTimeStamp() {
		Date startDate=operationDetails.getStartTime();
		if(startDate!=null)
		return Timestamp.timestamp(operationDetails.getStartTime());
		else 
			return null;	
	}
	
	@XmlElement
	public String getEndTimeStamp() {
		Date endDate = operationDetails.getEndTime();
		if(endDate!=null){
			return Timestamp.timestamp(operationDetails.getEndTime());
		}else 
			return null;
	}
	@XmlElement
	public String getStatus() {
		// A missing status maps to the UNKNOWN constant's string. Otherwise the status name
		// selects the service-side constant of the same name, and Enum.valueOf throws
		// IllegalArgumentException if there is none.
		if (operationDetails.getStatus() == null) {
			return BackupController.serviceSideStatusConstants.valueOf("UNKNOWN").toString();
		}
		String status=operationDetails.getStatus().toString();
		return BackupController.serviceSideStatusConstants.valueOf(status).toString();
	}
	
	@XmlElement
	public String getRunBy() {
		return operationDetails.getRunBy();
	}
	
	// Copies the source's configurable paths onto the host detail only when there is at least one;
	// a null or empty list leaves the host's included paths as they were.
	protected void updateIncludedPaths(BackupSourceDetails srcDetail, BackupHostDetail temp){
		List<String> includedPaths = srcDetail.getConfigurablePaths();		
		if(includedPaths!=null && !includedPaths.isEmpty()) {
			temp.setIncludedPaths(includedPaths);
		}
	}


}
