/*
 * Holds the session, server and object type service that a type-specific transport step works
 * with, and collects log messages while that step runs. Callers add either a plain message or a
 * list of lines as one enumeration, each with a priority. The list is created on the first add, so
 * getLogMessages returns null until something has been logged. BaseOMRCopyDAO.logMessages reads
 * the list back and turns each entry into a log item.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTypeTransportManager
{
	/**
	 * Session, server and object type service are not set by the constructor and stay null until
	 * their setters are called.
	 */
	protected SessionContextInterface session;
	
	protected ServerInterface server;
	
	protected ObjectTypeService objectTypeService;
	
	/**
	 * Set only by the constructor; no setter exists.
	 */
	protected String objectTypeName;
	
	private List<LogMessage> logMessages;
	
	public AbstractTypeTransportManager(String objectTypeName)
	{
		this.objectTypeName = objectTypeName;
	}
	
	public String getObjectTypeName()
	{
		return objectTypeName;
	}
	
	public SessionContextInterface getSession()
	{
		return session;
	}
	
	public void setSession(SessionContextInterface session)
	{
		this.session = session;
	}
	
	public ServerInterface getServer()
	{
		return server;
	}

	public void setServer(ServerInterface server)
	{
		this.server = server;
	}

	public ObjectTypeService getObjectTypeService()
	{
		return objectTypeService;
	}

	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}
	
	/**
	 * Returns the field itself, not a copy, or null if nothing was added yet.
	 */
	public List<LogMessage> getLogMessages()
	{
		return logMessages;
	}
	
	public void addLogMessage(String message, int priority)
	{
		if (logMessages == null)
		{
			logMessages = new ArrayList<LogMessage>();
		}
		logMessages.add(new LogMessage(message, priority));
	}
	
	public void addEnumerationLogMessages(List<String> messages, int priority)
	{
		if (logMessages == null)
		{
			logMessages = new ArrayList<LogMessage>();
		}
		logMessages.add(new EnumerationLogMessage(messages, priority));
	}

	/**
	 * An inner, non-static class, so each message is tied to an enclosing manager instance.
	 */
	class LogMessage
	{
		private String message;
		private int priority;
		
		/**
		 * Leaves message null; only EnumerationLogMessage uses this, keeping its text as separate
		 * lines instead.
		 */
		LogMessage(int priority)
		{
			this.priority = priority;
		}
		
		public LogMessage(String message, int priority)
		{
			this.message = message;
			this.priority = priority;
		}

		public String getMessage()
		{
			return message;
		}

		public int getPriority()
		{
			return priority;
		}
	}
	
	class EnumerationLogMessage extends LogMessage
	{
		private List<String> messages;
		
		public EnumerationLogMessage(List<String> messages, int priority)
		{
			super(priority);
			this.messages = messages;
		}

		public List<String> getMessages()
		{
			return messages;
		}
	}
}
