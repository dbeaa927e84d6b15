/*
 * Tests how the directive service finds directives and resolves one for a calling application. The
 * directives are stored straight through the JDBC directive DAO, and the applications are
 * registered through the configuration service. Every directive and application name begins with a
 * prefix unique to the test instance, and AfterEach deletes every row carrying that prefix. The
 * tests show the order of resolution: a directive owned by the caller comes first, then one owned
 * by an application in the caller's associated list. Failing both, the directive owned by the
 * application marked as the default instance is used.
 */
package com.ralnoro.svcs.directives.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectivePublicFilter;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.directives.dao.DirectiveDAOInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class DirectiveServiceTest {

    /**
     * System.nanoTime makes the prefix unique to each instance, so the LIKE cleanup removes only
     * this test's rows.
     */
    private final String name = "Comments test directive " + System.nanoTime();

    /**
     * Builds a new template on the server's data source on each call, so the class holds no state
     * between tests.
     */
    private JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
    }

    private DirectiveServiceInterface service() throws Exception {
        return TestServer.context().getBean(DirectiveServiceInterface.BEAN_NAME, DirectiveServiceInterface.class);
    }

    @AfterEach
    void removeTestRows() throws Exception {
        // Both tables are cleaned by prefix, since every directive and application name in these
        // tests begins with name.
        jdbc().update("delete from SAS_DIRECTIVE where DIRECTIVE_NM like ?", name + "%");
        jdbc().update("delete from SAS_APPLICATION where APPLICATION_NM like ?", name + "%");
    }

    /**
     * Builds a URL directive whose URI is a slash followed by the owner's name; owner and app are
     * set separately, though the tests pass the same value for both.
     */
    private static Directive directive(String name, String owner, String app, boolean isPublic) {
        Directive d = new Directive(name);
        d.setType(Directive.URL_TYPE);
        d.setOwningComponent(owner);
        d.setAppName(app);
        d.setUri("/" + owner);
        d.setPublic(isPublic);
        return d;
    }

    /**
     * Writes rows directly, bypassing the service, so the tests decide exactly which directives
     * exist.
     */
    private void store(Directive... directives) throws Exception {
        TestServer.context().getBean("jdbcDirectivesDAO", DirectiveDAOInterface.class)
                .createDirectives(Arrays.asList(directives));
    }

    private void register(String app, boolean defaultInstance) throws Exception {
        register(app, defaultInstance, null);
    }

    /**
     * associatedApps is a comma-separated list of application names, as the resolution test passes
     * it; the two-argument form passes null.
     */
    private void register(String app, boolean defaultInstance, String associatedApps) throws Exception {
        Application a = new Application();
        a.setName(app);
        a.setProvider("SAS");
        ApplicationConfiguration config = new ApplicationConfiguration();
        config.setDefaultInstance(defaultInstance);
        config.setAssociatedApplications(associatedApps);
        a.setConfiguration(config);
        TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class).createComponent(a);
    }

    @Test
    void directiveIsResolvedForItsOwnerOrElseTheDefaultInstance() throws Exception {
        // The two directives share one name but differ in owner, visibility and application.
        store(directive(name, name + " A", name + " A", true), directive(name, name + " B", name + " B", false));
        register(name + " A", false);
        register(name + " B", true);

        // find returns every directive with the name, whoever owns it.
        assertEquals(2, service().find(name).size());
        assertEquals(name + " A", service().findDirective(name, name + " A").getOwningComponent());
        // An empty caller name matches no owner, so the directive of B, the default instance, is
        // chosen.
        assertEquals(name + " B", service().findDirective(name, "").getOwningComponent());
    }

    @Test
    void directiveIsResolvedForTheFirstAssociatedApplicationOrElseTheDefaultInstance() throws Exception {
        store(directive(name, name + " A", name + " A", true), directive(name, name + " B", name + " B", false));
        register(name + " A", false);
        register(name + " B", true);
        register(name + " C", false, name + " A," + name + " B");
        register(name + " D", false);

        // C owns no directive, but its associated list begins with A, which does own one, so A's
        // directive wins over the default B's.
        assertEquals(name + " A", service().findDirective(name, name + " C").getOwningComponent());
        // D owns no directive and has no associations, so resolution falls back to B, the default
        // instance.
        assertEquals(name + " B", service().findDirective(name, name + " D").getOwningComponent());
    }

    @Test
    void unknownDirectiveIsNotFound() throws Exception {
        assertTrue(service().find(name).isEmpty());
        // For an unknown name, find returns an empty list while findDirective throws.
        assertThrows(IllegalStateException.class, () -> service().findDirective(name, "any"));
    }

    @Test
    void filtersKeepTheDirectivesThatAnyFilterMatches() throws Exception {
        store(directive(name + " public", "P", "P", true), directive(name + " private", "Q", "Q", false));

        // The checks look only for this test's two names, because other rows may exist in the
        // table.
        List<?> publicOnes = service().getDirectives(Collections.singletonList(new DirectivePublicFilter()));
        assertTrue(publicOnes.stream().anyMatch(d -> ((Directive) d).getName().equals(name + " public")));
        assertTrue(publicOnes.stream().noneMatch(d -> ((Directive) d).getName().equals(name + " private")));
        // An empty filter list keeps nothing, so having no filters yields no directives rather
        // than all of them.
        assertTrue(service().getDirectives(Collections.emptyList()).isEmpty());
    }
}
