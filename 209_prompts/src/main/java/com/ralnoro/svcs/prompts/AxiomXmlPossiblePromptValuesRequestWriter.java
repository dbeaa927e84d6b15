package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.XmlUtil;
import com.ralnoro.util.xmlpersist.impl.PersistenceFactory;

import java.util.Iterator;
import java.util.List;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMElement;
import org.w3c.dom.Document;

/**
 * AxiomXmlPossiblePromptValuesRequestWriter contains the operations that can be performed on a GetPossiblePromptValues request
 * using the Axiom XML infrastructure.
 */
public class AxiomXmlPossiblePromptValuesRequestWriter extends AxiomXmlWriter {

	/**
	 * Set by createPromptGroupXml and null until then. Query parameters, search criteria and
	 * prompt values can only be written after the group.
	 */
	private PromptsWritingContext writingContext;
	/**
	 * Constructor for AxiomXmlPossiblePromptValuesRequestWriter.
	 */
	public AxiomXmlPossiblePromptValuesRequestWriter() {
		super();
	}

	/**
	 * Creates the GetPossiblePromptValues request.
	 * 
	 * @param possiblePromptValuesRequest the possible prompt values request
	 * 
	 * @return OMElement the GetPossiblePromptValues request
	 */
	public OMElement writeRequestXml (PossiblePromptValuesRequest possiblePromptValuesRequest)
		throws ParserConfigurationException, BackingStoreException {
		// Create the GetPossiblePromptValues element
		OMElement requestElement = createGetPossiblePromptValuesElement();

		// Add the Version element
		addVersionElement(requestElement,
			possiblePromptValuesRequest.getVersion());

		// Add the Lang element
		addLangElement(requestElement, possiblePromptValuesRequest.getLang());

		// Write the PromptGroup to xml; this also sets up the writing context
		String promptGroupXml = createPromptGroupXml(possiblePromptValuesRequest.getPromptGroup());

		// Add the QueryParameters element(s)
		addQueryParameters(requestElement, possiblePromptValuesRequest);

		// Add the PromptGroupContainer element
		addPromptGroupContainerElement(requestElement,
			promptGroupXml);

		// Add the PromptValuesContainer element
		addPromptValuesContainerElement(requestElement,
			(PromptValues) possiblePromptValuesRequest.getPromptValues());

		// Children end up as version, lang, each QueryParameters, PromptGroupContainer, then
		// PromptValuesContainer. The reader finds each by name, so it does not depend on this
		// order.
		return requestElement;
	}

	/**
	 * Creates the GetPossiblePromptValues element.
	 * 
	 * @return OMElement the GetPossiblePromptValues element
	 */
	protected OMElement createGetPossiblePromptValuesElement() {
		String requestType = "GetPossiblePromptValues";
		OMElement requestElement = factory.createOMElement("GetPossiblePromptValues", namespace);
		return requestElement;
	}

	/**
	 * Adds the PromptGroupContainer element.
	 * 
	 * @param requestElement the GetPossiblePromptValues element
	 * @param promptGroupXml the PromptGroup written in xml
	 */
	protected void addPromptGroupContainerElement (OMElement requestElement, String promptGroupXml)
		throws ParserConfigurationException {
		addChildElement(requestElement, "PromptGroupContainer", promptGroupXml);
	}

	/**
	 * Adds the PromptValuesContainer element.
	 * 
	 * @param requestElement the GetPossiblePromptValues element
	 * @param promptValues the PromptValues
	 */
	protected void addPromptValuesContainerElement(OMElement requestElement, PromptValues promptValues)
		throws ParserConfigurationException, BackingStoreException {
		if (promptValues != null) {
			Document document = newDocument();
			// This uses the context left by createPromptGroupXml. A null promptValues writes no
			// container, and the reader then builds a new PromptValues from the group.
			promptValues.write(document, writingContext);
			String promptValuesXml = XmlUtil.documentToString(document);

			OMElement promptValuesContainer = createPromptValuesContainerElement(promptValuesXml);
			requestElement.addChild(promptValuesContainer);
		}
	}

	/**
	 * Creates the PromptValuesContainer element.
	 * 
	 * @param promptValuesXml the PromptValues written in xml
	 * @return PromptValuesContainer element
	 */
	protected OMElement createPromptValuesContainerElement(String promptValuesXml) {
		OMElement promptValuesContainer =
 			factory.createOMElement("PromptValuesContainer", namespace);
		// The XML is added as a text node, so it is escaped inside the container. The reader takes
		// it back with getText and parses it again.
		promptValuesContainer.addChild(factory.createOMText(promptValuesContainer, promptValuesXml));
		return promptValuesContainer;
    }

	/**
 	 * Creates promptGroup in xml
 	 *
 	 * @param promptGroup the PromptGroup
 	 * @return promptGroup written in xml
 	 */
	protected String createPromptGroupXml(PromptGroupInterface promptGroup)
		throws ParserConfigurationException, BackingStoreException {
	    Document document = newDocument();
	    // This must run before any other part is written, because the persistence IDs written for
	    // query parameters come from this same context that wrote the group. Each call replaces
	    // the context of the previous request.
	    setWritingContext(newWritingContext(promptGroup));
	    promptGroup.write(document, getWritingContext());
	    String promptGroupXml = XmlUtil.documentToString(document);
	    return promptGroupXml;
    }

	/**
	 * Adds the QueryParameters Element(s).
	 * 
	 * @param requestElement the GetPossiblePromptValues element
	 * @param possiblePromptValuesRequest the possible prompt values request
	 */
	protected void addQueryParameters(OMElement requestElement,
		PossiblePromptValuesRequest possiblePromptValuesRequest)
		throws ParserConfigurationException, BackingStoreException {
		List queryParametersList = possiblePromptValuesRequest.getQueryParametersList();
		
		// queryParametersList must not be null. An empty list writes no QueryParameters element,
		// which the reader rejects with missingQueryParameters.
		Iterator iter = queryParametersList.iterator();
		while (iter.hasNext()) {
			QueryParameters queryParameters = (QueryParameters) iter.next();
		
 		// Get the persistenceID for the corresponding PromptDefinition
 		
		// get the PromptGroup
		PromptGroupInterface promptGroup = possiblePromptValuesRequest.getPromptGroup();
	
		// get the PromptDefinition List
		List promptDefinitionList = promptGroup.getPromptDefinitions(true);
	
		// get the valueProvider
		DynamicValueProviderInterface valueProvider = queryParameters.getValueProvider();
			
		// match up the definition with the query parameter using the value provider
		Iterator iterator = promptDefinitionList.iterator();
		while (iterator.hasNext()) {
			PromptDefinitionInterface promptDefinition = (PromptDefinitionInterface)iterator.next();
			if (promptDefinition instanceof ValueProviderDefinitionInterface) {
				ValueProviderDefinitionInterface definition = (ValueProviderDefinitionInterface)promptDefinition;	
				// Definitions are matched by identity of the value provider, not equals. With no
				// match the id is left as it was, and with several the last match wins.
				if (valueProvider == definition.getValueProvider()) {
					String promptDefinitionId = getWritingContext().getPersistenceID(promptDefinition);
					queryParameters.setPromptDefinitionId(promptDefinitionId);
				}			
			}
		}
	
			// Written inside the outer loop, after this entry's id has been set.
			addQueryParametersElement(requestElement, queryParameters);
		}
	}

	/**
	 * Adds the QueryParameters child Element.
	 * 
	 * @param possiblePromptValuesRequestElement the GetPossiblePromptValues element
	 * @param queryParameters the queryParameters
	 */
	protected void addQueryParametersElement(OMElement possiblePromptValuesRequestElement,
		QueryParameters queryParameters)
		throws ParserConfigurationException, BackingStoreException {
		OMElement queryParametersElement = factory.createOMElement("QueryParameters", namespace);

		// add the PromptDefinitionId Element
		addPromptDefinitionIdElement(queryParametersElement, queryParameters.getPromptDefinitionId());

		// add the SearchCriteria Element
		addSearchCriteria(queryParametersElement, queryParameters);

		// add the FilterItemId Element
		addFilterItemIdElement(queryParametersElement, queryParameters.getFilterItemId());

		possiblePromptValuesRequestElement.addChild(queryParametersElement);
	}

	/**
	 * Adds the PromptDefinitionId child Element.
	 * 
	 * @param queryParametersElement the QueryParameters element
	 * @param id the persistanceId
	 */
	protected void addPromptDefinitionIdElement (OMElement queryParametersElement, String id) {
		// The reader requires this element and resolves its text to a definition through its
		// reading context.
		addChildElement(queryParametersElement, "PromptDefinitionId", id);
	}
	
	/**
	 * Adds the SearchCriteria child Element.
	 * 
	 * @param queryParametersElement the QueryParameters element
	 * @param queryParameters the queryParameters
	 */
	protected void addSearchCriteria(OMElement queryParametersElement, QueryParameters queryParameters)
		throws ParserConfigurationException, BackingStoreException {
		SearchCriteria searchCriteria = queryParameters.getSearchCriteria();
		if (searchCriteria != null) {
			Document document = newDocument();
			// Like the prompt values, this needs the context from createPromptGroupXml.
			searchCriteria.write(document, getWritingContext());
			String searchCriteriaXml = XmlUtil.documentToString(document);
	
			// Add the SearchCriteriaContainer element
			OMElement searchCriteriaContainer = factory.createOMElement("SearchCriteriaContainer", namespace);
			// Added as text like the prompt values, so the reader reparses it from getText.
			searchCriteriaContainer.addChild(factory.createOMText(searchCriteriaContainer, searchCriteriaXml));
			queryParametersElement.addChild(searchCriteriaContainer);
		}
	}

	/**
	 * Adds the FilterItemId child Element.
	 * 
	 * @param queryParametersElement the QueryParameters element
	 * @param filterItemId the filterItemId
	 */
	protected void addFilterItemIdElement(OMElement queryParametersElement, String filterItemId) {
		// Null omits the element, and the reader then returns null. An empty string would be
		// written and then rejected by the reader with emptyFilterItemId.
		if (filterItemId != null) {
			addChildElement(queryParametersElement, "FilterItemId", filterItemId);
		}		
	}

	/**
	 * Gets the writingContext.
	 *
	 * @return PromptsWritingContext the writingContext
	 */
	protected PromptsWritingContext getWritingContext() {
		return writingContext;
	}

	/**
	 * Sets the writingContext.
	 *
	 * @param writingContext the writingContext
	 */
	protected void setWritingContext(PromptsWritingContext writingContext) {
		this.writingContext = writingContext;
	}

	/**
	 * Instantiates a new PromptsWritingContext.
	 * 
	 * @param promptGroup the PromptGroup
	 * @return PromptsWritingContext the new PromptsWritingContext
	 */
	protected PromptsWritingContext newWritingContext(PromptGroupInterface promptGroup) {
	    // Called once per request from createPromptGroupXml, which stores the result in
	    // writingContext.
	    return PersistenceFactory.newWritingContext(promptGroup, getLoggerFactory());
	}

}
