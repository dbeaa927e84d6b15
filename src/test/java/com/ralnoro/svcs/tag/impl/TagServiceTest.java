/*
 * Exercises the tagService bean from the shared test server context on object identities and tag
 * strings. Each test suffixes its tags and object names with a random UUID, so data left in the
 * same store by earlier runs cannot change the sets compared.
 */
package com.ralnoro.svcs.tag.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.tag.client.TagService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TagServiceTest {

    @Test
    void tagsLinkObjectsBothWays() throws Exception {
        TagService tags = TestServer.context().getBean("tagService", TagService.class);
        String run = UUID.randomUUID().toString();
        ObjectIdentity report = new ObjectIdentity(157L, "report-" + run);
        ObjectIdentity table = new ObjectIdentity(158L, "table-" + run);
        String sales = "sales-" + run;
        String q1 = "q1-" + run;

        tags.addTags(report, new HashSet<String>(Arrays.asList(sales, q1)));
        tags.addTag(table, sales);

        assertEquals(new HashSet<String>(Arrays.asList(sales, q1)), tags.getTagsForObject(report));
        // The lookup from tag to objects finds both objects, even though the table was tagged with
        // addTag and the report with addTags.
        assertEquals(new HashSet<ObjectIdentity>(Arrays.asList(report, table)), tags.getObjectsForTag(sales));
        // The all-tags lookup is an intersection, so only the report has both tags, while the
        // any-tags lookup below counts the union of two objects.
        assertEquals(Collections.singleton(report), tags.getObjectsForAllTags(new HashSet<String>(Arrays.asList(sales, q1))));
        assertEquals(2, tags.getObjectsForAnyTags(new HashSet<String>(Arrays.asList(sales, q1))).size());

        tags.removeTag(report, sales);
        // Removing an empty set of tags leaves the report's one remaining tag, q1, in place.
        tags.removeTags(report, Collections.<String>emptySet());
        assertEquals(Collections.singleton(q1), tags.getTagsForObject(report));
        assertEquals(Collections.singleton(table), tags.getObjectsForTag(sales));
    }

    @Test
    void aTagPutTwiceDoesNotStandForAnother() throws Exception {
        TagService tags = TestServer.context().getBean("tagService", TagService.class);
        String run = UUID.randomUUID().toString();
        ObjectIdentity table = new ObjectIdentity(158L, "table-" + run);
        String sales = "sales-" + run;
        tags.addTag(table, sales);
        tags.addTag(table, sales);

        // Adding the same tag twice does not count as a second tag, so the table holds one tag and
        // asking for all of two tags finds nothing.
        assertEquals(Collections.emptySet(), tags.getObjectsForAllTags(new HashSet<String>(Arrays.asList(sales, "q1-" + run))));
        assertEquals(Collections.singleton(table), tags.getObjectsForAllTags(Collections.singleton(sales)));
    }
}
