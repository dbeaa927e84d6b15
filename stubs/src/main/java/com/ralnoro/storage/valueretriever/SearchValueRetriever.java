/*
 * Stand-in for the platform's search value retriever: the values of a query that match a search.
 */
package com.ralnoro.storage.valueretriever;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.Search;

import java.util.List;
import java.util.Locale;

public interface SearchValueRetriever extends ListValueRetriever
{
    List<ColumnValueItem> getSearchValuesAsList(Locale locale, Search search, int index, int count) throws ValueProviderException;
}
