/*
 * Stand-in for the IOM holder of a carriage control sequence (an out parameter).
 */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class CarriageControlSeqHolder
{
    public CarriageControl[] value;
}
