package com.ralnoro.svcs.alerts.client;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Encapsulates in a single object the ability to make a relational-logic structured comparison between a given
 * attribute of an object and a specific value.  Use the NOT constant and pass it to
 * {@link #setOperator} in order to set a "NOT" condition. This can be combined with the EQ, GT,
 * and LT values for the operator.  An AlertCondition constructed as "delivered monthly sales < inventory" has the following
 * attributes:
 * 
 * <table border="1" cellpadding="2">
 * <tr><td>attribute:</td><td>"delivered monthly sales"</td></tr>
 * <tr><td>value:</td><td>"inventory"</td></tr>
 * <tr><td>operator:</td><td>LT</td></tr>
 * <tr><td>negated:</td><td>false</td></tr>
 * </table>
 * 
 * The value may be either numeric or a string type. If numeric type is used, the values are
 * compared as doubles directly. If a string type is used, the values are compared using {@link String#compareTo} (this
 * has several consequences, especially for digits).
 * 
 */
public class AlertCondition implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /** Name of the attribute to which the relation test (operator and value) applies */
    private String attribute;
    
    /** 
     * Bit mask value defining the operator involved in the relation test.
     * Contains a logical OR state of one or more of the following:<br/>
     * {@link AlertCondition#EQ} - equality<br/>
     * {@link AlertCondition#GT} - greater than<br/>
     * {@link AlertCondition#LT} - less than<br/>
     * {@link AlertCondition#NOT} - negates the result<br/>
     */
    private int operator;
    
    /** ID of the alert to which this condition belongs */
    private long alertId;
    
    /** The right side of the relation to which the attribute is compared; this is typically a year, state, amount, etc. */
    private String value;
    
    /** type of the value -- either double or string representation */
    private int type = 0;
    
    /** unused */
    boolean multipleValues = false;
    
    /** The test is negated with this value */
    boolean notOperator = false;

    /** Less-than operator bit */
    public static final int LT = 1;
    
    /** Greater-than operator bit */
    public static final int GT = 2;

    /** Equality operator bit */
    public static final int EQ = 4;
    
    /** Indicates whether the relation is negated */
    public static final int NOT = 8;
    
    /** Type indicator for a string value */
    public static final int STRING_TYPE = NOT + EQ;
    
    /** Type indicator for a double value */
    public static final int DOUBLE_TYPE = 8;
    
    /** Iterate through this BitSet to determine allowable values for <code>operator</code> */
    private static BitSet bits;
    
    /** valid values for the <code>operator</code>. */
    static {
        // Each set index is an operator value that setOperator accepts: 1, 2, 4, 5, 6, 8, 9, 10,
        // 12, 13, 14. The values 0, 3 (LT|GT), 7, 11 and anything above 14 are absent. Here
        // STRING_TYPE (12) means NOT|EQ, i.e. "not equal". 13 (NOT|EQ|LT) matches only when
        // greater, and 14 (NOT|EQ|GT) only when less.
        bits = new BitSet();
        bits.set(LT);
        bits.set(GT);
        bits.set(EQ);
        bits.set(NOT);
        bits.set(LT + NOT);
        bits.set(GT + NOT);
        bits.set(LT + EQ);
        bits.set(GT + EQ);
        bits.set(STRING_TYPE);
        bits.set(STRING_TYPE + LT);
        bits.set(STRING_TYPE + GT);
    }
    
    /** Equivalent to setOperator(EQ).*/
    public AlertCondition() {
    	// Attribute and value stay null and type stays 0, so isComplete is false until both are
    	// set.
    	setOperator(EQ);
    }
    
    /** 
     * Construct an attribute with a given value, i.e. this is where one is interested in whether
     * there is an equivalent value of a particular element (e.g. "state" is "TX").
     * 
     * @param attribute the name of the attribute referenced by the alert
     * @param value the value of the test of equality for that attribute
     */
    public AlertCondition(String attribute, Object value) {
        setAttribute(attribute);
        setValue(value);
        setOperator(EQ);
    }

	/**
	 * Construct an attribute with a given value and type, testing for equality.
	 * 
	 * @param attribute the name of the attribute referenced by the alert
	 * @param value the given value
	 * @param type either STRING_TYPE or DOUBLE_TYPE
	 */
	public AlertCondition(String attribute, Object value, int type) {
        // setType must follow setValue, because setValue always stores its own detected type.
        // Reversing the two would discard the requested type.
        setAttribute(attribute);
        setValue(value);
        setType(type);
        if (STRING_TYPE == type) this.value = String.valueOf(value);
        setOperator(EQ);
    }

    /** 
     * Construct a condition with the given operator.
     * 
     * @param attribute the name of the attribute for this alert
     * @param operator operator to use with the given value for this alert: LT, GT, EQ, optionally or'd with NOT
     * @param relation the value to compare with
     */
    public AlertCondition(String attribute, int operator, Object relation) {
        setAttribute(attribute);
        setOperator(operator);
        setValue(relation);
    }

    /**
     * Retrieve the name of the entity involved in the test.
     * 
     * @return the name
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Retrieve the value the attribute is compared for a particular relation.
     * If the type is DOUBLE_TYPE and the value parses as a number, a Double is returned;
     * otherwise the String value.
     * 
     * @return the right-hand side of the <code>attribute</code> relational test
     */
    public Object getValue() {
        // Type 0, or any other unknown type, returns the stored string as is. A DOUBLE_TYPE value
        // that does not parse also falls back to the string.
        if (STRING_TYPE == type) return value;
        else if (DOUBLE_TYPE == type) {
        	try {
        		return Double.valueOf(value);
        	} catch (NumberFormatException nfe) {
        		// not numeric; fall back to the string value
        	}
        }
        return value;
    }
    
    /**
     * Set the name of the attribute involved in the test.
     * 
     * @param attribute the name of the attribute
     */
    public final void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * Set a relational value.
     * This will be converted as necessary to a Double or String form,
     * and the appropriate type attribute will be set.
     * 
     * @param value
     *            the right-hand side value.
     */
    public final void setValue(Object value) {
        try {
        	// String.valueOf turns null into "null", which fails to parse. So a null is stored as
        	// the string "null" with STRING_TYPE, and value is never null after this call. Numbers
        	// are normalized through Double: 5 becomes "5.0", "007" becomes "7.0" and "1e3"
        	// becomes "1000.0".
        	Double temp = Double.valueOf(String.valueOf(value));
            this.value = String.valueOf(temp);
            setType(DOUBLE_TYPE); 
        }
        catch (NumberFormatException nfe) {   // Expected so not logged.
            this.value = String.valueOf(value);
            setType(STRING_TYPE);
        }
    }
    
    /** 
     * Retrieve String-typed value.
     * 
     * @return data string value used in the condition
     */
    public String getObjectValue() {
    	return this.value;
    }
    
    /** 
     * Equivalent to {@link #setValue}.
     * 
     * @param value relation
     */
    public void setObjectValue(Object value) {
    	setValue(value);
    }
    
    /**
     * Retrieve the type of the value attribute.
     * 
     * @return An indicator of the Java type; typically one of the constants such
     *         as STRING_TYPE, DOUBLE_TYPE, etc.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Set an indicator for the type of the value attribute.
     * 
     * @param type
     *            An indicator of the Java type; typically one of the constants
     *            such as STRING_TYPE, DOUBLE_TYPE, etc.
     */
    public final void setType(int type) {
        this.type = type;
    }
    
    /**
     * Indicate whether this condition has both an attribute name and a value defined.
     * 
     * @return true if the attribute name and value are defined.
     * */
    public boolean isComplete() {
        if (null == this.attribute) return false;
        if (null == this.value) return false;
        return (true);
    }
    
    /** Whether or not the operator used to test this condition has been negated. The <code>operator</code> might indicate not equal
     * if, for example, {@link #EQ} was combined with {@link #NOT}.
     * @return true signals that this condition has a negation operator
     */
    public boolean hasNotOperator() {
        return notOperator;
    }

    /**
     * Retrieved the bit mask indicating the operator configured for this condition.
     * 
     * <ul>
     * <li>{@link AlertCondition#EQ} - equality<br/></li>
     * <li>{@link AlertCondition#GT} - greater than<br/></li>
     * <li>{@link AlertCondition#LT} - less than<br/></li>
     * <li>{@link AlertCondition#NOT} - negates the result<br/></li>
     * </ul>
     * @return the operator
     */
    public int getOperator() {
        return operator;
    }

    /**
     * Set the operator used to determine a matching case for the values of this test.  
     * Use the EQ, LT, and GT constants, combined bit wise where
     * more than one mask value is indicated. NOT alone is treated as NOT + EQ.
     * 
     * @param bitWiseOperator an integer value constructed as a combination of LT, GT, EQ, and NOT
     * @throws IllegalStateException if the value is not an allowed operator
     */
    public final void setOperator(int bitWiseOperator) {
    	int i = bitWiseOperator;
    	// The i > 0 test keeps negative indexes away from BitSet.get, which would throw on them.
    	// size() is the BitSet's bit capacity, not the number of allowed operators.
    	if (i > 0 && i <= bits.size() && bits.get(i)) {
    	    int operator = i;
            // NOT alone is stored as NOT|EQ (12), so evaluation reads it as "not equal".
            if (NOT == operator) operator = STRING_TYPE;
            this.operator = operator;
            // Bit 8 is the NOT bit. The flag that hasNotOperator returns is set from it here.
            this.notOperator = (this.operator&NOT) > 0;
    	}
    	else throw new IllegalStateException("Operator value is invalid, '"+i+"'.");
    }

    /**
     * Retrieve unique key of alert to which this condition is bound.
     * 
     * @return alert ID
     */
    public long getAlertId() {
        return alertId;
    }

    /**
     * Set unique key of alert to which this condition is bound.
     * 
     * @param id the alert id
     */
    public void setAlertId(long id) {
        this.alertId = id;
    }
 
    /** @inheritDoc */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(256)
			.append("alertId: ")
			.append(alertId)
			.append('\n')
			.append("attribute: ")
			.append(attribute)
			.append('\n')
			.append("operator: ")
			.append(operator)
			.append('\n')
			.append("value: ")
			.append(value)
			.append('\n')
			.append("type: ")
			.append(Integer.toString(type))
			.append('\n')
			.append("not: ")
			.append(notOperator)
			.append('\n');
		return sb.toString();
	}
}
