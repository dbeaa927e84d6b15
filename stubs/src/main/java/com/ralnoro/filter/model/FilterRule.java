/*
 * Stand-in for the platform's filter model: a rule on a column of a table's rows: the column, the
 * comparison (0: equals, 1: contains, 2: starts with; case ignored) and the value.
 */
package com.ralnoro.filter.model;

public class FilterRule
{
    private final String column;

    private final int comparison;

    private final String value;

    public FilterRule(String column, int comparison, String value)
    {
        this.column = column;
        this.comparison = comparison;
        this.value = value;
    }

    public String getColumn()
    {
        return column;
    }

    /** Whether the column's value of a row passes the rule. */
    public boolean accepts(String columnValue)
    {
        if (columnValue == null || value == null)
        {
            return columnValue == value;
        }
        String a = columnValue.toLowerCase();
        String b = value.toLowerCase();
        switch (comparison)
        {
            case 1:
                return a.contains(b);
            case 2:
                return a.startsWith(b);
            default:
                return a.equals(b);
        }
    }
}
