/*
 * Builds the Axiom response element from a PossiblePromptValuesResponse, in the shape the reader
 * parses back. The children are Version, then Lang, then one QueryResult per list entry in list
 * order. Each QueryResult holds a PromptDefinitionId and a ValueItemListContainer. The container's
 * text is the value item list written into a fresh DOM document and serialized to an XML string.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.xmlpersist.XmlUtil;

import java.util.Iterator;
import java.util.List;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMElement;
import org.w3c.dom.Document;

public class AxiomXmlPossiblePromptValuesResponseWriter extends AxiomXmlWriter
{		

	public OMElement writeResponseXml(PossiblePromptValuesResponse possiblePromptValuesResponse) throws ParserConfigurationException, BackingStoreException {
		// GetPossiblePromptValuesResponse
		//   Version
		//   Lang
		//   QueryResult
		//     PromptDefinitionId
		//     ValueItemListContainer
		OMElement responseElement = factory.createOMElement("GetPossiblePromptValuesResponse", namespace);
		
		addVersionElement(responseElement, possiblePromptValuesResponse.getVersion());
		addLangElement(responseElement, possiblePromptValuesResponse.getLang());

		
		// The list must be non-null, and its order sets the order of the QueryResult elements.
		List queryResultsList = possiblePromptValuesResponse.getQueryResultsList();
		Iterator iter = queryResultsList.iterator();
		while (iter.hasNext()) {
			QueryResult result = (QueryResult)iter.next();
			addQueryResultToResponseXml(responseElement, result);
		}		
		
		return responseElement;
	}
	
	
	private void addQueryResultToResponseXml(OMElement responseElement, QueryResult queryResult) throws ParserConfigurationException, BackingStoreException {		
		// Convert the value item list to a string 
		Document document = newDocument();
		// The value item list must be non-null; it writes itself into the new empty document.
		queryResult.getValueItemList().write(document);
		String valueItemListWrapperXml = XmlUtil.documentToString(document);
		getLogger().debug("addQueryResultToResponseXml(), valueItemListWrapperXml", valueItemListWrapperXml);

		OMElement queryResultElement = factory.createOMElement("QueryResult", namespace);

		
		OMElement promptDefinitionIdElement = factory.createOMElement("PromptDefinitionId", namespace);
		promptDefinitionIdElement.addChild(factory.createOMText(promptDefinitionIdElement, queryResult.getPromptDefinitionId()));

		//  Add the valueItemListWrapperXml as the text of a container child
		OMElement valueItemListContainer = factory.createOMElement("ValueItemListContainer", namespace);
		// The XML string is added as text, so Axiom escapes it as character data instead of
		// nesting elements. The reader recovers it with getText.
		valueItemListContainer.addChild(factory.createOMText(valueItemListContainer, valueItemListWrapperXml));



		// PromptDefinitionId goes before ValueItemListContainer within each QueryResult.
		queryResultElement.addChild(promptDefinitionIdElement);
		queryResultElement.addChild(valueItemListContainer);	
		
		responseElement.addChild(queryResultElement);
	}		
}
