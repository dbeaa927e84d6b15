/*
 * Routes connection requests to one ClusterEnvelope per domain, chosen from the credential, and
 * tracks each connection it hands out through weak references so it can tear them down later. The
 * constructor checks the clusters: none null, domains unique, at most one allowing a security
 * package, and a single shared authentication service. doGetConnection holds the lock only for
 * state checks, the map lookup and registration, not while the cluster connects. Returned
 * connections go through reactivateConnection, which destroys them; once the factory is shut down,
 * the return that empties the tracked set, or a shutdown with none outstanding, calls destroy.
 */
package com.ralnoro.services.connection;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.orb.DelegateRemote;
import com.ralnoro.text.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Maintains connection state and performs the connection logic for a set of
 * clusters, one per domain.
 */
@SASScope
public final class AggregationKernel extends ConnectionFactoryKernel {
	public AggregationKernel(ConnectionFactoryRequest cxfReq, Cluster[] clusters) {
		super(cxfReq);
		if (clusters == null || clusters.length == 0) {
			throw new IllegalArgumentException(
					"\"clusters\" cannot be null or empty.");
		}

		// _domains keeps the clusters' order, so index 0 is the first cluster's domain, which
		// doGetConnection uses for trusted-peer credentials.
		_domains = new ArrayList(clusters.length);
		_clusterMap = new HashMap(clusters.length, (float) 1.0);
		for (int i = 0; i < clusters.length; i += 1) {
			Cluster cluster = clusters[i];
			if (cluster == null) {
				throw new IllegalArgumentException("Element " + i
						+ " of \"clusters\" cannot be null.");
			}

			String domain = cluster.getDomain();
			if (_domains.contains(domain) || !_domains.add(domain)) {
				StringBuffer msgBuffer = new StringBuffer(
						"Each cluster must have a unique domain. The domain for element ");
				msgBuffer.append(i).append(" (").append(domain).append(
						") has been used by another cluster.");
				throw new IllegalArgumentException(msgBuffer.toString());
			}

			if (cluster.isSecurityPackageAllowed()) {
				if (_securityPackageDomain != null) {
					String msg = "No more than one cluster may support a security package.";
					throw new IllegalArgumentException(msg);
				}
				_securityPackageDomain = cluster.getDomain();
				_securityPackageAllowed = true;
			}

			String authService = cluster.getAuthService();
			// A null authentication service leaves _authService unset, so the next cluster's value
			// is adopted without comparison; once a non-null value is held, any different value,
			// null included, throws.
			if (_authService == null) {
				_authService = authService;
			} else {
				if (_authService.equals(authService)) {
					// As expected.
				} else {
					String msg = "All clusters must use the same authentication service";
					throw new IllegalArgumentException(msg);
				}
			}

			ClusterEnvelope clEnv = new ClusterEnvelope(this, cluster);
			_clusterMap.put(domain, clEnv);
		}

		// Trusted-peer credentials are allowed only for a single cluster whose class ID is a
		// metadata-server class ID; with several clusters the && skips isMetadataServer entirely.
		_trustedPeerAllowed = clusters.length == 1 && isMetadataServer(clusters);

		_cxSet = new HashSet();

		if (cxfReq.isLoggableFINE()) {
			String configStr = ConnectionFactoryUtil
					.clusterArrayToString(clusters);
			cxfReq.logFINE("resolved configuration: " + configStr);
		}
	}

	/**
	 * A repeated call returns at once. Each reference is removed from the set before its
	 * connection is destroyed, so references already cleared by the garbage collector are simply
	 * dropped; destroyKernel runs only after all of this.
	 */
	public synchronized void destroy() {
		if (isDestroyed()) {
			return;
		}

		ConnectionFactoryRequest cxfReq = getRequest();
		if (cxfReq.isLoggableFINE()) {
			cxfReq.logFINE("connection factory destroyed");
		}

		Iterator cxIterator = _cxSet.iterator();
		while (cxIterator.hasNext()) {
			WeakReference ref = (WeakReference) cxIterator.next();
			cxIterator.remove();
			ConnectionEnvelope cxEnv = (ConnectionEnvelope) ref.get();
			if (cxEnv != null) {
				destroyConnection(cxEnv, "destroy");
			}
		}

		destroyKernel();
	}

	@Override
	protected boolean isSecurityPackageAllowed() {
		return _securityPackageAllowed;
	}

	@Override
	protected boolean isTrustedPeerAllowed() {
		return _trustedPeerAllowed;
	}

	@Override
	protected String getAuthService() {
		return _authService;
	}

	@Override
	protected ConnectionInterface doGetConnection(ConnectionRequest cxReq)
			throws ConnectionFactoryException {
		Credential cred = cxReq.getCredential();
		String domain = null;

		// Trusted-peer credentials go to the first cluster's domain and security-package
		// credentials to the one domain that allows them; every other credential names its own
		// domain.
		if (cred instanceof TrustedPeerCredential) {
			domain = (String) _domains.get(0);
		} else if (cred instanceof SecurityPackageCredential) {
			domain = _securityPackageDomain;
		} else {
			domain = cred.getDomain();
		}
		ClusterEnvelope clEnv = null;

		synchronized (this) {
			if (isShutdown() || isDestroyed()) {
				throw new IllegalStateException(
						"\"getConnection()\" cannot be called on a factory after \"shutdown()\" or \"destroy()\" has been called.");
			}

			clEnv = (ClusterEnvelope) _clusterMap.get(domain);
			if (clEnv == null) {
				String messageIndex = "cxf.000.ex.fmt";
				String messagePattern = RB.getStringResource(messageIndex);
				String message = Message.format(messagePattern, messageIndex,
						domain);
				throw new WrongCredentialsException(message, cred, _domains);
			}
		}

		// We are not synchronized while the slow operation to get a
		// cluster connection runs.
		ConnectionEnvelope cxEnv = clEnv.getConnection(cxReq);
		// A bogus envelope carries its failure: a fatal exception first shuts the factory down
		// with event type 2, runtime exceptions and errors pass through, and any other cause is
		// wrapped in ConnectionFactoryException unless it already is one.
		if (cxEnv.isBogus()) {
			Throwable thr = cxEnv.getCause();
			if (thr instanceof FatalConnectionFactoryException) {
				FatalConnectionFactoryException ex = (FatalConnectionFactoryException) thr;
				ConnectionFactoryEvent event = null;
				event = new ConnectionFactoryEvent(2, ex);
				shutdownKernel(event);
				throw ex;
			} else if (thr instanceof RuntimeException) {
				throw (RuntimeException) thr;
			} else if (thr instanceof Error) {
				throw (Error) thr;
			} else {
				ConnectionFactoryException cfe = null;
				if (thr instanceof ConnectionFactoryException) {
					cfe = (ConnectionFactoryException) thr;
				} else {
					cfe = new ConnectionFactoryException(thr);
				}
				throw cfe;
			}
		}

		// The factory may have been destroyed while the cluster was connecting, so the state is
		// checked again, and the new connection is destroyed rather than returned; only destroy is
		// checked here, not shutdown.
		synchronized (this) {
			if (isDestroyed()) {
				destroyConnection(cxEnv, "destroy");
				throw new IllegalStateException(
						"\"getConnection()\" cannot be called on a factory after \"shutdown()\" or \"destroy()\" has been called.");
			}

			// Entries whose referent has been collected stay in the set until destroy drops them.
			_cxSet.add(new WeakReference(cxEnv));
		}

		ConnectionInterface cx = null;

		ObjectImpl obj = (ObjectImpl) cxEnv.getRootObject();
		Delegate delegate = obj._get_delegate();

		DelegateRemote delegateRemote = null;
		try {
			delegateRemote = (DelegateRemote) delegate;
			String normUserName = delegateRemote.getNormUserName();
			String normDomain = delegateRemote.getNormDomain();
			cx = new ConnectionImpl2(cxEnv, this, 0, normUserName, normDomain);			
		} catch (ClassCastException cce) {
			// fall back to ConnectionImpl below
		} catch (NO_IMPLEMENT ni) {
			// fall back to ConnectionImpl below
		}
		if (cx == null) {
			cx = new ConnectionImpl(cxEnv, this, 0);
		}
		// delegateRemote is set whenever the cast succeeded, so the ConnectionImpl made after
		// NO_IMPLEMENT is still passed to addReference.
		if (delegateRemote != null) {
			delegateRemote.addReference(cx);
		}
		return cx;
	}

	@Override
	protected ConnectionFactoryAdminInterface getAdminInterface(
			Credential adminLogin) throws ConnectionFactoryException {
		return this;
	}

	@Override
	protected List getDomains() {
		return ConnectionFactoryUtil.copyList(_domains);
	}

	/**
	 * A returned connection is not kept for reuse: it is logged, removed from the tracked set and
	 * destroyed. reason 0 is logged as a user return and any other value as garbage collection;
	 * only reason 1 also logs a warning.
	 */
	@Override
	protected synchronized void reactivateConnection(ConnectionEnvelope cxEnv,
			int clientNumber, int reason) {
		if (isDestroyed()) {
			return;
		}

		String whom = null;
		String cause = null;
		if (reason == 0) {
			whom = "(user)";
			cause = "return";
		} else {
			// assume garbage collection
			whom = "(garbage collector)";
			cause = "garbage_collection";
		}
		String connectionID = cxEnv.getConnectionID();
		ConnectionRequest cxReq = cxEnv.getConnectionRequest();
		if (cxReq.isLoggableFINE()) {
			cxReq.logFINE("connection returned: " + connectionID + whom);
		}

		if (cxReq.isTraceable()) {
			String msg = "traceback for connection returned " + connectionID;
			Throwable tb = new Throwable(
					"This traceback is for information only. It is not an error.");
			cxReq.trace(msg, tb);
		}

		if (reason == 1
				&& cxReq.isLoggableWARNING()) {
			cxReq
					.logWARNING("A connection was returned to the factory by the garbage collector "
							+ connectionID);
		}

		Iterator cxIterator = _cxSet.iterator();
		while (cxIterator.hasNext()) {
			WeakReference ref = (WeakReference) cxIterator.next();
			// Matching uses equals on the referent, so cleared references never match here.
			if (cxEnv.equals(ref.get())) {
				cxIterator.remove();
				break;
			}
		}

		destroyConnection(cxEnv, cause);

		if (isShutdown() && _cxSet.isEmpty()) {
			destroy();
		}
	}

	/**
	 * Shuts down the ORB behind the root object, waiting for it to finish; a CORBA SystemException
	 * from that call is ignored so that the logging still runs. Callers hold this object's lock.
	 */
	private void destroyConnection(ConnectionEnvelope cxEnv, String cause) {
		ObjectImpl obj = (ObjectImpl) cxEnv.getRootObject();
		try {
			obj._orb().shutdown(true);
		} catch (SystemException se) { // eat
		}

		ConnectionFactoryRequest cxfReq = getRequest();
		if (cxfReq.isLoggableFINE()) {
			String connectionID = cxEnv.getConnectionID();
			cxfReq.logFINE("connection destroyed: " + connectionID);
		}
	}

	@Override
	protected void shutdownKernel(ConnectionFactoryEvent event) {
		ConnectionFactoryRequest cxfReq = getRequest();
		if (cxfReq.isLoggableFINE()) {
			if (event.getType() == 0) {
				cxfReq.logFINE("connection factory shutdown");
			} else {
				cxfReq
						.logFINE("connection factory shutdown (fatal error detected)");
			}
		}

		super.shutdownKernel(event);
		synchronized (this) {
			if (_cxSet.isEmpty()) {
				destroy();
			}
		}
	}

	private static boolean isMetadataServer(Cluster[] clusterArr) {
		for (int i = 0; i < clusterArr.length; i += 1) {
			Cluster cluster = clusterArr[i];
			String classID = cluster.getClassID();
			if (!Server.isMetadataServerClassID(classID)) {
				return false;
			}
		}
		return true;
	}

	private List _domains;

	private Map _clusterMap;

	private Set _cxSet; // Set<WeakReference>

	/**
	 * Domain of the single cluster that allows a security package; null when none does, and then
	 * _securityPackageAllowed stays false.
	 */
	private String _securityPackageDomain;

	private boolean _securityPackageAllowed;

	private boolean _trustedPeerAllowed;

	private String _authService;
}
