package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.dm.datadirector.spi.model.init.ConfigurationStatus;
import com.ralnoro.dm.datadirector.spi.model.init.IConfigurationStatus;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.dm.init.IInitializationService;
import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;
import com.ralnoro.svcs.dm.status.StatusDetails;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The configuration controller is responsible for the initial configuration
 * of the Data Loader environment.  It reports the initialization status of
 * the application's components and starts, skips or resets their
 * initialization.
 */
@Controller
public class ConfigurationController extends UIRestControllerBase {

	/**
	 * The application name used to look up the initialization providers.
	 */
	@Value("@{application-name}")
	private String _applicationName;

	/**
	 * The initialization service used to record status of seeding.
	 */
	@Resource
	private IInitializationService _initializationService;

	/**
	 * The preference service; a preference is cleared when the
	 * initialization is reset.
	 */
	@Resource(name = "dmPropBackPreferencesService")
	private SASPreferences _preferenceService;

	/**
	 * The Jackson json object mapper used to serialize the component
	 * statuses.
	 */
	@Resource(name = "dmJacksonObjectMapper")
	private ObjectMapper _jsonObjectMapper;

	/**
	 * The Model attribute key for the component statuses.
	 */
	private static final String KEY_COMPONENTSTATUSES = "componentStatuses";

	/**
	 * The component name for migrating the profiles.
	 */
	private static final String COMPONENT_MIGRATE_PROFILES = "Data Loader Mid-Tier Shared Services.ProfileMigration";

	/**
	 * The component name for seeding the preferences.
	 */
	private static final String COMPONENT_SEED_PREFERENCES = "Data Loader Mid-Tier 3.1.SeedPreferences";

	/**
	 * The component name for seeding the Hadoop server.
	 */
	private static final String COMPONENT_SEED_HADOOP_SERVER = "Data Loader Mid-Tier Shared Services.SeedHadoopServer";


	/**
	 * Retrieves the status of all initializations.  If the profile migration
	 * is complete or skipped, the mandatory components are initialized inline
	 * and the request is redirected to the destination URL.
	 *
	 * @param model -        A Model object to write the rendered object
	 * @param session -      The session used to get the servlet context.
	 * @param request -      The servlet http request object.
	 * @param response       The servlet http response object.
	 * @return               The "configuration" view name or a redirect.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String getConfiguration( Model model, HttpSession session,
			                        HttpServletRequest request,
			                        HttpServletResponse response ) {
		List<IConfigurationStatus> configStatuses = new ArrayList<IConfigurationStatus>();
		List<String> providers = _initializationService.getProvidersForApplication( _applicationName );
		if( providers != null ) {
			for( String provider : providers ) {
				List<String> components = _initializationService.getAllComponentsForProvider( provider );
				if( components != null ) {
					for( String component : components ) {
						if( component != null ) {
							IStatusDetails componentStatusDetails = _initializationService.getInitializationStatusDetails( component );
							IConfigurationStatus configStatus = new ConfigurationStatus();
							configStatus.setComponentName( component );
							configStatus.setStatusDetails( componentStatusDetails );
							configStatuses.add( configStatus );
						}
					}
				}
			}
		}

		if( onlyMandatoryComponentsRequireInitialization( configStatuses ) ) {
			_logger.info( "Performing inline initialization." );
			initializeMandatoryComponents();
			String destinationURL = determineDestinationURL( request );
			return "redirect:" + destinationURL;
		} else {
			try {
				model.addAttribute( KEY_COMPONENTSTATUSES, _jsonObjectMapper.writeValueAsString( configStatuses ) );
			} catch( JsonGenerationException jge ) {
				_logger.error( "GetConfiguration: JSON generation error.", jge );
			} catch( JsonMappingException jme ) {
				_logger.error( "GetConfiguration: JSON mapping error.", jme );
			} catch( IOException ioe ) {
				_logger.error( "GetConfiguration: I/O error.", ioe );
			}

			ServletContext servletContext = session.getServletContext();
			populateModelWithApplicationInfo( model, servletContext, request, response );
		}

		return "configuration";
	}


	/**
	 * Starts the initialization of a component.
	 * Ensures that the component is not already running.
	 */
	@RequestMapping(value = "/start/{component}", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<String> startInitialization( @PathVariable  String component ) {
		Status initializationStatus = initializeComponent( component );
		if( initializationStatus != null ) {
			return new ResponseEntity( initializationStatus.toString(), HttpStatus.OK );
		}
		return new ResponseEntity("unable to start initialization for component", HttpStatus.INTERNAL_SERVER_ERROR );
	}

	/**
	 * Determines the location to go to once the initialization is complete.
	 * Tries to get the redirect location from the request's query string first.
	 * If not present, or its host does not match the request's host, then
	 * redirect to Data Loader.
	 * 
	 * @param request	The http servlet request object.
	 * @return			The new URL to return to.
	 */
	protected String determineDestinationURL( HttpServletRequest request ) {
		String url = null;
		String redirectURL = null;
		String queryString = request.getQueryString();
		if( queryString != null ) {
			String[] kvPairs = queryString.split( "&" );
			Map<String, String> pairs = new HashMap<String, String>();
			if( kvPairs != null ) {
				for( String pair : kvPairs ) {
					int eqIx = pair.indexOf( "=" );
					if( eqIx > 0 ) {
						pairs.put( pair.substring( 0, eqIx ), pair.substring( eqIx + 1 ) );
					}
				}
			}
			redirectURL = pairs.get( "redirect" );
			if( redirectURL != null ) {
				try {
					redirectURL = URLDecoder.decode( redirectURL, "UTF-8" );
				} catch( UnsupportedEncodingException uee ) {
					_logger.warn( "ignored", uee );
				}
			}

		}

		if( redirectURL != null ) {
			try {
				URL parsedURL = new URL( redirectURL );
				String redirectHost = parsedURL.getHost();

				if( redirectHost != null ) {
					StringBuffer reqURLSb = request.getRequestURL();
					if( reqURLSb != null ) {
						URL parsedRequestURL = new URL( reqURLSb.toString() );
						String requestHost = parsedRequestURL.getHost();

						if( requestHost != null && redirectHost.equalsIgnoreCase( requestHost ) ) {
							_logger.info( "initialization complete, redirecting to {}", redirectURL );
							return redirectURL;

						} else {
							_logger.warn( "{} did not match the hostname from the request {}", redirectHost, requestHost );
						}
					}
				}
			} catch( MalformedURLException e ) {
				_logger.debug( "invalid url found while attempting to discover redirect location" );
			}
		}

		_logger.info( "initialization complete redirecting to Data Loader" );
		url = "/";

		return url;

	}

	/**
	 * Starts the initialization of a component if it is eligible for start.
	 *
	 * @param component	The component to initialize.
	 * @return			The status returned when starting the initialization,
	 * or null if it was not started.
	 */
	protected Status initializeComponent( String component ) {
		Status currentStatus = _initializationService.getInitializationStatus( component );
		Status status = null;
		if( isEligibleForStart( currentStatus ) ) {
			status = _initializationService.startInitialization( component );
		}
		if( status != null ) {
			return status;
		}
		return null;
	}

	/**
	 * Initializes the mandatory components.
	 */
	protected void initializeMandatoryComponents() {
		initializeComponent( COMPONENT_SEED_PREFERENCES );
	}

	/**
	 * Checks for the completion of the profile migration.
	 *
	 * @param statuses	List of statuses.
	 * @return          false if the ProfileMigration component is present and
	 * neither complete nor skipped, true otherwise.
	 */
	protected boolean onlyMandatoryComponentsRequireInitialization( List<IConfigurationStatus> statuses ) {
		for( IConfigurationStatus status : statuses ) {
			if( COMPONENT_MIGRATE_PROFILES.equals( status.getComponentName() ) ) {
				if( status.getStatusDetails() == null || 
						(  status.getStatusDetails().getStatus() != Status.COMPLETE &&
						   status.getStatusDetails().getStatus() != Status.SKIPPED  )          ) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Used to prevent the user from trying to run the initialization again when
	 * the current one is in progress.
	 *
	 * @param status - The status to check.
	 * @return       True if the status is not INPROGRESS or STARTING.
	 */
	protected boolean isEligibleForStart( Status status ) {
		if( status != Status.INPROGRESS && status != Status.STARTING ) {
			return true;
		}
		return false;
	}

	/**
	 * Get the status for a component.
	 *
	 * @param component - The component to get the status of.
	 * @return            The detailed status of the component.
	 */
	@RequestMapping(value = "/status/{component}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<IConfigurationStatus> getStatus( @PathVariable String component ) {
		IStatusDetails status = _initializationService.getInitializationStatusDetails( component );
		IConfigurationStatus configurationStatus = new ConfigurationStatus();
		configurationStatus.setComponentName( component );
		configurationStatus.setStatusDetails( status );
		return new ResponseEntity( configurationStatus, HttpStatus.OK );
	}

	/**
	 * Set a component's status to SKIPPED instead of the usual COMPLETE.
	 *
	 * @param component The component to set the status for.
	 * @return          The status.
	 */
	@RequestMapping(value = "/status/skipped/{component}", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<String> setStatusSkipped( @PathVariable String component ) {
		IStatusDetails statusDetails = new StatusDetails();
		statusDetails.setStatus( Status.SKIPPED );
		statusDetails.setMessage( "skipped" );
		statusDetails.setPercentage( 100 );

		_initializationService.setInitializationStatusDetails( component, statusDetails);
		return new ResponseEntity( statusDetails.getStatus().toString(), HttpStatus.OK );		
	}

	/**
	 * Reset initialization status of the mandatory components and the profile migration.
	 */
	@RequestMapping(value = "/status/reset", method = RequestMethod.POST)
	public ResponseEntity<String> resetInitialization() {
		IStatusDetails statusDetails = new StatusDetails();
		statusDetails.setStatus( Status.NONE );
		statusDetails.setMessage( "" );
		statusDetails.setDetails( "" );
		statusDetails.setPercentage( 0 );

		_initializationService.setInitializationStatusDetails( COMPONENT_SEED_PREFERENCES, statusDetails );
		_initializationService.setInitializationStatusDetails( COMPONENT_MIGRATE_PROFILES, statusDetails );

		// Clear the preference.
		_preferenceService.setPreference( "DBMAX_TEXT", null );

		return new ResponseEntity( "OK", HttpStatus.OK );
	}

	/**
	 * Extract application information from the servlet context object and add the combined
	 * information (context root and application name) to the model object.
	 *
	 * @param model         The Model used by JSPs for our page.
	 * @param servletContext    The servlet context which is used to get the application name and the context root.
	 */
	protected void addApplicationNameAndContextToModel( Model model, ServletContext servletContext ) {
		String displayName = servletContext.getServletContextName();
		model.addAttribute( "displayName", displayName );

		String appName = servletContext.getInitParameter( "application-name" );
		model.addAttribute( "applicationName", appName );

		String thisAppURL = null;
		try {
			thisAppURL = _configurationService.getRegistration( appName ).getExternalContext();
		} 
		catch( ApplicationNotFoundException e ) {
			_logger.warn( "Unable to find registration for this application", e );
		}
		model.addAttribute( "contextRoot", thisAppURL );		
	}

	/**
	 * Output the build date to the Model for this JSP.
	 *
	 * @param model         The Model used by JSPs for our page.
	 * @param servletContext    The servlet context.
	 */
	protected void addBuildDateToModel( Model model, ServletContext servletContext ) {
		Date buildDate = new Date( 0 );
		try {
			buildDate = getBuildDateFromManifest( servletContext );
		} catch( IOException e ) {
			_logger.debug( "Error detected while querying the manifest for the build date, using default date", e );
		} catch( RuntimeException re ) {
			_logger.debug( "Error detected while querying the manifest for the build date, using default date", re );
		}
		model.addAttribute( "buildDate", String.valueOf( buildDate.getTime() ) );
	}

	/**
	 * Adds the user id of the current principal to the model.
	 *
	 * @param model         The Model used by JSPs for our page.
	 */
	protected void addUserIdToModel( Model model ) {
		Object principal = SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		String userid = null;
		if( principal instanceof String) {
			userid = (String) principal;
		} else if( principal instanceof User ) {
			userid = ((User) principal).getUsername();
		}
		model.addAttribute( "userid", userid );
	}

	/**
	 * Used to populate the Model with application information, build date and user id.
	 */
	@Override
	protected void populateModelWithApplicationInfo( Model model,
			                                         ServletContext servletContext,
			                                         HttpServletRequest request,
			                                         HttpServletResponse response ) {
		addApplicationNameAndContextToModel( model, servletContext );
		addBuildDateToModel( model, servletContext );
		addUserIdToModel( model );

	}


}
