package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.InstrumentationConsts;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Creates a predicate supplied with a optional CURR_SAS_TIMEOFDAY range (between/and) when a
 * non-empty MonitorDataDateRange has a minDTS and/or a maxDTS value. Can handle &quot;leading&quot; and &quot;trailing&quot; predicate placements.
 * E.g. if a minDTS was provided then the results of the predicate could be &quot;CURR_SAS_TIMEOFDAY >= 10973221 &quot;. Notice when
 * &quot;prefix&quot; is specified the returned String starts with that prefix/whitespace.
 * The &quot;suffix&quot; constant is appended at the end of the returned String.
 */
public class OptionalDtsRangePredicateFactory implements IDtsRangePredicateFactory {
    /** NO-OP (empty) string instance for when no min/max DateTimeStamp is specified */
    public static final String NO_PREDICATE_STRING = "";
    /** Optional MonitorDataDateRange instance */
    private MonitorDataDateRange _dateRange;

    /**
     * Created instance is based on no min/max datetimestamp predicate supplied results.
     */
    public OptionalDtsRangePredicateFactory()
    {
    	// A null range makes every create variant on this instance return the empty string until
    	// setDateRange supplies a range.
    	this((MonitorDataDateRange)null);
    }

    /**
     * Created instance is based on no min/max datetimestamp predicate supplied results.
     * @param dateRange optional instance
     */
    public OptionalDtsRangePredicateFactory(MonitorDataDateRange dateRange)
    {
    	super();
    	_dateRange = dateRange;
    }

    /**
     * Create the predicate to plug into a WHERE clause
     *
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    @Override
    public String create() throws Exception
    {
    	// Unlike create(String), this goes through the static two-argument create, so the column
    	// stays unqualified and the result starts with " AND " when a bound is present, e.g. " AND
    	// CURR_SAS_TIMEOFDAY >= 100 ".
    	return create(_dateRange, NO_PREDICATE_STRING);
    }

    /**
     * Create the predicate to plug into a WHERE clause.
     *
     * @param colTableAlias SASTABLE alias of table containing CURR_SAS_TIMEOFDAY, if not null.
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    @Override
    public String create(String colTableAlias) throws Exception
    {
    	// A null prefix becomes the empty string in the three-argument create, so the result
    	// starts directly with the column, with no leading " AND ".
    	return create(colTableAlias, null);
    }

    /**
     * Create the predicate to plug into a WHERE clause.
     * Appends the &quot;suffix&quot; char to the end of the result (each single value expression if applicable)
     *
     * @param colTableAlias SASTABLE alias of table containing CURR_SAS_TIMEOFDAY, if not null.
     * @param suffix column name postfix segment. Ignored if null.
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    @Override
    public String create(String colTableAlias, String suffix) throws Exception
    {
    	return create(colTableAlias, null, suffix);
    }

    /**
     * Create the predicate to plug into a WHERE clause.
     * Prepends the &quot;prefix&quot; && appends the &quot;suffix&quot; char to the result
     * (to each single value expression if applicable).
     *
     * @param colTableAlias SASTABLE alias of table containing CURR_SAS_TIMEOFDAY, if not null.
     * @param prefix column name prefix segment. Ignored if null.
     * @param suffix column name postfix segment. Ignored if null.
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    @Override
    public String create(String colTableAlias, String prefix, String suffix) throws Exception
    {
    	// Null prefix and suffix are turned into the empty string here, so the static builder
    	// never appends the text "null".
    	return create(_dateRange, colTableAlias, StringUtils.defaultString(prefix, NO_PREDICATE_STRING),
    			StringUtils.defaultString(suffix, NO_PREDICATE_STRING));
    }

    /**
     * Create the predicate to plug into a WHERE clause
     *
     * NOTE: For most cases, you would want to prepend '" AND "' to the result for clarity and safety
     *       (safety is guaranteed for attach datetimestamp range predicates returns).
     *
     * @param dateRange optional date range instance
     * @param colTableAlias SASTABLE alias of table containing CURR_SAS_TIMEOFDAY, if not null.
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    public static String create(MonitorDataDateRange dateRange, String colTableAlias) throws Exception
    {
    	// Uses " AND " as the prefix so the result can be appended after an existing WHERE
    	// condition; the suffix is empty.
    	return create(dateRange, colTableAlias, " AND ", NO_PREDICATE_STRING);
    }

    /**
     * Create the predicate to plug into a WHERE clause.
     * Prepends the &quot;prefix&quot; && appends the &quot;suffix&quot; char to the result
     * (to each single value expression if applicable).
     *
     * NOTE: For most cases, you would want to specify " AND " as prefix for clarity and safety
     *       (safety is guaranteed for attach datetimestamp range predicates returns).
     *
     * @param dateRange optional date range instance
     * @param colTableAlias SASTABLE alias of table containing CURR_SAS_TIMEOFDAY, if not null.
     * @param prefix column name prefix segment. Ignored if null.
     * @param suffix column name postfix segment. Ignored if null.
     * @return <code>String</code> conditional predicate string
     * @throws Exception
     */
    public static String create(MonitorDataDateRange dateRange, String colTableAlias, String prefix, String suffix) throws Exception
    {
    	StringBuilder optionalDtsRangePredicate = new StringBuilder();
    	boolean minDTSAppended = false;

        // which column should we date/time stamp against?
    	if (dateRange != null) {
            // A null or empty alias leaves the column bare; any other alias is passed to
            // InstrumentationConsts.toFQCol to qualify the column.
            String currSasTimestampCol = StringUtils.isEmpty(colTableAlias) ? "CURR_SAS_TIMEOFDAY" :
                InstrumentationConsts.toFQCol(colTableAlias, "CURR_SAS_TIMEOFDAY");

	    	// An empty or null string from the conversion means no lower bound is written.
	    	String dts = FsUtils.toSasTimestampSecondsToString(dateRange.minDTS);
	    	if (StringUtils.isNotEmpty(dts)) {
	    		// The prefix is written once, before the first term only, whichever bound that
	    		// turns out to be.
	    		optionalDtsRangePredicate.append(prefix); // i.e. " AND "
	    		createAndPredicateNoopOnNullRhs(optionalDtsRangePredicate, currSasTimestampCol, " >= ", dts);
	    		minDTSAppended = true;
	    	}
	    	dts = FsUtils.toSasTimestampSecondsToString(dateRange.maxDTS);
	    	if (StringUtils.isNotEmpty(dts)) {
	    		// With both bounds present, the terms are joined by " AND ". For an empty alias, a
	    		// " AND " prefix and the values 100 and 200, the result is " AND
	    		// CURR_SAS_TIMEOFDAY >= 100  AND CURR_SAS_TIMEOFDAY <= 200 ". The doubled space
	    		// comes from the space after each term.
	    		if (minDTSAppended) {
	    			optionalDtsRangePredicate.append(" AND ");
	    		} else {
	    			// Only the upper bound is present, so the prefix goes in front of it.
	    			optionalDtsRangePredicate.append(prefix); // i.e. " AND "
	    		}
	    		createAndPredicateNoopOnNullRhs(optionalDtsRangePredicate, currSasTimestampCol, " <= ", dts);
	    	}

	    	// The suffix is added only when at least one term was written. An absent range, or one
	    	// with neither bound, yields exactly "" with no prefix and no suffix.
	    	if (optionalDtsRangePredicate.length() > 0) {
	    		optionalDtsRangePredicate.append(suffix); // since using (as per NO_PREDICATE_STRING) a NO-OP string should be fine if this is not to be added
	    	}
    	}

        String optionalDtsRangePredicateStr = optionalDtsRangePredicate.toString();
        FsUtils.debugConcatPrintln("optionalDtsRangePredicate: ", optionalDtsRangePredicateStr);

        return optionalDtsRangePredicateStr;
    }

    /**
     * @return the optional MonitorDataDateRange
     */
	@Override
	public MonitorDataDateRange getDateRange() {
		return _dateRange;
	}

	/**
	 * Sets the optional MonitorDataDateRange
	 * @param dateRange
	 */
	@Override
	public void setDateRange(MonitorDataDateRange dateRange) {
		_dateRange = dateRange;
	}

    // --------------------------------
    // Protected API
    // --------------------------------

    /**
     * Creates a predicate expression when the &quot;rhs&quot; is not <code>null</code>.
     *
     * Eg usage:
     *
     * <code>
     * <pre>
     * // This call...
     * createAndPredicate(target, lhs, op, rhs, true);
     * // ... produces both of the snippets below
     *
     * // 1. With a non-empty trailing space (' ') char
     * target.append(lhs).append(op).append(rhs).append(' ');
     *
     * // -or-
     * // 2. With an empty trailing space char (i.e. &quot;&quot;)
     * target.append(lhs).append(op).append(rhs);
     * </pre>
     * </code>
     *
     * @param target to add results to
     * @param lhs left hand side before the operator
     * @param op operator
     * @param rhs right hand side after the operator
     * @return the specified target instance
     */
    protected static StringBuilder createAndPredicateNoopOnNullRhs(StringBuilder target, String lhs, String op, String rhs) {
    	// A null right-hand side writes nothing. The callers in this class already skip empty
    	// values.
    	if (rhs != null) {
	    	createAndPredicate(target, lhs, op, rhs, true);
    	}
    	return target;
    }

    /**
     * Creates a predicate expression
     *
     * Eg usage:
     *
     * <code>
     * <pre>
     * // This call...
     * createAndPredicate(target, lhs, op, rhs, true);
     * // ... produces both of the snippets below
     *
     * // 1. With a non-empty trailing space (' ') char
     * target.append(lhs).append(op).append(rhs).append(' ');
     *
     * // -or-
     * // 2. With an empty trailing space char (i.e. &quot;&quot;)
     * target.append(lhs).append(op).append(rhs);
     * </pre>
     * </code>
     *
     * @param target to add results to
     * @param lhs left hand side before the operator
     * @param op operator
     * @param rhs right hand side after the operator
     * @return the specified target instance
     */
    protected static StringBuilder createAndPredicate(StringBuilder target, String lhs, String op, String rhs) {
    	// Always adds the trailing space.
    	return createAndPredicate(target, lhs, op, rhs, true);
    }

    /**
     * Creates a predicate expression
     *
     * Eg usage:
     *
     * <code>
     * <pre>
     * // When
     * // postpendSpaceChar is <code>true</code> this call...
     * createAndPredicate(target, lhs, op, rhs, true);
     * // ... produces both of the snippets below
     *
     * // 1. With a non-empty trailing space (' ') char
     * target.append(lhs).append(op).append(rhs).append(' ');
     *
     * // -or-
     * // 2. With an empty trailing space char (i.e. &quot;&quot;)
     * target.append(lhs).append(op).append(rhs);
     * </pre>
     * </code>
     *
     * @param target to add results to
     * @param lhs left hand side before the operator
     * @param op operator
     * @param rhs right hand side after the operator
     * @param postpendSpaceChar <code>true</code> to attach/postpend a whitespace char (' '),
     *                          otherwise the <code>false</code> value adds an empty string (i.e. '""')
     * @return the specified target instance
     */
    protected static StringBuilder createAndPredicate(StringBuilder target, String lhs, String op, String rhs, boolean postpendSpaceChar) {
    	// The trailing space keeps the value apart from whatever is appended next, such as " AND "
    	// or the suffix.
    	return postpendSpaceChar ? target.append(lhs).append(op).append(rhs).append(' ') : target.append(lhs).append(op).append(rhs);
    }
}
