/*
 * Fills the quality knowledge base cache, then reads it back. A locale is added, then a definition
 * that points at the locale, then two tokens that point at the definition, and finally the base's
 * own name and version. The reads check that each definition carries its locale and each token
 * carries its definition. The tables are cleared at the start and again at the end, so the
 * asserted counts do not depend on earlier data.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IQKBDataService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The program's cache of the quality knowledge base: locales, their definitions and tokens.
 */
class QKBDataServiceTest {

    @Test
    void cachedLocalesDefinitionsAndTokensAreReadWithTheirParents() throws Exception {
        IQKBDataService service = TestServer.context().getBean("dmQKBDataService", IQKBDataService.class);
        // The cache tables are shared, so they are cleared first; a size of one below then means
        // only this test's definition.
        assertTrue(service.clearTables());

        QKBLocale locale = new QKBLocale();
        locale.setName("ENUSA");
        locale.setDisplayName("English (United States)");
        // The locale goes in before the definition, and the definition before its tokens, because
        // each one refers to its parent.
        assertTrue(service.addLocale(locale));
        QKBDefinition definition = new QKBDefinition();
        definition.setLocale(locale);
        definition.setName("Name");
        definition.setType("Match");
        assertTrue(service.addDefinition(definition));
        for (String name : List.of("Given Name", "Family Name")) {
            QKBToken token = new QKBToken();
            token.setDefinition(definition);
            token.setName(name);
            assertTrue(service.addToken(token));
        }
        QualityKnowledgeBase qkb = new QualityKnowledgeBase();
        qkb.setName("QKB CI");
        qkb.setVersion("31");
        // Date(0) is the epoch; the date only has to be set.
        qkb.setModifiedDate(new Date(0));
        assertTrue(service.updateQKBInfo(qkb));

        assertEquals("QKB CI", service.getQKBInfo().getName());
        // Definitions are found by locale name, and each one comes back with its whole locale,
        // including the display name.
        List<IQKBDefinition> definitions = service.getDefinitionsForLocaleName("ENUSA");
        assertEquals(1, definitions.size());
        assertEquals("English (United States)", definitions.get(0).getLocale().getDisplayName());
        // Tokens are found by locale, definition name and type together, and come back in the
        // order they were added.
        List<IQKBToken> tokens = service.getTokensForDefinitionName("ENUSA", "Name", "Match");
        assertEquals(List.of("Given Name", "Family Name"), tokens.stream().map(IQKBToken::getName).toList());
        assertEquals("Name", tokens.get(0).getDefinition().getName());

        // A second clear leaves no locales and no base information behind.
        assertTrue(service.clearTables());
        assertTrue(service.getLocales().isEmpty());
        assertNull(service.getQKBInfo());
    }
}
