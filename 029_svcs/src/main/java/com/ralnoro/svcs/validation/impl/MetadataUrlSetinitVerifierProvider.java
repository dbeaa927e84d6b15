/*
 * Supplies the superclass with a setinit URL read from metadata. It searches Document objects for
 * one with the expected name and text role and uses the URI of the first match. It returns null
 * when nothing matches or when a RemoteException or MalformedURLException occurs, and it wraps a
 * ServiceException in VerifierDataAccessException. The information service, user and protocols are
 * set through plain setters and must all be in place before getUrl runs.
 */
package com.ralnoro.svcs.validation.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Provides a SetinitVerifier backed by the result of the {@link #getUrl()}
 * retrieved from metadata if it is considered trusted.
 */
@Deprecated
public class MetadataUrlSetinitVerifierProvider extends AbstractUrlSetinitVerifierProvider
{
	private static final Logger LOGGER = Logger.getLogger(MetadataUrlSetinitVerifierProvider.class);
	private static final String SETINIT_METADATA_NAME = "SAS Setinit Location";
	private static final String SETINIT_METADATA_TEXT_ROLE = "setinit";

	private InformationServiceInterface infoService;
	private UserContextInterface user;
	/**
	 * Raw list passed unchanged to the metadata search.
	 */
	private List protocols;

	public void setInformationService(InformationServiceInterface informationService)
	{
		this.infoService = informationService;
	}

	public void setUser(UserContextInterface user)
	{
		this.user = user;
	}

	public void setProtocols(List protocols)
	{
		this.protocols = protocols;
	}

	@Override
	protected URL getUrl() throws VerifierDataAccessException
	{
		try
		{
			FilterComponent nameComponent = new FilterComponent("Name", 0, SETINIT_METADATA_NAME);
			FilterComponent roleComponent = new FilterComponent("TextRole", 0, SETINIT_METADATA_TEXT_ROLE);
			// The role condition is nested under the name condition so that both feed one filter;
			// the numeric codes are passed to FilterComponent as given.
			nameComponent.addComponent(roleComponent);
			nameComponent.setAggregation(0);
			Filter filter = new Filter();
			filter.setFilterComponent(nameComponent);
			// The search targets Document objects, and the cast below depends on this.
			filter.setType("Document");
			List list = infoService.browseSearchProtocols(user, protocols, filter);
			if (list.isEmpty())
			{
				return null;
			}
			// Only the first match is used; any further matching Documents are ignored.
			DocumentInterface mi = (DocumentInterface) list.get(0);
			// The URI must parse as a URL with a known protocol, otherwise the
			// MalformedURLException branch returns null.
			return new URL(mi.getURI());
		}
		catch (ServiceException e)
		{
			LOGGER.error(e.getMessage(), e);
			// Logged and then wrapped, so the superclass can rethrow it as a data access failure.
			throw new VerifierDataAccessException(e);
		}
		catch (RemoteException e)
		{
			LOGGER.error(e.getMessage(), e);
			// Remote failures are logged and reported as no URL rather than as an exception.
			return null;
		}
		catch (MalformedURLException e)
		{
			LOGGER.error(e.getMessage(), e);
			return null;
		}
	}
}
