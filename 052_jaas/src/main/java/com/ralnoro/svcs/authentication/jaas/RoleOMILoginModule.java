package com.ralnoro.svcs.authentication.jaas;

import com.ralnoro.services.security.login.OMILoginModule;
import com.ralnoro.services.security.login.PFSCredential;
import com.ralnoro.services.security.login.PFSPrincipal;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;

public final class RoleOMILoginModule extends OMILoginModule {
	Subject _subject;
	boolean _succeeded;
	boolean _debug;

	public RoleOMILoginModule() {
	}

	public void initialize(Subject subject, CallbackHandler callbackHandler,
			Map sharedState, Map options) {
		super.initialize(subject, callbackHandler, sharedState, options);
		_debug = false;
		
		// Only "true", in any case, turns debug output on; a missing or other value leaves it off.
		String debugString = (String)options.get("debug");
		if ("true".equalsIgnoreCase(debugString)) 
			_debug = true;
		
		_subject = subject;
	}

	/**
	 * Set a flag based on the methods return code.
	 */
	public boolean login() throws LoginException {
		// Kept for commit(), which adds nothing to the Subject unless this phase succeeded.
		_succeeded = super.login();
		return _succeeded;
	}

	/**
	 * Called in the second phase of JAAS authentication. If the flag to return
	 * true is set then:
	 * 1. Add all principals to the Subject.
	 * 2. Add the user's groups and roles to the Subject as group and role principals.
	 * 3. Add all private credentials to the subject.
	 */
	public boolean commit() throws LoginException {
		// Returning false tells JAAS to ignore this module's commit.
		if (!_succeeded)
			return false;
		Iterator princIt;

		princIt = _principals.iterator();
		while (princIt.hasNext()) {
			PFSPrincipal p = (PFSPrincipal) princIt.next();
			// Prevent principal duplication
			if (!_subject.getPrincipals().contains(p)) {
				((Set) _subject.getPrincipals()).add(p);
			}
		}
		
		princIt = _groups.iterator();
		while (princIt.hasNext()) {
			PFSPrincipal p = (PFSPrincipal) princIt.next();
			// Each group is rewrapped as a GroupPrincipalImpl so callers can tell groups from
			// users and roles by type.
			GroupPrincipalImpl gp = new GroupPrincipalImpl(p.getName());
			if (_debug) System.out.println("\t[RoleOMILoginModule] Adding Group "+gp.toString()+" to Subject.");
			((Set) _subject.getPrincipals()).add(gp);
		}

		princIt = _roles.iterator();
		while (princIt.hasNext()) {
			PFSPrincipal p = (PFSPrincipal) princIt.next();
			// Roles are rewrapped the same way, as RolePrincipalImpl.
			RolePrincipalImpl rp = new RolePrincipalImpl(p.getName());
			if (_debug) System.out.println("\t[RoleOMILoginModule] Adding Role "+rp.toString()+" to Subject.");
			((Set) _subject.getPrincipals()).add(rp);
		}
		
		if (_credentials.size() > 0) {
			Iterator it = _credentials.iterator();
			while (it.hasNext()) {
				PFSCredential pc = (PFSCredential) it.next();
				// Checked first so a repeated commit leaves one copy of each credential.
				if (!_subject.getPrivateCredentials().contains(pc))
					_subject.getPrivateCredentials().add(pc);
			}
		}

		return true;
	}
}
