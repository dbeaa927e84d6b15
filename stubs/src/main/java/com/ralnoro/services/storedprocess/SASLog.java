/*
 * Stand-in for the platform stored process service's block of log or listing lines: each line with
 * its line type and carriage control (the language service's numbers).
 */
package com.ralnoro.services.storedprocess;

public class SASLog
{
    private final String[] lines;
    private final int[] lineTypes;
    private final int[] carriageControls;

    public SASLog(String[] lines, int[] lineTypes, int[] carriageControls)
    {
        this.lines = lines;
        this.lineTypes = lineTypes;
        this.carriageControls = carriageControls;
    }

    public String[] getLines()
    {
        return lines;
    }

    public int getLinesAvailable()
    {
        return lines.length;
    }

    public int[] getLineTypes()
    {
        return lineTypes;
    }

    public int[] getCarriageControls()
    {
        return carriageControls;
    }
}
