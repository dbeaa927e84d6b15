/*
 * Stand-in for the IOM file service's ListFilesMode enumeration: which directory a listing is of.
 */
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class ListFilesMode
{
    public static final ListFilesMode ListFilesModePath = new ListFilesMode(0);
    public static final ListFilesMode ListFilesModeParentOfPath = new ListFilesMode(1);
    public static final ListFilesMode ListFilesModeRoot = new ListFilesMode(2);
    public static final ListFilesMode ListFilesModeUserRoot = new ListFilesMode(3);

    private final int value;

    private ListFilesMode(int value)
    {
        this.value = value;
    }

    public int value()
    {
        return value;
    }
}
