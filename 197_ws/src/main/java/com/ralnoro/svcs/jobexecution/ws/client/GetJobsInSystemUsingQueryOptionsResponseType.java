package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of job identifiers
 * <p/>
 * <p>Java class for GetJobsInSystemUsingQueryOptionsResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobsInSystemUsingQueryOptionsResponseType", propOrder = {
		"jobId"
})
public class GetJobsInSystemUsingQueryOptionsResponseType implements Serializable {
	private final static long serialVersionUID = 1L;

	// Not required, so zero or more JobId elements may arrive; with none, the field stays null
	// until the getter runs.
	@XmlElement(name = "JobId")
	protected List<String> jobId;

	/**
	 * Gets the value of the jobId property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getJobId().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getJobId() {
		// Lazily creates the list so callers never get null and can add to it in place, even after
		// setJobId(null).
		if (jobId == null) {
			jobId = new ArrayList<String>();
		}
		return this.jobId;
	}

	/**
	 * Sets the value of the jobId property.
	 * 
	 * @param value list of {@link String }
	 * 
	 */
	public void setJobId(List<String> value) {
		this.jobId = value;
	}

}
