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
 * Retrieves the members of cubes and OLAP sources. The OLAP server that holds them is no part of
 * this program, so there are no values to retrieve.
 */
final class OLAPValueRetriever implements ListValueRetriever {

    OLAPValueRetriever(UserContextInterface user, List<QueryItem> queryItems, List<QueryProperty> queryProperties) {
    }

    public List<ColumnValueItem> getValuesAsList(Locale locale, int index, int count) throws ValueProviderException {
        throw new ValueProviderException("Cubes and OLAP sources need the OLAP server, which this program does not have.");
    }
}
