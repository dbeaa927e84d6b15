/*
 * Turns a possible-prompt-values response element back into a PossiblePromptValuesResponse. Lang
 * is read first and sets the inherited locale, which the exceptions thrown later in the same call
 * use. Each QueryResult child then becomes a QueryResult made of its PromptDefinitionId text and a
 * ValueItemList parsed from the text of its ValueItemListContainer, using one reading context
 * created per call. A missing Lang, QueryResult, PromptDefinitionId or container raises
 * PromptsServiceIllegalStateException.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.storage.valueprovider.ValueItemList;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;
import com.ralnoro.util.xmlpersist.impl.PersistenceFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMElement;
import org.xml.sax.SAXException;

public class AxiomXmlPossiblePromptValuesResponseReader extends AxiomXmlReader
{
	/**
	 * Prefix for exception codes; joined with a suffix it gives codes such as
	 * AxiomXmlPossiblePromptValuesResponseReader.missingQueryResult.
	 */
	public static final String	RB_KEY		= "AxiomXmlPossiblePromptValuesResponseReader.";
	private static final boolean PERF_CALC = false;

	public AxiomXmlPossiblePromptValuesResponseReader()
	{
	}


	public PossiblePromptValuesResponse readResponse(OMElement responseElement) throws SAXException, IOException, ParserConfigurationException {
		PossiblePromptValuesResponse possiblePromptValuesResponse = new PossiblePromptValuesResponse();
		
		/* First element is Lang, we need it to set locale
		 * for exceptions from the rest of the elements in the response.
		 */
		String xmlLang = getLangFromXml(responseElement,
				RB_KEY + "missingLang");
		possiblePromptValuesResponse.setLang(xmlLang);
		// Must come before createQueryResultList, whose exceptions are built with getLocale().
		this.setLocale(PromptsServiceUtil.getLocale(possiblePromptValuesResponse.getLang()));

		LoggerFactoryInterface loggerFactory = null;
		// One reading context is shared by the parses of every value item list in this response.
		PromptsReadingContext readingContext = PersistenceFactory.newReadingContext(loggerFactory);		
		 
		possiblePromptValuesResponse.setQueryResultsList(createQueryResultList(responseElement, readingContext, loggerFactory));
		
		return possiblePromptValuesResponse;
	}
	
	
	private List createQueryResultList(
			OMElement requestElement, 
			PromptsReadingContext readingContext, 
			LoggerFactoryInterface loggerFactory) 
			throws SAXException, IOException,	ParserConfigurationException, PromptsServiceIllegalStateException {
		List queryResultsList = new ArrayList();

		Iterator resultsIter = requestElement.getChildrenWithName(PromptsServiceConstants.QNAME_QUERY_RESULT);
		// A response with zero QueryResult children is rejected instead of yielding an empty list.
		if (resultsIter.hasNext()) {
			while (resultsIter.hasNext()){
				OMElement queryResultElement = (OMElement)resultsIter.next();
				// The id is read before the list, so a QueryResult missing both fails with
				// missingPromptDefinitionId.
				String promptDefinitionId = createPromptDefinitionId(queryResultElement);
				 
				ValueItemList valueItemList = createValueItemList(queryResultElement, readingContext, loggerFactory);

				// The value item list may be null here when its container holds only blank text.
				QueryResult queryResult = new QueryResult(promptDefinitionId, valueItemList);
				queryResultsList.add(queryResult);
			}
		} else {
			throw new PromptsServiceIllegalStateException(this.getLocale(), RB_KEY + "missingQueryResult");
		}
		
		return queryResultsList;
	}
	
	
	
	
	private String createPromptDefinitionId(OMElement queryResultElement) throws PromptsServiceIllegalStateException {
		String promptDefinitionId = null;
		
		OMElement promptDefinitionIdElement = queryResultElement.getFirstChildWithName(PromptsServiceConstants.QNAME_PROMPT_DEFINITION_ID);
		if (promptDefinitionIdElement != null) {
		   // The text is taken as is, so an empty element gives an empty id rather than an
		   // exception.
		   promptDefinitionId = promptDefinitionIdElement.getText();	
		} else {
			throw new PromptsServiceIllegalStateException(this.getLocale(), RB_KEY + "missingPromptDefinitionId");
		}
		
		return promptDefinitionId;
	}	
	
	private ValueItemList createValueItemList(
			OMElement queryResultElement, 
			PromptsReadingContext readingContext, 
			LoggerFactoryInterface loggerFactory) 
			throws SAXException, IOException, ParserConfigurationException, PromptsServiceIllegalStateException {
		
		OMElement valueItemListContainerElement = queryResultElement.getFirstChildWithName(PromptsServiceConstants.QNAME_VALUE_ITEM_LIST_CONTAINER);
		
		// Notice null in return value
		ValueItemList valueItemList = null;
		// A container that is present but empty or whitespace-only yields a null list with no
		// exception; for example, text of three spaces trims to "" and returns null.
		if (valueItemListContainerElement != null) {
			String valueItemListContainerText = valueItemListContainerElement.getText();
			
			// If the length is 0, or the trim'd text is "", just return null--no exception error
			if ((valueItemListContainerText.length() != 0) &&
				(valueItemListContainerText.trim().compareTo("") != 0) 			) {
				
				/*	Read the value item list from its XML, using the reading
				 *  context set up by this reader.
				 */
				StringReader reader = new StringReader(valueItemListContainerText);
				// The cast requires the container text to describe a ValueItemList.
				valueItemList = (ValueItemList)PromptUtil.newObjectFromXML(reader, loggerFactory, readingContext);
			} 
		} else {
			throw new PromptsServiceIllegalStateException(this.getLocale(), RB_KEY + "missingValueItemListContainer");
		}
		
		return valueItemList;
	}	

}
