package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueretriever.ListValueRetriever;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.QueryItem;
import com.ralnoro.storage.vr.dto.QueryProperty;

import java.util.List;
import java.util.Locale;

/**
 * Retrieves the values of data items of information maps. The information map engine that runs
 * their queries is no part of this program, so there are no values to retrieve.
 */
final class DataItemValueRetriever implements ListValueRetriever {

    DataItemValueRetriever(UserContextInterface user, List<QueryItem> queryItems, List<QueryProperty> queryProperties) {
    }

    public List<ColumnValueItem> getValuesAsList(Locale locale, int index, int count) throws ValueProviderException {
        throw new ValueProviderException("Information map data items need the information map engine, which this program does not have.");
    }
}
