/*
 * Declares a QKB definition with an int id, name, type, owning locale and token list. Each token
 * points back to its definition, and Jackson builds it as QKBDefinition.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=QKBDefinition.class)
public interface IQKBDefinition extends Serializable {

	int getId();
	void setId(int id);
	
	String getName();
	void setName(String value);
	
	String getType();
	void setType(String value);
	
	IQKBLocale getLocale();
	void setLocale(IQKBLocale locale);
	
	List<IQKBToken> getTokens();
	void setTokens(List<IQKBToken> tokens);
	
}
