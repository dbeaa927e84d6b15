/*
 * Implements the registry store over a Spring NamedParameterJdbcTemplate built from the injected
 * DataSource, which is the class's only state and must be set before any other call. Each read
 * builds a select on SAS_REGISTERED_SERVICE and hands it to query, which reads the matching rows
 * and then attaches keywords, properties and dependencies with one query per child table. register
 * inserts the service row, takes its generated id and inserts the child rows under it. unregister
 * deletes service rows by name, type and application.
 */
package com.ralnoro.svcs.registry.dao;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

/**
 * Keeps the registered services in the database (SAS_REGISTERED_SERVICE with its keyword, property
 * and dependency tables), where the registry sync copies them from metadata. Every read goes to
 * the database, so there is nothing to reload. A lookup takes the service of the name and type, or
 * else of the interface; a requested version (major above 0) must match exactly or be reached, and
 * with keywords the service must have one of them.
 */
@Repository("jdbc")
public class JdbcRegistryDAO implements RegistryDAOInterface
{
    private static final Logger LOGGER = Logger.getLogger(JdbcRegistryDAO.class);

    private static final String SELECT_SERVICES = "select * from SAS_REGISTERED_SERVICE";

    private NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    public void setDataSource(DataSource dataSource)
    {
        // Named parameters such as :name are expanded here, and collection values such as the
        // keywords and ids become comma-separated lists for in clauses.
        this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
    }

    @Override
    public void reload()
    {
        LOGGER.debug("The database registry is read on every lookup; nothing to reload");
    }

    @Override
    public List<RegisteredService> getAll()
    {
        return query(SELECT_SERVICES, new MapSqlParameterSource());
    }

    @Override
    public List<RegisteredService> getSoapServices()
    {
        // Compares against the enum constant's name, the same text that register stores in
        // SERVICE_TYPE_CD.
        return query(SELECT_SERVICES + " where SERVICE_TYPE_CD = :type",
            new MapSqlParameterSource("type", ServiceType.SOAP.name()));
    }

    @Override
    public List<RegisteredService> getServices(String keyword)
    {
        // An exists test instead of a join keeps each service to one row, even if the keyword
        // table holds the keyword for it more than once.
        return query(SELECT_SERVICES + " s where exists (select 1 from SAS_REGISTERED_SERVICE_KEYWORD k"
            + " where k.SERVICE_ID = s.SERVICE_ID and k.KEYWORD_TXT = :keyword)",
            new MapSqlParameterSource("keyword", keyword));
    }

    @Override
    public RegisteredService getService(ServiceParameters sp)
    {
        StringBuilder sql = new StringBuilder(SELECT_SERVICES).append(" s where ");
        MapSqlParameterSource params = new MapSqlParameterSource();
        // A non-empty name takes precedence over the interface; a null type is looked up as JAVA,
        // the same default that register applies.
        if (null != sp.getName() && sp.getName().length() != 0)
        {
            sql.append("SERVICE_NM = :name and SERVICE_TYPE_CD = :type");
            params.addValue("name", sp.getName());
            params.addValue("type", (null == sp.getServiceType() ? ServiceType.JAVA : sp.getServiceType()).name());
        }
        else if (null != sp.getInterface())
        {
            sql.append("INTERFACE_NM = :interface");
            params.addValue("interface", sp.getInterface());
        }
        else
        {
            // With neither a name nor an interface, no query runs and the lookup finds nothing.
            return null;
        }
        // A major version of 0 or less adds no version condition at all.
        if (sp.getMajorVersion() > 0)
        {
            params.addValue("major", sp.getMajorVersion());
            params.addValue("minor", sp.getMinorVersion());
            params.addValue("micro", sp.getMicroVersion());
            if (sp.getVersionPrecision() == ServiceParameters.VersionPrecision.EXACT)
            {
                // A negative minor or micro matches any value: 2.-1.-1 matches 2.0.5 and 2.7.1,
                // while 2.3.-1 matches only 2.3.x.
                sql.append(" and MAJOR_VERSION_NO = :major and (:minor < 0 or MINOR_VERSION_NO = :minor)"
                    + " and (:micro < 0 or MICRO_VERSION_NO = :micro)");
            }
            else
            {
                // Compares the triple in order: at least 2.3.1 matches 3.0.0, 2.4.0 and 2.3.1 but
                // not 2.3.0; a minor of -1 lets each 2.x version through, since any non-negative
                // stored minor exceeds it.
                sql.append(" and (MAJOR_VERSION_NO > :major or (MAJOR_VERSION_NO = :major and (MINOR_VERSION_NO > :minor"
                    + " or (MINOR_VERSION_NO = :minor and MICRO_VERSION_NO >= :micro))))");
            }
        }
        if (null != sp.getKeywords() && !sp.getKeywords().isEmpty())
        {
            // The service needs only one of the keywords; the list is expanded into the in clause.
            sql.append(" and exists (select 1 from SAS_REGISTERED_SERVICE_KEYWORD k where k.SERVICE_ID = s.SERVICE_ID"
                + " and k.KEYWORD_TXT in (:keywords))");
            params.addValue("keywords", sp.getKeywords());
        }
        // Ordering by id makes the lowest id win when several services match.
        sql.append(" order by SERVICE_ID");
        List<RegisteredService> services = query(sql.toString(), params);
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public void register(RegisteredService service)
    {
        MapSqlParameterSource params = new MapSqlParameterSource();
        params.addValue("name", service.getName());
        params.addValue("url", service.getUrl());
        params.addValue("interface", service.getServiceInterface());
        params.addValue("namespace", service.getServiceNamespace());
        params.addValue("application", service.getApplicationName());
        params.addValue("type", (null == service.getServiceType() ? ServiceType.JAVA : service.getServiceType()).name());
        params.addValue("secured", service.isSecured());
        params.addValue("generated", service.isGenerated());
        params.addValue("major", service.getMajorVersion());
        params.addValue("minor", service.getMinorVersion());
        params.addValue("micro", service.getMicroVersion());
        // The key holder receives the generated service_id column named in the key column list,
        // which the child rows below reference.
        KeyHolder key = new GeneratedKeyHolder();
        jdbcTemplate.update("insert into SAS_REGISTERED_SERVICE (SERVICE_NM, URL_TXT, INTERFACE_NM, NAMESPACE_TXT,"
            + " APPLICATION_NM, SERVICE_TYPE_CD, SECURED_FLG, GENERATED_FLG, MAJOR_VERSION_NO, MINOR_VERSION_NO,"
            + " MICRO_VERSION_NO) values (:name, :url, :interface, :namespace, :application, :type, :secured,"
            + " :generated, :major, :minor, :micro)", params, key, new String[] { "service_id" });
        // This throws unless the insert reports exactly one numeric key, and in that case no child
        // rows are written.
        long id = key.getKey().longValue();
        for (String keyword : service.getKeywords())
        {
            jdbcTemplate.update("insert into SAS_REGISTERED_SERVICE_KEYWORD (SERVICE_ID, KEYWORD_TXT) values (:id, :keyword)",
                new MapSqlParameterSource("id", id).addValue("keyword", keyword));
        }
        // stringPropertyNames also includes names from the Properties' defaults, so those are
        // stored as well.
        Properties properties = service.getProperties();
        for (String name : properties.stringPropertyNames())
        {
            jdbcTemplate.update("insert into SAS_REGISTERED_SERVICE_PROPERTY (SERVICE_ID, PROPERTY_NM, PROPERTY_VALUE_TXT)"
                + " values (:id, :name, :value)",
                new MapSqlParameterSource("id", id).addValue("name", name).addValue("value", properties.getProperty(name)));
        }
        for (String entityKey : service.getDependencies())
        {
            jdbcTemplate.update("insert into SAS_REGISTERED_SERVICE_DEPENDENCY (SERVICE_ID, ENTITY_KEY_TXT) values (:id, :key)",
                new MapSqlParameterSource("id", id).addValue("key", entityKey));
        }
    }

    @Override
    public void unregister(RegisteredService service)
    {
        MapSqlParameterSource params = new MapSqlParameterSource("name", service.getName());
        // The type defaults to JAVA as in register, so a service registered without a type is
        // found again.
        params.addValue("type", (null == service.getServiceType() ? ServiceType.JAVA : service.getServiceType()).name());
        params.addValue("application", service.getApplicationName());
        // The application test matches equal names, or a null parameter against a null column,
        // since = alone is never true for null; the cast gives the null parameter a type that the
        // database can compare.
        int rows = jdbcTemplate.update("delete from SAS_REGISTERED_SERVICE where SERVICE_NM = :name and SERVICE_TYPE_CD = :type"
            + " and (APPLICATION_NM = :application or (APPLICATION_NM is null and cast(:application as varchar) is null))", params);
        // No matching row is an error; several matching rows are all deleted.
        if (rows == 0)
        {
            throw new IllegalArgumentException("Unable to find matching service, " + service.getName()
                + ", for component " + service.getApplicationName());
        }
    }

    /**
     * Reads the services that the query selects, with their keywords, properties and dependencies.
     */
    private List<RegisteredService> query(String sql, MapSqlParameterSource params)
    {
        // The LinkedHashMap keyed by SERVICE_ID keeps the main query's row order, so getService's
        // order by still holds, and lets each child row find its service by id.
        final Map<Long, RegisteredService> services = new LinkedHashMap<Long, RegisteredService>();
        jdbcTemplate.query(sql, params, rs -> {
            // ServiceType.valueOf throws for a code that is not the name of an enum constant.
            RegisteredService service = new RegisteredService(rs.getString("SERVICE_NM"), rs.getString("URL_TXT"),
                rs.getString("INTERFACE_NM"), ServiceType.valueOf(rs.getString("SERVICE_TYPE_CD")),
                rs.getBoolean("SECURED_FLG"), rs.getBoolean("GENERATED_FLG"), rs.getInt("MAJOR_VERSION_NO"),
                rs.getInt("MINOR_VERSION_NO"), rs.getInt("MICRO_VERSION_NO"), rs.getString("APPLICATION_NM"));
            service.setServiceNamespace(rs.getString("NAMESPACE_TXT"));
            service.setId(Long.toString(rs.getLong("SERVICE_ID")));
            services.put(rs.getLong("SERVICE_ID"), service);
        });
        // Returns early because an empty id list would expand to in (), which databases reject.
        if (services.isEmpty())
        {
            return new ArrayList<RegisteredService>();
        }
        MapSqlParameterSource ids = new MapSqlParameterSource("ids", services.keySet());
        jdbcTemplate.query("select SERVICE_ID, KEYWORD_TXT from SAS_REGISTERED_SERVICE_KEYWORD where SERVICE_ID in (:ids)",
            ids, rs -> {
                // The child queries select only ids from the key set, so get finds a service for
                // every row.
                services.get(rs.getLong(1)).addKeyword(rs.getString(2));
            });
        jdbcTemplate.query("select SERVICE_ID, PROPERTY_NM, PROPERTY_VALUE_TXT from SAS_REGISTERED_SERVICE_PROPERTY"
            + " where SERVICE_ID in (:ids)", ids, rs -> {
                services.get(rs.getLong(1)).addProperty(rs.getString(2), rs.getString(3));
            });
        jdbcTemplate.query("select SERVICE_ID, ENTITY_KEY_TXT from SAS_REGISTERED_SERVICE_DEPENDENCY where SERVICE_ID in (:ids)",
            ids, rs -> {
                services.get(rs.getLong(1)).addDependent(rs.getString(2));
            });
        return new ArrayList<RegisteredService>(services.values());
    }
}
