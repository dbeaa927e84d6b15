package com.ralnoro.svcs.dm.shared.services.dev;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Service URL DAO that never deletes anything.  The delete methods don't
 * call the super implementation; each request is only logged and reported
 * as successful.
 */
public class NoDeleteServiceURLDAO extends ServiceURLDAO {

	/**
	 * Nothing is removed from the store. Every call only logs and reports success.
	 */
	@Override
	public boolean delete(ServiceURL aServiceURL) {
		// In short, do nothing and return true
		Logger logger = Logger.getLogger(NoDeleteServiceURLDAO.class);
		logger.info("Deletion from database prevented by NoDeleteServiceURLDAO");
		return true;
	}
	
	@Override
	public boolean[] deleteServiceURLs(List<ServiceURL> aServiceURLs) {
		Logger logger = Logger.getLogger(NoDeleteServiceURLDAO.class);
		logger.info("Overriding call to deleteServiceURLs");
		boolean[] retval;
		// A null list throws NullPointerException here. The result holds one true per element, in
		// list order, so callers treat every delete as done.
		int size = aServiceURLs.size();
		retval = new boolean[size];
		for(int idx=0; idx < size; idx++){
			retval[idx] = true;  // return a list of 'delete' successes
		}
		return retval;
	}

}
