/*
 * Exposes server status queries and control actions (pause, quiesce, resume, stop, kill, flush,
 * refresh and cluster-wide variants) and forwards each one to the injected DAO. Every public
 * method except setDao is annotated to require the PRIV_ADMINISTER_SAS_SERVER authority. Blank
 * input is handled in two ways: the query methods return an empty list or null without calling the
 * DAO, while the control methods throw IllegalArgumentException from the two private validators
 * before the DAO is reached. setDao must be called before any method that gets past these checks,
 * because each of them dereferences the DAO.
 */
package com.ralnoro.svcs.server.impl;

import com.ralnoro.svcs.server.client.LaunchedServerOperationServiceInterface;
import com.ralnoro.svcs.server.client.MetadataServerConstants;
import com.ralnoro.svcs.server.client.MetadataServerOperationServiceInterface;
import com.ralnoro.svcs.server.client.ServerInfo;
import com.ralnoro.svcs.server.client.ServerOperationServiceInterface;
import com.ralnoro.svcs.server.client.ServerStatusServiceInterface;
import com.ralnoro.svcs.server.client.SpawnerOperationServiceInterface;
import com.ralnoro.svcs.server.dao.ServerStatusDAOInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.security.access.prepost.PreAuthorize;

/**
 * Service for Metadata based server operations, delegating to a DAO.
 * 
 */
public class ServerStatusService implements ServerStatusServiceInterface,ServerOperationServiceInterface, MetadataServerOperationServiceInterface,LaunchedServerOperationServiceInterface, SpawnerOperationServiceInterface
{
	/**
	 * Does all status lookups and server actions; this class adds only input checks and
	 * authorization around it.
	 */
	private ServerStatusDAOInterface dao;
	
	public void setDao(ServerStatusDAOInterface dao)
	{
		this.dao = dao;
	}
	
	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public List getDefinedServers()
	{
		return dao.getDefinedServers();
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public List getStatus(final String name)
	{
		// trimToNull turns null, "" and whitespace such as "  " into null, so all three count as a
		// missing name.
		if (null == StringUtils.trimToNull(name))
		{
			// A blank name yields a new empty list instead of an exception, so callers can iterate
			// the result without a null check.
			return new ArrayList(0);
		}
		return dao.getStatus(name);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public ServerInfo getStatusByInstance(final String name, final String instanceId)
	{
		// A query with either key blank returns null, unlike the control methods, which throw.
		if (null == StringUtils.trimToNull(name))
		{
			return null;
		}
		// Both the name and the instance id are required, because the DAO lookup is keyed on the
		// pair.
		if (null == StringUtils.trimToNull(instanceId))
		{
			return null;
		}
		return dao.getStatusByInstance(name, instanceId);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public List getLaunchedStatus(final String name)
	{
		if (null == StringUtils.trimToNull(name))
		{
			return new ArrayList(0);
		}
		return dao.getLaunchedStatus(name);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void pause(final String name, final String host)
	{
		// Only the name is checked here; host is passed to the DAO unchanged, even when it is null
		// or blank.
		validateServerName(name);
		dao.pause(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void quiesce(final String name, final String host)
	{
		validateServerName(name);
		dao.quiesce(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void resume(final String name, final String host)
	{
		validateServerName(name);
		dao.resume(name,host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void stop(final String name, final String host)
	{
		validateServerName(name);
		dao.stop(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void stopLaunchedServer(final String name, final String host)
	{
		validateServerName(name);
		dao.stopLaunchedServer(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void stopSession(final String name, final String instanceId)
	{
		validateServerName(name);
		// The session id gets its own message here rather than going through validateInstanceId,
		// so the exception names a session.
		if (null == StringUtils.trimToNull(instanceId))
		{
			throw new IllegalArgumentException("Invalid session identifier.");
		}
		dao.stopSession(name, instanceId);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void killLaunchedServer(final String name, final String instanceId)
	{
		validateServerName(name);
		// The name is validated before the instance id, so when both are blank the caller sees
		// "Invalid server name."
		validateInstanceId(instanceId);
		dao.killLaunchedServer(name, instanceId);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void kill(final String name, final String instanceId)
	{
		validateServerName(name);
		validateInstanceId(instanceId);
		dao.killLaunchedServer(name, instanceId);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void flush(final String name, final String host)
	{
		validateServerName(name);
		dao.flush(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void flushLaunchedServer(final String name, final String instanceId)
	{
		validateServerName(name);
		validateInstanceId(instanceId);
		dao.flushLaunchedServer(name, instanceId);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void pause(final String name, final String host, final MetadataServerConstants.PauseOption pauseOption)
	{
		validateServerName(name);
		// Same name check as the two-argument pause; pauseOption is passed through unchecked.
		dao.pause(name, host, pauseOption);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void refresh(final String name, final String host)
	{
		validateServerName(name);
		dao.refresh(name, host);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void stopCluster(String name)
	{
		// Cluster operations take only a name, so the name is the only input checked.
		validateServerName(name);
		dao.stopCluster(name);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void quiesceCluster(String name)
	{
		validateServerName(name);
		dao.quiesceCluster(name);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void pauseCluster(String name)
	{
		validateServerName(name);
		dao.pauseCluster(name);
	}

	/** {@inheritDoc} */
    @PreAuthorize("hasAuthority('PRIV_ADMINISTER_SAS_SERVER')")
	public void resumeCluster(String name)
	{
		validateServerName(name);
		dao.resumeCluster(name);
	}
	
	/**
	 * Checks the server name is not null or blank
	 * @param serverName Name of the server to manage
	 * @throws IllegalArgumentException If serverName is not valid
	 */
	private void validateServerName(final String serverName) throws IllegalArgumentException
	{
		// Shared by every control method, so changing what counts as a valid name affects all of
		// them at once.
		if (null == StringUtils.trimToNull(serverName))
		{
			throw new IllegalArgumentException("Invalid server name.");
		}		
	}
	
	/**
	 * Checks the instance id is not null or blank
	 * @param instanceId Instance name to manage
	 * @throws IllegalArgumentException If instanceId is not valid
	 */
	private void validateInstanceId(final String instanceId) throws IllegalArgumentException
	{
		// Rejects null, empty and whitespace-only ids with the same trimToNull rule used for
		// names.
		if (null == StringUtils.trimToNull(instanceId))
		{
			throw new IllegalArgumentException("Invalid instance identifier.");
		}		
	}

}
