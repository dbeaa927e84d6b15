/*
 * JAXB-bound list of keyword strings, each written in order as its own Keyword element.
 */
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of keywords.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeywordListType", propOrder = { "keyword" })
public class KeywordListType implements Serializable {

	private final static long serialVersionUID = 1L;
	@XmlElement(name = "Keyword")
	protected List<String> keyword;

	// Creates the list on first use and returns it live. With no setter, callers add keywords to
	// it, and a list never filled reads as empty rather than null.
	public List<String> getKeyword() {
		if (keyword == null) {
			keyword = new ArrayList<>();
		}
		return this.keyword;
	}

}
