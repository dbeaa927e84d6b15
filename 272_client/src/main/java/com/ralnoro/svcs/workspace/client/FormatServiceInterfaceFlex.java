/*
 * Exposes every FormatServiceInterface call with the format instance's id as a leading String. The
 * result types are unchanged, because none of the stateful calls returns a service. The
 * declaration order differs from the stateful form, so calls are matched by name and parameter
 * types. Each call declares only GeneralServiceExceptionHolder.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.FormatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.FormatDateTimeValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatNumericValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FormattedValuesType;
import com.ralnoro.svcs.workspace.client.types.GetFormats;
import com.ralnoro.svcs.workspace.client.types.GetFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValues;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValues;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValuesResponse;
import com.ralnoro.svcs.workspace.client.types.LoadFormats;
import com.ralnoro.svcs.workspace.client.types.LoadFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;
import com.ralnoro.svcs.workspace.client.types.UnloadFormats;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

/**
 * The calls of FormatServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface FormatServiceInterfaceFlex {

	/**
	 * Returns a String, as the stateful destroy does.
	 */
	public String destroy(String formatServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public GetFormatsResponse getFormats(String formatServiceInterfaceId, GetFormats getFormats)
		throws GeneralServiceExceptionHolder;

	public FormatServiceInfo getInfo(String formatServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public LoadFormatsResponse loadFormats(String formatServiceInterfaceId, LoadFormats loadFormats)
		throws GeneralServiceExceptionHolder;

	public void unloadFormats(String formatServiceInterfaceId, UnloadFormats unloadFormats)
		throws GeneralServiceExceptionHolder;

	/**
	 * The numeric, date-time and character formatting calls all return FormattedValuesType, so one
	 * code path can handle their results.
	 */
	public FormattedValuesType formatNumericValues(String formatServiceInterfaceId, FormatNumericValuesType formatNumericValues)
		throws GeneralServiceExceptionHolder;

	public FormattedValuesType formatDateTimeValues(String formatServiceInterfaceId, FormatDateTimeValuesType formatDateTimeValues)
		throws GeneralServiceExceptionHolder;

	public FormattedValuesType formatCharacterValues(String formatServiceInterfaceId, FormatCharacterValues formatCharacterValues)
		throws GeneralServiceExceptionHolder;

	/**
	 * Each informat call returns its own response type, which differs for numeric, date-time and
	 * character input.
	 */
	public InformatNumericValuesResponse informatNumericValues(String formatServiceInterfaceId, InformatNumericValues informatNumericValues)
		throws GeneralServiceExceptionHolder;

	public InformatDateTimeValuesResponse informatDateTimeValues(String formatServiceInterfaceId, InformatDateTimeValues informatDateTimeValues)
		throws GeneralServiceExceptionHolder;

	public InformatCharacterValuesResponse informatCharacterValues(String formatServiceInterfaceId, InformatCharacterValues informatCharacterValues)
		throws GeneralServiceExceptionHolder;

	public SearchPathType getSearchPath(String formatServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The parameter is named searchPathType here, but it takes the same SearchPathType as the
	 * stateful setter.
	 */
	public void setSearchPath(String formatServiceInterfaceId, SearchPathType searchPathType)
		throws GeneralServiceExceptionHolder;

	public YearCutoffType getYearCutoff(String formatServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The parameter is named yearCutoffType here, but it takes the same YearCutoffType as the
	 * stateful setter.
	 */
	public void setYearCutoff(String formatServiceInterfaceId, YearCutoffType yearCutoffType)
		throws GeneralServiceExceptionHolder;
}
