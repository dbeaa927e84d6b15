package com.ralnoro.svcs.dm.shared.services.qkb.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;

import java.util.List;

/**
 *
 * Interface responsible for retrieving and modifying the
 * information related to QKB services
 *
 */
public interface IQKBServiceDAO
{
  /**
   * Drop and reload the QKB information (in Derby)
   * from the Hadoop QKB index file
   *
   * @param server Hadoop server for which QKB reload is
   *               occuring
   */
  public void reloadQKB(IHadoopServer server);

  /**
   * Drop the QKB information (in Derby)
   */
  public void clearQKB();

  /**
   * Determine if there is a mis-match in the modification times
   * of the QKB index file versus what they are in the Derby data store.
   *
   * @param server Hadoop server configuration
   * @return true indicates the QKB file has been modified
   */
  public boolean isQKBModified(IHadoopServer server);

  /**
   * Return information on a QKB
   *
   * @param includeLocales include the locales of the QKB in the return
   * @return information on the QKB
   */
  public IQualityKnowledgeBase getQKB(boolean includeLocales);

  /**
   * Return all locales in the QKB
   *
   * @return collection of locales in the QKB
   */
  public List<IQKBLocale> getLocales();

  /**
   * Return a locale by a unique identifier
   *
   * @param localeId database identifier  identifying this locale
   * @param includeDefinitions include definitions in the return
   * @return information on a locale
   */
  public IQKBLocale getLocale(int localeId, boolean includeDefinitions);
  
  /**
   * Return a locale by name
   *
   * @param localeName the name of the locale
   * @param includeDefinitions include definitions in the return
   * @return the locale matching the given name
   */
  public IQKBLocale getLocaleByName(String localeName, boolean includeDefinitions);

  /**
   * Return all definitions associate with a particular locale
   *
   * @param localeId the unique reference to a given locale
   * @return all definitions for a given locale
   */
  public List<IQKBDefinition> getDefinitions(int localeId);

  /**
   * Return all definitions matching the given locale name.
   *
   * @param localeName the name of the locale
   * @return collection of definitions for the given locale name
   */
  public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName);
  
  /**
   * Return a definition matching a unique database identifier.
   *
   * @param definitionId the identity of the definition to return
   * @param includeTokens include the tokens asscociated with definition in the return
   * @return definition matching the identifier
   */
  public IQKBDefinition getDefinition(int definitionId, boolean includeTokens);

  /**
   * Return the definition matching the given locale, definition name and definition type
   *
   * @param localeName name of the locale for the definition
   * @param definitionName the name of the definition to return
   * @param definitionType the definition type (gender, field, etc...)
   * @param includeTokens whether or not to include tokens in the return data type
   * @return the given definition
   */
  public IQKBDefinition getDefinitionByName(String localeName, String definitionName,
                                            String definitionType, boolean includeTokens);
  
  /**
   * Return all tokens for a given definition
   *
   * @param definitionId the identity of the definition whose tokens are returned
   * @return collection of tokens for a given definition
   */
  public List<IQKBToken> getTokens(int definitionId);

  /**
   * Return a collection of tokens for a given locale, definition name, and definition type
   *
   * @param localeName the name of the locale for the definition
   * @param definitionName the name of the definition for finding tokens
   * @param definitionType the type of the definition (gender, field, etc...)
   * @return the collection of tokens for the given definition name
   */
  public List<IQKBToken> getTokensForDefinitionName(String localeName, String definitionName,
                                                    String definitionType);
  
  /**
   * Return a token for given identity (primary key)
   *
   * @param tokenId identity for which to return a token
   * @return the token
   */
  public IQKBToken getToken(int tokenId);

  /**
   *  Return a token instance matching a name
   *
   * @param localeName name of the locale for which to search
   * @param definitionName name of the definition for which to search
   * @param definitionType type of the definition for which to search
   * @param tokenName name to match for the token
   * @return the token matching the given arguments
   */
  public IQKBToken getTokenByName(String localeName, String definitionName,
                                  String definitionType, String tokenName);
}
