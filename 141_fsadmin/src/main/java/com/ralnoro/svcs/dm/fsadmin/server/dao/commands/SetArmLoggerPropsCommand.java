/*
 * Sends the attributes given at construction to setFedServerLoggerArmAttributes; success shows
 * only as execute returning without a FedServerIomException.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

public class SetArmLoggerPropsCommand extends
		IomCommandWithTReq<IFedServerLoggerArmAttributes, String> {

	public SetArmLoggerPropsCommand(String serverConnId,
			IFedServerLoggerArmAttributes props) {
		super(serverConnId, props);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		client.setFedServerLoggerArmAttributes(this.getReq());
	}

};
