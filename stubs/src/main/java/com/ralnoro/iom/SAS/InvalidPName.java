/*
 * Stand-in for the IOM data service's exception InvalidPName: the physical name of a library is no valid path.
 */
package com.ralnoro.iom.SAS;

public class InvalidPName extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public InvalidPName(String message)
    {
        super(message);
    }
}
