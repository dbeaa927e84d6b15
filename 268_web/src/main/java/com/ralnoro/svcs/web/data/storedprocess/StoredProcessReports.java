/*
 * Wraps a collection of stored process report resources so XML binding emits one
 * storedprocessreport element per entry under a storedprocessreports root.
 */
package com.ralnoro.svcs.web.data.storedprocess;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "storedprocessreports")
public class StoredProcessReports {

	/**
	 * Content nodes that represent stored process report.
	 */
	Collection<StoredProcessReportData> _storedProcessReports;
	
	public StoredProcessReports() {
		_storedProcessReports = new ArrayList<StoredProcessReportData>();
	}
	
	public StoredProcessReports(Collection<StoredProcessReportData> storedProcessReports) {
		// Holds the caller's collection by reference, so later changes to it appear in the output.
		_storedProcessReports = storedProcessReports;
	}
	
    @XmlElement(name = "storedprocessreport")
    public Collection<StoredProcessReportData> getStoredProcessReports() {
    	return _storedProcessReports;
    }
}
