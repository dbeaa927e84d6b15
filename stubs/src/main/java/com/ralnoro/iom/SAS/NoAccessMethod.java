/*
 * Stand-in for the IOM data service's exception NoAccessMethod: the library's engine cannot reach its members.
 */
package com.ralnoro.iom.SAS;

public class NoAccessMethod extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;

    public NoAccessMethod(String message)
    {
        super(message);
    }
}
