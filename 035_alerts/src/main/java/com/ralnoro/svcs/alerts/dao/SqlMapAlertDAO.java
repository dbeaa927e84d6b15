/*
 * Stores and looks up alerts and their conditions through named SQL session statements in the
 * "Alerts" namespace, using the session and database vendor inherited from SQLSessionDAOSupport.
 * Creating an alert inserts the alert row first and then each of its conditions, tagged with the
 * alert's id. Condition searches narrow the candidates in SQL, skip any alert with fewer
 * conditions than were asked for, and keep only those that AlertConditionTester reports as
 * matching all of them. Short.MIN_VALUE as the registration type and null as the subscriber both
 * mean "no filter": those keys are left out of the parameter map.
 */
package com.ralnoro.svcs.alerts.dao;

import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertConditionTester;
import com.ralnoro.svcs.alerts.dao.persistence.AlertParameterMap;
import com.ralnoro.svcs.data.dao.mybatis.SQLSessionDAOSupport;
import com.ralnoro.svcs.data.vendor.DatabaseVendor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * DAO implementation for alerts
 */
public class SqlMapAlertDAO extends SQLSessionDAOSupport implements AlertDAOInterface {

    /**
     * Persists and routes request to private add method.
     **/
    @Override
    public long create(final Alert alert) {
        return _add(alert);
    }

    @Override
    public List<Alert> findActiveAlerts(final String event, final String attribute) {
        // Wraps the single value in a one-element array so both overloads share one query; the
        // null check stops a null element from reaching the array overload.
        String[] attributes = new String[1];

        if (null == attribute) {
            throw new IllegalArgumentException("Attribute value cannot be null");
        }

        attributes[0] = attribute;

        return findActiveAlerts(event, attributes);
    }

    @Override
    public List<Alert> findActiveAlerts(final String event, final String[] attributes) {
        // Returns null, not an empty list, when attributes is null or empty, so callers must
        // handle null; the event name is not checked here.
        List<Alert> alerts = null;

        if ((null != attributes) && (attributes.length >= 1)) {
            // The vendor's protocol string is passed as the parameter map's dialect, so the
            // statement can vary by database.
            AlertParameterMap params = new AlertParameterMap(event, attributes, getDatabaseVendor().getProtocol());

            alerts = getSqlSession().selectList("Alerts.findActiveAlerts", params);
        }

        return alerts;
    }

    /**
     * A createdOn value set by the caller is kept; updatedOn is always overwritten, so a new alert
     * gets the same Date for both.
     */
    private long _add(final Alert alert) {
        Date now = new Date();

        if (null == alert.getCreatedOn()) {
            alert.setCreatedOn(now);
        }

        alert.setUpdatedOn(now);

        // The alert row is written first because the loop below tags every condition with
        // alert.getId(), read after this insert.
        getSqlSession().insert("Alerts.addAlert", alert);

        // Now insert the conditions
        List<AlertCondition> alertConditions = alert.getConditions();

        // The conditions list must not be null or a NullPointerException is thrown;
        // AlertsService.register rejects null and empty lists before calling create.
        for (AlertCondition ac : alertConditions) {
            ac.setAlertId(alert.getId());
            getSqlSession().insert("Alerts.addAlertCondition", ac);
        }

        return alert.getId();
    }

    @Override
    public Alert getById(final long id) {
        // A missing row comes back from selectOne as null and is turned into a RuntimeException,
        // so this method never returns null.
        Alert alert = (Alert)getSqlSession().selectOne("Alerts.findAlert", id);
        if (null == alert) {
            throw new RuntimeException("Unable to find an alert for identifier '" + id + "'.");
        }
        return alert;
    }

    @Override
    public boolean exists(final long id) {
        // A count above zero means the alert exists; for example, a count of 1 returns true and a
        // count of 0 returns false.
        Integer count = (Integer)getSqlSession().selectOne("Alerts.exists", id);
        return count > 0;
    }

    @Override
    public void setActiveState(final long alertId, final boolean flag) {
        // The keys id, state and updatedOn must match the names used by the setActiveState
        // statement; every state change also refreshes updatedOn.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",        alertId);
        map.put("state",     flag);
        map.put("updatedOn", new Date());
        getSqlSession().update("Alerts.setActiveState", map);
    }

    @Override
    public void disable(long id) {
        setActiveState(id, false);
    }

    @Override
    public void enable(long id) {
        setActiveState(id, true);
    }

    @Override
    public boolean delete(final long alertId) {

        // On Teradata a separate cascade statement runs before the main delete; on every other
        // vendor only deleteAlert runs.
        if (DatabaseVendor.TERADATA == getDatabaseVendor()) {
            getSqlSession().delete("Alerts.deleteAlertCascades", alertId);
        }

        int deleteFromAlerts = getSqlSession().delete("Alerts.deleteAlert", alertId); // delete the entity, cascades should take care of whatever is pointing at it

        // Only the row count from deleteAlert decides the result; the count from the cascade
        // statement is ignored.
        if (deleteFromAlerts > 0) {  // return true if we deleted anything, false otherwise
            return true;
        }

        return false;
    }

    @Override
    public boolean deleteAlertsWithObjectValue(final String objectType, final String objectId) {

        int deleted = 0;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("objType", objectType);
        map.put("objId", objectId);

        // Each matching id is removed through delete(), so the Teradata cascade applies here as
        // well. For example, if three ids are found and only one delete reports rows, the result
        // is still true; a null or empty id list gives false.
        List<Long> idList = getSqlSession().selectList("Alerts.findAllWithObjectValue", map);

        if (null != idList && idList.size() > 0) {
            for (Long id : idList) {
                if (delete(id)) {
                    deleted++;
                }
            }

            if (deleted > 0) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public List<Alert> findAllSubscribedAlerts(final String userid) {

        if (null == userid) {
            throw new IllegalArgumentException("Userid may not be null");
        }

        return getSqlSession().selectList("Alerts.findAllSubscribedAlerts", userid);
    }

    @Override
    public List<Alert> findByEventName(final String eventName) {

        // Whitespace-only names are rejected through trim, and the trimmed name is what the query
        // receives.
        if ((null == eventName) || (0 == eventName.trim().length())) {
            throw new IllegalStateException("A non-null, non-empty event name is required");
        }

        return getSqlSession().selectList("Alerts.findByEventName", eventName.trim());
    }

    @Override
    public List<Alert> findByEventName(final String eventName, final List<AlertCondition> conditions) {

        // Short.MIN_VALUE is the sentinel for "no registration type", and null means no subscriber
        // filter.
        return findByEventName(eventName, conditions, Short.MIN_VALUE, null);
    }

    @Override
    public List<Alert> findByEventName(final String eventName, final List<AlertCondition> conditions, final short regType) {

        return findByEventName(eventName, conditions, regType, null);
    }

    @Override
    public List<Alert> findByEventName(final String eventName, final List<AlertCondition> conditions, final short regType, final String subscriber) {

        // Unlike the one-argument overload, the untrimmed event name is put into the map.
        if ((null == eventName) || (0 == eventName.trim().length())) {
            throw new IllegalStateException("A non-null, non-empty event name is required");
        }

        List<Alert> matches = new ArrayList<Alert>();
        HashMap<String, Comparable<?>>  map = new HashMap<String, Comparable<?>>();
        map.put("eventName", eventName);

        if (Short.MIN_VALUE != regType) {
            map.put("regType", regType);
        }

        if (null != subscriber) {
            map.put("subscriber", subscriber);
        }

        // The query returns ids only, so each alert is loaded again through getById, one extra
        // query per id; getById throws if a returned id has no alert.
        List<Long> alertIDs = getSqlSession().selectList("Alerts.findByEventNameRegistration", map);

        // conditions must not be null. For example, with three requested conditions, an alert that
        // holds two is skipped before the tester runs.
        int numberConditions = conditions.size();

        for (Long id : alertIDs) {
            Alert alert = getById(id);
            List<AlertCondition> acList = alert.getConditions();
            int count = acList.size();

            if (count < numberConditions) {
                continue;
            }

            if (AlertConditionTester.isMatchOfAllConditions(alert, conditions)) {
                matches.add(alert);
            }
        }

        return matches;
    }

    @Override
    public List<Alert> findWithCondition(final AlertCondition condition) {

        // The single condition is the whole parameter object, and the results are returned without
        // any post-filtering.
        return getSqlSession().selectList("Alerts.findWithCondition", condition);
    }

    @Override
    public List<Alert> findWithConditions(final List<AlertCondition> conditions) {
        List<Alert> matches = new ArrayList<Alert>();
        HashMap<String, List<AlertCondition>>  map = new HashMap<String, List<AlertCondition>>();
        map.put("conditions", conditions);

        // Follows the same id-then-reload pattern as findByEventName, with no event name,
        // registration type or subscriber filter.
        List<Long> alertIDs = getSqlSession().selectList("Alerts.findWithConditions", map);

        int numberConditions = conditions.size();

        for (Long id: alertIDs) {
            Alert alert = getById(id);
            List<AlertCondition> acList = alert.getConditions();
            int count = acList.size();

            if (count < numberConditions) {
                continue;
            }

            if (AlertConditionTester.isMatchOfAllConditions(alert, conditions)) {
                matches.add(alert);
            }
        }

        return matches;
    }

    @Override
    public List<Alert> findWithConditions(final List<AlertCondition> conditions, final short registrationType) {

        return findWithConditions(conditions, registrationType, null);
    }

    @Override
    public List<Alert> findWithConditions(final String subscriber, final AlertCondition... alertConditions) {

        // The varargs are wrapped with Arrays.asList, and Short.MIN_VALUE turns off the
        // registration type filter.
        return findWithConditions(Arrays.asList(alertConditions), Short.MIN_VALUE, subscriber);
    }

    @Override
    public List<Alert> findWithConditions(final List<AlertCondition> conditions, final short registrationType, final String subscriber) {
        List<Alert> matches = new ArrayList<Alert>();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("conditions", conditions);
        if (Short.MIN_VALUE != registrationType) {
            map.put("regType", registrationType);
        }

        if (null != subscriber) {
            map.put("subscriber", subscriber);
        }

        // This statement returns whole Alert objects that are filtered directly, with no getById
        // call per id; each alert's getConditions() must be non-null for the size check.
        List<Alert> alerts = getSqlSession().selectList("Alerts.findWithConditionsQualified", map);
        int numberConditions = conditions.size();

        Iterator<Alert> itr = alerts.iterator();

        while (itr.hasNext()) {
            Alert alert = itr.next();
            List<AlertCondition> acList = alert.getConditions();
            int count = acList.size();

            if (count < numberConditions) {
                continue;
            }

            if (AlertConditionTester.isMatchOfAllConditions(alert, conditions)) {
                matches.add(alert);
            }
        }

        return matches;
    }
}
