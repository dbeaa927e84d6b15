/*
 * Stand-in for the LASR client library's options of one action: the table it works on.
 */
package com.ralnoro.lasr;

public class ActionOptions
{
    private String table;

    public String getTable()
    {
        return table;
    }

    public void setTable(String table)
    {
        this.table = table;
    }
}
