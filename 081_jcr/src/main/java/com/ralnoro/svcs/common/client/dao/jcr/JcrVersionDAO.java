/*
 * Every public method wraps its work in a VersionCallback and runs it through the template, which
 * opens a session, looks up the node by identity and hands it the workspace's version manager. The
 * callback may only throw repository and I/O exceptions, so a missing node and a refused operation
 * leave the template inside private runtime markers. run turns these back into checked exceptions;
 * read and change narrow them further to what each method declares. Who holds a check-out is kept
 * in a node property, set at check-out and cleared at check-in, and only that user may check in or
 * cancel.
 */
package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.common.client.dao.VersionDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;
import com.ralnoro.svcs.content.versioning.client.Version;
import com.ralnoro.svcs.content.versioning.client.VersioningException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.version.VersionHistory;
import javax.jcr.version.VersionIterator;
import javax.jcr.version.VersionManager;

import org.springframework.stereotype.Repository;

/**
 * The versions of the content objects of the content repository: an object is put under version
 * control, checked out by a user for changes, checked in by that user with a comment (a new
 * version) or its changes cancelled; versions are read by name or label, and labelled.
 */
@Repository("jcrVersionDao")
public class JcrVersionDAO extends BaseJCRDAO implements VersionDAO
{
	/** Work on the versioned node of an identity. */
	private abstract class VersionCallback<T> implements JcrCallback<T>
	{
		/**
		 * Resolved again in each session the template opens, so the callback holds only the
		 * identity and no node.
		 */
		private final ObjectIdentity target;

		VersionCallback(final ObjectIdentity target)
		{
			this.target = target;
		}

		@Override
		public T doInJcr(final Session session) throws IOException, RepositoryException
		{
			// A null node is thrown as NotFound because doInJcr declares no such exception; the
			// template passes runtime exceptions through unchanged, so run can recognise it.
			final Node node = getNodeByObjectIdentity(target, session);
			if (null == node)
			{
				throw new NotFound(target);
			}
			// VersioningException is checked and not allowed by doInJcr, so it is wrapped in
			// VersioningFailure and unwrapped again in run.
			try
			{
				return doWithNode(node, session.getWorkspace().getVersionManager());
			}
			catch (final VersioningException e)
			{
				throw new VersioningFailure(e);
			}
		}

		/**
		 * Receives the node that was found and the version manager of the same session's
		 * workspace.
		 */
		abstract T doWithNode(Node node, VersionManager versions) throws RepositoryException, VersioningException;
	}

	/** Carries a missing target out of the template. */
	private static class NotFound extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		NotFound(final ObjectIdentity target)
		{
			super(target.getId());
		}
	}

	/** Carries a refused version operation out of the template. */
	private static class VersioningFailure extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		VersioningFailure(final VersioningException cause)
		{
			super(cause.getMessage(), cause);
		}
	}

	/**
	 * Walks the whole cause chain, so a marker is still found if something wrapped it. NotFound
	 * becomes ObjectNotFoundException and VersioningFailure gives back its original
	 * VersioningException. Any other runtime exception, such as the template's data access
	 * exceptions, is rethrown as it is.
	 */
	private <T> T run(final ObjectIdentity target, final VersionCallback<T> callback) throws ObjectNotFoundException,
		VersioningException
	{
		try
		{
			return getTemplate().execute(callback);
		}
		catch (final RuntimeException e)
		{
			for (Throwable t = e; null != t; t = t.getCause())
			{
				if (t instanceof NotFound)
				{
					throw new ObjectNotFoundException("Object not found: " + target.getId(), target.getId());
				}
				if (t instanceof VersioningFailure)
				{
					// The cause is the VersioningException that was passed to the
					// VersioningFailure constructor.
					throw (VersioningException) t.getCause();
				}
			}
			throw e;
		}
	}

	/**
	 * For read-only queries that declare only VersioningException: a missing object is reported as
	 * a VersioningException that carries the not-found message.
	 */
	private <T> T read(final ObjectIdentity target, final VersionCallback<T> callback) throws VersioningException
	{
		try
		{
			return run(target, callback);
		}
		catch (final ObjectNotFoundException e)
		{
			throw new VersioningException(e.getMessage(), e);
		}
	}

	/**
	 * For methods that declare only ObjectNotFoundException: a refused version operation becomes
	 * an IllegalStateException.
	 */
	private <T> T change(final ObjectIdentity target, final VersionCallback<T> callback) throws ObjectNotFoundException
	{
		try
		{
			return run(target, callback);
		}
		catch (final VersioningException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * The node must carry the versionable mixin before its version history or check-out state can
	 * be used.
	 */
	private static void requireVersioned(final Node node) throws RepositoryException, VersioningException
	{
		if (!node.isNodeType("mix:versionable"))
		{
			throw new VersioningException("The object is not under version control: " + node.getIdentifier());
		}
	}

	/**
	 * Builds the client view of a repository version. The labels are copied into a mutable list.
	 */
	private static Version toVersion(final VersionHistory history, final javax.jcr.version.Version version)
		throws RepositoryException
	{
		final Version result = new Version();
		result.setName(version.getName());
		result.setLabels(new ArrayList<String>(Arrays.asList(history.getVersionLabels(version))));
		result.setCreatedDate(version.getCreated().getTime());
		final Node frozen = version.getFrozenNode();
		// The comment is present only if checkIn stored it on the node before checking in, because
		// the frozen node is the copy made at check-in.
		if (frozen.hasProperty(JcrContentUtils.CHECKIN_COMMENT))
		{
			result.setCheckinComment(frozen.getProperty(JcrContentUtils.CHECKIN_COMMENT).getString());
		}
		return result;
	}

	@Override
	public void version(final ObjectIdentity target) throws ObjectNotFoundException
	{
		// Goes through change, so a missing object surfaces as ObjectNotFoundException.
		change(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException
			{
				getJcrContentUtils().enableVersioning(node, false);
				return null;
			}
		});
	}

	@Override
	public void checkOut(final ObjectIdentity target) throws ObjectNotFoundException, VersioningException
	{
		run(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				if (node.isCheckedOut())
				{
					// checked out by the caller already (024's notification DAOs leave a new node
					// checked out by its creator, who checks it out again to change it)
					final String by = getJcrContentUtils().getCheckedOutBy(node);
					// A null holder never matches, so a node that is checked out with no recorded
					// user is refused.
					if (null != by && by.equals(JcrContentUtils.getCurrentUserId()))
					{
						return null;
					}
					throw new VersioningException("The object is checked out by " + by);
				}
				// A checked-in versionable node is read-only, so the check-out has to come first;
				// only then can the holder property be written and saved.
				versions.checkout(node.getPath());
				node.setProperty(JcrContentUtils.CHECKED_OUT_BY, JcrContentUtils.getCurrentUserId());
				node.getSession().save();
				return null;
			}
		});
	}

	@Override
	public void cancelCheckOut(final ObjectIdentity target) throws ObjectNotFoundException
	{
		change(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				// A node that is not checked out has nothing to cancel, and the call returns
				// without error.
				if (node.isCheckedOut())
				{
					final String user = JcrContentUtils.getCurrentUserId();
					// Only the recorded holder may cancel. A caller with no user id is always
					// refused.
					if (null == user || !user.equals(getJcrContentUtils().getCheckedOutBy(node)))
					{
						throw new VersioningException("The object is not checked out by " + user);
					}
					// back to the last version checked in, its changes dropped
					versions.restore(node.getPath(), versions.getBaseVersion(node.getPath()).getName(), true);
				}
				return null;
			}
		});
	}

	@Override
	public void checkIn(final ObjectIdentity target, final String comment) throws ObjectNotFoundException,
		VersioningException
	{
		run(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				final String user = JcrContentUtils.getCurrentUserId();
				// Refused unless the node is checked out and the current, non-null user is the
				// recorded holder.
				if (!node.isCheckedOut() || null == user || !user.equals(getJcrContentUtils().getCheckedOutBy(node)))
				{
					throw new VersioningException("The object is not checked out by " + user);
				}
				// The comment is set and the holder property removed (set to null) and saved
				// before checkin. A check-in needs no pending changes, and this way the new frozen
				// copy keeps the comment and the node no longer names a holder.
				node.setProperty(JcrContentUtils.CHECKIN_COMMENT, comment);
				node.setProperty(JcrContentUtils.CHECKED_OUT_BY, (String)null);
				node.getSession().save();
				versions.checkin(node.getPath());
				return null;
			}
		});
	}

	@Override
	public List<Version> getAllVersions(final ObjectIdentity target) throws VersioningException
	{
		return read(target, new VersionCallback<List<Version>>(target)
		{
			@Override
			List<Version> doWithNode(final Node node, final VersionManager versions) throws RepositoryException,
				VersioningException
			{
				requireVersioned(node);
				final VersionHistory history = versions.getVersionHistory(node.getPath());
				final List<Version> result = new ArrayList<Version>();
				// The root version is skipped because it is the empty start of the history and no
				// check-in created it.
				for (final VersionIterator all = history.getAllVersions(); all.hasNext();)
				{
					final javax.jcr.version.Version version = all.nextVersion();
					if (!version.getName().equals(history.getRootVersion().getName()))
					{
						result.add(toVersion(history, version));
					}
				}
				return result;
			}
		});
	}

	@Override
	public void addVersionLabel(final ObjectIdentity target, final String label, final String versionName)
		throws ObjectNotFoundException, VersioningException
	{
		run(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				final VersionHistory history = versions.getVersionHistory(node.getPath());
				// An unused label is attached to versionName without moving any other label. If
				// the label already names that version, nothing happens. If it names another
				// version, the call is refused. For example, with label "release" on 1.0, adding
				// "release" to 1.0 is a no-op, and adding it to 1.1 fails.
				if (!history.hasVersionLabel(label))
				{
					history.addVersionLabel(versionName, label, false);
				}
				else if (!history.hasVersionLabel(history.getVersion(versionName), label))
				{
					throw new VersioningException("The label " + label + " names another version");
				}
				return null;
			}
		});
	}

	@Override
	public Version getVersion(final ObjectIdentity target, final String versionName) throws VersioningException
	{
		return read(target, new VersionCallback<Version>(target)
		{
			@Override
			Version doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				final VersionHistory history = versions.getVersionHistory(node.getPath());
				// The name is checked against the checked-in names only, so asking for the root
				// version's name gives "No version".
				if (!Arrays.asList(getVersionNames(history)).contains(versionName))
				{
					throw new VersioningException("No version " + versionName);
				}
				return toVersion(history, history.getVersion(versionName));
			}
		});
	}

	@Override
	public Version getVersionByLabel(final ObjectIdentity target, final String label) throws VersioningException
	{
		return read(target, new VersionCallback<Version>(target)
		{
			@Override
			Version doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				final VersionHistory history = versions.getVersionHistory(node.getPath());
				// Tested first so that an unknown label gives a VersioningException with this
				// message.
				if (!history.hasVersionLabel(label))
				{
					throw new VersioningException("No version labelled " + label);
				}
				return toVersion(history, history.getVersionByLabel(label));
			}
		});
	}

	@Override
	public List<String> getVersionLabels(final ObjectIdentity target) throws VersioningException
	{
		return read(target, new VersionCallback<List<String>>(target)
		{
			@Override
			List<String> doWithNode(final Node node, final VersionManager versions) throws RepositoryException,
				VersioningException
			{
				requireVersioned(node);
				return new ArrayList<String>(Arrays.asList(versions.getVersionHistory(node.getPath()).getVersionLabels()));
			}
		});
	}

	@Override
	public void removeVersionLabel(final ObjectIdentity target, final String label) throws ObjectNotFoundException,
		VersioningException
	{
		run(target, new VersionCallback<Void>(target)
		{
			@Override
			Void doWithNode(final Node node, final VersionManager versions) throws RepositoryException, VersioningException
			{
				requireVersioned(node);
				final VersionHistory history = versions.getVersionHistory(node.getPath());
				if (!history.hasVersionLabel(label))
				{
					throw new VersioningException("No version labelled " + label);
				}
				history.removeVersionLabel(label);
				return null;
			}
		});
	}

	@Override
	public CheckoutStatus getCheckoutStatus(final ObjectIdentity target) throws ObjectNotFoundException,
		VersioningException
	{
		return run(target, new VersionCallback<CheckoutStatus>(target)
		{
			@Override
			CheckoutStatus doWithNode(final Node node, final VersionManager versions) throws RepositoryException
			{
				// No requireVersioned here, so the status is also read for nodes that are not
				// versionable. Going through run lets both checked exceptions reach the caller.
				return getJcrContentUtils().getCheckoutStatus(node);
			}
		});
	}

	@Override
	public List<String> getVersionNames(final ObjectIdentity target) throws ObjectNotFoundException, VersioningException
	{
		return run(target, new VersionCallback<List<String>>(target)
		{
			@Override
			List<String> doWithNode(final Node node, final VersionManager versions) throws RepositoryException,
				VersioningException
			{
				requireVersioned(node);
				return new ArrayList<String>(Arrays.asList(getVersionNames(versions.getVersionHistory(node.getPath()))));
			}
		});
	}

	/** @return the names of the versions checked in, oldest first (the root version is none) */
	private static String[] getVersionNames(final VersionHistory history) throws RepositoryException
	{
		final List<String> names = new ArrayList<String>();
		for (final VersionIterator all = history.getAllVersions(); all.hasNext();)
		{
			final String name = all.nextVersion().getName();
			// Compared by name against the root version, the same way as in getAllVersions.
			if (!name.equals(history.getRootVersion().getName()))
			{
				names.add(name);
			}
		}
		return names.toArray(new String[names.size()]);
	}

	@Override
	public boolean isVersioned(final ObjectIdentity target) throws ObjectNotFoundException
	{
		// Through change: a missing object throws ObjectNotFoundException instead of returning
		// false.
		return change(target, new VersionCallback<Boolean>(target)
		{
			@Override
			Boolean doWithNode(final Node node, final VersionManager versions) throws RepositoryException
			{
				return Boolean.valueOf(getJcrContentUtils().isVersioned(node));
			}
		});
	}
}
