/*
 * Exercises the alerts service bean from the shared test server context. It registers alerts with
 * conditions, reads them back, matches them against event values, disables and deletes them, and
 * checks that an alert with no conditions is refused. Each test instance builds its own event
 * name, and after each test its ALERT rows are deleted through a JdbcTemplate over the context's
 * dataSource. The service and template are looked up again on each call rather than held in
 * fields.
 */
package com.ralnoro.svcs.alerts.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class AlertsServiceTest {

    /**
     * The nanosecond suffix gives each test instance its own event name. JUnit Jupiter creates a
     * new instance per test method by default, so the lookups and the cleanup by this name see
     * only rows the current test wrote.
     */
    private final String event = "events.test." + System.nanoTime();

    private AlertsServiceInterface service() throws Exception {
        return TestServer.context().getBean(AlertsServiceInterface.BEAN_NAME, AlertsServiceInterface.class);
    }

    private JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
    }

    @AfterEach
    void removeTestRows() throws Exception {
        // Runs after every test, even one whose assertions failed, so no alert registered under
        // this event name outlives its test.
        jdbc().update("delete from ALERT where EVENT_NM = ?", event);
    }

    /** An alert on the event for user1 when pct is above 90, on the comment object "abc" of type 5. */
    private Alert alert() {
        List<AlertCondition> conditions = new ArrayList<AlertCondition>();
        // The cast to Object selects the constructor that takes an operator and a value, so the
        // condition holds a Double of 90.0 under GT.
        conditions.add(new AlertCondition("pct", AlertCondition.GT, (Object) 90.0));
        // The two-string form is the object condition, type "5" and value "abc", that
        // findActiveAlerts and deleteAlertsWithObjectValue match against.
        conditions.add(new AlertCondition("5", "abc"));
        return new Alert(event, "user1", Alert.MAIL, "disk almost full", "directive", "a=1", conditions);
    }

    @Test
    void registeredAlertIsFoundWithItsConditionsAndMatchedByEventValues() throws Exception {
        long id = service().register(alert());

        Alert stored = service().getById(id);
        assertEquals(event, stored.getEventName());
        assertEquals("user1", stored.getSubscriber());
        assertTrue(stored.isMail());
        assertEquals(2, stored.getConditions().size());
        // The expected 90.0 is boxed to a Double, so this passes only if the stored value is read
        // back as a Double equal to 90.0.
        assertEquals(90.0, stored.getConditions().get(0).getValue());

        // 95.0 is greater than 90 and matches one alert, while 50.0 fails the GT condition and
        // matches none.
        assertEquals(1, service().findByEventName(event, Arrays.asList(new AlertCondition("pct", 95.0))).size());
        assertEquals(0, service().findByEventName(event, Arrays.asList(new AlertCondition("pct", 50.0))).size());
        // Other tests may also register alerts for user1, so only the entry with this id is
        // counted.
        assertEquals(1, service().getSubscribedAlerts("user1").stream().filter(a -> a.getId() == id).count());

        assertEquals(1, service().findActiveAlerts(event, "abc").size());
        // After disable, the alert stays stored but is inactive and is no longer found as active
        // for object "abc".
        service().disable(id);
        assertFalse(service().getById(id).isActive());
        assertEquals(0, service().findActiveAlerts(event, "abc").size());
    }

    @Test
    void deletingAnAlertRemovesItsConditionsAndObjectValuesFindTheAlertsToDelete() throws Exception {
        long first = service().register(alert());
        long second = service().register(alert());

        assertTrue(service().delete(first));
        assertFalse(service().exists(first));
        // Reading a deleted id is expected to throw rather than return null.
        assertThrows(RuntimeException.class, () -> service().getById(first));
        // Conditions are counted in the table directly through JDBC to show the delete removed
        // them along with the alert.
        assertEquals(Integer.valueOf(0), jdbc().queryForObject(
                "select count(*) from ALERT_CONDITION where ALERT_ID = ?", Integer.class, first));

        // The second alert still carries the 5/"abc" object condition, so the call reports true
        // and removes it. A repeat finds nothing and reports false.
        assertTrue(service().deleteAlertsWithObjectValue("5", "abc"));
        assertFalse(service().exists(second));
        assertFalse(service().deleteAlertsWithObjectValue("5", "abc"));
    }

    @Test
    void aStringConditionIsStoredAndReadAsGiven() throws Exception {
        // With STRING_TYPE the value "007" must come back unchanged, leading zeros included.
        long id = service().register(new Alert(event, "user1", Alert.MAIL, "code", null, null,
                Arrays.asList(new AlertCondition("code", "007", AlertCondition.STRING_TYPE))));

        assertEquals("007", service().getById(id).getConditions().get(0).getValue());
    }

    @Test
    void anAlertWithoutConditionsIsRefused() throws Exception {
        Alert alert = new Alert(event, "user1", Alert.MAIL, "no conditions", null, null, null);

        // A null condition list makes register throw, and the lookup below shows nothing was
        // stored for the event.
        assertThrows(RuntimeException.class, () -> service().register(alert));
        assertEquals(0, service().findByEventName(event).size());
    }
}
