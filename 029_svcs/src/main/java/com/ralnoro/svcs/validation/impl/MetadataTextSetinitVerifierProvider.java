/*
 * Builds setinit verifiers from setinit text stored in metadata. One query, using the injected
 * user and the "omi" protocol, selects TextStore objects whose linked Document has the expected
 * name and text role, and each match becomes one verifier. A ServiceException from the query is
 * rethrown as VerifierDataAccessException, while any other failure is logged and produces an empty
 * list.
 */
package com.ralnoro.svcs.validation.impl;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.util.setinit.Setinit;
import com.ralnoro.util.setinit.SetinitVerifierInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Provides SetinitVerifiers built from the setinit text stored in metadata.
 */
@Repository
public class MetadataTextSetinitVerifierProvider implements SetinitVerifierProviderInterface
{
	private static final Logger LOGGER = Logger.getLogger(MetadataTextSetinitVerifierProvider.class);
	/**
	 * This name and the text role below are built into SEARCH, so a Document must match both
	 * values exactly to be found.
	 */
	private static final String SETINIT_METADATA_NAME = "SAS Setinit Location";
	private static final String SETINIT_METADATA_TEXT_ROLE = "setinit";
	// Template for getting the text attributes of TextStore
	private static final String SETINIT_TEMPLATE = "<Templates>"
			+ "  <Document Name=\"\" TextRole=\"\">" + "    <Notes/>"
			+ "  </Document>" + "  <TextStore Name=\"\" StoredText=\"\" />"
			+ "</Templates>";
	/**
	 * XMLSelect query for fetching only what we need instead of selecting all TextStore objects and
	 * then filtering by conditions in code.
	 */
	private static final String SEARCH = "<XMLSelect search=\"TextStore[Objects/Document[@Name='" + SETINIT_METADATA_NAME + "' and @TextRole='" + SETINIT_METADATA_TEXT_ROLE + "']]\" />";

	/**
	 * Both collaborators are injected through the autowired setters, and the user is qualified as
	 * "metadataUser".
	 */
	private InformationServiceInterface infoService;
	private UserContextInterface user;
	/**
	 * Arrays.asList gives a fixed-size list, so the protocol set cannot be extended at runtime.
	 */
	private final List<String> protocols = Arrays.asList("omi");

	@Autowired
	public void setInformationService(final InformationServiceInterface informationService)
	{
		this.infoService = informationService;
	}

	@Autowired
	public void setUser(@Qualifier("metadataUser") final UserContextInterface user)
	{
		this.user = user;
	}

	/** {@inheritDoc} */
	@Override
	public List<SetinitVerifierInterface> getVerifiers() throws VerifierDataAccessException
	{
		final List<SetinitVerifierInterface> results = new ArrayList<SetinitVerifierInterface>();
		// The XMLSelect narrows the results on the metadata side, and the template limits the
		// returned attributes to names, text role and StoredText.
		BaseAssociationFilter filter = new BaseAssociationFilter();
		filter.setXMLSelect(SEARCH);
		filter.setType("TextStore");
		filter.setOMRTemplate(SETINIT_TEMPLATE);
		try
		{
			List<BrowseMetadataInterface> list = infoService.browseSearchProtocols(user, protocols, filter);
			// No matching store is logged as an error but still returns the empty list instead of
			// throwing.
			if (list.isEmpty())
			{
				LOGGER.error("No setinit text store is available.");
				return results;
			}
			for (BrowseMetadataInterface bmi : list)
			{
				// StoredText is fetched because the template requests it; each store's text is
				// parsed separately.
				final String storedText = BrowseMetadataUtil.getAttribute(bmi, "StoredText");
				// If parsing any one store throws, the generic catch below drops the verifiers
				// already built and returns an empty list.
				results.add(Setinit.getSetinitValidator(storedText));
			}
			return results;
		}
		catch (ServiceException e)
		{
			// This catch comes before the generic one so that access failures reach callers as
			// VerifierDataAccessException rather than being swallowed.
			throw new VerifierDataAccessException(e);
		}
		catch (Exception e)
		{
			LOGGER.error("Unable to load setinit data due to exception: " + e.getMessage(), e);
			// Returns a fresh empty list, which keeps the interface rule that the result is never
			// null.
			return new ArrayList<SetinitVerifierInterface>();
		}
	}
}
