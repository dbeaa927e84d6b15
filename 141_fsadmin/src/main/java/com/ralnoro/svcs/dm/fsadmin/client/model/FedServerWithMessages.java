package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.ArrayList;
import java.util.List;

/*
 * Holds a FedServer together with messages for the client.
 *
 */

public class FedServerWithMessages implements IObjectWithMessages<IFedServerConnection> {
	
	private IFedServerConnection _fedServer;
	/**
	 * Starts as an empty list so addMessage works before any setMessages call.
	 */
	private List<DetailedWarning> _messages = new ArrayList<DetailedWarning>();
	
	public IFedServerConnection getObject() {
		return _fedServer;
	}
	
	public void setObject(IFedServerConnection fedServer) {
		this._fedServer = fedServer;
	}
	/**
	 * Returns a list of messages to be processed by the client
	 * 
	 * @return the messages
	 */
	public List<DetailedWarning> getMessages() {
		return _messages;
	}
	
	public void setMessages(List<DetailedWarning> messages) {
		// Stores the caller's list itself, not a copy. Passing null makes addMessage drop messages
		// silently.
		this._messages = messages;
	}
	

	/**
	 * Adds a message to the messages to be processed by the client
	 * 
	 * @param message the message to be added
	 */
	public void addMessage(DetailedWarning message) {
		if (_messages != null) {
			_messages.add(message);
		}
	}
}
