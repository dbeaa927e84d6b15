/*
 * Signs a caller in through the Spring Security context, then creates, reads and deletes a File
 * through the context's FileService. It checks the audit store by the file's id and the content
 * events for that id. A listener added to the shared context copies each SimpleAlertableEvent
 * carried by an InternalEvent into a thread-safe list. The test polls that list for up to ten
 * seconds, and the security context is cleared after each test.
 */
package com.ralnoro.svcs.aop.auditing.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.aop.eventing.content.ContentKeys;
import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.audit.dao.SqlMapAuditDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.messages.InternalEvent;
import com.ralnoro.svcs.resource.platform.file.client.FileService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * A file of the program's platform resource services, created, read and deleted by a caller: each
 * call is audited in the audit store, and the creation and deletion are sent as content events.
 */
class ContentAuditAdviceTest {

    @AfterEach
    void signOut() {
        // Clearing keeps the signed-in caller from carrying over to later tests on the same
        // thread.
        SecurityContextHolder.clearContext();
    }

    private static List<SimpleAlertableEvent> sent(List<SimpleAlertableEvent> events, String id) {
        // The listener sees events from every test on the shared context, so only those whose
        // OBJECT_ID condition equals this file's id are kept.
        return events.stream().filter(e -> id.equals(e.getAlertableConditions().get(ContentKeys.OBJECT_ID)))
                .collect(Collectors.toList());
    }

    @Test
    void fileCallsAreAuditedAndTheDeletionIsSent() throws Exception {
        // CopyOnWriteArrayList because the listener adds from event threads while the test thread
        // reads the list.
        List<SimpleAlertableEvent> events = new CopyOnWriteArrayList<>();
        ((ConfigurableApplicationContext) TestServer.context()).addApplicationListener(
                (ApplicationListener<InternalEvent>) e -> {
                    if (e.getMessage() instanceof SimpleAlertableEvent) {
                        events.add((SimpleAlertableEvent) e.getMessage());
                    }
                });
        // The principal "resourcesuser" is the user id each audit is expected to record. The
        // authority list is empty.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("resourcesuser", "resources-ticket", List.of()));
        FileService files = TestServer.context().getBean(FileService.class);

        File file = new File();
        file.setName("audit-audited.txt");
        file.setFileName("audited.txt");
        String id = files.createFile(file).getId();
        // The read and the delete take an object identity built from the new file's id.
        ObjectIdentity identity = new ObjectIdentity(83L, id);
        files.getFileById(identity);
        files.delete(identity);

        AuditSearchCriteria criteria = new AuditSearchCriteria();
        criteria.setObjectId(id);
        List<AuditData> audits = TestServer.context().getBean(SqlMapAuditDAO.class).countedSearch(criteria, null);
        // Each audit is reduced to "action objectType user", for example "Create File
        // resourcesuser".
        List<String> actions = audits.stream().map(a -> a.getActionType() + " " + a.getObjectType() + " " + a.getUserId())
                .collect(Collectors.toList());
        assertTrue(actions.contains("Create File resourcesuser"), actions.toString());
        assertTrue(actions.contains("Read File resourcesuser"), actions.toString());
        // the deletion names the type of the object identity by the object type registry
        assertTrue(actions.contains("Delete File resourcesuser"), actions.toString());

        // the events are delivered on the program's event threads
        long until = System.currentTimeMillis() + 10_000;
        // Polls every 50 ms until both events for this id have arrived or ten seconds pass. If
        // fewer arrived, the assertion below fails.
        while (sent(events, id).size() < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        // The names are sorted before comparison, so the check does not depend on the order in
        // which event threads delivered them.
        assertEquals(List.of(ContentKeys.CONTENT_CREATED_EVENT, ContentKeys.CONTENT_DELETED_EVENT), sent(events, id)
                .stream().map(SimpleAlertableEvent::getEventName).sorted().collect(Collectors.toList()));
        SimpleAlertableEvent deleted = sent(events, id).stream()
                .filter(e -> ContentKeys.CONTENT_DELETED_EVENT.equals(e.getEventName())).findFirst().get();
        assertEquals("File", deleted.getAlertableConditions().get(ContentKeys.OBJECT_TYPE_NAME));
        // The deleted event carries the object id in its HTTP parameters as well as in its
        // conditions.
        assertEquals(id, deleted.getHttpParameters().getProperty(ContentKeys.OBJECT_ID));
    }
}
