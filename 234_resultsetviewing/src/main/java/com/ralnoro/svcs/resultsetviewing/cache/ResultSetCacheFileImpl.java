/*
 * Wraps a JDBC result set in a ResultSetCacheFileDAO backed by a cache file in a configured
 * directory, named from a fixed prefix plus the listener's string form. setCacheDirName must be
 * called before cacheResultSet, otherwise getCacheFile throws IllegalStateException. Each instance
 * tags its debug log lines with a tag built from its identity hash code.
 */
package com.ralnoro.svcs.resultsetviewing.cache;

import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewingSession;

import java.io.File;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** This class implements the ResultSetCacheInterface using a file.
 */

public class ResultSetCacheFileImpl implements ResultSetCacheInterface {
	
	public ResultSetCacheFileImpl() {
		
		int hc = System.identityHashCode(this);
		_cacheTag = ResultSetViewingSession.createTag("RSC", hc);
	}
	
	/** Wrap the result set in a ResultSetCacheFileDAO and a result set cache file */
	@Override
	public ResultSet cacheResultSet(
			ResultSet rs, 
			ResultSetCacheListenerInterface listener) throws ResultSetViewingServiceExceptionHolder {
		
		// A null listener throws NullPointerException here, before any file is chosen.
		_logger.debug(_cacheTag + ": initializing result set cache for " + listener.toString());
		
		File rsCacheFile = getCacheFile(listener);
		ResultSetCacheFileDAO rsCacheDAO = 
			new ResultSetCacheFileDAO(rs, rsCacheFile, listener);
		
		return rsCacheDAO;
	}
	
	public void setCacheDirName(String cacheDirName) {
		_cacheDirName = cacheDirName;
	}
	
	private static final Logger _logger = 
		LogManager.getLogger(ResultSetCacheFileImpl.class);
	
	private static final String _cacheFilePrefix = "sas_rsvs_";
	
	private String _cacheTag;
	private String _cacheDirName;

	private File getCacheFile(ResultSetCacheListenerInterface listener) {
		
		if (_cacheDirName == null) {
			throw new IllegalStateException();
		}
		
		// A listener whose toString gives "abc" maps to "sas_rsvs_abc" in the cache directory, so
		// listeners with equal string forms share one file path.
		String cacheFileName = _cacheFilePrefix + listener.toString();
		File cacheFile = new File(_cacheDirName, cacheFileName);
		
		return cacheFile;
	}
}
