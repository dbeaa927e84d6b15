package com.ralnoro.svcs.alerts.dao;

import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;

import java.util.List;

/**
 * Alert data access object interface
 */
public interface AlertDAOInterface {
    /**
     * Bean name
     *
     */
    public static final String BEAN_NAME = "alertDAO";

    /**
     * creates an alert and its conditions within the database.
     *
     * @param alert Alert to persist
     * @return identifier associated with the alert and its conditions
     */
    public long create(Alert alert);

    /**
     * Find all active alerts associated with eventName and with the given event attribute value
     *
     * @param eventname name of the event, required
     * @param attributeValue event attribute value, required
     * @return returns list of matching alert objects, including their conditions
     */
    public List<Alert> findActiveAlerts(String eventname, String attributeValue);


    /**
     * Array form of the active-alert lookup. The single-value overload wraps its argument in a
     * one-element array and calls this. In SqlMapAlertDAO, a null or empty array skips the query
     * and returns null rather than an empty list, so callers must test the result for null. The
     * event name is not checked at this level and reaches the query unchanged. The attribute
     * values go to the query as a list, together with the dialect taken from the database vendor's
     * protocol. For example, an array of two values becomes a two-item list in the parameter map.
     */
    public List<Alert> findActiveAlerts(String eventname, String[] attributeValueArray);

    /**
     * Finds the alert which has the given identifer
     *
     * @param alertId Ideintifer of an existing alert
     * @return Alert which maches the provided id
     * @raises RuntimeException if not found
     */
    public Alert getById(long alertId);

    /**
     * Does an alert exist for the given identifier
     *
     * @param alertId identifier of the alert to match against
     * @return boolean evaluating whether alert identifier matches an existing alert
     */
    public boolean exists(long alertId);


    /**
     * Updates the activce status of the given alert
     *
     * @param alertId Identifer of the alert for which to update the active status
     * @param isActive Evaluates whether active status will be set
     */
    public void setActiveState(long alertId, boolean isActive);

    /**
     * disables the alert with the given alert identifier
     *
     * @param alertId identifier of the alert to disable
     */
    public void disable(long alertId);

    /**
     * enables the alert with the given alert identifier
     *
     * @param alertId identifier of the alert to enable
     */
    public void enable(long alertId);

    /**
     * deletes the alert with the given identifier.
     *
     * @param alertId identifier of the alert to delete
     * @return boolean value indicating the success of the operation
     */
    public boolean delete(long alertId);

    /**
     * Delete all alerts with the matching object value.
     *
     * @param objectType type of object used as the identifier
     * @param objectId  identifier of the object
     * @return boolean evauation of whether alert were deleted based upon the given parameters.
     */
    public boolean deleteAlertsWithObjectValue(String objectType, String objectId);

    /**
     * List all alerts for the given subscriber
     *
     * @param userid Subscriber, the user identifier.
     * @return List of all alerts for which the subscriber is already subscribed
     */
    public List<Alert> findAllSubscribedAlerts(String userid);

    /**
     * List all alerts for the given event
     *
     * @param eventName name of the event for which matching alerts will be found
     * @return List of all alerts matching the given event name.
     */
    public List<Alert> findByEventName(String eventName);

    /**
     * List all alerts for the given event
     *
     * @param eventName name of the event for which matching alerts will be found
     * @param conditions list of conditions to match, require
     * @return List of all alerts matching the given event name.
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions);

    /**
     * List all alerts for the given event and registration type
     *
     * @param eventName name of the event for which matching alerts will be found
     * @param conditions List of conditions to match, required
     * @param regType registration type constant
     * @return List of all alerts for the given eventname and registration type
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions, short regType);

    /**
     * List all alerts for the given event and registration type
     *
     * @param eventName name of the event for which matching alerts will be found
     * @param conditions List of comparison alert conditions, required
     * @param regType registration type constant
     * @param subscriber the identifier identifying which alerts id utilized
     * @return List of all alerts for the given event and registration type
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions, short regType, String subscriber);

    /**
     * Return list of alerts matching on exactly one AlertCondition, as specified by parameter.
     */
    public List<Alert> findWithCondition(AlertCondition condition);

    /**
     * Return list of alerts matching against all alert conditions, as specified by conditions.
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions);

    /**
     * Return list of Alerts created for a specified registration type.
     *
     * @param conditions List of conditions for alert selection
     * @param registrationType constant value for a particular registration type
     * @return list of Alerts created for specified registration type
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions, short registrationType);

    /**
     * Returns list of Alerts created for a specified user that have the conditions. There is no specific registration type.
     *
     * @param subscriber the intended recipient of the alert
     * @param alertConditions the arguemnt list of alertConditions
     * @return List of alerts scheduled for a specific subscriber.
     */
    public List<Alert> findWithConditions(String subscriber, AlertCondition... alertConditions);

    /**
     * Returns list of alerts created for a specified user that have the conditions and the registration type.
     *
     * @param conditions List of conditions for Alert selection
     * @param registrationType registration type for desired alerts.
     * @param subscriber The designed subscriber of the alerts.
     * @return The list of alerts created for specified conditions
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions, short registrationType, String subscriber);
}
