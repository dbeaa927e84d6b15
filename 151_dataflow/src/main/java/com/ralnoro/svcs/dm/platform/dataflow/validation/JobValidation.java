/*
 * Checks a dataflow job by walking every step on every page against a fixed list of accepted step
 * ids, and collects one message for each step whose id is not on the list. After the step check,
 * the job is passed to DataFlowJobInOut and only the size of its input list is logged. A second
 * entry point takes the job as XML text, encodes it using the charset named in its XML
 * declaration, and loads it into the job held by this object. That string path does nothing unless
 * a job was set first, either through setDataFlowJob or by an earlier call to validateJob with a
 * job.
 */
package com.ralnoro.svcs.dm.platform.dataflow.validation;

import com.ralnoro.datamanagement.dataflow.DataFlowJob;
import com.ralnoro.datamanagement.dataflow.DataFlowJobInOut;
import com.ralnoro.datamanagement.dataflow.DataFlowPage;
import com.ralnoro.datamanagement.dataflow.DataFlowStep;
import com.ralnoro.datamanagement.dataflow.DataFlowStepColumn;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobValidation {

	/**
	 * Anchored at the start of the text and allows an optional byte order mark and leading
	 * whitespace before the declaration; group 1 captures the encoding name in either quote style,
	 * so '<?xml version="1.0" encoding="ISO-8859-1"?>' yields ISO-8859-1.
	 */
	private static final Pattern XML_ENCODING =
			Pattern.compile("^\\uFEFF?\\s*<\\?xml[^>]*?encoding\\s*=\\s*[\"']([A-Za-z0-9._:-]+)[\"']");

	private Logger mLogger = LoggerFactory.getLogger(this.getClass());
	/**
	 * The dataflow job being validated.
	 */
	private DataFlowJob mDataFlowJob = null;
	
	
	/**
	 * Loads the XML into the current dataflow job, if one is set.
	 * 
	 * @param xml the XML representing the dataflow job
	 * @return the conflicts found; currently always empty
	 */
	public List<String> validateJob(String xml) {
		mLogger.trace("Entering validateJob");
		List<String> conflicts = new ArrayList<String>();
		
		// With no job held, the XML is ignored and the empty list is returned.
		if (this.getDataFlowJob() != null) {

			// getBytes encodes with the charset declared in the XML, or UTF-8 when none is declared.
			this.getDataFlowJob().loadJob(new ByteArrayInputStream(xml.getBytes(declaredCharset(xml))));
		}
		
		mLogger.trace("Leaving validateJob");
		return conflicts;
		
	}
	
	/**
	 * Get the dataflow job.
	 * 
	 * @return the dataflow job
	 */
	public DataFlowJob getDataFlowJob() {
		return mDataFlowJob;
	}
	
	/**
	 * Sets the job that the XML form of validateJob loads into.
	 */
	public void setDataFlowJob(DataFlowJob job) {
		mDataFlowJob = job;	
	}
	
	/**
	 * Falls back to UTF-8 both when no encoding is declared and when Charset.forName rejects the
	 * name, since the unsupported-charset exception is a subclass of IllegalArgumentException; a
	 * null xml throws at the matcher.
	 */
	private static Charset declaredCharset(String xml) {
		Matcher m = XML_ENCODING.matcher(xml);
		if (m.find()) {
			try {
				return Charset.forName(m.group(1));
			} catch (IllegalArgumentException e) {
				// unknown charset name; use the XML default below
			}
		}
		return StandardCharsets.UTF_8;
	}
	
	/**
	 * The entry point into the job validation.
	 * 
	 * @param job the dataflow job to validate
	 * @return the conflicts found
	 */
	public List<String> validateJob(DataFlowJob job) {
		mLogger.debug("--> validateJob(Job)");
		List<String> conflicts = new ArrayList<String>();
		// This replaces any job set earlier, so a later call with XML loads into this job; a null
		// job throws at getNumPages.
		DataFlowJobInOut mDataFlowJobInOut;
		
		//populate the member variable with the new DataFlowJob
		mDataFlowJob = job;
			
		mLogger.debug("Validating dataflow job steps");
		// Conflicts are added in page order and then step order, one per rejected step, so two
		// steps with the same unknown id give two entries.
		for (int i = 0; i < mDataFlowJob.getNumPages(); i++) {
			DataFlowPage page = mDataFlowJob.getPage(i);
			for (int j = 0; j < page.getNumSteps(); j++) {
				DataFlowStep step = page.getStep(j);
				String stepId = step.getId();
				
				String conflict = this.availableStep(step);
				
				if (conflict != null) {
					conflicts.add(conflict);
				} else {
					mLogger.debug("Valid Step: {}",stepId);
				}
					

			}
		}
		
		
		// The in/out processing affects only the logged input count, never the returned conflicts.
		mDataFlowJobInOut = new DataFlowJobInOut();
		mDataFlowJobInOut.processJob(mDataFlowJob);
		List<DataFlowStepColumn> inputs = mDataFlowJobInOut.getInputs();
		
		mLogger.debug("# inputs = "+(inputs == null ? 0 : inputs.size()));
		
		mLogger.debug("<-- validateJob()");
		
		mLogger.info("Job validation conflicts found: {}",conflicts.size());
		
		return conflicts;

		
	}
	
	
	/**
	 * Checks whether the dataflow step id is one of the supported step ids.
	 * 
	 * @param step the dataflow step to be validated.
	 * @return the conflict as a string or null if valid.
	 */
	public String availableStep(DataFlowStep step) {
		// A null id throws NullPointerException at the first comparison.
		String id = step.getId();

		mLogger.debug("--> availableStep({})",id);
		// Every check is case-insensitive and returns null on the first match, so "Concat" and
		// "concat" are both accepted.
		if (id.equalsIgnoreCase("ACCESS_REPOS_DETAIL")) { 
			return null;
		}

		if (id.equalsIgnoreCase("ACCESS_REPOS_INFO")) {
			return null;
		}
		if (id.equalsIgnoreCase("ACCESS_REPOS_LOG")) {
			return null;
		}
		if (id.equalsIgnoreCase("ACCESS_REPOS_PRIMARY")) {
			return null;
		}
		if (id.equalsIgnoreCase("ADDRESS_VERIFY")) {
			return null;
		}
		if (id.equalsIgnoreCase("ARCHITECT_EMBEDDED_JOB")) {
			return null;
		}
		if (id.equalsIgnoreCase("AREACODE")) {
			return null;
		}
		if (id.equalsIgnoreCase("BASE36")) {
			return null;
		}
		if (id.equalsIgnoreCase("CASE")) {
			return null;
		}
		if (id.equalsIgnoreCase("COMMAND")) {
			return null;
		}
		if (id.equalsIgnoreCase("CONCAT")) {
			return null;
		}
		if (id.equalsIgnoreCase("COUNTY")) {
			return null;
		}
		if (id.equalsIgnoreCase("CROSSCOLUMNVAL")) {
			return null;
		}
		if (id.equalsIgnoreCase("CSZ_LOOKUP")) {
			return null;
		}
		if (id.equalsIgnoreCase("CSZ_VALIDATE")) {
			return null;
		}
		if (id.equalsIgnoreCase("CUSTOMMETEXEC")) {
			return null;
		}
		if (id.equalsIgnoreCase("DTVERLQT")) {
			return null;
		}

		if (id.equalsIgnoreCase("DYNAMICSCHEME")) {
			return null;
		}

		if (id.equalsIgnoreCase("EXPRESSION")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXTRACTION")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_DL_DL")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_DL_FW")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_FW_DL")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_FW_FW")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_NA_DL")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_NA_FW")) {
			return null;
		}
		if (id.equalsIgnoreCase("EXT_PROVIDER")) {
			return null;
		}
		if (id.equalsIgnoreCase("GENDER")) {
			return null;
		}
		if (id.equalsIgnoreCase("GENERIC_PATTERN")) {
			return null;
		}
		if (id.equalsIgnoreCase("GEOCODE")) {
			return null;
		}
		if (id.equalsIgnoreCase("GEOCODERT")) {
			return null;
		}
		if (id.equalsIgnoreCase("IDENTITY")) {
			return null;
		}
		if (id.equalsIgnoreCase("JAVA")) {
			return null;
		}
		if (id.equalsIgnoreCase("JOIN")) {
			return null;
		}
		if (id.equalsIgnoreCase("JOIN")) {
			return null;
		}
		if (id.equalsIgnoreCase("MATCHCODE")) {
			return null;
		}
		if (id.equalsIgnoreCase("MATCHPARSED")) {
			return null;
		}
		if (id.equalsIgnoreCase("MONITOREXEC")) {
			return null;
		}
		if (id.equalsIgnoreCase("NCOALOOKUP")) {
			return null;
		}
		if (id.equalsIgnoreCase("NKJOIN")) {
			return null;
		}
		if (id.equalsIgnoreCase("PASSTHRU")) {
			return null;
		}
		if (id.equalsIgnoreCase("PARSE")) {
			return null;
		}
		if (id.equalsIgnoreCase("PATTERN")) {
			return null;
		}
		if (id.equalsIgnoreCase("PHONE")) {
			return null;
		}
		if (id.equalsIgnoreCase("POSTCODE_SEARCH")) {
			return null;
		}
		if (id.equalsIgnoreCase("REALTIME_SVC")) {
			return null;
		}
		if (id.equalsIgnoreCase("RIGHTFIELD")) {
			return null;
		}
		if (id.equalsIgnoreCase("RULEEXEC")) {
			return null;
		}
		if (id.equalsIgnoreCase("SAPRFC_PLUGIN")) {
			return null;
		}

		if (id.equalsIgnoreCase("STANDARDIZE")) {
			return null;
		}
		if (id.equalsIgnoreCase("UNION")) {
			return null;
		}
		if (id.equalsIgnoreCase("UNSTRUCTURED_DATA_ENTITY_EXTRACTION")) {
			return null;
		}
		if (id.equalsIgnoreCase("VERIFY_INTL")) {
			return null;
		}
		if (id.equalsIgnoreCase("VERIFY_WORLD")) {
			return null;
		}
		if (id.equalsIgnoreCase("VERIFY_WORLD2")) {
			return null;
		}
		if (id.equalsIgnoreCase("XQUERY_DSTCOL")) {
			return null;
		}
		if (id.equalsIgnoreCase("XQUERY_SRCCOL")) {
			return null;
		}	

		// Reached only when no check matched; for example, an id of "SORT" gives "Invalid step:
		// SORT".
		return "Invalid step: "+id;

	}
}
