package com.ralnoro.svcs.alerts.client;

import java.io.Serializable;
import java.util.BitSet;

/**
 * A single condition used in the Alert.
 * 
 *    The condition value is stored as a String. When the type is DOUBLE_TYPE,
 *    getValue tries to return a Double; otherwise the String is returned.<br>
 *    <br>
 *    In every case, the operator returns the Integer value. 
 *    
 */
public class AlertCondition implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /** operator value for an integer less than test value.  */  
    public static final int LT = 1;
    /** operator value for an integer greater than test value. */
    public static final int GT = 2;
    /** operator value for an integer equal to test value. */
    public static final int EQ = 4;
    /** operator value for a NOT of the greater, less, or equal test results. */
    public static final int NOT = 8;
    /** type value for a String test value and match value. */
    public static final int STRING_TYPE = 12;
    /** type value for a double test value and match value. */
    public static final int DOUBLE_TYPE = 8;

    /**
     * The attribute of the object being tested. This value is used with the 
     * data key/value map passed to it.
     */
    private String attribute;
    /**
     * Id of the owning alert; it is stored and printed but not used by the matching in
     * AlertConditionTester.
     */
    private long alertId;
    /** the operator to be applied to the test and match condition values. */
    private int operator;
    /** The string representation of the value to be tested. */
    private String value;
    /**
     * 0 means no type assigned yet; getValue then returns the raw string, as for STRING_TYPE.
     * Every setValue call replaces it with DOUBLE_TYPE or STRING_TYPE.
     */
    private int type = 0;
    
    /** flag to indicate the condition has multiple values to test. */ 
    boolean multipleValues = false;
    /** true when the condition has a NOT operator. */
    boolean notOperator = false;
    /** the valid operator combinations */
    private static BitSet bits = new BitSet();

    static {
        // Each allowed operator value is a bit index in this set. LT=1, GT=2, EQ=4 and NOT=8
        // combine by OR: LT|EQ=5, GT|EQ=6, LT|NOT=9, GT|NOT=10, NOT|EQ=12, NOT|EQ|LT=13,
        // NOT|EQ|GT=14. Values such as 3 (LT|GT), 7, 11 and 15 are absent and rejected by
        // setOperator. DOUBLE_TYPE and STRING_TYPE are value types, not operators, even though
        // they equal 8 and 12.
        bits.set(LT);
        bits.set(GT);
        bits.set(EQ);
        bits.set(NOT);
        bits.set(LT | EQ);
        bits.set(GT | EQ);
        bits.set(LT | NOT);
        bits.set(GT | NOT);
        bits.set(NOT | EQ);
        bits.set(NOT | EQ | LT);
        bits.set(NOT | EQ | GT);
    }
    
    /**
     * Constructs a default AlertCondition object. Method setValue must be 
     * called to set the value and its type. The default operator is 
     * Equals EQ.
     */
    public AlertCondition() {
        // With no value set, attribute and value stay null and isComplete is false until both are
        // assigned.
        setOperator(EQ);
    }
    
    /**
     * Constructs a default AlertCondition object. The constructor tests the 
     * type of the value and if the value is a NumberFormat, the type is flagged
     * as a double value; otherwise, the type is a String. The operator is set 
     * to EQ.
     * 
     * @param attr the attribute name to test
     * @param val the test value to equal the data value.
     */
    public AlertCondition(final String attr, final Object val) {
        setAttribute(attr);
        setValue(val);
        setOperator(EQ);
    }

    /**
     * Constructs a default AlertCondition object. The type is set to the type 
     * value.  If the type is DOUBLE_TYPE, then the value as a string is used 
     * as the test value and it must be convertible to a double value. The 
     * operator is set to EQ.
     * 
     * @param attr the attribute name to test
     * @param val the test value to equal the data value.
     * @param typ the valuelookup type value, either DOUBLE_TYPE or STRING_TYPE
     */
    public AlertCondition(final String attr, final Object val, final int typ) {
        setAttribute(attr);
        setValue(val);
        // Runs after setValue so the given type replaces the inferred one; a DOUBLE_TYPE with a
        // non-numeric value is kept, and getValue then falls back to the string. A STRING_TYPE
        // value is kept as given, not in the double form that setValue made of it.
        setType(typ);
        if (typ == STRING_TYPE) {
            value = String.valueOf(val);
        }
        setOperator(EQ);
    }
    
    /**
     * Constructs a default AlertCondition object. The constructor allows 
     * setting of the object's operator and attribute.
     * 
     * @param attr the attribute name to test.
     * @param oper the operator to apply to the comparison.
     * @param val the test value that is compared to the data value.
     */
    public AlertCondition(final String attr, final int oper, 
        final Object val) {
        setAttribute(attr);
        // The operator is checked first, so an invalid operator throws IllegalStateException
        // before the value is set.
        setOperator(oper);
        setValue(val);
    }

    /**
     * Returns the attribute name for this condition.
     * 
     * @return String attribute name for this condition.
     */
    public String getAttribute() {
        return attribute;
    }
  
    /**
     * Returns the value for this condition either as a String or as a Double. 
     * <ul>
     * <li>When the type is not <code>DOUBLE_TYPE</code>, the 
     *         value is returned as a <code>String</code>.</li>
     * <li>When the type is <code>DOUBLE_TYPE</code>, an attempt to return 
     *         a <code>Double</code> is made.</li>
     * <li>If the value cannot be converted to a number, a 
     *         <code>String</code> is returned.</li>
     * </ul>
     * 
     * @return the condition value either as a <code>String</code> or as a 
     *         <code>Double</code>.
     */
    public Object getValue() {
        // Type 0 and STRING_TYPE return the stored string; any type other than DOUBLE_TYPE does
        // the same at the end.
        if (0 == type || type == STRING_TYPE) {
            return value;
        }
        if (type == DOUBLE_TYPE) {
            try {
                // Parses on every call. The returned class matters to AlertConditionTester, since
                // a Double compares only with a Double.
                return Double.valueOf(value);
            } catch (NumberFormatException nfe) {
                return value;
            }
        } 
        return value;
    }
    
    /**
     * Sets the attribute name for this condition.
     * 
     * @param attr the name of the attribute to test.
     */
    public final void setAttribute(final String attr) {
        attribute = attr;
    }
    
    /**
     * Sets the <code>Object</code> value of this condition. The setter tests 
     * if the value parameter is convertible to a number. If the value 
     * parameter will convert to a number, then the value is set as a String 
     * representation and typed as a DOUBLE_TYPE. Otherwise, the value is set 
     * as a String representation and typed as a STRING_TYPE.  
     * 
     * @param val the <code>Object</code> value to apply to the condition test. 
     */
    public final void setValue(final Object val) {
        try {
            // Any value whose text parses as a double is normalized and typed DOUBLE_TYPE: 5 and
            // "5" become "5.0", "1e3" becomes "1000.0", " 7 " becomes "7.0"; "NaN" and "Infinity"
            // also parse. A null argument becomes the text "null" typed STRING_TYPE, so value is
            // non-null after any call.
            Double temp = Double.valueOf(String.valueOf(val));
            value = String.valueOf(temp);
            setType(DOUBLE_TYPE);
        } catch (NumberFormatException nfe) {
            value = String.valueOf(val);
            setType(STRING_TYPE);
        }
    }

    /**
     * Returns the <code>String</code> value of this condition. This is an 
     * internal string representation of the value.
     * 
     * @return the <code>String</code> value of this condition 
     */
    public String getObjectValue() {
        return value;
    }

    /**
     * Sets the value of this condition. 
     * 
     * @param val the <code>Object</code> value to apply to the condition test. 
     */
    public void setObjectValue(final Object val) {
        setValue(val);
    }

    /**
     * Returns type of value test for this condition: 
     * <ul>
     * <li><code>STRING_TYPE</code></li>
     * <li><code>DOUBLE_TYPE</code></li>
     * </ul>
     * @return the value type
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value lookup type. The <code>type</code> parameter should be one
     * of the following constants of this condition class: 
     * <ul>
     * <li><code>STRING_TYPE</code></li>
     * <li><code>DOUBLE_TYPE</code></li>
     * </ul>
     * @param typeInt the value type indicator for the value and criterion.
     */
    public final void setType(final int typeInt) {
        type = typeInt;
    }
    
    /**
     * Returns whether the alert test condition is complete; that is to say, the 
     * attribute name and value to be tested is not null. 
     * @return true if the condition is ready for testing; otherwise, false. 
     */
    public boolean isComplete() {
        // Only null is checked; an empty attribute or value still counts as complete.
        if (null == attribute) {
            return false;
        }
        if (null == value) {
            return false;
        }
        return true;
    }
    
    /**
     * Reports whether the alert condition has a NOT bit flag set. 
     * 
     * @return true when the Not flag is set; otherwise, false
     */
    public boolean hasNotOperator() {
        return notOperator;
    }

    /** 
     * Returns the criterion operator value. 
     * 
     * @return the criterion operator value. 
     */
    public int getOperator() {
        return operator;
    }

    /**
     * Sets the criterion operator value. This value is a bitwise OR of a 
     * combination of operators, such as NOT, LT, LT AND EQ, etc. A plain NOT 
     * is stored as NOT | EQ.
     * 
     * @param bitWiseOperator the combined operator value
     * @throws IllegalStateException if the operator combination is not valid
     */
    public final void setOperator(final int bitWiseOperator) {
        int i = bitWiseOperator;
        
        // i > 0 also keeps negative values away from BitSet.get, which throws for a negative
        // index. Indexes past the set bits read as false, so they are rejected either way.
        if ((i > 0) && (i <= bits.size()) && (bits.get(i))) {
            if (i == NOT) {
                // A bare NOT is stored as NOT|EQ (12), which evaluates as "not equal".
                i = NOT | EQ;
            }
            operator = i;
            // evaluate in AlertConditionTester inverts the LT/GT/EQ result when this flag is true.
            notOperator = (operator & NOT) > 0;
        } else {
            throw new IllegalStateException(
                "Operator value is invalid, '" + i + "'.");
        }
    }
    
    /**
     * Returns the alert id for this condition.
     * 
     * @return long the unique id for the alert this condition is for.
     */
    public long getAlertId() {
        return alertId;
    }
    
    /**
     * Assigns the alert id this condtion is on.
     * 
     * @param aId the unique id for the alert this condition is on.
     */
    public void setAlertId(final long aId) {
        alertId = aId;
    }
    
    /**
     * Return the string representation of this condition.
     * 
     *  alertId: 1 attribute: ticketDescription operator: 4 value: pickup 
     *  type: 12 not: false 
     * 
     * @return <code>String</code> representation of this condition object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256)
            .append("alertId: ").append(alertId).append('\n')
            .append("attribute: ").append(attribute).append('\n')
            .append("operator: ").append(operator).append('\n')
            .append("value: ").append(value).append('\n')
            .append("type: ").append(Integer.toString(type)).append('\n')
            .append("not: ").append(notOperator).append('\n');
        return sb.toString();
    }

}
