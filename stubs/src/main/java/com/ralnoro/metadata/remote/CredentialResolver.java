/*
 * Stand-in for the platform's metadata.remote CredentialResolver: answers the credentials of an
 * authentication domain that the library generator (MdModelUtil) asks for.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface CredentialResolver
{
    List<MdCredential> requestCredentialList(String authDomain, boolean issueChallenge, String prompt)
            throws RemoteException, MdException;

    MdCredential requestCredentials(String authDomain, boolean issueChallenge, String prompt)
            throws RemoteException, MdException;
}
