package com.ralnoro.svcs.backup.server.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The readable names of the backup server's commands and sources (the sources' -source keywords
 * and the service's source type names), as its logs and the service's copies of them are named:
 * for example "db" and "DATABASE" are "Database".
 */
public final class ConstantsMapper {

	private static final Map<String, String> READABLE = new HashMap<String, String>();

	static {
		READABLE.put("db", "Database");
		READABLE.put("DATABASE", "Database");
		READABLE.put("content", "ContentServer");
		READABLE.put("CONTENTSERVER", "ContentServer");
		READABLE.put("levconfig", "ConfigurationDirectories");
		READABLE.put("CONFIGDIR", "ConfigurationDirectories");
		READABLE.put("customdata", "CustomDirectories");
		READABLE.put("CUSTOMDIR", "CustomDirectories");
		READABLE.put("METADATASERVER", "MetadataServer");
		READABLE.put("archive", "ArchiveBackup");
	}

	private ConstantsMapper() {
	}

	public static boolean hasReadablecmdParams(String name) {
		return READABLE.containsKey(name);
	}

	/** @return the readable name, or the name itself when it has none */
	public static String getReadablecmdParams(String name) {
		return READABLE.containsKey(name) ? READABLE.get(name) : name;
	}
}
