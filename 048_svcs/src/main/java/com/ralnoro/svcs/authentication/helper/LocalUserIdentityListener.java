/*
 * Applies identity change events to a local user context: each identity in an event is added when
 * the event type is ADD and removed otherwise. Because it extends UnicastRemoteObject, the object
 * is exported on construction, so remote callers can invoke it over RMI.
 */
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.IdentityChangeEvent;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserIdentityListener;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class LocalUserIdentityListener extends UnicastRemoteObject implements UserIdentityListener {
	private static final long serialVersionUID = 1L;
	private final UserContextInterface localUser;
	
	public LocalUserIdentityListener(final UserContextInterface localUser) throws RemoteException {
		this.localUser = localUser;
	}

	@Override
	public void identitiesChanged(final IdentityChangeEvent event) throws RemoteException {
		List<UserIdentityInterface> identities = event.getIdentities();
		for (UserIdentityInterface identity : identities) {
			// Every event type other than ADD leads to removal, so a new event type would also
			// remove identities.
			if (IdentityChangeEvent.Type.ADD == event.getType()) {
				this.localUser.addIdentity(identity);
			} else {
				this.localUser.removeIdentity(identity);
			}
		}
	}

}
