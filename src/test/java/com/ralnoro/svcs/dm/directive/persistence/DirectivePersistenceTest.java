/*
 * Uses the directive store bean from the test server in one test whose steps build on each other.
 * A template loaded at start is read and found among the templates; then a directive with a random
 * id is saved, found among persisted directives but not among templates, renamed and deleted. A
 * second delete of the same id must throw DirectiveNotFoundException, so deletion is checked both
 * through the existence query and through the failure.
 */
package com.ralnoro.svcs.dm.directive.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The data director's directive store on the program's database: the template the start loads, and
 * a directive saved, renamed (its content's name with it) and deleted.
 */
class DirectivePersistenceTest {

    @Test
    void templatesLoadedAtStartAndDirectiveLifecycle() throws Exception {
        DirectivePersistenceService store = TestServer.context().getBean(DirectivePersistenceService.class);

        PersistedDirective template = store.getDirectiveTemplate("dmSASCodeDirectiveTemplate");
        assertEquals("Run a SAS Program", template.getName());
        assertEquals("DM_SAS_CODE", template.getType());
        // The template must be in the list returned when true is passed.
        assertTrue(store.getDirectiveTemplates(true).contains(template));

        PersistedDirective directive = new PersistedDirective();
        // A random id keeps this directive from clashing with any already stored.
        directive.setId(UUID.randomUUID().toString());
        directive.setName("datadirector directive");
        directive.setType("DM_SAS_CODE");
        directive.setDirectiveContent("{\"name\":\"datadirector directive\",\"steps\":[]}");
        PersistedDirectiveInfo saved = store.saveDirective(directive);
        assertEquals("datadirector directive", saved.getName());
        assertFalse(store.getDirectiveTemplates(true).contains(saved));
        assertTrue(store.getPersistedDirectives().contains(saved));

        // Renaming must change the name inside the JSON content as well as the stored name, as the
        // next assertions check.
        store.renameDirective(directive.getId(), "datadirector renamed");
        PersistedDirective renamed = store.getDirective(directive.getId());
        assertEquals("datadirector renamed", renamed.getName());
        assertTrue(renamed.getDirectiveContent().contains("\"name\":\"datadirector renamed\""), renamed.getDirectiveContent());

        store.deleteDirective(directive.getId());
        // After deletion the store reports the id as absent.
        assertFalse(store.doesDirectiveExist(directive.getId()));
        assertThrows(DirectiveNotFoundException.class, () -> store.deleteDirective(directive.getId()));
    }
}
