/*
 * Common type for connection-description DTOs; on top of BaseDtoInterface it requires only a
 * connection type string. When JSON is read through this interface, Jackson uses the "objectType"
 * property to choose a concrete class from the listed names. For XML, AnyTypeAdapter lets JAXB
 * handle values typed as this interface, since JAXB cannot bind interfaces directly.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes( { 
				 
				 @JsonSubTypes.Type(value=OozieCommunicationDto.class, name="OozieCommunicationDto"),
				 @JsonSubTypes.Type(value=JdbcCommunicationDto.class, name="JdbcCommunicationDto"),
				 @JsonSubTypes.Type(value=JndiCommunicationDto.class, name="JndiCommunicationDto"),
				 @JsonSubTypes.Type(value=LasrImstatCommunicationDto.class, name="LasrImstatCommunicationDto"),
				 @JsonSubTypes.Type(value=LasrClientCommunicationDto.class, name="LasrClientCommunicationDto"),
				 @JsonSubTypes.Type(value=PigCommunicationDto.class, name="PigCommunicationDto"),
				 @JsonSubTypes.Type(value=WorkUnitCommunicationDto.class, name="WorkUnitCommunicationDto"),
				 @JsonSubTypes.Type(value=SasDirectCommunicationDto.class, name="SasDirectCommunicationDto"),
				 @JsonSubTypes.Type(value=MapReduceCommunicationDto.class, name="MapReduceCommunicationDto"),
				 @JsonSubTypes.Type(value=SasZeroConfigCommunicationDto.class, name="SasZeroConfigCommunicationDto"),
				 @JsonSubTypes.Type(value=SasOmrCommunicationDto.class, name="SasOmrCommunicationDto"),
				 @JsonSubTypes.Type(value=SasPlatformCommunicationDto.class, name="SasPlatformCommunicationDto"),
				 @JsonSubTypes.Type(value=LuaCommunicationDto.class, name="LuaCommunicationDto"),
				 @JsonSubTypes.Type(value=PythonCommunicationDto.class, name="PythonCommunicationDto"),
	             @JsonSubTypes.Type(value=DialectFacetsDto.class, name="DialectFacetsDto"),
	             @JsonSubTypes.Type(value=ClientCodeCommunicationDto.class, name="ClientCodeCommunicationDto"),
	             @JsonSubTypes.Type(value=SasProcCommunicationDto.class, name="SasProcCommunicationDto")
				 
						  } )
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface CommunicationDtoInterface extends BaseDtoInterface {

	// Beyond these two accessors the interface fixes nothing about the value; each implementation
	// decides what it holds.
	String getConnectionType();

	void setConnectionType(String connectionType);
	
}
