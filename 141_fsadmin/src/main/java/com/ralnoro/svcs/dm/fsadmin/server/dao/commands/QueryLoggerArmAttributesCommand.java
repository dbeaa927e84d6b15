/*
 * Passes the LoggingLevel supplied at construction to queryFedServerLoggerArmAttributes as its
 * threshold argument and stores the returned IFedServerLoggerArmAttributes as the response; the
 * level is the only request value.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class QueryLoggerArmAttributesCommand extends
		IomCommandWithTReq<LoggingLevel, IFedServerLoggerArmAttributes> {

	public QueryLoggerArmAttributesCommand(String serverConnId,
			LoggingLevel threshold) {
		super(serverConnId, threshold);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		setRsp(client.queryFedServerLoggerArmAttributes(this.getReq()));
	}

};
