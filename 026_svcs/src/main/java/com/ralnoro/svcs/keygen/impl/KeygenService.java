package com.ralnoro.svcs.keygen.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;
import com.ralnoro.svcs.keygen.dao.KeygenDAOInterface;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * This is the implementation class for the KeyGen Service. It interacts with the data access layer to obtain a range of keys for object types on behalf of clients.
 * A key is just an integer that the service increments and returns to the caller.
 * 
 */
@Service
@Transactional(propagation=Propagation.REQUIRES_NEW)
@Publishable
public class KeygenService implements KeygenServiceInterface {

	/**
	 * Logs under the interface's category rather than this class's.
	 */
	Logger logger = Logger.getLogger(KeygenServiceInterface.class);

	private KeygenDAOInterface dao;

	/**
	 * Setter injection leaves dao null until Spring calls this method.
	 */
	@Autowired
	public void setKeygenDAO(KeygenDAOInterface dao) {
		this.dao = dao;
	}

	/**
	 * Deletes an array of entries, rather than one at a time.
	 * @see com.ralnoro.svcs.keygen.client.KeygenServiceInterface#delete(java.lang.String[])
	 */
	@Override
	public int delete(String[] names) {
		return dao.delete(names);
	}

	/**
	 * Deletes a single entry.
	 * @see com.ralnoro.svcs.keygen.client.KeygenServiceInterface#delete(java.lang.String)
	 */
	@Override
	public int delete(String name) {
		// Reuses the array-based DAO delete for a single name.
		String[] names ={name};
		int result = dao.delete(names);
		// More than one matching row is only logged, not treated as an error. The level check
		// skips building the message when WARN is off.
		if(result > 1 && logger.isEnabledFor(Level.WARN)){
			logger.warn("More than one deletion row found for " + name+ ". Found " + result +" rows.");
		}
		return result;
	}

	/**
	 * Obtains the next range of keys.
	 * @see com.ralnoro.svcs.keygen.client.KeygenServiceInterface#next(java.lang.String, int)
	 */
	@Override
	public long next(String name, int incrementby) {
		// The class-level REQUIRES_NEW runs this in its own transaction, so the increment commits
		// even if the caller's transaction later rolls back.
		return dao.next(name, incrementby);
	}

	/**
	 * Obtains the next range of keys, and creates the appropriate sequences if they do not exist.
	 * @see com.ralnoro.svcs.keygen.client.KeygenServiceInterface#nextAndCreateIfNecessary(java.lang.String, int)
	 */
	@Override
	public long nextAndCreateIfNecessary(String name, int incrementby) {
		return dao.nextAndCreateIfNecessary(name, incrementby);
	}

	/**
	 * Creates a sequence.
	 * @see com.ralnoro.svcs.keygen.client.KeygenServiceInterface#create(java.lang.String, int)
	 */
	@Override
	public void create(String name, int start) {
		dao.create(name, start);
	}

}
