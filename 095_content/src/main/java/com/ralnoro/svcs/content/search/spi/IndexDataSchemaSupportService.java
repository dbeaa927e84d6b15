package com.ralnoro.svcs.content.search.spi;

import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import java.util.List;

/**
 * An index data support service that also names the attributes (the index fields) of its types.
 */
public interface IndexDataSchemaSupportService extends IndexDataSupportService
{
	List<IndexDataAttribute> getFieldMetadataForType(long objectType);
}
