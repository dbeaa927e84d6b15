/*
 * Stand-in for the LASR client library's description of a column of an in-memory table.
 */
package com.ralnoro.lasr;

public class ColumnInfo
{
    private final String name;
    private final int sasType;
    private final String label;
    private final int formByteLength;
    private final String format;
    private final int nfl;
    private final int nfd;

    /**
     * @param sasType 1 for numeric, 2 for character
     * @param nfl the format's width
     * @param nfd the format's number of decimals
     */
    public ColumnInfo(String name, int sasType, String label, int formByteLength, String format, int nfl, int nfd)
    {
        this.name = name;
        this.sasType = sasType;
        this.label = label;
        this.formByteLength = formByteLength;
        this.format = format;
        this.nfl = nfl;
        this.nfd = nfd;
    }

    public String getName()
    {
        return name;
    }

    public Integer getSasType()
    {
        return sasType;
    }

    public String getLabel()
    {
        return label;
    }

    public Integer getFormByteLength()
    {
        return formByteLength;
    }

    public String getFormat()
    {
        return format;
    }

    public Integer getNfl()
    {
        return nfl;
    }

    public Integer getNfd()
    {
        return nfd;
    }

    @Override
    public String toString()
    {
        return "LASR column " + name;
    }
}
