/*
 * Supplies GSSAPI client tokens for a service principal name in two ways: by looking up a token
 * parked in ClientTokenHolder's per-thread map, or by creating a fresh one with initSecContext
 * from the credential delegated to the current request. That credential comes from reflective
 * calls to getCurrentNegotiationContext and getSchemeContext, whose Method objects are resolved
 * once in a static initializer. getClientContext reports failures as the unchecked
 * SSPIAuthException, while getDelegCred turns them into null.
 */
package com.ralnoro.security.jgss;

import com.ralnoro.security.sspi.SSPIAuthException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class JGSSDelegation {
	private JGSSDelegation() {
	}

	/**
	 * Only tests for a match and removes nothing; returns false when the thread has no token map.
	 */
	public static boolean hasClientContext(String servicePrincipalName) {
		Map<String, byte[]> clientTokenMap = ClientTokenHolder.getClientToken();
		if (clientTokenMap == null) {
			return false;
		}
		
		boolean found = false;
		String normalizeSPN = ClientTokenHolder.normalizeKey(servicePrincipalName);
		Set keys = clientTokenMap.keySet();
		for (Iterator ite = keys.iterator(); ite.hasNext(); ) {
			String candidateKey = (String) ite.next();
			// Keys match exactly or with their last two characters removed, e.g. key "abcXY" matches
			// SPN "abc", as in retrieveClientContext. Keys must already be lower-cased, and a key
			// shorter than two characters that does not match exactly throws.
			if(candidateKey.equals(normalizeSPN) || candidateKey.substring(0, candidateKey.length() - 2).equals(normalizeSPN)) {
				found = true;
				break;
			}
		}
		
		return found;
	}
	
	/**
	 * Returns null when the thread has no map or no key matches. An exact hit on the lower-cased
	 * name stays in the map, while a token found by the partial match is removed once read, so it
	 * is handed out only once.
	 */
	public static byte[] retrieveClientContext(String servicePrincipalName) {
		Map<String, byte[]> clientTokenMap = ClientTokenHolder.getClientToken();
		if (clientTokenMap == null) {
			return null;
		}

		String normalizeSPN = ClientTokenHolder.normalizeKey(servicePrincipalName);
		byte[] token = clientTokenMap.get(normalizeSPN);
		if (token == null) {
			// Try partial match
			Set keys = clientTokenMap.keySet();
			for (Iterator ite = keys.iterator(); ite.hasNext(); ) {
				String candidateKey = (String) ite.next();
				if(candidateKey.substring(0, candidateKey.length() - 2).equals(normalizeSPN)) {
					token = clientTokenMap.get(candidateKey);
					// break follows remove at once, so the iterator is not advanced after the map
					// changed, which for the usual map types would throw
					// ConcurrentModificationException.
					clientTokenMap.remove(candidateKey);
					break;
				}
			}
		}
				
		return (token);
	}
	
	/**
	 * Builds only the first token of a new context from the delegated credential: initSecContext
	 * runs once on an empty input and the context is disposed right after, so the caller must
	 * carry the token to the server. Mutual authentication, confidentiality and integrity are
	 * requested first, since a GSSContext accepts such requests only before initiation starts.
	 */
	public static byte[] getClientContext(String servicePrincipalName) {
		byte[] token = new byte[0];

		try {
			_logger.debug(">>> getClientContext");
			GSSCredential clientCred = getGSSCredential();

			_logger.debug("Start to talk to server ==> ");
			GSSManager manager = GSSManager.getInstance();
			GSSName gssServerName = manager.createName(servicePrincipalName,
					GSSName.NT_USER_NAME);
			Oid spnegoOid = new Oid("1.3.6.1.5.5.2");
			GSSContext clientContext = manager.createContext(gssServerName,
					spnegoOid, clientCred, GSSContext.DEFAULT_LIFETIME);

			if (clientContext.isTransferable()) {
				_logger.debug("transferable ...");
			} else {
				_logger.debug("Not transferable ...");
			}

			_logger.debug("Current thread id ..." + Thread.currentThread().getId());

			clientContext.requestMutualAuth(true);
			clientContext.requestConf(true);
			clientContext.requestInteg(true);

			_logger.debug("Init Security Context");

			try {
				token = clientContext.initSecContext(token, 0, token.length);
			} catch (GSSException e) {
				// Disposing before the rethrow releases the context; a dispose failure is only
				// logged, so the original exception is the one reported.
				try {
					clientContext.dispose();
				} catch (GSSException de) {
					_logger.debug("Could not dispose the security context", de);
				}
				throw e;
			}

			if (clientContext.getMutualAuthState()) {
				_logger.debug("mutual authentication takes place");
			}

			clientContext.dispose();
		} catch (GSSException e) {
			// Every GSSException raised from here, including during credential lookup, becomes an
			// SSPIAuthException with the same message and the original as its cause.
			_logger.debug("There was an error during the security context initiation", e);
			String msg = e.getMessage();
			SSPIAuthException sae = new SSPIAuthException(msg);
			sae.initCause(e);
			throw sae;
		}

		return token;
	}

	private static final Logger _logger = Logger.getLogger(JGSSDelegation.class);

	/**
	 * The credential that the user of the current request delegated, as its negotiation context
	 * holds it; null when the request has none.
	 */
	public static GSSCredential getDelegCred(String username) {
		// username appears only in the log line; the credential always comes from the current
		// thread's negotiation context.
		try {
			_logger.debug("Delegated credential of " + username);
			return getGSSCredential();
		} catch (SSPIAuthException e) {
			_logger.debug("No delegated credential", e);
			return null;
		} catch (GSSException e) {
			_logger.debug("No delegated credential", e);
			return null;
		}
	}

	/**
	 * The following code will leverage org.jboss.security.negotiation.common.
	 * NegotiationContext to fetch GSSAPI delegation credential.
	 * <p>
	 * org.jboss.security.negotiation.common.NegotiationContext.
	 * getCurrentNegotiationContext().getSchemeContext()
	 *
	 */
	private static class NegotiationContext {
		private static final String _negotiationContextClsName = "org.jboss.security.negotiation.common.NegotiationContext";
		private static final String _getCurrentNegotiationContextMthName = "getCurrentNegotiationContext"; //$NON-NLS-1$
		private static final String _getSchemeContextMthName = "getSchemeContext"; //$NON-NLS-1$
		/**
		 * These stay null when the class or a method cannot be found, because the initializer
		 * swallows both exceptions; invoke then throws GSSException UNAVAILABLE on every use.
		 */
		private static Method _getCurrentNegotiationContextMth, _getSchemeContextMth;
		
		static {
			try {
				Class<?> negotiationContextCls = Class.forName(_negotiationContextClsName);
				_getCurrentNegotiationContextMth = negotiationContextCls.getMethod(_getCurrentNegotiationContextMthName);
				_getSchemeContextMth = negotiationContextCls.getMethod(_getSchemeContextMthName);
			} catch (ClassNotFoundException cnfe) { // eat
			} catch (NoSuchMethodException nsme) { // eat
			}
		}
		
		private Object _delegate;
		private NegotiationContext(Object delegate) {
			_delegate = delegate;
		}

		private static NegotiationContext getCurrentNegotiationContext()
				throws GSSException {
			// Invoking with a null receiver requires the target method to be static; the result is
			// wrapped so getSchemeContext can call the instance method on it.
			Object delegate = invoke(_getCurrentNegotiationContextMth, null);
			NegotiationContext proxy = new NegotiationContext(delegate);
			return proxy;
		}

		private Object getSchemeContext() throws GSSException {
			Object result = invoke(_getSchemeContextMth, _delegate);
			return result;
		}

		/**
		 * Runtime exceptions and errors thrown by the target propagate unchanged; checked ones,
		 * and IllegalAccessException, become GSSException FAILURE with the original as cause.
		 */
		private static Object invoke(Method mth, Object obj) throws GSSException {
			if (mth == null) {
				throw new GSSException(GSSException.UNAVAILABLE);
			}

			try {
				Object result = mth.invoke(obj);
				return result;
			} catch (IllegalAccessException iae) {
				// This should not happen
				GSSException gsse = new GSSException(GSSException.FAILURE);
				gsse.initCause(iae);
				throw gsse;
			} catch (InvocationTargetException ite) {
				Throwable cause = ite.getTargetException();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				} else if (cause instanceof Error) {
					throw (Error) cause;
				}

				GSSException gsse = new GSSException(GSSException.FAILURE);
				gsse.initCause(cause);
				throw gsse;
			}
		}
	}

	private static GSSCredential getGSSCredential() throws GSSException {
		_logger.debug("Current thread id ..." + Thread.currentThread().getId());

		GSSContext context = (GSSContext) NegotiationContext.getCurrentNegotiationContext().getSchemeContext();

		_logger.debug(">>> doDelegation");

		// Without granted delegation no credential is returned: an SSPIAuthException with a
		// message looked up in RB is thrown instead, which getDelegCred turns into null.
		if (!context.getCredDelegState()) {
			_logger.debug("credentials can not be delegated!");
			String msgIndex = "JGSSDelegation.cannot.delegate.txt"; // $NON-NLS-1$
			String msg = RB.getStringResource(msgIndex);
			throw new SSPIAuthException(msg);
		}

		GSSCredential clientCred = context.getDelegCred();

		return clientCred;
	}

}
