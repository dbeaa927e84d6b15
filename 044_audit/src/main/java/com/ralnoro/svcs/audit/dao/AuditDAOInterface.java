package com.ralnoro.svcs.audit.dao;

import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.client.AuditSortCriteria;

import java.util.Date;
import java.util.List;

/**
 * Basic interface for audit DAO classes 
 */
public interface AuditDAOInterface
{

	/**
	 * This method persists the AUDIT summary object, along with any AUDIT ENTRY objects that accompany it.
	 * @param aud AUDIT object to persist
	 * @return the AUDIT identifier (primary key)
	 */
	public long create(AuditData aud);

	/**
	 * This method persists each AUDIT object in the list supplied.
	 * @param auditObjList the AUDIT objects to persist
	 * @return the number of AUDIT objects in the list
	 */
	public int create(List<AuditData> auditObjList);

	/**
	 * This method retrieves the audit object for the primary key value supplied
	 * @param id the primary key id (audit ID)
	 * @return the AUDIT object
	 */
	public AuditData findByPrimaryKey(long id);

	/**
	 * This method retrieves all AUDIT objects matching a specific USER_ID
	 * @param userid the user ID
	 * @return the list of AUDIT objects
	 */
	public List<AuditData> findByUser(String userid);

	/**
	 * This method retrieves all AUDIT objects matching a specific USER_ID within a timestamp range
	 * @param userid the user ID
	 * @param cutoffDate the start date for the timestamp range
	 * @param windowEndDate the end date for the timestamp range
	 */
	public List<AuditData> findByUserAndTimestampRange(String userid, Date cutoffDate,
			Date windowEndDate);

	/**
	 * This method retrieves all AUDIT objects matching a specific USER_ID and ACTION_ID
	 * @param userid the user ID
	 * @param actionId the user action ID
	 * @return the list of AUDIT objects
	 */
	public List<AuditData> findByUserAndAction(String userid, long actionId);

	/**
	 * This method retrieves all AUDIT objects matching a specific USER_ID and OBJECT_ID (and OBJECT_TYPE)
	 * @param userid the user ID
	 * @param objectId the unique object ID
	 * @param objectType the object type
	 */
	public List<AuditData> findByUserObjectIdAndType(String userid, String objectId,
			long objectType);

	/**
	 * This method retrieves all AUDIT objects matching a specific ACTION_ID
	 * @param actionId the action ID
	 */
	public List<AuditData> findByAction(long actionId);

	/**
	 * This method retrieves all AUDIT objects matching a specific OBJECT TYPE and ACTION
	 * @param objectType unique object type identifier
	 * @param actionId action identifier
	 * @return the list of AUDIT objects
	 */
	public List<AuditData> findByObjectTypeAndAction(long objectType, long actionId);

	/**
	 * This method retrieves all AUDIT objects linked to the OBJECT TYPE
	 * @param objectType unique object type id
	 */
	public List<AuditData> findByObjectType(long objectType);

	/**
	 * This method retrieves all AUDIT objects matching a specific ACTION_ID and within a
	 * specific timestamp range
	 * @param actionId the action ID
	 * @param cutoffDate the start date for the timestamp range
	 * @param windowEndDate the end date for the timestamp range
	 */
	public List<AuditData> findByActionAndTimestampRange(long actionId, Date cutoffDate,
			Date windowEndDate);

	/**
	 * This method retrieves all AUDIT objects matching a specific OBJECTID and OBJECT_TYPE
	 * @param objectId the unique object ID
	 * @param objectType the object type
	 * @return the list of AUDIT objects
	 */
	public List<AuditData> findByObjectIdAndType(String objectId, long objectType);

	/**
	 * This method retrieves all AUDIT objects matching a specific OBJECTID, OBJECT_TYPE, and ACTION
	 * @param objectId the unique object ID
	 * @param objectType the object type
	 * @param actionId the action ID
	 */
	public List<AuditData> findByObjectIdTypeAndAction(String objectId, long objectType,
			long actionId);

	/**
	 * This method retrieves all AUDIT objects that match the OBJECT TYPES listed in the list
	 * @param objectTypes list of unique object types
	 */
	public List<AuditData> findByObjectTypes(List<Long> objectTypes);

	/**
	 * This method retrieves all AUDIT objects that match the OBJECT TYPES listed in the list
	 * and within the standard timestamp range
	 * @param typeArray list of unique object types
	 * @param cutoffDate the start date for the timestamp range
	 * @param windowEndDate the end date for the timestamp range
	 */
	public List<AuditData> findByObjectTypesAndTimestampRange(List<Long> typeArray,
			Date cutoffDate, Date windowEndDate);

	/**
	 * This method retrieves all AUDIT objects matching a specific OBJECT_ID, OBJECT_TYPE within
	 * a timestamp range
	 * @param objectId the unique object ID
	 * @param objectType the object type
	 * @param cutoffDate the start date for the timestamp range
	 * @param windowEndDate the end date for the timestamp range
	 */
	public List<AuditData> findByObjectIdTypeAndTimestampRange(String objectId, long objectType,
			Date cutoffDate, Date windowEndDate);

	/**
	 * This method retrieves all AUDIT objects matching a specific USER_ID, ObjectId, and OBJECT_TYPE  within
	 * a timestamp range
	 * @param userid the user ID
	 * @param objectId the unique object ID
	 * @param objectType the object type
	 * @param cutoffDate the start date for the timestamp range
	 * @param windowEndDate the end date for the timestamp range
	 */
	public List<AuditData> findByObjectIdTypeUserAndTimestampRange(String userid,
			String objectId, long objectType, Date cutoffDate, Date windowEndDate);

	/**
	 * This method retrieves AUDIT objects that match the ACTION_TYPE and USER_ID provided
	 * @param actionId the action ID
	 * @param userId the user ID
	 * @return all events for USER_ID that ACTION_ID occurred (AUDIT SUMMARY OBJECT)
	 */
	public List<AuditData> findActionByUser(long actionId, String userId);

	/**
	 * This method retrieves AUDIT objects that match the ACTION_TYPE and USER_ID provided for a specific
	 * timestamp range
	 * @param actionId the action ID
	 * @param userId the user ID
	 * @param fromDate the start date for the timestamp range
	 * @param toDate the end date for the timestamp range
	 * @return all events for USER_ID that ACTION_ID occurred (AUDIT SUMMARY OBJECT)
	 */
	public List<AuditData> findActionByUserForDateRange(long actionId, String userId,
			Date fromDate, Date toDate);

	/**
	 * This method retrieves a specific AUDIT ENTRY value (PROPERTY and NEW_VALUE provided)
	 * @param actionId the action ID
	 * @param property the name of the property that is being checked
	 * @param value the value the property is being compared against
	 */
	public List<AuditData> findActionByAuditEntry(long actionId, String property, String value);

	/**
	 * This method retrieves a specific AUDIT ENTRY value (PROPERTY and NEW_VALUE provided) for a specific
	 * time range
	 * @param actionId the action ID
	 * @param property the name of the property that is being checked
	 * @param value the value the property is being compared against
	 * @param rangeStart the start date for the timestamp range
	 * @param rangeEnd the end date for the timestamp range
	 */
	public List<AuditData> findActionByAuditEntryForDateRange(long actionId, String property,
			String value, Date rangeStart, Date rangeEnd);

	/**
	 * This method retrieves AUDIT objects that match the ACTION_TYPE and USER_ID provided and are linked with
	 * the OBJECT TYPE specified
	 * @param actionId the action ID
	 * @param objectType the object type
	 * @param userId the user ID
	 * @return all events for USER_ID that ACTION_ID occurred (AUDIT SUMMARY OBJECT)
	 */
	public List<AuditData> findActionsOnObjectTypeByUser(long actionId, long objectType,
			String userId);

	/**
	 * This method retrieves AUDIT objects that match the ACTION_TYPE and USER_ID provided and are linked with
	 * the OBJECT TYPE specified for a specified timestamp range
	 * @param actionId the action ID
	 * @param objectType the object type
	 * @param userId the user ID
	 * @param fromDate the start date for the timestamp range
	 * @param toDate the end date for the timestamp range
	 * @return all events for USER_ID that ACTION_ID occurred (AUDIT SUMMARY OBJECT)
	 */
	public List<AuditData> findActionsOnObjectTypeByUserForDateRange(long actionId,
			long objectType, String userId, Date fromDate, Date toDate);

	/**
	 * This method retrieves all the audit objects for the session id supplied
	 * @param sessionId the session ID
	 */
	public List<AuditData> findBySession(String sessionId);

	/**
	 * This method retrieves all USER_ID's from the AUDIT logs and returns for each user
	 * the most recent ACTION they performed that matches the ACTION provided
	 */
	public List<AuditData> findMostRecentActionByUsers(long actionId);

	/**
	 * This method retrieves all USER_ID's from the AUDIT logs and returns for each user
	 * the most recent ACTION they performed on the OBJECT TYPE provided which meet the action
	 * criteria provided
	 * @param actionId the action ID
	 * @param objectType the object type
	 * @return most recent action for this ACTION_ID for each user who performed it (for OBJECT TYPE) (AUDIT SUMMARY OBJECT)
	 */
	public List<AuditData> findMostRecentActionOnObjectTypeByUsers(long actionId, long objectType);

	/**
	 * This method calculates the total number of ACTIONS that match the ACTION_ID provided
	 * @param actionId the action ID
	 * @return the number of ACTIONS that match this ACTION_ID
	 */
	public Integer findActionCount(long actionId);

	/**
	 * This method calculates the total number of ACTIONS that match the ACTION_ID provided during a specific
	 * timestamp range
	 * @param actionId the action ID
	 * @param rangeStart the start date for the timestamp range
	 * @param rangeEnd the end date for the timestamp range
	 * @return the number of ACTIONS that match this ACTION_ID
	 */
	public Integer findActionCountByDateRange(long actionId, Date rangeStart, Date rangeEnd);

	/**
	 * This method calculates the total number of FAILED ACTIONS that match the ACTION_ID provided
	 * @param actionId the action ID
	 * @return the number of FAILED ACTIONS that match this ACTION_ID
	 */
	public Integer findFailedActionCount(long actionId);

	/**
	 * This method calculates the total number of FAILED ACTIONS that match the ACTION_ID provided during a specific
	 * timestamp range
	 * @param actionId the action ID
	 * @param rangeStart the start date for the timestamp range
	 * @param rangeEnd the end date for the timestamp range
	 * @return the number of FAILED ACTIONS that match this ACTION_ID
	 */
	public Integer findFailedActionCountByDateRange(long actionId, Date rangeStart, Date rangeEnd);

	/**
	 * This method calculates the number of AUDIT ENTRY items that match the criteria provided
	 * @param actionId the action ID
	 * @param property the name of the property being checked
	 * @param value the value the property is being compared against
	 * @return the number of AUDIT ENTRIES that match the criteria provided
	 */
	public Integer findActionCountByAuditEntry(long actionId, String property, String value);

	/**
	 * This method calculates the number of AUDIT ENTRY items that match the criteria provided for a specific timestamp range
	 * @param actionId the action ID
	 * @param property the name of the property being checked
	 * @param value the value the property is being compared against
	 * @param fromDate the start date for the timestamp range
	 * @param toDate the end date for the timestamp range
	 * @return the number of AUDIT ENTRIES that match the criteria provided
	 */
	public Integer findActionCountByAuditEntryForDateRange(long actionId, String property,
			String value, Date fromDate, Date toDate);

	/**
	 * This method totals the values of a specific AUDIT ENTRY property across one or more actions (i.e. total number of bytes downloaded)
	 * @param actionId the action ID
	 * @param property the name of the property being checked
	 * @return the total value of this property across all relevant ACTIONS
	 */
	public Integer findActionCountByAuditEntrySum(long actionId, String property);

	/**
	 * This method totals the values of a specific AUDIT ENTRY property across one or more actions for a specified timestamp
	 * range (i.e. total number of bytes downloaded)
	 * @param actionId the action ID
	 * @param property the name of the property being checked
	 * @param fromDate the start date for the timestamp range
	 * @param toDate the end date for the timestamp range
	 * @return the total value of this property across all relevant ACTIONS
	 */
	public Integer findActionCountByAuditEntrySumForDateRange(long actionId, String property,
			Date fromDate, Date toDate);

	/**
	 * This method calculates the total number of users for the system
	 */
	public Integer findTotalNumberOfUsers();

	/**
	 * This method calculates the total number of users for the system during a specific timestamp range
	 * @param fromDate start date for the timestamp range
	 * @param toDate the end date for the timestamp range
	 * @return total number of users that performed a LOGIN action within the timestamp range
	 */
	public Integer findTotalNumberOfUsers(Date fromDate, Date toDate);
	
	/**
	 * This method does a counted search on the AUDIT data.
	 * @param criteria user provided search criteria
	 * @param sortCriteria the sort order to apply
	 * @return list of audit objects matching the given criteria
	 */
    public List<AuditData> countedSearch (AuditSearchCriteria criteria, AuditSortCriteria sortCriteria);

}
