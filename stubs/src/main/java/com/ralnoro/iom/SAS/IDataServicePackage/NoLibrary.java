/*
 * Stand-in for the IOM data service's exception NoLibrary: the library of a libref does not exist.
 */
package com.ralnoro.iom.SAS.IDataServicePackage;

public class NoLibrary extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public NoLibrary(String message)
    {
        super(message);
    }
}
