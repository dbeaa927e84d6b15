package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;

import java.util.List;

/**
 * Cache store for QKB data, organised as locales, their definitions and each definition's tokens.
 * Each level can be read by integer key or by name. A definition is addressed by locale, name and
 * subtype together, and a token by those three plus its own name.
 */
public interface IQKBDataServiceDAO {

	/**
	 * Inserts a locale into the cache database
	 * 
	 * @param locale
	 *            The locale to insert
	 * @return True if the insert completed successfully, false otherwise.
	 */
	boolean addLocale(IQKBLocale locale);

	/**
	 * Inserts a definition into the cache database
	 * 
	 * @param definition
	 *            The definition to insert
	 * @return True if the insert completed successfully, false otherwise.
	 */
	boolean addDefinition(IQKBDefinition definition);

	/**
	 * Inserts a token into the cache database
	 * 
	 * @param token
	 *            The token to insert
	 * @return True if the insert completed successfully, false otherwise.
	 */
	boolean addToken(IQKBToken token);

	/**
	 * Gets a list of all of the locales in the database
	 * 
	 * @return A list of IQKBLocales
	 */
	List<IQKBLocale> getLocales();

	/**
	 * Gets a list of definitions in the database for the specified locale
	 * 
	 * @param localeId
	 *            The key for the locale
	 * @return A list of IQKBDefinitions
	 */
	List<IQKBDefinition> getDefinitions(int localeId);

	/**
	 * Gets a list of definitions in the database for the specified locale
	 * 
	 * @param name
	 *            The name for the locale
	 * @return A list of IQKBDefinitions
	 */
	List<IQKBDefinition> getDefinitionsForLocaleName(String name);

	/**
	 * Gets a list of tokens in the database for the specified definition
	 * 
	 * @param definitionId
	 *            The key for the definition
	 * @return A list of IQKBTokens
	 */
	List<IQKBToken> getTokens(int definitionId);

	/**
	 * Gets a list of tokens in the database for the specified definition
	 * 
	 * @param localeName
	 *            The name for the locale
	 * @param name
	 *            The name for the definition
	 * @param subType
	 *            The subType for the definition
	 * @return A list of IQKBTokens
	 */
	List<IQKBToken> getTokensForDefinitionName(String localeName, String name, String subType);

	/**
	 * Drops the contents of the tables in the cache
	 * 
	 * @return True if the tables were cleared, false otherwise
	 */
	boolean clearTables();

	/**
	 * Loads the current QKB information from the cache database.
	 * 
	 * @return The current QKB information from the cache database.
	 */
	IQualityKnowledgeBase getQKBInfo();

	/**
	 * Updates the QKB information in the cache database
	 * 
	 * @param qkb
	 *            The qkb to store in the cache database
	 * @return True if the update completed successfully, false otherwise.
	 */
	boolean updateQKBInfo(IQualityKnowledgeBase qkb);

	/**
	 * 
	 * Returns the locale with the specified key
	 * 
	 * @param localeId
	 *            The key of the locale to return
	 * @return The locale with the specified key in the cache database
	 */
	IQKBLocale getLocale(int localeId);

	/**
	 * Returns the locale with the specified name
	 * 
	 * @param name
	 *            The name of the locale to return
	 * @return The locale with the specified name
	 */
	IQKBLocale getLocaleByName(String name);

	/**
	 * Returns the definition with the specified key in the cache database
	 * 
	 * @param definitionId
	 *            The key of the definition to return
	 * @return The definition with the specified key from the cache database
	 */
	IQKBDefinition getDefinition(int definitionId);

	/**
	 * Returns the definition with the specified name in the cache database
	 * 
	 * @param localeId
	 *            The locale of the definition to return
	 * @param name
	 *            The name of the definition to return
	 * @param subType
	 *            The subtype of the definition to return
	 * @return The definition with the specified name from the cache database
	 */
	IQKBDefinition getDefinitionByName(String localeId, String name, String subType);

	/**
	 * Returns the token with the specified key in the cache database
	 * 
	 * @param tokenId
	 *            The key of the token to return
	 * @return The token with the specified key from the cache database
	 */
	IQKBToken getToken(int tokenId);

	/**
	 * Returns the token with the specified name in the cache database
	 * 
	 * @param localeName
	 *            The locale name of the token to return
	 * @param definitionName
	 *            The definition name of the token to return
	 * @param definitionSubType
	 *            The definition subtype of the token to return
	 * @param tokenName
	 *            The name of the token to return
	 * @return The token with the specified name from the cache database
	 */
	IQKBToken getTokenByName(String localeName, String definitionName, String definitionSubType, String tokenName);

}
