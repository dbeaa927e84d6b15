/*
 * Wraps a BackupServiceResult for the response. Its analysis and error details are converted into
 * REST model objects and paired with a caller-supplied mapper object that is reported as the
 * result.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupServiceResult;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"analysis","result","error"})
@XmlRootElement(name = "operationResult")
public class BackupResultData <T,E>{
	
	AnalysisResultData analysis ;
	BackupServiceResult<T> backupResult;
	E resultMapper;
	BackupErrorDetailsData backupError ;
	
	// With a null backupResult nothing is stored, so analysis, result and error all stay null even
	// if resultMapper is given. Analysis and error are converted only when the service result
	// carries them.
	public BackupResultData(BackupServiceResult<T> backupResult,E resultMapper) {
		
		if(backupResult !=null) {
			this.backupResult = backupResult;
			if(backupResult.getAnalysisResult() != null)
				this.analysis = AnalysisResultData.getInstance(backupResult.getAnalysisResult());		
			if(backupResult.getErrorDetails() != null)
				this.backupError = new BackupErrorDetailsData(backupResult.getErrorDetails());
			this.resultMapper = resultMapper;
		}
	}
	
	@XmlElement
	public AnalysisResultData getAnalysis() {
		return analysis;
	}
	@XmlElement
	public Object getResult() {
		return resultMapper;
	}
	@XmlElement
	public BackupErrorDetailsData getError() {
		return backupError;
	}
	
}
