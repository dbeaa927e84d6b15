package com.ralnoro.svcs.alerts.client;

import java.util.List;

/**
 * AlertsServiceInterface provides the API definition for service objects implementing the
 * AlertsService.
 * 
 */
public interface AlertsServiceInterface {

    /**
     * The name of this client interface as a bean.
     */
    public static String BEAN_NAME = "alertsService";

    /**
     * Register an alert to receive notifications.
     * 
     * @param alert the Alert object containing all pertinent information about this alert (eventName, path, conditions, target,
     *        etc.)
     * 
     * @return unique key to this service's record of the alert
     */
    public long register(Alert alert);

    /**
     * Retrieve any active alerts for a given event name and subscriber.
     * 
     * @param eventName the event name
     * @param subscriber the subscriber
     * @return list of {@link Alert} instances
     */
    public List<Alert> findActiveAlerts(String eventName, String subscriber);
    
    /**
     * Retrieve any active alerts for a given element and any of the given subjects.
     * 
     * @param element the element (event name)
     * @param subject identifiers to which this request applies
     * @return list of {@link Alert} instances
     */
    public List<Alert> findActiveAlerts(String element, String[] subject);

    /**
     * Find any existing alerts registered for the given event name.
     * 
     * @param eventName the name of an event for which this implementation might receive alert requests.
     * 
     * @return List of matching {@link Alert} instances.
     */
    public List<Alert> findByEventName(String eventName);

    /**
     * Find any existing alerts registered for the given event name that have the provided conditions.
     * 
     * @param eventName the name of an event for which this implementation might receive alert requests.
     * @param conditions list of conditions which an alert must satisfy to be returned
     * 
     * @return List of {@link Alert}s matching eventName and the supplied conditions.
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions);
    
    /**
     * Find any existing alerts registered for the given event name that have the provided conditions and delivery type.
     * 
     * @param eventName the name of an event for which this implementation might receive alert requests.
     * @param conditions list of conditions which an alert must satisfy to be returned
     * @param deliveryType the delivery type of the alerts
     * 
     * @return List of {@link Alert}s matching eventName and the supplied conditions.
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions, short deliveryType);
    
    /**
     * Find any existing alerts registered for the given event name that have the provided conditions, delivery type
     * and application.
     * 
     * @param eventName the name of an event for which this implementation might receive alert requests.
     * @param conditions list of conditions which an alert must satisfy to be returned
     * @param deliveryType the delivery type of the alerts
     * @param application name of application to which alerts apply
     * 
     * @return List of Alert objects matching eventName and the supplied conditions.
     */
    public List<Alert> findByEventName(String eventName, List<AlertCondition> conditions, short deliveryType, String application);
 
    /**
     * Find any existing alerts complying with a single condition.
     * 
     * @param condition Unique condition to test.
     * @return List of {@link Alert}s matching the condition values.
     * @see #register
     */
    public List<Alert> findWithCondition(AlertCondition condition);

    /**
     * Find any existing alerts complying with a list of conditions.
     * 
     * @param conditions The set of conditions to test for all at once.
     * 
     * @return List of {@link Alert}s matching the testing values supplied.
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions);
    
    /**
     * Find any existing alerts complying with a list of conditions that also have this delivery type.
     * 
     * @param conditions The set of conditions to test for all at once.
     * 
     * @param deliveryType the delivery type of the alerts
     * 
     * @return List of {@link Alert}s matching the testing values supplied.
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions, short deliveryType);
    
    /**
     * Find any existing alerts complying with a list of conditions that also have this delivery type and application.
     * 
     * @param conditions The set of conditions to test for all at once.
     * 
     * @param deliveryType the delivery type of the alerts
     * @param application name of application to which alerts apply
     * 
     * @return List of {@link Alert}s matching the testing values supplied.
     */
    public List<Alert> findWithConditions(List<AlertCondition> conditions, short deliveryType, String application);

    /**
     * Find any existing alerts for an event complying with a set of specified conditions.
     * 
     * @param eventName name of the event/object
     * @param conditionArray The conditions to test.
     * @return List of {@link Alert}s matching the testing values supplied.
     */
    public List<Alert> findWithConditions(String eventName, AlertCondition... conditionArray);

    /**
     * Retrieve specific alert by an ID.  Normally this ID was returned
     * from a call to {@link #register}.
     * 
     * @param id ID of alert
     * @return an Alert object
     * @see #exists
     * @see #register
     */
    public Alert getById(long id);

    /**
     * Check the alert record by its key value (i.e. the id returned by {@link #register}).
     * 
     * @param id Alert ID of the alert record
     * @return true if it exists, else false
     */
    public boolean exists(long id);

    /**
     * Enable delivery of notifications for the given alert.
     * 
     * @param id the key to the alert record in the alerts service
     */
    public void enable(long id);
    
    /**
     * Disable delivery of notifications for the given alert id.
     * 
     * @param id the key to the alert record in the alerts service
     */
    public void disable(long id);

    /**
     * Delete a specific alert.
     * 
     * @param id Unique key with which to find alert.
     * @return true if it was deleted
     */
    public boolean delete(long id);
    
    /**
     * Delete alerts for a given event name whose conditions have the given object value.
     * 
     * @param eventName the event name
     * @param objectValue the condition value
     * @return whether alerts were deleted
     */
	public boolean deleteAlertsWithObjectValue(String eventName, String objectValue);
	
	/**
	 * Get subscribed alerts.
	 * @param subscriber
	 * @return alerts to which this subscriber has subscribed
	 */
    public List<Alert> getSubscribedAlerts(String subscriber);
    
    /**
     * Retrieves the URI which identifies the source directive and its parameters for a particular alert.
     * 
     * @param subscriberAlertId the alert id
     * @return String representing the URI for the directive and its parameters
     */
    public String getSourceUri(long subscriberAlertId) throws AlertException;
    
    /**
     * Retrieves the URI which identifies the source directive and its parameters for a particular alert.
     * 
     * @param subscriberAlert the alert
     * @return String representing the URI for the directive and its parameters
     */
    public String getSourceUri(Alert subscriberAlert) throws AlertException;

}
