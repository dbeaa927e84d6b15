/*
 * Stand-in for the IOM data service's exception InvalidEngine: the engine of a libname is not known to the server.
 */
package com.ralnoro.iom.SAS.IDataServicePackage;

public class InvalidEngine extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public InvalidEngine(String message)
    {
        super(message);
    }
}
