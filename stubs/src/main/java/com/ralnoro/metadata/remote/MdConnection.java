/*
 * Stand-in for the platform's metadata server connection of a factory: the credentials it was
 * made with ("Username", "Password").
 */
package com.ralnoro.metadata.remote;

import java.util.HashMap;
import java.util.Map;

public class MdConnection extends MdOMRConnection
{
    private final Map<String, String> credentials = new HashMap<String, String>();

    MdConnection(String user, String password)
    {
        credentials.put("Username", user);
        credentials.put("Password", password);
    }

    public Map<String, String> getCredentialMap()
    {
        return credentials;
    }

    /** 0 while the server runs: the metadata-server stand-in lives in this program, so it runs. */
    public int getServerStatus() throws MdException, java.rmi.RemoteException
    {
        return 0;
    }
}
