/*
 * Turns one leaf predicate, such as IsEqual, Between, In or a freeform expression, into a code
 * fragment. initialize validates the type, attaches the block to its parent container and copies
 * the predicate parameters into mParameters. It also collects a field from the column operand and
 * a list of string values from the other operands. getPreExpression and getExpression look up code
 * templates in ExpressionCode by predicate type, field type and case sensitivity. getExpression
 * fills the %%FIELD%%, %%VALUE1%% and %%VALUE2%% placeholders from that state and appends a
 * descriptive comment; subclasses check their own type, then call this initialize and reuse its
 * state.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BlockExpression implements BlockInterface {
    protected Logger mLogger = LoggerFactory.getLogger(this.getClass());
	
    /**
     * True unless the IsCaseInsensitive parameter is the string true, in any letter case; a
     * missing parameter leaves it true.
     */
    protected boolean mCaseSensitive = true;
    protected String mType;
    protected int mLevel;
    /**
     * Raw column type as given by the predicate, used only in the annotation comment.
     */
    private String mPredicateFieldType;
    protected DMField mField;
	/**
	 * Values from constant and value operands, in operand order; a Values operand with dates
	 * contributes one #yyyy-MM-dd# entry per date.
	 */
	protected List<String> mValues = new ArrayList<String>();
	protected ExpressionBuilder mExpressionBuilder;
	protected HashMap<String, String> mParameters = new HashMap<String, String>();
	
	
    public BlockExpression() {
        mLogger.debug("--> BlockExpression()");
        
        mLogger.debug("<-- BlockExpression()");
    }

	public void initialize(Predicate predicate, ExpressionBuilder builder, int level, BlockContainer parent) {
	    // Checked first because the debug log and the type lookup below both dereference the
	    // predicate.
	    if (predicate == null) {
	        throw new RuntimeException("Null predicate passed to BlockExpression");
	    }
	    
        String parentType = (parent != null) ? parent.getType() : "";
        mLogger.debug("--> initialize(Predicate type: {}, Level: {}, Parent block type: {})", predicate.getType(), level, parentType );
        
	    mType = predicate.getType();
        mLevel = level;
        mExpressionBuilder = builder;
        
        // Make sure this a valid type
        if (!mType.equalsIgnoreCase("Between") &&
        	!mType.equalsIgnoreCase("Contains") &&
            !mType.equalsIgnoreCase("In") &&
            !mType.equalsIgnoreCase("IsCaseInsensitive") &&
            !mType.equalsIgnoreCase("IsEqual") &&
            !mType.equalsIgnoreCase("IsGreaterThan") &&
            !mType.equalsIgnoreCase("IsGreaterThanOrEqual") &&
            !mType.equalsIgnoreCase("IsLessThan") &&
            !mType.equalsIgnoreCase("IsLessThanOrEqual") &&
            !mType.equalsIgnoreCase("IsMissing") &&
            !mType.equalsIgnoreCase("IsNotEqual") &&
            !mType.equalsIgnoreCase("IsNotMissing") &&
            !mType.equalsIgnoreCase("IsNotNull") &&
            !mType.equalsIgnoreCase("IsNull") &&
            !mType.equalsIgnoreCase("Like") &&
            !mType.equalsIgnoreCase("Matches") &&
            !mType.equalsIgnoreCase("Not") &&
            !mType.equalsIgnoreCase("NotBetween") &&
            !mType.equalsIgnoreCase("NotContains") &&
            !mType.equalsIgnoreCase("NotIn") &&
            !mType.equalsIgnoreCase("FreeformExpression")) {
            
            mLogger.error("Invalid type for BlockExpression: {}", mType);
            mLogger.debug("<-- initialize()");
            throw new RuntimeException("Invalid type for BlockExpression: " + mType);
        }
        
        // Add this predicate as a child of its parent
        if (parent != null) {
            // The block joins its parent before its operands are read, so it is already in the
            // parent's child list if an unsupported column type throws below.
            parent.AddChild(this);
        }
        
        //Save the parameters
        for (Parameter param : predicate.getParameters()) {
        	// A repeated parameter name overwrites the earlier value.
        	mParameters.put(param.getName(), param.getValue());
        }
        
        // Save the Case Sensitive setting
        mCaseSensitive = !Boolean.valueOf(mParameters.get(IsCaseInsensitive));
        
        // Get the field and values
        boolean isFreeFormExpression = (mType.equalsIgnoreCase("FreeformExpression") && mParameters.containsKey("expression"));
        
        // FreeformExpression takes the expression parameter as its single value and ignores the
        // operands; without that parameter it falls through to normal operand parsing.
        if (isFreeFormExpression) {
        	// Use the saved expression
        	mValues.add(mParameters.get("expression"));
        	
        } else {
        	// Create the expression from current values
	        for (Operand operand : predicate.getOperands()) {
	            
	            String op_type = operand.getType();
	            String op_exp_type = operand.getExpressionType();
	            
	            mLogger.debug("Operand type: {}, Expression type: {}", op_type, op_exp_type);
	            
	            // && binds tighter than ||, so an operand is a field when its expression type is
	            // DataItem or its type is Column; if several qualify, the last one sets mField.
	            if (op_exp_type != null && op_exp_type.equalsIgnoreCase("DataItem") || op_type.equalsIgnoreCase("Column")) {
	                Column op_column = operand.getColumn();
	        		mPredicateFieldType = op_column.getType();
	                
	                // Column types that DfbType maps to UNKNOWN are rejected with a
	                // RuntimeException.
	                if (DfbType.getDfbTypeFromPredicateType(op_column.getType()) == DfbType.UNKNOWN) {
	                    mLogger.error("Predicate type not supported: " + op_column.getType());
	                    throw new RuntimeException("Predicate type not supported: " + op_column.getType());
	                }         
	                
	                mField = new DMField(op_column);
	            } else if (op_type.equalsIgnoreCase("Constant")) {
            		mValues.add(operand.getValue());
	            } else if (op_type.equalsIgnoreCase("Values")) {
	            	// Dates take precedence over the plain value, and each date becomes a separate
	            	// value. Formatting uses each date's own time zone.
	            	if (operand.getDates() != null && operand.getDates().size() > 0) {
	            		// Save date values in #yyyy-MM-dd# form
	            		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	            		// The shared formatter's zone is reset for each date, so each date keeps
	            		// the calendar day of its own offset rather than the day in the JVM
	            		// default zone.
	            		for (XMLGregorianCalendar cal : operand.getDates()) {
	            			sdf.setTimeZone(cal.toGregorianCalendar().getTimeZone());
	            			String dateString = sdf.format(cal.toGregorianCalendar().getTime());
		            		mValues.add("#" + dateString + "#");
	            		}
	            	} else {
	            		mValues.add(operand.getValue());
	            	}
	            }
	        }
        
        }
        mLogger.debug("<-- initialize()"); 
	}
	
	public String getType() {
        mLogger.debug("<-> getType()");
	    return mType;
	}
	
	public String getParameter(String key) {
	    mLogger.debug("<-> getParameter(Key: {}", key);
	    return mParameters.get(key);
	}
	
	public DMField getField() {
        mLogger.debug("<-> getField()");
        return mField;
    }

	public String getPreExpression() {
        mLogger.debug("--> getPreExpression()");
        
	    String ret_val = "";
	    
	    Boolean caseSensitive = true;

        DfbType fld_type;
        
        // If a field was provided, get the type
        if (mField == null) {
            // Without a field the UNKNOWN type is used for the template lookup, as for a freeform
            // expression taken from its parameter.
            fld_type = DfbType.UNKNOWN; 
        } else {
            fld_type = mField.mType;
        }
		
		//Pick up the case sensitivity setting
		caseSensitive = !Boolean.valueOf(mParameters.get(IsCaseInsensitive));
	    
	    // Call ExpressionCode to generate the expression
        ret_val = ExpressionCode.getPreExpression(mType, fld_type, caseSensitive);
        
        // If pre-expression code was not found ignore this block
        if (ret_val == null) {
            // A missing template yields an empty string, so containers can concatenate
            // pre-expressions without null checks.
            mLogger.warn("Pre-expression code not found");
            ret_val = "";
        } 
	    
        mLogger.debug("<-- getPreExpression(), returning: {}", ret_val);
	    return ret_val;
	}
	
	public String getExpression() {
        mLogger.debug("--> getExpression()");
        
        String ret_val = "";
        String exp = "";
	    
	    Boolean caseSensitive = true;

        DfbType fld_type;
        
        // If a field was provided, get the type
        if (mField == null) {
            fld_type = DfbType.UNKNOWN; 
        } else {
            fld_type = mField.mType;
        }
		
		//Pick up the case sensitivity setting
		caseSensitive = !Boolean.valueOf(mParameters.get(IsCaseInsensitive));
	    
	    // Call ExpressionCode to generate the expression
        exp = ExpressionCode.getExpression(mType, fld_type, caseSensitive);
        
        // No template, or an empty one, makes the whole result empty, which BlockContainer treats
        // as no child.
        if (exp != null && exp.length() > 0) {
            ret_val = "("+exp+")";
            
            // Replace %%FIELD%%
            ret_val = ret_val.replace("%%FIELD%%", ((mField != null && mField.mInputName != null) ? mField.mInputName : ""));
            
            // Replace %%VALUE1%%
            int num_operands = ExpressionCode.getNumOperands(mType);
            
            // If there are operands, make sure we have values to replace them with
            if (num_operands > 0) {
                // A template that takes operands needs at least one value; otherwise a
                // RuntimeException is thrown.
                if (mValues.size() < 1) {               
                    throw new RuntimeException("Missing values for expression: " + exp);
                }

                // Get first value
                String value1;
                // Two operands with only one value means both are packed in it, comma separated:
                // "10,20" gives 10 here and 20 below. StringTokenizer skips empty tokens and
                // throws NoSuchElementException when a token is missing.
                if (num_operands == 2 && mValues.size() < 2) {
                	StringTokenizer st = new StringTokenizer(mValues.get(0), ",");
                	value1 = st.nextToken();
                } else {
                	value1 = mValues.get(0);
                }
      
                // Only STRING fields have their values passed through ExpressionCode.encodeString;
                // other types are inserted as collected, such as the #yyyy-MM-dd# date form.
                if (fld_type == DfbType.STRING) {
                    value1 = ExpressionCode.encodeString(value1);
                }
                
                ret_val = ret_val.replace("%%VALUE1%%", value1);   
            }
            
            // Replace %%VALUE2%%
            if (num_operands == 2) {
                String value2;
                // Same comma split as for the first value, taking the second token.
                if (mValues.size() < 2) {
                	StringTokenizer st = new StringTokenizer(mValues.get(0), ",");
                	st.nextToken();  // Discard the first string
                	value2 = st.nextToken();
                } else {
                	value2 = mValues.get(1);
                }
                
                
                if (fld_type == DfbType.STRING) {
                    value2 = ExpressionCode.encodeString(value2);
                }
                
                ret_val = ret_val.replace("%%VALUE2%%", value2);
            }
            
            // Add annotation for data debugging (comment has no effect on code)
            StringBuilder bldr = new StringBuilder();
            // The trailing comment records the type, column name, raw column type and case
            // setting; with no column operand the raw type prints as null.
            bldr.append(" /* Predicate: (");
            bldr.append(mType);
            bldr.append(") Column: (");
            bldr.append((mField != null && mField.mInputName != null) ? mField.mInputName : "");
            bldr.append(", ");
            bldr.append(mPredicateFieldType);
            bldr.append(") Case Sensitive: (");
            bldr.append(caseSensitive);
            bldr.append(") */");
            
            ret_val += bldr.toString();
        } 
	    
        mLogger.debug("<-- getExpression(), returning: {}", ret_val);
	    return ret_val;
	}
}
