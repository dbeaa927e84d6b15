/*
 * Marker type for anything that can sit on either side of a join: a nested JoinDto or one of the
 * listed data source types.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

	/**
	 * Jackson picks the concrete class from the objectType property, named after the class; JAXB
	 * handles it through the any-type adapter.
	 */
	@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
	@JsonSubTypes(value = { 
		@JsonSubTypes.Type(value = JoinDto.class, name = "JoinDto"),
		@JsonSubTypes.Type(value = OMRTableDto.class, name = "OMRTableDto"),
		@JsonSubTypes.Type(value = TableDto.class ,name = "TableDto"),
		@JsonSubTypes.Type(value = PigTableDto.class ,name = "PigTableDto"),
		@JsonSubTypes.Type(value = DataSelectionDto.class, name = "DataSelectionDto") })
    @XmlJavaTypeAdapter( value = AnyTypeAdapter.class )
public  interface JoinNodeInterface {

}
