/*
 * Proxies a small class whose methods carry @Auditable with the server's audit aspect. It calls
 * them under a fixed session and user, then reads back the audits of that session. One delete of
 * two object identities must give two audits. One create must give one audit, whose id is the
 * returned value and whose type is the annotation's literal expression.
 */
package com.ralnoro.svcs.audit.aop.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.audit.dao.SqlMapAuditDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The program's annotation-driven audit advice: the objects of an audited call come from the
 * annotation's expressions over the arguments (by name) and the return value, one audit per
 * object, with the entries of the annotation's resolver.
 */
class AnnotationDrivenAuditAdviceTest {

    /** Entries of the audited call: its first argument, as the resolver saw it before the call. */
    public static class NameResolver implements AuditEntryResolver {
        /**
         * Set by initialize before the call and read by resolveEntries after it, so the state
         * lives in the resolver between the two calls.
         */
        private Object first;

        @Override
        public void initialize(Object[] args) {
            // Assumes at least one argument; both audited methods take exactly one.
            first = args[0];
        }

        @Override
        public List<AuditEntry> resolveEntries(Object[] args, Object returnValue) {
            return List.of(new AuditEntry("argument", String.valueOf(first)));
        }
    }

    public static class Documents {
        /**
         * "#documents" names the parameter. A list of ObjectIdentity expands to one audit per
         * element, taking type and id from each, here 7 a and 8 b.
         */
        @Auditable(action = AuditableAction.DELETE, objectIdentity = "#documents", auditEntryResolver = NameResolver.class)
        public void delete(List<ObjectIdentity> documents) {
        }

        /**
         * "'42'" is a quoted string literal in the expression, not a parameter, and #returnObject
         * is the method's result, here "doc-report".
         */
        @Auditable(action = AuditableAction.CREATE, objectId = "#returnObject", objectType = "'42'",
                auditEntryResolver = NameResolver.class)
        public String create(String name) {
            return "doc-" + name;
        }
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
        // The session set by the test is cleared along with the identity.
        SessionHolder.clear();
    }

    @Test
    void auditedCalls() throws Exception {
        AspectJProxyFactory factory = new AspectJProxyFactory(new Documents());
        // Documents implements no interface, so a class-based proxy is needed for getProxy to
        // return a Documents.
        factory.setProxyTargetClass(true);
        factory.addAspect(TestServer.context().getBean(AnnotationDrivenAuditAdvice.class));
        Documents documents = factory.getProxy();

        // A random session id lets findBySession return only this test's audits.
        String session = "session-" + UUID.randomUUID();
        SessionHolder.set(session);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        documents.delete(List.of(new ObjectIdentity(7, "a"), new ObjectIdentity(8, "b")));
        documents.create("report");

        List<AuditData> audits = TestServer.context().getBean(SqlMapAuditDAO.class).findBySession(session);
        // The results are sorted because only their content is asserted here. "CREATE" sorts
        // before "DELETE".
        assertEquals(List.of("CREATE 42 doc-report", "DELETE 7 a", "DELETE 8 b"), audits.stream()
                .map(a -> a.getActionType() + " " + a.getObjectType() + " " + a.getObjectId())
                .sorted().collect(Collectors.toList()));
        for (AuditData audit : audits) {
            assertEquals("ann", audit.getUserId());
            assertEquals("argument", audit.getAuditEntries().get(0).getPropertyName());
            // The delete's resolver saw the list rather than a name, so only the create's entry
            // value is checked.
            if (audit.getActionType().equals("CREATE")) {
                assertEquals("report", audit.getAuditEntries().get(0).getNewValue());
            }
        }
    }
}
