/*
 * Stand-in for the platform's filter model: a named set of rules; a row passes when it passes
 * every rule (no rules: every row).
 */
package com.ralnoro.filter.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FilterSelector
{
    private final String name;

    private final List<FilterRule> rules = new ArrayList<FilterRule>();

    public FilterSelector(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void addRule(FilterRule rule)
    {
        rules.add(rule);
    }

    /** Whether the row, whose column values the function gives, passes every rule. */
    public boolean accepts(Function<String, String> row)
    {
        for (FilterRule rule : rules)
        {
            if (!rule.accepts(row.apply(rule.getColumn())))
            {
                return false;
            }
        }
        return true;
    }
}
