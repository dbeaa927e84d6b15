/*
 * Declares a readable and writable dialect plus the list of dialect names an implementation
 * recognises; DialectFacetsDto implements it. Jackson resolves the concrete class from the
 * objectType name through the subtype table, and JAXB handles the interface type through
 * AnyTypeAdapter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
	@JsonSubTypes.Type(value = JdbcCommunicationDto.class, name = "JdbcCommunicationDto"),
	@JsonSubTypes.Type(value = JndiCommunicationDto.class, name = "JndiCommunicationDto"),
	@JsonSubTypes.Type(value = SasOmrCommunicationDto.class, name = "SasOmrCommunicationDto"),
	@JsonSubTypes.Type(value = SasPlatformCommunicationDto.class, name = "SasPlatformCommunicationDto"),
	@JsonSubTypes.Type(value = SasDirectCommunicationDto.class, name = "SasDirectCommunicationDto"),
	@JsonSubTypes.Type(value = SasZeroConfigCommunicationDto.class, name = "SasZeroConfigCommunicationDto"),
	@JsonSubTypes.Type(value = WorkUnitCommunicationDto.class, name = "WorkUnitCommunicationDto"),
	@JsonSubTypes.Type(value = SasProcCommunicationDto.class, name = "SasProcCommunicationDto"),
	@JsonSubTypes.Type(value = ClientCodeCommunicationDto.class, name = "ClientCodeCommunicationDto"),
	})
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface DialectSelectionInterface {

	String getDialect();

	void setDialect(String dialect);

	// Implementations return their known dialect names; DialectFacetsDto does not check setDialect
	// against this list.
	String[] getPredefinedDialects();
}
