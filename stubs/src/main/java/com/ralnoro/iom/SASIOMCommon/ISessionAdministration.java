/*
 * Stand-in for the IOM interface of the administration of one session of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public interface ISessionAdministration extends org.omg.CORBA.Object
{
    void EndSession();
}
