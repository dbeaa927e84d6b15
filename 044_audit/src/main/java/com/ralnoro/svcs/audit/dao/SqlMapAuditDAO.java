/*
 * Implements the audit DAO contract on a MyBatis SqlSession by mapping each call onto a named
 * statement in the "Audit" namespace. Writes fill in a default timestamp and user before inserting
 * the summary row and then each of its entries. Reads build a parameter map from the method
 * arguments, and for most of the aggregate and action-based queries that map starts from
 * initSQLMapParameters, so it also carries the database dialect. Several range finders re-sort the
 * returned list in memory by timestamp, and countedSearch turns search and sort criteria into one
 * parameter map with a default sort order.
 */
package com.ralnoro.svcs.audit.dao;

import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditField;
import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.client.AuditSortCriteria;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.client.SortedAuditField;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * Every method goes through getSqlSession() from SqlSessionDaoSupport, so a session factory or
 * template must be injected before any call; the class keeps no other state.
 */
public class SqlMapAuditDAO extends SqlSessionDaoSupport implements AuditDAOInterface
{   	
	/**
	 * Logger for the named audit category, used for the missing-user warning and for dialect
	 * lookup failures.
	 */
	private final static Logger LOGGER = Logger.getLogger("com.ralnoro.svcs.audit");
	/**
	 * Parameter map keys; each must match a property name used by the Audit statements, so
	 * renaming one here without changing the statements leaves that value unbound.
	 */
	private final static String PARAM_ACTIONTYPE	= "actionType";
	private final static String PARAM_NEWVALUE		= "newValue";
	private final static String PARAM_OBJECTID		= "objectId";
	private final static String PARAM_OBJECTTYPE	= "objectType";
	private final static String PARAM_OBJECTTYPES	= "objectTypes";
	private final static String PARAM_PROPERTY		= "property";
	private final static String PARAM_USERID		= "userId";
	private final static String PARAM_FROMDATE		= "fromDate";
	private final static String PARAM_TODATE		= "toDate";	
	
	/**
	 * Helper method that sets up the initial context for each SQL map statement.   
	 * @return a parameter map holding the database dialect
	 */
	private Map<String, Object> initSQLMapParameters ()
	{
		// A new mutable map is built on every call, so callers can add their own keys without
		// affecting each other.
		try
		{
			// Determine the database dialect
			final Map<String, Object> results = new HashMap<String, Object> ();
			// The vendor protocol is stored under "dialect" so the statements can branch on the
			// database type. Only methods that build their map here pass it on; the plain HashMap
			// finders do not.
			// Asked of the session factory's data source: outside a transaction the session's own
			// connection is already closed when it is handed back.
			results.put("dialect", DatabaseVendorUtils.getVendor(getSqlSession().getConfiguration().getEnvironment().getDataSource()).getProtocol());
			// Callers add their query keys after this, so only the "dialect" entry comes from
			// here.
			return results;
		}
		catch (final SQLException e)
		{
			// The checked SQLException is logged and rethrown as an unchecked
			// IllegalStateException, so none of the finders that call this need to declare it.
			LOGGER.error("Unable to determine database dialect information due to exception.", e);
			throw new IllegalStateException("Unable to determine database dialect", e);
		}
	}
	

	/**
	 * Mutates the supplied object before inserting it: a null timestamp becomes the current time
	 * and a null user becomes "Unknown".
	 */
	public long create(final AuditData auditObj)
	{		
		// Ensure that the Timestamp is set
		if (null == auditObj.getTimestamp())
		{
			// Defaulted here, before the insert, so the stored row always has a timestamp.
			auditObj.setTimestamp(new Date());
		}
		
		// Determine if the userId is null
		setUserIdIfNull(auditObj);
		
		// Create and store main audit object
		getSqlSession().insert("Audit.addAudit", auditObj);

		// If any AUDIT ENTRIES, then go through and process
		if (!auditObj.getAuditEntries().isEmpty())
		{
			// Entries are inserted one statement each, after the parent row, in the order the list
			// yields them. The list itself must not be null, because isEmpty is called on it
			// first.
			for (final AuditEntry ent : auditObj.getAuditEntries())
			{
				// Store change reference object
				getSqlSession().insert("Audit.addAuditEntry", ent);
			}
		}

		// Return the audit ID of the audit object
		return auditObj.getId();
	}
	

	/**
	 * Inserts the objects one at a time through create(AuditData), so each gets the same defaults.
	 * The result is the list size, not a count of rows written. If one insert throws, the loop
	 * stops and the objects before it have already been sent.
	 */
	public int create(List<AuditData> auditObjList)
	{
		// For each audit object, call the create method
		for (final AuditData aud : auditObjList)
			create(aud);

		// Return list count
		return auditObjList.size();
	}
	
	
	/**
	 * Replaces a null user id with "Unknown" and logs a warning that includes the object's current
	 * id, which is read before the insert.
	 */
	private void setUserIdIfNull(final AuditData auditObj)
	{
		if (null == auditObj.getUserId())
		{
			LOGGER.warn("Audit object supplied with null user ID, Audit ID: " + auditObj.getId());
			auditObj.setUserId("Unknown");
		}
	}


	/**
	 * Passes the id straight to the statement without a map; the result is whatever selectOne
	 * returns for that id.
	 */
	public AuditData findByPrimaryKey(final long auditId)
	{
		return getSqlSession().selectOne("Audit.findByPrimaryKey", auditId);
	}
	

	/**
	 * Removes a single audit row by its primary key.
	 */
	public void delete(final long auditId)
	{
		getSqlSession().delete("Audit.delete", auditId);
	}


	/**
	 * Passes the user id alone as the statement parameter; the list comes back in the statement's
	 * own order, with no re-sort.
	 */
	public List<AuditData> findByUser(final String userId)
	{
		return getSqlSession().selectList("Audit.findByUser", userId);
	}


	/**
	 * The arguments go to the statement under the fromDate and toDate keys, and the result is
	 * sorted oldest-first in memory.
	 */
	public List<AuditData> findByUserAndTimestampRange(final String userId, final Date fromDate, final Date toDate)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_TODATE, toDate);
		parameters.put(PARAM_FROMDATE, fromDate);
		final List<AuditData> list = getSqlSession().selectList("Audit.findByUserAndTimestampRange", parameters);
		sortListByTimestamp(list);
		return list;
	}
	

	/**
	 * Sorts the list in place, oldest first. Collections.sort is stable, so rows with equal
	 * timestamps keep the order the query returned. A row with a null timestamp makes compareTo
	 * throw a NullPointerException.
	 */
	private void sortListByTimestamp(List<AuditData> list)
	{
		Collections.sort(list, new Comparator<AuditData>() {

			@Override
			public int compare(AuditData o1, AuditData o2)
			{
				final Date o1Date = o1.getTimestamp();
				final Date o2Date = o2.getTimestamp();
				return o1Date.compareTo(o2Date);
			}
			
		});
	}
	

	/**
	 * Same as sortListByTimestamp but newest first, because the comparison is reversed (o2 against
	 * o1).
	 */
	private void sortListByTimestampDescending(List<AuditData> list)
	{
		Collections.sort(list, new Comparator<AuditData>() {

			@Override
			public int compare(AuditData o1, AuditData o2)
			{
				final Date o1Date = o1.getTimestamp();
				final Date o2Date = o2.getTimestamp();
				return o2Date.compareTo(o1Date);
			}
			
		});
	}
	

	/**
	 * The list is returned in the statement's order, with no in-memory sort.
	 */
	public List<AuditData> findByUserAndAction(String userId, long actionType)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		return getSqlSession().selectList("Audit.findByUserAndAction", parameters);
	}
	

	/**
	 * Unlike the other finders, the object type goes in under "objectTypeId", so the statement
	 * must read that key rather than "objectType".
	 */
	public List<AuditData> findByUserObjectIdAndType(String userId, String objectId, long objectType) {
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_OBJECTID, objectId);
		parameters.put("objectTypeId", objectType);
		return getSqlSession().selectList("Audit.findByUserObjectIdAndType", parameters);
	}


	/**
	 * Passes the action type as a bare long, without a map.
	 */
	public List<AuditData> findByAction(long actionType)
	{
		return getSqlSession().selectList("Audit.findByAction", actionType);
	}
	

	/**
	 * Passes the object type as a bare long, without a map.
	 */
	public List<AuditData> findByObjectType(long objectType) {
		return getSqlSession().selectList("Audit.findByObjectType", objectType);
	}


	/**
	 * The list is returned in the statement's order.
	 */
	public List<AuditData> findByObjectTypeAndAction(long objectType, long actionType)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTTYPE, objectType);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		return getSqlSession().selectList("Audit.findByObjectTypeAndAction", parameters);
	}
	

	/**
	 * After the query, the result is sorted oldest-first in memory.
	 */
	public List<AuditData> findByActionAndTimestampRange(long actionType, Date fromDate, Date toDate)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_FROMDATE, fromDate);
		parameters.put(PARAM_TODATE, toDate);
		final List<AuditData> list = getSqlSession().selectList("Audit.findByActionAndTimestampRange", parameters);
		sortListByTimestamp(list);
		return list;
	}


	/**
	 * The list is returned in the statement's order.
	 */
	public List<AuditData> findByObjectIdAndType(String objectId, long objectType) {
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTID, objectId);
		parameters.put(PARAM_OBJECTTYPE, objectType);
		return getSqlSession().selectList("Audit.findByObjectIdAndType", parameters);
	}


	/**
	 * The list is returned in the statement's order.
	 */
	public List<AuditData> findByObjectIdTypeAndAction(String objectId, long objectType, long actionType)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTID, objectId);
		parameters.put(PARAM_OBJECTTYPE, objectType);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		return getSqlSession().selectList("Audit.findByObjectIdTypeAndAction", parameters);
	}


	/**
	 * The whole List is placed under "objectTypes" for the statement to expand; what an empty list
	 * matches depends on that statement.
	 */
	public List<AuditData> findByObjectTypes(List<Long> objectTypes) {
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTTYPES, objectTypes);
		return getSqlSession().selectList("Audit.findByObjectTypes", parameters);
	}


	/**
	 * Same object-type list as findByObjectTypes, limited by the date keys and sorted oldest-first
	 * afterwards.
	 */
	public List<AuditData> findByObjectTypesAndTimestampRange(List<Long> objectTypes, Date fromDate, Date toDate)
	{

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTTYPES, objectTypes);
		parameters.put(PARAM_TODATE, toDate);
		parameters.put(PARAM_FROMDATE, fromDate);
		final List<AuditData> list = getSqlSession().selectList("Audit.findByObjectTypesAndTimestampRange", parameters);
		sortListByTimestamp(list);
		return list;
	}


	/**
	 * The result is sorted oldest-first after the query.
	 */
	public List<AuditData> findByObjectIdTypeAndTimestampRange(String objectId, long objectType, Date fromDate, Date toDate)
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_OBJECTID, objectId);
		parameters.put(PARAM_OBJECTTYPE, objectType);
		parameters.put(PARAM_TODATE, toDate);
		parameters.put(PARAM_FROMDATE, fromDate);
		final List<AuditData> list = getSqlSession().selectList("Audit.findByObjectIdTypeAndTimestampRange", parameters);
		sortListByTimestamp(list);
		return list;		
	}
	
	
	/**
	 * Combines the user, object and date filters and sorts the result oldest-first.
	 */
	public List<AuditData> findByObjectIdTypeUserAndTimestampRange(String userId, String objectId, long objectType, Date fromDate, Date toDate) {
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_OBJECTID, objectId);
		parameters.put(PARAM_OBJECTTYPE, objectType);
		parameters.put(PARAM_TODATE, toDate);
		parameters.put(PARAM_FROMDATE, fromDate);
		final List<AuditData> list = getSqlSession().selectList("Audit.findByObjectIdTypeUserAndTimestampRange", parameters);
		sortListByTimestamp(list);
		return list;		
	}
	

	/**
	 * The dialect entry rides along with the user and action keys.
	 */
	public List<AuditData> findActionByUser(long actionType, String usr)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_USERID, usr);
		parameters.put(PARAM_ACTIONTYPE, actionType);

		// Execute statement
		return getSqlSession().selectList("Audit.findActionByUser", parameters);
	}
	

	/**
	 * Unlike the other range finders, this sorts the result newest-first.
	 */
	public List<AuditData> findActionByUserForDateRange(long actionType, String usr, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_USERID, usr);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		final List<AuditData> list = getSqlSession().selectList("Audit.findActionByUserForTimestampRange", parameters);
		sortListByTimestampDescending(list);
		return list;
	}
	
	
	/**
	 * Returns the statement's single value unchanged, as an Integer that may be null if the
	 * statement yields no row.
	 */
	public Integer findActionCount(long actionType)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCount", parameters);
	}
	
	
	/**
	 * Same as findActionCount, limited by the fromDate and toDate keys.
	 */
	public Integer findActionCountByDateRange(long actionType, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCountByTimestampRange", parameters);
	}
	
	
	/**
	 * Only the action type is bound; the statement itself decides which rows count as failed.
	 */
	public Integer findFailedActionCount(long actionType)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);

		// Execute statement
		return getSqlSession().selectOne("Audit.findFailedActionCount", parameters);
	}


	/**
	 * Failed-action count limited to the date range.
	 */
	public Integer findFailedActionCountByDateRange(long actionType, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		return getSqlSession().selectOne("Audit.findFailedActionCountByTimestampRange", parameters);
	}


	/**
	 * The value is bound under "newValue", so the statement compares it against that entry column.
	 */
	public Integer findActionCountByAuditEntry(long actionType, String property, String value)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_PROPERTY, property);
		parameters.put(PARAM_NEWVALUE, value);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCountByAuditEntry", parameters);
	}
	
	
	/**
	 * Entry-matching count limited to the date range.
	 */
	public Integer findActionCountByAuditEntryForDateRange(long actionType, String property, String value, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_PROPERTY, property);
		parameters.put(PARAM_NEWVALUE, value);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCountByAuditEntryForTimestampRange", parameters);
	}
	
	
	/**
	 * The property name goes under "countingProperty", not "property", so the statement can tell
	 * it apart from the equality filter key.
	 */
	public Integer findActionCountByAuditEntrySum(long actionType, String property)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put("countingProperty", property);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCountByAuditEntrySum", parameters);
	}
	

	/**
	 * Sum limited to the date range; the result is still narrowed to Integer, as selectOne returns
	 * it.
	 */
	public Integer findActionCountByAuditEntrySumForDateRange(long actionType, String property, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put("countingProperty", property);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		return getSqlSession().selectOne("Audit.findActionCountByAuditEntrySumForTimestampRange", parameters);
	}
	
	
	/**
	 * Returns the audit rows whose entries match the property and new value.
	 */
	public List<AuditData> findActionByAuditEntry(long actionType, String property, String value)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_PROPERTY, property);
		parameters.put(PARAM_NEWVALUE, value);

		// Execute statement
		return getSqlSession().selectList("Audit.findActionByAuditEntry", parameters);
	}


	/**
	 * Date-limited form of findActionByAuditEntry; no in-memory sort is applied.
	 */
	public List<AuditData> findActionByAuditEntryForDateRange(long actionType, String property, String value, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_PROPERTY, property);
		parameters.put(PARAM_NEWVALUE, value);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		return getSqlSession().selectList("Audit.findActionByAuditEntryForTimestampRange", parameters);
	}


	/**
	 * Binds to the statement named "findActionOnObjectTypeByUser", singular, unlike the method
	 * name.
	 */
	public List<AuditData> findActionsOnObjectTypeByUser(long actionType, long objectType, String userId)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_OBJECTTYPE, objectType);

		// Execute statement
		return getSqlSession().selectList("Audit.findActionOnObjectTypeByUser", parameters);
	}

	
	/**
	 * The result is sorted newest-first after the query.
	 */
	public List<AuditData> findActionsOnObjectTypeByUserForDateRange(long actionType, long objectType, String userId, Date dStart, Date dEnd)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_USERID, userId);
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_OBJECTTYPE, objectType);
		parameters.put(PARAM_TODATE, dEnd);
		parameters.put(PARAM_FROMDATE, dStart);

		// Execute statement
		final List<AuditData> list = getSqlSession().selectList("Audit.findActionOnObjectTypeByUserForTimestampRange", parameters);
		sortListByTimestampDescending(list);
		return list;
	}
	
	
	public List<AuditData> findBySession(String sessionId)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put("sessionId", sessionId);
		return getSqlSession().selectList("Audit.findBySession", sessionId);
	}
	

	/**
	 * Unlike the other list finders, the grouping to one row per user happens in the statement,
	 * not here.
	 */
	public List<AuditData> findMostRecentActionByUsers(long actionType)
	{
		// Create dialect parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		return getSqlSession().selectList("Audit.findMostRecentActionByUsers", parameters);
	}
	

	/**
	 * The statement name says "Object", not "ObjectType", so it must be kept in step with the
	 * mapper file.
	 */
	public List<AuditData> findMostRecentActionOnObjectTypeByUsers(long actionType, long objectType)
	{
		// Create parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, actionType);
		parameters.put(PARAM_OBJECTTYPE, objectType);

		// Execute statement
		return getSqlSession().selectList("Audit.findMostRecentActionOnObjectByUsers", parameters);
	}
	
	
	/**
	 * The action type is the enum's ordinal cast to long, so reordering the AuditableAction
	 * constants changes which stored action is counted as a login.
	 */
	public Integer findTotalNumberOfUsers()
	{
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, (long) AuditableAction.LOGIN.ordinal());
		return getSqlSession().selectOne("Audit.findUserCount", parameters);
	}
	
	
	/**
	 * Same LOGIN ordinal filter as findTotalNumberOfUsers, limited by the date keys.
	 */
	public Integer findTotalNumberOfUsers(Date fromDate, Date toDate) {
		final Map<String, Object> parameters = initSQLMapParameters();
		parameters.put(PARAM_ACTIONTYPE, (long) AuditableAction.LOGIN.ordinal());
		parameters.put(PARAM_FROMDATE, fromDate);
		parameters.put(PARAM_TODATE, toDate);
		return getSqlSession().selectOne("Audit.findUserCountByTimestampRange", parameters);
	}
	
	
	/**
	 * Helper method to convert the passed in criteria to the parameter map expected by the search statement
	 * @param searchCriteria the search criteria
	 * @param sortCriteria the sort criteria, may be null
	 * @return the statement parameters
	 */
	private Map<String, Object> convertSearchSettings (AuditSearchCriteria searchCriteria, AuditSortCriteria sortCriteria)
	{
		// Set up initial dialect parameters
		final Map<String, Object> parameters = initSQLMapParameters();
		
		// Setup parameter values
		final Calendar startDate = searchCriteria.getStartDate();
		// The date keys are added only when set, so a null start or end leaves the key absent
		// rather than mapped to null.
		if (null != startDate)
			parameters.put(PARAM_FROMDATE, startDate.getTime());
		final Calendar endDate = searchCriteria.getEndDate();
		if (null != endDate)
			parameters.put(PARAM_TODATE, endDate.getTime());
		// These keys are always added, even when the criteria value is null, so the statement sees
		// them present but null.
		parameters.put(PARAM_ACTIONTYPE, searchCriteria.getActionType());
		parameters.put(PARAM_OBJECTID, searchCriteria.getObjectId());
		parameters.put(PARAM_OBJECTTYPE, searchCriteria.getObjectType());
		parameters.put(PARAM_USERID, searchCriteria.getUser());
		// Paging values are passed straight through from the criteria; no bounds are checked here.
		parameters.put("limit", searchCriteria.getLimit());
		parameters.put("start", searchCriteria.getStartPosition());
		
		// Working copy, so a missing caller sort can be swapped for the default without touching
		// the argument.
		AuditSortCriteria auditSortCriteria = sortCriteria;
		
		// Without sort criteria, default to timestamp descending
		if (null == sortCriteria || 0 == sortCriteria.getFields().size())
		{
			// A null sort or one with no fields falls back to a single timestamp sort, newest
			// first.
			auditSortCriteria = AuditSortCriteria.withDesc(AuditField.Timestamp);
		}
			
		// Each field becomes the text "<column> <direction>", where the direction is its toString;
		// so one descending timestamp field gives a one-element list holding the timestamp column,
		// a space and the direction.
		final List<String> sortCriteriaList = new ArrayList<String>(auditSortCriteria.getFields().size());
		for (final SortedAuditField field : auditSortCriteria.getFields())
		{
			// The '+' with a char joins a space because the left side is already a String.
			sortCriteriaList.add(field.getField().getColumn() + ' ' + field.getDirection()); 			
		}
				
		// The list keeps the order of the sort fields, so the first entry is the primary sort key.
		parameters.put("orderBy", sortCriteriaList);

		
		// Return constructed object
		return parameters;		
	}

	
	/**
	 * The parameter map is rebuilt for each search, so dialect, filters, paging and order always
	 * come from this call.
	 */
	public List<AuditData> countedSearch(AuditSearchCriteria searchCriteria, AuditSortCriteria sortCriteria)
	{		
		// Convert criteria and execute the summary search
		return getSqlSession().selectList("Audit.countedSearch", convertSearchSettings(searchCriteria, sortCriteria));
	}
	
	
}
