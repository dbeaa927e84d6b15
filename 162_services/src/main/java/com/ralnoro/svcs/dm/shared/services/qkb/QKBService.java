/*
 * Published as the IQKBService implementation. It forwards each quality knowledge base call
 * unchanged to the DAO bean named dmQKBServiceDAO and returns its result as is. It adds no checks,
 * caching or error handling, so null arguments, missing records and exceptions behave exactly as
 * in the DAO. All state lives behind that DAO.
 */
package com.ralnoro.svcs.dm.shared.services.qkb;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;
import com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO;
import com.ralnoro.svcs.dm.shared.spi.IQKBService;

import java.util.List;

import javax.annotation.Resource;

/**
 *
 * Implemented methods for {@link IQKBService}, delegating to {@link IQKBServiceDAO}.
 *
 */
@Publishable ( interfaces ={IQKBService.class})
public class QKBService implements IQKBService
{
  // Injected by bean name, so swapping the backing implementation means registering another
  // IQKBServiceDAO under this name. Every method here dereferences it directly.
  @Resource(name="dmQKBServiceDAO")
  private IQKBServiceDAO _qkbSvcDAO;

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#reloadQKB(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer)
   */
  @Override
  public void reloadQKB(IHadoopServer server)
  {
    // The server argument is passed on untouched. QKBServiceDAO ignores it and reads a fixed index
    // path instead.
    _qkbSvcDAO.reloadQKB(server);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#clearQKB()
   */
  @Override
  public void clearQKB()
  {
    // Only drops the stored QKB rows. Nothing is reloaded, so reads return empty data until a
    // reload.
    _qkbSvcDAO.clearQKB();
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#isQKBModified(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer)
   */
  @Override
  public boolean isQKBModified(IHadoopServer server)
  {
    // With QKBServiceDAO behind this, a missing index file reports false, while missing stored QKB
    // info reports true.
    return _qkbSvcDAO.isQKBModified(server);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getQKB(boolean)
   */
  @Override
  public IQualityKnowledgeBase getQKB(boolean includeLocales)
  {
    // The locales are added only when includeLocales is true; otherwise only the QKB header
    // information is returned.
    return _qkbSvcDAO.getQKB(includeLocales);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getLocales()
   */
  @Override
  public List<IQKBLocale> getLocales()
  {
    return _qkbSvcDAO.getLocales();
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getLocale(int, boolean)
   */
  @Override
  public IQKBLocale getLocale(int localeId, boolean includeDefinitions)
  {
    // When includeDefinitions is true, the DAO makes a second lookup to attach the locale's
    // definitions.
    return _qkbSvcDAO.getLocale(localeId, includeDefinitions);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getLocaleByName(java.lang.String, boolean)
   */
  @Override
  public IQKBLocale getLocaleByName(String localeName, boolean includeDefinitions)
  {
    // Lookup by name instead of id. The definitions are attached using the id of the locale that
    // was found.
    return _qkbSvcDAO.getLocaleByName(localeName, includeDefinitions);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getDefinitions(int)
   */
  @Override
  public List<IQKBDefinition> getDefinitions(int localeId)
  {
    return _qkbSvcDAO.getDefinitions(localeId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getDefinitionsForLocaleName(java.lang.String)
   */
  @Override
  public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName)
  {
    return _qkbSvcDAO.getDefinitionsForLocaleName(localeName);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getDefinition(int, boolean)
   */
  @Override
  public IQKBDefinition getDefinition(int definitionId, boolean includeTokens)
  {
    // When includeTokens is true, the DAO attaches the definition's tokens in a second lookup.
    return _qkbSvcDAO.getDefinition(definitionId, includeTokens);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getDefinitionByName(java.lang.String, java.lang.String, java.lang.String, boolean)
   */
  @Override
  public IQKBDefinition getDefinitionByName(String localeName, String definitionName,
                                            String definitionType, boolean includeTokens)
  {
    // A definition is identified by locale name, definition name and type together, so all three
    // must match.
    return _qkbSvcDAO.getDefinitionByName(localeName, definitionName,
                                          definitionType, includeTokens);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getTokens(int)
   */
  @Override
  public List<IQKBToken> getTokens(int definitionId)
  {
    return _qkbSvcDAO.getTokens(definitionId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getTokensForDefinitionName(java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public List<IQKBToken> getTokensForDefinitionName(String localeName, String definitionName,
                                                    String definitionType)
  {
    // Returns the tokens without loading the definition object, by resolving the same three-part
    // name.
    return _qkbSvcDAO.getTokensForDefinitionName(localeName, definitionName, definitionType);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getToken(int)
   */
  @Override
  public IQKBToken getToken(int tokenId)
  {
    return _qkbSvcDAO.getToken(tokenId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.spi.IQKBService#getTokenByName(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public IQKBToken getTokenByName(String localeName, String definitionName,
                                  String definitionType, String tokenName)
  {
    // Adds the token name to the three-part definition key to find a single token.
    return _qkbSvcDAO.getTokenByName(localeName, definitionName, definitionType, tokenName);
  }
}
