/*
 * Stand-in for the IOM interface of the status of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

public interface IServerStatus extends org.omg.CORBA.Object
{
    ServerStatus ServerStatusState();
}
