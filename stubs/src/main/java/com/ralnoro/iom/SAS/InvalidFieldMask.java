/*
 * Stand-in for the IOM error of a field inclusion mask of the wrong length.
 */
package com.ralnoro.iom.SAS;

public final class InvalidFieldMask extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public InvalidFieldMask(String message)
    {
        super(message);
    }
}
