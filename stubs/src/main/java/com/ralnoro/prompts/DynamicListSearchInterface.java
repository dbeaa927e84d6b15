/*
 * Stand-in for the platform's value provider whose values can be searched.
 */
package com.ralnoro.prompts;

import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.storage.valueprovider.ValueProviderException;

import java.util.List;
import java.util.Locale;

public interface DynamicListSearchInterface
{
    /** @param criteria the search, or null for every value */
    List<Object> getValues(Locale locale, DynamicPromptValueContext context, SearchCriteria criteria) throws ValueProviderException;
}
