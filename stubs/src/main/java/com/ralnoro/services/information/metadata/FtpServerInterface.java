/*
 * Stand-in for the platform's smart object of an FTP server.
 */
package com.ralnoro.services.information.metadata;

public interface FtpServerInterface extends ServerInterface
{
}
