package com.ralnoro.svcs.formvr.client;

import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.MetadataTreeNode;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;

import java.util.List;

/**
 * The value retriever service: the values of a value retriever configuration, as a list or as a
 * tree.
 */
public interface ValueRetrieverServiceInterface {

	void init() throws ValueRetrieverExceptionHolder;

	void close() throws ValueRetrieverExceptionHolder;

	/**
	 * The row data of the first item of the list.
	 */
	Object getValues(GetValuesAsListParameters getValuesAsList) throws ValueRetrieverExceptionHolder;

	List<ColumnValueItem> getValuesAsList(GetValuesAsListParameters getValuesAsList) throws ValueRetrieverExceptionHolder;

	List<MetadataTreeNode> getValuesAsTree(GetValuesAsTreeParameters getValuesAsTree) throws ValueRetrieverExceptionHolder;
}
