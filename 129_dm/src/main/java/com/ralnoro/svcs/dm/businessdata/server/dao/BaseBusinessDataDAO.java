/*
 * Gives DAO subclasses localized message lookup through a message source helper that Spring
 * injects, chosen by its qualifier name.
 */
package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.server.util.IMessageSourceUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class BaseBusinessDataDAO {
	/**
	 * Spring injects this field after construction, so the lookups below cannot run from a
	 * subclass constructor.
	 */
	@Autowired
	@Qualifier("BDNMessageSourceUtil")
	private IMessageSourceUtil _messagesUtil;
	protected String getLocalizedMessage(String msgId) {
		// Delegates with null parameters, for messages that take no arguments.
		return getLocalizedMessage(msgId, null);
	}
	protected String getLocalizedMessage(String msgId, Object[] msgParams) {
		return _messagesUtil.getLocalizedMessage(msgId, msgParams);
	}
}
