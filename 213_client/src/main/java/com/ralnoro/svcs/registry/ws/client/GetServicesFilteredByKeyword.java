/*
 * Holds the keyword list of a GetServicesFilteredByKeyword request, written as one Keyword element
 * per list member, in list order.
 */
package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of GetServicesFilteredByKeyword: the keywords, any of which a service must have.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServicesFilteredByKeyword", propOrder = { "keywords" })
public class GetServicesFilteredByKeyword implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Keyword")
	protected List<String> keywords;

	// An unset list becomes a stored empty ArrayList, so getKeywords().add("x") puts the keyword
	// into the request itself rather than into a throwaway copy. An empty list writes no Keyword
	// elements at all.
	public List<String> getKeywords() {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		return this.keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

}
