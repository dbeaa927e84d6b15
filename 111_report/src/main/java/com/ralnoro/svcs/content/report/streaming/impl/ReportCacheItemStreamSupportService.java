/*
 * Reads and writes the content of report cache items through a ReportDAO. Each call splits the
 * caller's id with CacheObjIdUtil into an object id, a cache name and a cache item name. It then
 * rebuilds an identity from the caller's object type and that object id, and passes all three to
 * the DAO. Spring must inject the DAO through setDao before any stream method runs. Both reads
 * return their stream as text/plain with length -1.
 */
package com.ralnoro.svcs.content.report.streaming.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.report.client.CacheObjIdUtil;
import com.ralnoro.svcs.content.report.dao.ReportDAO;
import com.ralnoro.svcs.content.streaming.spi.Stream;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The {@link StreamSupportService} implementation for 
 * the <code>ReportCacheItem</code> content type.
 */
@Service
@Content(objectTypes = {"ReportCacheItem"})
@PreAuthorize("isAuthenticated()")
public class ReportCacheItemStreamSupportService implements StreamSupportService {
	
	// Every stream method dereferences this field, so a call made before injection fails with
	// NullPointerException, and the catch-all blocks rethrow that as RuntimeException.
	private ReportDAO dao = null;
	
	@Autowired
	public void setDao(@Qualifier("smartObjectReportDAO") ReportDAO dao) {
		this.dao = dao;
	}
    
    @Override
    public Stream getStream(ObjectIdentity reportID) throws ObjectNotFoundException {
    	try {

           	String cacheName = null;
           	String cacheItemName = null;
           	String contentType = "text/plain";
           	InputStream is = null;
    		// The id is split before anything else, so a malformed id fails before the DAO is
    		// touched; a non-numeric object type then throws NumberFormatException, which leaves
    		// as RuntimeException.
    		CacheObjIdUtil cacheObjIdUtil = new CacheObjIdUtil(reportID.getId());
    		// the object type must be numeric
    		Long contentTypeID = Long.valueOf(reportID.getObjectType());
        		
    		// The rebuilt identity keeps the caller's object type but carries only the object id,
    		// while the cache and item names go to the DAO as separate arguments.
    		ObjectIdentity report = new ObjectIdentity(reportID.getObjectType(), cacheObjIdUtil.getObjId());
       		cacheItemName = cacheObjIdUtil.getCacheItemName();
       		cacheName = cacheObjIdUtil.getCacheName();
       		//CREATE AN INPUT STREAM FROM THE CACHE ITEM
			is = dao.readCacheItem(report, cacheName, cacheItemName);       		
    		Stream result = new Stream(contentType, -1L, is);
    		return result;
    	} catch (ObjectNotFoundException e) {
    		// Not-found is rewrapped so it keeps its checked type, and callers can tell it apart
    		// from every other failure, which leaves as RuntimeException.
    		throw new ObjectNotFoundException(e);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }

    // The version name must be non-null but is not used otherwise. The id is split the same way
    // as in getStream and the cache item is read, and every failure, not-found included, leaves
    // as RuntimeException.
    @Override
    public Stream getStream(ObjectIdentity reportID, String versionName) throws ObjectNotFoundException {
    	try {
    		String contentType = "text/plain";
    		Assert.notNull(versionName);
    		CacheObjIdUtil cacheObjIdUtil = new CacheObjIdUtil(reportID.getId());
    		// Unlike the one-argument read, this path does not check that the object type is
    		// numeric before calling the DAO.
    		ObjectIdentity report = new ObjectIdentity(reportID.getObjectType(), cacheObjIdUtil.getObjId());
    		InputStream is = dao.readCacheItem(report, cacheObjIdUtil.getCacheName(), cacheObjIdUtil.getCacheItemName());
    		Stream result = new Stream(contentType, -1L, is);
    		return result;
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}

    }
    
    // The id is split as in getStream and the caller's stream is handed to writeCacheItem.
    @Override
    public void setStream(ObjectIdentity reportID, String contentType, InputStream is) throws ObjectNotFoundException, IOException {
    	try {
           	String cacheName = null;
           	String cacheItemName = null;
    		CacheObjIdUtil cacheObjIdUtil = new CacheObjIdUtil(reportID.getId());
    		// the object type must be numeric
    		Long contentTypeID = Long.valueOf(reportID.getObjectType());
        		
    		ObjectIdentity report = new ObjectIdentity(reportID.getObjectType(), cacheObjIdUtil.getObjId());
       		cacheItemName = cacheObjIdUtil.getCacheItemName();
       		cacheName = cacheObjIdUtil.getCacheName();
       		//WRITE THE INPUT STREAM TO THE CACHE ITEM
       		dao.writeCacheItem(report, cacheName, cacheItemName, is);       		

    	} catch (Exception e) {
    		// Every failure, ObjectNotFoundException and IOException included, is rethrown as
    		// RuntimeException, so neither declared checked exception leaves this method.
    		throw new RuntimeException(e);
    	}

    }
    
}
