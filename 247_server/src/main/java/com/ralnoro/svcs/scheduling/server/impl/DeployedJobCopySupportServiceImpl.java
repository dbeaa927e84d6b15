package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * CopySupportServiceImpl can be modified to implement any custom logic needed when copying your object. Note that
 * various methods can be overridden to tweak the default behavior.
 * 
 */
@Service
@Publishable
@Content(objectTypes = "DeployedJob")
public class DeployedJobCopySupportServiceImpl implements CopySupportService {
	/**
	 * Set only through setDAO after construction. A call made before Spring injects it fails with
	 * a NullPointerException.
	 */
	private CopyDAO dao;

	/**
	 * The qualifier selects the "deployedJobCopyDAO" bean. If that bean is renamed without
	 * changing this string, injection fails when the context starts.
	 */
	@Autowired
	public void setDAO(@Qualifier("deployedJobCopyDAO") CopyDAO dao) {
		this.dao = dao;
	}

	public DeployedJobCopySupportServiceImpl() {
	}

	/**
	 * Delegates the check whether the copy is allowed to the DAO.
	 * 
	 * @see com.ralnoro.svcs.content.lifecycle.spi.CopySupportService#isCopyAllowed(com.ralnoro.svcs.content.lifecycle.client.CopyNode,
	 *      com.ralnoro.svcs.content.lifecycle.client.CopyOperation)
	 */
	@Override
	public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException {
		// The DAO's answer is returned unchanged; no job-specific rule is added here.
		return dao.isCopyAllowed(node, operation);
	}

	/**
	 * Delegates the copy of the object to the DAO.
	 */
	@Override
	public CopyResult copyObject(CopyNode node, CopyOperation operation) throws ContentException {
		return dao.copyObject(node, operation);
	}
}
