/*
 * Stand-in for the IOM data service's exception NoWorkDeassign: the WORK library cannot be deassigned.
 */
package com.ralnoro.iom.SAS.IDataServicePackage;

public class NoWorkDeassign extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public NoWorkDeassign(String message)
    {
        super(message);
    }
}
