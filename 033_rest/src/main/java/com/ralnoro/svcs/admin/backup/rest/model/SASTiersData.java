/*
 * Wraps the tier list so that JAXB writes one tier element for each SASTierData.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The tiers of a backup configuration, as sent and received.
 */
@XmlRootElement(name = "tiers")
public class SASTiersData {
	/**
	 * Null until set; JAXB writes no wrapper element when the list is null.
	 */
	private List<SASTierData> sasTiers;

	/**
	 * Both the root and the wrapper are named tiers, so the XML reads
	 * <tiers><tiers><tier/>…</tiers></tiers>.
	 */
	@XmlElementWrapper(name = "tiers")
	@XmlElement(name = "tier")
	public List<SASTierData> getSasTiers() {
		return sasTiers;
	}

	public void setSasTiers(List<SASTierData> sasTiers) {
		this.sasTiers = sasTiers;
	}
}
