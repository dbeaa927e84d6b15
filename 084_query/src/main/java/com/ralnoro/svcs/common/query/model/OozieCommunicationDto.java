/*
 * Carries the settings for talking to an Oozie server: job start and status URLs, the Oozie URL, a
 * job configuration map and a RestTemplate for the calls. The fields are package-private and are
 * set through setters. The RestTemplate is left out of both JSON and XML output, so a deserialized
 * instance has none until one is set.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.springframework.web.client.RestTemplate;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieCommunicationDto implements CommunicationDtoInterface
{
	private static final long   serialVersionUID                                                    = 1L;
	/**
	 * Returned by getConnectionType whenever no non-empty type has been set.
	 */
	public static final String  CONNECTION_TYPE_OOZIE = "Oozie";
	public static final String  DIALECT_OOZIE_WORKFLOW = "OzzieWorkflow";

	String                  name;
	String                  connectionType   = null;
	String                  jobStartUrl;
	String                  jobStatusUrl;
	/**
	 * LinkedHashMap keeps configuration entries in insertion order; the getter hands out this same
	 * map, so changes callers make to it show here.
	 */
	Map<String, String>     jobConfiguration = new LinkedHashMap<>();
	String                  oozieUrl;
	RestTemplate            restTemplate     = null;

	@Override
	public void setName( String name )
	{
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getConnectionType()
	{
		// A null or empty value is replaced by the Oozie default and stored, so the field stays
		// filled after the first call until setConnectionType clears it again.
		if ( this.connectionType == null || this.connectionType.length()==0 )
		{
			this.connectionType = CONNECTION_TYPE_OOZIE;
		}
		return this.connectionType;
	}

	@Override
	public void setConnectionType( String connectionType )
	{
		this.connectionType = connectionType;
	}

	public String getJobStartUrl()
	{
		return this.jobStartUrl;
	}

	public void setJobStartUrl( String jobStartUrl )
	{
		this.jobStartUrl = jobStartUrl;
	}

	public String getJobStatusUrl()
	{
		return this.jobStatusUrl;
	}

	public void setJobStatusUrl( String jobStatusUrl )
	{
		this.jobStatusUrl = jobStatusUrl;
	}

	public Map<String, String> getJobConfiguration()
	{
		return this.jobConfiguration;
	}

	public void setJobConfiguration( Map<String, String> jobConfiguration )
	{
		// Replaces the map outright; passing null makes the getter return null.
		this.jobConfiguration = jobConfiguration;
	}

	public void setOozieUrl( String oozieUrl )
	{
		this.oozieUrl = oozieUrl;
	}

	public String getOozieUrl()
	{
		return this.oozieUrl;
	}

	@XmlTransient
	public @JsonIgnore RestTemplate getRestTemplate()
	{
		return this.restTemplate;
	}

	public @JsonIgnore void setRestTemplate( RestTemplate restTemplate )
	{
		this.restTemplate = restTemplate;
	}

}
