package com.ralnoro.svcs.content.report.client;

import java.util.StringTokenizer;

/**
 * Splits and joins a colon-separated id of the form objId:cacheName:cacheItemName.
 */
public class CacheObjIdUtil {
	private String objId; // obj id
	private String cacheName; // user specified cache name
	private String cacheItemName; // user specified cache item name
	private static final String separator = ":"; // used to separate SBObj related info with cache name & name of the cache item

	/**
	 * A null id throws NullPointerException. StringTokenizer skips empty tokens, so "a::b" gives
	 * cacheName "b" and a null cacheItemName. Parts that are missing stay null, and tokens after
	 * the third are ignored.
	 */
	public CacheObjIdUtil(String compositeId) {
		// judge the objId have the whole 3 parts info
		StringTokenizer tokenizer = new StringTokenizer(compositeId, separator);
		if (tokenizer.hasMoreTokens()) objId=tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) cacheName=tokenizer.nextToken();
		if (tokenizer.hasMoreTokens()) cacheItemName=tokenizer.nextToken();
	}
	
	/**
	 * A null part becomes the text "null", and a part that contains ":" will not split back the
	 * same way.
	 */
	public static String toExternalForm(String objId, String cacheName, String cacheItemName) {
		return objId + separator + cacheName + separator + cacheItemName;
	}

	public String getObjId() {
		return objId;
	}

	public String getCacheName() {
		return cacheName;
	}

	public String getCacheItemName() {
		return cacheItemName;
	}
	
}
