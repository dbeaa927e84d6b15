package com.ralnoro.svcs.mail.impl;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * A Bean factory for javax.mail.Session objects.  Requires 
 * a session to be supplied via setSession.
 */
public class AuthenticatingMailSessionFactoryBean implements FactoryBean, InitializingBean{
	
	/** 
	 * Session that is supplied in the setSession method
	 */
	private Session originalSession;
	
	/**
	 * Session that will be returned via getObject()
	 */
	private Session newSession;
	
	/**
	 * The system property with the value of the AppServer container (weblogic)
	 */
	private final String containerNameProperty = "sas.container.identifier";
	
	/**
	 * The property in the supplied properties object with the mail user
	 */
	private final String mailUserProperty = "mail.user";
	
	/**
	 * The property in the supplied properties object with the mail password
	 */
	private final String mailPasswordProperty = "mail.password";
	
	/**
	 * Sets the "native" mail session. For Weblogic, this method expects the 
	 * supplied Session to be configured with the mail.user and mail.password
	 * properties so that an authenticating session can be created from it.
	 * @param s
	 */
	public void setSession(Session s) {
		this.originalSession = s;
		// Both fields start as the supplied session, so getObject returns it unchanged unless
		// afterPropertiesSet replaces newSession.
		this.newSession = s;
	}


	/**
	 * Since dependency injection has occurred so we can now intercept and work
	 * with the session
	 */
	public void afterPropertiesSet() throws Exception {
		String container = System.getProperty(this.containerNameProperty);
		if("weblogic".equals(container)){
			Properties p = this.originalSession.getProperties();
			String user = p.getProperty(this.mailUserProperty);
			String password = p.getProperty(this.mailPasswordProperty);
			
			// Both user and password must be non-blank after trimming; otherwise the supplied
			// session is kept as it is.
			if(null!=user && user.trim().length() > 0 && null!=password && password.trim().length() > 0){
	
				// Let's create a new session based on the one passed in
				// during configuration, only this time with an authentication object.
				final PasswordAuthentication pa = new PasswordAuthentication(user, password);
				
				// Every authentication request gets the same credentials, read once from the
				// session properties here.
				Authenticator auth = new Authenticator() {
					protected PasswordAuthentication getPasswordAuthentication() {
						return pa;
					}
				};
				
		
				// The new session reuses the supplied session's properties, so only the added
				// authenticator differs from the original.
				this.newSession = Session.getInstance(p, auth);
			}
		}
	}



	/**
	 * Required of implementors of FactoryBean<t>
	 */
	public Object getObject() throws Exception {
		return this.newSession;
	}



	/**
	 * Required of implementors of FactoryBean<t>
	 */
	public Class<Session> getObjectType() {
		return Session.class;
	}



	/**
	 * Session created via getObject() is a singleton
	 */
	public boolean isSingleton() {
		return true;
	}

}
