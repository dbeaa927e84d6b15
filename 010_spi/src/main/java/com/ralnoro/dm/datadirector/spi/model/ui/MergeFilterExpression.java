/*
 * Holds an expression string, a list of rule objects and a flag for outputting rows; setters store
 * values as given, so the rule list is shared with the caller rather than copied.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

public class MergeFilterExpression implements IMergeFilterExpression {
    private String _expression;
    private List<IMergeFilterExpressionRule> _rules;
    /**
     * Defaults to false until setOutputRows is called.
     */
    private boolean _outputRows;
    
    public String getExpression() {
        return _expression;
    }
    public void setExpression(String value) {
        _expression = value;
    }
    
    public List<IMergeFilterExpressionRule>  getRules() { 
        return _rules ; 
    } 
    
    public void setRules(List<IMergeFilterExpressionRule> value) {
        _rules = value ;
    }
    
    public boolean getOutputRows() {
        return _outputRows;
    }
    public void setOutputRows(boolean value) {
        _outputRows = value;
    }

}
