package com.ralnoro.svcs.dm.businessdata.transport.client.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds the public fields directly and needs the no-argument constructor to build instances.
 */
@XmlRootElement(name="importResultDetail")
public class ImportResultDetail
{

	/**
	 * Default constructor to keep JAXB happy
	 */
	public ImportResultDetail()
	{
	}

	public ImportResultDetail(String termName, int reason)
	{
		this.termName = termName;
		this.reason = reason;
	}

	public ImportResultDetail(String termName, int reason, List<String> messageTokens)
	{
		this(termName, reason);
		this.messageTokens = messageTokens;
	}

	public String termName;
	public int reason;
	/** The values that the reason's message is filled with. */
	public List<String> messageTokens;
}
