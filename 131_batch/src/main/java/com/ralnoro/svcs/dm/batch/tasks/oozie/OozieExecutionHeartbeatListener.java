/*
 * Collects Oozie job progress reported through pulse calls and writes it into the ExecutionStatus
 * given to setStatus. pulse reacts only to the OozieWorkflowExecutor action. It tells events apart
 * by the marker string in the first data element: a started job id, a finished job id with its
 * status, or a job info response whose JSON is logged line by line. A KILLED status records an
 * error on the execution status. All log text is discarded until a status has been set.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.dm.batch.tasks.cqs.StatusReportingHeartbeatListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.ResponseEntity;

/**
 * listener that use to log process information.
 */
public class OozieExecutionHeartbeatListener implements
		StatusReportingHeartbeatListener {

    private static final Logger log = LogManager
            .getLogger(OozieExecutionHeartbeatListener.class);

	/**
	 * Single-element arrays serve as mutable holders in final fields; pulse writes the job ids and
	 * final status, and the ending id is used in the KILLED message.
	 */
	final String[] startedJobIdHolder = {null};
	final String[] endingJobIdHolder = {null};
	final String[] endingJobStatusHolder = {null};
	final ExecutionStatus[] executionStatusHolder = {null};

	public void setStatus(ExecutionStatus status){
		executionStatusHolder[0] = status;
	}
	
	@Override
	public void pulse(Object source, String action, Object... datas) {
		if(action.equalsIgnoreCase("OozieWorkflowExecutor")){
			// datas[0] is a marker string and datas[1] its value; the length checks keep shorter
			// calls from indexing past the array.
			if(datas.length > 1 && datas[0].equals("jobId=")){
				startedJobIdHolder[0] = String.valueOf(datas[1]);
			}
			if(datas.length > 2 && datas[0].equals("PollingFinishedForJobId=")){
				endingJobIdHolder[0] = String.valueOf(datas[1]);
				endingJobStatusHolder[0] = String.valueOf(datas[2]);
				// The status match ignores case; if no status has been set, a killed job only
				// shows up in the debug log.
				if( endingJobStatusHolder[0].equalsIgnoreCase("KILLED") && executionStatusHolder[0] != null){
					executionStatusHolder[0].setError("Job '"+endingJobIdHolder[0]+"' was killed.", null, true);
				}
				if( log.isDebugEnabled() ){
					log.debug("Setting status for Oozie:"+endingJobStatusHolder[0]);
				}
			}
			if(datas.length > 1 && datas[0].equals("jobGetInfoResponse=")){
				Object object = datas[1];
				if(object instanceof ResponseEntity){
					try {
						// The body is parsed as a JSON object; a parse failure or a missing
						// required key raises JSONException, which is logged and ends this report.
						JSONObject jsonObject = new JSONObject((String) ((ResponseEntity<?>) object).getBody());
						
						Object toString = jsonObject.get("toString");
						log("Job: "+toString);

						logProperty( "       App Path: ", jsonObject, "appPath", "", null );
						logProperty( "           User: ", jsonObject, "user", "", null );
						logProperty( "          Group: ", jsonObject, "group", "", null );
						
						logProperty( "   Created Time: ", jsonObject, "createdTime", "", null );
						logProperty( "     Start Time: ", jsonObject, "startTime", "", null );
						logProperty( "       End Time: ", jsonObject, "endTime", "", null );

						// For external ids and console URLs, a value of "-" counts as empty and is
						// not logged.
						logProperty( "    External Id: ", jsonObject, "externalId", "", "-" );
						logProperty( "    Console Url: ", jsonObject, "consoleUrl", "", "-" );
						
						JSONArray jsonArray = jsonObject.getJSONArray("actions");
						if( jsonArray != null ){
							log( "Actions = "+jsonArray.length() );
							for( int i = 0; i < jsonArray.length(); i++){
								Object element = jsonArray.get(i);
								if( element != null && element instanceof JSONObject  ){
									JSONObject jsonAction= (JSONObject) element;
									logProperty( "  "+i+". ", jsonAction, "toString", "", null);

									logProperty( "         Start Time: ", jsonAction, "startTime", "", null);
									logProperty( "           End Time: ", jsonAction, "endTime", "", null);

									logProperty( "         Error Code: ", jsonAction, "errorCode", "", null );
									logProperty( "      Error Message: ", jsonAction, "errorMessage", "", null );

									logProperty( "        External Id: ", jsonAction, "externalId", "", "-" );
									logProperty( "        Tracker Uri: ", jsonAction, "trackerUri", "", "-" );
									logProperty( "        Console Url: ", jsonAction, "consoleUrl", "", "-" );
								}
							}
						}
					} catch (JSONException e) {
						log.error("Error parsing JSON for Oozie Get Job Info Response", e);
					}
					
				}
			}
		}
	}

	@Override
	public Boolean checkSasRc(int sasrc) {
		// Returns false for every return code.
		return false;
	}

	@Override
	public ExecutionStatus getStatus() {
		return executionStatusHolder[0];
	}
	
	/**
	 * Logs prefix, value and suffix only when the key exists with a non-null value and, if
	 * isEmptyValue is given, the value's text differs from it. For example, externalId "-" is
	 * skipped while "job_1" is logged.
	 */
	private void logProperty(String prefix, JSONObject jsonObject, String propertyName, String suffix, String isEmptyValue ) {
		if( jsonObject.has( propertyName ) && !jsonObject.isNull(propertyName) ){
			try {
				Object object = jsonObject.get( propertyName);
				if(  object != null  ){
					if( isEmptyValue == null || !String.valueOf(object).equals(isEmptyValue) ){
						log( prefix+object+suffix );
					}
				}
			} catch (JSONException e) {
				// A read failure is logged in place of the value, keeping the same prefix and
				// suffix.
				log( prefix+e+suffix );
			}
		}
	}
	
	/**
	 * Text goes to the ExecutionStatus log as normal message lines; with no status set, it is
	 * dropped.
	 */
	private void log( String text ){
		ExecutionStatus executionStatus = getStatus();
		if( executionStatus != null ){
			executionStatus.log( LineType.LineTypeMessage, CarriageControl.CarriageControlNormal, text);
		}
	}

}
