/*
 * Receives heartbeat pulses from an Oozie workflow executor and turns them into status updates and
 * log lines. pulse only reacts to the action "OozieWorkflowExecutor" and dispatches on the first
 * data item as a tag: a started job id, a finished job id with its final state, or a job-info HTTP
 * response whose JSON body is logged field by field. All output goes to the ExecutionStatus given
 * through setStatus; until that is set, log lines are dropped and a killed job is not reported.
 * The one-element arrays are mutable cells that keep the last values seen across calls.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.dm.batch.tasks.cqs.StatusReportingHeartbeatListener;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.ResponseEntity;

public class OozieExecutionHeartbeatListener implements StatusReportingHeartbeatListener {
	private static final Logger log = Logger.getLogger(OozieExecutionHeartbeatListener.class);
	final String[] startedJobIdHolder = { null };
	final String[] endingJobIdHolder = { null };
	final String[] endingJobStatusHolder = { null };
	final ExecutionStatus[] executionStatusHolder = { null };

	@Override
	public void setStatus(ExecutionStatus status) {
		executionStatusHolder[0] = status;
	}
	@Override
	public void pulse(Object source, String action, Object... datas) {
		if(action.equalsIgnoreCase("OozieWorkflowExecutor")) {
			// Tags include the trailing "=", and equals makes the match exact and case-sensitive.
			if(datas.length > 1 && datas[0].equals("jobId=")) {
				startedJobIdHolder[0] = String.valueOf(datas[1]);
			}
			// Needs three items in the order tag, job id, final state.
			if(datas.length > 2 && datas[0].equals("PollingFinishedForJobId=")) {
				endingJobIdHolder[0] = String.valueOf(datas[1]);
				endingJobStatusHolder[0] = String.valueOf(datas[2]);
				// Only KILLED, in any case, is reported as an error; other final states are only
				// recorded and logged at debug level.
				if(endingJobStatusHolder[0].equalsIgnoreCase("KILLED")) {
					if(executionStatusHolder[0] != null) {
						executionStatusHolder[0].setError("Job '" + endingJobIdHolder[0] + "' was killed.", null, true);
					}
				}
				if(log.isDebugEnabled()) { log.debug("Setting status for Oozie:" + endingJobStatusHolder[0]); }
			}
			if(datas.length > 1 && datas[0].equals("jobGetInfoResponse=")) {
				Object object = datas[1];
				if(object instanceof ResponseEntity) {
					try {
						// The response body is parsed as a JSON object; a parse failure is caught
						// below and logged to the class logger, not to the status.
						JSONObject jsonObject = new JSONObject((String) ((ResponseEntity)object).getBody());

						Object toString = jsonObject.get("toString");
						log("Job: " + toString);

						// Important attributes of an Oozie Job.
						logProperty("       App Path: ", jsonObject, "appPath", "", null);
						logProperty("           User: ", jsonObject, "user", "", null);
						logProperty("          Group: ", jsonObject, "group", "", null);
						logProperty("   Created Time: ", jsonObject, "createdTime", "", null);
						logProperty("     Start Time: ", jsonObject, "startTime", "", null);
						logProperty("       End Time: ", jsonObject, "endTime", "", null);
						logProperty("    External Id: ", jsonObject, "externalId", "", "-");
						logProperty("    Console Url: ", jsonObject, "consoleUrl", "", "-");

						// Get Oozie Actions (if any)
						JSONArray jsonArray = jsonObject.getJSONArray("actions");
						if(jsonArray != null) {
							log("Actions = " + jsonArray.length());
							for(int i=0; i<jsonArray.length(); i++) {
								Object element = jsonArray.get(i);
								if(element != null && element instanceof JSONObject) {
									JSONObject jsonAction = (JSONObject) element;

									// Actions are numbered from zero, so the first line starts "
									// 0. ".
									logProperty("  " + i + ". ", jsonAction, "toString", "", null);
									logProperty("         Start Time: ", jsonAction, "startTime", "", null);
									logProperty("           End Time: ", jsonAction, "endTime", "", null);
									logProperty("         Error Code: ", jsonAction, "errorCode", "", null);
									logProperty("      Error Message: ", jsonAction, "errorMessage", "", null);
									logProperty("        External Id: ", jsonAction, "externalId", "", "-");
									logProperty("        Tracker Uri: ", jsonAction, "trackerUri", "", "-");
									logProperty("        Console Url: ", jsonAction, "consoleUrl", "", "-");
								}
							}
						}

					} catch(JSONException e) {
						log.error("Error parsing JSON for Oozie Get Job Info Response", e);
					}
				}
			}
		}
	}

	@Override
	public Boolean checkSasRc(int sasrc) {
		// Always false, whatever return code is passed.
		return false;
	}

	public ExecutionStatus getStatus() {
		return executionStatusHolder[0];
	}

	/**
	 * Writes one line only when the property exists and is not JSON null; when isEmptyValue is
	 * given, a value whose text equals it is skipped, so an externalId of "-" prints nothing.
	 */
	private void logProperty(String prefix, JSONObject jsonObject, String propertyName, String suffix, String isEmptyValue) {
		if(jsonObject.has(propertyName) && !jsonObject.isNull(propertyName)) {
			try {
				Object object = jsonObject.get(propertyName);
				if(object != null && (isEmptyValue==null || !String.valueOf(object).equals(isEmptyValue))) {
					log(prefix + object + suffix);
				}
			} catch(JSONException e) {
				// A read failure is logged in place of the value, keeping the prefix and suffix.
				log(prefix + e + suffix);
			}
		}
	}

	/**
	 * Sends text to the current ExecutionStatus as a normal message line, or drops it when no
	 * status has been set.
	 */
	private void log(String text) {
		ExecutionStatus executionStatus = getStatus();
		if(executionStatus != null) {
			executionStatus.log(LineType.LineTypeMessage, CarriageControl.CarriageControlNormal, text);
		}
	}
}
