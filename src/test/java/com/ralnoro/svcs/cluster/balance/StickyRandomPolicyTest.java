/*
 * Tests the sticky random policy against the running server's service URL DAO. publish records one
 * row for the test service under KEY with a given servlet context. After each test, clear deletes
 * every row under KEY and the selection target, so neither leaks into other tests. The tests show
 * choose honouring a target, spreading over all rows without one, skipping an instance after
 * remove until affirm, and failing with ZeroResultsException when there are no rows, and they also
 * check the drop box key helpers.
 */
package com.ralnoro.svcs.cluster.balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The sticky random policy over the service URL table: a selection target keeps the choice on its
 * server, a failed instance leaves the choice until a call to it completes, an unpublished service
 * has no choice; and the drop box keys that route a stateful item back to its server.
 */
class StickyRandomPolicyTest {

    /**
     * KEY is the context followed by the interface name; both the DAO lookup and choose use this
     * same string.
     */
    private static final String CONTEXT = "/server/test/policy/";
    private static final String SERVICE = "com.ralnoro.test.PolicyServiceInterface";
    private static final String KEY = CONTEXT + SERVICE;

    private ServiceURLDAO dao;

    /**
     * It also stores the DAO in the field so that clear can later delete the rows this test added.
     */
    private ServiceURL publish(String servletContext) throws Exception {
        dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        ServiceURL url = new ServiceURL(SERVICE, servletContext, "/" + SERVICE, null, CONTEXT);
        dao.addServiceURL(url);
        return url;
    }

    @AfterEach
    void clear() {
        StickyRandomPolicy.clearSelectionTarget();
        // dao stays null in a test that never looked it up, such as the drop box test, so no rows
        // are deleted then.
        if (null != dao) {
            for (ServiceURL url : dao.getServiceURLsForKey(KEY)) {
                dao.delete(url);
            }
        }
    }

    @Test
    void theSelectionTargetKeepsTheChoiceOnItsServer() throws Exception {
        String one = publish("http://one:1/remote").getURL();
        String two = publish("http://two:2/remote").getURL();
        StickyRandomPolicy policy = new StickyRandomPolicy();
        policy.setServiceURLDAO(dao);

        // With a target set, choose returns the URL under that servlet context every time; ten
        // tries rule out a lucky random pick.
        StickyRandomPolicy.setSelectionTarget(URI.create("http://two:2/remote"));
        for (int i = 0; i < 10; i++) {
            assertEquals(two, policy.choose(KEY));
        }
        StickyRandomPolicy.clearSelectionTarget();
        // Across 50 picks from two rows, the chance of never seeing one of them is 2 × 0.5^50,
        // about 1.8e-15.
        Set<Object> chosen = new HashSet<Object>();
        for (int i = 0; i < 50; i++) {
            chosen.add(policy.choose(KEY));
        }
        assertEquals(new HashSet<Object>(Arrays.asList(one, two)), chosen);
        // getRandomChoice reports the most recent pick as a URI.
        assertEquals(URI.create((String) policy.choose(KEY)), StickyRandomPolicy.getRandomChoice());

        // a failed instance is left out of the choice until a call to it completes
        policy.remove(KEY, two);
        // Only the remaining instance can be chosen once two has been removed.
        for (int i = 0; i < 10; i++) {
            assertEquals(one, policy.choose(KEY));
        }
        // After affirm, pointing the target back at two shows that it can be chosen again.
        policy.affirm(KEY, two);
        StickyRandomPolicy.setSelectionTarget(URI.create("http://two:2/remote"));
        assertEquals(two, policy.choose(KEY));
    }

    @Test
    void anUnpublishedServiceHasNoChoice() throws Exception {
        dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        RandomPolicy policy = new RandomPolicy();
        policy.setServiceURLDAO(dao);
        // There is no row under KEY, and RandomPolicy rejects the empty choice instead of
        // returning null.
        assertThrows(ZeroResultsException.class, () -> policy.choose(KEY));
    }

    @Test
    void aDropBoxKeyNamesItsItemAndItsServer() {
        // The URI's query, with its ? & and = characters, must come back unchanged from the key.
        String key = StickyRandomPolicy.createDropBoxKey("item-1", URI.create("http://one:1/remote/a?b=c&d=e"));
        assertTrue(StickyRandomPolicy.isDropBoxKey(key));
        assertEquals("item-1", StickyRandomPolicy.parseDropBoxKey(key).getProperty("dropboxid"));
        assertEquals(URI.create("http://one:1/remote/a?b=c&d=e"), StickyRandomPolicy.getStatefulServiceURI(key));
        // A key made with a null URI carries no URI, and a plain id is not a drop box key, so both
        // yield null.
        assertNull(StickyRandomPolicy.getStatefulServiceURI(StickyRandomPolicy.createDropBoxKey("item-2", null)));
        assertFalse(StickyRandomPolicy.isDropBoxKey("item-1"));
        assertNull(StickyRandomPolicy.getStatefulServiceURI("item-1"));
    }
}
