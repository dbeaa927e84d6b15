/*
 * Stand-in for the IOM holder of a line type sequence (an out parameter).
 */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class LineTypeSeqHolder
{
    public LineType[] value;
}
