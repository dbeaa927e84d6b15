/*
 * Pairs one federation server connection with a list of detailed warnings about it. The list
 * starts empty and can be replaced. Once the list has been set to null, adding a warning does
 * nothing.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.ArrayList;
import java.util.List;

public class FedServerWithMessages implements IObjectWithMessages<IFedServerConnection> {
	
	private IFedServerConnection _fedServer;
	private List<DetailedWarning> _messages = new ArrayList<DetailedWarning>();
	
	public FedServerWithMessages() {
		super();
	}
	
	@Override
	public IFedServerConnection getObject() {
		return _fedServer;
	}
	
	@Override
	public void setObject(final IFedServerConnection value) {
		_fedServer = value;
	}
	
	public List<DetailedWarning> getDetMessages() {
		return _messages;
	}
	
	public void setDetMessages(final List<DetailedWarning> value) {
		_messages = value;
	}
	
	@Override
	public void addDetMessage(final DetailedWarning message) {
		if (_messages != null) {
			_messages.add(message);
		}
	}
}
