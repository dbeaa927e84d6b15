/*
 * Presents the details of one backup operation as a REST resource for JSON and XML, reading its
 * values from the inherited operationDetails. The constructor attaches action links. Getters for
 * backup-only values cast operationDetails to BackupDetails, so this class expects that type.
 * getBackupSources regroups per-node source details by the source type's display name. It turns
 * each detail into a BackupHostDetail carrying size, location, log path, instances, included paths
 * and status, then emits one BackupSourceDetail per type.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.Timestamp;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Backup detail data resource.
 * 
 * XmlRootElement annotation is required to support XML marshalling.
 * 
 * JsonPropertyOrder is used to ensure the JSON properties are output in the
 * right element order.
 */
@JsonPropertyOrder( {"id", "name", "type", "status", "size",
    "comment", "scheduled", "runBy", "startTimeStamp", "endTimeStamp",
    "purged", "expiredDate", "verifiedDate", "errorMessage", "backupSources", "links" })
@XmlRootElement(name="backupDetails")
public class BackupDetailedData extends OperationDetailedData {
    
    private Links links = new Links();

    @XmlElementWrapper(name = "links")
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        return links.getLinks();
    }

    public void setLinks(List<Link> links) {
        this.links = new Links(links);
    }
    
    
    // Adds no links and passes no details to the superclass constructor.
    public BackupDetailedData() {
    	
    }
    
    /**
     * Constructor.
     */
    public BackupDetailedData(OperationDetails backupDetails) {
	super(backupDetails);
	
	Links links = new Links();
       // The configuration, asynchronous backup and synchronous backup links are always added, in
       // that order.
       Link link = new Link("get", "configurations", "/configurations/default");
        links.add(link);
        link = new Link("post", "backupAsynchronously", "/backups/jobs");
        link.setType("application/vnd.sas.admin.backup.request+json");
        links.add(link);
        link = new Link("post", "backup", "/backups");
        link.setType("application/vnd.sas.admin.backup.request+json");
        links.add(link);
        // The restore link needs a name, which is appended to the query string as-is; for example,
        // a backup named b1 gives "/restores?backupId=b1".
        if( backupDetails.getName() != null) {
            link = new Link("post","restore","/restores?backupId=" + backupDetails.getName());
            link.setType("application/vnd.sas.admin.restore.request");
            links.add(link);
        }
            
        
    	
        setLinks(links.getLinks());  
    }

  
    
    @XmlElement
    public long getSize() {
    	long size = operationDetails.getSize();
    	return size;
    }
    

    @XmlElement
    public Boolean isPurged() {
    	// Returns null while the status is unknown or NOT_STARTED; otherwise returns the offline
    	// flag of the BackupDetails, which requires operationDetails to be that type.
    	OperationDetails.OperationStatus oprStatus = operationDetails.getStatus();
    	
    	if(oprStatus == null || oprStatus == OperationDetails.OperationStatus.NOT_STARTED) {  
    		return null;
    	}
    	else {
    		return ((BackupDetails)operationDetails).isOffline();
    	}
    }
    
   
    
    @XmlElement
    public String getExpiredDate() {
    	// A missing date stays null instead of being formatted by Timestamp.timestamp;
    	// getVerifiedDate below follows the same rule.
    	Date expiredDate = ((BackupDetails) operationDetails).getExpiredDate();
    	if ( expiredDate != null) {
    		   return Timestamp.timestamp(expiredDate);		 
    	 }
    	else {

    		return null;
    	}
    }
    
    @XmlElement
    public String getVerifiedDate() {
    	Date verifiedDate =  ((BackupDetails) operationDetails).getVerifiedDate();
    	if ( verifiedDate != null) {
    		   return Timestamp.timestamp(verifiedDate);		 
    	 }
    	else {
    		return null;
    		}
    }
		
    
    @XmlElement
    public Collection<BackupSourceDetail> getBackupSources() {
        // The first pass builds a host list per source type. The second pass emits one
        // BackupSourceDetail per type, built from the first detail of that type and carrying the
        // whole list. Example: details [A on h1, B on h2, A on h3] give A with hosts [h1, h3],
        // then B with [h2].
        List<BackupSourceDetails> sourceDetails = operationDetails.getSourceDetails();
        
        Collection<BackupSourceDetail> srcDets = new LinkedList<BackupSourceDetail>();
    	Map<String, List<BackupHostDetail>> hostsForSource = new HashMap<String, List<BackupHostDetail>>();

    	if (sourceDetails != null) {
    	for(BackupSourceDetails srcDetail : sourceDetails) {
        	List<BackupHostDetail> hosts = null;
        	String souceType = srcDetail.getSourceConfig().getSourceType().getDisplayName();
        	BackupHostDetail temp = null;
    		if(!hostsForSource.containsKey(souceType)) {
    			hosts = new LinkedList<BackupHostDetail>();
    		}
    		else {
    			hosts = hostsForSource.get(souceType);
    		}
    			
    			temp = new BackupHostDetail(srcDetail.getSourceConfig().getBackupSourceNode());
        		temp.setSize(srcDetail.getSize());
        		temp.setBackupLocation(srcDetail.getBackupLocation());
        		temp.setLogFilePath(srcDetail.getLogFilePath());
        		updateSourceInstanceDetails(srcDetail, temp);
        		updateIncludedPaths(srcDetail, temp);
        		
        		// A null status leaves the host status unset, which BackupHostDetail.getStatus
        		// reports as an empty string.
        		if(srcDetail.getStatus() != null) {
        		// The service status name must match a constant of
        		// BackupController.serviceSideStatusConstants, since Enum.valueOf throws
        		// IllegalArgumentException otherwise.
        		BackupController.serviceSideStatusConstants tempsts = 
        				BackupController.serviceSideStatusConstants.valueOf(srcDetail.getStatus().toString());
        		
        		if (tempsts != null)
        			temp.setStatus(tempsts.toString());
        		else 
        			temp.setStatus(BackupController.serviceSideStatusConstants.UNKNOWN.toString());
        			
        		}
        		hosts.add(temp);
    		// For a type already in the map, hosts is the list taken from it, so this call
    		// reinserts the same list.
    		updateHostsForSourceMap(hostsForSource, hosts, souceType);
    	}
    	}

        if( sourceDetails != null ) {
            BackupSourceDetail srcDet = null;
        	Set<String> srcTypes = new HashSet<String>(); 
            for(BackupSourceDetails sourceDetail:  sourceDetails)
            {
            	if(!srcTypes.contains(sourceDetail.getSourceConfig().getSourceType().getDisplayName())) {
                srcDet = new BackupSourceDetail(sourceDetail);

            	// The lookup works only if BackupSourceDetail.getSourceType() returns the same
            	// display name that the first pass used as the key.
            	srcDet.setHosts(hostsForSource.get(srcDet.getSourceType()));
            	srcDets.add(srcDet);
            	srcTypes.add(srcDet.getSourceType());
            	}
            }      
        }
        return srcDets;
    }

	private void updateHostsForSourceMap(
			Map<String, List<BackupHostDetail>> hostsForSource,
			List<BackupHostDetail> hosts, String souceType) {
		// Leaves exactly one mapping from the type to the given list, whether or not the type was
		// already present.
		if(hostsForSource.get(souceType) != null)
			hostsForSource.remove(souceType);
		hostsForSource.put(souceType, hosts);
	}

	/**
	 * Copies the source instances of a backup source detail, with the entries
	 * held on the given host, into the host detail.
	 *
	 * @param srcDetail the service-side source detail
	 * @param temp the host detail to update
	 */
	private void updateSourceInstanceDetails(BackupSourceDetails srcDetail,
			BackupHostDetail temp) {
		Map<String, com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails> instanceDetails = srcDetail.getSourceInstances();
		if( instanceDetails != null ) {
			Set<String> keys = instanceDetails.keySet();
			Collection<BackupSourceInstanceDetails> instancesCollection =
					new LinkedList<BackupSourceInstanceDetails>(); 
			for(String key : keys) {
				Collection<BackupSourceEntryDetail> srcEntryDets =
						new LinkedList<BackupSourceEntryDetail>(); 
				com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails instanceDetail = instanceDetails.get(key);
				BackupSourceInstanceDetails tempInstance = new BackupSourceInstanceDetails(instanceDetail.getInstanceName(), 
						instanceDetail.getHost(), instanceDetail.getPort());
				List<BackupSourceEntryDetails> sourceEntries = instanceDetail.getSourceEntries();
				// Instances with no entries get no setSourceEntries call, so they keep whatever
				// entries their constructor set.
				if(sourceEntries != null && !sourceEntries.isEmpty()) {
	                for(BackupSourceEntryDetails sourceEntry :  sourceEntries) {
	                	// The test does not depend on the entry, so an instance has either all of
	                	// its entries copied or none. They are copied only when the instance's
	                	// holding node matches this host, as judged by
	                	// BackupServiceUtils.isHostsEqual.
	                	if(instanceDetail.getBackupHoldingNode() != null && 
	                			BackupServiceUtils.isHostsEqual(instanceDetail.getBackupHoldingNode(),temp.getHostName()))
	                	{
	                    BackupSourceEntryDetail srcEntry = new BackupSourceEntryDetail(sourceEntry);
	                    srcEntryDets.add(srcEntry);
	                    }
	                }
	                tempInstance.setSourceEntries(srcEntryDets);
				}
				// Every instance is added, including those held on other hosts, which then carry
				// an empty entry list.
				instancesCollection.add(tempInstance);
			}
			// When the source detail has no instance map, the host's instances are not set at all.
			temp.setSourceInstances(instancesCollection);
		} 
	}
	
	
    @XmlElement
    public Boolean isScheduled() {
    	// Same null rule as isPurged, but the scheduled flag comes from OperationDetails itself,
    	// so no cast is needed.
    	OperationDetails.OperationStatus oprStatus = operationDetails.getStatus();
    	
    	if(oprStatus == null || oprStatus == OperationDetails.OperationStatus.NOT_STARTED) {  
    		return null;
    	}
    	else {
    		return operationDetails.isScheduled();
    	}
    }
    
}
