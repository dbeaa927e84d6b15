/*
 * Serves as a two-way view of an operation's history entry. Getters read the wrapped
 * OperationDetails for output, and setters write through readOprDetails, so an instance made with
 * the no-argument constructor can be filled property by property. Getters read the field directly,
 * so they need the details set first, either by the constructor or by an earlier setter. Source
 * details are converted to and from BackupSourceDetail wrappers in both directions.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.util.Timestamp;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps top level operation details. The response contains the ID,
 * name, type, status, run by, scheduled, start time and end time. Sub element
 * "backupSources" contains BackupSourceDetail
 *
 */
@XmlRootElement
@JsonPropertyOrder(value = { "id", "name", "type", "status","runBy", "scheduled", "startTimeStamp",
		"endTimeStamp","backupSources" })
public class OperationHistoryData {
	OperationDetails operationDetails;

	public OperationHistoryData() {
		super();
	}

	// Creates a BackupDetails on first use; every later setter writes into that same object.
	protected OperationDetails readOprDetails() {
		if (operationDetails == null) {
			operationDetails = new BackupDetails();
		}
		return operationDetails;
	}

	public OperationHistoryData(OperationDetails operationDetails) {
		this.operationDetails = operationDetails;
	}

	// The id is the operation's name and the name is its slug; the setters below keep the same
	// mapping.
	@XmlElement
	public String getId() {
		return operationDetails.getName();
	}

	public void setId(String name) {
		readOprDetails().setName(name);
	}

	@XmlElement
	public String getName() {
		return operationDetails.getSlug();
	}

	public void setName(String slug) {
		readOprDetails().setSlug(slug);
	}

	
	@XmlElement
	public String getType() {
		return operationDetails.getType();
	}

	public void setType(String type) {
		readOprDetails().setType(type);
	}
	
	@XmlElement
	public String getStartTimeStamp() {
		// An absent time yields an empty string rather than null.
		Date startDate=operationDetails.getStartTime();
		if(startDate!=null)
		
		return Timestamp.timestamp(operationDetails.getStartTime());
		else 
			return "";
			
	}

	// Parses the incoming timestamp text with the shared Timestamp helper and stores the result as
	// a Date.
	public void setStartTimeStamp(String startTime) {
		readOprDetails()
				.setStartTime(Timestamp.parseTimestampAsDate(startTime));
	}

	@XmlElement
	public String getEndTimeStamp() {
		Date endDate = operationDetails.getEndTime();
		if(endDate!=null){
			return Timestamp.timestamp(operationDetails.getEndTime());
		}else 
			return "";
	}

	public void setEndTimeStamp(String endTime) {
		readOprDetails().setEndTime(Timestamp.parseTimestampAsDate(endTime));
	}

	@XmlElement
	public String getStatus() {
		// A null status yields the literal "UNKNOWN". A set status is looked up by name among the
		// service-side constants and returned as that constant's string.
		OperationDetails.OperationStatus operationStatus = operationDetails.getStatus();
		if(operationStatus!=null){
		String status=operationStatus.toString();
		return BackupController.serviceSideStatusConstants.valueOf(status).toString();
		}else
			return "UNKNOWN";
	}

	// Matches the input against each service-side constant's string form, then converts through
	// the constant's name to an OperationStatus. Input that matches no constant leaves the status
	// unchanged, and a BackupException from the setter is printed rather than thrown.
	public void setStatus(String status) {
		for (BackupController.serviceSideStatusConstants sts : BackupController.serviceSideStatusConstants.values()) {
			if (sts.toString().equals(status)) {
				try {
					readOprDetails().setStatus(
							OperationDetails.OperationStatus.valueOf(sts.name()));
				} catch (BackupException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@XmlElement
	public boolean isScheduled() {
		return operationDetails.isScheduled();
	}

	public void setScheduled(boolean isScheduled) {
		readOprDetails().setScheduled(isScheduled);
	}

	@XmlElement
	public String getRunBy() {
		return operationDetails.getRunBy();
	}

	public void setRunBy(String runBy) {
		readOprDetails().setRunBy(runBy);
	}	
	

	public void setSize(String size) {
	}

	@XmlElement
	public Collection<BackupSourceDetail> getBackupSources() {
		// Builds a fresh list on every call, wrapping each source detail; with no source details
		// the result is an empty list, never null.
		List<BackupSourceDetails> sourceDetails = operationDetails
				.getSourceDetails();
		Collection<BackupSourceDetail> srcDets = new LinkedList<BackupSourceDetail>();
		if (sourceDetails != null) {
			for (BackupSourceDetails sourceDetail : sourceDetails) {
				srcDets.add(new BackupSourceDetail(sourceDetail));
			}
		}
		return srcDets;
	}

	public void setBackupSources(Collection<BackupSourceDetail> sources) {
		// sources must not be null, because iterating null throws NullPointerException.
		List<BackupSourceDetails> sourceDetails = new ArrayList<BackupSourceDetails>();
		// Unwraps each incoming wrapper back to its BackupSourceDetails and replaces the
		// operation's list with the result.
		for (BackupSourceDetail source : sources) {
			sourceDetails.add(source.readSourceDetails());
		}
		readOprDetails().setSourceDetails(sourceDetails);
	}
}
