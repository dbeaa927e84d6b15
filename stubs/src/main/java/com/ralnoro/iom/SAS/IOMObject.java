/*
 * Stand-in for the CORBA object reference of an object of the workspace server stand-in: it has no
 * ORB behind it, so it answers _is_a from its own interface ids and has nothing to release.
 */
package com.ralnoro.iom.SAS;

import java.util.Arrays;

public abstract class IOMObject extends org.omg.CORBA.portable.ObjectImpl
{
    @Override
    public boolean _is_a(String repositoryId)
    {
        return Arrays.asList(_ids()).contains(repositoryId);
    }

    @Override
    public void _release()
    {
    }
}
