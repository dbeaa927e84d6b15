/*
 * Stand-in for the platform publishing framework's file of an HTML set: its content, name, role
 * (body, frame, contents, page or a companion's kind), encoding, MIME type and URL.
 */
package com.ralnoro.services.publish;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface HTMLFileInterface
{
    String getEntityKey() throws RemoteException;

    String getName() throws RemoteException;

    int getRole() throws RemoteException;

    InputStream getInputStream() throws RemoteException;

    String getEncoding() throws RemoteException;

    void setEncoding(String encoding) throws RemoteException;

    String getMIMEType() throws RemoteException;

    void setMIMEType(String mimeType) throws RemoteException;

    String getURL() throws RemoteException;

    void setURL(String url) throws RemoteException;
}
