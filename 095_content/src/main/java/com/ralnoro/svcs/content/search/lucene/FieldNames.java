package com.ralnoro.svcs.content.search.lucene;

/**
 * The field names of the search index's documents: those of the content repository library's index, and
 * the object's key (id and type) and type.
 */
public final class FieldNames
{
	public static final String UUID = org.apache.jackrabbit.core.query.lucene.FieldNames.UUID;

	public static final String FULLTEXT = org.apache.jackrabbit.core.query.lucene.FieldNames.FULLTEXT;

	public static final String PROPERTIES = org.apache.jackrabbit.core.query.lucene.FieldNames.PROPERTIES;

	public static final String PROPERTIES_SET = org.apache.jackrabbit.core.query.lucene.FieldNames.PROPERTIES_SET;

	public static final String OBJECT_ID = "_:OBJECT_ID".intern();

	public static final String OBJECT_TYPE = "_:OBJECT_TYPE".intern();

	private FieldNames()
	{
	}

	/** A property's name and value as one term (name, then U+FFFF, then value). */
	public static String createNamedValue(final String fieldName, final String value)
	{
		return org.apache.jackrabbit.core.query.lucene.FieldNames.createNamedValue(fieldName, value);
	}
}
