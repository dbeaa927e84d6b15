/*
 * Declares the calls on one format service instance. They list formats, load and unload them,
 * format character, numeric and date-time values, read values back with the three informat calls,
 * and get and set the search path and year cutoff. The three format calls share
 * FormattedValuesType as their result, while each informat call has its own response type. The
 * search path and year cutoff come as get/set pairs, and each pair uses one type in both
 * directions. No call returns a stateful object, and every call declares
 * GeneralServiceExceptionHolder and no other checked exception.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Stateful;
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
 * The stateful format service of a workspace: the formats and informats of the workspace server,
 * loaded by id and applied to tables of values.
 */
@Stateful
public interface FormatServiceInterface {

	public FormatServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	public GetFormatsResponse getFormats(GetFormats getFormats)
		throws GeneralServiceExceptionHolder;

	/**
	 * loadFormats returns a LoadFormatsResponse, while unloadFormats returns nothing.
	 */
	public LoadFormatsResponse loadFormats(LoadFormats loadFormats)
		throws GeneralServiceExceptionHolder;

	public void unloadFormats(UnloadFormats unloadFormats)
		throws GeneralServiceExceptionHolder;

	/**
	 * The character request type, FormatCharacterValues, has no Type suffix, unlike the numeric
	 * and date-time request types. The Flex form uses the same types.
	 */
	public FormattedValuesType formatCharacterValues(FormatCharacterValues formatCharacterValues)
		throws GeneralServiceExceptionHolder;

	public FormattedValuesType formatNumericValues(FormatNumericValuesType formatNumericValues)
		throws GeneralServiceExceptionHolder;

	public FormattedValuesType formatDateTimeValues(FormatDateTimeValuesType formatDateTimeValues)
		throws GeneralServiceExceptionHolder;

	/**
	 * Each informat call returns its own response type, unlike the three format calls, which share
	 * one.
	 */
	public InformatCharacterValuesResponse informatCharacterValues(InformatCharacterValues informatCharacterValues)
		throws GeneralServiceExceptionHolder;

	public InformatNumericValuesResponse informatNumericValues(InformatNumericValues informatNumericValues)
		throws GeneralServiceExceptionHolder;

	public InformatDateTimeValuesResponse informatDateTimeValues(InformatDateTimeValues informatDateTimeValues)
		throws GeneralServiceExceptionHolder;

	/**
	 * Returns the same SearchPathType that setSearchPath accepts.
	 */
	public SearchPathType getSearchPath()
		throws GeneralServiceExceptionHolder;

	public void setSearchPath(SearchPathType searchPath)
		throws GeneralServiceExceptionHolder;

	/**
	 * Returns the same YearCutoffType that setYearCutoff accepts.
	 */
	public YearCutoffType getYearCutoff()
		throws GeneralServiceExceptionHolder;

	public void setYearCutoff(YearCutoffType yearCutoff)
		throws GeneralServiceExceptionHolder;
}
