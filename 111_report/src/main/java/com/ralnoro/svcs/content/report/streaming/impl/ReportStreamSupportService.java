/*
 * Reads and writes report streaming file content by passing the caller's identity unchanged to the
 * ReportDAO's read and write. Spring injects the DAO through setDao, and it must be set before
 * either stream method runs. Reads come back as text/plain with length -1.
 */
package com.ralnoro.svcs.content.report.streaming.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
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
 * the <code>reportStreamingFile</code> content type.
 */
@Service
@Content(objectTypes = {"reportStreamingFile"})
@PreAuthorize("isAuthenticated()")
public class ReportStreamSupportService implements StreamSupportService {
	
	// Reached by every stream method; while it is unset, the one-argument read and the write turn
	// the resulting NullPointerException into RuntimeException.
	private ReportDAO dao = null;
	
	@Autowired
	public void setDao(@Qualifier("smartObjectReportDAO") ReportDAO dao) {
		this.dao = dao;
	}
    
    @Override
    public Stream getStream(ObjectIdentity reportID) throws ObjectNotFoundException {
    	try {

    		InputStream is = null;
    		is = dao.read(reportID);
    		Stream result = new Stream("text/plain", -1L, is);
    		return result;
    	} catch (ObjectNotFoundException e) {
    		// Not-found keeps its checked type through a new ObjectNotFoundException, while any
    		// other failure becomes RuntimeException.
    		throw new ObjectNotFoundException(e);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }

    // A null version name makes Assert throw IllegalArgumentException, which is not caught. Only
    // ObjectExistsException is caught, and it is rethrown as RuntimeException.
    @Override
    public Stream getStream(ObjectIdentity reportID, String versionName) throws ObjectNotFoundException {
    	try {
    		String contentType = "text/plain";
    		Assert.notNull(versionName);
    		// ObjectNotFoundException from dao.read propagates as it is here, and the version name
    		// is only checked, never used to pick a version.
    		InputStream is = dao.read(reportID);
    		Stream result = new Stream(contentType, -1L, is);
    		return result;
    	} catch (ObjectExistsException e) {
    		throw new RuntimeException(e);
    	}
    }

    @Override
    public void setStream(ObjectIdentity reportID, String contentType, InputStream is) throws ObjectNotFoundException, IOException {
    	try {
    		// Not-found is rewrapped as ObjectNotFoundException, and every other failure,
    		// IOException included, leaves as RuntimeException.
    		dao.write(reportID, is);
    	} catch (ObjectNotFoundException e) {
    		throw new ObjectNotFoundException(e);
    	} catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }
    
}
