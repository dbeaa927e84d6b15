package com.ralnoro.svcs.federation.data.impl.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.AssociationPathComponent;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.OMRTCPIPConnection;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.ServerConnection;
import com.ralnoro.svcs.federation.data.model.ServerDefinition;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Gets the connection information of SAS Federation Servers from the metadata servers,
 * and if user information is needed retrieve the user credential information 
 * to the connection
 *
 */
public class FederationDataServiceDAO extends BaseDAO
{
	/**
	 * Injection is optional, so this field stays null when no UserSessionFactory bean exists.
	 */
	@Autowired(required=false)
	private UserSessionFactory _userFactory = null;

    
	/**
	 * Synchronized on this DAO instance, so concurrent callers resolve their users one at a time.
	 */
	protected final synchronized UserContextInterface getUser()
	{
		// SecurityContextHolder returns the context bound to the calling thread by default, so the
		// user found here is the caller's own.
		SecurityContext sc = SecurityContextHolder.getContext();
		return _userFactory.getLocalUser(sc); 
	}

	/***
	 * Method searches the foundation repository on all SAS Servers that the user has access to for server components that have a PublicType of Server.Federation.
	 * @return List of ServerComponentInterface objects 
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public List<ServerComponentInterface> searchOMRForFedServers() throws ServiceException, RemoteException{

		Filter fedSrvFilter = null;
		List<ServerInterface> serverIntfaceList = null;
		List<RepositoryInterface> reposList = null;  
		final List<ServerComponentInterface> resultList = new LinkedList<ServerComponentInterface>();
		
	    UserContextInterface localUser = getUser();
	    serverIntfaceList = localUser.getServers();

	    ListIterator<ServerInterface> serverIter = serverIntfaceList.listIterator();
	    ServerInterface omiServer = null;
	    
	    //The filter against a OMI Server object will loop through each repository on the server. To improve performance, 
	    //filter against the default repos known as Foundation.
	    while(serverIter.hasNext()){
	    	omiServer = serverIter.next();
	    	_logger.debug("Connection to SAS Metadata Server: "
				        + omiServer.getProtocol() + "://"
				        + omiServer.getHost() + ":"
				        + omiServer.getPort());
	    	
	    	// A new filter is built for each server instead of being shared across iterations.
	    	fedSrvFilter = new Filter();
	    	fedSrvFilter.setType("ServerComponent");
	    	fedSrvFilter.setFilterComponent(new FilterComponent("PublicType", 0, "Server.Federation"));
	    	
	    	// Listing every repository costs a round trip, so it runs only at trace level and is
	    	// used only for logging.
	    	if(_logger.isTraceEnabled()){
	    		reposList = omiServer.getRepositories(true);
	    		ListIterator<RepositoryInterface> repoIter = reposList.listIterator();
	    		while(repoIter.hasNext()){
	    			_logger.trace("Repo name: "  + repoIter.next().getISName());

	    		}
	    	}
	    	// Only the Foundation repository is searched on each server. Other repositories are
	    	// never consulted.
	    	resultList.addAll(omiServer.getFoundationRepository().search(fedSrvFilter));
	    }
	    
		return resultList;
		
	}
	
	/**
	 * Returns a list of all federation servers found in the metadata servers, of type ServerDefinition.
	 * @throws FederationDataException
	 */
	public List<ServerDefinition> getAllServers() throws FederationDataException
	{
		List<ServerDefinition> returnValue = new ArrayList<ServerDefinition>();
		 
		try{
			List<ServerComponentInterface> resultList = searchOMRForFedServers();
			Iterator iterator = resultList.iterator();

			while (iterator.hasNext()) {    
				ServerComponentInterface sci = (ServerComponentInterface)iterator.next();
				ServerDefinition fedServer = new ServerDefinition();
				fedServer.setId(sci.getIdentifier());
				fedServer.setName(sci.getName());
				fedServer.setHost(sci.getHost());
				// The TCP port is stored as text, e.g. 1234 becomes "1234".
				fedServer.setPort(String.valueOf(sci.getTcpPort()));
				fedServer.setDescription(sci.getDescription());
				// This runs one connection search per server, so the number of metadata round
				// trips grows with the number of servers.
				setAuthenticationInfo(sci,fedServer);
				returnValue.add(fedServer);
				_logger.debug("Found a fed server: " + fedServer);
			}		
		} catch(ServiceException e) {
			_logger.error(MessageFormat.format(RB.getStringResource("FederationDataServiceDAO.ERROR_GETTING_SERVERS.fmt"),e.getLocalizedMessage()),e);			
			throw new FederationDataException(e);
    	} 
		catch(RemoteException e) {
			_logger.error(MessageFormat.format(RB.getStringResource("FederationDataServiceDAO.ERROR_GETTING_SERVERS.fmt"),e.getLocalizedMessage()),e);	
    		throw new FederationDataException(e); 
    	}
		return returnValue;
	}
	
	/**
	 * Returns a single federation server of type ServerDefinition by its unique name
	 * 
	 * @param name
	 *            name of server to retrieve
	 * @throws FederationDataException 
	 */
	public ServerDefinition getServerByName(String name) throws FederationDataException{
	
		ServerDefinition fedServer = null;
		
		try{
			List<ServerComponentInterface> resultList = searchOMRForFedServers();
			Iterator iterator = resultList.iterator();

			while (iterator.hasNext()) {    
				ServerComponentInterface sci = (ServerComponentInterface)iterator.next();
			    //Once the matching Fed. Server object has been found, call helper methods to get details i.e. authentication and connection info and return.
			    if(sci.getName().equals(name)) {
					fedServer = new ServerDefinition();
					fedServer.setId(sci.getIdentifier());
					fedServer.setName(sci.getName());
					fedServer.setHost(sci.getHost());
					fedServer.setPort(String.valueOf(sci.getTcpPort()));
					fedServer.setDescription(sci.getDescription());
					setAuthenticationInfo(sci,fedServer);
					_logger.debug("Found a fed server: " + fedServer);
			    	// Stops at the first match, so later servers with the same name are ignored.
			    	break;
			    }
			}	
		} catch(ServiceException e) {
			_logger.error(MessageFormat.format(RB.getStringResource("FederationDataServiceDAO.ERROR_GETTING_SERVER.fmt"),e.getLocalizedMessage()),e);		
			throw new FederationDataException(e); 
    	}
		catch(RemoteException e) {
			_logger.error(MessageFormat.format(RB.getStringResource("FederationDataServiceDAO.ERROR_GETTING_SERVER.fmt"),e.getLocalizedMessage()),e);		
			throw new FederationDataException(e); 
    	}
		
		return fedServer;
	}

	/**
	 * Helper method to pick out authentication type and domain out of server component's connection information if it exists. 
	 * @param servComp
	 * @param fs
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	private void setAuthenticationInfo(ServerComponentInterface servComp, ServerDefinition fs) throws RemoteException, ServiceException{
		OMRTCPIPConnection defaultConn = null;
		AssociationPathComponent assocComponent = null;
		FilterComponent fsConnComponent = null;
		Filter connFilter = null;
	
		//Construct and execute an Association Path filter to find TCPIPConnection objects with Bridge protocol belonging
		//to a specific Server Component object
		assocComponent = new AssociationPathComponent("Source", "ServerComponent");
		// Restricts the search to connections whose source is this component, matched by its
		// repository id.
		assocComponent.setAttributeCriteria(new FilterComponent("Id", 0, servComp.getReposId()));
		
		fsConnComponent = new FilterComponent("ApplicationProtocol", 0, 
				"Bridge");
		fsConnComponent.addAssociationPathComponent(assocComponent);
		fsConnComponent.setAggregation(0);
		
		connFilter = new Filter();
		connFilter.setType("TCPIPConnection");
		connFilter.setFilterComponent(fsConnComponent);
		
		// Searches the repository that holds this component, not the Foundation repository of some
		// other server.
		List<OMRTCPIPConnection> conns = (List<OMRTCPIPConnection>)servComp.getRepository().search(connFilter);
		
		//Retrieve the first connection and pick out authentication details. It is assumed every Federation Server should 
		//have 1 default connection object to the same repository. 
		if(conns.size() > 0){
			// Only the first Bridge connection is used. Any further ones are ignored.
			defaultConn = conns.get(0);
			
			fs.setAuthenticationType(defaultConn.getAuthenticationType());
			
			// This check reads the type set on the line above, so these two steps must stay in
			// this order.
			if(fs.isSASTokenAuthType()){
				// Token authentication stores this fixed string as the domain instead of the
				// connection's own domain.
				fs.setAuthenticationDomain("!*(generatedpassworddomain)*!");
			} else if(fs.isNoneAuthType()){
				fs.setAuthenticationDomain("none");
			} else{
				fs.setAuthenticationDomain(defaultConn.getDomain());
			}
	
		}		
	}

		
	/**
	 * Returns a single federation server of type
	 * ServerDefinition
	 * 
	 * @param name
	 *            name of server to retrieve
	 * @throws FederationDataException 
	 */

	public ServerDefinition getServer(String name) throws FederationDataException
	{
		// Same result as getServerByName, with an extra trace line.
		_logger.trace("Getting a server with a name: " + name);
		return getServerByName(name);
	}

    /**
	 * Returns a serverConnection for the named federation server
	 * with the user credentials.
	 * 
	 * @param name
	 *            name of server connection to retrieve
	 * @throws FederationDataException
	 */
	public ServerConnection getServerConnection(String name) throws FederationDataException 
	{
		ServerConnection serverConn = null;
		_logger.trace("Getting a server with a name: " + name);

		ServerDefinition serverDef = null;

		serverDef = getServerByName(name);

		if (serverDef != null)
		{				
			serverConn = new ServerConnection(serverDef);
			try
			{																
				retrieveUser(serverConn);
    		} 
			catch (RemoteException e) 
			{
    			_logger.error(MessageFormat.format(RB.getStringResource("FederationDataServiceDAO.ERROR_GETTING_USER.fmt"),e.getLocalizedMessage()),e);
    			throw new FederationDataException(e);
    		}
		}			
		return serverConn;
	}


	/**
	 * Credentials are chosen by authentication type. Token uses the user's primary identity, and
	 * user/password uses the identity for the server's domain. Any other type gets no credentials.
	 */
	private void retrieveUser(ServerConnection registeredServer) throws RemoteException 
	{
		UserContextInterface userContext = getUser();
		UserIdentityInterface identity = null;

		if (registeredServer.isSASTokenAuthType()) 
		{
			_logger.trace("Authentication type of registered server "
								+ registeredServer
								+ " is set to SAS Authentication Token");
		
			// Entries that are not UserIdentityInterface are skipped. If no identity is primary,
			// no credentials are set.
			for (Object obj : userContext.getIdentities()) 
			{
				if (obj instanceof UserIdentityInterface) 
				{
					UserIdentityInterface userIdentity = (UserIdentityInterface) obj;

					_logger.trace("identity detail information: ");
					_logger.trace("domain: " + userIdentity.getDomain());
					_logger.trace("resolved user name: " + userIdentity.getResolvedUserName());
					_logger.trace("principal: " + userIdentity.getPrincipal());
					_logger.trace("isAuthenticated: " + userIdentity.isAuthenticated());

					if (userIdentity.isPrimary()) 
					{
						identity = userIdentity;
						break;
					}
				}
			}
		}
		else if (registeredServer.isUserPasswordAuthType()) 
		{
			_logger.trace("Authentication type of registered server "
								+ registeredServer
								+ " is set to User/Password");
			// The domain comes from setAuthenticationInfo. If that was never set, the lookup uses
			// whatever the definition holds.
			identity = userContext.getIdentityByDomain(registeredServer.getAuthenticationDomain());
		} 
		else 
		{
			_logger.trace("Authentication type of registered server "
								+ registeredServer
								+ " is set to Prompt or None.");
			_logger.trace("User must provide credentials.");
		}
		
		// When no identity is found, username and password are left untouched, so the caller must
		// supply credentials.
		if (identity != null) 
		{
			registeredServer.setUsername(identity.getPrincipal());
			registeredServer.setPassword(identity.getCredential());
		}
	}		
	
}
