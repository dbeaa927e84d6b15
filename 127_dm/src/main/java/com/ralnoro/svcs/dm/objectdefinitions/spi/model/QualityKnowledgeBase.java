/*
 * A plain bean for the top of the quality knowledge base tree: it holds locales, which hold
 * definitions, which hold tokens.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Date;
import java.util.List;

/**
 * A quality knowledge base: its name, version, modification date and locales.
 */
public class QualityKnowledgeBase implements IQualityKnowledgeBase {

	private String name;
	private String version;
	/**
	 * The Date is stored and returned as the same object, so changing it outside also changes this
	 * bean.
	 */
	private Date modifiedDate;
	/**
	 * Null until set.
	 */
	private List<IQKBLocale> locales;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		version = value;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date value) {
		modifiedDate = value;
	}

	public List<IQKBLocale> getLocales() {
		return locales;
	}

	public void setLocales(List<IQKBLocale> value) {
		locales = value;
	}
}
