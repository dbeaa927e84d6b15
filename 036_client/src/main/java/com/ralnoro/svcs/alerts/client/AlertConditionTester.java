package com.ralnoro.svcs.alerts.client;

import java.util.List;

/**
 * Utility class to simplify the task of evaluating an event attribute value against an alert condition. The {@link AlertCondition}
 * contains the "less-than", "greater-than", or "equals-to" operator. During evaluation, the value of the event attribute being
 * considered in the alert is provided to this utility, which then compares it against the reference value in the alert condition.
 */
public final class AlertConditionTester {

	// static utility class
	private AlertConditionTester() {}
	
	/**
	 * This is the default check to see if an alert is valid. The incoming object must verify against all of the conditions
	 * in the list; an alert without conditions never matches.
	 */
	public static boolean isMatch(Alert alert, Object dataValue) {
		// false unless otherwise proven true
		boolean match = false;
		List<AlertCondition> conditions = alert.getConditions();
		// no conditions, no match
		if (null == conditions || conditions.isEmpty()) return false;
		// Stops at the first condition that fails. A value that cannot be compared counts as a
		// failure instead of propagating the exception.
		for (AlertCondition ac : conditions) {
			try {
				match = isMatch(ac,dataValue);
			}
			catch  (AlertException ade) {
				match = false;
			}
			if (!match) break;
		}
		return match;
	}
	
 	/**
	 * Alternative check to see if the conditions supplied with this method are or could be a match for the conditions of the alert.
	 * In this case, all conditions in the alert to test against must have the same type and attribute name, but the values can be 
	 * different. The alertConditions in this case should be a "super set" of the conditions in the alert.  For example, if the alert
	 * has an attributeName AND attributeOtherName, and conditions were provided that contained just attributeName, then no match
	 * would be found.
	 * 
	 * @param alert the alert whose conditions should be tested
	 * @param alertConditions a list of conditions being tested against the alert.
	 */
	public static boolean isMatch(Alert alert, List<AlertCondition> alertConditions) {
		boolean match = false;
		List<AlertCondition> conditions = alert.getConditions(); 
		// Both lists null counts as a match, and exactly one null does not. An empty alert list
		// leaves match false.
		if (null == alertConditions && null == conditions) return true;
		if ( (null == alertConditions && null != conditions) || (null == conditions && null != alertConditions) ) return false;
		// find at least one match per condition
		for (AlertCondition ac : conditions) {
			if( null == ac || !ac.isComplete()) return false;
			boolean thisTest = false;
			// Every test condition with the same type and attribute must evaluate true, and the
			// first one that fails ends the scan. If no test condition shares them, the alert
			// condition stays false. A test condition that cannot be compared is skipped.
			for (AlertCondition testCondition : alertConditions) {
				try {
					if (testCondition.getType() == ac.getType() && testCondition.getAttribute().equals(ac.getAttribute())) {
						// The supplied value is the left side of the relation: with LT it matches
						// when the test value is less than the alert's value.
						thisTest = isMatch(ac,testCondition.getValue());
						if (!thisTest) break;
					}
				}
				catch (AlertException ade) {
					// not comparable; ignore this test condition
				}
			}
			match = thisTest;
			if (!match) break;
		}
		return match;
	}
	
 	/**
	 * Check to see if each of the supplied conditions matches a condition of the alert. For each test condition there must be a
	 * condition on the alert with the same attribute name and data type whose value evaluates true against the test condition's
	 * value. The supplied list must not have more conditions than the alert.
	 * 
	 * @param  alert 
	 * @param  alertConditions
	 * @return true if the alert matches the conditions provided
	 */
	public static boolean isMatchOfAllConditions(Alert alert, List<AlertCondition> alertConditions) {
		List<AlertCondition> conditions = alert.getConditions(); 
		// no conditions on alert; we cannot do anything in this case
		if ( null == conditions || conditions.isEmpty() ) return false;
		// more test conditions than alert conditions can never all be matched
        if (alertConditions.size() > conditions.size()) return false;
        // The break lets matchCount rise at most once per test condition. Equality with the list
        // size therefore means each test condition found a match. One alert condition may satisfy
        // several test conditions.
        int matchCount = 0;
        // process evaluation of each condition
		for (AlertCondition testCondition : alertConditions)  {
			if (null == testCondition || !testCondition.isComplete()) return false;
			// find an attribute on the alert that matches the given condition attribute name and type and
            // then evaluate the alert condition's value relative to the provided condition value
            for (AlertCondition ac : conditions) {
				try {
					// found a match on both - evaluate
					if ( (testCondition.getType() == ac.getType()) &&
                         (testCondition.getAttribute().equals(ac.getAttribute())) &&
                         (isMatch(ac,testCondition.getValue())) ) {
						matchCount++;
						break;
					}
				}
				catch (AlertException ade) {
					// not comparable; try the next alert condition
				}
			}
		}
		return (matchCount == alertConditions.size());
	}

	/**
	 * Check to see if an {@link AlertCondition} evaluates to true given this data value.
	 * 
	 * @param ac the primary alert condition for this alert
	 * @param dataValue the value to test
	 * 
	 * @return true if matching (i.e. test succeeds)
	 */
	private static boolean isMatch(AlertCondition ac, Object dataValue) throws AlertException {
		int compareResults = 0;
		Object conditionValue = ac.getValue();
		// Null sorts below any non-null value and is equal to null.
		if (null == dataValue) {
			if (null == conditionValue) {
				compareResults = 0;
			}
			else {
				compareResults = -1;
			} 
		}
		else if (null == conditionValue) {
			compareResults = 1;
		}
		else{
			if (!(dataValue instanceof Comparable)) {
		        throw new AlertException("Value '"+dataValue+"; in comparison does not implement Comparable; match is assumed false.");
			}
	        try {
	        	// dataValue is compared to the condition's Double or String. An Integer against a
	        	// Double condition throws ClassCastException, reported as AlertException, so
	        	// numeric data must be Double. Strings compare lexically: "10" is less than "9".
	        	compareResults = ((Comparable)dataValue).compareTo(conditionValue);
	        } catch (ClassCastException cce) {
	        	throw new AlertException("Incompatible data values: " + cce.getMessage(), cce);
	        }
		}
        return evaluate(ac, compareResults);
	}
	
	// Relation operator evaluation
	private static boolean evaluate(AlertCondition ac, int compareResults) {
		boolean match = false;
		// now we know if subject is lt or conditionValue or gt or = it
        int operator = ac.getOperator();
    	// Only the sign of the comparison is used. GT|EQ (6) matches a result of 0, and NOT|EQ
    	// (12) does not.
    	if (compareResults < 0) match = (operator&AlertCondition.LT)>0;
        else if (0 == compareResults) match = (operator&AlertCondition.EQ)>0;
        else match = (operator&AlertCondition.GT)>0;
        // consider whether we should reverse the outcome
        if (ac.hasNotOperator()) {
        	match = !match;
        }
		return match;
	}
}
