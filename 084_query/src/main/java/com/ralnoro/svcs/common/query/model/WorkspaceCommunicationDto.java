package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import java.util.Properties;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A transport object for sasHost/workspace server communication details
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlJavaTypeAdapter(value = AnyTypeAdapter.class)
@JsonSubTypes(value ={@JsonSubTypes.Type(value=SasOmrCommunicationDto.class, name="SasOmrCommunicationDto"),
					   @JsonSubTypes.Type(value=SasPlatformCommunicationDto.class, name="SasPlatformCommunicationDto"),
					   @JsonSubTypes.Type(value=SasDirectCommunicationDto.class, name="SasDirectCommunicationDto"),
					   @JsonSubTypes.Type(value=SasZeroConfigCommunicationDto.class, name="SasZeroConfigCommunicationDto")
	})
@XmlSeeAlso({JdbcCommunicationDto.class})
abstract public class WorkspaceCommunicationDto extends BaseDto implements CommunicationDtoInterface , DialectSelectionInterface {

	// The JSON objectType property carries one of the subtype names listed in JsonSubTypes.
	// Unknown JSON properties are ignored rather than failing the read.
	private static final long serialVersionUID = 1L;

	/**
	 * connectionType to a Workspace Server, used when no other connectionType is set
	 */
	public static final String CONNECTION_TYPE_SAS_WORKSPACE_SERVER = "workspace_server";
	
	/**
	 * Render for SAS Code
	 */
	public static final String RENDER_DIALECT_SAS = "sas";
	
	/**
     * Render for WorkUnit json code
     */
    public static final String RENDER_DIALECT_WORKUNIT = "workUnit";
	
	/**
	 * Value of explicit when the communication is generated automatically from the actions
	 */
	public static final String EXPLICIT_AUTOGEN_FROM_ACTION = "true";
	
	private String connectionType;
	/**
	 * Dialect is used to identify the type of the code produced
	 */
	private String dialect;
	
	/**
	 * Identify for SAS Access connections the SAS/Access engine that is used
	 */
	private String dbms;
	/**
	 * Identify for SAS Access connections the extra arguments to send in the CONNECT statement
	 */
	
	private String dbmsConnectionArgs;
	/**
	 * Identify the Explicit Communication Dto, when relevant
	 */
	private String explicit; 
	/**
	 * The explicit communication dto
	 */
	private CommunicationDtoInterface explicitCommunicationDto;
	
	/**
	 * If set to true, this service connection will be used to monitor any server side changes
	 */
	private boolean monitoringList = false;
	
	/** 
	 * JDBC Properties List
	 */
	private Properties jdbcProperties;

	@Override
	public String[] getPredefinedDialects() {
		// Returns a fresh array on every call, so a caller that modifies it cannot alter what
		// others receive.
		return new String[]{RENDER_DIALECT_SAS, RENDER_DIALECT_WORKUNIT};
	}

	
	@Override
	public String getConnectionType() {
		// A null or empty type is replaced by the workspace server default and written back to the
		// field, so this getter changes state. After the first call, later reads and serialization
		// see "workspace_server" instead of the empty value.
		if (connectionType == null || connectionType.length() == 0){
			connectionType = WorkspaceCommunicationDto.CONNECTION_TYPE_SAS_WORKSPACE_SERVER;
		}
		
		return connectionType;
		
	}

	@Override
	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}
	@Override
	public String getDialect() {
		return dialect;
	}
	@Override
	public void setDialect(String dialect) {
		this.dialect = dialect;
	}
	
	/**
	 * @return the dbms
	 */
	public String getDbms() {
		return dbms;
	}
	/**
	 * @param dbms the dbms to set
	 */
	public void setDbms(String dbms) {
		this.dbms = dbms;
	}
	/**
	 * @return the dbmsConnectionArgs
	 */
	public String getDbmsConnectionArgs() {
		return dbmsConnectionArgs;
	}
	/**
	 * @param dbmsConnectionArgs the dbmsConnectionArgs to set
	 */
	public void setDbmsConnectionArgs(String dbmsConnectionArgs) {
		this.dbmsConnectionArgs = dbmsConnectionArgs;
	}
	public String getExplicit() {
		return explicit;
	}
	public void setExplicit(String explicit) {
		this.explicit = explicit;
	}
	
	public CommunicationDtoInterface getExplicitCommunicationDto() {
		return explicitCommunicationDto;
	}
	public void setExplicitCommunicationDto(CommunicationDtoInterface explicitCommunicationDto) {
		this.explicitCommunicationDto = explicitCommunicationDto;
	}
	public boolean isMonitoringList() {
		return monitoringList;
	}
	public void setMonitoringList(boolean monitorList) {
		this.monitoringList = monitorList;
	}
	
	public Properties getJdbcProperties() {
		return jdbcProperties;
	}
	
	// The Properties object is stored as given, not copied, and the getter returns that same
	// instance. Later changes by either side show through.
	public void setJdbcProperties(Properties jdbcProperties) {
		this.jdbcProperties = jdbcProperties;
	}
}
