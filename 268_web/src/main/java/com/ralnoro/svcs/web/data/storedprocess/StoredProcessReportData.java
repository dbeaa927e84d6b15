/*
 * Adapts a StoredProcessReport for XML output and input by delegating maximum saved output and
 * version to the wrapped report. It keeps a separate expiration policy wrapper that must stay in
 * step with the report's own policy. When asked, it also builds a GET link pointing to the stored
 * process the report is coupled with.
 */
package com.ralnoro.svcs.web.data.storedprocess;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReport;
import com.ralnoro.svcs.web.data.content.ContentNodeData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource class to represent an instance of a stored process report.
 * Stored process report data can be coupled with a stored process and 
 * includes configuration properties such as the expiration policy and 
 * maximum saved output.
 */
@XmlRootElement(name="storedprocessreport")
public class StoredProcessReportData extends ContentNodeData {

	/**
	 * Wrapped report shared with the caller; every delegating setter changes this same object.
	 */
	StoredProcessReport _storedProcessReport;
	
	/**
	 * Built from the report's policy at construction; setStoredProcessExpirationPolicy replaces
	 * both this wrapper and the report's policy so the two agree.
	 */
	StoredProcessExpirationPolicyData _expirationPolicy;
	
	List<Link> _links;
	
	enum StoredProcessReportVersion{
		V1
	}
	
	public StoredProcessReportData(){
		// Starts from an empty report and skips link creation, so getLinks returns null rather
		// than an empty list.
		this(new StoredProcessReport(), false);
	}
	
	public StoredProcessReportData(StoredProcessReport storedProcessReport, boolean createLinks){
		super(storedProcessReport);
		_storedProcessReport = storedProcessReport;
		_expirationPolicy = new StoredProcessExpirationPolicyData(_storedProcessReport.getExpirationPolicy());
		
		if (createLinks) {
			ArrayList<Link> linkList = new ArrayList<Link>(1);

			StoredProcess sp = _storedProcessReport.getStoredProcess()
					.getTarget();

			// If the target is null the list stays empty but is still set, so the output has an
			// empty links wrapper instead of none.
			if (sp != null) {
				Link spLink = new Link("GET", "storedprocess",
						Util.getUriForContentComponent(sp));
				linkList.add(spLink);
			}
			this.setLinks(linkList);
		}
	}
	
	public int getMaximumSavedOutput() {
		return _storedProcessReport.getMaximumSavedOutput();
	}
	
	public void setMaximumSavedOutput(int maximumSavedOutput) {
		_storedProcessReport.setMaximumSavedOutput(maximumSavedOutput);
	}
	
	public StoredProcessExpirationPolicyData getStoredProcessExpirationPolicy() {
		return _expirationPolicy;
	}
	
	public void setStoredProcessExpirationPolicy(StoredProcessExpirationPolicyData expirationPolicy) {
		_expirationPolicy = expirationPolicy;
		// Reads the wrapper's package-visible field so the report stores the same policy object
		// that this class returns.
		_storedProcessReport.setExpirationPolicy(expirationPolicy._expirationPolicy);
	}
	
	public StoredProcessReportVersion getVersion() {
		// Maps the report's version to the local enum; null when the report has no version or
		// holds a constant not listed in the switch.
		StoredProcessReportVersion retVersion = null;
		StoredProcessReport.Version sprVersion = _storedProcessReport.getVersion();
		if (sprVersion != null){
			switch (sprVersion) {
				case V1:
					retVersion = StoredProcessReportVersion.V1;
					break;
			}
		}
		
		return retVersion;
	}
	
	public void setVersion(StoredProcessReportVersion version) {
		StoredProcessReport.Version sprVersion = null;
		// A null version throws NullPointerException here, because switching on a null enum does
		// so.
		switch (version) {
			case V1:
				sprVersion = StoredProcessReport.Version.V1;
				break;
		}
		
		_storedProcessReport.setVersion(sprVersion);
	}
	
	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return _links;
	}

	public void setLinks(List<Link> links) {
		this._links = links;

	}
}
