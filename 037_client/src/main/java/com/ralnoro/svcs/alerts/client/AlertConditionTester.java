package com.ralnoro.svcs.alerts.client;

import java.util.List;

/**
 * Utility class to provide static methods used for determining if an object 
 * value matches a <code>List</code> of <code>AlertCondition</code> objects.
 */
public final class AlertConditionTester {

    /** Utility class and should not have a public constructor. */
    private AlertConditionTester() { }
    
    /**
     * Returns a boolean when the data value passed to this method meets the 
     * conditions associated with this alert.
     * 
     * @param alert the <code>Alert</code> with criterion for matching
     * @param dataValue the data value <code>Object</code> to test against 
     *        each of the <code>AlertCondition</code> objects in the 
     *        <code>Alert</code> object list.
     * @return <code>true</code> or <code>false</code> indicating whether the 
     *         <code>AlertCondition</code> objects were met. 
     */
    public static boolean isMatch(final Alert alert, 
            final Object dataValue) {
        boolean match = false;
        List<AlertCondition> conditions = alert.getConditions();
    
        // All conditions must match, stopping at the first failure. An alert with a null or empty
        // condition list never matches, and a condition whose values cannot be compared counts as
        // a failure.
        if (null != conditions && !conditions.isEmpty()) {
            for (AlertCondition ac : conditions) {
                try {
                    match = isMatch(ac, dataValue);
                } catch (AlertException ade) {
                    // no-op; match is false
                    match = false;
                }
                if (!match) {
                    break;
                }
            }
        }
        return match;
    }
    
    /**
     * Returns a boolean when the data value passed to this method meets the 
     * conditions associated with this alert.
     * 
     * @param alert the <code>Alert</code> with criterion for matching
     * @param alertConditions the set of <code>AlertCondition</code> objects to 
     *        test against each of the <code>AlertCondition</code> objects in 
     *        the <code>Alert</code> object list.
     * @return <code>true</code> or <code>false</code> indicating whether the 
     *         <code>AlertCondition</code> objects were met. 
     */
    public static boolean isMatch(final Alert alert, 
            final List<AlertCondition> alertConditions) {
        boolean match = false;
        List<AlertCondition> conditions = alert.getConditions();
        
        // Both null counts as a match; exactly one null does not. A non-null but empty alert list
        // skips the loop and returns false.
        if (null == alertConditions && null == conditions) {
            return true;
        } else if ((null == alertConditions && null != conditions) 
            || (null == conditions && null != alertConditions)) {
            return false;
        } else {
            // both conditions and alertConditions are present
            for (AlertCondition ac : conditions) {
                if (null != ac && ac.isComplete()) {
                    boolean thisTest = false;
                    // Only supplied conditions with the same type and attribute are compared.
                    // thisTest ends as the result of the last such comparison, or false when none
                    // has that type and attribute, so an alert condition with no counterpart fails
                    // the match.
                    for (AlertCondition testCondition : alertConditions) {
                        // obtain the value from the test condition object  
                        // and apply this alert's condition to it.
                        try {
                            if (testCondition.getType() == ac.getType()
                                && testCondition.getAttribute().equals(
                                    ac.getAttribute())) {
                                // An AlertException leaves thisTest as it was before this
                                // comparison.
                                thisTest = isMatch(ac, testCondition.getValue());
                                if (!thisTest) {
                                    // if !thisTest then stop test for alert 
                                    // impasse.  
                                    break;
                                }
                            }
                        } catch (AlertException ade) {
                            // no-op; thisTest keeps its previous value
                        }
                    }
                    match = thisTest;
                    if (!match) {
                        // no need to continue evaluation of conditions;
                        // at least 1 failed
                        break;
                    }
                } else {
                    // ac is missing or not complete 
                    match = false;
                    break;
                }
            }
        }
        return match;
    }
    
    /**
     * Returns a boolean when every condition in the supplied <code>List</code>
     * is matched by a condition associated with this alert, and the supplied
     * <code>List</code> has no more conditions than the alert.
     * 
     * @param alert the <code>Alert</code> with criterion for matching
     * @param alertConditions the set of <code>AlertCondition</code> objects to 
     *        test against each of the <code>AlertCondition</code> objects in 
     *        the <code>Alert</code> object list.
     * @return <code>true</code> or <code>false</code> indicating whether the 
     *         <code>AlertCondition</code> objects were met. 
     */
    public static boolean isMatchOfAllConditions(final Alert alert, 
            final List<AlertCondition> alertConditions) {
        List<AlertCondition> conditions = alert.getConditions();
        
        // Unlike the list form of isMatch, an alert with no conditions never matches here.
        if (null == conditions || conditions.isEmpty()) {
            return false;
        } 
        
        // More supplied conditions than alert conditions is rejected outright.
        if (alertConditions.size() > conditions.size()) {
            return false;
        }
        int matchCount = 0;
        // Each supplied condition counts once when any alert condition with the same type and
        // attribute accepts its value; one alert condition may satisfy several supplied ones. An
        // empty supplied list gives 0 == 0 and returns true.
        for (AlertCondition testCondition : alertConditions) {
            if (null != testCondition && testCondition.isComplete()) {
                for (AlertCondition ac : conditions) {
                    try {
                        if (testCondition.getType() == ac.getType()
                            && testCondition.getAttribute().equals(
                                ac.getAttribute())
                            && isMatch(ac, testCondition.getValue())) {
                            // A matching AlertCondition is found, as the
                            // the attribute, test type, and test values 
                            // are the same.
                            matchCount++;
                            break;
                        }
                    } catch (AlertException ade) {
                        // no-op; this alert condition is not counted
                    }
                }
            } else {
                // the test condition is missing or not complete; therefore,
                // not a total match. 
                return false;
            }
        }
        return matchCount == alertConditions.size();
    }
    
    /**
     * Returns whether the data <code>Object</code> value matches the alert 
     * condition operands.
     * 
     * @param ac the condition to test
     * @param dataValue the data object value to test.
     * @return whether the operator and operand succeed.
     * @throws AlertException if the values cannot be compared
     */
    private static boolean isMatch(final AlertCondition ac, 
            final Object dataValue) throws AlertException {
        int compareResults = 0;
        Object conditionValue = ac.getValue();

        // Null sorts below any value: null data against a non-null condition value compares as
        // less, both null as equal, and non-null data against a null condition value as greater.
        if (null == dataValue) {
            if (null == conditionValue) {
                compareResults = 0;
            } else {
                compareResults = -1;
            }
        } else if (null == conditionValue) {
            compareResults = 1;
        } else {
            if (dataValue instanceof Comparable) {
                try {
                    // Raw compareTo of data against condition value. A numeric condition yields a
                    // Double, so the data must be a Double: an Integer or String there throws
                    // ClassCastException, rethrown as AlertException. String conditions compare
                    // lexicographically, so "10" is less than "9".
                    compareResults = 
                        ((Comparable) dataValue).compareTo(conditionValue);
                } catch (ClassCastException cce) {
                    String msg = "Incompatible data values: " 
                        + cce.getMessage();
                    throw new AlertException(msg, cce);
                }
            } else {
                throw new AlertException("Value '" + dataValue + "; in "
                    + "comparison does not implement Comparable; match "
                    + "is assumed false.");
            }
        }
        return evaluate(ac, compareResults);
    }
    
    /**
     * Evaluates the comparison operation supplied in the supplied alert 
     * condition.
     * 
     * @param ac the alert condition with the operator to evaluate..
     * @param compareResults the output of the comparison of the values
     * @return true if the evaluation is true or if the condition is SHOULD NOT 
     *         the evaluation evaluates as false.
     */
    private static boolean evaluate(final AlertCondition ac, 
        final int compareResults) {
        boolean match = false;
        
        int operator = ac.getOperator();

        // Only the sign of compareResults matters; it selects the LT, EQ or GT bit. Examples:
        // GT|EQ (6) accepts 0 or above; NOT|EQ (12) accepts anything but 0; LT|NOT (9) accepts 0
        // or above, since the LT result is inverted.
        if (compareResults < 0) {
            match = (operator & AlertCondition.LT) > 0;
        } else if (0 == compareResults) {
            match = (operator & AlertCondition.EQ) > 0;
        } else {
            match = (operator & AlertCondition.GT) > 0;
        }
        if (ac.hasNotOperator()) {
            match = !match;
        }

        return match;
    }
}
