/*
 * Backup-specific source detail that adds a size on top of OperationSourceDetail, deriving it from
 * per-host sizes when hosts are known.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"sourceType","status","serverSideReturnCode","size","hosts"})
@XmlRootElement(name = "backupSource")
public class BackupSourceDetail extends OperationSourceDetail {
	
	public BackupSourceDetail() {
		super();
	}
	 public BackupSourceDetail(BackupSourceDetails sourceDetails){
		 super(sourceDetails);
	}
	
	@XmlElement
	public long getSize() {
		long allHostsSie = this.sourceDetails.getSize();
		Collection<BackupHostDetail> hostDets = this.readHostDets();
		if(hostDets != null && !(hostDets.isEmpty())) {
			allHostsSie = 0;
			for(BackupHostDetail hostDet : hostDets) {
				allHostsSie = allHostsSie + hostDet.getSize();
			}
		}
		return allHostsSie;
	}
	
	// Parsed with Long.valueOf, which throws NumberFormatException for null or non-numeric text.
	public void setSize(String size) {
		this.readSourceDetails().setSize(Long.valueOf(size));
	}
	
	
	
}
