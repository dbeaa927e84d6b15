/*
 * Lists the federation servers registered in the repository and attaches each one's authentication
 * settings and connection strings. getServers resolves the current user from the Spring security
 * context and searches that user's authentication server for ServerComponent objects whose
 * PublicType is Server.Federation. For each match it builds a FedServer, fills its authentication
 * details from the first matching Bridge TCP/IP connection, and adds a connection-info map. A
 * server whose details cannot be filled is logged and left out. A failure of the main search is
 * wrapped in FSOMRException.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.AssociationPathComponent;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.OMRTCPIPConnection;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FSOMRException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.model.FedServer;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServer;
import com.ralnoro.svcs.dm.fsadmin.server.dao.util.IConnectionStringUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class FedServersDAO {
	@Log
	private Logger _logger;
	
	@Autowired
	private UserSessionFactory _userFactory;
	
	/**
	 * Supplies both strings placed in each server's connection-info map.
	 */
	@Autowired
	private IConnectionStringUtil _connStringUtil;
	
	/**
	 * Resolves the user from the calling thread's security context on every call; getServers calls
	 * it once per listing.
	 */
	protected final synchronized UserContextInterface getUser() { 
		  // Get the Spring SecurityContext and resolve the local user from it
		  SecurityContext sc = SecurityContextHolder.getContext();
		  return _userFactory.getLocalUser(sc) ;
	} 

	public IFedServer[] getServers() throws FSOMRException {

		List<IFedServer> serverList = new ArrayList<IFedServer>();
    	try {
    		_logger.info("Start to query the server list.");
			// The same server handle is passed to populateAuthInfo, so every search made for one
			// listing runs through it.
			ServerInterface server = getUser().getAuthServer().newChild(true);
			Filter fedSvrFilter = new Filter();
			fedSvrFilter.setType("ServerComponent");					
			fedSvrFilter.setFilterComponent(new FilterComponent("PublicType", 0, "Server.Federation"));
			List<ServerComponentInterface> result = (List<ServerComponentInterface>)server.
				getFoundationRepository().search(fedSvrFilter);	
			_logger.info("The server list has been returned: {} server(s).",  result.size());
			for(ServerComponentInterface sci : result){
				FedServer svr = new FedServer(sci.getReposId(), sci.getName(), sci.getDescription(), 
						sci.getHost(), sci.getTcpPort(), sci.getModifyDate()); 
				// Any exception from this block is caught below, including the ServiceException
				// and RemoteException thrown by populateAuthInfo. A server with no Bridge
				// connection or a failed lookup is therefore skipped and the listing continues.
				try{
					populateAuthInfo(server, sci, svr);
					svr.setConnectionInfo(generationConnecInfor(svr));
					serverList.add(svr);
				}
				catch( Exception ex){
					_logger.warn("Ignore server {}, failed to fullfil connection information due to {}", sci.getName(), ex);
				}
			}
		}
		catch (ServiceException e) {
			_logger.error("Failed to fetch sever list for servie exception " + e.getMessage());
			throw new FSOMRException("ServiceException when fetch serer list",e);
		}
		catch (RemoteException e) {
			_logger.error("Failed to fetch sever list for remote exception " + e.getMessage());
			throw new FSOMRException("RemoteException when fetch serer list", e);
		}			
		// A search with no matches gives an empty array, not null.
		return serverList.toArray(new IFedServer[0]);
	}
	
	/**
	 * Readers look these keys up by name; SchedulingDAO.createJob reads "fsUrl" from a
	 * connection's info map. "constring" has the same value for every server, while "fsUrl" is
	 * built from this server's host and port.
	 */
	private Map<String, String> generationConnecInfor(FedServer svr) {
		Map<String, String> info = new HashMap<String, String>();
		info.put("constring", _connStringUtil.getSyscatConnectString());
		info.put("fsUrl", _connStringUtil.getFedServerConnectString(svr.getServer(), svr.getPort()));
		return info;
	}

	private void populateAuthInfo(ServerInterface server, ServerComponentInterface sci, FedServer svr) throws RemoteException, ServiceException, FedServerAdminException {
		
		// Limits the search to connections linked through their Source association to the
		// ServerComponent whose Id is this server's repository id.
		AssociationPathComponent assocComponent = new AssociationPathComponent("Source", "ServerComponent");
		assocComponent.setAttributeCriteria(new FilterComponent("Id", 0, sci.getReposId()));
		FilterComponent fsConnComponent = new FilterComponent("ApplicationProtocol", 0, "Bridge");
		fsConnComponent.addAssociationPathComponent(assocComponent);
		fsConnComponent.setAggregation(0);
		Filter connFilter = new Filter();
		connFilter.setType("TCPIPConnection");					
		connFilter.setFilterComponent(fsConnComponent);
		List<OMRTCPIPConnection> conns = (List<OMRTCPIPConnection>)server.
				getFoundationRepository().search(connFilter);
		if (conns.size()>0)
		{
			// When several connections match, the first one returned supplies the authentication
			// type, the domain and the last modify time.
			OMRTCPIPConnection defaultConn = conns.get(0);
			svr.setAuthenticationType(defaultConn.getAuthenticationType());
			// The comparison ignores case. A null authentication type matches neither branch, so
			// the domain then comes from the connection.
			if ("metadata".equalsIgnoreCase(svr.getAuthenticationType())) 
				svr.setAuthenticationDomain("!*(generatedpassworddomain)*!");
			else if ("none".equalsIgnoreCase(svr.getAuthenticationType())) 
				svr.setAuthenticationDomain(null);
			else
				svr.setAuthenticationDomain(defaultConn.getDomain());
			svr.setLastModifyTime(defaultConn.getModifyDate());
		} else {
			// getServers catches this and leaves the server out of its result.
			throw new FedServerAdminException("Can't find connection for the server.");
		}
	}



}
