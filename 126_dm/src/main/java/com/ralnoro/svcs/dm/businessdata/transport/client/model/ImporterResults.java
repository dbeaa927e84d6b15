/*
 * Holds one importer run's results: imported terms, failure details and term references. Each
 * getter returns a fresh empty list instead of null when its list was never set, so callers can
 * iterate without null checks.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a super simple POJO class.
 *
 */
public class ImporterResults
{
	private List<ImportExportTerm> successfulImports;
	private List<ImportResultDetail> failures;
	private List<ImportExportTerm> termReferences;

	/**
	 * The term references start out null until setTermReferences is called.
	 */
	public ImporterResults(List<ImportExportTerm> terms, List<ImportResultDetail> failures)
	{
		this.successfulImports = terms;
		this.failures = failures;
	}
	
	public void setSuccessfulImports(List<ImportExportTerm> successfulImports)
	{
		this.successfulImports = successfulImports;
	}

	public void setFailures(List<ImportResultDetail> failures)
	{
		this.failures = failures;
	}
	
	public void setTermReferences(List<ImportExportTerm> value)
	{
		this.termReferences = value;
	}
	
	public List<ImportExportTerm> getSuccessfulImports()
	{
		// The empty fallback list is not stored, so anything added to it is lost; set a list first
		// if callers will modify the result.
		return successfulImports == null ? new ArrayList<ImportExportTerm>() : successfulImports;
	}
	
	public List<ImportResultDetail> getFailures()
	{
		return failures == null ? new ArrayList<ImportResultDetail>() : failures;
	}
	
	public List<ImportExportTerm> getTermReferences()
	{
		return termReferences == null ? new ArrayList<ImportExportTerm>() : termReferences;
	}
}
