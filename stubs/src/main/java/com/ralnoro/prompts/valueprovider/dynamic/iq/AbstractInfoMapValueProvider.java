/*
 * Stand-in for the platform's base of the value providers over an information map (iq): they
 * query through the data provider of the query's context, with the search and the filter item
 * (a cascading prompt's) that PromptIQueryUtil set up.
 */
package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.prompts.DynamicListSearchInterface;
import com.ralnoro.prompts.DynamicPromptValueContext;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueType;

import java.util.List;
import java.util.Locale;

public abstract class AbstractInfoMapValueProvider implements DynamicValueProviderInterface, DynamicListSearchInterface
{
    private final String infoMapUrl;
    private String filterItemId;

    protected AbstractInfoMapValueProvider(String infoMapUrl)
    {
        this.infoMapUrl = infoMapUrl;
    }

    public String getInfoMapUrl()
    {
        return infoMapUrl;
    }

    public void setFilterItemId(String filterItemId)
    {
        this.filterItemId = filterItemId;
    }

    /** The item whose values are queried, or null for the map's items. */
    protected abstract String getItemId();

    protected boolean isOlap()
    {
        return false;
    }

    @Override
    public List<Object> getValues(Locale locale, DynamicPromptValueContext context, ValueType type) throws ValueProviderException
    {
        return getValues(locale, context, (SearchCriteria) null);
    }

    @Override
    public List<Object> getValues(Locale locale, DynamicPromptValueContext context, SearchCriteria criteria) throws ValueProviderException
    {
        return ((DataProvider) context.getDataProvider()).query(infoMapUrl, getItemId(), isOlap(), criteria, filterItemId);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[" + infoMapUrl + (null == getItemId() ? "" : ", " + getItemId()) + "]";
    }
}
