/*
 * Stand-in for the IOM holder of a sequence of result package entry kinds (an out parameter).
 */
package com.ralnoro.iom.SAS;

public final class PackageTypeSeqHolder
{
    public PackageType[] value;
}
