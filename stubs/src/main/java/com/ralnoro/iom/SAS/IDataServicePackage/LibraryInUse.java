/*
 * Stand-in for the IOM data service's exception LibraryInUse: a library is in use and cannot be deassigned.
 */
package com.ralnoro.iom.SAS.IDataServicePackage;

public class LibraryInUse extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public LibraryInUse(String message)
    {
        super(message);
    }
}
