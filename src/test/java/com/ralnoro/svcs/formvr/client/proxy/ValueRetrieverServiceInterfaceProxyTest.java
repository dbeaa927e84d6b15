/*
 * Exercises the value retriever client proxy against the program's value retriever service in two
 * ways: remotely over HttpInvoker at /remote, and locally by giving the proxy the service bean and
 * a session's security context. Setup builds a five-row offices table in PostgreSQL and registers
 * the remote service in the service registry; teardown unregisters it and drops the schema. The
 * helpers build request parameters and dynamic configurations: columns adds one query item per
 * column name on the offices table, and metadata adds one metadata item of a given type. Remote
 * callers sign in with HTTP Basic or with tickets from the central sign-in held in
 * AuthenticationClientHolder.
 */
package com.ralnoro.svcs.formvr.client.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.DataSource;
import com.ralnoro.storage.vr.dto.DynamicValueRetrieverConfiguration;
import com.ralnoro.storage.vr.dto.MetadataItem;
import com.ralnoro.storage.vr.dto.MetadataTreeNode;
import com.ralnoro.storage.vr.dto.QueryItem;
import com.ralnoro.storage.vr.dto.Search;
import com.ralnoro.storage.vr.dto.SearchOperatorEnum;
import com.ralnoro.storage.vr.dto.ValueRetrieverConfiguration;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;
import com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;
import com.ralnoro.svcs.remoting.client.SASClientTicketingProxy;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 178's value retriever client with the program's value retriever service (003): remotely, the
 * service (published at /remote) that the service registry lists; and, with the caller's session,
 * the service bean that the program creates.
 */
class ValueRetrieverServiceInterfaceProxyTest {

    static JdbcTemplate db;
    static RegistryDAOInterface registry;
    /**
     * Kept so that tearDown unregisters the same entry that setUp registered.
     */
    static RegisteredService service;

    @BeforeAll
    static void setUp() throws Exception {
        db = new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class));
        // Dropping first lets setup run again after a run that stopped before tearDown.
        db.execute("DROP SCHEMA IF EXISTS federation_vr CASCADE");
        db.execute("CREATE SCHEMA federation_vr");
        db.execute("CREATE TABLE federation_vr.offices (city VARCHAR(20), region VARCHAR(20))");
        // Regions repeat (north twice, west twice, south once), so the local test expects three
        // distinct regions and five cities.
        db.execute("INSERT INTO federation_vr.offices VALUES ('Oslo', 'north'), ('Bergen', 'north'), ('Rome', 'south'), ('Lima', 'west'), ('Lyon', 'west')");
        registry = TestServer.context().getBean("jdbcRegistryDAO", RegistryDAOInterface.class);
        // The entry points at the HttpInvoker endpoint named after the interface class, which is
        // where a proxy that looks the service up in the registry will call.
        service = new RegisteredService("ValueRetrieverService", TestServer.url("/remote/" + ValueRetrieverServiceInterface.class.getName()),
                ValueRetrieverServiceInterface.class.getName(), ServiceType.JAVA, false, true, 9, 3, 0, "Web Infra Platform Services 9.3");
        registry.register(service);
    }

    @AfterAll
    static void tearDown() {
        registry.unregister(service);
        db.execute("DROP SCHEMA IF EXISTS federation_vr CASCADE");
    }

    /**
     * The locale is always en_US. Index and count are passed through unchanged: the tests use 0, 0
     * for the whole list, and 1, 1 for one value starting at position 1.
     */
    static GetValuesAsListParameters list(ValueRetrieverConfiguration configuration, int index, int count) {
        GetValuesAsListParameters parameters = new GetValuesAsListParameters();
        parameters.setLocale("en_US");
        parameters.setValueRetrieverConfiguration(configuration);
        parameters.setIndex(index);
        parameters.setCount(count);
        return parameters;
    }

    static GetValuesAsTreeParameters tree(ValueRetrieverConfiguration configuration) {
        GetValuesAsTreeParameters parameters = new GetValuesAsTreeParameters();
        parameters.setLocale("en_US");
        parameters.setValueRetrieverConfiguration(configuration);
        return parameters;
    }

    /**
     * Each column name adds its own query item with its own DataSource on federation_vr.offices;
     * the results come back as one item per query item, in the same order.
     */
    static DynamicValueRetrieverConfiguration columns(String... names) {
        DynamicValueRetrieverConfiguration configuration = new DynamicValueRetrieverConfiguration();
        configuration.setDynamicSource(true);
        for (String name : names) {
            DataSource table = new DataSource();
            table.setDataSourceType(1);
            table.setLocation("jdbc:sastkts://localhost:5432");
            table.setName("federation_vr.offices");
            QueryItem item = new QueryItem();
            item.setName(name);
            item.setDataSource(table);
            configuration.getQueryItems().add(item);
        }
        return configuration;
    }

    /**
     * A single metadata item with VRConfigId "servers"; with the type "ServerComponent", the tests
     * expect the federation server's name among the values.
     */
    static DynamicValueRetrieverConfiguration metadata(String type) {
        DynamicValueRetrieverConfiguration configuration = new DynamicValueRetrieverConfiguration();
        configuration.setDynamicSource(true);
        MetadataItem item = new MetadataItem();
        item.setVRConfigId("servers");
        item.setMetadataType(type);
        configuration.getMetadataItems().add(item);
        return configuration;
    }

    @Test
    void remoteCallsReachTheServiceThatTheRegistryLists() throws Exception {
        // Given only the registry's URL, the proxy has to find the value retriever service through
        // the entry that setUp registered.
        ValueRetrieverServiceInterfaceProxy proxy = new ValueRetrieverServiceInterfaceProxy(
                TestServer.url("/remote/" + ServiceRegistryInterface.class.getName()));
        proxy.init();
        // A configuration with no items returns an empty list, and needs no caller to do so.
        assertEquals(List.of(), proxy.getValuesAsList(list(new DynamicValueRetrieverConfiguration(), 0, 0)));

        ValueRetrieverExceptionHolder none = assertThrows(ValueRetrieverExceptionHolder.class, () -> proxy.getValuesAsTree(tree(null)));
        assertEquals("The ValueRetrieverConfiguration cannot be null.", none.getValueRetrieverException().getMessage());
        // A column request needs a caller identity, and this proxy sends none, so the service
        // refuses with a message that mentions the primary identity.
        ValueRetrieverExceptionHolder noCaller = assertThrows(ValueRetrieverExceptionHolder.class,
                () -> proxy.getValuesAsList(list(columns("region"), 0, 0)));
        assertTrue(noCaller.getValueRetrieverException().getMessage().contains("primary identity"),
                noCaller.getValueRetrieverException().getMessage());
        proxy.close();
    }

    /** The service at /remote, called over HttpInvoker by a caller who signs in with HTTP Basic (or not, for null). */
    static ValueRetrieverServiceInterface remote(String user, String password) throws Exception {
        return TestServer.remote(ValueRetrieverServiceInterface.class, user, password);
    }

    @Test
    void aCallerSignedInWithBasicGetsItsColumnValuesAndMetadataNamesOverHttpInvoker() throws Exception {
        List<Object> names = remote("svcs", "svcs").getValuesAsList(list(metadata("ServerComponent"), 0, 0)).get(0).getRowData();
        assertTrue(names.contains("Federation Server"), names.toString());
        // the columns are read with the caller's own password (signed in at the central sign-in, ClearPass)
        DynamicValueRetrieverConfiguration schemas = columns("nspname");
        // Renaming the single DataSource points the query at pg_catalog.pg_namespace, whose
        // nspname column includes pg_catalog in any PostgreSQL database.
        schemas.getQueryItems().get(0).getDataSource().setName("pg_catalog.pg_namespace");
        List<Object> values = remote("svcs", "svcs").getValuesAsList(list(schemas, 0, 0)).get(0).getRowData();
        assertTrue(values.contains("pg_catalog"), values.toString());
        // A different signed-in caller reading the same columns fails, and the message names that
        // caller.
        ValueRetrieverExceptionHolder another = assertThrows(ValueRetrieverExceptionHolder.class,
                () -> remote("svcsuser", "svcsuser-pw").getValuesAsList(list(schemas, 0, 0)));
        assertTrue(another.getValueRetrieverException().getMessage().contains("\"svcsuser\""), another.getValueRetrieverException().getMessage());

        // Without credentials the call reaches the service, which refuses metadata reads that have
        // no caller.
        ValueRetrieverExceptionHolder anonymous = assertThrows(ValueRetrieverExceptionHolder.class,
                () -> remote(null, null).getValuesAsList(list(metadata("ServerComponent"), 0, 0)));
        assertEquals("Metadata items are read in the name of the caller, and the request has none.",
                anonymous.getValueRetrieverException().getMessage());
        // A wrong password is rejected at the HTTP level, so the proxy throws
        // RemoteAccessException carrying the 401 status instead of a service exception.
        RemoteAccessException wrong = assertThrows(RemoteAccessException.class,
                () -> remote("svcs", "guess").getValuesAsList(list(metadata("ServerComponent"), 0, 0)));
        assertTrue(wrong.getMessage().contains("401"), wrong.getMessage());
    }

    @Test
    void aCallerWithServiceTicketsOfTheCentralSignInIsTheCallerAtRemote() throws Exception {
        SASClientTicketingProxy proxy = new SASClientTicketingProxy();
        proxy.setServiceInterface(ValueRetrieverServiceInterface.class);
        proxy.setServiceUrl(TestServer.url("/remote/" + ValueRetrieverServiceInterface.class.getName()));
        // afterPropertiesSet has to follow the setters; it builds the proxy that getObject
        // returns.
        proxy.afterPropertiesSet();
        AuthenticationClient client = new AuthenticationClient(TestServer.logonUrl(""));
        client.logon("svcs", "svcs");
        // The signed-in client is placed in the holder before any call; the finally block logs it
        // out and clears the holder, so later tests do not inherit this caller.
        AuthenticationClientHolder.set(client);
        try {
            // the proxy sends its one ticket with each call
            for (int i = 0; i < 2; i++) {
                List<Object> names = ((ValueRetrieverServiceInterface) proxy.getObject())
                        .getValuesAsList(list(metadata("ServerComponent"), 0, 0)).get(0).getRowData();
                assertTrue(names.contains("Federation Server"), names.toString());
            }
        } finally {
            client.logout();
            AuthenticationClientHolder.clear();
        }
    }

    @Test
    void aServiceUrlWithAQueryStillSendsItsTicket() throws Exception {
        AuthenticationClient client = new AuthenticationClient(TestServer.logonUrl(""));
        client.logon("svcs", "svcs");
        // Here the holder is filled before afterPropertiesSet; the previous test fills it after,
        // and both orders work.
        AuthenticationClientHolder.set(client);
        SASClientTicketingProxy proxy = new SASClientTicketingProxy();
        proxy.setServiceInterface(ValueRetrieverServiceInterface.class);
        // the ticket is one more parameter of the URL, not part of the value of the last one
        proxy.setServiceUrl(TestServer.url("/remote/" + ValueRetrieverServiceInterface.class.getName() + "?locale=en_US"));
        try {
            proxy.afterPropertiesSet();
            List<MetadataTreeNode> nodes = ((ValueRetrieverServiceInterface) proxy.getObject()).getValuesAsTree(tree(metadata("ServerComponent")));
            assertTrue(nodes.stream().anyMatch(node -> "Federation Server".equals(node.getName())), nodes.toString());
        } finally {
            client.logout();
            AuthenticationClientHolder.clear();
        }
    }

    @Test
    void theCallersValuesComeFromTablesAndMetadata() throws Exception {
        // The authentication exists only long enough for getLocalSession to read it; clearing it
        // in finally keeps it from leaking into other tests on this thread.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "federation-vr", List.of()));
        SessionContextInterface session;
        try {
            session = TestServer.context().getBean(UserSessionFactory.class).getLocalSession(SecurityContextHolder.getContext());
        } finally {
            SecurityContextHolder.clearContext();
        }
        // Gives the session an identity with a name and password, which column reads need (compare
        // the primary identity refusal in the remote test).
        session.getUserContext().addIdentity(new SimpleUserIdentity("svcs", "svcs", "DefaultAuth", true));
        // Without a URL, the proxy calls the given bean directly, in the session that the security
        // context's entity key names.
        ValueRetrieverServiceInterfaceProxy proxy = new ValueRetrieverServiceInterfaceProxy();
        proxy.setBean(TestServer.context().getBean("valueRetrieverService", ValueRetrieverServiceInterface.class));
        proxy.setSecContext(new SecurityContext(session.getEntityKey()));
        proxy.init();

        List<ColumnValueItem> values = proxy.getValuesAsList(list(columns("region", "city"), 0, 0));
        // Values come back distinct and sorted: three regions from five rows, and the five cities
        // in alphabetical order.
        assertEquals(List.of("north", "south", "west"), values.get(0).getRowData());
        assertEquals("0", values.get(0).getVRConfigId());
        assertEquals(List.of("Bergen", "Lima", "Lyon", "Oslo", "Rome"), values.get(1).getRowData());
        // Index 1 and count 1 over [north, south, west] select just "south".
        assertEquals(List.of("south"), proxy.getValues(list(columns("region"), 1, 1)));

        DynamicValueRetrieverConfiguration search = columns("city");
        search.setSearch(new Search());
        search.getSearch().setOperator(SearchOperatorEnum.STARTS_WITH);
        search.getSearch().setValue("L");
        // STARTS_WITH "L" keeps Lima and Lyon out of the five cities.
        assertEquals(List.of("Lima", "Lyon"), proxy.getValuesAsList(list(search, 0, 0)).get(0).getRowData());

        List<MetadataTreeNode> nodes = proxy.getValuesAsTree(tree(metadata("ServerComponent")));
        assertTrue(nodes.stream().map(MetadataTreeNode::getName).collect(Collectors.toList()).contains("Federation Server"));
        // Filtering to the one name ignores any other server names in the metadata, while still
        // proving that the federation server's name appears exactly once.
        assertEquals(List.of("Federation Server"), proxy.getValuesAsList(list(metadata("ServerComponent"), 0, 0)).get(0).getRowData()
                .stream().filter("Federation Server"::equals).collect(Collectors.toList()));
        proxy.close();
    }
}
