package com.ralnoro.svcs.formvr.server.ws;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;

import java.util.List;

/**
 * A value retriever whose values another value retriever web service answers.
 */
public interface WebServiceValueRetriever {

    List<ColumnValueItem> getValuesAsList(GetValuesAsListParameters getValuesAsList) throws ValueProviderException;
}
