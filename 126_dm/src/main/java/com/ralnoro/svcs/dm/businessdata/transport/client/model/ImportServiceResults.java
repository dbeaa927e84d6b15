/*
 * JAXB root element reporting an import's outcome: totals, error and warning details, and the ids
 * of created terms.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="importServiceResults")
public class ImportServiceResults
{
	public int numTotal;
	public int numFailed;
	public List<ImportResultDetail> errorDetails;
	public List<ImportResultDetail> warnings;
	
	public List<Integer> createdTermIds;
	
	public void addFailures(Collection<ImportResultDetail> failures)
	{
		if(errorDetails == null)
			errorDetails = new ArrayList<ImportResultDetail>();
		
		errorDetails.addAll(failures);
		// The failed count is recomputed from the list size rather than incremented; adding 2
		// failures and then 3 leaves it at 5.
		numFailed = errorDetails.size();
	}
}
