/*
 * Declares a locale holding an id, a name, a display name and its definitions. Each IQKBDefinition
 * refers back to its locale through getLocale.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=QKBLocale.class)
public interface IQKBLocale extends Serializable {

	int getId();
	void setId(int value);
	
	String getName();
	void setName(String value);
	
	String getDisplayName();
	void setDisplayName(String value);
	
	List<IQKBDefinition> getDefinitions();
	void setDefinitions(List<IQKBDefinition> definitions);
	
}
