/*
 * Turns an ordered list of conditions into rule text by joining connectors and column names, and
 * adds parenthesis strings only in the advanced view.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ClusterRule implements IClusterRule
{

    private List<IClusterCondition> _conditions;

    @Override
    public List<IClusterCondition> getConditions()
    {
        return this._conditions;
    }

    @Override
    public void setConditions(List<IClusterCondition> value)
    {
        this._conditions = value;
    }

    @Override
    public String asRuleString(Boolean isAdvancedView)
    {
        StringBuilder buff = new StringBuilder();
        // setConditions must run first, because a null list throws here, while an empty list
        // yields an empty string.
        for (IClusterCondition cond : getConditions())
        {
            if (!StringUtils.isBlank(cond.getAndOr()))
            {
                buff.append(' ').append(cond.getAndOr()).append(' ');
            }
            // The Boolean is unboxed, so a null argument throws. For example, ("", "(", A, "")
            // followed by ("OR", "", B, ")") gives "(A OR B)" in the advanced view and "A OR B"
            // otherwise.
            if(isAdvancedView) {
                buff.append(cond.getLeftParens());
            }
            // A condition without a column still contributes its connector and parens.
            if (cond.getColumn() != null)
            {
                buff.append(cond.getColumn().getName());
            }
            else
            {
                buff.append("");
            }
            if(isAdvancedView) {
                buff.append(cond.getRightParens());
            }
        }
        return buff.toString();
    }
}
