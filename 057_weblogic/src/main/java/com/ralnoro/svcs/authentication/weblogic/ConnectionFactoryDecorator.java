package com.ralnoro.svcs.authentication.weblogic;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSContext;
import javax.jms.JMSException;
import javax.jms.JMSSecurityException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.springframework.jndi.JndiTemplate;

public class ConnectionFactoryDecorator implements ConnectionFactory {

	private static final Logger logger = Logger.getLogger(ConnectionFactoryDecorator.class);

	/**
	 * Built once per instance from that instance's environment.
	 */
	private InitialContext context = null;

	private Hashtable _env;

	// jndi name of a connectionfactory
	private String jndiName;

	public void setJndiEnvironment(Hashtable env) {
		_env = env;
	}

	public void setJndiTemplate(JndiTemplate template) {
		_env = new Hashtable();
		// Entries are copied into a separate table. Whichever of the two setters runs last decides
		// _env.
		_env.putAll(template.getEnvironment());
	}

	public void setJndiName(String name) {
		this.jndiName = name;
	}

	private synchronized InitialContext getInitialContext() throws NamingException {
		logger.info("Getting InitialContext");
		// Later calls reuse the cached context even if _env has since changed.
		if (context == null) {
			context = new InitialContext(_env);
		}
		return context;
	}

	private ConnectionFactory getConnectionFactory() throws JMSException {
		logger.info("Getting Connection Factory");
		try {
			InitialContext context = getInitialContext();
			ConnectionFactory connectionFactory = (ConnectionFactory) context.lookup(jndiName);
			return connectionFactory;

		} catch (NamingException namingException) {
			JMSException jmsException = new JMSException("Error looking up jndi name:" + jndiName);
			// Links the NamingException so callers can reach the lookup failure cause.
			jmsException.setLinkedException(namingException);
			logger.error(jmsException.getMessage(), jmsException);
			throw jmsException;
		}
	}
	
	/**
     * Create a connection using the default username and password
     * 
     * @return the connection
     * @throws JMSException
     */
	public Connection createConnection() throws JMSException{
		logger.info("createConnection without credentials");
		
		// The factory is looked up again on every connection request rather than kept.
		ConnectionFactory connectionFactory = getConnectionFactory();
		
		return connectionFactory.createConnection();
	}
	
	/**
     * Create a connection using the supplied username and password
     * @param username the user for the new connection
     * @param password the user's password
     * @return the connection
     * @throws JMSException
	 * @throws JMSSecurityException
     */
	public Connection createConnection(String username, String password) throws JMSException, JMSSecurityException{
		logger.info("createConnection() with credentials, user " + username);
		
		ConnectionFactory connectionFactory = getConnectionFactory();
		
		return connectionFactory.createConnection(username, password);
	}

	// The contexts of JMS 2 (the API version on the program's class path) are made the same way,
	// by the factory looked up for each request.

	public JMSContext createContext() {
		return lookupForContext().createContext();
	}

	public JMSContext createContext(String userName, String password) {
		return lookupForContext().createContext(userName, password);
	}

	public JMSContext createContext(String userName, String password, int sessionMode) {
		return lookupForContext().createContext(userName, password, sessionMode);
	}

	public JMSContext createContext(int sessionMode) {
		return lookupForContext().createContext(sessionMode);
	}

	private ConnectionFactory lookupForContext() {
		try {
			return getConnectionFactory();
		} catch (JMSException e) {
			throw new javax.jms.JMSRuntimeException(e.getMessage(), e.getErrorCode(), e);
		}
	}
}
