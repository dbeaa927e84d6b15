/*
 * Wraps the tier list as the TiersList XML root, and the getter's annotations nest each
 * SASTierProxy as a Tier element inside one Tiers element.
 */
package com.ralnoro.svcs.backup.client;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="TiersList")
public class SASTiers {
	
	private List<SASTierProxy> sasTiers;

	@XmlElementWrapper(name="Tiers")
	@XmlElement(name="Tier")
	public List<SASTierProxy> getSasTiers() {
		return sasTiers;
	}

	public void setSasTiers(List<SASTierProxy> sastiers) {
		this.sasTiers = sastiers;
	}

}
