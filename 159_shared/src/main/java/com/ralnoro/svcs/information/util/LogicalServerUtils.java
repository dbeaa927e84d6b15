/*
 * Looks up logical servers by name through the metadata search of repositories. The public finders
 * delegate either to find, which walks the user's repositories, or to findInRepository, which
 * searches one repository. Each finder has a variant that keeps only workspace servers, tested by
 * isWorkspaceServer against a fixed class identifier.
 */
package com.ralnoro.svcs.information.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerFilter;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Finds logical servers by name in the user's metadata repositories (DAV repositories are
 * skipped, the first match wins), and tells a logical workspace server by its class identifier.
 */
public final class LogicalServerUtils
{
	/** The class identifier of a logical workspace server. */
	private static final String LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER = "440196d4-90f0-11d0-9f41-00a024bb830c";

	private LogicalServerUtils()
	{
	}

	public static LogicalServerInterface findLogicalServer(String logicalServerName, UserContextInterface userContext)
		throws RemoteException, ServiceException
	{
		return find(logicalServerName, userContext, false);
	}

	public static LogicalServerInterface findLogicalWorkspaceServer(String logicalServerName, UserContextInterface userContext)
		throws RemoteException, ServiceException
	{
		return find(logicalServerName, userContext, true);
	}

	/**
	 * @return the logical server of the name in the repository (the first one when the name is
	 *         null), or null
	 */
	public static LogicalServerInterface findServerInRepository(RepositoryInterface repository, String serverName)
		throws ServiceException, RemoteException
	{
		return findInRepository(repository, serverName, false);
	}

	public static LogicalServerInterface findWorkspaceServerInRepository(RepositoryInterface repository, String logicalServerName)
		throws ServiceException, RemoteException
	{
		return findInRepository(repository, logicalServerName, true);
	}

	public static boolean isWorkspaceServer(LogicalServerInterface logicalServer) throws RemoteException, ServiceException
	{
		// Null yields false without calling the server, and the identifier comparison ignores
		// case.
		return logicalServer != null && LOGICAL_WORKSPACE_SERVER_CLASS_IDENTIFIER.equalsIgnoreCase(logicalServer.getClassIdentifier());
	}

	private static LogicalServerInterface find(String name, UserContextInterface userContext, boolean workspace)
		throws RemoteException, ServiceException
	{
		// A null repository list gives null, the same as finding no match.
		List<?> repositories = userContext.getRepositories();
		if (repositories != null)
		{
			for (Object r : repositories)
			{
				// DAV repositories are passed over, and the rest are cast to RepositoryInterface
				// and searched in list order.
				if (!(r instanceof DAVRepositoryInterface))
				{
					LogicalServerInterface server = findInRepository((RepositoryInterface) r, name, workspace);
					// The first non-null result wins, so if repositories A and then B both hold a
					// server of that name, A's server is returned.
					if (server != null)
					{
						return server;
					}
				}
			}
		}
		return null;
	}

	private static LogicalServerInterface findInRepository(RepositoryInterface repository, String name, boolean workspace)
		throws ServiceException, RemoteException
	{
		if (repository == null)
		{
			return null;
		}
		LogicalServerFilter filter = new LogicalServerFilter();
		filter.setName(name);
		// Results that are not logical servers are skipped.
		for (Object o : repository.search(filter))
		{
			if (o instanceof LogicalServerInterface)
			{
				LogicalServerInterface server = (LogicalServerInterface) o;
				// With workspace set, a name match that is not a workspace server is skipped and
				// the loop goes on, so a later workspace server of that name can still be
				// returned. Without workspace set, the first server hit is returned.
				if (!workspace || isWorkspaceServer(server))
				{
					return server;
				}
			}
		}
		return null;
	}
}
