/*
 * Stand-in for the IOM enumeration PackageType: the kind of an entry of a result package.
 */
package com.ralnoro.iom.SAS;

public final class PackageType
{
    private static final String[] NAMES = { "BinaryFile", "TextFile", "HTMLSet", "LibraryMember", "Reference", "Viewer", "NestedPackage" };
    private static final PackageType[] VALUES = new PackageType[NAMES.length];

    public static final PackageType PackageTypeBinaryFile = from_int(0);
    public static final PackageType PackageTypeTextFile = from_int(1);
    public static final PackageType PackageTypeHTMLSet = from_int(2);
    public static final PackageType PackageTypeLibraryMember = from_int(3);
    public static final PackageType PackageTypeReference = from_int(4);
    public static final PackageType PackageTypeViewer = from_int(5);
    public static final PackageType PackageTypeNestedPackage = from_int(6);

    private final int value;

    private PackageType(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }

    public static synchronized PackageType from_int(int value)
    {
        if (value < 0 || value >= VALUES.length)
        {
            // Out-of-range values throw IllegalArgumentException here; a class from the standard
            // IDL-to-Java enum mapping throws org.omg.CORBA.BAD_PARAM instead.
            throw new IllegalArgumentException("no PackageType " + value);
        }
        if (VALUES[value] == null)
        {
            VALUES[value] = new PackageType(value);
        }
        return VALUES[value];
    }

    @Override
    public String toString()
    {
        return "PackageType" + NAMES[value];
    }
}
