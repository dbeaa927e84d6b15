/*
 * Handles In and NotIn predicates, where the first collected value holds the list items, one per
 * line. initialize accepts only those two types before delegating to BlockExpression.
 * getExpression takes the base template output and fills its %%LIST%% placeholder with the items
 * joined by a comma and a space.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

class BlockIn extends BlockExpression {
	
    public BlockIn() {
        mLogger.debug("--> BlockIn()");
        
        mLogger.debug("<-- BlockIn()");
    }
    
	public void initialize(Predicate predicate, ExpressionBuilder builder, int level, BlockContainer parent) {
	    
	    // Make sure this a valid type
        if (!predicate.getType().equalsIgnoreCase("In") &&
            !predicate.getType().equalsIgnoreCase("NotIn")) {
            
            mLogger.error("Invalid type for BlockIn: {}", predicate.getType());
            mLogger.debug("<-- initialize()");
            throw new RuntimeException("Invalid type for BlockIn: " + predicate.getType());
        }
        
        super.initialize(predicate, builder, level, parent);
	}

	@Override
	public String getExpression() {
	    mLogger.debug("--> getExpression()");
	    
	    String ret_val = "";
	    
        ret_val = super.getExpression();
        
        StringBuilder builder = new StringBuilder();
        
        if (mValues.size() < 1) {               
            throw new RuntimeException("Missing values for expression: " + ret_val);
        }
        
        try {
            // readLine splits at any line break (LF, CR or CR LF), so a value holding a, a line
            // break and b yields two items; only the first value is read.
            BufferedReader rdr = new BufferedReader(new StringReader(mValues.get(0)));
            List<String> lines = new ArrayList<String>();
            String line = rdr.readLine();
            while (line != null) {
                lines.add(line);
                line = rdr.readLine();
            }
            rdr.close();
            
            boolean first = true;
            for (String it : lines) {
                if (!first) {
                    builder.append(", ");
                }
                
                // Case-insensitive matching upper-cases each item, so "abc" becomes "ABC".
                if (!mCaseSensitive) {
                    it = it.toUpperCase();
                }
                
                
                // String items are encoded one at a time before joining, so a and b become encoded
                // a, a comma and a space, then encoded b.
                if (mField.mType == DfbType.STRING) {
                    it = ExpressionCode.encodeString(it);
                }
                
                builder.append(it);
                
                first = false;
            }
            
            ret_val = ret_val.replace("%%LIST%%", builder.toString());
                    
        } catch (Exception e) {
            // Any failure while reading or building the list is rethrown unchecked, with the
            // original exception as its cause.
            throw new RuntimeException(e);
        }
        
	    mLogger.debug("<-- getExpression(), returning {}", ret_val);
	    return ret_val;
	}
}
