/*
 * Checks the labeled entity service bean from the test server: an entity has a default locale and
 * labels per locale, belongs to an owning object, and is created, updated, read and deleted
 * through the service. Lookups by locale fall back to a less specific locale and then to the
 * entity's default label.
 */
package com.ralnoro.svcs.labeledentity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.labeledentity.client.Label;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;
import com.ralnoro.svcs.labeledentity.client.LabeledEntityEvaluationService;
import com.ralnoro.svcs.labeledentity.client.LabeledEntityService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class LabeledEntityServiceTest {

    @Test
    void labelsAreStoredAndPickedByLocale() throws Exception {
        LabeledEntityService service = TestServer.context().getBean("labeledEntityService", LabeledEntityService.class);
        // The same bean is fetched under a second interface, which resolves a single label for a
        // locale.
        LabeledEntityEvaluationService labels =
                TestServer.context().getBean("labeledEntityService", LabeledEntityEvaluationService.class);
        // The random second part gives each run its own owner, so the count by owner below only
        // sees this run's entity.
        ObjectIdentity owner = new ObjectIdentity(157L, UUID.randomUUID().toString());

        LabeledEntity created = service.createLabeledEntity(new LabeledEntity(Locale.ENGLISH,
                Arrays.asList(new Label(Locale.ENGLISH, "Sales"), new Label(Locale.FRENCH, "Ventes")), owner));

        // There is no Canadian French label, so the lookup falls back to the French one.
        assertEquals("Ventes", labels.getLabel(created.getId(), Locale.CANADA_FRENCH));
        // There is no German label at all, so the default locale's label is returned.
        assertEquals("Sales", labels.getLabel(created.getId(), Locale.GERMAN));
        assertEquals(1, service.getLabeledEntitiesByOwningObject(owner).size());

        LabeledEntity changed = new LabeledEntity(Locale.ENGLISH,
                Arrays.asList(new Label(Locale.ENGLISH, "Revenue"), new Label(Locale.GERMAN, "Umsatz")), owner);
        changed.setId(created.getId());
        // The update replaces the labels as a whole: the French label that is absent from the new
        // list is gone and two labels remain.
        LabeledEntity updated = service.updateLabeledEntity(changed);
        assertEquals(2, updated.getLabels().size());
        assertNull(updated.getLabel(Locale.FRENCH));
        // GERMANY falls back to the new German label.
        assertEquals("Umsatz", labels.getLabel(created.getId(), Locale.GERMANY));

        // Deleting by owner returns the number removed; after that a lookup by id returns null.
        assertEquals(1, service.deleteLabeledEntitiesByOwningObject(owner));
        assertNull(service.getLabeledEntity(created.getId()));
    }

    @Test
    void anEntityNeedsALabelInItsDefaultLocale() throws Exception {
        LabeledEntityService service = TestServer.context().getBean("labeledEntityService", LabeledEntityService.class);
        LabeledEntity noDefault = new LabeledEntity(Locale.ENGLISH,
                Collections.singletonList(new Label(Locale.FRENCH, "Ventes")), new ObjectIdentity(157L, "x"));
        // The default locale is English but only a French label is given, so creation is rejected.
        assertThrows(IllegalArgumentException.class, () -> service.createLabeledEntity(noDefault));
    }
}
