/*
 * Stand-in for the platform's credential that a connection to an IOM server is made with (a
 * password credential or the security package's).
 */
package com.ralnoro.services.connection;

public interface Credential
{
}
