package com.ralnoro.svcs.content.relationship.batch;

import com.ralnoro.batch.core.AbstractBatchUtility2;
import com.ralnoro.services.util.UncaughtRuntimeExceptionHandler;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;
import com.ralnoro.text.Message;

import java.net.URI;

import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Base class for all WIP services utility.
 * 
 */
public abstract class WIPServicesBatchUtility extends AbstractBatchUtility2 {

	/**
	 * Option value for a metadata server host name
	 */
	public static final String OPTION_HOST = "host";

	/**
	 * Option value for a metadata server port number
	 */
	public static final String OPTION_PORT = "port";

	/**
	 * Option value for a user name
	 */
	public static final String OPTION_USER = "user";

	/**
	 * Option value for a password
	 */
	public static final String OPTION_PASSWORD = "password";

	/**
	 * Option value for the protocol property
	 */
	public static final String OPTION_PROTOCOL = "protocol";

	/**
	 * The spring configuration resource name.
	 */
	private static final String SPRING_CONFIG_RESOURCE_NAME = "/com/ralnoro/svcs/content/relationship/batch/autowire-context.xml";

	/**
	 * A reference to the authentication client object.
	 */
	private AuthenticationClient authClient;

	/**
	 * The host name of the metadata server.
	 */
	private String host;

	/**
	 * The port number of the metadata server.
	 */
	private String port;

	/**
	 * The user name for the metadata server connection.
	 */
	private String user;

	/**
	 * The password for the metadata server connection.
	 */
	private String password;

	/** 
	 * The protocol property.
	 */
	private String protocol;

	/**
	 * The spring configuration resource name. May be overridden if necessary.
	 */
	protected String springConfigResource = SPRING_CONFIG_RESOURCE_NAME;

	/**
	 * A reference to the Spring application context.
	 */
	protected ApplicationContext applicationContext;

	/**
	 * May contain a <tt>RestTemplate</tt> instance after initialization for calls to REST services.
	 */
	protected RestTemplate restTemplate;
	
	/**
	 * The base URL pattern for REST calls to the core services.
	 */
	private String restBaseUrl;

	/**
	 * Sets the host name and port number of the metadata server.
	 * 
	 * @param host - the host name
	 * @param port - the port number
	 */
	public void setConnection( String host, String port ) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Sets the user name and password for the metadata server connection.
	 * 
	 * @param user - the user name
	 * @param password - the password
	 */
	public void setCredential( String user, String password ) {
		this.user = user;
		this.password = password;
	}

	/**
	 * Sets the protocol property.
	 *
	 * @param protocol - the protocol to set
	 */
	public void setProtocol( String protocol ) {
		this.protocol = protocol;
	}

	/**
	 * Runs the task.
	 * 
	 * @return the return code
	 * 
	 * @throws Exception - if an exception occurs during execution
	 */
	public abstract int execute()
		throws Exception;

	/**
	 * Runs the task wrapped with an exception handler and a configuration decorator.
	 * 
	 * @param args arguments as submitted from the command line
	 */
	public void executeBatch( String[] args ) {

		/*** Create a default uncaught exception handler that exits with the fatal return code, ***/
		/*** so that an exception thrown in another thread still reports the job as failed.     ***/
		Thread.setDefaultUncaughtExceptionHandler( new UncaughtRuntimeExceptionHandler( true, 8 ) );

		// Parsing exceptions, including a missing option, land in the catch below and still reach
		// the completion log and System.exit.
		try {

			/** Parse command line arguments **/
			if ( !parse( args ) ) {
				// A false parse result returns without logging completion or calling System.exit.
				return;
			}

			/** Initialize log **/
			initializeBatchLogging();

			/** Log utility startup, including the arguments **/
			logStart();

			/** Run the task **/
			execute();
		}
		catch ( Exception e ) {
			// After the exception is logged, execution continues to the completion steps.
			logException( e );
		}

		/** Log completion message **/
		logCompletion();

		/** Terminate the batch logging **/
		terminateBatchLogging();

		/** Exit with the appropriate return code **/
		System.exit( getReturnCode() );
	}

	@SuppressWarnings( { "static-access", "unchecked" } )
	@Override
	protected Options getCommandLineOptions( boolean forHelpText ) {
		// The options here are added to the superclass options rather than replacing them.
		Options commandLineOptions = super.getCommandLineOptions( forHelpText );

		/**
		 * add new options
		 **/
		Option option = new Option( OPTION_HOST, true, RB.getStringResource( "WIPServicesBatchUtility.Option.Host.Desc.txt" ) );
		// Every option added here takes one value, since each is created with hasArg true.
		option.setArgName( RB.getStringResource( "WIPServicesBatchUtility.Option.Host.ArgName.txt" ) );
		commandLineOptions.addOption( option );
		option = new Option( OPTION_PORT, true, RB.getStringResource( "WIPServicesBatchUtility.Option.Port.Desc.txt" ) );
		option.setArgName( RB.getStringResource( "WIPServicesBatchUtility.Option.Port.ArgName.txt" ) );
		commandLineOptions.addOption( option );
		option = new Option( OPTION_PROTOCOL, true, RB.getStringResource( "WIPServicesBatchUtility.Option.Protocol.Desc.txt" ) );
		option.setArgName( RB.getStringResource( "WIPServicesBatchUtility.Option.Protocol.ArgName.txt" ) );
		commandLineOptions.addOption( option );
		option = new Option( OPTION_USER, true, RB.getStringResource( "WIPServicesBatchUtility.Option.User.Desc.txt" ) );
		option.setArgName( RB.getStringResource( "WIPServicesBatchUtility.Option.User.ArgName.txt" ) );
		commandLineOptions.addOption( option );
		option = new Option( OPTION_PASSWORD, true, RB.getStringResource( "WIPServicesBatchUtility.Option.Pass.Desc.txt" ) );
		option.setArgName( RB.getStringResource( "WIPServicesBatchUtility.Option.Pass.ArgName.txt" ) );
		commandLineOptions.addOption( option );
		
		return commandLineOptions;
	}

	/**
	 * Parses command line arguments and configures task options accordingly.
	 * 
	 * @param args the command line arguments (typically the "args" from "main")
	 * 
	 * @throws ParseException - if there are any problems encountered while parsing the command line
	 */
	@Override
	protected boolean parse( String[] args )
		throws ParseException, MissingOptionException {

		/** Invoke the parse method on the super class **/
		if ( !super.parse( args ) ) {
			// When the superclass stops processing, none of the required-option checks below run.
			return false;
		}

		/** Make sure that the host option is defined **/
		if ( !commandLine.hasOption( OPTION_HOST ) ) {
			throw new MissingOptionException( RB.getStringResource( "WIPServicesBatchUtility.MissingHostOption.txt" ) );
		}

		/** Make sure that the port option is defined **/
		if ( !commandLine.hasOption( OPTION_PORT ) ) {
			throw new MissingOptionException( RB.getStringResource( "WIPServicesBatchUtility.MissingPortOption.txt" ) );
		}

		/** Make sure that the user and password options are defined **/
		if ( !commandLine.hasOption( OPTION_USER ) || !commandLine.hasOption( OPTION_PASSWORD ) ) {
			// User and password are required together and share one message.
			throw new MissingOptionException( RB.getStringResource( "WIPServicesBatchUtility.MissingUserOption.txt" ) );
		}

		/** Set the connection and credentials **/
		setConnection( commandLine.getOptionValue( OPTION_HOST ), commandLine.getOptionValue( OPTION_PORT ) );
		setCredential( commandLine.getOptionValue( OPTION_USER ), commandLine.getOptionValue( OPTION_PASSWORD ) );

		/** Check the protocol and set if available **/
		String protocol = commandLine.getOptionValue( OPTION_PROTOCOL );
		// Protocol is optional; initialize supplies "http" while it is still null.
		if ( protocol != null ) {
			setProtocol( protocol );
		}

		return true;
	}

	protected void initialize()
			throws Exception {

		/**
		 * Define these properties used in the autowire-context.xml file
		 */
        System.getProperties().setProperty( "host",     host );
        // Properties rejects null values, so host and port must be set before initialize, as parse
        // does.
        System.getProperties().setProperty( "port",     port );
        if (protocol == null) {
        	// The default is written back to the field, so the login URL and
        	// initializeRESTServices use it too.
        	protocol = "http";
        }
        // These properties must be set before the context below is created, because the XML file
        // reads them.
        System.getProperties().setProperty( "protocol", protocol );

		/** Create a new Spring application context using the XML file. **/
		applicationContext = new ClassPathXmlApplicationContext( springConfigResource );

		/*** Log into the server and throw an exception if we cannot log in. ***/
		try {
			String CAS_URL = protocol + "://" + host + ":" + port + "/SASLogon";
			authClient = new AuthenticationClient( CAS_URL);
			authClient.logon( user, password );
			AuthenticationClientHolder.set( authClient );
		}
		catch ( Exception e ) {
			// Any login failure is rethrown as AuthenticationException with the original cause
			// attached.
			throw new AuthenticationException( RB.getStringResource( "WIPServicesBatchUtility.LogConnectionError.txt" ), e );
		}

		// Connection details are logged only when decorations are on.
		if ( isLogDecorations() && user != null ) {
			logger.info( Message
				.format( RB.getResources(), "WIPServicesBatchUtility.LogConnectionInfo.fmt.txt", host, port, user ) );
		}
	}

	/**
	 * Prepares the services environment for REST calls.
	 * 
	 * It is necessary to call this method early in the initialization pass.
	 * However, it must be called after the <tt>initialize()</tt> method.
	 * 
	 */
	protected void initializeRESTServices()
			throws Exception {

		// This URL has no trailing slash; generateRESTUrl supplies the separator.
		restBaseUrl = protocol + "://" + host + ":" + port;

		UsernamePasswordCredentials credentials = new UsernamePasswordCredentials( user, password );
		// Credentials are scoped to this host and port for any realm, and a non-numeric port makes
		// Integer.parseInt throw NumberFormatException.
		CredentialsProvider credentialProvider = new BasicCredentialsProvider();

		/*** Sets the REST connection as of the base URL and credentials. ***/
		credentialProvider.setCredentials( new AuthScope( host, Integer.parseInt( port ), AuthScope.ANY_REALM ), credentials );

		// This client answers authentication challenges, and the factory below adds preemptive
		// Basic authentication on top.
		CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultCredentialsProvider( credentialProvider ).build();

		PreAuthHttpComponentsClientHttpRequestFactory commonsClientRequestFactory =
				new PreAuthHttpComponentsClientHttpRequestFactory( httpClient, host, user, password );
		// terminate casts this template's factory to HttpComponentsClientHttpRequestFactory, so
		// any replacement factory must keep that type.
		restTemplate = new RestTemplate( commonsClientRequestFactory );

		if ( logger.isDebugEnabled() ) {
			logger.debug( "REST services initialized." );
		}
	}

	/**
	 * Returns an absolute URL for a REST resource.
	 * 
	 * @return a URL as a String
	 */
	protected final String generateRESTUrl( final String serviceEndpoint ) {
		// Null or empty endpoints are rejected before the initialization check.
		if ( serviceEndpoint == null || serviceEndpoint.isEmpty() ) {
			throw new IllegalArgumentException( "Invalid service endpoint" );
		}

		if ( restBaseUrl == null ) {
			throw new IllegalStateException( "The REST services have not been initialized" );
		}

		return restBaseUrl + ( ( serviceEndpoint.charAt( 0 ) == '/' ) ? serviceEndpoint : "/" + serviceEndpoint );
	}

	protected void terminate()
			throws Exception {

		/** The authClient logout should not fail silently **/
		try {
			if ( authClient != null ) {
				// Logout runs first, and an exception here propagates to the caller.
				authClient.logout();
			}
		}
		finally {
			/*** Closes the application context for the Spring service objects... ***/
			if ( applicationContext != null ) {
				((ClassPathXmlApplicationContext)applicationContext).close();
			}

			/** Try to close the connection pool if a RestTemplate has been created. **/
			if ( restTemplate != null ) {
				HttpComponentsClientHttpRequestFactory requestFactory =
						( (HttpComponentsClientHttpRequestFactory)restTemplate.getRequestFactory() );
				if ( requestFactory != null ) {
					// destroy closes the underlying HttpClient and its connection pool.
					requestFactory.destroy();
				}
			}
		}
	}

	/**
	 * Logs a warning message.
	 * 
	 * @param msg - the message
	 */
	protected void logWarning( String msg ) {
		logger.warn( msg );
		// This raises the code to at least 4 and never lowers a higher one, so an earlier error
		// code survives.
		if ( returnCode < 4 ) {
			returnCode = 4;
		}
	}

	/**
	 * Logs an error message.
	 * 
	 * @param msg - the message
	 */
	protected void logError( String msg ) {
		logError( msg, null );
	}

	/**
	 * Logs an error message with an exception.
	 * 
	 * @param msg - the message
	 * @param t - the exception to log
	 */
	protected void logError( String msg, Throwable t ) {
		if ( t == null ) {
			logger.error( msg );
		}
		else {
			logger.error( msg, t );
		}

		// Errors raise the code to at least 8, the same code the uncaught-exception handler exits
		// with.
		if ( returnCode < 8 ) {
			returnCode = 8;
		}
	}

	/**
	 * This implementation of <tt>HttpComponentsClientHttpRequestFactory</tt> creates a new
	 * <tt>HttpContext</tt> instance for each request. The purpose is to have preemptive basic
	 * authentication against the REST resources.
	 *  
	 */
	private class PreAuthHttpComponentsClientHttpRequestFactory extends HttpComponentsClientHttpRequestFactory {

		private String hostName;
		private Credentials credentials;

		private PreAuthHttpComponentsClientHttpRequestFactory( HttpClient httpClient, String hostName, String userName,
				String password ) {
			super( httpClient );
			this.hostName = hostName;
			// The credentials are built once and reused for every request context.
			this.credentials = new UsernamePasswordCredentials( userName, password );
		}

		/**
		 * A new context per request means no authentication state is shared between requests, and
		 * the BasicScheme in the AuthCache makes HttpClient send the Basic header on the first
		 * request instead of waiting for a 401 challenge.
		 */
		protected HttpContext createHttpContext( HttpMethod httpMethod, URI uri ) {
            HttpClientContext httpClientContext = HttpClientContext.create();

            /*** Sets the REST connection as of the base URL and credentials. ***/
            CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
            // The scope uses the outer class's host and port fields, while the cache key below
            // uses hostName.
            credentialsProvider.setCredentials( new AuthScope( host, Integer.parseInt( port ), AuthScope.ANY_REALM ), credentials );

            /*** Create a cache and put basic scheme with credentials ***/
            AuthCache authCache = new BasicAuthCache();
            // The HttpHost carries the configured port and protocol so it matches the request
            // target.
            authCache.put( new HttpHost( hostName, Integer.parseInt( port ), protocol ), new BasicScheme() );

            httpClientContext.setCredentialsProvider( credentialsProvider );
            httpClientContext.setAuthCache( authCache );

            return httpClientContext;
		}
	}
}
