package com.ralnoro.svcs.prompts;

import com.ralnoro.storage.valueprovider.ValueItemList;

import java.util.Iterator;
import java.util.List;

/**
 * The version is always set to the current service version at construction, whatever the source.
 */
public class PossiblePromptValuesResponse {
	/**
	 * The version parameter specifies the version of the response being submitted.
	 */
	private String version;
	
	/**
	 * The lang parameter specifies the language in which results should be made. 
	 */
	private String lang;
	
	/**
	 * The queryResultsList parameter to hold the list of QueryResult objects.
	 */
	private List queryResultsList;	

	/**
	 * Both lang and the query results list stay null until set.
	 */
	public PossiblePromptValuesResponse() {
		this(null,null);
	}

	/**
	 * Constructor for response object
	 */
	public PossiblePromptValuesResponse(String xmlLang, List queryResultsList) {
		setVersion(PromptsServiceConstants.CURRENT_VERSION.toString());
		setLang(xmlLang);
		setQueryResultsList(queryResultsList);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	public String getLang() {
		return lang;
	}


	public void setLang(String xmlLang) {
		this.lang = xmlLang;
	}


	public List getQueryResultsList() {
		return queryResultsList;
	}


	public void setQueryResultsList(List queryResultsList) {
		this.queryResultsList = queryResultsList;
	}
	
	
	/**
	 * Returns the value item list of the first query result with the given
	 * promptDefinitionId, or null if no query result matches.
	 */
	public ValueItemList getValueItemList(String promptDefinitionId) {
		ValueItemList valueItemList = null;
		List queryResultsList = getQueryResultsList();
		Iterator iter = queryResultsList.iterator();
		while (iter.hasNext()) {
			QueryResult result = (QueryResult)iter.next();
			if (promptDefinitionId.compareTo(result.getPromptDefinitionId()) == 0) {
				valueItemList = result.getValueItemList();
				break;
			}
		}
		
		return valueItemList;
	}
}
