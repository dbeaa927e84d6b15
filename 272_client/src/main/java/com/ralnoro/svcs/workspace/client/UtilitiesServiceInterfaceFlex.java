/*
 * Mirrors the utilities service for a client that holds it as a String id, which goes first in
 * every call. getFormatService returns a String here, where the proxy form returns a
 * FormatServiceInterface. That follows the id rule in the interface comment. The option calls keep
 * their checked exceptions: getting or setting a single option can throw OptionErrorHolder, and
 * setOptions can throw SetOptionsExceptionHolder.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.client.types.SetOptions;
import com.ralnoro.svcs.workspace.client.types.UtilitiesServiceInfo;

import java.util.Calendar;

/**
 * The calls of UtilitiesServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface UtilitiesServiceInterfaceFlex {

	public String destroy(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * This String stands where UtilitiesServiceInterface returns a FormatServiceInterface.
	 */
	public String getFormatService(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public String getHostDNSName(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public GetHostInfoResponse getHostInfo(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public GetHostEnvVariableResponse getHostEnvironment(String utilitiesServiceInterfaceId, GetHostEnvVariable getHostEnvVariable)
		throws GeneralServiceExceptionHolder;

	public Calendar getHostServerTime(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public UtilitiesServiceInfo getInfo(String utilitiesServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The throws clause lists the option error first; the order in a throws clause has no effect
	 * on callers.
	 */
	public void setOption(String utilitiesServiceInterfaceId, NameValuePair setOption)
		throws OptionErrorHolder, GeneralServiceExceptionHolder;

	public void setOptions(String utilitiesServiceInterfaceId, SetOptions setOptions)
		throws SetOptionsExceptionHolder, GeneralServiceExceptionHolder;

	/**
	 * The option name arrives in a parameter called getOption. It plays the part that optionName
	 * plays in UtilitiesServiceInterface.getOption.
	 */
	public OptionType getOption(String utilitiesServiceInterfaceId, String getOption)
		throws OptionErrorHolder, GeneralServiceExceptionHolder;

	/**
	 * Declares only GeneralServiceExceptionHolder, so a failure here cannot come as the checked
	 * OptionErrorHolder that the single-option calls use.
	 */
	public GetOptionsResponse getOptions(String utilitiesServiceInterfaceId, GetOptions getOptions)
		throws GeneralServiceExceptionHolder;
}
