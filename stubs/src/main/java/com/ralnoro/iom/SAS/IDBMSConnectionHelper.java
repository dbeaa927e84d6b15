/*
 * Stand-in for the IOM helper of IDBMSConnection: its repository id.
 */
package com.ralnoro.iom.SAS;

public final class IDBMSConnectionHelper
{
    private IDBMSConnectionHelper()
    {
    }

    public static String id()
    {
        return "IDL:SAS/IDBMSConnection:1.0";
    }
}
