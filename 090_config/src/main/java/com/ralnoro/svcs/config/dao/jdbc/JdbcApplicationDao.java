/*
 * Reads and writes applications and services stored in SAS_APPLICATION and its connection,
 * association and setting tables, using the Spring JDBC templates, settings helpers and
 * databaseVendor field inherited from JdbcSettingDao. Rows with APP_TYPE 165 are loaded as
 * Application and rows with 166 as Service. A read fetches the base row with its parent and
 * provider joined in, then adds association names and the connection registration (applications
 * only) and settings, each from its own query. Application updates run base row, associations,
 * connection, settings in that order, while bulk creation inserts all base rows first and resolves
 * associations, parents and settings in a second pass. On Teradata the provider id is fetched in a
 * separate query instead of an inline subselect.
 */
package com.ralnoro.svcs.config.dao.jdbc;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurableComponent;
import com.ralnoro.svcs.config.client.Service;
import com.ralnoro.svcs.config.dao.ApplicationDAOInterface;
import com.ralnoro.svcs.config.dao.Setting;
import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.tag.dao.SqlInsert;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class JdbcApplicationDao extends JdbcSettingDao implements
		ApplicationDAOInterface {
	
	private static final Logger logger = Logger.getLogger(JdbcApplicationDao.class);

	/**
	 * Returns null when no type-165 row has this name. Otherwise the base row is filled in by
	 * three further lookups, and each one queries on the numeric id the row mapper set.
	 */
	@Override
	public Application getApplication(String name) {
		Application application = getBaseApplication(name);
		if (null == application) {
			return null;
		}
		addAssociatedApplications(application);
		addConnectionToApplication(application);
		addSettingsToComponent(application);
		return application;
	}

	/**
	 * Same steps as the name overload. Only the oid's id is used, parsed as a long, so a
	 * non-numeric id throws NumberFormatException, and the oid's object type is ignored.
	 */
	public Application getApplication(ObjectIdentity oid) {
		Application application = getBaseApplication(oid);
		if (null == application) {
			return null;
		}
		addAssociatedApplications(application);
		addConnectionToApplication(application);
		addSettingsToComponent(application);
		return application;
	}
	
    /**
     * Stateless, so one shared instance serves getBaseService, getAllServices and getServices. The
     * parent columns come from a left outer join and are read under the alias PARENT_NM, which
     * those three queries must keep.
     */
    private static final RowMapper<Service> SERVICE_ROW_MAPPER = new RowMapper<Service>()
    {
        @Override
        public Service mapRow(ResultSet rs, int rowNum) throws SQLException
        {
            Service service = new Service();
            service.setId(Long.toString(rs.getLong("APPLICATION_ID")));
            service.setName(rs.getString("APPLICATION_NM"));
            // getLong returns 0 for SQL NULL, so wasNull has to be checked right after this read,
            // before any other column is read.
            long parentId = rs.getLong("PARENT_ID");
            // Both a NULL parent column (no matching parent row) and the stored -1 that
            // createBaseService writes leave the parent unset.
            if (!rs.wasNull() && -1 != parentId) {
            	// The parent identity takes its type from the parent row's APP_TYPE, so a
            	// service's parent is not limited to applications.
            	service.setParentId(new ObjectIdentity(rs.getLong("PARENT_TYPE"), Long.toString(parentId)));
            	service.setParent(rs.getString("PARENT_NM"));	
            }
            service.setProvider(rs.getString("PROVIDER_NM"));
            service.setDescription(rs.getString("APPLICATION_DESC"));
            return service;
        }
    };
    
    /**
     * Only rows with APP_TYPE 166 match, so an application's id yields null. Because the provider
     * is inner-joined, a service whose PROVIDER_ID has no provider row is also reported as not
     * found.
     */
    public Service getBaseService(ObjectIdentity oid)
    {
        List<Service> services = getJdbcTemplate().query("select sa1.*, sa2.APPLICATION_ID as PARENT_ID, sa2.APPLICATION_NM as PARENT_NM, sa2.APP_TYPE as PARENT_TYPE," +
        		" sp.PROVIDER_NM  from SAS_APPLICATION sa1 left outer join SAS_APPLICATION sa2 on sa1.PARENT_ID = sa2.APPLICATION_ID inner join "
        		+ "SAS_APPLICATION_PROVIDER sp on sp.PROVIDER_ID = sa1.PROVIDER_ID where sa1.APPLICATION_ID = ? and sa1.APP_TYPE = 166",
        		SERVICE_ROW_MAPPER, Long.parseLong(oid.getId()));
        // When several rows match, only the first is used.
        if (services.size() > 0)
        {
            return services.get(0);
        }
        logger.warn("Service with id " + oid.getId() + " was not found in the database");
        return null;
    }

	/**
	 * Unlike getApplication, this loads no associations or connection, only settings.
	 */
	public Service getService(ObjectIdentity oid) {
		Service service = getBaseService(oid);
		if (null == service) {
			return null;
		}
		addSettingsToComponent(service);
		return service;
	}
	
    /**
     * Returns the names of the applications this id points to, in whatever order the database
     * gives them, or an empty list.
     */
    private List<String> getAssociatedApplicationNames(String id)
    {
        // The inner join drops association rows whose target row no longer exists, so no name is
        // null.
        return getJdbcTemplate().query("select APPLICATION_NM from SAS_APPLICATION_ASSOCIATION saa inner join SAS_APPLICATION sa on saa" +
        		".ASSOCIATED_APPLICATION_ID = sa.APPLICATION_ID where saa.APPLICATION_ID = ?", new SingleColumnRowMapper<String>(), Long.parseLong(id));
    }

	/**
	 * With no associations, the configuration's associated-applications value is left as the row
	 * mapper left it.
	 */
	private void addAssociatedApplications(Application application) {
		List<String> applicationNames = getAssociatedApplicationNames(application.getId());
		if (applicationNames.size() > 0) {
			// Builds a comma-separated list: for names [a, b] the loop gives "a,b," and the
			// substring drops the final comma, giving "a,b".
			String associatedApplications = "";
			for (String name : applicationNames) {
				associatedApplications += name + ",";
			}
			application.getConfiguration().setAssociatedApplications(
					associatedApplications.substring(0,
							associatedApplications.length() - 1));
		}
	}

	/**
	 * Makes the stored association rows match the configuration's comma-separated list. A null or
	 * blank list removes all of this application's associations in one delete.
	 */
	private void updateAssociatedApplications(Application app)
    {
        if (null == app.getConfiguration().getAssociatedApplications() ||
            "".equals(app.getConfiguration().getAssociatedApplications().trim()))
        {
            getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_ASSOCIATION where APPLICATION_ID = :app_id",
                  new MapSqlParameterSource("app_id", Long.parseLong(app.getId())));
        }
        else
        {
            // Set difference by name. With stored [a, b] and new "b,c", toAdd is [c] and toRemove
            // is [a], so the row for b is left in place. Names are compared exactly as split,
            // without trimming.
            List<String> newAssociatedApps = Arrays.asList(app.getConfiguration().getAssociatedApplications().split(","));
            List<String> oldAssociatedApps = getAssociatedApplicationNames(app.getId());
            List<String> toAdd = new ArrayList<String>(newAssociatedApps);
            toAdd.removeAll(oldAssociatedApps);
            
            List<String> toRemove = new ArrayList<String>(oldAssociatedApps);
            toRemove.removeAll(newAssociatedApps);
            // The delete turns names back into ids with a subselect limited to APP_TYPE 165.
            if (toRemove.size() > 0)
            {
                MapSqlParameterSource parms = new MapSqlParameterSource();
                parms.addValue("application_names", toRemove);
                parms.addValue("application_id", Long.parseLong(app.getId()));
                getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_ASSOCIATION where APPLICATION_ID = :application_id" +
                		" and ASSOCIATED_APPLICATION_ID in (select APPLICATION_ID from SAS_APPLICATION where APPLICATION_NM in " +
                		"(:application_names) and APP_TYPE = 165)", parms);
            }
            // Runs even when toAdd is empty, since createApplicationAssociations returns at once
            // for an empty array.
            createApplicationAssociations(app.getId(), toAdd.toArray(new String[toAdd.size()]));
        }
    }

    /**
     * Inserts one association row per non-blank name in a single batch. Each target id comes from
     * a subselect on name and APP_TYPE 165, so the named application must already be stored, which
     * is why createApplications calls this only after all base rows exist.
     */
    public void createApplicationAssociations(String fromApplicationId, String[] toAppNames)
    {
        if (null == toAppNames || toAppNames.length <= 0){
        	return;
        }
        List<MapSqlParameterSource> parms = new ArrayList<MapSqlParameterSource>(toAppNames.length);
        for (int i = 0; i < toAppNames.length; i++) {
            // Blank pieces, such as the empty middle of "a,,b", are skipped. Non-blank names are
            // bound untrimmed, and a null element throws NullPointerException at trim.
            if (!"".equals(toAppNames[i].trim()))
            {
                MapSqlParameterSource parm = new MapSqlParameterSource();
                parm.addValue("application_id", Long.parseLong(fromApplicationId));
                parm.addValue("application_name", toAppNames[i]);
                parms.add(parm);
            }
        }
        // The batch call is skipped when every name was blank.
        if (parms.size() > 0) {
            getNamedParameterJdbcTemplate().batchUpdate("insert into SAS_APPLICATION_ASSOCIATION (APPLICATION_ID, " +
    				"ASSOCIATED_APPLICATION_ID) values (:application_id, (select APPLICATION_ID from SAS_APPLICATION where APPLICATION_NM" +
    				" = :application_name and APP_TYPE = 165))", parms.toArray(new MapSqlParameterSource[parms.size()]));	
        }
    }

    /**
     * Object type 165 goes to getApplication, and any other type, 166 included, is loaded as a
     * service. Either path returns null when no row matches.
     */
    @Override
    public ConfigurableComponent getComponent(ObjectIdentity oid)
    {
        if (165L == oid.getObjectType()) {
        	return getApplication(oid);	
        }
        
        return getService(oid);
    }

	/**
	 * Settings are read through the inherited getSettings for the component's identity, and each
	 * Setting's key and value is copied onto the component.
	 */
	private void addSettingsToComponent(ConfigurableComponent component) {
		Map<String, Setting> settings = getSettings(new ObjectIdentity(component), true);
		for (Setting setting : settings.values()) {
			component.addSetting(setting.key, setting.value);
		}
	}

	/**
	 * Converts the component's Properties with the inherited settingsForProperties and passes the
	 * result to the inherited updateSettings overload for the component's identity.
	 */
	private void updateSettings(ConfigurableComponent component) {
		updateSettings(new ObjectIdentity(component), settingsForProperties(component.getSettings()));
	}

    /**
     * The column and table names are concatenated into the SQL text, and only the value is bound,
     * so callers must pass fixed identifiers. The same column is both counted and filtered on.
     */
    private int count(String column, String table, Object applicationId)
    {
        int settingCount = getJdbcTemplate().queryForObject("select count(" + column + ") from " + table + " where " + column + " = ?",
                Integer.class, applicationId);
        return settingCount;
    }

	private void addConnectionToApplication(Application application) {
		// Counting first matters because queryForObject throws when no row matches. Without the
		// count, an application with no connection row would fail to load.
		int connectionCount = count("APPLICATION_ID",
				"SAS_APPLICATION_CONNECTION", Long.parseLong(application.getId()));
		if (connectionCount > 0) {
			ApplicationRegistration registration = 
					getJdbcTemplate()
           				 .queryForObject("select * from SAS_APPLICATION_CONNECTION where " +
           				 		"APPLICATION_ID = ?", new ApplicationConnectionRowMapper(), Long.parseLong(application.getId())); 
			// The row mapper sets no name, so the registration takes the application's name.
			registration.setName(application.getName());
			application.setRegistration(registration);
		}
	}
	
	private void updateConnection(Application app)
    {
        // A null registration deletes the connection row. A non-null one updates the existing
        // row, or inserts one through createConnection when no row exists.
        if (null != app.getRegistration())
        {
            ApplicationRegistration ar = app.getRegistration();
            MapSqlParameterSource parms = new MapSqlParameterSource();
            parms.addValue("protocol", ar.getProtocol());
            parms.addValue("hostname", ar.getHost());
            parms.addValue("port", ar.getPort());
            parms.addValue("context", ar.getContext());
            parms.addValue("network_interface", ar.getSubnet());
            parms.addValue("ext_protocol", ar.getExternalProtocol());
            parms.addValue("ext_host", ar.getExternalHost());
            parms.addValue("ext_port", ar.getExternalPort());
            parms.addValue("ext_context", ar.getExternalContext());
            // The id is parsed before any statement runs, so a non-numeric id throws
            // NumberFormatException and nothing is written.
            parms.addValue("app_id", Long.parseLong(app.getId()));
            int updated = getNamedParameterJdbcTemplate().update("update SAS_APPLICATION_CONNECTION set PROTOCOL_CD = :protocol, " +
            		"HOSTNAME_TXT = :hostname, PORT_NO = :port, CONTEXT_TXT = :context, NETWORK_INTERFACE_TXT = :network_interface, " +
            		"EXTERNAL_PROTOCOL_CD = :ext_protocol, EXTERNAL_HOSTNAME_TXT = :ext_host, EXTERNAL_PORT_NO = :ext_port, " +
            		"EXTERNAL_CONTEXT_TXT = :ext_context where APPLICATION_ID = :app_id", parms);
            if (0 == updated)
            {
                createConnection(app);
            }
        }
        else
        {
            MapSqlParameterSource parms = new MapSqlParameterSource("app_id", Long.parseLong(app.getId()));
            getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_CONNECTION where APPLICATION_ID = :app_id", parms);
        }
    }

    /**
     * Does nothing when the application has no registration, which lets createApplications call it
     * for every application. Otherwise it inserts one row holding the nine registration values
     * plus the application id.
     */
    private void createConnection(Application app)
    {
        if (null != app.getRegistration())
        {
            ApplicationRegistration ar = app.getRegistration();
            MapSqlParameterSource parms = new MapSqlParameterSource();
            parms.addValue("protocol_cd", ar.getProtocol());
            parms.addValue("hostname_txt", ar.getHost());
            parms.addValue("port_no", ar.getPort());
            parms.addValue("context_txt", ar.getContext());
            parms.addValue("network_interface_txt", ar.getSubnet());
            parms.addValue("external_protocol_cd", ar.getExternalProtocol());
            parms.addValue("external_hostname_txt", ar.getExternalHost());
            parms.addValue("external_port_no", ar.getExternalPort());
            parms.addValue("external_context_txt", ar.getExternalContext());
            parms.addValue("application_id", Long.parseLong(app.getId()));
            getNamedParameterJdbcTemplate().update("insert into SAS_APPLICATION_CONNECTION (APPLICATION_ID, PROTOCOL_CD, HOSTNAME_TXT, " +
            		"PORT_NO, CONTEXT_TXT, NETWORK_INTERFACE_TXT, EXTERNAL_PROTOCOL_CD,  EXTERNAL_HOSTNAME_TXT, EXTERNAL_PORT_NO, " +
            		"EXTERNAL_CONTEXT_TXT) values (:application_id, :protocol_cd, :hostname_txt, :port_no, :context_txt, :network_interface_txt, " +
            		":external_protocol_cd, :external_hostname_txt, :external_port_no, :external_context_txt)", parms);
        }
    }

	/**
	 * The provider is inner-joined, so an application without a matching provider row is not
	 * found. Parent columns use the alias PARENT_NAME, which ApplicationRowMapper reads and which
	 * differs from the PARENT_NM used by the service queries.
	 */
	private Application getBaseApplication(String name) {
		List<Application> applications = getJdbcTemplate().query("select sa1.*, sa2.APPLICATION_ID as PARENT_ID, sa2.APP_TYPE as PARENT_TYPE, sa2.APPLICATION_NM as PARENT_NAME, sp.PROVIDER_NM" +
				" from SAS_APPLICATION_PROVIDER sp inner join SAS_APPLICATION sa1 on sp.PROVIDER_ID = sa1.PROVIDER_ID" +
				" left outer join SAS_APPLICATION sa2 on sa1.PARENT_ID = sa2.APPLICATION_ID where sa1.APPLICATION_NM = ? and sa1.APP_TYPE = 165",
				new ApplicationRowMapper(), name);
		if (applications.size() == 0) {
			return null;
		}
		return applications.get(0);
	}

	/**
	 * Same query as the name overload, keyed on the oid's id parsed as a long.
	 */
	private Application getBaseApplication(ObjectIdentity oid) {
		List<Application> applications = getJdbcTemplate().query("select sa1.*, sa2.APPLICATION_ID as PARENT_ID, sa2.APP_TYPE as PARENT_TYPE, sa2.APPLICATION_NM as PARENT_NAME, sp.PROVIDER_NM" +
				" from SAS_APPLICATION_PROVIDER sp inner join SAS_APPLICATION sa1 on sp.PROVIDER_ID = sa1.PROVIDER_ID" +
				" left outer join SAS_APPLICATION sa2 on sa1.PARENT_ID = sa2.APPLICATION_ID where sa1.APPLICATION_ID = ? and sa1.APP_TYPE = 165",
				new ApplicationRowMapper(), Long.parseLong(oid.getId()));
		if (applications.size() > 0)
		{
			return applications.get(0);
		}
		return null;
	}


    /**
     * Overwrites each listed column from the configuration, so null fields become SQL NULL.
     * PARENT_ID and APP_TYPE are left untouched. The provider is resolved by subselect on every
     * vendor. getConfiguration must not return null.
     */
    private void updateBaseApplication(Application app)
    {
        MapSqlParameterSource parms = new MapSqlParameterSource();
        parms.addValue("application_nm", app.getName());
        parms.addValue("application_desc", app.getConfiguration().getDescription());
        parms.addValue("vendor_identifier_cd", app.getConfiguration().getVendorId());
        parms.addValue("vendor_name_txt", app.getConfiguration().getVendor());
        parms.addValue("product_identifier_cd", app.getConfiguration().getProductId());
        parms.addValue("product_name_txt", app.getConfiguration().getProductName());
        parms.addValue("spec_vendor_name_txt", app.getConfiguration().getSpecVendor());
        parms.addValue("spec_version_txt", app.getConfiguration().getSpecVersion());
        parms.addValue("software_version_txt", app.getConfiguration().getSoftwareVersion());
        parms.addValue("history_identifier_cd", app.getConfiguration().getHistoryId());
        parms.addValue("default_instance", app.getConfiguration().isDefaultInstance());
        parms.addValue("application_id", Long.parseLong(app.getId()));
        parms.addValue("provider_nm", app.getProvider());
        getNamedParameterJdbcTemplate().update("update SAS_APPLICATION set APPLICATION_NM = :application_nm, APPLICATION_DESC" +
        		" = :application_desc, VENDOR_IDENTIFIER_CD = :vendor_identifier_cd, VENDOR_NAME_TXT = :vendor_name_txt, " +
        		"PRODUCT_IDENTIFIER_CD = :product_identifier_cd, PRODUCT_NAME_TXT = :product_name_txt, SPEC_VENDOR_NAME_TXT" +
        		" = :spec_vendor_name_txt, SPEC_VERSION_TXT = :spec_version_txt, SOFTWARE_VERSION_TXT = :software_version_txt, " +
        		"HISTORY_IDENTIFIER_CD = :history_identifier_cd, DEFAULT_INSTANCE = :default_instance, " +
        		"PROVIDER_ID = (select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = :provider_nm) where " +
        		"APPLICATION_ID = :application_id", parms);
    }

    /**
     * Inserts a type-165 row and returns its id by reading it back by name and type.
     * queryForObject throws if zero or several applications share the name, so the name must be
     * unique among applications.
     */
    private long createBaseApplication(Application app)
    {
        if (null == app.getConfiguration()) {
			throw new IllegalStateException("Application '" + app.getName() + "' is missing required configuration information");
		}
        
        MapSqlParameterSource parms = new MapSqlParameterSource();
        parms.addValue("application_nm", app.getName());
        parms.addValue("application_desc", app.getConfiguration().getDescription());
        parms.addValue("vendor_identifier_cd", app.getConfiguration().getVendorId());
        parms.addValue("vendor_name_txt", app.getConfiguration().getVendor());
        parms.addValue("product_identifier_cd", app.getConfiguration().getProductId());
        parms.addValue("product_name_txt", app.getConfiguration().getProductName());
        parms.addValue("spec_vendor_name_txt", app.getConfiguration().getSpecVendor());
        parms.addValue("spec_version_txt", app.getConfiguration().getSpecVersion());
        parms.addValue("software_version_txt", app.getConfiguration().getSoftwareVersion());
        // A null history id is stored as an empty string here, whereas updateBaseApplication binds
        // it as given.
        parms.addValue("history_identifier_cd", 
        		null != app.getConfiguration().getHistoryId() ? app.getConfiguration().getHistoryId() : "");
        parms.addValue("default_instance", app.getConfiguration().isDefaultInstance());
        // The Teradata lookup throws if no provider has this name. The other branch leaves the
        // resolution to the insert's subselect.
        if (DatabaseVendor.TERADATA == databaseVendor)
        {
        	long providerId = getJdbcTemplate().queryForObject("select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = ?", Long.class,
        			app.getProvider());
        	parms.addValue("provider_id", providerId);
        	getNamedParameterJdbcTemplate().update("insert into SAS_APPLICATION (APPLICATION_NM, APPLICATION_DESC, " +
        			"VENDOR_IDENTIFIER_CD, VENDOR_NAME_TXT, PRODUCT_IDENTIFIER_CD, PRODUCT_NAME_TXT, SPEC_VENDOR_NAME_TXT, " +
        			"SPEC_VERSION_TXT, SOFTWARE_VERSION_TXT, HISTORY_IDENTIFIER_CD, DEFAULT_INSTANCE, PROVIDER_ID, APP_TYPE) " +
        			"values (:application_nm, :application_desc, :vendor_identifier_cd, :vendor_name_txt, " +
        			":product_identifier_cd, :product_name_txt, :spec_vendor_name_txt, :spec_version_txt, :software_version_txt, " +
        			":history_identifier_cd, :default_instance, :provider_id, 165)", parms);
        }
        else
        {
            parms.addValue("provider_nm", app.getProvider());
	        getNamedParameterJdbcTemplate().update("insert into SAS_APPLICATION (APPLICATION_NM, APPLICATION_DESC, " +
	        		"VENDOR_IDENTIFIER_CD, VENDOR_NAME_TXT, PRODUCT_IDENTIFIER_CD, PRODUCT_NAME_TXT, SPEC_VENDOR_NAME_TXT, " +
	        		"SPEC_VERSION_TXT, SOFTWARE_VERSION_TXT, HISTORY_IDENTIFIER_CD, DEFAULT_INSTANCE, PROVIDER_ID, APP_TYPE) " +
	        		"values (:application_nm, :application_desc, :vendor_identifier_cd, :vendor_name_txt, " +
	        		":product_identifier_cd, :product_name_txt, :spec_vendor_name_txt, :spec_version_txt, " +
	        		":software_version_txt, :history_identifier_cd, :default_instance, " +
	        		"(select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = :provider_nm), 165)", parms);	
        }
        return getJdbcTemplate()
				.queryForObject(
						"select APPLICATION_ID from SAS_APPLICATION where APPLICATION_NM = ? and APP_TYPE = 165", Long.class,
						app.getName());
    }
 
	/**
	 * Inserts a type-166 row through SqlInsert, given APPLICATION_ID as the key column name, and
	 * returns insert's result as the new id. Each branch binds three positional values with
	 * explicit SQL types: the Teradata branch binds a looked-up provider id, the other binds the
	 * provider name for a subselect.
	 */
	private String createBaseService(Service app)
	{
	    // -1 marks a service without a parent
	    long parentId = null == app.getParentId() ? -1 : Long.parseLong(app.getParentId().getId());
	    MapSqlParameterSource parms = new MapSqlParameterSource();
	    parms.addValue("application_nm", app.getName());
	    String sql = null;
	    Object[] parmsArr = null;
	    int[] types = null;
	    if (DatabaseVendor.TERADATA == databaseVendor)
	    {
	    	long providerId = getJdbcTemplate().queryForObject("select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = ?", Long.class,
	    			app.getProvider());
	    	sql = "insert into SAS_APPLICATION (APPLICATION_NM, PROVIDER_ID, PARENT_ID, APP_TYPE) " +
				"values (?, ?, ?, 166)";
	    	parmsArr = new Object[] {app.getName(), providerId, parentId};
	    	types = new int[] {Types.VARCHAR, Types.BIGINT, Types.BIGINT};
	    }
	    else
	    {
	    	sql = "insert into SAS_APPLICATION (APPLICATION_NM, PROVIDER_ID, PARENT_ID, APP_TYPE) " +
					"values (?, (select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = ?), ?, 166)";
	    	parmsArr = new Object[] {app.getName(), app.getProvider(), parentId};
	    	types = new int[] {Types.VARCHAR, Types.VARCHAR, Types.BIGINT};
	    }
	    SqlInsert insert = new SqlInsert(getDataSource(), sql, types, "APPLICATION_ID");
	    return insert.insert(parmsArr);
	}

    /**
     * Only the name and provider are written. The parent column is not changed by this update.
     */
    private void updateBaseService(Service service)
    {
        MapSqlParameterSource parms = new MapSqlParameterSource();
        parms.addValue("application_nm", service.getName());
        parms.addValue("id", Long.parseLong(service.getId()));
        if (DatabaseVendor.TERADATA == databaseVendor) {
        	long providerId = getJdbcTemplate().queryForObject("select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = ?", Long.class,
        			service.getProvider());
        	parms.addValue("provider_id", providerId);
        	getNamedParameterJdbcTemplate().update("update SAS_APPLICATION set APPLICATION_NM = :application_nm, PROVIDER_ID = :provider_id " +
        			"where APPLICATION_ID = :id", parms);
        }
        else
        {
	        parms.addValue("provider_nm", service.getProvider());
	        getNamedParameterJdbcTemplate().update("update SAS_APPLICATION set APPLICATION_NM = :application_nm, " +
	        		"PROVIDER_ID = (select PROVIDER_ID from SAS_APPLICATION_PROVIDER where PROVIDER_NM = :provider_nm) " +
	        		"where APPLICATION_ID = :id", parms);
        }
    }
	
    /**
     * Loads names first and then each application fully through getApplication, so each one costs
     * several queries. A name whose row does not join to a provider yields null from
     * getApplication, and that value is added as is.
     */
    @Override
    public List<Application> getAllApplications()
	{
		List<String> applicationNames = getJdbcTemplate().query(
				"select APPLICATION_NM from SAS_APPLICATION where APP_TYPE = 165",
				new SingleColumnRowMapper<String>());
		ArrayList<Application> applications = new ArrayList<Application>();
		for (String name : applicationNames) {
			applications.add(getApplication(name));
		}
		return applications;
	}
    
	/**
	 * Maps a row from the getBaseApplication queries. The name is set on both the application and
	 * its configuration. Associations, connection and settings are added afterwards by
	 * getApplication.
	 */
	private static class ApplicationRowMapper implements RowMapper<Application>
    {
        @Override
        public Application mapRow(ResultSet rs, int rowNum) throws SQLException
        {
            Application app = new Application();
            ApplicationConfiguration appConfig = new ApplicationConfiguration();
            app.setConfiguration(appConfig);
            
            String name = rs.getString("APPLICATION_NM");
            appConfig.setName(name);
            app.setName(name);
            app.setId(Long.toString(rs.getLong("APPLICATION_ID")));
            // As in SERVICE_ROW_MAPPER, wasNull must follow this getLong directly, and NULL or -1
            // means no parent.
            long parentId = rs.getLong("PARENT_ID");
            if (!rs.wasNull() && -1 != parentId) {
            	app.setParentId(new ObjectIdentity(rs.getLong("PARENT_TYPE"), Long.toString(parentId)));
            	app.setParent(rs.getString("PARENT_NAME"));	
            }
            app.setProvider(rs.getString("PROVIDER_NM"));
            // getBoolean returns false for SQL NULL, so an unset flag reads as not a default
            // instance.
            appConfig.setDefaultInstance(rs.getBoolean("DEFAULT_INSTANCE"));
            appConfig.setDescription(rs.getString("APPLICATION_DESC"));
            appConfig.setHistoryId(rs.getString("HISTORY_IDENTIFIER_CD"));
            appConfig.setProductName(rs.getString("PRODUCT_NAME_TXT"));
            appConfig.setSoftwareVersion(rs.getString("SOFTWARE_VERSION_TXT"));
            appConfig.setSpecVendor(rs.getString("SPEC_VENDOR_NAME_TXT"));
            appConfig.setSpecVersion(rs.getString("SPEC_VERSION_TXT"));
            appConfig.setVendor(rs.getString("VENDOR_NAME_TXT"));
            appConfig.setVendorId(rs.getString("VENDOR_IDENTIFIER_CD"));
            appConfig.setProductId(rs.getString("PRODUCT_IDENTIFIER_CD"));
            return app;
        }
    }
	
	/**
	 * Maps a SAS_APPLICATION_CONNECTION row. getInt returns 0 for NULL, so an unset port or
	 * external port reads back as 0.
	 */
	static class ApplicationConnectionRowMapper implements RowMapper<ApplicationRegistration>
    {
        @Override
        public ApplicationRegistration mapRow(ResultSet rs, int rowNum) throws SQLException
        {
            ApplicationRegistration reg = new ApplicationRegistration();
            reg.setContext(rs.getString("CONTEXT_TXT"));
            reg.setHost(rs.getString("HOSTNAME_TXT"));
            reg.setPort(rs.getInt("PORT_NO"));
            reg.setProtocol(rs.getString("PROTOCOL_CD"));
            reg.setSubnet(rs.getString("NETWORK_INTERFACE_TXT"));
            reg.setExternalContext(rs.getString("EXTERNAL_CONTEXT_TXT"));
            reg.setExternalHost(rs.getString("EXTERNAL_HOSTNAME_TXT"));
            reg.setExternalPort(rs.getInt("EXTERNAL_PORT_NO"));
            reg.setExternalProtocol(rs.getString("EXTERNAL_PROTOCOL_CD"));
            return reg;
        }
    }

	/**
	 * The application must already carry its stored numeric id, since every step parses it. The
	 * parent is not updated on this path.
	 */
	@Override
	public void updateApplication(Application application) {
		updateBaseApplication(application);
		updateAssociatedApplications(application);
		updateConnection(application);
		updateSettings(application);
	}

	/**
	 * A parent id, when present, is written directly. Otherwise the parent is looked up by name
	 * across all rows whatever their APP_TYPE, and with neither set a NullPointerException naming
	 * the component is thrown.
	 */
	private void updateParent(ConfigurableComponent component)
    {
        if (component.getParentId() == null)
        {
            if (null == component.getParent())
            {
                throw new NullPointerException("Component '" + component.getName() + "' did not have a parent id specified");
            }
            getJdbcTemplate().update("update SAS_APPLICATION set PARENT_ID = (select APPLICATION_ID from SAS_APPLICATION where " +
            		"APPLICATION_NM = ?) where APPLICATION_ID = ?", component.getParent(), Long.parseLong(component.getId()));
        }
        else
        {
        	getJdbcTemplate().update("update SAS_APPLICATION set PARENT_ID = ? where APPLICATION_ID = ?",
                  Long.parseLong(component.getParentId().getId()), Long.parseLong(component.getId()));
        }
    }

    /**
     * Inserts the settings in one batch but skips any whose value equals the parent's value under
     * the same key, so only overrides are stored. Example: the parent has timeout=30, so a child
     * timeout=30 is skipped and a child timeout=60 is inserted. With a null parent, every setting
     * is inserted.
     */
    private void createSettings(ConfigurableComponent component, ConfigurableComponent parent)
    {
        Properties settings = component.getSettings();
        if (null == settings || settings.size() <= 0)
        {
            return;
        }
        Properties parentSettings = null != parent ? parent.getSettings() : new Properties();
        List<MapSqlParameterSource> parms = new ArrayList<MapSqlParameterSource>();
        Iterator<Entry<Object, Object>> iter = settings.entrySet().iterator();
        while (iter.hasNext())
        {
            Entry<Object, Object> settingEntry = iter.next();
            String settingName = settingEntry.getKey().toString();
            String settingValue = settingEntry.getValue().toString();
            if (parentSettings.containsKey(settingName) && settingValue.equals(parentSettings.getProperty(settingName)))
            {
                continue;
            }
            MapSqlParameterSource parm = new MapSqlParameterSource();
            parm.addValue("application_id", Long.parseLong(component.getId()));
            parm.addValue("setting_name_txt", settingName);
            parm.addValue("setting_value_txt", settingValue);
            parms.add(parm);
        }
        // The batch call is skipped when nothing is left after filtering.
        if (parms.size() > 0) {
            getNamedParameterJdbcTemplate().batchUpdate("insert into SAS_APPLICATION_SETTING (APPLICATION_ID, SETTING_NAME_TXT, " +
        			"SETTING_VALUE_TXT) values (:application_id, :setting_name_txt, :setting_value_txt)", parms.toArray(new MapSqlParameterSource[parms.size()]));
        }
    }
    
	/**
	 * The first loop inserts every base row and connection and replaces each app's id with its
	 * generated one. The second loop runs only after all rows exist, so associations and parents
	 * can name any application in the same collection.
	 */
	@Override
	public void createApplications(Collection<Application> applications) {
		Map<Long, Application> appIdMap = new HashMap<Long, Application>(
				applications.size());
		Map<ObjectIdentity, ConfigurableComponent> idToComponentMap = new HashMap<ObjectIdentity, ConfigurableComponent>(
				applications.size());
		// Maps the identity an app carried on entry to its new identity, so a parent id that
		// refers to an app in this batch can be translated. Apps that arrive without an id add no
		// entry.
		Map<ObjectIdentity, ObjectIdentity> oldToNew = new HashMap<ObjectIdentity, ObjectIdentity>();

		for (Application app : applications) {
			long id = createBaseApplication(app);
			if (null != app.getId()) {
				// Recorded before setId below replaces the incoming id.
				oldToNew.put(new ObjectIdentity(app),
						new ObjectIdentity(165L, Long.toString(id)));
			}
			appIdMap.put(id, app);
			app.setId(Long.toString(id));
			createConnection(app);
		}

		for (Application app : applications) {
			if (null != app.getConfiguration() && null != app.getConfiguration().getAssociatedApplications()) {
				createApplicationAssociations(app.getId(), app
						.getConfiguration().getAssociatedApplications()
						.split(","));
			}
			ConfigurableComponent parent = null;
			if (null != app.getParentId()) {
				// First treats the parent id as an incoming id from this batch.
				ObjectIdentity newParentId = oldToNew.get(app.getParentId());
				if (null == newParentId) {
					// Not found by id, maybe the user specified a name?
					String parentName = app.getParent();
					if (null == parentName) {
						throw new IllegalStateException(
								"Parent application with object type '"
										+ app.getParentId().getObjectType()
										+ "' and id '"
										+ app.getParentId().getId()
										+ "' was not found. No parent name available for lookup");
					}

					// This name lookup matches any APP_TYPE and throws if no row or several rows
					// share the name. The result is typed 165 regardless.
					newParentId = new ObjectIdentity(165L,
							Long.toString(getJdbcTemplate()
									.queryForObject(
											"select APPLICATION_ID from SAS_APPLICATION where APPLICATION_NM = ?", Long.class,
											parentName)));
				}
				// Parents loaded from the database are cached here, so siblings that share a
				// parent load it only once.
				parent = idToComponentMap.get(newParentId);
				if (null == parent) {
					parent = getComponent(newParentId);
					if (null == parent) {
						throw new IllegalStateException(
								"Parent application with object type '"
										+ newParentId.getObjectType()
										+ "' and id '" + newParentId.getId()
										+ "' was not found");
					}
					idToComponentMap.put(newParentId, parent);
				}
				// The resolved parent is stored as type 165 and written with updateParent, which
				// takes its id branch.
				app.setParentId(new ObjectIdentity(
						165L, parent.getId()));
				updateParent(app);
			}
			// parent stays null when the app has no parent id, and then every setting is stored.
			createSettings(app, parent);
		}
	}

    @Override
    public void deleteApplication(Application app)
    {
        MapSqlParameterSource appId = new MapSqlParameterSource("app_id", Long.parseLong(app.getId()));
        // On other vendors only the SAS_APPLICATION row is deleted here.
        if (DatabaseVendor.TERADATA == databaseVendor)
        {
        	// Remove dependent rows explicitly before deleting the application row
        	getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_CONNECTION where APPLICATION_ID = :app_id", appId);
        	// Association rows are removed in both directions, where this application is the
        	// source and where it is the target.
        	getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_ASSOCIATION where APPLICATION_ID = :app_id", appId);
        	getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_ASSOCIATION where ASSOCIATED_APPLICATION_ID = :app_id",
        			appId);
        	getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_SETTING where APPLICATION_ID = :app_id", appId);
        	getNamedParameterJdbcTemplate().update("delete from SAS_DISPLAY_SETTING where APPLICATION_ID = :app_id", appId);
        }
        getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION where APPLICATION_ID = :app_id", appId);
    }

	/**
	 * One query loads all service rows with parent and provider joined, then each service gets its
	 * own settings query.
	 */
	@Override
	public List<Service> getAllServices() {
    	List<Service> services = getJdbcTemplate().query("select sa1.*, sa2.APPLICATION_ID as PARENT_ID,sa2.APPLICATION_NM as PARENT_NM, " +
    			"sa2.APP_TYPE as PARENT_TYPE, sp.PROVIDER_NM from SAS_APPLICATION sa1 left outer join SAS_APPLICATION sa2 on sa1.PARENT_ID = " +
    			"sa2.APPLICATION_ID inner join SAS_APPLICATION_PROVIDER sp on sp.PROVIDER_ID = sa1.PROVIDER_ID where " +
    			"sa1.APP_TYPE = 166",
    			SERVICE_ROW_MAPPER);
    	for (Service service : services) {
			addSettingsToComponent(service);
		}
    	return services;
	}

	/**
	 * For each service, the parent application is looked up by id first and then by name. When it
	 * is found, its identity replaces the service's parent id, and its settings are used to skip
	 * duplicate settings. When it is not found, the given parent id, or -1 if none, is what
	 * createBaseService stores.
	 */
	@Override
	public void createServices(Collection<Service> services) {
		Map<ObjectIdentity, ConfigurableComponent> parents = new HashMap<ObjectIdentity, ConfigurableComponent>();
		for (Service service : services) {
			Application parent = null; 
			if (null != service.getParentId()) {
				// getApplication matches only APP_TYPE 165, so a parent of another type is not
				// found here.
				parent = getApplication(service.getParentId());	
			} else if (null != service.getParent()) {
				parent = getApplication(service.getParent());
			}
			if (null != parent) {
				ObjectIdentity parentId = new ObjectIdentity(parent);
				parents.put(parentId, parent);
				service.setParentId(parentId);
			}
			// The new id has to be set before createSettings, which parses it for every inserted
			// row.
			String id = createBaseService(service);
			service.setId(id);
			createSettings(service, parent);
		}
	}

	@Override
	public void updateService(Service service) {
		updateBaseService(service);
		updateSettings(service);
	}
	
	/**
	 * Fills idToNameMap as rows arrive. Every key gets object type 165 whatever the row's
	 * APP_TYPE, and a later row with the same id replaces an earlier one.
	 */
	static class ComponentNameMapHandler implements RowCallbackHandler {
		
		Map<ObjectIdentity, String> idToNameMap = new HashMap<ObjectIdentity, String>();

		public void processRow(ResultSet rs) throws SQLException {
			idToNameMap.put(
					new ObjectIdentity(165L, Long.toString(rs
							.getLong("APPLICATION_ID"))),
					rs.getString("APPLICATION_NM"));
		}
	};

	/**
	 * A null or empty collection returns the names of all rows. Otherwise the ids, each of which
	 * must be numeric, are bound as a list that the named-parameter template expands into the IN
	 * clause. Ids with no row are simply absent from the map.
	 */
	@Override
	public Map<ObjectIdentity, String> getComponentNames(Collection<ObjectIdentity> ids) {
		ComponentNameMapHandler rch = new ComponentNameMapHandler();
		if (null != ids && !ids.isEmpty()) {
			List<Long> longIds = new ArrayList<Long>(ids.size());
			for (ObjectIdentity id : ids) {
				longIds.add(Long.parseLong(id.getId()));
			}
			MapSqlParameterSource parms = new MapSqlParameterSource("ids",
					longIds);
			getNamedParameterJdbcTemplate()
					.query("select APPLICATION_NM, APPLICATION_ID from SAS_APPLICATION where APPLICATION_ID in (:ids)",
							parms, rch);
		} else {
			getJdbcTemplate()
					.query("select APPLICATION_NM, APPLICATION_ID from SAS_APPLICATION",
							rch);
		}
		return rch.idToNameMap;
	}

	/**
	 * Several services can share a name, so a list is returned, each with its settings loaded.
	 */
	@Override
	public List<Service> getServices(String name) {
		List<Service> services = getJdbcTemplate().query("select sa1.*, sa2.APPLICATION_ID as PARENT_ID, sa2.APPLICATION_NM as PARENT_NM, sa2.APP_TYPE as PARENT_TYPE, sp.PROVIDER_NM" +
				" from SAS_APPLICATION sa1 left outer join SAS_APPLICATION sa2 on sa1.PARENT_ID = sa2.APPLICATION_ID inner join " +
				"SAS_APPLICATION_PROVIDER sp on sp.PROVIDER_ID = sa1.PROVIDER_ID where sa1.APP_TYPE = 166 and sa1.APPLICATION_NM = ?",
				SERVICE_ROW_MAPPER, name);
		for (Service service : services) {
			addSettingsToComponent(service);
		}
		return services;
	}
	
	/**
	 * A non-numeric id is logged and swallowed instead of being thrown. Only the SAS_APPLICATION
	 * row is deleted, with no vendor-specific removal of dependent rows.
	 */
	@Override
	public void deleteById(String id) {
		try {
			long lId = Long.parseLong(id);
			getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION where APPLICATION_ID = :id",
					new MapSqlParameterSource("id", lId));
		}
		catch (NumberFormatException e) {
			logger.error("Tried to delete a configured component with invalid id: '" + id + "'", e);
		}
	}
}
