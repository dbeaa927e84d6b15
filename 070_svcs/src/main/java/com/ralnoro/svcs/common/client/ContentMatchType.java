package com.ralnoro.svcs.common.client;

/**
 * How a name in a content filter matches: the whole name, the start of it, or a part of it.
 */
public enum ContentMatchType
{
	MATCH_EXACT, MATCH_STARTSWITH, MATCH_CONTAINS
}
