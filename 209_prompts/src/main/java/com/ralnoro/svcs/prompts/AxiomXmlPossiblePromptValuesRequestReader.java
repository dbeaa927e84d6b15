/*
 * Turns a GetPossiblePromptValues request element into a PossiblePromptValuesRequest. readRequest
 * reads the version and lang first, setting the reader's locale for later error messages. It then
 * attaches the caller's user context and builds one PromptsReadingContext from it. That context is
 * passed to every later parse of the embedded XML held as text in the container elements: the
 * prompt group, the prompt values and each query parameter's search criteria. It is also where
 * each query parameter's definition id is looked up. Each rejected input raises
 * PromptsServiceIllegalStateException with a resource key that starts with RB_KEY.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.metadata.prompt.PersistenceFactoryWithServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMElement;
import org.xml.sax.SAXException;

/**
 * AxiomXmlPossiblePromptValuesRequestReader contains the operations that can be performed on a GetPossiblePromptValues request
 * using the Axiom XML infrastructure.
 */
public class AxiomXmlPossiblePromptValuesRequestReader extends AxiomXmlReader {

	/**
	 * Prefix for every resource key this reader raises, so for example the missing version case
	 * uses RB_KEY + "missingVersion".
	 */
	public static final String RB_KEY = "AxiomXmlPossiblePromptValuesRequestReader.";
	private static final boolean PERF_CALC = false;

	/**
	 * Constructor for AxiomXmlPossiblePromptValuesRequestReader.
	 */
	public AxiomXmlPossiblePromptValuesRequestReader() {
		super();
	}

	/**
	 * Reads the request xml and returns a PossiblePromptValuesRequest object.
	 * 
	 * @param requestElement the request xml
	 * @param localUserContext the user context
	 * 
	 * @return PossiblePromptValuesRequest the PossiblePromptValuesRequest object
	 */
	public PossiblePromptValuesRequest readRequest(
		org.apache.axiom.om.OMElement requestElement,  UserContextInterface localUserContext)
		throws PromptsServiceIllegalStateException,
			SAXException,
			IOException,
			ParserConfigurationException {
		PossiblePromptValuesRequest possiblePromptValuesRequest = new PossiblePromptValuesRequest();

		//  read the version element 
		String requestVersion =	getVersionFromXml(requestElement, RB_KEY +	"missingVersion");
		// The version must both parse and fall within the INITIAL_VERSION to CURRENT_VERSION
		// compatibility range; otherwise the raw version text is passed as the message parameter.
		if(isValidVersion(requestVersion) == true) {
			possiblePromptValuesRequest.setVersion(requestVersion);
		}
		else {
			Object[] messageParameters = { requestVersion };
			throw new PromptsServiceIllegalStateException(
				getLocale(),
				RB_KEY + "unsupportedRequestVersion.fmt",
				messageParameters);
		}

		//  read the lang element 
		String xmlLang =
			getLangFromXml(
				requestElement,
				RB_KEY
					+ "missingLang");
		possiblePromptValuesRequest.setLang(xmlLang);
		// The locale is switched here, before the prompt group and query parameters are read, so
		// their error messages use the requested language. The version error above still uses the
		// locale in effect before this call.
		setLocale(PromptsServiceUtil.getLocale(possiblePromptValuesRequest.getLang()));

		possiblePromptValuesRequest.setUserContext(localUserContext);

		// Built from the user context read back from the request, so it must come after
		// setUserContext; the same instance is passed to every parse below.
		PromptsReadingContext readingContext =
			PersistenceFactoryWithServices.newReadingContext(possiblePromptValuesRequest.getUserContext());

		//  read the PromptGroup element 
		possiblePromptValuesRequest.setPromptGroup(getPromptGroupFromRequest(requestElement, readingContext));

		//  read the PromptValues element 
		possiblePromptValuesRequest.setPromptValues(getPromptValuesFromRequest(requestElement, readingContext));
		// A missing or blank PromptValuesContainer gives null from the helper, so the request is
		// filled with a new PromptValues for the group instead of carrying null.
		if (possiblePromptValuesRequest.getPromptValues() == null) {
			possiblePromptValuesRequest.setPromptValues(new PromptValues(possiblePromptValuesRequest.getPromptGroup()));
		}

		//  read the QueryParameters element(s) 
		possiblePromptValuesRequest.setQueryParametersList(
			getQueryParametersFromRequest(requestElement, readingContext));

		getLogger().debug("readRequest(), possiblePromptValuesRequest: ", possiblePromptValuesRequest.toString());
		return possiblePromptValuesRequest;
	}

	/**
	 * Isvalid version of the requested string.
	 * @param requestVersion the requested version
	 *
	 * @return boolean if version is valid or not
	 */
	private boolean isValidVersion(String requestVersion) {
		// Any ParseException is folded into false, so an unparseable version is reported to the
		// caller as an unsupported version rather than as a parse failure.
		boolean valid = false;
		UsageVersion version = null;

		try {
			version = UsageVersion.parseVersion(requestVersion);
			valid =
				version.isCompatible(
					PromptsServiceConstants.INITIAL_VERSION,
					PromptsServiceConstants.CURRENT_VERSION);
		} catch (ParseException e) {
			valid = false;
		}

		return valid;
	}

	/**
	 * Gets the PromptGroup from the request.
	 * 
	 * @param requestElement the request
	 * 
	 * @return PromptGroupInterface the PromptGroup
	 */
	private PromptGroupInterface getPromptGroupFromRequest(
		OMElement requestElement,
		PromptsReadingContext readingContext)
		throws SAXException, IOException, ParserConfigurationException, PromptsServiceIllegalStateException {
		//  read the PromptGroupContainer element 
		OMElement promptGroupContainerElement =
			requestElement.getFirstChildWithName(PromptsServiceConstants.QNAME_PROMPT_GROUP_CONTAINER);
		PromptGroupInterface receivedPromptGroup = null;
		if (promptGroupContainerElement != null) {
			String promptGroupContainerText = promptGroupContainerElement.getText();
			// Text that is empty or only whitespace, such as "  ", is rejected; unlike the prompt
			// values container, this container may not be blank.
			if (promptGroupContainerText.length() == 0 || promptGroupContainerText.trim().compareTo("") == 0) {
				throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "emptyPromptGroupContainer");
			}
			StringReader reader = new StringReader(promptGroupContainerElement.getText());

			long promptGroupStart = 0;
			
			// The embedded XML must describe a prompt group; any other object type fails the cast
			// with a ClassCastException.
			receivedPromptGroup =
				(PromptGroupInterface) PromptUtil.newObjectFromXML(reader, getLoggerFactory(), readingContext);
			
			getLogger().debug(
				"getPromptGroupFromRequest(), receivedPromptGroup: ",receivedPromptGroup.toString());
		}
		else {
			// PromptGroupContainer is required, so a request without it fails here rather than
			// returning a null group.
			throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "missingPromptGroupContainer");
		}
		return receivedPromptGroup;
	}

	/**
	 * Gets the PromptValues from the request.
	 * 
	 * @param requestElement the request
	 * 
	 * @return PromptValuesInterface the PromptValues
	 */
	private PromptValuesInterface getPromptValuesFromRequest(
		OMElement requestElement,
		PromptsReadingContext readingContext)
		throws SAXException, IOException, ParserConfigurationException {
		// read the PromptValuesContainer element 
		OMElement promptValuesContainerElement =
			requestElement.getFirstChildWithName(PromptsServiceConstants.QNAME_PROMPT_VALUES_CONTAINER);
		PromptValuesInterface receivedPromptValues = null;
		if (promptValuesContainerElement != null) {
			String promptValuesContainerText = promptValuesContainerElement.getText();
			// A blank container is tolerated here, and null is returned so readRequest can supply
			// default values.
			if (promptValuesContainerText.length() != 0 && promptValuesContainerText.trim().compareTo("") != 0) {
				StringReader reader = new StringReader(promptValuesContainerText);
				receivedPromptValues =
					(PromptValuesInterface) PromptUtil.newObjectFromXML(
						reader,
						getLoggerFactory(),
						readingContext);
			}
		}
		// Logs null when the container was absent or blank.
		getLogger().debug("getPromptValuesFromRequest(), receivedPromptValues: " + receivedPromptValues);
		return receivedPromptValues;
	}

	/**
	 * Gets the QueryParametersList from the request.
	 * 
	 * @param requestElement the request
	 * @param readingContext the reading context
	 * 
	 * @return List the QueryParameters list
	 */
	private List getQueryParametersFromRequest(org.apache.axiom.om.OMElement requestElement,
		PromptsReadingContext readingContext)
		throws SAXException, IOException, ParserConfigurationException, PromptsServiceIllegalStateException {
		List queryParametersList = new ArrayList();

		// read the QueryParameters element(s) 
		Iterator parmsIter = requestElement.getChildrenWithName(PromptsServiceConstants.QNAME_QUERY_PARAMETERS);
		// At least one QueryParameters element is required. Each one is read in document order,
		// and the returned list keeps that order.
		if (parmsIter.hasNext()) {
			while (parmsIter.hasNext()) {
				OMElement queryParametersElement = (OMElement) parmsIter.next();

				OMElement promptDefinitionIdElement = queryParametersElement.getFirstChildWithName(PromptsServiceConstants.QNAME_PROMPT_DEFINITION_ID);
				// Each QueryParameters element must name its prompt definition; the check covers
				// only absence, so an empty id goes on to the lookup below.
				if (promptDefinitionIdElement == null) {
					throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "missingPromptDefinitionId");
				}
				String promptDefinitionId = promptDefinitionIdElement.getText();

				// The id is looked up in the shared reading context as a PromptDefinitionInterface
				// and cast to SelectableDefinitionInterface. A definition that is found but is not
				// selectable fails the cast, while a missing one yields null and is handled below.
				SelectableDefinitionInterface definition =
					(SelectableDefinitionInterface) readingContext.getObject(
						promptDefinitionId,
						PromptDefinitionInterface.class);

				// An id with no matching definition is reported with the id as the message
				// parameter.
				if (definition == null) {
					Object[] messageParameters = { promptDefinitionId };
					throw new PromptsServiceIllegalStateException(
						getLocale(),
						RB_KEY + "noPromptDefinitionIdFound.fmt",
						messageParameters);
				}

				QueryParameters queryParmeters =
					createQueryParameters(readingContext, queryParametersElement, promptDefinitionId, definition);

				getLogger().debug("getQueryParametersFromRequest(), queryParameters: ",	queryParmeters.toString());

				queryParametersList.add(queryParmeters);
			}
		}
		else {
			throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "missingQueryParameters");
		}
		return queryParametersList;
	}

	/**
	 * Creates new QueryParameters object.
	 * 
	 * @param readingContext the reading context
	 * @param queryParametersElement the QueryParameters element
	 * @param promptDefinitionId the prompt definition id
	 * @param definition the prompt definition
	 * 
	 * @return QueryParameters the new QueryParameters object
	 */
	private QueryParameters createQueryParameters(
		PromptsReadingContext readingContext,
		org.apache.axiom.om.OMElement queryParametersElement,
		String promptDefinitionId,
		SelectableDefinitionInterface definition)
		throws SAXException, IOException, ParserConfigurationException {
		//  create a new QueryParameters object 
		SearchCriteria searchCriteria = getSearchCriteriaFromQueryParametersElement(queryParametersElement, readingContext);

		// Optional: null when the FilterItemId element is absent.
		String filterItemId = getFilterItemIdFromQueryParametersElement(queryParametersElement);

		QueryParameters queryParmeters =
			new QueryParameters(promptDefinitionId, definition, searchCriteria, filterItemId);

		return queryParmeters;
	}

	/**
	 * Gets the SearchCriteria from the queryParametersElement.
	 * 
	 * @param queryParametersElement the queryParametersElement
	 * 
	 * @return SearchCriteria the SearchCriteria
	 */
	private SearchCriteria getSearchCriteriaFromQueryParametersElement(
		org.apache.axiom.om.OMElement queryParametersElement,
		PromptsReadingContext readingContext)
		throws SAXException, IOException, ParserConfigurationException {
		SearchCriteria receivedSearchCriteria = null;
		// read the SearchCriteria element 
		OMElement searchCriteriaContainerElement =
			queryParametersElement.getFirstChildWithName(PromptsServiceConstants.QNAME_SEARCH_CRITERIA_CONTAINER);
		// SearchCriteriaContainer is optional and null is returned when it is absent, but a
		// present container with blank text is rejected.
		if (searchCriteriaContainerElement != null) {
			String searchCriteriaContainerText = searchCriteriaContainerElement.getText();
			if (searchCriteriaContainerText.length() == 0 || searchCriteriaContainerText.trim().compareTo("") == 0) {
				throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "emptySearchCriteriaContainer");
			}
			StringReader reader = new StringReader(searchCriteriaContainerText);
			// The embedded XML must describe a SearchCriteria, or the cast fails.
			receivedSearchCriteria =
				(SearchCriteria) PromptUtil.newObjectFromXML(reader, getLoggerFactory(), readingContext);
		}

		return receivedSearchCriteria;
	}

	/**
	 * Gets the filterItemId from the queryParametersElement.
	 * 
	 * @param queryParametersElement the queryParametersElement
	 * 
	 * @return String the filterItemId
	 */
	private String getFilterItemIdFromQueryParametersElement(org.apache.axiom.om.OMElement queryParametersElement) {
		String filterItemId = null;

		// read the FilterItemId element 
		OMElement filterItemIdElement =
			queryParametersElement.getFirstChildWithName(PromptsServiceConstants.QNAME_FILTER_ITEM_ID);
		if (filterItemIdElement != null) {
			filterItemId = filterItemIdElement.getText();
			// A present but blank FilterItemId, such as " ", is rejected, so the caller receives
			// either null or non-blank text.
			if (filterItemId.length() == 0 || filterItemId.trim().compareTo("") == 0) {
				throw new PromptsServiceIllegalStateException(getLocale(), RB_KEY + "emptyFilterItemId");
			}
		}

		return filterItemId;
	}

}
