/*
 * Reads application and service configuration from a metadata repository through an information
 * service, maps it into Application, Service, ApplicationConfiguration and ApplicationRegistration
 * objects, and writes an application's configuration back. Reads run as the injected metadata
 * user, using XML search and template strings that decide which attributes and associations are
 * loaded. getAllApplications and getAllServices search in bulk, while the name and id lookups keep
 * only the first match. Each built component takes its settings from its configuration property
 * set, then inherits missing keys from its parent chain, which is resolved through getComponent.
 * updateApplication runs as the session factory's local user, edits the returned metadata object
 * and commits with one update call.
 */
package com.ralnoro.svcs.config.dao.metadata;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.ConnectionInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurableComponent;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.client.UpdateException;
import com.ralnoro.svcs.config.dao.ApplicationDAOInterface;
import com.ralnoro.svcs.config.dao.Setting;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Holds no per-call state: info and user must be injected before any read, and sessionFactory
 * before updateApplication; the protocol list is shared by every search.
 */
public class MetadataApplicationDAO implements ApplicationDAOInterface {
	private static final Logger logger = Logger.getLogger(MetadataApplicationDAO.class);
	
	/**
	 * Host returned by getHost when only sas.developer.machine is set.
	 */
	private static final String LOCALHOST = "localhost";
	/**
	 * These are the only protocols getProtocol accepts; HTTPS also selects default port 443 in
	 * getPort.
	 */
	private static final String HTTP = "http";
	private static final String HTTPS = "https";

	/**
	 * System property names read on every registration parse; they replace the host and port
	 * stored in the repository.
	 */
	private static final String SAS_MIDTIER_MACHINE = "sas.midtier.machine";
	private static final String SAS_MIDTIER_PORT = "sas.midtier.port";
	private static final String SAS_DEVELOPER_MACHINE = "sas.developer.machine";
	/**
	 * Property set whose members become a component's settings; updateApplication writes to it and
	 * creates it when it is absent.
	 */
	protected static final String CONFIGURATION_PROPERTY_SET = "Application Configuration";

	private static final String CUSTOM_PROPERTY_SET = "Custom Application Configuration";

	/**
	 * Object property names stored directly on the software component, outside any property set;
	 * they back the default-instance flag, associated applications and history id of
	 * ApplicationConfiguration.
	 */
	private static final String HISTORY_IDENTIFIER = "HistoryIdentifier";
	private static final String IS_DEFAULT_INSTANCE = "IsDefaultInstance";
	private static final String ASSOCIATED_APPLICATIONS = "AssociatedApplication";
	/**
	 * Source connection names that createRegistration maps to the external and internal halves of
	 * a registration; connections with other names are ignored.
	 */
	private static final String TCPIP_EXTERNAL = "External URI";
	private static final String TCPIP_CONNECTION = "Connection URI";

	/**
	 * Repository access used by every search and by newMetadata when properties or property sets
	 * are created.
	 */
	protected InformationServiceInterface info;
	/**
	 * Identity used for all read searches; updates use the session factory's local user instead.
	 */
	protected UserContextInterface user;
	private UserSessionFactory sessionFactory;
	/**
	 * Protocol list passed with every search; it holds one entry.
	 */
	protected List<String> protocols = Arrays.asList(new String[] { "omi" });

	@Autowired
	public void setInformationService(InformationServiceInterface info) {
		this.info = info;
	}

	@Autowired
	public void setUser(@Qualifier(value="metadataUser") UserContextInterface user) {
		this.user = user;
	}
	
	@Autowired
	public void setSessionFactory(UserSessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Selects every SoftwareComponent whose PublicType attribute is Application; only
	 * getAllApplications uses it.
	 */
	private static final String SEARCH = "<XMLSelect search=\"SoftwareComponent[@PublicType='Application']\" />";
	/**
	 * Template for application reads. It loads the descriptive attributes read by
	 * createConfiguration and the three named deployed components with their Connection URI and
	 * External URI source connections for createRegistration. It also loads the Application
	 * Configuration property set for createSettings, the object properties, and ImplementedObjects
	 * for getParent.
	 */
	private static final String APP_TEMPLATE =
			  "<Templates>"
		    + "<SoftwareComponent Name=\"\" Desc=\"\" ProductIdentifier=\"\" ProductName=\"\" SoftwareVersion=\"\" SpecVendor=\"\" SpecVersion=\"\" Vendor=\"\" VendorIdentifier=\"\">"
		    + "<DeployedComponents search=\"@Name='Registered SAS Solution' or @Name='SAS Presentation Theme' or @Name='Registered SAS Application'\"/>"
		    + "<ImplementedObjects />"
		    + "<PropertySets search=\"@PropertySetName='Application Configuration'\"/>"
		    + "<Properties />"
		    + "<SourceConnections search=\"@Name='Connection URI' or @Name='External URI'\"/>"
		    + "</SoftwareComponent>"
		    + "<Property Name=\"\" Desc=\"\" PropertyName=\"\" DefaultValue=\"\" IsVisible=\"\" IsUpdateable=\"\" />"
		    + "<PropertySet><SetProperties/></PropertySet>"
		    + "<TCPIPConnection Name=\"\" CommunicationProtocol=\"\" HostName=\"\" Port=\"\" Service=\"\"/>"
		    + "<DeployedComponent><SourceConnections search=\"@Name='Connection URI' or @Name='External URI'\"/></DeployedComponent>"
			+ "</Templates>";

	/**
	 * Selects every DeployedComponent that owns a property set with either configuration name, so
	 * a component carrying only the custom set is still listed.
	 */
	private static final String SERVICE_SEARCH = "<XMLSelect search=\"DeployedComponent[PropertySets/PropertySet[@Name='Custom Application Configuration' or @Name='Application Configuration']]\" />";
	/**
	 * Template for service reads; DescriptiveComponent feeds getParent, and the property sets are
	 * the ones createSettings searches.
	 */
	private static final String SERVICE_TEMPLATE =
		    "<Templates>"
		    + "<DeployedComponent Name=\"\" Desc=\"\" >"
		    + "<PropertySets search=\"@PropertySetName='Application Configuration' or @PropertySetName='Custom Application Configuration'\"/>"
		    + "<Properties />"
		    + "<DescriptiveComponent />"
		    + "</DeployedComponent>"
		    + "<Property Name=\"\" Desc=\"\" PropertyName=\"\" DefaultValue=\"\" IsVisible=\"\" IsUpdateable=\"\" />"
		    + "<PropertySet><SetProperties/></PropertySet>" + "</Templates>";

	/**
	 * Builds an Application for every search hit. A failed search becomes an
	 * IllegalStateException, whereas the single-object lookups below return null.
	 */
	@Override
	public List<Application> getAllApplications() {
		List<Application> list = new ArrayList<Application>();

		BaseAssociationFilter f = new BaseAssociationFilter();
		f.setXMLSelect(SEARCH);
		f.setOMRTemplate(APP_TEMPLATE);
		f.setType("SoftwareComponent");
		
		List<BrowseMetadataInterface> l;
		try {
			l = info.browseSearchProtocols(user, protocols, f);
		} catch(Exception e) {
			logger.error("Unable to retrieve applications due to search exception...", e);
			throw new IllegalStateException("Unable to retrieve applications due to search exception...");
		}
		// Each hit is fully built, including the parent settings merge, so every application can
		// trigger further lookups of its ancestors.
		for (BrowseMetadataInterface bmi : l) {
			Application a = createApplication(bmi);
			list.add(a);
		}
		return list;
	}

	/**
	 * Looks up one SoftwareComponent by exact name. Returns null when nothing matches or the
	 * search throws; when several match, it logs a warning and returns the first.
	 */
	protected BrowseMetadataInterface getMetadataApplication(String name) {
		Filter f = new Filter("Name", 0, name);

		BrowseMetadataInterface bmi = null;
		
		f.setOMRTemplate(APP_TEMPLATE);
		f.setOMRFlags(512);
		f.setType("SoftwareComponent");
		try {
			List<BrowseMetadataInterface> l = info.browseSearchProtocols(user, protocols, f);
			if (l.isEmpty()) {
				return null;
			} else if (l.size() > 1) {
				logger.warn("Found more than one SoftwareComponent for the name: " + name + ". The first one will be processed and used.");
			}
			
			bmi = l.get(0);
		} catch (Exception e) {
			logger.error("Unable to load application information due to exception: " + e.getMessage(), e);
			return null;
		}

		return bmi;
	}

	/**
	 * Same lookup, keyed on the repository id from the ObjectIdentity; unlike the name lookup, it
	 * sets no OMR flags.
	 */
	protected BrowseMetadataInterface getMetadataApplication(ObjectIdentity oid) {
		Filter f = new Filter("Id", 0, oid.getId());

		BrowseMetadataInterface bmi = null;
		
		f.setOMRTemplate(APP_TEMPLATE);
		f.setType("SoftwareComponent");
		try {
			List<BrowseMetadataInterface> l = info.browseSearchProtocols(user, protocols, f);
			if (l.isEmpty()) {
				return null;
			} else if (l.size() > 1) {
				logger.warn("Found more than one SoftwareComponent with the id: " + oid.getId() + ". The first one will be processed and used.");
			}
			
			bmi = l.get(0);
		} catch (Exception e) {
			logger.error("Unable to load application information due to exception: " + e.getMessage(), e);
			return null;
		}

		return bmi;
	}
	
	/**
	 * Name lookup for a DeployedComponent using the service template, with the same null and
	 * first-hit rules as the application lookups.
	 */
	protected BrowseMetadataInterface getMetadataService(String name) {
		Filter f = new Filter("Name", 0, name);
		
		BrowseMetadataInterface bmi = null;
		
		f.setOMRTemplate(SERVICE_TEMPLATE);
		f.setOMRFlags(512);
		f.setType("DeployedComponent");
		try {
			List<BrowseMetadataInterface> l = info.browseSearchProtocols(user, protocols, f);
			if (l.isEmpty()) {
				return null;
			} else if (l.size() > 1) {
				logger.warn("Found more than one SoftwareComponent for the name: " + name + ". The first one will be processed and used.");
			}
			
			bmi = l.get(0);
		} catch (Exception e) {
			logger.error("Unable to load application information due to exception: " + e.getMessage(), e);
			return null;
		}

		return bmi;
	}

	/**
	 * Id lookup for a DeployedComponent, reached through getService and getMetadataComponent when
	 * an id carries type 166.
	 */
	protected BrowseMetadataInterface getMetadataService(ObjectIdentity oid) {
		Filter f = new Filter("Id", 0, oid.getId());
		
		BrowseMetadataInterface bmi = null;
		
		f.setOMRTemplate(SERVICE_TEMPLATE);
		f.setType("DeployedComponent");
		try {
			List<BrowseMetadataInterface> l = info.browseSearchProtocols(user, protocols, f);
			if (l.isEmpty()) {
				return null;
			} else if (l.size() > 1) {
				logger.warn("Found more than one SoftwareComponent for the id: " + oid.getId() + ". The first one will be processed and used.");
			}
			
			bmi = l.get(0);
		} catch (Exception e) {
			logger.error("Unable to load application information due to exception: " + e.getMessage(), e);
			return null;
		}

		return bmi;
	}
	
	/**
	 * Used by getComponent for ids of type 165; returns null when the lookup finds nothing or
	 * fails.
	 */
	private Application getApplication(ObjectIdentity oid) {
		BrowseMetadataInterface bmi = getMetadataApplication(oid);
		return null == bmi ? null : createApplication(bmi);
	}

	@Override
	public Application getApplication(String name) {
		BrowseMetadataInterface bmi = getMetadataApplication(name);
		return null == bmi ? null : createApplication(bmi);
	}

	/**
	 * Order matters here: the parent id and the settings must be set before mergeSettings, which
	 * reads both back and starts its ancestor walk from that parent id.
	 */
	private Application createApplication(BrowseMetadataInterface bmi) {
		Application app = new Application();
		app.setProvider("SAS");
		app.setName(bmi.getName());
		app.setId(bmi.getReposId());
		// Parent is null for a component with no associated parent; the merge walk then does
		// nothing.
		Parent parent = getParent(bmi);
		if (null != parent) {
			app.setParentId(parent.id);
			app.setParent(parent.name);
		}
		app.setConfiguration(createConfiguration(bmi));
		app.setRegistration(createRegistration(bmi));
		app.setSettings(createSettings(bmi));
		mergeSettings(app);
		return app;
	}
	
	/**
	 * Services get no configuration or registration, only settings and a parent; otherwise they
	 * are built like applications.
	 */
	private Service createService(BrowseMetadataInterface bmi) {
		Service service = new Service();
		service.setProvider("SAS");
		service.setName(bmi.getName());
		service.setId(bmi.getReposId());
		service.setSettings(createSettings(bmi));
		Parent parent = getParent(bmi);
		if (null != parent) {
			service.setParentId(parent.id);
			service.setParent(parent.name);
		}
		mergeSettings(service);
		return service;
	}
	
	/**
	 * Fills keys missing from the component's settings with values from its ancestors, nearest
	 * first, so the closest definition wins. Example: child {a=1}, parent {a=2, b=3}, grandparent
	 * {c=4} gives {a=1, b=3, c=4}. Each ancestor is loaded through getComponent, which builds it
	 * with createApplication or createService and so has already merged that ancestor's own chain.
	 */
	private void mergeSettings(ConfigurableComponent app) {
		Properties settings = app.getSettings();
		// A component whose settings failed to load inherits nothing.
		if (null == settings)
			return;
		ConfigurableComponent daddy;
		// The walk ends at an ancestor without a parent id, which includes a parent whose type
		// getParent could not classify, since that id stays null.
		for (ObjectIdentity parent = app.getParentId(); (null != parent); parent = daddy.getParentId()) {
			daddy = getComponent(parent);
			// A missing ancestor stops the walk, but keys already copied from nearer ancestors are
			// kept.
			if (null == daddy) {
				logger.warn("Unable to find parent, " + parent + ", for application, " + app.getName() + ". The settings will not be merged.");
				return;
			}
			Properties daddySettings = daddy.getSettings();
			// An ancestor without settings is skipped, yet its own parent is still visited because
			// the loop update reads daddy.getParentId().
			if (null == daddySettings)
				continue;
			for (String next : daddySettings.stringPropertyNames()) {
				if (settings.containsKey(next))
					continue;   // The child trumps the parent, so don't override with daddy's setting
				settings.setProperty(next, daddySettings.getProperty(next));
			}
		}
	}

	/**
	 * Copies the descriptive attributes and the three object properties. Any exception is logged
	 * and yields null, leaving the Application without a configuration.
	 */
	private ApplicationConfiguration createConfiguration(BrowseMetadataInterface bmi) {
		
		try {
			ApplicationConfiguration config = new ApplicationConfiguration();
			config.setName(bmi.getName());
			config.setDescription(bmi.getDescription());
			config.setVendor(BrowseMetadataUtil.getAttribute(bmi, "Vendor"));
			config.setVendorId(BrowseMetadataUtil.getAttribute(bmi, "VendorIdentifier"));
			config.setProductName(BrowseMetadataUtil.getAttribute(bmi, "ProductName"));
			config.setProductId(BrowseMetadataUtil.getAttribute(bmi, "ProductIdentifier"));
			config.setSpecVendor(BrowseMetadataUtil.getAttribute(bmi, "SpecVendor"));
			config.setSpecVersion(BrowseMetadataUtil.getAttribute(bmi, "SpecVersion"));
			config.setSoftwareVersion(BrowseMetadataUtil.getAttribute(bmi, "SoftwareVersion"));
	
			// A missing flag reads as false.
			Boolean defaultInstance = BrowseMetadataUtil.getBooleanProperty(bmi, IS_DEFAULT_INSTANCE);
			if (null == defaultInstance)
				defaultInstance = Boolean.FALSE;
			config.setDefaultInstance(defaultInstance);
			
			String associatedApps = BrowseMetadataUtil.getStringProperty(bmi, ASSOCIATED_APPLICATIONS);
			if (null == associatedApps || "".equals(associatedApps))
				associatedApps = "";
			config.setAssociatedApplications(associatedApps);
	
			// A missing history id is stored as the string -1, which updateApplication turns back
			// into deleting the property.
			String historyId = BrowseMetadataUtil.getStringProperty(bmi, HISTORY_IDENTIFIER);
			config.setHistoryId(null == historyId ? "-1" : String.valueOf(historyId));
	
			return config;
		} catch (Exception e) {
			logger.error("Unable to load configuration for application '" + bmi.getName() + "' due to exception: " + e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Builds settings from the Application Configuration property set only; the custom set that
	 * the service template loads is not read. Returns an empty Properties when the set is absent
	 * and null on any exception.
	 */
	private Properties createSettings(BrowseMetadataInterface bmi) {
		try {
			Properties props = new Properties();
			
			BrowseMetadataInterface group = BrowseMetadataUtil.getBrowseMetadataObjectByName(bmi, "PropertySets", CONFIGURATION_PROPERTY_SET);
			if (null == group)
				return props;

			List<BrowseMetadataInterface> setProperties = BrowseMetadataUtil.getAssociation(group, "SetProperties");
			if (null != setProperties) {
				for (BrowseMetadataInterface property : setProperties) {
					String name = BrowseMetadataUtil.getAttribute(property, "PropertyName");
					if (null == name)
						name = property.getName();  // Fall back to the object name when no PropertyName is set
					// Properties rejects null values, so if getAttribute returns null for
					// DefaultValue this throws, and the catch turns the whole result into null.
					props.setProperty(name, BrowseMetadataUtil.getAttribute(property, "DefaultValue"));
				}
			}
			if (logger.isDebugEnabled())
				logger.debug("Settings for '" + bmi.getName() + "' : " + props);
			return props;
		} catch (Exception e) {
			logger.error("Unable to load settings for application '" + bmi.getName() + "' due to exception: " + e.getMessage(), e);
			return null;
		}
	}
	
	/**
	 * Holder for a parent's name and typed id; id stays null when the parent is neither a
	 * SoftwareComponent nor a DeployedComponent.
	 */
	protected static final class Parent {
		public ObjectIdentity id;
		public String name;
	}
	
	/**
	 * DeployedComponents reach their parent through DescriptiveComponent, and other types through
	 * ImplementedObjects; only the first associated object is used. Type 165 marks a
	 * SoftwareComponent and 166 a DeployedComponent, matching the dispatch in getComponent and
	 * getMetadataComponent.
	 */
	protected Parent getParent(BrowseMetadataInterface bmi) {  // parent can be either SC or DC
		List<?> list = null;
		if ("DeployedComponent".equals(bmi.getNativeType())) {
			list = BrowseMetadataUtil.getAssociation(bmi, "DescriptiveComponent");
		} else {
			list = BrowseMetadataUtil.getAssociation(bmi, "ImplementedObjects");
		}
		if (null != list && !list.isEmpty()) {
			BrowseMetadataInterface parentBmi = (BrowseMetadataInterface) list.get(0);
			Parent parent = new Parent();
			parent.name = parentBmi.getName();
			if ("SoftwareComponent".equals(parentBmi.getNativeType()))
				parent.id = new ObjectIdentity(165L, parentBmi.getReposId());
			else if ("DeployedComponent".equals(parentBmi.getNativeType()))
				parent.id = new ObjectIdentity(166L, parentBmi.getReposId());
			return parent;
		}
		return null;
}

	/**
	 * Reads only the first deployed component and its source connections. Returns null when either
	 * list is empty or when any step throws, for example a non-numeric port parsed in getPort.
	 */
	private ApplicationRegistration createRegistration(BrowseMetadataInterface bmi) {
		try {
			List<BrowseMetadataInterface> list = (List<BrowseMetadataInterface>) bmi.get("DeployedComponents");
			if (null == list || list.isEmpty())
				return null;

			BrowseMetadataInterface component = list.get(0);
			list = (List<BrowseMetadataInterface>) component.get("SourceConnections");
			if (null == list || list.isEmpty())
				return null;

			String name = bmi.getName();
			ApplicationRegistration registration = new ApplicationRegistration();
			registration.setName(name);

			// A later connection with the same name overwrites earlier values; if no connection
			// carries a matching name, the registration keeps only its name.
			for (BrowseMetadataInterface connection : list) {
				String connectionName = connection.getName();
				if (TCPIP_CONNECTION.equals(connectionName)) {
					registration.setProtocol(getProtocol(connection));
					registration.setHost(getHost(connection));
					registration.setPort(getPort(connection));
					registration.setContext(getContext(connection));
				} else if (TCPIP_EXTERNAL.equals(connectionName)) {
					registration.setExternalProtocol(getProtocol(connection));
					registration.setExternalHost(getHost(connection));
					registration.setExternalPort(getPort(connection));
					registration.setExternalContext(getContext(connection));
				}
			}
			if (logger.isDebugEnabled())
				logger.debug("Registration for '" + name + "' : " + registration);
			return registration;
		} catch (Exception e) {
			logger.error("Unable to parse registration for '" + bmi.getName() + "' due to exception: " + e.getMessage(), e);
			return null;
		}
	}

	/**
	 * The connection's Service attribute becomes the registration context.
	 */
	private String getContext(BrowseMetadataInterface connection) {
		return BrowseMetadataUtil.getAttribute(connection, "Service");
	}

	/**
	 * Example: Port empty, no system property, protocol https gives 443; an unrecognised protocol
	 * is forced to http and gives 80. A non-numeric value from either source makes parseInt throw
	 * NumberFormatException.
	 */
	private int getPort(BrowseMetadataInterface connection) {
		String portStr = BrowseMetadataUtil.getAttribute(connection, "Port");

		String portSystemProperty = System.getProperty(SAS_MIDTIER_PORT);  // A sas.midtier.port system property overrides the registered port
		if (null != portSystemProperty && !"".equals(portSystemProperty))
			portStr = portSystemProperty;

		int port;
		if (null == portStr || "".equals(portStr))   // no port value - use the default port of the protocol
			port = HTTPS.equals(getProtocol(connection)) ? 443 : 80;
		else
			port = Integer.parseInt(portStr);
		return port;
	}

	/**
	 * sas.midtier.machine takes precedence over sas.developer.machine; with neither set, the
	 * HostName attribute is returned unchanged.
	 */
	private String getHost(BrowseMetadataInterface connection) {
		String host = BrowseMetadataUtil.getAttribute(connection, "HostName");

		String developerSystemProperty = System.getProperty(SAS_DEVELOPER_MACHINE);  // If the sas.developer.machine is defined, then override with localhost
		String midtierSystemProperty = System.getProperty(SAS_MIDTIER_MACHINE);  // If the sas.midtier.machine is defined, then override with that value
		if (null != midtierSystemProperty && !"".equals(midtierSystemProperty))
			host = midtierSystemProperty;
		else if (null != developerSystemProperty && !"".equals(developerSystemProperty))
			host = LOCALHOST;
		return host;
	}

	/**
	 * A null attribute also falls through to http, and the fallback is logged each time; getPort
	 * calls this again when the port is empty, so one connection can log it twice.
	 */
	private String getProtocol(BrowseMetadataInterface connection) {
		String protocol = BrowseMetadataUtil.getAttribute(connection, "CommunicationProtocol");  // anything other than http or https falls back to http

		if (!HTTPS.equals(protocol) && !HTTP.equals(protocol)) {
			StringBuilder sb = new StringBuilder();
			sb.append("The application protocol must be 'http' or 'https'. Found: '");
			sb.append(protocol);
			sb.append("'. Defaulting to HTTP.");
			logger.info(sb.toString());
			protocol = "http";
		}
		return protocol;
	}
	
	/**
	 * Returns the named property from the caller's map. When it is absent and create is true,
	 * makes a new Property in the component's repository and registers it both in the map and in
	 * the object properties, so later lookups in the same update find it. Returns null when absent
	 * and create is false.
	 */
	protected PropertyInterface getOrCreateProperty(MetadataInterface mi, Map<String, PropertyInterface> properties, String propertyName, boolean create)
	throws RemoteException, ServiceException {
		PropertyInterface prop = null;
		if (properties.containsKey(propertyName)) {
			prop = properties.get(propertyName);
		} else if (create) { 
			prop = (PropertyInterface) info.newMetadata(null, propertyName, mi.getRepository(), "Property");
			prop.setName(propertyName);
			properties.put(propertyName, prop);
			mi.getObjectProperties().add(prop);
		}
		return prop;
	}
	
	/**
	 * A null value means remove: no property is created, and an existing one is deleted; otherwise
	 * the value is written as true or false.
	 */
	protected void setBooleanProperty(MetadataInterface mi, Map<String, PropertyInterface> properties, String propertyName, Boolean value)
	throws RemoteException, ServiceException {
		PropertyInterface prop = getOrCreateProperty(mi, properties, propertyName, null != value);
		if (null != prop) {
			if (null == value)
				prop.delete();
			else
				prop.setValue(Boolean.toString(value));
		}
	}
	
	/**
	 * Same null-means-delete rule as setBooleanProperty, with the string stored as given.
	 */
	protected void setStringProperty(MetadataInterface mi, Map<String, PropertyInterface> properties, String propertyName, String value) 
	throws RemoteException, ServiceException {
		PropertyInterface prop = getOrCreateProperty(mi, properties, propertyName, null != value);
		if (null != prop) {
			if (null == value)
				prop.delete();
			else
				prop.setValue(value);
		}
	}
	
	/* updates run as the local user supplied by the session factory */
	private UserContextInterface getUserContextFromSecurityContext() throws UpdateException {
		UserContextInterface userContext = sessionFactory.getLocalUser();
		return userContext;
	}

	/**
	 * Writes back the descriptive attributes, the three object properties, the internal half of
	 * the registration and the Application Configuration set. Searches with searchProtocols, whose
	 * results are cast to SoftwareComponentInterface so their setters can be used, and commits
	 * once through mi.update().
	 */
	@Override
	public void updateApplication(Application application) throws UpdateException {
		UserContextInterface user = this.getUserContextFromSecurityContext();
		
		String name = application.getName();
		Filter f = new Filter("Name", 0, name);
		
		f.setOMRTemplate(APP_TEMPLATE);
		f.setOMRFlags(512);
		f.setType("SoftwareComponent");
		try {
			List<MetadataInterface> l = info.searchProtocols(user, protocols, f);
			// A missing application is an error here, reported as APPLICATION_NOT_FOUND, while
			// reads return null instead.
			if (l.isEmpty()) {
				throw new UpdateException("Could not find application with name " + application.getName(), UpdateException.FailureReason.APPLICATION_NOT_FOUND);
			} else if (l.size() > 1) {
				logger.warn("Found more than one SoftwareComponent for the name: " + name + ". The first one will be processed and used.");
			}

			SoftwareComponentInterface mi = (SoftwareComponentInterface) l.get(0);
			ApplicationConfiguration ac = application.getConfiguration();
			mi.setDescription(ac.getDescription());
			mi.setVendor(ac.getVendor());
			mi.setVendorIdentifier(ac.getVendorId());
			mi.setProductName(ac.getProductName());
			mi.setProductIdentifier(ac.getProductId());
			mi.setSpecVendor(ac.getSpecVendor());
			mi.setSpecVersion(ac.getSpecVersion());
			mi.setSoftwareVersion(ac.getSoftwareVersion());
			
			List<PropertyInterface> properties = mi.getObjectProperties();
			// Indexes existing object properties by name so the setters below update them in place
			// rather than adding duplicates.
			Map<String, PropertyInterface> propertyMap = new HashMap<String, PropertyInterface>();

			if (null == properties)
				properties = new ArrayList<PropertyInterface>();
			for (PropertyInterface prop : properties) {
				propertyMap.put(prop.getName(), prop);
			}
			setBooleanProperty(mi, propertyMap, IS_DEFAULT_INSTANCE, ac.isDefaultInstance());
			// An empty associated-applications string and a history id of -1 are the read-side
			// defaults from createConfiguration, so they map back to deleting the property; a read
			// followed by a write therefore does not store those defaults.
			setStringProperty(mi, propertyMap, ASSOCIATED_APPLICATIONS, "".equals(ac.getAssociatedApplications()) ? null : ac.getAssociatedApplications());			
			setStringProperty(mi, propertyMap, HISTORY_IDENTIFIER, "-1".equals(ac.getHistoryId()) ? null : ac.getHistoryId());
						
			ApplicationRegistration ar = application.getRegistration();
			List<MetadataInterface> dcs = mi.getDeployedComponents();
			if ( ( null != dcs ) && (0 != dcs.size() ) )
			{
				ServerInterface registeredSASApplication = null;
				for ( MetadataInterface dc : dcs )
				{
					// Only the first deployed component named as a registered application or
					// solution (case-insensitive) that is also a server is changed, and only its
					// first source connection; the external registration fields are not written.
					if( ( "Registered SAS Application".equalsIgnoreCase(dc.getName() ) || "Registered SAS Solution".equalsIgnoreCase( dc.getName() ) )
							&& ( dc instanceof ServerInterface ) ) {
						registeredSASApplication = (ServerInterface)dc;
						break;
					}
				}
				
				if( null != registeredSASApplication ) {
					List<ConnectionInterface> sourceConnections = registeredSASApplication.getSourceConnections();
					if ( (null != sourceConnections) && ( 0 != sourceConnections.size() )  ) {
						TCPIPConnectionInterface connection = (TCPIPConnectionInterface)sourceConnections.get( 0 );
						connection.setCommunicationProtocol( ar.getProtocol() );
						connection.setHost( ar.getHost() );
						connection.setPort( ar.getPort() );
						connection.setService( ar.getContext() );
					}
				}
			}
			
			// Now for Properties...
			Properties settings = application.getSettings();
			// Finds the Application Configuration set, creating and attaching it when missing so
			// the settings always have a set to go into.
			PropertySetInterface configPropertySet = null;
			for (PropertySetInterface propertySet : mi.getPropertySets()) {
				if ( CONFIGURATION_PROPERTY_SET.equals(propertySet.getName()) ) {
					configPropertySet = propertySet;
					break;
				}
			}
			if ( null == configPropertySet ) {  // If the configuration property set isn't there, then create it
				configPropertySet = (PropertySetInterface) info.newMetadata(null, CONFIGURATION_PROPERTY_SET, mi.getRepository(), "PropertySet");
				mi.getPropertySets().add(configPropertySet);
			}
			List<PropertyInterface> configProperties = configPropertySet.getSetProperties();
			/* let's first look for existing properties, and update them */
			List<PropertyInterface> toRemove = new ArrayList<PropertyInterface>();
			// Reconciles the existing entries: a key missing from the supplied settings is
			// dropped, a changed value is rewritten, and an equal value is left alone. Example:
			// stored {a=1, b=2}, supplied {a=5, c=7} rewrites a, removes b and leaves only c for
			// the next step.
			for (PropertyInterface configProp : configProperties) {
				String suppliedValue = settings.getProperty(configProp.getName());
				if (null == suppliedValue)
					toRemove.add(configProp);
				else if (!suppliedValue.equals(configProp.getValue()))
					configProp.setValue( suppliedValue );
				settings.remove(configProp.getName());  // Remove anything that we know has already been consumed
			}
			// Removal waits until after the loop, because removing from configProperties while
			// iterating over it could break the iteration.
			configProperties.removeAll(toRemove);
			/* Any other new properties passed as settings are added */
			if (!settings.isEmpty()) {
				// Keys still in settings were not matched above, so each one becomes a new
				// Property appended to the set.
				for (Map.Entry<Object, Object> entry: settings.entrySet())
				{
					PropertyInterface property = (PropertyInterface) info.newMetadata(null, entry.getKey().toString(), mi.getRepository(), "Property");
					property.setName( entry.getKey().toString() );
					property.setValue( entry.getValue().toString() );
					configPropertySet.getSetProperties().add( property );
				}
			}

			// All edits above are sent by this one call.
			mi.update();
		} catch (ServiceException e) {
			logger.error("Error updating application " + application.getName(), e);
			throw new UpdateException("Error updating application " + application.getName(), UpdateException.FailureReason.COMMUNICATION_ERROR);
		} catch (RemoteException e) {
			logger.error("Error updating application " + application.getName(), e);
			throw new UpdateException("Error updating application " + application.getName(), UpdateException.FailureReason.COMMUNICATION_ERROR);
		}
	}

	@Override
	public void createApplications(Collection<Application> applicationsToCreate) {
		throw new IllegalStateException("Not implemented");
	}

	/**
	 * Dispatches on the ObjectIdentity type set by getParent: 165 goes to the SoftwareComponent
	 * lookup and 166 to the DeployedComponent lookup; any other type throws RuntimeException.
	 */
	protected BrowseMetadataInterface getMetadataComponent(ObjectIdentity oid) {
		if (165L == oid.getObjectType())
			return getMetadataApplication(oid);
		else if (166L == oid.getObjectType())
			return getMetadataService(oid);
		else {
			String message = "Unsupported object type " + oid.getObjectType();
			logger.error(message);
			throw new RuntimeException(message);
		}
	}
	
	@Override
	public void deleteApplication(Application app) {
		throw new IllegalStateException("Not implemented");
	}

	@Override
	public List<Service> getAllServices() {
		List<Service> list = new ArrayList<Service>();
		BaseAssociationFilter f = new BaseAssociationFilter();
		f.setXMLSelect(SERVICE_SEARCH);
		f.setOMRTemplate(SERVICE_TEMPLATE);
		f.setType("DeployedComponent");
		List<BrowseMetadataInterface> l;
		try {
			l = info.browseSearchProtocols(user, protocols, f);
		} catch (Exception e) {
			logger.error("Unable to retrieve applications due to search exception...", e);
			throw new IllegalStateException("Unable to retrieve applications due to search exception...");
		}

		for (BrowseMetadataInterface bmi : l) {
			Service a = createService(bmi);
			list.add(a);
		}
		return list;
	}

	/**
	 * Used by getComponent for ids of type 166; returns null when the lookup finds nothing or
	 * fails.
	 */
	private Service getService(ObjectIdentity oid) {
		BrowseMetadataInterface bmi = getMetadataService(oid);
		return null == bmi ? null : createService(bmi);
	}

	@Override
	public void createServices(Collection<Service> service) {
		throw new IllegalStateException("Not implemented");
	}

	@Override
	public void updateService(Service service) {
		throw new IllegalStateException("Not implemented");
	}
	
	/**
	 * Entry point for ancestor lookups in mergeSettings. Returns null when the lookup fails and
	 * throws RuntimeException for any type other than 165 or 166.
	 */
	@Override
	public ConfigurableComponent getComponent(ObjectIdentity oid)
	{
		if (165L == oid.getObjectType())
			return getApplication(oid);
		else if (166L == oid.getObjectType())
			return getService(oid);
		else {
			String message = "Unsupported object type " + oid.getObjectType();
			logger.error(message);
			throw new RuntimeException(message);
		}
	}
	
	@Override
	public Map<ObjectIdentity, String> getComponentNames(Collection<ObjectIdentity> ids) {
		throw new IllegalStateException("Not implemented");
	}
	
	@Override
	public List<Service> getServices(String name) {
		throw new IllegalStateException("Not implemented");
	}
	
	@Override
	public void deleteById(String id) {
		throw new IllegalStateException("Not implemented");
	}
	
	@Override
	public ObjectIdentity getParentId(ObjectIdentity oid) {
		throw new IllegalStateException("Not implemented");
	}
	
	@Override
	public void updateSettings(ObjectIdentity oid, Collection<Setting> newSettings) {
		throw new IllegalStateException("Not implemented");
	}

	@Override
	public Map<String, Setting> getSettings(ObjectIdentity oid, boolean includeAncestors) {
		throw new IllegalStateException("Not implemented");
	}
}
