package com.ralnoro.svcs.validation.impl;

import com.ralnoro.util.setinit.Setinit;
import com.ralnoro.util.setinit.SetinitVerifierInterface;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Provides a SetinitVerifier provided by the result of the {@link #getUrl()}
 * if it is considered trusted.
 */
@Deprecated
public abstract class AbstractUrlSetinitVerifierProvider implements SetinitVerifierProviderInterface
{
	private static final Logger LOGGER = Logger.getLogger(AbstractUrlSetinitVerifierProvider.class);

	/**
	 * Get the URL to a customer provided setinit.xml file.
	 * @return A URL to a reachable endpoint.
	 * @throws VerifierDataAccessException if the verifier data cannot be accessed
	 * ex. database access errors.
	 */
	protected abstract URL getUrl() throws VerifierDataAccessException;

	/**
	 * Retrieves the url containing the client customer content from
	 * the {@link #getUrl()} method and using that the setinit data
	 * from a customer provided endpoint.
	 * @return A verifier backed by the client customer managed content.  null if there was any validation exception.
	 * @throws VerifierDataAccessException if the verifier could not be provided due to problems in accessing the data.
	 */
	private SetinitVerifierInterface getVerifier() throws VerifierDataAccessException
	{
		SetinitVerifierInterface verifier = null;
		try
		{
			// getUrl may return null; openStream then throws NullPointerException, which the final
			// catch logs, leaving verifier null.
			URL url = getUrl();
			// Checks that the endpoint is reachable
			url.openStream().close();
			// Opening the stream first makes an unreachable endpoint fail as IOException before
			// any validator is built.
			verifier = Setinit.getSetinitValidator(url);
		}
		catch (MalformedURLException e)
		{
			LOGGER.error(e.getMessage(), e);
		}
		catch (IOException e)
		{
			LOGGER.error(e.getMessage(), e);
		}
		catch (ClassNotFoundException e)
		{
			LOGGER.error(e.getMessage(), e);
		}
		catch (VerifierDataAccessException e)
		{
			// This must stay ahead of catch (Exception); it is the only failure here that reaches
			// callers, all others are logged and give null.
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error(e.getMessage(), e);
		}

		return verifier;
	}

	/** {@inheritDoc} */
	@Override
	public List<SetinitVerifierInterface> getVerifiers() throws VerifierDataAccessException
	{
		List<SetinitVerifierInterface> results = new ArrayList<SetinitVerifierInterface>();
		// The list always holds exactly one element, which is null when getVerifier logged a
		// failure.
		results.add(getVerifier());
		return results;
	}
}
