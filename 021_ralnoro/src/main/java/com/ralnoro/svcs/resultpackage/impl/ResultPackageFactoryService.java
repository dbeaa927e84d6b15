/*
 * Creates result package services from one of two sources: by browsing a stored package through a
 * workspace server, or by claiming an object a caller placed in the drop box. browseResultPackage
 * finds a logical server through the information service and connects as the local user. It then
 * narrows the connection to a workspace, translates the specifier subtype into a transport name
 * plus name/value properties, and asks the workspace to browse. Every created service is
 * registered in a shared map under a random UUID, and the factory passes itself to the service so
 * that later calls can look entries up by id.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackage_1_2;
import com.ralnoro.iom.SAS.IResultPackage_1_2Helper;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.InvalidCredentialsException;
import com.ralnoro.services.connection.platform.MissingIdentityException;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainInfo;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultpackage.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.ProtectedResultPackageSpecifier;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageMQSpecifier;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier;
import com.ralnoro.svcs.resultpackage.client.types.ResultPackageWebdavSpecifier;
import com.ralnoro.svcs.resultpackage.client.types.ServerNameType;
import com.ralnoro.svcs.resultpackage.impl.dao.ConfigurationException;
import com.ralnoro.svcs.resultpackage.impl.dao.IServerConfigDAO;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.omg.CORBA.NO_PERMISSION;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class can be used to create a result package using a workspace or browse stored result packages
 * for a variety of transport methods.
 * @see ResultPackageServiceInterface
 * @see ResultPackageFactoryServiceInterface
 */
@Service
@ServerEnvironment
public class ResultPackageFactoryService implements ResultPackageFactoryServiceInterface {
	/**
	 * Shared class logger; debug messages are built only when debug logging is enabled.
	 */
	private static final Logger LOGGER = Logger.getLogger(ResultPackageFactoryService.class);

	/**
	 * Used to search metadata for server contexts or logical servers by name.
	 */
	private InformationServiceInterface _informationService;
	private UserSessionFactory _userSessionFactory;
	/**
	 * Optional bean (required=false), so it can stay null; browseResultPackage then rejects
	 * requests that carry no server name.
	 */
	private IServerConfigDAO _workspaceConfig;
	private DropBox _dropBox;
	/**
	 * Maps each issued id to a pair of the backing package object and the service wrapping it. The
	 * map is synchronized because ids are stored and read from request threads; entries are added
	 * by storeEntry and are not removed anywhere in this class.
	 */
	private Map<UUID, Tuple<Object, PackageEntryBaseServiceInterface>> _entries = Collections.synchronizedMap(
			new HashMap<UUID, Tuple<Object, PackageEntryBaseServiceInterface>>());
	
	@Autowired
	public synchronized void setInformationServiceBean(InformationServiceInterface service) {
		if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
			ResultPackageFactoryService.LOGGER.debug("Setting information service bean");
		}
		this._informationService = service;
	}
	
	@Autowired
	public synchronized void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
			ResultPackageFactoryService.LOGGER.debug("Setting user session factory bean");
		}
		this._userSessionFactory = userSessionFactory;
	}
	
	@Autowired(required=false)
	public synchronized void setWorkspaceConfigBean(IServerConfigDAO config) {
		this._workspaceConfig = config;
	}
	
	@Autowired
	public synchronized void setDropBoxBean(DropBox dropBox) {
		this._dropBox = dropBox;
	}

	/**
	 * Handles ConnectionFactoryException so that a useful error message can be returned
	 * to the client. The nested exceptions are examined to see if a missing identity
	 * for a domain can be reported.
	 * @param exception the connection factory exception to translate
	 */
	protected static void handleConnectionFactoryException(final ConnectionFactoryException exception) 
			throws MissingIdentityForDomainException, ConnectionExceptionHolder {
		// Every path through this method throws, so callers never continue after it. A
		// MissingIdentityException reports all its supported domains. A cause chain of
		// InvalidCredentialsException wrapping NO_PERMISSION reports that single domain. Anything
		// else becomes a ConnectionExceptionHolder carrying the localized message.
		if (exception instanceof MissingIdentityException) {
			MissingIdentityForDomainInfo exceptionInformation = new MissingIdentityForDomainInfo();
			exceptionInformation.setMessage(exception.getMessage());
			exceptionInformation.getDomains().addAll(((MissingIdentityException) exception).getSupportedDomains());
			throw new MissingIdentityForDomainException(exceptionInformation);
		}
		
		// Only two levels are inspected: the direct cause must be InvalidCredentialsException, and
		// that exception's own cause must be NO_PERMISSION.
		Throwable cause = exception.getCause();
		if (cause instanceof InvalidCredentialsException) {
			String domain = ((InvalidCredentialsException) cause).getDomain();
			cause = cause.getCause();
			if (cause instanceof NO_PERMISSION) {
				MissingIdentityForDomainInfo exceptionInfo = new MissingIdentityForDomainInfo();
				exceptionInfo.setMessage(cause.getLocalizedMessage());
				exceptionInfo.getDomains().add(domain);
				throw new MissingIdentityForDomainException(exceptionInfo);
			}
		}
		throw Utilities.exceptionToServiceException(exception, exception.getLocalizedMessage(), ConnectionExceptionHolder.class);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface#browseResultPackage(com.ralnoro.svcs.resultpackage.client.types.ResultPackageSpecifier)
	 */
	@Override
	public ResultPackageServiceInterface browseResultPackage(final ResultPackageSpecifier browseResultPackage)
			throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder,
			ConnectionExceptionHolder, MissingIdentityForDomainException {
		// The connection is closed in the finally block unless browsed was set, so a failure at
		// any step after connecting does not leave it open.
		ConnectionInterface connection = null;
		boolean browsed = false;
		try {
			UserContextInterface userContext = _userSessionFactory.getLocalUser();
			Filter serverNameFilter = new Filter();
			// The search is limited to the "omi" protocol and matches candidates through NAME
			// components grouped under matchingNameFilter.
			serverNameFilter.addProtocol("omi");
			FilterComponent matchingNameFilter = new FilterComponent();
			matchingNameFilter.setAggregation(1);
			ServerNameType serverType = null;
			// A null server name, a null value or an empty value all mean "search the configured
			// server contexts". One NAME component is added for each key of the workspace
			// configuration; for example, keys A and B give two components.
			if (browseResultPackage.getServerName() == null || browseResultPackage.getServerName().getValue() == null
					|| "".equals(browseResultPackage.getServerName().getValue())) {
				serverType = ServerNameType.ServerContext;
				if (_workspaceConfig == null) {
					ExceptionType et = new ExceptionType();
					et.setMessage("No server name was given and no workspace configuration is available");
					throw new GeneralServiceExceptionHolder(et);
				}
				Map<String, Properties> workspaceConfiguration = _workspaceConfig.getAvailableServerContexts();
				for (String serverName : workspaceConfiguration.keySet()) {
					matchingNameFilter.addComponent(new FilterComponent("NAME",
							0, serverName));
				}
			}
			else {
				// With an explicit name, the caller's type decides whether it names a logical
				// server or a server context, and only that one name is matched.
				serverType = browseResultPackage.getServerName().getServerNameType();
				matchingNameFilter.addComponent(new FilterComponent("NAME",
						0,
						browseResultPackage.getServerName().getValue()));
			}
			serverNameFilter.setType(serverType.value());
			serverNameFilter.setFilterComponent(matchingNameFilter);
			List<?> serverMatches = _informationService.search(userContext, serverNameFilter);
			if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
				ResultPackageFactoryService.LOGGER.debug("Found " + serverMatches.size() + " server contexts");
			}
			// An empty search result is reported as a connection problem rather than a general
			// error.
			if (serverMatches.size() < 1) {
				throw Utilities.exceptionToServiceException(new Exception(
						"There was a problem creating a connection to the result package: There were no logical servers configured for connecting."),
						null, ConnectionExceptionHolder.class);
			}
			LogicalServerInterface logicalServer = null;
			// Only the first match is used. A logical server is taken as-is. For a server context,
			// its servers are scanned for the first logical server whose class identifier equals
			// the fixed value, ignoring case. Any other type leaves logicalServer null.
			switch (serverType) {
			case LogicalServer:
				logicalServer = (LogicalServerInterface)serverMatches.get(0);
				break;
			case ServerContext:
				ServerContextInterface serverContext = (ServerContextInterface) serverMatches.get(0);
				if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
					ResultPackageFactoryService.LOGGER.debug("Using server context " + serverContext.getName());
				}

				// pick the first logical server in the context with the workspace server class identifier
				List<MetadataInterface> servers = serverContext.getServers();
				for (MetadataInterface server : servers) {
					if (server instanceof LogicalServerInterface) {
						if (((LogicalServerInterface) server).getClassIdentifier()
								.equalsIgnoreCase("440196d4-90f0-11d0-9f41-00a024bb830c")) {
							logicalServer = (LogicalServerInterface) server;
							break;
						}
					}
				}
				break;
			default:
				break;
			}
			// This check covers both a context that holds no matching logical server and an
			// unhandled server type.
			if (logicalServer == null) {
				ExceptionType et = new ExceptionType();
				et.setMessage("Could not find suitable logical server to create workspace");
				throw new GeneralServiceExceptionHolder(et);
			}
			if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
				ResultPackageFactoryService.LOGGER.debug("Found WORKSPACE logical server: " + logicalServer.getName());
			}
			// The factory is obtained per logical server from its configuration, and the
			// connection is opened as the same local user who ran the search.
			PlatformConnectionFactoryConfiguration connectionFactoryConfiguration = 
					new PlatformConnectionFactoryConfiguration(logicalServer);
			PlatformConnectionFactoryInterface connectionFactory = 
					PlatformConnectionFactoryManager.getPlatformConnectionFactory(connectionFactoryConfiguration);
			connection = connectionFactory.getConnection(userContext);
			if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
				ResultPackageFactoryService.LOGGER.debug("Got connection to logical server");
			}
			org.omg.CORBA.Object connectionCorbaObj = connection.getObject();
			IWorkspace iWorkspace = IWorkspaceHelper.narrow(connectionCorbaObj);
			if (ResultPackageFactoryService.LOGGER.isDebugEnabled()) {
				ResultPackageFactoryService.LOGGER.debug("Got workspace interface, initializing workspaceImpl");
			}
			if (iWorkspace == null) {
				ResultPackageFactoryService.LOGGER.warn("IWorkspace was null");
			}
			// transportInformation defaults to the specifier's location. MQ and WebDAV set it
			// again from the same getter, and the protected and plain specifiers keep the default.
			// Each branch adds a property only when its value is non-null.
			String transport = null;
			String transportInformation = browseResultPackage.getLocation();
			String[][] properties = new String[0][];
			List<Tuple<String, String>> propertyHolder = new ArrayList<Tuple<String, String>>();
			// MQ: transport QUEUE; the correlation id and timeout are passed as text, e.g. a
			// timeout of 30 becomes "30".
			if (browseResultPackage instanceof ResultPackageMQSpecifier) {
				transport = "QUEUE";
				final ResultPackageMQSpecifier specifier = (ResultPackageMQSpecifier) browseResultPackage;
				transportInformation = specifier.getLocation();
				final String correlationID = specifier.getCorrelationID();
				if (correlationID != null) {
					propertyHolder.add(new Tuple<String, String>("CORRELATIONID", correlationID));
				}
				final BigInteger timeout = specifier.getQueueTimeout();
				if (timeout != null) {
					propertyHolder.add(new Tuple<String, String>("QUEUE_TIMEOUT", timeout.toString()));
				}
			}
			else if (browseResultPackage instanceof ResultPackageWebdavSpecifier) {
				transport = "WEBDAV";
				final ResultPackageWebdavSpecifier specifier = (ResultPackageWebdavSpecifier) browseResultPackage;
				transportInformation = specifier.getLocation();
				final String username = specifier.getUserName();
				if (username != null) {
					propertyHolder.add(new Tuple<String, String>("HTTP_USER", username));
				}
				final String password = specifier.getPassword();
				if (password != null) {
					propertyHolder.add(new Tuple<String, String>("HTTP_PASSWORD", password));
				}
				final String proxy = specifier.getProxy();
				if (proxy != null) {
					propertyHolder.add(new Tuple<String, String>("HTTP_PROXY_URL", proxy));
				}
				final List<ResultPackageWebdavSpecifier.Namespace> namespaces = specifier.getNamespace();
				// Namespaces are joined as ref="uri" pairs separated by spaces, and the trailing
				// space is trimmed. Two namespaces a/urn:x and b/urn:y give a="urn:x" b="urn:y".
				// Null entries are skipped, and an empty result adds no NAMESPACES property.
				String namespacesPropertyValue = "";
				if (namespaces != null) {
					for (ResultPackageWebdavSpecifier.Namespace namespace : namespaces) {
						if (namespace != null) {
							namespacesPropertyValue += namespace.getNamespaceReference() +
									"=\"" + namespace.getNamespace() + "\" ";
						}
					}
				}
				namespacesPropertyValue = namespacesPropertyValue.trim();
				if (!namespacesPropertyValue.equals("")) {
					propertyHolder.add(new Tuple<String, String>("NAMESPACES", namespacesPropertyValue));
				}
			}
			else if (browseResultPackage instanceof ProtectedResultPackageSpecifier) {
				// Protected packages use the ARCHIVE transport with optional FTP credentials; any
				// other specifier also uses ARCHIVE but sends no properties.
				transport = "ARCHIVE";
				final ProtectedResultPackageSpecifier specifier = (ProtectedResultPackageSpecifier)
						browseResultPackage;
				final String username = specifier.getUserName();
				if (username != null) {
					propertyHolder.add(new Tuple<String, String>("FTP_USER", username));
				}
				final String password = specifier.getPassword();
				if (password != null) {
					propertyHolder.add(new Tuple<String, String>("FTP_PASSWORD", password));
				}
			}
			else {
				transport = "ARCHIVE";
			}
			// Properties go to the workspace as an array of two-element name/value rows, in
			// insertion order. For example, a correlation id plus a timeout of 30 gives
			// {{"CORRELATIONID", id}, {"QUEUE_TIMEOUT", "30"}}. With no properties, the
			// zero-length array is sent.
			if (!propertyHolder.isEmpty()) {
				properties = new String[propertyHolder.size()][];
				for (int index = 0; index < propertyHolder.size(); index++) {
					final Tuple<String, String> p = propertyHolder.get(index);
					properties[index] = new String[] { p.ONE, p.TWO };
				}
			}
			IResultPackage iomResultPackage = iWorkspace.Utilities().ResultPackageService().
					BrowseResultPackage(transport, transportInformation, properties);
			if (iomResultPackage == null) {
				throw Utilities.exceptionToServiceException(
						new Exception("The IOM result package could not be created"),
						null, GeneralServiceExceptionHolder.class);
			}
			// Packages below interface version 1.2 are rejected before narrowing, because the
			// service is built on IResultPackage_1_2.
			if (!iomResultPackage._is_a(IResultPackage_1_2Helper.id())) {
				throw Utilities.exceptionToServiceException(
						new Exception("The created result package did not meet the mimimum version requirements " +
								"for this service. This service requires version 1.2 result packages."),
										null, GeneralServiceExceptionHolder.class);
			}
			IResultPackage_1_2 resultPackage12 = IResultPackage_1_2Helper.narrow(iomResultPackage);
			ResultPackageService resultPackage = new ResultPackageService();
			// The pair is registered through storeEntry while the init arguments are evaluated, so
			// the id exists in the map before the service is initialized with it.
			final Tuple<Object, PackageEntryBaseServiceInterface> pair = 
					new Tuple<Object, PackageEntryBaseServiceInterface>(resultPackage12, resultPackage);
			resultPackage.init(iWorkspace, resultPackage12, this, null, storeEntry(pair));

			// Marking success keeps the connection open for the returned package; the finally
			// block closes it only on failure.
			browsed = true;
			return resultPackage;
		} catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null,
					ConnectionExceptionHolder.class);
		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(e, null,
					GeneralServiceExceptionHolder.class);
		} catch (ServiceException e) {
			throw Utilities.exceptionToServiceException(e, null,
					ConnectionExceptionHolder.class);
		} catch (ConfigurationException e) {
			throw Utilities.exceptionToServiceException(e, null,
					ConnectionExceptionHolder.class);
		} catch (ConnectionFactoryException e) {
			// handleConnectionFactoryException always throws, so this null is never returned; the
			// statement only ends the catch block.
			handleConnectionFactoryException(e);
			return null;
		} finally {
			if (!browsed && connection != null) {
				connection.close();
			}
		}
	}

	/**
	 * Registers an entry under a fresh random UUID and returns that id to the caller, who passes
	 * it on to the service's init.
	 */
	public UUID storeEntry(Tuple<Object, PackageEntryBaseServiceInterface> entry) {
		UUID id = UUID.randomUUID();
		_entries.put(id, entry);
		return id;
	}
	
	/**
	 * Returns null for an id that was never stored.
	 */
	public Tuple<Object, PackageEntryBaseServiceInterface> getEntry(UUID id) {
		return _entries.get(id);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ResultPackageFactoryServiceInterface#retrieveResultPackage(java.lang.String)
	 */
	@Override
	public ResultPackageServiceInterface retrieveResultPackage(String dropBoxKey) throws GeneralServiceExceptionHolder {
		// Two shapes of drop box item are accepted. An IOM 1.2 package becomes a
		// ResultPackageService whose workspace is derived from the package itself. A two-element
		// array holding a publish result package and a lifecycle listener becomes a
		// RequesterResultPackageService. Everything else, including null or an array of another
		// length or element types, falls through to the exception at the end.
		Object dropBoxItem = _dropBox.retrieve(dropBoxKey);
		if (dropBoxItem instanceof IResultPackage_1_2) {
			IResultPackage_1_2 iomResultPackage = (IResultPackage_1_2) dropBoxItem;
			IWorkspace workspace = Utilities.getWorkspace(iomResultPackage);
			ResultPackageService rps = new ResultPackageService();
			final Tuple<Object, PackageEntryBaseServiceInterface> pair = 
					new Tuple<Object, PackageEntryBaseServiceInterface>(iomResultPackage, rps);
			rps.init(workspace, iomResultPackage, this, null, storeEntry(pair));
			
			return rps;
		}
		else if (dropBoxItem instanceof Object[]) {
			Object[] objects = (Object[]) dropBoxItem;
			if ((objects.length == 2) && (objects[0] instanceof ResultPackageInterface)
					&& (objects[1] instanceof StatefulServiceLifecycleEventListenerInterface)) {
				ResultPackageInterface resultPackage = (ResultPackageInterface) objects[0];
				RequesterResultPackageService rps = new RequesterResultPackageService();
				final Tuple<Object, PackageEntryBaseServiceInterface> pair = 
						new Tuple<Object, PackageEntryBaseServiceInterface>(resultPackage, rps);
				// Requester packages start with a modify count index of zero, and the raw drop box
				// item is kept on the service.
				rps.init(resultPackage, (StatefulServiceLifecycleEventListenerInterface)objects[1], this, BigInteger.ZERO, storeEntry(pair));
				rps.setDropBoxItem(dropBoxItem);
				
				return rps;
			}
		}
		
		throw Utilities.exceptionToServiceException(
				new IllegalStateException("Object retrieved from drop box can not be used in the Result Package Service"),
				null, GeneralServiceExceptionHolder.class);
	}
	
	/**
	 * Lets subclasses and same-package code reach the injected drop box.
	 */
	protected DropBox getDropBox() {
		return _dropBox;
	}
	
    /**
     * Mutable pair with public fields, used both for name/value transport properties and for
     * backing-object/service entries.
     */
    public static class Tuple<K, V> {
        public K ONE;
        public V TWO;
        public Tuple(K one, V two) {
            ONE = one;
            TWO = two;
        }
    }
}
