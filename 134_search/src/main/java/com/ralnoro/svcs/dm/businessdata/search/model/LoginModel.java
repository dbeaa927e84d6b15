/*
 * Mutable bean holding what a login view shows: return and redirect URLs, credential-mode and
 * failure flags, the credential set, sign-in messages, provider names and error messages. It only
 * stores and returns values, with no checks or derived state.
 */
package com.ralnoro.svcs.dm.businessdata.search.model;

import com.ralnoro.svcs.dm.search.client.model.CredentialSet;

import java.util.List;

public class LoginModel
{
	private String	_redirectURL, _backToSearchURL;

	/**
	 * Every flag starts false and is set on its own, so the class does not keep any two of them
	 * consistent.
	 */
	private boolean	_hasCredentials,
					_sameCredentialsSelected, _uniqueCredentialsSelected, 
					_showMultipleSearchProviderOptions,
					_totalAuthenticationFailure, _partialAuthenticationFailure;
	/**
	 * Stored and returned as the same reference; null until set.
	 */
	private CredentialSet _credentialSet;

	/**
	 * Provider names are kept as one string rather than a list.
	 */
	private String _signedInMessage, _notSignedInMessage, _providerNames;
	
	/**
	 * The caller's list is held directly, so later changes to it show through the getter; null
	 * until set.
	 */
	private List<String> _errorMessages;

	public String getRedirectURL()
	{
		return _redirectURL;
	}

	public void setRedirectURL(String value)
	{
		_redirectURL = value;
	}

	public String getBackToSearchURL()
	{
		return _backToSearchURL;
	}

	public void setBackToSearchURL(String value)
	{
		_backToSearchURL = value;
	}

	public boolean getHasCredentials()
	{
		return _hasCredentials;
	}

	public void setHasCredentials(boolean value)
	{
		_hasCredentials = value;
	}

	public boolean getSameCredentialsSelected()
	{
		return _sameCredentialsSelected;
	}

	public void setSameCredentialsSelected(boolean value) 
	{
		_sameCredentialsSelected = value;
	}

	public boolean getUniqueCredentialsSelected()
	{
		return _uniqueCredentialsSelected;
	}

	public void setUniqueCredentialsSelected(boolean value) 
	{
		_uniqueCredentialsSelected = value;
	}

	public boolean getShowMultipleSearchProviderOptions()
	{
		return _showMultipleSearchProviderOptions;
	}

	public void setShowMultipleSearchProviderOptions(boolean value)
	{
		_showMultipleSearchProviderOptions = value;
	}

	public CredentialSet getCredentialSet()
	{
		return _credentialSet;
	}
	
	public void setCredentialSet(CredentialSet value)
	{
		_credentialSet = value;
	}

	public boolean getTotalAuthenticationFailure()
	{
		return _totalAuthenticationFailure;
	}

	public void setTotalAuthenticationFailure(boolean value)
	{
		_totalAuthenticationFailure = value;
	}

	public boolean getPartialAuthenticationFailure()
	{
		return _partialAuthenticationFailure;
	}

	public void setPartialAuthenticationFailure(boolean value)
	{
		_partialAuthenticationFailure = value;
	}
	
	public List<String> getErrorMessages() {
		return _errorMessages;
	}

	public void setErrorMessages(List<String> value) {
		_errorMessages = value;
	}

	public String getSignedInMessage() {
		return _signedInMessage;
	}

	public void setSignedInMessage(String value) {
		_signedInMessage = value;
	}
	
	public String getNotSignedInMessage() {
		return _notSignedInMessage;
	}

	public void setNotSignedInMessage(String value) {
		_notSignedInMessage = value;
	}
	
	public String getProviderNames() {
		return _providerNames;
	}

	public void setProviderNames(String value)
	{
		_providerNames = value;
	}
}
