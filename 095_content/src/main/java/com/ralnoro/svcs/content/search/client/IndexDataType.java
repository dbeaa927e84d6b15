package com.ralnoro.svcs.content.search.client;

/**
 * The kind of values of an attribute of the search index.
 */
public enum IndexDataType
{
	STRING, STRINGLIST, NUMERIC;
}
