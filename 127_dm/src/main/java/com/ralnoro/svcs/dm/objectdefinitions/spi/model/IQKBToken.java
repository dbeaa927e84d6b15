/*
 * Declares a named token with an int id that refers back to the IQKBDefinition that lists it;
 * Jackson builds it as QKBToken.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=QKBToken.class)
public interface IQKBToken extends Serializable {
	
	int getId();
	void setId(int value);
	
	String getName();
	void setName(String value);
	
	IQKBDefinition getDefinition();
	void setDefinition(IQKBDefinition definition);
	
}
