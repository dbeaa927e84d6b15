package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;

import java.util.List;

/**
 * Provides methods for reading a QKB.
 * 
 * 
 */
public interface IQKBService {


	/**
	 * Reloads the quality knowledge base.
	 */
	public void reloadQKB(final IHadoopServer server);

	/**
	 * Removes the knowledge base from the cache.
	 */
	public void clearQKB();


	/**
	 * Checks if QKB has been modified.
	 */
	public boolean isQKBModified(final IHadoopServer server);

	/**
	 * Retrieves quality knowledge base metadata, either from cache or using reload parameter.
	 * @param reload - loads the qkb from the DATABASE. Will load from cache if QKB has not changed and reload is false.
	 * @return - QKB object
	 */
	public IQualityKnowledgeBase getQKB(boolean reload);

	/**
	 * Retrieves a list of locales in the quality knowledge base.
	 * @return - List of IQKBLocales.
	 */
	public List<IQKBLocale> getLocales();
	
	/**
	 * Retrieves the locale for the specified ID.
	 * @param id The locale's ID.
	 * @param reload - reload cache
	 * @return - The locale object.
	 */
	public IQKBLocale getLocale(int id, boolean reload);

	/**
	 * Retrieves the locale with the specified displayName.
	 * @param localeName The locale's displayName.
	 * @param reload - reload cache
	 * @return The locale object.
	 */
	public IQKBLocale getLocaleByName(String localeName, boolean reload);
	
	/**
	 * Retrieves the definition for the specified locale.
	 * @param localeID The ID of the locale.
	 * @return A list of definition objects.
	 */
	public List<IQKBDefinition> getDefinitions(int localeID);

	/**
	 * Retrieves the definition for the specified locale.
	 * @param localeName The name of the locale.
	 * @return A list of definition objects.
	 */
	public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName);

	/**
	 * Retrieves a definition with the specified ID.
	 * @param definitionID The definition ID.
	 * @param reload - reload cache
	 * @return The definition object.
	 */
	public IQKBDefinition getDefinition(int definitionID, boolean reload);


	/**
	 * Retrieves a definition with the specified name.
	 * @param definitionName The name of the definition.
	 * @param kbName is typically the name of the QKB
	 * @param localeName The name of the locale.
	 * @param reload - reload cache
	 * @return The definition object.
	 */
	public IQKBDefinition getDefinitionByName(String definitionName, String kbName, String localeName, boolean reload);

	/**
	 * Retrieves a list of tokens for the specified definition.
	 * @param definitionID The ID of the definition.
	 * @return A list of token objects.
	 */
	public List<IQKBToken> getTokens(int definitionID);

	/**
	 * Retrieves a list of tokens for the specified definition.
	 * @param definitionName The name of the definition.
	 * @param kbName The name of the Kb.
	 * @param localeName the name of the locale, typically same as kbName.
	 * @return A list of token objects.
	 */
	public List<IQKBToken> getTokensForDefinitionName(String definitionName, String kbName, String localeName);

	/**
	 * Retrieves the token for the specified token ID.
	 * @param tokenID - The ID of the token for which you want to get the name.
	 * @return - An object representing the token.
	 */
	public IQKBToken getToken(int tokenID);

	/**
	 * Retrieves the token for the specified token name.
	 * @param tokenName - The name of the token that you want to get.
	 * @param definitionName The name of the definition.
	 * @param kbName The name of the Kb.
	 * @param localeName The locale's name.
	 * @return - The token.
	 */
	public IQKBToken getTokenByName(String tokenName, String definitionName, String kbName, String localeName);
}
