/*
 * Presents one backup source entry as a JAXB "sourceEntry" element, with status, size and name
 * read from the wrapped client details object each time a getter is called. The no-argument
 * constructor leaves that object null, so only the one-argument constructor gives the getters
 * something to read.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "sourceEntry")
public class BackupSourceEntryDetail
{
	BackupSourceEntryDetails subSourceDetails;

	public BackupSourceEntryDetail(){}

	public BackupSourceEntryDetail(BackupSourceEntryDetails subSourceDetails)
	{
		this.subSourceDetails = subSourceDetails;
	}

	@XmlElement
	public String getStatus()
	{
		// The client status is matched by constant name to BackupController's status enum; a null
		// status gives UNKNOWN, and a name with no matching constant makes valueOf throw
		// IllegalArgumentException.
		OperationDetails.OperationStatus status = subSourceDetails.getStatus();
		if(status != null)
			return BackupController.serviceSideStatusConstants.valueOf(status.toString()).toString();
		else 
			return BackupController.serviceSideStatusConstants.UNKNOWN.toString();
	}

	@XmlElement
	public long getSize()
	{
		long size = subSourceDetails.getSize();
		return size;
	}

	@XmlElement
	public String getName()
	{
		return subSourceDetails.getName();
	}

}
