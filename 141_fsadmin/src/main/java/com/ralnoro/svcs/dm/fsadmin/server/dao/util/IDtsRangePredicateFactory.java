package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;

/**
 * The Interface IDtsRangePredicateFactory.  Abstract factory for the purpose of constructing date comparisons in various RL Adapter predicates.
 */
public interface IDtsRangePredicateFactory extends IPredicateFactory
{

    /**
     * Gets the date range.
     *
     * @return the date range
     */
    public MonitorDataDateRange getDateRange();

    /**
     * Sets the date range.
     *
     * @param dateRange the new date range
     */
    public void setDateRange(MonitorDataDateRange dateRange);

    /**
     * Creates a Greater Than Predicate.
     *
     * @param targetMonitorCol - the monitor column to compare
     * @return - a predicate
     * @throws Exception the exception
     */
    public String create(String targetMonitorCol) throws Exception;

    /**
     * Creates a Less than Predicate.
     *
     * @param targetMonitorCol - the monitor column to compare
     * @param endDate - the end date
     * @return - a predicate
     * @throws Exception the exception
     */
    public String create(String targetMonitorCol, String endDate) throws Exception;

    /**
     * Creates a Between Predicate.
     *
     * @param targetMonitorCol - the monitor column to compare
     * @param startDate - the start date
     * @param endDate - the end date
     * @return - a predicate
     * @throws Exception the exception
     */
    public String create(String targetMonitorCol, String startDate, String endDate) throws Exception;

}
