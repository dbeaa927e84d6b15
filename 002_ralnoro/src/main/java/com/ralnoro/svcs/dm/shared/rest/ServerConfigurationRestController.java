package com.ralnoro.svcs.dm.shared.rest;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.dm.services.session.spi.model.DMAuthority;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.CredentialManagementService;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UserCredential;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.dm.shared.spi.IQKBService;
import com.ralnoro.util.Encryption;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
@RequestMapping("/configuration")
public class ServerConfigurationRestController {
	
    @Autowired
    private CredentialManagementService credentialService;
  
    @Autowired
    private IdentityService identityService;

    @Autowired
    private DataServiceInterface _dbmsDataService;

    @Autowired
    private IServerDataService _serverDataService;
    
    @Autowired
    private IQKBService _qkbService;
         
	@Autowired
	@Qualifier("dmApplicationConfigurationService")
	private IApplicationConfigurationService _appConfigService;
	
	@Autowired
	private IObjectFactoryManager _objectFactoryManager;
	
	@Autowired
	private ITracerToolReaderService _tracerToolReader;
	
	@Log
	private Logger _logger;
    
    private Object _identityLock = new Object();
    
	private static final String DRIVER_NOT_FOUND_MESSAGE_KEY = "testConnection_driverNotFound";
	private static final int ERROR_MESSAGE_MAX = 300;
	
	private static final String NO_CHANGE = "_________";
    
    /**
	 * Remove a sever from configuration.
	 * @param serverId the resource path of the server
	 */
	@RequestMapping(value="/server/{serverId}", method=RequestMethod.DELETE, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
	public ResponseEntity<Object> removeServer( @PathVariable("serverId") String serverId ) throws NotFoundException
	{ 
		IServer server     = _serverDataService.getServer( ResourcePath.parse( serverId ) );
		if( server == null ) throw new NotFoundException();
		_serverDataService.removeServer( server );
        
		// remove any credentials associated with this domain
        try
        {
        	credentialService.removeIdentitiesForDomain( server.getAuthDomain() );
        }
        catch( AuthenticationException e )
        {
        	throw new InternalServerErrorException( e );
        }
        
		return new ResponseEntity( HttpStatus.OK );
	}
	
	/**
     * Retrieve a list of IServer objects based on type (will search for sub types as well)
     *
     * @param type - The type to look for. If null, return all servers.
     */
    @RequestMapping(value="/server", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public ResponseEntity<List<IServer>> getServers( @RequestParam(value="type", required=false) String type )
    {
        List<IServer> lst = _serverDataService.getServersByType( type );
        
        if( lst == null || lst.size() == 0 )
        {
            // nothing found by type, so filter the full list of servers
            lst = _serverDataService.getServers();
            
            if( null != type && null != lst )
            {
                // use a light weight instance check
                Object instanceOfType = _objectFactoryManager.getObjectByType( type );
                for(int i = lst.size() -1; i >=0 ; i--)
                {
                    IServer s = lst.get(i);
                    if( instanceOfType != null )
                    {
                        boolean isInstance = instanceOfType.getClass().isInstance( s );
                        boolean isHadoopServerWhileLookingForJdbcServer = "JdbcServer".equals( type ) && "HadoopServer".equals( s.getObjectType() );
                        boolean isImpalaServerWhileLookingForJdbcServer = "JdbcServer".equals( type ) && "ImpalaServer".equals( s.getObjectType() );
                        if( !isInstance || isHadoopServerWhileLookingForJdbcServer || isImpalaServerWhileLookingForJdbcServer )
                        {
                            lst.remove(i);
                        }
                    }
                    // use a less light weight check
                    else if( !type.equals( s.getObjectType() ) )
                    {
                        lst.remove(i);
                    }
                }
            }
        }
        return new ResponseEntity<List<IServer>>(lst, HttpStatus.OK );
    }

    /**
     * Retrieve an IServer object by its unique id.
     * @throws NotFoundException if no server has the given id
     */
	@RequestMapping(value="/server/{serverId}", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
	public ResponseEntity<IServer> getServerById( @PathVariable("serverId") String serverId ) throws NotFoundException
	{ 
		IServer server = _serverDataService.getServerById( IServer.class, serverId );
		if( server == null )  throw new NotFoundException();
		return new ResponseEntity<IServer>( server, HttpStatus.OK );
	}
	
	/**
	 * Add a new server to the datasource.
	 */
	@RequestMapping(value="/server", method=RequestMethod.POST, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    public ResponseEntity<IServer> addServer( @RequestBody IServer server ) throws NotFoundException
    {
	    // only allow a single hadoop or impala server of the given class to exist
	    if( server instanceof IHadoopServer || server instanceof IImpalaServer )
	    {
	        List<? extends IServer> lst = _serverDataService.getServersByType( server.getClass() );
	        if( null != lst )
	        {
	            for( IServer h : lst )
	            {
	                _serverDataService.removeServer( h );
	            }
	        }
	    }
		 
        IServer s = _serverDataService.addServer( server );
        return new ResponseEntity<IServer>(s, HttpStatus.OK );
    }
	
	/**
	 * Update server by providing the server properties.
	 * If the server does not exist yet, it is added.
	 */
	@RequestMapping(value="/server", method=RequestMethod.PUT, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE })
  	@ResponseBody
  	public ResponseEntity<IServer> updateServer( @RequestBody IServer server ) throws NotFoundException
  	{	
  	    // the UI might be trying to update Hadoop or Impala properties.
  		// if a server of that type and name exists, update that one;
  		// otherwise delegate the call to add server.
  	    IServer s = null;
        if( server instanceof IHadoopServer || server instanceof ImpalaServer )
        {
            String serverType = server instanceof IHadoopServer ? "Hadoop" : "Impala";

            // look for an existing server of this type
            List<? extends IServer> foundServers = _serverDataService.getServersByName( server.getClass(), server.getName() );
            _logger.debug( "checking for existing {} Servers", serverType );
            if( foundServers != null && foundServers.size() > 0 )
            {
                if( foundServers.size() > 1 )
                {
                _logger.warn( "Multiple {} servers unexpectedly found while updating server properties. Updating first entry", serverType );
                }

                s = foundServers.get(0);
                if( null != s )
                {
                    _logger.debug( "Found an existing {} Server with id {}, updating that one instead of creating a new one", serverType, s.getId() );
                    server.setId( s.getId() );
                }
            }
         }
        else
        {
            s = _serverDataService.getServer( new ResourcePath( server.getId(), server.getName(), server.getObjectType() ) );
        }
         
         // either the found server or the passed in server
         if( null != s )
         {
             _logger.debug( "Updating server {}", server.getId() );
             s = _serverDataService.updateServer( server );
         }
         else
         {
             _logger.debug( "Creating a new server with id: {}", server.getId() );
             s = this.addServer( server ).getBody();
         }
  		
  		return new ResponseEntity<IServer>( s, HttpStatus.OK );
  	}
	   
    /**
    * Retrieve the Hadoop configuration information
     */
    @RequestMapping(value="/server/hadoop", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public ResponseEntity<List<IHadoopServer>> getHadoopServers()
    {
        List<IHadoopServer> servers = _serverDataService.getServersByType( IHadoopServer.class );
        if( servers == null ) servers = new ArrayList<IHadoopServer>();
        return new ResponseEntity<List<IHadoopServer>>( servers, HttpStatus.OK );
    }
    
    /**
    * Add a new HadoopServer
    *
    * @param server the Hadoop server to add
    */
    @RequestMapping(value="/server/hadoop", method=RequestMethod.POST, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    public ResponseEntity<IServer> addHadoopServer( @RequestBody IHadoopServer server )
    {
        if( server == null ) return null;
        IServer s = this.addServer( server ).getBody();
        return new ResponseEntity<IServer>( s, HttpStatus.OK );
    }
    
    /**
    * Update Hadoop Server properties.
    *
    * @param server the Hadoop server to update
    */
    @RequestMapping(value="/server/hadoop", method=RequestMethod.PUT, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE })
    @ResponseBody
    public ResponseEntity<IHadoopServer> updateHadoopServer( @RequestBody IHadoopServer server )
    {
        IHadoopServer update = (IHadoopServer) _serverDataService.updateServer( server );
        return new ResponseEntity<IHadoopServer>( update, HttpStatus.OK );
    }

	/**
	 * Delete the credentials stored for the given domain.
	 * @param domain the authentication domain
	 * @throws InternalServerErrorException if the credentials cannot be removed
	 */
    @RequestMapping(value="/server/credentials", method=RequestMethod.DELETE)
	@ResponseBody
	@ResponseStatus(HttpStatus.OK)
	public void deleteServerUser(@RequestParam(value="domain", required=true) String domain )
            throws InternalServerErrorException, UnsupportedEncodingException
	{
        SimpleIdentityInterface si = null;
	    synchronized(_identityLock)
	    {
            si = identityService.getIdentityByDomain( domain );
	    }
        
        if( null != si )
        {
            synchronized(_identityLock)
            {
                try
                {
                    credentialService.removeIdentitiesForDomain( domain );
                }
                catch( AuthenticationException e )
                {
                    throw new InternalServerErrorException( e.getLocalizedMessage(), e);
                }
            }
        }
	}

	/**
	 * Update the server user of a domain. The password is passed base64 encoded
	 * and stored encrypted.
	 * @param user the user name
	 * @param pass the base64 encoded password
	 * @param domain the authentication domain
	 * @throws InternalServerErrorException if the credentials cannot be stored
	 */
    @RequestMapping(value="/server/credentials", method=RequestMethod.PUT, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	@ResponseStatus(HttpStatus.OK)
	public void updateServerUser(@RequestParam(value="user", required=true) String user, 
	                                  @RequestParam(value="pass", required=false)String pass,
	                                  @RequestParam(value="domain", required=true) String domain)
                          throws InternalServerErrorException, UnsupportedEncodingException
	{
		//Convert from base64 and get the password
		String pwd = null;
        
        SimpleIdentityInterface si = null;
	    synchronized(_identityLock)
	    {
            si = identityService.getIdentityByDomain( domain );	        
	    }
        
     	if( null != pass )
        {
            byte[] unbase64 = DatatypeConverter.parseBase64Binary( pass );
            pwd = new String( unbase64, "UTF-8" );
        
            if( StringUtils.equals( pwd, NO_CHANGE ) )
            {
                pwd = si != null && si.getCredential() != null ? si.getCredential().toString() : null; 
            }
        }
			
		List<SimpleIdentityInterface> ids = new ArrayList<SimpleIdentityInterface>();
		
		if( null != pwd && !pwd.startsWith( "{sas" ))
		{
			pwd = Encryption.encrypt( pwd );
		}
		
		UserCredential uc = new UserCredential( user, pwd, domain );
		ids.add( uc );
			
        synchronized( _identityLock )
        {
            try
            {
                // delete any old identities of the domain so that the old and new entries do not conflict
                credentialService.removeIdentitiesForDomain( domain );
                credentialService.addIdentities( ids );
            }
            catch( AuthenticationException e )
            {
                throw new InternalServerErrorException( e.getLocalizedMessage(), e );
            }
        }
	}
	
    /**
     * Retrieve the server user of a domain. The password is never returned.
     */
    @RequestMapping(value="/server/credentials", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<SimpleIdentityInterface> getServerUser( @RequestParam(value="domain", required=true) String domain )
    {
        SimpleIdentityInterface si = null;
        
        synchronized( _identityLock )
        {
            si = identityService.getIdentityByDomain( domain );            
        }
                
        UserCredential uc = si != null ? new UserCredential( si.getPrincipal(), NO_CHANGE, si.getDomain() ) : null;
        return new ResponseEntity<SimpleIdentityInterface>( uc, HttpStatus.OK );
    } 
	
	/**
     * Retrieve a resource path for the given database and schema location.
     *
     * GET {URI}/configuration/resource?schema={schema}&table={table}
     */
    @RequestMapping(value="/resource", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public ResponseEntity<String> getResourcePath( @RequestParam(value="schema", required=true) String schema,
                                                   @RequestParam(value="table", required=false) String table )
    {
    	String uri = _dbmsDataService.getResourcePath( schema, table );
        return new ResponseEntity<String>(uri, HttpStatus.OK );
    } 
    
	/**
	 * Retrieve the application configuration properties.
	 *
	 * GET {URI}/configuration/application/properties
	 */
	@RequestMapping(value="/application/properties", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
	public ResponseEntity<Properties> getApplicationProperties()
	{
		Properties retval = _appConfigService.getConfigurationProperties();
		return new ResponseEntity<Properties>(retval, HttpStatus.OK );
	}
	
	/**
	 * Retrieve a configuration property by name.
	 *
	 * GET {URI}/configuration/application/properties/{propertyName}
	 *
	 * @param propertyName the name of the property
	 */
	@RequestMapping(value="/application/properties/{propertyName:.+}", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	public ResponseEntity<String> getApplicationProperty(@PathVariable("propertyName") String propertyName)
	{
		String retval = _appConfigService.getConfigurationProperty(propertyName);
		return new ResponseEntity<String>(retval, HttpStatus.OK );
	}
	
	/**
     * Retrieve the capabilities granted to the application, keyed by name.
     *
     * GET {URI}/configuration/application/capabilities
     */
    @RequestMapping(value="/application/capabilities", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public ResponseEntity<Map<String,DMAuthority>> getGrantedCapabilities()
    {
        Map<String,DMAuthority> retval = _appConfigService.getGrantedCapabilities();
        return new ResponseEntity<Map<String,DMAuthority>>(retval, HttpStatus.OK );
    }
    
    /**
     * Reload the Quality Knowledge Base for the given Hadoop server if it was
     * modified or a refresh is forced.
     *
     * POST {URI}/configuration/server/{serverId}/qkb/refresh
     */
     @RequestMapping(value="/server/{serverId}/qkb/refresh", method=RequestMethod.POST, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
     @ResponseBody
     public ResponseEntity<Object> refreshQKB( @PathVariable("serverId") String serverId, @RequestParam(value="forceRefresh", required=false) boolean forceRefresh )
     throws NotFoundException
       {
           IHadoopServer server = _serverDataService.getServerById( IHadoopServer.class, serverId );
            if( server == null ) throw new NotFoundException();
           boolean performRefresh = forceRefresh || _qkbService.isQKBModified( server );
           if( performRefresh )
           {
               _qkbService.reloadQKB( server );
           }
           return new ResponseEntity<Object>( HttpStatus.OK );
    }
     
     /**
      * Return the top-level QKB object.
      * 
      * GET {URI}/configuration/qkb
      * 
      * @param includeLocales Indicates whether this call should populate the collection of QKB locales
      */
      @RequestMapping(value="/qkb", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
      @ResponseBody
      public ResponseEntity<IQualityKnowledgeBase> getQKB( @RequestParam(value="includeLocales", required=false) boolean includeLocales )
      {
    	  IQualityKnowledgeBase retval = _qkbService.getQKB( includeLocales);
    	  return new ResponseEntity<IQualityKnowledgeBase>(retval, HttpStatus.OK );
      }
  
	/**
	 * Return the list of QKB locales in this knowledge base.
	 * 
	 * GET {URI}/configuration/qkb/locales
	 */
	 @RequestMapping(value="/qkb/locales", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	 @ResponseBody
	 public ResponseEntity<List<IQKBLocale>> getQKBLocales()
	 {
		 List<IQKBLocale> retval = _qkbService.getLocales();
		 return new ResponseEntity<List<IQKBLocale>>(retval, HttpStatus.OK );
	 }
	 
	 /**
	  * Return the list of definition objects for a given locale.
	  * 
	  * GET {URI}/configuration/qkb/definitions?localeName={localename}
	  * 
	  * @param localeName the name of the locale
	  */
	  @RequestMapping(value="/qkb/definitions", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	   @ResponseBody
	   public ResponseEntity<List<IQKBDefinition>> getQKBDefinitionsForLocaleName( @RequestParam(value="localeName", required=true) String localeName )
	   {
		  List<IQKBDefinition> retval = _qkbService.getDefinitionsForLocaleName( localeName );
		  return new ResponseEntity<List<IQKBDefinition>>(retval, HttpStatus.OK );
	   }
	   
	   /**
	    * Return a list of QKB Token objects for a given locale and definition.
	    * 
	    * GET {URI}/configuration/qkb/tokens?localeName={localeName}&definitionName={definitionName}&definitionType={definitionType}
	    */
	    @RequestMapping(value="/qkb/tokens", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	     @ResponseBody
	     public ResponseEntity<List<IQKBToken>> getQKBTokensForDefinitionName( @RequestParam(value="localeName",required=true) String localeName,
	    		 																@RequestParam(value="definitionName",required=true) String definitionName,
	    		 																@RequestParam(value="definitionType",required=true) String definitionType )
	     {
	    	 List<IQKBToken> retval = _qkbService.getTokensForDefinitionName( localeName, definitionName,definitionType );
	    	  return new ResponseEntity<List<IQKBToken>>(retval, HttpStatus.OK );
	     }
	    
	     /**
	      * Return the locale matching the given locale id. If includeDefinitions is true, this method
	      * also populates each of the definitions supported by this locale.
	      * 
	      * GET {URI}/configuration/qkb/locales/{localeId}?includeDefinitions={true|false}
	      * 
	      * @param includeDefinitions Indicates whether each of the definitions supported by this locale should be populated
	      * @param localeId  the numeric id of the locale
	      */
	      @RequestMapping(value="/qkb/locales/{localeId}", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	      @ResponseBody
	      public ResponseEntity<IQKBLocale> getQKBLocale( @PathVariable(value="localeId")final int localeId, @RequestParam(value="includeDefinitions", required=false) boolean includeDefinitions )
	      {
	    	  IQKBLocale retval = _qkbService.getLocale( localeId, includeDefinitions );
	    	  return new ResponseEntity<IQKBLocale>(retval, HttpStatus.OK );
	      }

	      /**
	       * Return the definition with the given identifier. If includeTokens is true, this method
	       * also populates the list of valid tokens for this definition.
	       * 
	       * GET  {URI}/configuration/qkb/definitions/{definitionId}?includeTokens={true|false}
	       * 
	       * @param includeTokens Indicates whether tokens should be populated for this defintion
	       */
	       @RequestMapping(value="/qkb/definitions/{definitionId}", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
	       @ResponseBody
	       public ResponseEntity<IQKBDefinition> getQKBDefinition( @PathVariable(value="definitionId") final int definitionId, @RequestParam(value="includeTokens", required=false) boolean includeTokens )
	       {
	    	   IQKBDefinition retval = _qkbService.getDefinition( definitionId, includeTokens );
	    	   return new ResponseEntity<IQKBDefinition>(retval, HttpStatus.OK );
	       }
	       
	       /**
	        * Return the token with the given identifier.
	        * 
	        * GET  {URI}/configuration/qkb/tokens/{tokenId}
	        */
	       @RequestMapping(value="/qkb/tokens/{tokenId}", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
		   @ResponseBody
	       public ResponseEntity<IQKBToken> getQKBToken( @PathVariable(value="tokenId") final int tokenId )
	       {
	    	   IQKBToken retval = _qkbService.getToken( tokenId );
	    	   return new ResponseEntity<IQKBToken>(retval, HttpStatus.OK );
	       }

	/**
	 * Determine if a connection to the server defined by the given URI
	 * can be established.
	 *
	 * @return Returns a value indicating whether a connection can be established.
	 */
	@RequestMapping(value="/server/connect", method=RequestMethod.POST, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
	public ResponseEntity<String> testConnection(@RequestParam(value="path", required=true) String path) throws SQLException, UnsupportedEncodingException
	{
		String returnValue = "{\"status\":\"OK\"}";
		String errorMessage = "";
		
		try
		{
			_serverDataService.testConnection(ResourcePath.parse(path));
		}
		catch (ClassNotFoundException e)
		{
			errorMessage = DRIVER_NOT_FOUND_MESSAGE_KEY;
			return new ResponseEntity<>(errorMessage, HttpStatus.NOT_FOUND);
		}
		catch (SQLException e)
		{
			errorMessage = trimMessage(e.getLocalizedMessage());
			return new ResponseEntity<>(errorMessage, HttpStatus.BAD_REQUEST);
		}
		
		return new ResponseEntity<>(returnValue, HttpStatus.OK);			
	}

	@ExceptionHandler(Exception.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	private void handleException( Exception e )
	{
		_logger.error( "Bad http request detected.", e );
	}

	@ExceptionHandler(NotFoundException.class)
	@ResponseStatus(HttpStatus.NOT_FOUND)
	private void handleNotFoundException( NotFoundException e )
	{
		_logger.debug( "Requested resource not found.", e );
	}

	@ExceptionHandler(InternalServerErrorException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	private void handleInternalServerErrorException( InternalServerErrorException e )
	{
		_logger.error( "Internal server error.", e );
	}

	private String trimMessage(String msg)
	{
		String trimmedMsg = msg;
		
		if (msg != null && msg.length() > ERROR_MESSAGE_MAX)
		{
			int lastSpace = msg.lastIndexOf(' ', ERROR_MESSAGE_MAX);

			if (lastSpace < 0)
			{
				lastSpace = ERROR_MESSAGE_MAX;
				trimmedMsg = msg.substring(0, lastSpace);
			}
			else
			{
				// There is a trailing space, so account for that when trimming
				trimmedMsg = msg.substring(0, lastSpace + 1);
			}
		}
						
		return trimmedMsg;
	}

    /**
     * Get the inventory information for the application and return it to the requester in the given format.
     */
    @RequestMapping(value="/inventory", method=RequestMethod.GET, produces = { MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public ResponseEntity<IInventoryInfo> getInventoryInfo(){
            IInventoryInfo inventory = _tracerToolReader.getInventoryInfo();
            return new ResponseEntity<IInventoryInfo>( inventory, HttpStatus.OK );
    }
    
	/**
	 * A low overhead REST API used to test network connectivity
	 * to the REST endpoint.
	 */
	@RequestMapping(value="/ping", method=RequestMethod.POST)
	public ResponseEntity<?> ping(){
		return new ResponseEntity<String>( HttpStatus.OK.toString(), HttpStatus.OK);
	}
}
