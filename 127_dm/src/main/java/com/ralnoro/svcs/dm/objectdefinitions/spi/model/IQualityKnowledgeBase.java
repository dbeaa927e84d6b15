/*
 * Declares the root of the QKB model: a name, a version string, a modified date and its locales.
 * The locales hold definitions, and the definitions hold tokens.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=QualityKnowledgeBase.class)
public interface IQualityKnowledgeBase {

	public String getName();
	public void setName(String value);
	
	public String getVersion();
	public void setVersion(String value);
	
	public Date getModifiedDate();
	public void setModifiedDate(Date value);
	
	public List<IQKBLocale> getLocales();
	public void setLocales(List<IQKBLocale> value);
	
}
