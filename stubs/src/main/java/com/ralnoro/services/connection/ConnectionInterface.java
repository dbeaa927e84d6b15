/*
 * Stand-in for the platform's connection to an IOM server: the server object it reaches, and its
 * closing.
 */
package com.ralnoro.services.connection;

public interface ConnectionInterface
{
    org.omg.CORBA.Object getObject();

    void close();
}
