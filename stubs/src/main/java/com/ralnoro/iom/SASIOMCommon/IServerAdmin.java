/*
 * Stand-in for the IOM interface that starts a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public interface IServerAdmin extends org.omg.CORBA.Object
{
    void ServerAdminStart();
}
