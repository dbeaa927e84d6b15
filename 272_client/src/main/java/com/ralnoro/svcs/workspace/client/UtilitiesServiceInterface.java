/*
 * Declares the calls of a stateful utilities service, which a caller holds as a proxy rather than
 * an id. @DeletesStateful marks destroy as the call that ends the service. @ReturnsStateful marks
 * getFormatService as a call that hands back another stateful service. The remaining calls read
 * facts about the host (DNS name, info, an environment variable, server time) and read or set
 * options.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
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
 * The stateful utilities service of a workspace: the workspace server's host and its options.
 */
@Stateful
public interface UtilitiesServiceInterface {

	public UtilitiesServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public FormatServiceInterface getFormatService()
		throws GeneralServiceExceptionHolder;

	public String getHostDNSName()
		throws GeneralServiceExceptionHolder;

	public GetHostInfoResponse getHostInfo()
		throws GeneralServiceExceptionHolder;

	public GetHostEnvVariableResponse getHostEnvironment(GetHostEnvVariable getHostEnvVariable)
		throws GeneralServiceExceptionHolder;

	/**
	 * The host's time comes as a java.util.Calendar.
	 */
	public Calendar getHostServerTime()
		throws GeneralServiceExceptionHolder;

	/**
	 * Reading or setting a single option can fail with OptionErrorHolder, whose OptionsErrorType
	 * carries the error. The batch getOptions declares no such exception.
	 */
	public OptionType getOption(String optionName)
		throws GeneralServiceExceptionHolder, OptionErrorHolder;

	public GetOptionsResponse getOptions(GetOptions getOptions)
		throws GeneralServiceExceptionHolder;

	public void setOption(NameValuePair setOption)
		throws GeneralServiceExceptionHolder, OptionErrorHolder;

	/**
	 * Setting several options at once reports failures through SetOptionsExceptionHolder rather
	 * than OptionErrorHolder. Its SetOptionsException holds the errors.
	 */
	public void setOptions(SetOptions setOptions)
		throws GeneralServiceExceptionHolder, SetOptionsExceptionHolder;
}
