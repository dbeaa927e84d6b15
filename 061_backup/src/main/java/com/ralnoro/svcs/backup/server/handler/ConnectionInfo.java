package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * ConnectionInfo objects created using  NAME://USER NAME@@HOST:PORT::PASSWORD
 * 
 */
class ConnectionInfo{
	
	private static String CONNECXT_URL_REGEX = "(.+)://(.+)"+Pattern.quote("@@")+"(.+)"+Pattern.quote(":")+"([0-9]{1,5}+)"+Pattern.quote("::")+"(.+)";
	private static Pattern connectURLPattern = Pattern.compile(CONNECXT_URL_REGEX);
	
	private Matcher urlMatcher;
	
	ConnectionInfo(String url) throws BackupException {
		urlMatcher = connectURLPattern.matcher(url);
		if(!urlMatcher.matches())
			throw new IllegalArgumentException("Unable to parse connection string : "+url);
	}
	
	String getUniqueIdentity() {
		// Parts are joined without separators; for example host db1, port 5432 and name pg give
		// db15432pg.
		return getHost()+getPort()+getName();
	}
	
	String getUserName() {
		return urlMatcher.group(2);
	}
	
	// The password ends where the filter query (?excludes=...&includes=...) begins.
	String getPassword() {
		return urlMatcher.group(5).split(Pattern.quote("?"), 2)[0];
	}

	/** The databases to back up ("name@db|name@db"), or null. */
	String getIncludes() {
		return queryValue("includes");
	}

	/** The databases to leave out ("name@db|name@db"), or null. */
	String getExcludes() {
		return queryValue("excludes");
	}

	/**
	 * Keys are matched by prefix with "=" and the first matching pair wins; values are returned as
	 * written, not URL-decoded, and null means there is no query or no such key.
	 */
	private String queryValue(String key) {
		String[] parts = urlMatcher.group(5).split(Pattern.quote("?"), 2);
		if (parts.length > 1) {
			for (String pair : parts[1].split("&")) {
				if (pair.startsWith(key + "=")) {
					return pair.substring(key.length() + 1);
				}
			}
		}
		return null;
	}
	
	String getHost() {
		return urlMatcher.group(3);
	}
	
	String getPort() {
		return urlMatcher.group(4);
	}
	
	String getName() {
		return urlMatcher.group(1);
	}
}
