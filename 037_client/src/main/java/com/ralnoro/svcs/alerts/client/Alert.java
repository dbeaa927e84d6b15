package com.ralnoro.svcs.alerts.client;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * An <code>Alert</code> has the following attibutes:
 * <ul>
 * <li>id
 * <li>subscriber
 * <li>event
 * <li>deliveryType
 * <li>(implied target based on delivery type)
 * <li>active flag
 * </ul>
 */
public class Alert implements Serializable {

  /** compiler-generated UID */
  private static final long serialVersionUID = 1L;

  /** alert id */
  private long id;

  /** alert name */
  private String name = "";

  /* the eventName the alert is assigned to */
  private String eventName;

  /* the subscriber type: USER or GROUP */
  private short subscriberType;
  
  /**
   * User name or group name; which one is given by subscriberType, not by the string itself.
   */
  private String subscriber;
  
  /**
   * OPTED_IN or ASSIGNED. The field default 0 equals OPTED_IN, so an alert whose registration type
   * is never set reads as opted in.
   */
  private short registrationType;

/** alert delivery type */
  private short deliveryType;

  /* the deliveryType flag bit values */
  private short deliveryTypeFlags = 0;

  /** active flag -- true == active; false == inactive */
  private boolean active;

  /** alert application context */
  private String application = "";

  /** the source directive */
  private String sourceDirective;

  /** source url parameters */
  private String sourceParms;

  /** the target directive */
  private String targetDirective;

  /** target url parameters */
  private String targetParms;

  /** the target url */
  private String targetUrl;

  /** time the alert was created */
  private Date createdOn;

  /** time the alert was updated */
  private Date updatedOn;

  /* hold interval for repeated notifications */
  private long notificationHoldInterval;

  /** the list of conditions on this alert */
  private List<AlertCondition> conditions;

  /** Deprecated, for portlet delivery type. */
  @Deprecated
  public static final short PORTLET = 4;

  /** Deprecated, for email let delivery type */
  @Deprecated
  public static final short MAIL = 5;

  /** Deprecated, for mail and portlet delivery type */
  @Deprecated
  public static final short MAIL_AND_PORTLET = 6;

  /** Deprecated, for SMS delivery type */
  @Deprecated
  public static final short SMS = 7;

  /** Deprecated, for SMS and portlet delivery type */
  @Deprecated
  public static final short SMS_AND_PORTLET = 8;
  
  /** Deprecated, for user-preference delivery type */
  @Deprecated
  public static final short USER_PREFERENCE = 0;
  
  // -------- delivery type flags --------

  /** flag for user preference delivery type */
  public static final short USER_PREFERENCE_BIT = 16;
  
  /** flag for email delivery type */
  public static final short MAIL_BIT = 32;

  /** flag for portlet delivery type */
  public static final short PORTLET_BIT = 64;

  /** flag for SMS delivery type */
  public static final short SMS_BIT = 128;

  /** flag for daily digest delivery type. */
  public static final short DIGEST_BIT = 256;
  
  /**
   * USER/GROUP and OPTED_IN/ASSIGNED reuse the values 0 and 1, so a new Alert is a USER
   * subscription that is OPTED_IN until the setters say otherwise. These are compared only with
   * ==, so any other short counts as neither GROUP nor ASSIGNED.
   */
  public static final short USER = 0;
  public static final short GROUP = 1;
  public static final short OPTED_IN = 0;
  public static final short ASSIGNED = 1;
  
  /** Default Constructor */
  public Alert() {
  }

  /**
   * Creates a new Alert object with all parameters.
   * 
   * @param id database identifier
   * @param eventName event name
   * @param subscriber subscriber subscribedTo
   * @param deliveryType delivery type
   * @param isActive active flag - true is active.
   * @param alertName the user-supplied alert name
   * @param targetDirective portal directive name
   * @param targetParams the parameters to use in the url
   */
  public Alert(final long id, final String eventName, final String subscriber,
      final short deliveryType, final boolean isActive, final String alertName,
      final String targetDirective, final String targetParams) {
    // The id is assigned only here; the other constructors leave it 0 until setId is called.
    // Conditions stay null in this constructor until set or added.
    this.id = id;
    setActive(isActive);
    
    setName(alertName);
    setTargetDirective(targetDirective);
    setTargetParms(targetParams);

    setEventName(eventName);
    setSubscriber(subscriber);
    // A value of 16 or more sets the flags and derives the legacy code from them; see
    // setDeliveryType.
    setDeliveryType(deliveryType);
    // Runs last in every constructor and replaces the "" field default with the current client
    // application name, or "" when none is known.
    setKnownApplication();
  }

  /**
   * @param eventName event name
   * @param subscriber subscriber subscribedTo
   * @param deliveryType delivery type
   * @param alertName the user-supplied alert name
   * @param targetDirective portal directive name
   * @param targetParams the parameters to use in the url
   * @param alertConditions the conditions for the alert
   */
  public Alert(final String eventName, final String subscriber,
      final short deliveryType, final String alertName, final String targetDirective,
      final String targetParams, final List<AlertCondition> alertConditions) {
    setActive(true);
    setName(alertName);
    
    setEventName(eventName);
    setSubscriber(subscriber);
    setTargetDirective(targetDirective);
    setTargetParms(targetParams);
    setDeliveryType(deliveryType);
    // The caller's list is stored as is, not copied, so later changes to it show in this alert; a
    // null list leaves conditions null.
    setConditions(alertConditions);
    setKnownApplication();
  }

  /**
   * @param eventName event name
   * @param subscriberType the subscriber type, Alert.USER or Alert.GROUP
   * @param subscriber subscriber subscribedTo
   * @param deliveryType delivery type
   * @param alertName the user-supplied alert name
   * @param targetDirective portal directive name
   * @param targetParams the parameters to use in the url
   * @param attribute the alert condition attributes
   * @param operator the alert condition operator
   * @param value the alert condition value
   */
  public Alert(final String eventName, final short subscriberType, final String subscriber,
      final short deliveryType, final String alertName, final String targetDirective,
      final String targetParams, final String attribute, final int operator,
      final Object value) {
    setActive(true);
    setSubscriberType(subscriberType);
    setTargetDirective(targetDirective);
    setTargetParms(targetParams);
    
    setEventName(eventName);
    setSubscriber(subscriber);
    setDeliveryType(deliveryType);
    setName(alertName);

    // Throws IllegalStateException from setOperator when operator is not an allowed combination,
    // so construction fails. The value's type, DOUBLE_TYPE or STRING_TYPE, is inferred from
    // whether its text parses as a number.
    AlertCondition ac = new AlertCondition(attribute, operator, value);
    addAlertCondition(ac);
    setKnownApplication();
  }

  /**
   * Return if this alert is still active.
   * 
   * @return boolean
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Return the <code>List</code> of AlertConditions for this Alert.
   * 
   * @return a <code>List</code> of AlertCondition
   */
  public List<AlertCondition> getConditions() {
    // Returns the stored list itself, which is null when no condition was ever set or added;
    // callers that add to it change this alert.
    return conditions;
  }

  /**
   * Returns the delivery type for this alert: <br>
   * <br>
   * Alert.USER_PREFERENCE, Alert.MAIL, Alert.PORTLET, Alert.SMS,
   * Alert.MAIL_AND_PORTLET, Alert.SMS_AND_PORTLET
   * 
   * @return a <code>short</code> which is one of the following: Alert.
   *         USER_PREFERENCE, Alert.MAIL, Alert.PORTLET, Alert.SMS,
   *         Alert.MAIL_AND_PORTLET, Alert.SMS_AND_PORTLET
   */
  @Deprecated
  public final short getDeliveryType() {
    return deliveryType;
  }

  /**
   * Return the name for the event this alert is for.
   * 
   * @return String the event name
   */
  public String getEventName() {
    return eventName;
  }

  /**
   * Return the id for this alert.
   * 
   * @return long the unique id for this alert
   */
  public long getId() {
    return id;
  }

  /**
   * Return the subscriber on this bean. This is either a single user name or a
   * group name.
   * 
   * @return a String - either the user name or group name.
   */
  public String getSubscriber() {
    return subscriber;
  }

  /**
   * Return whether the registered subscriber is a user or a group.
   * 
   * @return one of the following: Alert.USER, Alert.GROUP.
   */
  public short getSubscriberType() {
    return subscriberType;
  }

  /**
   * Return whether the subscription registration type is automatically assigned
   * to the group or created by opting in to the group alert.
   * 
   * @return integer value, either Alert.ASSIGNED or Alert.OPTED_IN.
   */
  public short getRegistrationType() {
    return registrationType;
  }
  
  /**
   * Sets whether the alert is active.
   * 
   * @param flag true if the alert should be active when created.
   */
  public final void setActive(final boolean flag) {
    active = flag;
  }

  /**
   * Return the name that the user has given this alert.
   * 
   * @return String - the name the user provided when creating this alert.
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the directive name used when loading the source object.
   * 
   * @return the source directive name
   */
  public String getSourceDirective() {
    return sourceDirective;
  }

  /**
   * Assign the alert name. Input should be sanitized before reaching this point.
   * 
   * @param name name of the alert
   */
  public final void setName(final String name) {
    // Null becomes "", so name is never null, toString included.
    if (null == name) {
      this.name = "";
    } else {
      this.name = name;
    }
  }
  
  /**
   * Sets the time the alert was created.
   * 
   * @param timestamp the time this alert was created.
   */
  public void setCreatedOn(final Date timestamp) {
    createdOn = timestamp;
  }
  
  /**
   * Sets the time the alert was updated.
   * 
   * @param timestamp the time this alert was updated.
   */
  public void setUpdatedOn(final Date timestamp) {
    updatedOn = timestamp;
  }

  /**
   * Gets the time the Alert was created.
   * 
   * @return the time the Alert was created.
   */
  public Date getCreatedOn() {
    return createdOn;
  }

  /**
   * Gets the last time this Alert was updated; otherwise null.
   * 
   * @return the last time this Alert was updated; otherwise null.
   */
  public Date getUpdatedOn() {
    return updatedOn;
  }

  /**
   * Sets this Alert's set of conditions.
   * 
   * @param list <code>List</code> of <code>AlertCondition</code> objects.
   */
  public final void setConditions(final List<AlertCondition> list) {
    conditions = list;
  }

  /**
   * Sets the delivery type for this alert. Values of USER_PREFERENCE_BIT or
   * higher are treated as delivery type flags; smaller values are legacy
   * delivery types that are mapped to their flag values.
   * 
   * @param type the delivery type or delivery type flags
   */
  @Deprecated
  public final void setDeliveryType(final short type) {
    // The split at 16 works because every legacy code is below USER_PREFERENCE_BIT, the smallest
    // flag. Example: 6 (MAIL_AND_PORTLET) takes the legacy path and gives flags 32 + 64 = 96; 96
    // passed in directly takes the flag path and gives deliveryType 6.
    if (type >= USER_PREFERENCE_BIT) {
      setDeliveryTypeFlags(type);
    } else {
      // A value below 16 that is none of the legacy codes (1 to 3, 9 to 15, or negative) is stored
      // in deliveryType but leaves deliveryTypeFlags as they were.
      deliveryType = type;
      // A separate if rather than part of the chain below; the codes are distinct, so at most one
      // branch assigns.
      if (USER_PREFERENCE == deliveryType) {
        deliveryTypeFlags = USER_PREFERENCE_BIT;
      }
      if (MAIL == deliveryType) {
        deliveryTypeFlags = MAIL_BIT;
      } else if (PORTLET == deliveryType) {
        deliveryTypeFlags = PORTLET_BIT;
      } else if (SMS == deliveryType) {
        deliveryTypeFlags = SMS_BIT;
      } else if (MAIL_AND_PORTLET == deliveryType) {
        deliveryTypeFlags = MAIL_BIT + PORTLET_BIT;
      } else if (SMS_AND_PORTLET == deliveryType) {
        deliveryTypeFlags = SMS_BIT + PORTLET_BIT;
      }
    }
  }
  /**
   * Gets the delivery type flags for this alert. This is a bitwise representation of the
   * delivery types.
   * 
   * @return the delivery type flags
   */
  public short getDeliveryTypeFlags() {
    return deliveryTypeFlags;
  }
  
  /**
   * Sets the delivery type flags for this alert. This is a bitwise representation of the
   * delivery types.
   * 
   * @param deliveryTypeFlags the deliver type flags
   */
  public final void setDeliveryTypeFlags(final short deliveryTypeFlags) {
    this.deliveryTypeFlags = deliveryTypeFlags;
    
    // Derives the legacy code from the flags. PORTLET_BIT is checked first and mail wins over SMS,
    // so flags 224 (mail + portlet + SMS) give MAIL_AND_PORTLET and 160 (mail + SMS) give MAIL;
    // the SMS choice is not carried in the legacy code in either case.
    if (isPortlet()) {
      if (isMail()) {
        this.deliveryType = MAIL_AND_PORTLET;
      } else if (isSms()) {
        this.deliveryType = SMS_AND_PORTLET;
      } else {
        this.deliveryType = PORTLET;
      }
    } else {
      // Flags with none of the mail, SMS, portlet or user-preference bits, such as 0 or DIGEST_BIT
      // (256) alone, leave deliveryType unchanged. DIGEST_BIT never affects the legacy code.
      if (isMail()) {
        this.deliveryType = MAIL;
      } else if (isSms()) {
        this.deliveryType = SMS;
      } else if (isUserPreference()){
        // 0 is the USER_PREFERENCE code.
        this.deliveryType = 0;
      }
    }
  }

  /**
   * Returns true if the user should have their individual preference applied.
   * @return true if delivery should be user specific
   */
  public boolean isUserPreference() {
    return isBitSet(USER_PREFERENCE_BIT);
  }

  /**
   * Returns true if the bit is set for the provided type.
   * 
   * @param bitType the type of deliver type
   * @return true if the bit is set.
   */
  private boolean isBitSet(final short bitType) {
    // Requires every bit of bitType; each flag constant is a single bit, so this is a plain bit
    // test.
    return (deliveryTypeFlags & bitType) == bitType;
  }

  /**
   * Returns whether the digest bit is set.
   * 
   * @return <code>true</code> if the digest flag is set, <code>false</code>
   *         otherwise
   */
  public boolean isDigest() {
    return isBitSet(DIGEST_BIT);
  }

  /**
   * Return whether the portlet push bit is set.
   * 
   * @return true if portlet push delivery is one choice.
   */
  public boolean isPortlet() {
    return isBitSet(PORTLET_BIT);
  }

  /**
   * Returns whether the mail bit is set.
   * 
   * @return true if mail push delivery is one choice.
   */
  public boolean isMail() {
    return isBitSet(MAIL_BIT);
  }

  /**
   * Returns whether the SMS bit is set.
   * 
   * @return true if SMS push delivery is one choice.
   */
  public boolean isSms() {
    return isBitSet(SMS_BIT);
  }

  /**
   * Assign the name of the event that is applied to the Alert.
   * 
   * @param eventName name of the Event associaed with this Alert
   */
  public final void setEventName(final String eventName) {
    this.eventName = eventName;
  }

  /**
   * Assign the subscriber for the event to alert.
   * 
   * @param subscriber string representing an Account or User
   */
  public final void setSubscriber(final String subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * Assign the subscriber type for the event to alert.
   * 
   * @param type value representing subscriber as a user or group. Values are
   *          either 0 (user) or 1 (group).
   */
  public final void setSubscriberType(final short type) {
    subscriberType = type;
  }
  
  /**
   * Sets the registration type for this Alert.
   * @param type the alert registration type: Alert.OPTED_IN or Alert.ASSIGNED
   */
  public void setRegistrationType(final short type) {
    registrationType = type;
  }
  
  /**
   * Adds a <code>AlertCondition</code> to this Alert's list of conditions.
   * 
   * @param condition the AlertCondition object to add to the list.
   */
  public final void addAlertCondition(final AlertCondition condition) {
    // Creates the list lazily, so conditions stays null until the first add or setConditions. A
    // list given to setConditions is appended to directly.
    if (null == conditions) {
      conditions = new ArrayList<AlertCondition>();
    }
    conditions.add(condition);
  }

  /**
   * Gets the application to which this alert is locked.
   * 
   * @return the application name
   */
  public String getApplication() {
    return application;
  }

  /**
   * Sets the application to which this alert is locked.
   * 
   * @param app the application name; if null, the current client application
   *          name is used.
   */
  public void setApplication(final String app) {
    // Null falls back to the current client application, so application is never null after this
    // call; an explicit "" is kept as given.
    if (app == null) {
      setKnownApplication();
    } else {
      application = app;
    }
  }

  /**
   * Returns the event source parameter string.
   * 
   * @return the event source parameter string
   */
  public String getSourceParms() {
    return sourceParms;
  }

  /**
   * Sets the source parameters for url formation.
   * 
   * @param sourceParameterString the parameters for formulating the url
   */
  public void setSourceParms(final String sourceParameterString) {
    sourceParms = sourceParameterString;
  }

  /**
   * Sets the id for this alert
   * 
   * @param id the unique id for this alert
   */
  public void setId(final long id) {
    this.id = id;
  }

  /**
   * Sets the directive name to be used when loading the Source Object.
   * 
   * @param directive the source directive name
   */
  public void setSourceDirective(final String directive) {
    sourceDirective = directive;
  }

  /**
   * Gets the directive for the target action.
   * 
   * @return the target directive
   */
  public String getTargetDirective() {
    return targetDirective;
  }

  /**
   * Sets the directive for the target action (portal action).
   * 
   * @param targetDirective the directive to get the source object from.
   */
  public final void setTargetDirective(final String targetDirective) {
    this.targetDirective = targetDirective;
  }

  /**
   * Gets the parameters used for creating the target action.
   * 
   * @return the target parameters
   */
  public String getTargetParms() {
    return targetParms;
  }

  /**
   * Sets the parameters to use for creating the target action.
   * 
   * @param targetParameterString the parameters to use for creating the target url
   */
  public final void setTargetParms(final String targetParameterString) {
    targetParms = targetParameterString;
  }

  /**
   * Gets the target url, derived using the information in target params.
   * 
   * @return the target url
   */
  public String getTargetUrl() {
    return targetUrl;
  }

  /**
   * Sets the target url.
   * 
   * @param url the target url
   */
  public void setTargetUrl(final String url) {
    targetUrl = url;
  }

  /**
   * Sets how frequently the a repeating alert should be generated.
   * 
   * @param interval super messaging progressive hold interval alert
   */
  public void setNotificationHoldInterval(final long interval) {
    notificationHoldInterval = interval;
  }

  /**
   * Gets how frequently the a repeating alert should be generated.
   * 
   * @return super messaging progressive hold interval alert
   */
  public long getNotificationHoldInterval() {
    return notificationHoldInterval;
  }

  /**
   * Indicates whether the subscriber is a group.
   * @return boolean true if the subscriber type is a group.
   */
  public boolean isGroupSubscribed() {
    // Anything other than GROUP, including USER and unknown values, counts as not a group.
    if (subscriberType == GROUP) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns whether the alert is assigned to the user/group or opted in.
   * 
   * @return true if Alert.ASSIGNED
   */
  public boolean isAssigned() {
    // Any value other than ASSIGNED counts as opted in here.
    if (registrationType == ASSIGNED) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Locks the current client application name to this alert; an empty string
   * is used when no application name is known.
   */
  private void setKnownApplication() {
    String app = ClientApplicationNameHolder.get();
    // A null from ClientApplicationNameHolder is replaced with "", keeping application non-null.
    if (null == app) {
      app = "";
    }
    application = app;
  }

  /**
   * Gets a String representation of this <code>Alert</code> object.
   * 
   * <pre>
   * 
   *   Alert: 16[eventName=ticket, name=alert1, 
   *   subscriber=ACCOUNT_ID, subscriberType=1, registrationType=0, deliveryType=0, 
   *   active=true, app=alert, srcDirective=getTicket, 
   *   srcParams={&quot;accountId&quot;: &quot;ACCOUNT_ID&quot;}, targetUrl=., 
   *   targetDirective=, targetParams=, holdInterval=0, createdOn=null, 
   *   updatedOn=null, attribute0=ticket.summary, operator0=1, 
   *   value0=escalate, type0=12]
   *  
   * </pre>
   * 
   * @return <code>String</code> representation of this <code>Alert</code>
   *         object.
   */
  @Override
  public String toString() {
    // Prints the legacy deliveryType code, not deliveryTypeFlags, so the digest bit and
    // combinations such as mail + SMS do not show.
    StringBuilder sb = new StringBuilder(100).append("Alert: ").append(getId()).append(
        "[eventName=").append(getEventName()).append(", name=").append(
        getName()).append(", subscriber=").append(getSubscriber()).append(
        ", subscriberType=").append(getSubscriberType()).append(
        ", registrationType=").append(getRegistrationType()).append(", deliveryType=").append(
        getDeliveryType()).append(", active=").append(isActive()).append(
        ", app=").append(getApplication()).append(", srcDirective=").append(
        getSourceDirective()).append(", srcParams=").append(getSourceParms())
        .append(", targetUrl=").append(getTargetUrl())
        .append(", targetDirective=").append(getTargetDirective()).append(
            ", targetParams=").append(getTargetParms()).append(
            ", holdInterval=").append(getNotificationHoldInterval()).append(
            ", createdOn=").append(getCreatedOn()).append(", updatedOn=")
        .append(getUpdatedOn());
    if (null == conditions) {
      sb.append(", no conditions");
    } else {
      int count = 0;
      // count advances in the update clause, so each condition's fields get the suffix 0, 1, 2 in
      // list order and count ends at the list size.
      for (Iterator<AlertCondition> iter = conditions.iterator(); iter
          .hasNext(); count++) {
        AlertCondition ac = iter.next();
        // The value comes from getValue, so a numeric condition prints as a Double, e.g. 5.0.
        sb.append(", attribute").append(count).append('=').append(
            ac.getAttribute()).append(", operator").append(count).append('=')
            .append(ac.getOperator()).append(", value").append(count).append(
                '=').append(ac.getValue()).append(", type").append(count)
            .append('=').append(ac.getType());
      }
      // An empty, non-null list prints the same "no conditions" text as a null list.
      if (0 == count) {
        sb.append(", no conditions");
      }
    }
    sb.append(']');
    return sb.toString();
  }
  
}
