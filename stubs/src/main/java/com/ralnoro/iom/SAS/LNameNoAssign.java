/*
 * Stand-in for the IOM data service's exception LNameNoAssign: no library is assigned to the libref.
 */
package com.ralnoro.iom.SAS;

public class LNameNoAssign extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public LNameNoAssign(String message)
    {
        super(message);
    }
}
