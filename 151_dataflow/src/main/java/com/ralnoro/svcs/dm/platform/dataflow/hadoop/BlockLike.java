/*
 * Handles Like predicates, whose code needs setup in the pre-expression. getPreExpression asks the
 * builder for a variable name, fills %%VARIABLE%% and %%LIKE%% in the pre-expression template and
 * stores the name. getExpression then reuses the base expression and puts the same name into
 * %%VARIABLE%%. getPreExpression must therefore run first, or the placeholder stays unreplaced.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

class BlockLike extends BlockExpression {
    /**
     * Set by getPreExpression and read by getExpression; null until a non-empty pre-expression
     * template is found.
     */
    private String mVariableName;
    
    public BlockLike() {
        mLogger.debug("--> BlockLike()");
        
        mLogger.debug("<-- BlockLike()");
    }
    
	public void initialize(Predicate predicate, ExpressionBuilder builder, int level, BlockContainer parent) {
        mLogger.debug("--> initialize()");   
        
	    // Make sure this a valid type
        if (!predicate.getType().equalsIgnoreCase("Like")) {
            
            mLogger.error("Invalid type for BlockLike: {}", predicate.getType());
            mLogger.debug("<-- initialize()");
            throw new RuntimeException("Invalid type for BlockLike: " + predicate.getType());
        }
        
        super.initialize(predicate, builder, level, parent);
        
        mLogger.debug("<-- initialize()");   
	}
	
	@Override
	public String getPreExpression() {
        mLogger.debug("--> getPreExpression()");   
        
	    String ret_val = "";
	    String exp = "";
	    
        DfbType fldmType;
        
        // If a field was provided, get the type
        if (mField == null) {
            fldmType = DfbType.UNKNOWN; 
        } else {
            fldmType = mField.mType;
        }

        // Call ExpressionCode to generate the expression
        exp = ExpressionCode.getPreExpression(mType, fldmType, mCaseSensitive);
        
        if (exp != null && exp.length() > 0) {
            // A new name is requested on every call, so calling getPreExpression twice replaces
            // the stored name with the later one.
            mVariableName = mExpressionBuilder.createVariableName();
            ret_val = exp.replace("%%VARIABLE%%", mVariableName);
            
            // Replace %%LIKE%%
            int num_operands = ExpressionCode.getNumOperands(mType);
            
            // If there are operands, make sure we have values to replace them with
            if (num_operands > 0) {
                if (mValues.size() < 1) {                              
                    throw new RuntimeException("Missing values for expression: " + exp);
                }
                
                String value = mValues.get(0);
                
                // Case-insensitive patterns are upper-cased before conversion, so "ab%" becomes
                // "AB%".
                if (!mCaseSensitive) {
                    value = value.toUpperCase();
                }
                
                // The pattern goes through ExpressionCode.convertLike first and is then encoded as
                // a string, in that order.
                String like = ExpressionCode.convertLike(value, null);
      
                like = ExpressionCode.encodeString(like);

                ret_val = ret_val.replace("%%LIKE%%", like);
            }
        } 
        
        mLogger.debug("<-- getPreExpression(), returning {}", ret_val);
	    return ret_val;
	}
	
	@Override
	public String getExpression() {
        mLogger.debug("--> initialize()");   
        
	    String ret_val = "";
	    
        ret_val = super.getExpression();
        
        // With no stored name, the %%VARIABLE%% text is left as is.
        if (mVariableName != null) {
            ret_val = ret_val.replace("%%VARIABLE%%", mVariableName);
        }

        mLogger.debug("<-- getExpression(), returning {}", ret_val);
        return ret_val;
	}
}
