/*
 * Stand-in for the IOM language service's LineType enumeration: the kind of each line of a log or
 * list (normal, source, note, warning, error...).
 */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class LineType
{
    private static final String[] NAMES = { "Normal", "Hilighted", "Source", "Title", "Byline", "Footnote", "Error",
            "Warning", "Note", "Message" };
    private static final LineType[] VALUES = new LineType[NAMES.length];

    public static final LineType LineTypeNormal = from_int(0);
    public static final LineType LineTypeHilighted = from_int(1);
    public static final LineType LineTypeSource = from_int(2);
    public static final LineType LineTypeTitle = from_int(3);
    public static final LineType LineTypeByline = from_int(4);
    public static final LineType LineTypeFootnote = from_int(5);
    public static final LineType LineTypeError = from_int(6);
    public static final LineType LineTypeWarning = from_int(7);
    public static final LineType LineTypeNote = from_int(8);
    public static final LineType LineTypeMessage = from_int(9);

    private final int value;

    private LineType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }

    public static synchronized LineType from_int(int value)
    {
        // An out-of-range value throws IllegalArgumentException in this stub, unlike the standard
        // IDL-to-Java enum mapping, whose from_int throws org.omg.CORBA.BAD_PARAM for a value no
        // member has.
        if (value < 0 || value >= VALUES.length)
        {
            throw new IllegalArgumentException("no line type " + value);
        }
        if (VALUES[value] == null)
        {
            VALUES[value] = new LineType(value);
        }
        return VALUES[value];
    }

    @Override
    public String toString()
    {
        return "LineType" + NAMES[value];
    }
}
