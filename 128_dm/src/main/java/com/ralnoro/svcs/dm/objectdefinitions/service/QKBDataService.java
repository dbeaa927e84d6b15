package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IQKBDataService;

import java.util.List;

import javax.annotation.Resource;

/**
 * Service that provides access to the quality knowledge base information.
 * 
 */
@Publishable
public class QKBDataService implements IQKBDataService {
	
	/**
	 * Most methods delegate directly to this DAO. Only the list getters do extra work.
	 */
	@Resource(name="dmQKBDataServiceDAO")
	private QKBDataServiceDAO _qkbDataDAO = null;
	
	/**
	 * Add a locale.
	 * 
	 * @param locale information to add.
	 * @return true if locale added, false if there is an error.
	 */
	public boolean addLocale(IQKBLocale locale) {
		return _qkbDataDAO.addLocale(locale);
	}
	
	/**
	 * Add a definition.
	 * 
	 * @param definition information to add.
	 * @return true if definition added, false if there is an error.
	 */
	public boolean addDefinition(IQKBDefinition definition) {
		return _qkbDataDAO.addDefinition(definition);
	}
	
	/**
	 * Add a token.
	 * 
	 * @param token information to add.
	 * @return true if token added, false if there is an error.
	 */
	public boolean addToken(IQKBToken token) {
		return _qkbDataDAO.addToken(token);
	}

	/**
	 * Clear the quality knowledge base tables.
	 * 
	 * @return true if cleared, false if the menthod has failed.
	 */
	public boolean clearTables() {
		return _qkbDataDAO.clearTables();
	}

	/**
	 * Get information on the quality knowledge base.
	 * 
	 * @return quality knowledge base information
	 */
	public IQualityKnowledgeBase getQKBInfo() {
		return _qkbDataDAO.getQKBInfo();
	}

	/**
	 * Update information on the quality knowledge base.
	 * 
	 * @param qkb quality knowledge base information.
	 * @return true if the update was successful, false otherwise
	 */
	public boolean updateQKBInfo(IQualityKnowledgeBase qkb) {
		return _qkbDataDAO.updateQKBInfo(qkb);
	}

	/**
	 * Get a list of locales.
	 * 
	 * @return list of locales
	 */
	public List<IQKBLocale> getLocales() {
		return _qkbDataDAO.getLocales();
	}
	
	/**
	 * Get a list of definitions for a specified locale.
	 * 
	 * @param localeId database identifier of the locae.
	 * @return list of definitions for a specified locale.
	 */
	public List<IQKBDefinition> getDefinitions(int localeId) {
		// Definitions are returned without their locale. The locale is fetched in a second query
		// and set on each definition so callers can navigate upward.
		List<IQKBDefinition> retval = _qkbDataDAO.getDefinitions(localeId);
		if (retval != null) {
			// Set the parent locale on each definition
			IQKBLocale parent = _qkbDataDAO.getLocale(localeId);
			// If the locale lookup finds nothing, the definitions are still returned, just without
			// a parent. A null list skips the second query; an empty list still runs it.
			if (parent != null) {
				for(IQKBDefinition definition : retval) {
					definition.setLocale(parent);
				}
			}
		}
		return retval;
	}
	
	/**
	 * Get a list of definitions for a specified locale.
	 * 
	 * @param localeName name of the locale.
	 * @return list of definitions for a specified locale.
	 */
	public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName) {
		// This is the same two-query pattern as getDefinitions, keyed by locale name.
		List<IQKBDefinition> retval = _qkbDataDAO.getDefinitionsForLocaleName(localeName);
		if (retval != null) {
			// Set the parent locale on each definition
			IQKBLocale parent = _qkbDataDAO.getLocaleByName(localeName);
			// A missing locale leaves the definitions without a parent instead of failing.
			if (parent != null) {
				for(IQKBDefinition definition : retval) {
					definition.setLocale(parent);
				}
			}
		}
		return retval;
	}
	
	/**
	 * Get a list of tokens for a specified definition.
	 * 
	 * @param definitionId database identifier of the definition.
	 * @return list of tokens for a specified definition.
	 */	
	public List<IQKBToken> getTokens(int definitionId) {
		// Tokens are returned without their definition. The definition is fetched separately and
		// set on each token.
		List<IQKBToken> retval = _qkbDataDAO.getTokens(definitionId);
		if (retval != null) {
			// Set the parent definition on each token
			IQKBDefinition parent = _qkbDataDAO.getDefinition(definitionId);
			if (parent != null) {
				for(IQKBToken token : retval) {
					token.setDefinition(parent);
				}
			}
		}
		return retval;
	}
	
	/**
	 * Get a list of tokens for a specified definition.
	 * 
	 * @param localeName name of the locale.
	 * @param definitionName name of the definition.
	 * @param definitionType type of the definition.
	 * @return list of tokens for a specified definition.
	 */	
	public List<IQKBToken> getTokensForDefinitionName(String localeName, String definitionName, String definitionType) {
		// This is the same two-query pattern as getTokens, keyed by locale, definition name and
		// type.
		List<IQKBToken> retval = _qkbDataDAO.getTokensForDefinitionName(localeName, definitionName, definitionType);
		if (retval != null) {
			// Set the parent definition on each token
			IQKBDefinition parent = _qkbDataDAO.getDefinitionByName(localeName, definitionName, definitionType);
			// A missing definition leaves the tokens without a parent instead of failing.
			if (parent != null) {
				for(IQKBToken token : retval) {
					token.setDefinition(parent);
				}
			}
		}
		return retval;
	}
	
	/**
	 * Get an individual locale.
	 * 
	 * @param localeId id of the locale
	 * @return locale associated with supplied id.
	 */
	public IQKBLocale getLocale(int localeId) {
		return _qkbDataDAO.getLocale(localeId);
	}
	
	/**
	 * Get an individual locale.
	 * 
	 * @param localeName name of the locale.
	 * @return locale associated with supplied name.
	 */
	public IQKBLocale getLocaleByName(String localeName) {
		return _qkbDataDAO.getLocaleByName(localeName);
	}
	
	/**
	 * Get an individual definition.
	 * 
	 * @param definitionId id of the definition
	 * @return definition associated with supplied id.
	 */
	public IQKBDefinition getDefinition(int definitionId) {
		return _qkbDataDAO.getDefinition(definitionId);
	}
	
	/**
	 * Get an individual definition.
	 * 
	 * @param localeName name of the locale.
	 * @param definitionName name of the definition.
	 * @param definitionType type of the definition.
	 * @return definition associated with supplied information.
	 */
	public IQKBDefinition getDefinitionByName(String localeName, String definitionName, String definitionType) {
		return _qkbDataDAO.getDefinitionByName(localeName, definitionName, definitionType);
	}
	
	/**
	 * Get an individual token.
	 * 
	 * @param tokenId id of the token
	 * @return token associated with supplied id.
	 */
	public IQKBToken getToken(int tokenId) {
		return _qkbDataDAO.getToken(tokenId);
	}
	
	/**
	 * Get an individual token.
	 * 
	 * @param localeName name of the locale.
	 * @param definitionName name of the definition.
	 * @param definitionType type of the definition.
	 * @param tokenName name of the token
	 * @return token associated with supplied information.
	 */
	public IQKBToken getTokenByName(String localeName, String definitionName, String definitionType, String tokenName) {
		return _qkbDataDAO.getTokenByName(localeName, definitionName, definitionType, tokenName);
	}
	

}
