package com.ralnoro.svcs.content.search.spi;

import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import java.util.List;

/**
 * An index data DAO that also names the attributes (the index fields) that it reads of a type.
 */
public interface IndexDataSchemaDAO extends IndexDataDAO
{
	List<IndexDataAttribute> getFieldMetadataForType(long typeId);
}
