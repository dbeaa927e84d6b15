package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class presenting the data model for a request for possible prompt values.
 */
public class PossiblePromptValuesRequest {
	/*
	 * The version parameter specifies the version of the request being submitted.
	 */
	private String version;
	
	/*
	 * The lang parameter specifies the language in which results should be made. 
	 */
	private String lang;	
	
	/*
	 * The userContext parameter specifies the user that is making the call.
	 */
	private UserContextInterface userContext;	
	
	/*
	 * The promptValues parameter is the current state of the data.
	 */
	private PromptValuesInterface promptValues;

	/*
	 * The promptGroup parameter is the PromptGroup the possible values are requested for.
	 */	
	private PromptGroupInterface promptGroup;
	
	
	/* 
	 * The queryParametersList parameter is the list of QueryParameters.
	 */
	private List queryParametersList;
	
		
	/**
	 * Every field starts null except the query parameters list. It starts as an empty ArrayList,
	 * so toString and callers can iterate without a null check.
	 */
	public PossiblePromptValuesRequest() {
		setVersion(null);
		setLang(null);
		setUserContext(null);
		setPromptGroup(null);
		setPromptValues(null);
	    setQueryParametersList(new ArrayList());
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

	public PromptGroupInterface getPromptGroup() {
		return promptGroup;
	}


	public void setPromptGroup(PromptGroupInterface promptGroup) {
		this.promptGroup = promptGroup;
	}

	public PromptValuesInterface getPromptValues() {
		return promptValues;
	}


	public void setPromptValues(PromptValuesInterface promptValues) {
		this.promptValues = promptValues;
	}


	public UserContextInterface getUserContext() {
		return userContext;
	}


	public void setUserContext(UserContextInterface userContext) {
		this.userContext = userContext;
	}


	/**
	 * Returns the stored list itself, so adding to it changes this request.
	 */
	public List getQueryParametersList() {
		return queryParametersList;
	}


	/**
	 * The list is stored by reference. Setting null makes toString throw NullPointerException.
	 */
	public void setQueryParametersList(List queryParametersList) {
		this.queryParametersList = queryParametersList;
	}	
	

	/**
	 * Every list element must be a QueryParameters, or the cast throws ClassCastException.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(this.getClass().getName());
		buffer.append(": version: ").append(getVersion());
		buffer.append(": lang: ").append(getLang());
		buffer.append(": userContext: ").append(getUserContext());
		buffer.append(" promptGroup: ").append(promptGroup);
		buffer.append(" promptValues: ").append(promptValues);
		
		Iterator iter = this.getQueryParametersList().iterator();
		while (iter.hasNext()) {
			QueryParameters queryParameters = (QueryParameters)iter.next();
			buffer.append(" queryParameters: ").append(queryParameters);
		}

		return buffer.toString();
	}

}
