/*
 * Stand-in for the IOM file service's TypeCategory enumeration: a file or a directory.
 */
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategory
{
    public static final TypeCategory TypeCategoryFile = new TypeCategory(0);
    public static final TypeCategory TypeCategoryDirectory = new TypeCategory(1);

    private final int value;

    private TypeCategory(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
