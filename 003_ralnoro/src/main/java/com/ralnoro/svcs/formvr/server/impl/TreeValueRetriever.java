package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.MetadataTreeNode;

import java.util.List;
import java.util.Locale;

/**
 * A value retriever whose values form a tree, down to the given number of levels.
 */
interface TreeValueRetriever {

    List<MetadataTreeNode> getValuesAsTree(Locale locale, int descendentLevel) throws ValueProviderException;
}
