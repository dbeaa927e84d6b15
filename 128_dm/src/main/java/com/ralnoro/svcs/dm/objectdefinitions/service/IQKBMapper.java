package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IQKBMapper {
	
	/** 
	* Selects a list of Locale names
	* 
	* @return A List of String object that have locale names 
	*/
	List<String> selectLocaleNames();
	
	/** 
	* Selects a list of pattern definition names, for a locale
	* 
	* @param localeName The name of the locale
	* @return A List of String objects that hold the definition names
	*/
	List<String> selectDefinitionNames(String localeName);
	
	/** 
	* Selects a list of pattern definition names, for a locale, by id
	* 
	* @param localeKey The id of the locale
	* @return A List of String objects that hold the definition names
	*/
	List<String> selectDefinitionNamesForId(int localeKey);
	
	/** 
	* Selects a list of pattern token names, for a definition
	* 
	* @param definitionKey The id of the definition
	* @return A List of String objects that hold the token  names
	*/
	List<String> selectTokenNamesForId(int definitionKey);
	
	/** 
	* Select the QKB information
	* 
	* @param id The id of the QKB
	* @return A QKB object
	*/
	IQualityKnowledgeBase selectQKB(int id);

	/** 
	* Select the Locale with the specified name
	* 
	* @param localeName The name of the locale to retrieve
	* @return A IQKBLocale matching the name, null if the locale does not exist
	*/
	IQKBLocale selectLocale(String localeName);
	
	/** 
	* Select the Locale with the specified key
	* 
	* @param localeId The key of the locale to retrieve
	* @return A IQKBLocale matching the key, null if the locale does not exist
	*/
	IQKBLocale selectLocaleById(int localeId);
	
	/** 
	* Select the Definition with the specified name
	* 
	* @param localeName The name of the locale to retrieve
	* @param definitionName The name of the definition to retrieve
	* @param definitionType The subtype of the definition to retrieve
	* @return A IQKBDefinition matching the name
	*/
	IQKBDefinition selectDefinition(@Param("localeName")String localeName, @Param("definitionName")String definitionName, @Param("definitionType")String definitionType);
	
	/** 
	* Select the Definition with the specified key
	* 
	* @param definitionId The key of the definition to retrieve
	* @return A IQKBDefinition matching the key
	*/
	IQKBDefinition selectDefinitionById(int definitionId);
	
	/** 
	* Select the Token with the specified name
	* 
	* @param localeName The name of the locale to retrieve
	* @param definitionName The name of the definition to retrieve
	* @param definitionType The subtype of the definition to retrieve
	* @param tokenName The name of the token to retrieve
	* @return A IQKBToken matching the name
	*/
	IQKBToken selectToken(@Param("localeName")String localeName, @Param("definitionName")String definitionName, @Param("definitionType")String definitionType, @Param("tokenName")String tokenName);
	
	/** 
	* Select the token with the specified key
	* 
	* @param tokenId The key of the token to retrieve
	* @return A IQKBToken matching the key
	*/
	IQKBToken selectTokenById(int tokenId);
	
	/** 
	* Select a list of IQKBToken objects that exist for a definition, by key
	* 
	* @param definitionId The id of the definition
	* @return  A list of IQKBToken objects that are for the specified definition
	*/
	List<IQKBToken> selectTokensForDefinition(int definitionId);
	
	/** 
	* Select a list of IQKBToken objects that exist for a definition, by name
	* 
	* @param localeName The name of the locale
	* @param definitionName The name of the definition
	* @param definitionType The subtype of the definition
	* @return  A list of IQKBToken objects that are for the specified definition
	*/
	public List<IQKBToken> selectTokensForDefinitionName(@Param("localeName")String localeName, @Param("definitionName")String definitionName, @Param("definitionType")String definitionType);
	
	/** 
	* Select a list of IQKBDefinition objects that exist for a locale
	* 
	* @param localeId The id of the locale
	* @return  A list of IQKBDefinition objects that are for the specified locale
	*/
	List<IQKBDefinition> selectDefinitionsForLocale(int localeId);
	
	/** 
	* Select a list of IQKBDefinition objects that exist for a locale, by name
	* 
	* @param localeName The name of the locale
	* @return  A list of IQKBDefinition objects that are for the specified locale
	*/
	List<IQKBDefinition> selectDefinitionsForLocaleName(String localeName);
	
	/** 
	* Selects all of the locale objects in the cache
	* @return A List of IQKBLocale
	*/
	public List<IQKBLocale> selectLocales();
	
	/** 
	* Inserts a new locale into the cache
	* @param locale The locale to insert
	* @return The number of locales inserted
	*/
	int insertLocale(IQKBLocale locale);
	
	/** 
	* Inserts a new definition into the cache
	* @param definition The definition to insert
	* @return The number of definitions inserted
	*/
	int insertDefinition(IQKBDefinition definition);
	
	/** 
	* Inserts a new token into the cache
	* @param token The token to insert
	* @return The number of tokens inserted
	*/
	int insertToken(IQKBToken token);
	
	/** 
	* Deletes the tokens in the cache
	* @return The number of tokens deleted
	*/
	int deleteTokens();
	
	/** 
	* Deletes the definitions in the cache
	* @return The number of definitions deleted
	*/
	int deleteDefinitions();
	
	/** 
	* Deletes the locales in the cache
	* @return The number of locales deleted
	*/
	int deleteLocales();
	
	/** 
	 * Updates the cache with the version supplied
	 *
	 * @param qkbVersion
	 *            The QKB version to store
	 * @param qkb
	 *            The QKB information to store
	 * @return The number of rows updated
	 */
	int updateQKB(@Param("version")int qkbVersion, @Param("qkb")IQualityKnowledgeBase qkb);
	
}
