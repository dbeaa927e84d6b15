/*
 * Sends the list of IIOMServerInformation given at construction to setFedServerPropertiesValues;
 * success shows only as execute returning without a FedServerIomException.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerIomException;
import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;
import com.ralnoro.svcs.dm.fsadmin.server.util.IFedServerIomClient;

import java.util.List;

public class SetServerPropertiesCommand extends
		IomCommandWithTReq<List<IIOMServerInformation>, String> {

	public SetServerPropertiesCommand(String serverConnId,
			List<IIOMServerInformation> props) {
		super(serverConnId, props);
	}

	@Override
	public void execute(IFedServerIomClient client)
			throws FedServerIomException {

		client.setFedServerPropertiesValues(this.getReq());
	}

};
