/*
 * Stand-in for the platform's list value retriever: the values of a query, a page at a time.
 */
package com.ralnoro.storage.valueretriever;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;

import java.util.List;
import java.util.Locale;

public interface ListValueRetriever
{
    /** The values from the index-th on, at most count of them (all of them for a count under 1). */
    List<ColumnValueItem> getValuesAsList(Locale locale, int index, int count) throws ValueProviderException;
}
