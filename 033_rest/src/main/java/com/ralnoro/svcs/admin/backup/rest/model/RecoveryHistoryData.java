/*
 * Adds a self link to a recovery history entry, pointing at /restores/<name> and typed with the
 * restore media type. The grouping and field mapping of the entry itself come from the parent
 * history view.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.backup.client.OperationDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * This class wraps the history details of a recovery operation
 *
 */
@XmlRootElement(name = "recoveryHistory")
@JsonPropertyOrder(value = { "id", "name", "type", "status", "runBy", "scheduled",
		"startTimeStamp", "endTimeStamp", "backupSources", "links" })
public class RecoveryHistoryData extends OperationHistoryData {

	private Links links = new Links();

	public RecoveryHistoryData() {
		super();
	}

	public RecoveryHistoryData(OperationDetails operationDetails) {
		super(operationDetails);
		// The constructor needs non-null details. The link is added only when the operation has a
		// name; otherwise the link list stays empty.
		if (operationDetails.getName() != null) {
			// setting the link Object information (relation, title and href)
			Link link = new Link("get", "self",
					"/restores/" + operationDetails.getName());
			link.setType("application/vnd.sas.admin.restore");
			Links links = new Links();
			links.add(link);
			setLinks(links.getLinks());
		}
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	// Wraps the given list in a new Links object, replacing any link set by the constructor.
	public void setLinks(List<Link> links) {
		this.links = new Links(links);
	}
}
