/*
 * Extends the detailed operation view with recovery fields: the pause comment, the id of the
 * backup the recovery came from, a link to that backup, and a list of sources. The source list is
 * rebuilt on every call by grouping the operation's source details by source type, so each type
 * appears once with one host entry per source detail. Recovery fields are read only when the
 * wrapped details are RecoveryDetails; for other types they fall back to an empty string or null.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "recoveryDetails")
@JsonPropertyOrder(value = { "id", "name", "type", "status","comment", "pauseComment",
		"scheduled","runBy", "startTimeStamp","endTimeStamp","backupId","errorMessage", "backupSources", "links" })
public class RecoveryDetailData extends OperationDetailedData {

	private Links links = new Links();

	public RecoveryDetailData() {

	}
	
	// Adds a single "get" link to /backups/<backupId> only when the recovery names a backup;
	// otherwise the links stay empty.
	public RecoveryDetailData(OperationDetails recoveryDetails) {
		super(recoveryDetails);
		String bkupid =getBackupId();
		if (bkupid!=null) {
			Links links = new Links();
			// setting the link Object information (relation, title and href)
			Link link = new Link("get", "backup", "/backups/" + bkupid);
			link.setType("application/vnd.sas.admin.backup");
			links.add(link);
			setLinks(links.getLinks());
		}
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	public void setLinks(List<Link> links) {
		this.links = new Links(links);
	}
	
	@XmlElement
	public String getPauseComment(){
		// Details of any other type have no pause comment, so an empty string is returned.
		if (operationDetails instanceof RecoveryDetails){
			return  ((RecoveryDetails)operationDetails).getPauseComments();
		}
		return "";
	}
	
	@XmlElement
	public String getBackupId(){
		if (operationDetails instanceof RecoveryDetails){
			OperationDetails bkupDets = ((RecoveryDetails)operationDetails).getBackupDetails();
			if (bkupDets!=null) {
				return  bkupDets.getName();
			}
		}
		return null;
	}
	

	@XmlElement
	public Collection<OperationSourceDetail> getBackupSources (){
		// First pass: builds one host entry per source detail and collects the entries in
		// hostsForSource, keyed by the source type's display name. Every source detail must carry
		// a source config with a source type, because both passes read them without checks.
		List<BackupSourceDetails> sourceDetails = operationDetails.getSourceDetails();
		Collection<OperationSourceDetail> srcDets = new LinkedList<OperationSourceDetail>();	
		if (sourceDetails == null) {
			return srcDets;
		}
		
		Map<String, List<BackupHostDetail>> hostsForSource = new HashMap<String, List<BackupHostDetail>>();
		
		for (BackupSourceDetails srcDetail: sourceDetails) {			
			List<BackupHostDetail> hosts = null;
			String souceType = srcDetail.getSourceConfig().getSourceType().getDisplayName();
			BackupHostDetail temp = null;			
			if (!hostsForSource.containsKey(souceType)) {
				hosts = new LinkedList<BackupHostDetail>();
			}
			else {
				hosts = hostsForSource.get(souceType);
			}

			// The host entry is built from the source's node and copies its size, backup location
			// and log file path.
			temp = new BackupHostDetail(srcDetail.getSourceConfig().getBackupSourceNode());
			temp.setSize(srcDetail.getSize());	
			temp.setBackupLocation(srcDetail.getBackupLocation());
			temp.setLogFilePath(srcDetail.getLogFilePath());
			
			Map<String,com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails> instanceDetails = srcDetail.getSourceInstances();
			if(instanceDetails != null) {
				Set<String> keys = instanceDetails.keySet();
				Collection<BackupSourceInstanceDetails> instancesCollection = new LinkedList<BackupSourceInstanceDetails>();
				for (String key: keys){
					
					Collection<BackupSourceEntryDetail> srcEntryDets = new LinkedList<BackupSourceEntryDetail>();
					com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails instanceDetail = instanceDetails.get(key);
					BackupSourceInstanceDetails tempInstance = new BackupSourceInstanceDetails(instanceDetail.getInstanceName(), instanceDetail.getHost(), instanceDetail.getPort());
					 
					 List<BackupSourceEntryDetails> sourceEntries = instanceDetail.getSourceEntries();
					 // Entries are kept only when the instance's holding node matches this host,
					 // so an instance held elsewhere gets an empty entry list. When there are no
					 // entries at all, setSourceEntries is not called.
					 if(sourceEntries != null && !sourceEntries.isEmpty()){
						 BackupSourceEntryDetail srcEntry = null;
						 for (BackupSourceEntryDetails sourceEntry: sourceEntries){
							 if (instanceDetail.getBackupHoldingNode()!= null &&
									 BackupServiceUtils.isHostsEqual(instanceDetail.getBackupHoldingNode(), temp.getHostName())) {
								 srcEntry = new BackupSourceEntryDetail(sourceEntry);
								 srcEntryDets.add(srcEntry);
							 }
							
						 }
						 tempInstance.setSourceEntries(srcEntryDets);	
					 }
					instancesCollection.add(tempInstance);
				}
				temp.setSourceInstances(instancesCollection);
			}
			updateIncludedPaths( srcDetail,  temp);

			// The host status is set only when the source has one, using the service-side constant
			// with the same name as that status.
			if(srcDetail.getStatus() != null) {
				BackupController.serviceSideStatusConstants tempsts = BackupController.serviceSideStatusConstants.valueOf(srcDetail.getStatus().toString());
				if(tempsts!=null){
					temp.setStatus(tempsts.toString());
	        	}else{
	        		temp.setStatus(BackupController.serviceSideStatusConstants.UNKNOWN.toString());
	        	}
			}
			hosts.add(temp);
			if (hostsForSource.get(souceType) != null) {
				hostsForSource.remove(souceType);
			}
			hostsForSource.put(souceType, hosts);			
		}
		
		// Second pass: creates one OperationSourceDetail per source type, in the order the types
		// first appear. Each is built from the first source detail of its type and given every
		// host collected for that type. For sources of types A, B, A on hosts h1, h2, h3, this
		// yields A with hosts h1 and h3, then B with host h2.
		if(sourceDetails!= null) {
			Set<String> srcTypes = new HashSet<String>();			
			for (BackupSourceDetails sourceDetail: sourceDetails) {
				if (!srcTypes.contains(sourceDetail.getSourceConfig().getSourceType().getDisplayName())) {
					OperationSourceDetail srcDet = new OperationSourceDetail(sourceDetail);
					srcDet.setHosts(hostsForSource.get(srcDet.getSourceType()));
					srcDets.add(srcDet);
					srcTypes.add(srcDet.getSourceType());
				}				
			}
			
			
		}
		
		return srcDets;
	}

}
