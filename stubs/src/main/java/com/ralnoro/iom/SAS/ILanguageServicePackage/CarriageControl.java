/*
 * Stand-in for the IOM language service's CarriageControl enumeration: how a line of a log or list
 * is placed after the one before it.
 */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class CarriageControl
{
    private static final String[] NAMES = { "Normal", "NewPage", "Overprint", "SkipLine", "SkipTwoLines" };
    private static final CarriageControl[] VALUES = new CarriageControl[NAMES.length];

    public static final CarriageControl CarriageControlNormal = from_int(0);
    public static final CarriageControl CarriageControlNewPage = from_int(1);
    public static final CarriageControl CarriageControlOverprint = from_int(2);
    /** The name the log library uses for the same value. */
    public static final CarriageControl CarriageControlOverPrint = CarriageControlOverprint;
    public static final CarriageControl CarriageControlSkipLine = from_int(3);
    public static final CarriageControl CarriageControlSkipTwoLines = from_int(4);

    private final int value;

    private CarriageControl(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }

    public static synchronized CarriageControl from_int(int value)
    {
        if (value < 0 || value >= VALUES.length)
        {
            throw new IllegalArgumentException("no carriage control " + value);
        }
        if (VALUES[value] == null)
        {
            VALUES[value] = new CarriageControl(value);
        }
        return VALUES[value];
    }

    @Override
    public String toString()
    {
        return "CarriageControl" + NAMES[value];
    }
}
