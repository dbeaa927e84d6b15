/*
 * Stand-in for the IOM data service's exception InvalidLName: the libref name is no valid name.
 */
package com.ralnoro.iom.SAS;

public class InvalidLName extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public InvalidLName(String message)
    {
        super(message);
    }
}
