package com.ralnoro.svcs.alerts.client;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Client-side description of one alert registration: who receives it, for which event, how it is
 * delivered and under what conditions. Delivery is held twice, as a deprecated legacy code and as
 * a bit mask. Each delivery setter also derives the other field wherever a mapping exists.
 */
public class Alert implements Serializable {
	
	/**
	 * Fixed version ID. Field changes must stay compatible with already serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	
	private long id;
    private String name = ""; // initialize here to avoid possibility of NPE
	private String eventName;
	private short subscriberType;
	private String subscriber;
	private short registrationType;
	private short deliveryType;
	/**
	 * Zero means no delivery bit is set, so every isXxx delivery test is false until a delivery
	 * type is set.
	 */
	private short deliveryTypeFlags = 0;
	private boolean active;
    private String application = ""; // initialize here to avoid possibility of NPE
	private String sourceDirective;
	private String sourceParms;
	private String targetDirective;
	private String targetParms;
	private String targetUrl;
	/** Creation date/time */
	private Date createdOn;
	/** Date/Time of last update */
	private Date updatedOn;
	/** maximum interval over which notifications are withheld */
	private long notificationHoldInterval;
	/**
	 * Null means no conditions. AlertConditionTester.isMatch(Alert, Object) then never matches.
	 */
	private List<AlertCondition> conditions;
	
	/** Mask for the User Preference bit in the delivery type */
	public static final short USER_PREFERENCE_BIT = 0x0010;
	/** Mask for the e-Mail bit in the delivery type */
	public static final short MAIL_BIT = 0x0020;
	/** Mask for the Portlet bit in the delivery type */
	public static final short PORTLET_BIT = 0x0040;
	/** Mask for the SMS bit in the delivery type */
	public static final short SMS_BIT = 0x0080;
	/** Mask for the Digest bit in the delivery type */
	public static final short DIGEST_BIT = 0x0100;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short PORTLET = 4;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short MAIL = 5;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short MAIL_AND_PORTLET = 6;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short SMS = 7;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short SMS_AND_PORTLET = 8;
	
	/** @deprecated use setDeliveryTypeFlags instead. */
	@Deprecated
	public static final short USER_PREFERENCE = 0;
	
	/** Subscriber Type: indicates that the subscriber is a user. */
	public static final short USER = 0;
	
	/** Subscriber Type: indicates that the subscriber is a group. */
	public static final short GROUP = 1;
	
	/** Registration Type: indicates that the subscriber explicitly registered for this alert. */
	public static final short OPTED_IN = 0;
	
	/** Registration Type: indicates that the alert was assigned to the subscriber. */
    public static final short ASSIGNED = 1;
	
	/**
	 * Leaves name and application as empty strings, active false, conditions null and no delivery
	 * bits set. Unlike the other constructors, this one does not look up the application.
	 */
	public Alert() {
	}
	
    /**
     * Create an alert object with all attributes as provided. Typically, you will use this under client control to construct
     * an object which you are going to send to the registration portion of AlertsService. This constructor sets the "application"
     * attribute metadata to that of the application making this call. Set other attributes through public methods prior to
     * submitting this object to AlertsService.register.
     * 
     *  @param eventName  an identifier for this alert.
     *  @param subscriber The user or group that will receive the generated alert.
     *  @param deliveryType  Method(s) by which the alert is to be delivered.
     *  @param alertName  Human-readable (user-supplied) name for this alert.
     *  @param targetDirective.  Protocol/URI constructed as @type://targetDirectiveValue?parm1=value1&parm2=value2@
     *  @param targetParams.  Parameters to the targetDirective that will further refine its purpose.
     *  @param conditions  List of {@link AlertCondition} relational tests to be evaluated when considering whether an alert
     *     should be generated.  Pass null to indicate no conditions.
     * 
     */
    public Alert(String eventName, String subscriber, short deliveryType, String alertName, String targetDirective,
            String targetParams, List<AlertCondition> conditions) {
    	// The delivery type may be a legacy code or a flag mask; see setDeliveryType. Conditions
    	// may be null. The application always comes from the current client, replacing the empty
    	// default. Subscriber and registration types stay 0, i.e. USER and OPTED_IN.
    	setActive(true);
    	setName(alertName);
        setEventName(eventName);
        setSubscriber(subscriber);
        setTargetDirective(targetDirective);
        setTargetParms(targetParams);
        setDeliveryType(deliveryType);
        setConditions(conditions);
        setKnownApplication();
    }
	
    /**
     * Create an alert object with all attributes as provided. Typically, you will use this under client control to construct
     * an object which you are going to send to the registration portion of AlertsService. This constructor sets the "application"
     * attribute metadata to that of the application making this call. Set other attributes through public methods prior to
     * submitting this object to AlertsService.register.
     * 
     *  @param eventName  an identifier for this alert.
     *  @param subscriberType  user or group identifier for the party that will receive the generated alert
     *  @param subscriber The user or group that will receive the generated alert.
     *  @param deliveryType  Method(s) by which the alert is to be delivered.
     *  @param alertName  Human-readable (user-supplied) name for this alert.
     *  @param targetDirective.  Protocol/URI constructed as @type://targetDirectiveValue?parm1=value1&parm2=value2@
     *  @param targetParams.  Parameters to the targetDirective that will further refine its purpose.
     *  @param attribute The name of the data element (like a column name) to watch for.
     *  @param operator {@link AlertCondition#LT}, {@link AlertCondition#GT}, or {@link AlertCondition#EQ} to use with the
     *    given value in evaluating an event.
     *  @param value The value the attribute must have to generate an alert (i.e. if it matches the operator).
     * 
     */
    public Alert(String eventName, short subscriberType, String subscriber, short deliveryType, String alertName,
            String targetDirective, String targetParams, String attribute, int operator, Object value) {
    	// Builds exactly one condition from attribute, operator and value. An operator that
    	// AlertCondition does not accept makes this constructor throw IllegalStateException.
    	// Registration type stays 0 (OPTED_IN).
    	setActive(true);
    	setSubscriberType(subscriberType);
    	setTargetDirective(targetDirective);
    	setTargetParms(targetParams);
    	setEventName(eventName);
    	setSubscriber(subscriber);
    	setDeliveryType(deliveryType);
    	setName(alertName);
    	// AlertCondition detects the value's type, so a numeric string such as "42" becomes a
    	// double condition.
    	AlertCondition ac = new AlertCondition(attribute,operator,value);
    	addAlertCondition(ac);
    	setKnownApplication();
    }
    
    /**
     * Create an alert object with all attributes as provided, including its ID. This constructor sets the "application"
     * attribute metadata to that of the application making this call.
     * 
     *  @param id alertID
     *  @param eventName  an identifier for this alert.
     *  @param subscriber The user or group that will receive the generated alert.
     *  @param deliveryType  Method(s) by which the alert is to be delivered.
     *  @param isActive  whether the alert is active.
     *  @param alertName  Human-readable (user-supplied) name for this alert.
     *  @param targetDirective.  Protocol/URI constructed as @type://targetDirectiveValue?parm1=value1&parm2=value2@
     *  @param targetParams.  Parameters to the targetDirective that will further refine its purpose.
     * 
     */
    public Alert(long id, String eventName, String subscriber, short deliveryType, boolean isActive, String alertName,
            String targetDirective, String targetParams) {
    	// Takes an existing ID. No conditions are set, and subscriber and registration types stay
    	// 0.
    	this.id = id;
    	setActive(isActive);
    	setName(alertName);
    	setTargetDirective(targetDirective);
    	setTargetParms(targetParams);
        setEventName(eventName);
        setSubscriber(subscriber);
        setDeliveryType(deliveryType);
        setKnownApplication();
    }
    
    /**
     * Indicates whether this alert is in the active state or not.
     * 
     * @return true = active, false = inactive
     */
    public boolean isActive() {
    	return (active);
    }
    
    /**
     * Retrieve the conditions associated with this alert.
     * 
     * @return The conditions.
     */
    public List<AlertCondition> getConditions() {
    	// Returns the stored list itself, which may be null. Changes made through it change this
    	// alert.
    	return this.conditions;
    }
    
    /**
     * Return the type(s) of delivery for this Alert.
     * 
     * @return Delivery type(s). Note that the type may be a conglomerate value.
     * @deprecated Use {@link #getDeliveryTypeFlags} instead.
     */
    @Deprecated
    public final short getDeliveryType() {
    	return deliveryType;
    }
    
    /**
     * Return the event name for this alert.
     * 
     * @return the event name
     */
    public String getEventName() {
    	return eventName;
    }
    
    /**
     * Return the alert ID.
     * 
     * @return ID of the alert
     */
    public long getId() {
    	return id;
    }
    
    /**
     * Return the name of the subscriber, which may be a userid or group name.
     * 
     * @return the subscriber name
     */
    public String getSubscriber() {
    	return subscriber;
    }
    
    /**
     * Return the type of subscriber USER or GROUP.
     * 
     * @return type of subscriber
     */
    public short getSubscriberType() {
    	return subscriberType;
    }
    
    /**
     * retrieve the registrationType (OPTED_IN or ASSIGNED) for this alert.
     * 
     * @return registration type
     */
    public short getRegistrationType() {
    	return registrationType;
    }
    
    /**
     * Set the active flag for this alert.
     * 
     * @param flag indicates whether the alert should be active (i.e. able to produce a notification) or not.
     * @see #isActive
     */
    public final void setActive(boolean flag) {
    	this.active = flag;
    }
    
    /**
     * Return the user-defined name of this alert.
     * 
     * @return alert name
     */
    public String getName() {
    	return name;
    }
    
    /**
     * Return the source directive portion of the alert path URI.
     * 
     * @return source directive
     */
    public String getSourceDirective() {
    	return sourceDirective;
    }
    
    /**
     * Set the name of the alert.  Null is translated to the empty string.
     * 
     * @param name An internal or user-defined alphanumberic name, or empty string.
     */
    public final void setName(String name) {
    	// Keeps name non-null, matching its initial value.
    	if (null == name) this.name = "";
    	else this.name = name;
    }
    
    /**
     * Set the creation timestamp for this alert.
     * 
     * @param timestamp date/time stamp to put on created_on attribute for this alert.
     * @see #setUpdatedOn
     * @see #getCreatedOn
     * @see #getUpdatedOn
     */
    public void setCreatedOn(Date timestamp) {
    	createdOn = timestamp;
    }
    
    /**
     * Set the "updated on" date/time stamp for this alert.
     * 
     * @param timestamp date/time stamp to put on updated_on attribute for this alert
     * @see #setCreatedOn
     * @see #getCreatedOn
     * @see #getUpdatedOn
     */
    public void setUpdatedOn(Date timestamp) {
    	updatedOn = timestamp;
    }
    
    /**
     * Retrieve the creation timestamp for this alert record.
     * 
     * @return creation date/time stamp
     * @see #setCreatedOn
     * @see #setUpdatedOn
     * @see #getUpdatedOn
     */
    public Date getCreatedOn() {
    	return createdOn;
    }
    
    /**
     * Retrieve the timestamp of the most recent change to this alert.
     * 
     * @return date/time of last update for this alert.
     * @see #setCreatedOn
     * @see #getCreatedOn
     * @see #setUpdatedOn
     */
    public Date getUpdatedOn() {
    	return updatedOn;
    }
    
    /**
     * Set the conditions for this alert.
     * 
     * @param conditions list of {@link AlertCondition}
     */
    public final void setConditions(List<AlertCondition> conditions) {
    	this.conditions = conditions;
    }
    
    /**
     * Set the delivery type for this alert.
     * 
     * @param deliveryType Integer defining the delivery type for this alert:
     *    <ul><li>0=use user/group preference</li>
     *   <li>4=display to user on a console (e.g. portlet)</li>
     *    <li>5=e-mail </li>
     *    <li>6=Display to user on a console and e-mail</li>
     *    <li>7=SMS notification</li>
     *    <li>8=SMS notification and display on a console</li></ul>
     *    Values of 16 or more are treated as delivery type flags.
     * @deprecated use {@link #setDeliveryTypeFlags} to set delivery type.
     */
    @Deprecated
    public final void setDeliveryType(short deliveryType) {
    	// All legacy codes are below 16, and the lowest delivery bit is 0x0010 (16). So any value
    	// of 16 or more is taken as a flag mask, and the legacy code is then derived from it.
    	// Smaller values are legacy codes and are translated into flags: 6 (MAIL_AND_PORTLET)
    	// gives MAIL_BIT|PORTLET_BIT = 0x0060. A code with no mapping, such as 1-3 or 9-15, is
    	// stored while the flags keep their previous value.
    	if (deliveryType >= USER_PREFERENCE_BIT) setDeliveryTypeFlags(deliveryType);
    	else {
    		this.deliveryType = deliveryType;
	    	// Code 0 cannot equal any code tested in the chain below, so this separate test never
	    	// competes with it.
	    	if (USER_PREFERENCE == this.deliveryType)	this.deliveryTypeFlags = USER_PREFERENCE_BIT;
	    	if (MAIL == this.deliveryType)			    this.deliveryTypeFlags = MAIL_BIT;
	    	else if (PORTLET == this.deliveryType)		this.deliveryTypeFlags = PORTLET_BIT;
	    	else if (SMS == this.deliveryType)			this.deliveryTypeFlags = SMS_BIT;
	    	else if (MAIL_AND_PORTLET == this.deliveryType)		this.deliveryTypeFlags = MAIL_BIT|PORTLET_BIT;
	    	else if (SMS_AND_PORTLET == this.deliveryType)		this.deliveryTypeFlags = SMS_BIT|PORTLET_BIT;
    	}
    }
    
    /**
     * Return the integer defining the delivery type(s) for this alert.
     * 
     * @return delivery type flags
     * @see #setDeliveryTypeFlags
     */
    public short getDeliveryTypeFlags() {
    	return deliveryTypeFlags;
    }
    /**
     * Set the delivery type(s) for this alert based on a binary mask.  Combinations and default type are supported.
     * 
     * @param flags a binary mask of one or more of the following:<ul>
     *     <li>USER_PREFERENCE_BIT=use user/group preference</li>
     *     <li>MAIL_BIT=e-mail</li>
     *     <li>PORTLET_BIT=portal display</li>
     *     <li>SMS_BIT=SMS notification</li>
     *     <li>DIGEST_BIT=deliver in digest form</li>
     * </ul>
     * @see #getDeliveryTypeFlags
     */
    public final void setDeliveryTypeFlags(short flags) {
    	// Derives the legacy code from the mask, with portlet taking precedence. SMS|PORTLET
    	// (0x00C0) gives 8, and MAIL|SMS|PORTLET gives 6, so SMS is not represented in that code.
    	// Mail outranks SMS, and user preference counts only when no channel bit is set. A mask of
    	// 0, or DIGEST_BIT alone, leaves the previous legacy code in place.
    	this.deliveryTypeFlags = flags;
    	if (isPortlet()) {
	    	if (isMail()) deliveryType = MAIL_AND_PORTLET;
	    	else if (isSms()) deliveryType = SMS_AND_PORTLET;
	    	else deliveryType = PORTLET;
    	}
    	else if (isMail()) deliveryType = MAIL;
    	else if (isSms()) deliveryType = SMS;
    	else if (isUserPreference()) deliveryType = USER_PREFERENCE;
    }
    
    /**
     * Check whether delivery of this alert should follow the user/group preference.
     * 
     * @return true if the user preference bit is set
     * @see #setDeliveryTypeFlags
     */
    public boolean isUserPreference() {
    	return isBitSet(USER_PREFERENCE_BIT);
    }
    
    private boolean isBitSet(short bit) {
    	// Requires every bit of the mask to be set. The masks used here are single bits, so this
    	// is a plain bit test.
    	return  ((this.deliveryTypeFlags & bit) == bit);
    }
    
    /**
     * Indicates that delivery of alert should be done in digest form.
     * @return true if the digest bit is set
     * @see #setDeliveryTypeFlags
     */
    public boolean isDigest() {
    	return isBitSet(DIGEST_BIT);
    }
    
    /**
     * Check whether delivery of this alert should be sent to portlet.
     * 
     * @return true if the portlet bit is set
     * @see #setDeliveryTypeFlags
     */
    public boolean isPortlet() {
    	return isBitSet(PORTLET_BIT);
    }
    
    /**
     * Check whether delivery of this alert should be sent to e-mail
     * 
     * @return true if the e-mail bit is set
     * @see #setDeliveryTypeFlags
     */
    public boolean isMail() {
    	return isBitSet(MAIL_BIT);
    }
    
    /**
     * Check whether delivery of this alert should be sent to SMS interface
     * 
     * @return true if the SMS bit is set
     * @see #setDeliveryTypeFlags
     */
    public boolean isSms() {
    	return isBitSet(SMS_BIT);
    }
    
    /**
     * Set the event associated with this alert.
     * 
     * @param eventName identifies the event with this alert.
     */
    public final void setEventName(String eventName) {
    	this.eventName = eventName;
    }
    
    /**
     * Set the subscriber for this alert.  This is a string name for the person (userid) or group
     * that will receive the alert when it is generated.
     * 
     * @param subscriber name of person or group that owns this alert.
     * 
     * @see #setSubscriberType
     */
    public final void setSubscriber(String subscriber) {
    	this.subscriber = subscriber;
    }
    
    /**
     * Set the subscriber type for this alert.  Use pre-defined constants USER or GROUP.
     * 
     * @param type subscriber type
     * 
     * @see #setSubscriber
     */
    public final void setSubscriberType(short type) {
    	this.subscriberType = type;
    }
    
    /**
     * Set the registration type, indicating whether this alert has been explicitly subscribed to ("OPTED_IN")
     * or "ASSIGNED" to the subscriber.
     * 
     * @param type registration type
     */
    public void setRegistrationType(short type) {
    	this.registrationType = type;
    }
    
    /**
     * Add a condition to this alert.
     * 
     * @param condition  a new alert condition for this alert
     */
    public final void addAlertCondition(AlertCondition condition) {
    	// The list is created on first use. If a list was passed to setConditions, the condition
    	// is appended to that same list, so the caller sees it too. An unmodifiable list will
    	// reject the add.
    	if (null == this.conditions) this.conditions = new ArrayList<AlertCondition>();
    	this.conditions.add(condition);
    }

    /**
     * Retrieve the name of the application that registered this alert.
     * 
     * @return the application name
     */
    public String getApplication() {
    	return application;
    }
    
    /**
     * Set the application name.  If null, the name of the client application servicing the
     * current request is used.
     * 
     * @param app application name
     */
    public void setApplication(String app) {
    	// Null never reaches the field. It is replaced by the current client application name, or
    	// by an empty string when none is known.
    	if (app == null) {
    		setKnownApplication();
    	}
    	else {
            this.application = app;   		
    	}
    }

    /**
     * Retrieve the source parameters (name-value pairs) associated with this alert.
     * 
     * @return the source parameters
     */
    public String getSourceParms() {
    	return sourceParms;
    }
    
    /**
     * Set the source parameters (name-value pairs) associated with this alert.
     * 
     * @param s the source parms
     */
    public void setSourceParms(String s) {
    	sourceParms = s;
    }
    
    /**
     * Set ID of this alert.
     * @param id
     */
    public void setId(long id) {
        this.id = id;
    }
    
    /**
     * Set the source directive portion of the alert path URI.
     * 
     * @param sourceDirective directive portion of the source URI.
     */
    public void setSourceDirective(String sourceDirective) {
    	this.sourceDirective = sourceDirective;
    }
    
    /**
     * Return the target where the subscriber will receive the alert.
     * 
     * @return target directive url portion
     * 
     * @see #setTargetDirective
     */
    public String getTargetDirective() {
    	return targetDirective;
    }
    
    /**
     * Set the target portion of the uniform resource identifier (URI)
     * for this alert.
     * 
     * @param targetDirective the target directive
     * 
     * @see #setTargetParms
     * @see #getTargetDirective
     */
    public final void setTargetDirective(String targetDirective) {
    	this.targetDirective = targetDirective;
    }
    
    /**
     * Retrieve the parameters (name-value pairs) to the target portion of the alert's URI.
     * 
     * @return target parameter list
     *
     * @see #setTargetParms
     */
    public String getTargetParms() {
    	return targetParms;
    }

    /**
     * Set the parameters (name-value pairs) to the target portion of the URI, i.e.
     * @TARGET-DIRECTIVE://<target-directive-target>?<parmName1>=<parmValue1>&<parmName2>=<parmValue2>@.
     * 
     * @param targetParms target parameters
     */
    public final void setTargetParms(String targetParms) {
    	this.targetParms = targetParms;
    }
    
    /**
     * Get the complete URL for this alert's target if set; otherwise
     * null.
     * 
     * @return target URL
     * 
     * @see #setTargetUrl
     * @see #setTargetDirective
     * @see #setTargetParms
     */
    public String getTargetUrl() {
    	return targetUrl;
    }
    
    /**
     * Set the complete URL for this alert's target.
     * 
     * @param targetUrl common identifier for location and parameter information relevant to target of the alert.
     * 
     * @see #getTargetUrl
     * @see #setTargetDirective
     * @see #setTargetParms
     */
    public void setTargetUrl(String targetUrl) {
    	this.targetUrl = targetUrl;
    }
    
    /**
     * Set the maximum interval over which notifications for this subscriber should be withheld so
     * that they can be sent as a timed summary (digest).
     * 
     * @param newInterval new interval setting.
     * 
     * @see #isDigest
     * @see #setDeliveryTypeFlags
     */
    public void setNotificationHoldInterval(long newInterval) {
    	this.notificationHoldInterval = newInterval;
    }
    
    /**
     * Retrieve the maximum interval to withhold notifications for this subscriber. See notes 
     * in {@link #setNotificationHoldInterval}.
     * 
     * @return interval to hold notifications
     * 
     * @see #setNotificationHoldInterval
     */
    public long getNotificationHoldInterval() {
    	return notificationHoldInterval;
    }
    
    /**
     * Indicate whether subscriber is group or user.
     * 
     * @return true if group
     * @see #isAssigned
     * @see #setSubscriber
     * @see #setSubscriberType
     * @see #getSubscriber
     * @see #getSubscriberType
     */
    public boolean isGroupSubscribed() {
    	if (subscriberType == GROUP) return true;
    	return false;
    }
    
    /**
     * Indicate whether this alert has been "assigned" to the subscriber as opposed to created by that subscriber.
     * 
     * @return true if alert was "assigned" to the subscriber.
     * @see #setRegistrationType
     * @see #getRegistrationType
     * @see #isGroupSubscribed
     */
    public boolean isAssigned() {
    	if (registrationType == ASSIGNED) return true;
    	return false;
    }

    // Set the application name from the client application servicing the current request.
    private void setKnownApplication() {
        // A null result is stored as an empty string, so application is never null.
        String app = ClientApplicationNameHolder.get();
        if (null == app) app = "";
        this.application = app;
    }

    /** @inheritDoc */
    @Override
    public String toString() {
    	// The delivery type is shown as the legacy code, not the flag mask.
    	StringBuilder sb = new StringBuilder(100)
    		.append("Alert: ")
    		.append(getId())
    		.append("[eventName=")
    		.append(getEventName())
    		.append(", name=")
    		.append(getName())
    		.append(", subscriber=")
    		.append(getSubscriber())
    		.append(", subscriberType=")
    		.append(getSubscriberType())
    		.append(", registrationType=")
    		.append(getRegistrationType())
    		.append(", deliveryType=")
    		.append(getDeliveryType())
    		.append(", active=")
    		.append(isActive())
    		.append(", app=")
    		.append(getApplication())
    		.append(", srcDirective=")
    		.append(getSourceDirective())
    		.append(", srcParams=")
    		.append(getSourceParms())
    		.append(", targetUrl=")
    		.append(getTargetUrl())
    		.append(", targetDirective=")
    		.append(getTargetDirective())
    		.append(", targetParams=")
    		.append(getTargetParms())
    		.append(", holdInterval=")
    		.append(getNotificationHoldInterval())
    		.append(", createdOn=")
	    	.append(getCreatedOn())
	    	.append(", updatedOn=")
 	        .append(getUpdatedOn());
    	// A null list and an empty list both print ", no conditions". Each condition's fields get
    	// its position as a suffix, e.g. attribute0, operator0, value0, type0.
    	if (null == conditions) sb.append(", no conditions");
    	else {
    		Iterator<AlertCondition> iter = conditions.iterator();
    		int count = 0;
    		while (iter.hasNext()) {
    			AlertCondition ac = iter.next();
    			sb.append(", attribute").append(count)
    			  .append('=').append(ac.getAttribute())
    			  .append(", operator").append(count)
    			  .append('=').append(ac.getOperator())
    			  .append(", value").append(count)
    			  .append('=').append(ac.getValue())
    			  .append(", type").append(count)
    			  .append('=').append(ac.getType());
    			count++;
    		}
    		if (0 == count) sb.append(", no conditions");
    	}
    	sb.append(']');
    	return sb.toString();
    }
}
