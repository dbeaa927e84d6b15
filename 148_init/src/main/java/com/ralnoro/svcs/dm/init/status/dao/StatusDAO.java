/*
 * Reads and writes status records keyed by service name and namespace through an injected mapper,
 * logging each call. Reads run in read-only transactions, while writes try an insert and, if the
 * key already exists, fall back to an update in the same transaction.
 */
package com.ralnoro.svcs.dm.init.status.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.init.mapper.IStatusMapper;
import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.transaction.annotation.Transactional;

public class StatusDAO implements IStatusDAO {
    
	
	/**
	 * The mapper is resolved by bean name, so a bean named dmStatusMapper must exist.
	 */
	@Resource(name="dmStatusMapper")
    protected IStatusMapper _mapper;
    
    protected @Log Logger _logger;


    /**
     * {@inheritDoc}
     */
	@Override
	@Transactional(readOnly = true)
	public IStatusDetails getStatusDetails(final String serviceName, final String namespace) {
		_logger.debug("getting status details for {} in namespace {}", serviceName, namespace);
		
		return _mapper.getStatusDetails(serviceName, namespace);
	}
	


	
    /**
     * {@inheritDoc}
     */
	@Override
	@Transactional(readOnly = true)
	public Status getStatus(final String serviceName, final String namespace) {
		_logger.debug("getting status for {} in namespace {}", serviceName, namespace);
		String status = _mapper.getStatus(serviceName, namespace);
		
		if (status != null) {
			try {			
				// valueOf matches only an exact, case-sensitive constant name; any other stored
				// text becomes UNKNOWN instead of failing the call.
				return Status.valueOf(status);
			} catch (IllegalArgumentException e) {
				_logger.warn("Unexpected status returned " + status + " returning UNKNOWN");
				return Status.UNKNOWN;
			}
		} else {
			_logger.warn("null status returned, returning null");
			// Callers get null, not UNKNOWN, when the mapper yields no value.
			return null;
		}
	}

	
    /**
     * {@inheritDoc}
     */
	@Override
	@Transactional
	public void setStatusDetails(final String serviceName, final String namespace, final IStatusDetails details) {
		try {
			_mapper.insertStatus(serviceName, details.getMessage(),
					details.getDetails(), details.getPercentage(), details.getStatus(), namespace);
		} catch (DuplicateKeyException e) {
			_logger.info("detected an existing entry for {} with namespace {}. Performing update.",
					serviceName, namespace);
			// A DuplicateKeyException means a row exists for this service and namespace, so the
			// same values are written as an update.
			_mapper.updateStatus(serviceName, details.getMessage(),
					details.getDetails(), details.getPercentage(), details.getStatus(), namespace);
		}
	}
}
