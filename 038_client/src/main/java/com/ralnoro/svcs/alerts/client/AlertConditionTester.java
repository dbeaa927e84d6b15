package com.ralnoro.svcs.alerts.client;

import java.util.List;

/**
 * Utility methods to test data values for matching {@link AlertCondition Alert
 * conditions}.
 */
public final class AlertConditionTester {

    private AlertConditionTester() {
    }

    /**
     * Tests a single data value against every {@link AlertCondition alert
     * condition} associated with the {@link Alert alert} in the first
     * argument.
     * <p>
     * Returns {@code true} only if all of the conditions match the value;
     * {@code false} otherwise, or if the alert has no conditions.
     * 
     * @param alert
     *            alert containing conditions
     * @param dataValue
     *            value to compare against each condition's value
     * @return {@code true} if every condition is true
     */
    public static boolean isMatch(final Alert alert, final Object dataValue) {

        boolean match = false;

        final List<AlertCondition> conditions = alert.getConditions();
        if (null == conditions || conditions.isEmpty()) {
            return match;
        }

        for (final AlertCondition ac : conditions) {

            // Stopping at the first false keeps the result an AND over all conditions.
            try {
                // every condition has to match the value
                match = isMatch(ac, dataValue);
            } catch (final AlertException ade) {
                // incompatible data value is treated as match=false
                match = false;
            }
            if (!match) {
                break;
            }
        }

        return match;
    }

    /**
     * Compares the first argument against the second and returns {@code true}
     * if all the conditions in the second argument match the corresponding
     * conditions (i.e. same condition type and attribute) in the first
     * argument.
     * 
     * @param alert
     *            alert containing conditions
     * @param alertConditions
     *            conditions from an alert
     * @return {@code true} if all conditions match; {@code false} otherwise
     */
    public static boolean isMatch(final Alert alert, final List<AlertCondition> alertConditions) {

        boolean match = false;

        final List<AlertCondition> conditions = alert.getConditions();

        if (null == alertConditions && null == conditions) { // both null
            return true;
        } else if ((null == alertConditions && null != conditions)
                || (null == conditions && null != alertConditions)) { // one null
            return false;
        }

        // An alert with an empty condition list never matches here, even against an empty list. A
        // null or incomplete alert condition fails the whole comparison.
        for (final AlertCondition ac : conditions) {
            if (null == ac || !ac.isComplete()) {
                return false;
            }

            boolean thisTest = false;

            // A test condition with the same type and attribute that fails returns false at once.
            // Matches only continue the scan, so later pairs can still fail.
            for (final AlertCondition testCondition : alertConditions) {
                try {

                    if (testCondition.getType() == ac.getType() && testCondition.getAttribute().equals(ac.getAttribute())) {
                        thisTest = isMatch(ac, testCondition.getValue());
                        if (thisTest) {
                            continue;
                        }
                        return thisTest;
                    }

                } catch (final AlertException e) { // no match
                    // thisTest keeps its previous value
                }
            }
            match = thisTest;
            if (!match) {
                break;
            }
        }
        return match;
    }

    /**
     * Compares the first argument against the second; returns {@code true} if
     * all the conditions in the second argument have equivalent conditions
     * (i.e. same condition type, attribute, operator and value) in the first
     * alert.
     * 
     * @param alert
     *            alert containing conditions
     * @param alertConditions
     *            conditions from an alert
     * @return {@code true} if all conditions match; {@code false} otherwise
     */
    public static boolean isMatchOfAllConditions(final Alert alert, final List<AlertCondition> alertConditions) {

        boolean match = false;
        final List<AlertCondition> conditions = alert.getConditions();
        if (null == conditions || conditions.isEmpty()) {
            return match;
        }

        // A longer test list can never be fully matched, because each test must find its own alert
        // condition.
        if (alertConditions.size() > conditions.size()) {
            return match;
        }

        int matchCount = 0;

        for (final AlertCondition testCondition : alertConditions) {
            if (null == testCondition || !testCondition.isComplete()) {
                return false;
            }
            for (final AlertCondition ac : conditions) {
                try {
                    if (testCondition.getType() == ac.getType() && 
                            testCondition.getAttribute().equals(ac.getAttribute()) &&
                            isMatch(ac, testCondition.getValue())) {
                        // The break counts each test condition at most once. Duplicate tests may
                        // still count the same alert condition twice.
                        ++matchCount;
                        break;
                    }
                } catch (final AlertException e) {
                    // treated as no match
                }
            }
        }

        // An empty test list yields true whenever the alert has conditions.
        return matchCount == alertConditions.size();
    }

    private static boolean isMatch(final AlertCondition ac, final Object dataValue) throws AlertException {

        int compareResults = 0; // 0 means equal
        final Object conditionValue = ac.getValue();
        // A null sorts below any non-null value, and two nulls compare as equal. This means an
        // operator is still evaluated when either side is null.
        if (null == dataValue) {
            if (null == conditionValue) {
                compareResults = 0;
            } else { // non null condition value
                compareResults = -1;
            }
        } else { // dataValue non null
            if (null == conditionValue) {
                compareResults = +1;
            } else {
                if (dataValue instanceof Comparable) {
                    try {
                        @SuppressWarnings("unchecked")
                        final Comparable<Object> dv = (Comparable<Object>) dataValue;
                        // The data value is the receiver, so the sign of the result is the data
                        // value relative to the condition value.
                        compareResults = dv.compareTo(conditionValue);
                    } catch (final ClassCastException cce) {
                        throw new AlertException("Incompatible data values: " + cce.getMessage(), cce);
                    }
                } else {
                    throw new AlertException("Value '" + dataValue + "; in comparison does not implement Comparable; match is assumed false.");
                }
            }
        }
        return evaluate(ac, compareResults);
    }

    /**
     * The operator is a bit mask, with one bit tested per sign of the comparison. Bit 0x01 is used
     * when the data value sorts below the condition value, 0x04 when equal and 0x02 when above.
     * For example, operator 5 (0x01 | 0x04) matches when the data value is less than or equal to
     * the condition value.
     */
    private static boolean evaluate(final AlertCondition ac, final int compareResults) {
        boolean match = false;
        final int operator = ac.getOperator();
        if (compareResults < 0) {
            match = (operator & 0x01) > 0;
        } else if (0 == compareResults) {
            match = (operator & 0x04) > 0;
        } else {
            match = (operator & 0x02) > 0;
        }

        // The negation is applied after the bit test, so it inverts the whole outcome.
        if (ac.hasNotOperator()) {
            match = !match;
        }

        return match;
    }

} // end AlertConditionTester
