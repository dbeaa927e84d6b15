/*
 * Presents one backup operation as a row of the backup history, extending OperationHistoryData,
 * whose operationDetails supplies the size and purge state. The constructor adds a single "self"
 * link, and only when the operation has a name. setSize writes into the details returned by
 * readOprDetails().
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Backup history data resource.
 * 
 * XmlRootElement annotation is required to support XML marshalling.
 * 
 * JsonPropertyOrder is used to ensure the JSON properties are output in the
 * right element order.
 */
@JsonPropertyOrder({ "id", "name", "type","status", "size",
         "runBy", "scheduled", "startTimeStamp", "endTimeStamp",
        "purged", "backupSources", "links" })

@XmlRootElement(name="history")
public class BackupHistoryData extends OperationHistoryData {
    
    private Links links = new Links();

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        return links.getLinks();
    }

    public void setLinks(List<Link> links) {
        this.links = new Links(links);
    }
	
	
	// Adds no links.
	public BackupHistoryData() {
		
	}
	
	public BackupHistoryData(OperationDetails operationDetails) {
 	       
       super(operationDetails);
    	if (operationDetails.getName() != null) {
        	// For a backup named b1, the link path is "/backups/b1".
        	Link link = new Link("get","self","/backups/" + operationDetails.getName());
        	link.setType("application/vnd.sas.admin.backup");
        	Links links = new Links();
            links.add(link);
            setLinks(links.getLinks());

    	}   }
    @XmlElement
    public long getSize() {
    	long size = operationDetails.getSize();
    	return size;

    }
    
    public void setSize(long size) {
    	
    	// The size is stored in the wrapped details rather than in a field of this class.
    	readOprDetails().setSize(size);          
    }
    
    @XmlElement
    public Boolean isPurged() {
    	// Null while the status is unknown or NOT_STARTED; otherwise the offline flag, which
    	// requires operationDetails to be a BackupDetails.
    	OperationDetails.OperationStatus oprStatus = operationDetails.getStatus();
    	
    	if(oprStatus == null || oprStatus == OperationDetails.OperationStatus.NOT_STARTED) {  
    		return null;
    	}
    	else {
    		return ((BackupDetails)operationDetails).isOffline();
    	}
    }
    

	
	
}
