/*
 * Keeps a database copy of the quality knowledge base index file, which is read from a fixed
 * Hadoop path. reloadQKB clears the stored tables, streams the index file and hands it to loadQKB.
 * loadQKB parses the XML qkb → locales → definitions → tokens chain and stores each level through
 * IQKBDataService. A level's children are stored only when the data service accepts the parent.
 * isQKBModified compares the file's modification time with the date stored in the last load, so
 * callers can decide when to reload. Read methods query the data service directly, and an include
 * flag attaches children with a second query.
 */
package com.ralnoro.svcs.dm.shared.services.qkb.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IQKBDataService;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryStreamingService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * Implemented methods for {@link IQKBServiceDAO}.
 *
 */
public class QKBServiceDAO implements IQKBServiceDAO
{
  /**
   * Used only to look up the index file's information, including whether it exists and its
   * modification time. The streaming service reads the content.
   */
  @Autowired
  @Qualifier("dmHadoopFileService")
  private IDirectoryService _hadoopDirService;

  /**
   * Opens the content stream for the file information that the directory service returned.
   * reloadQKB closes the stream.
   */
  @Autowired
  @Qualifier("dmHadoopFileStreamingService")
  private IDirectoryStreamingService _hadoopDirStreamingService;

  /**
   * Owns all stored QKB rows. Parsing writes through it, and every read method delegates to it.
   */
  @Autowired
  private IQKBDataService _qkbDataService;

  /**
   * Log4j logger object
   */
  private final static Logger logger = Logger.getLogger(QKBServiceDAO.class);

  /**
   * predefined XML tag constants
   */
  private static final String ATTR_NAME        = "name";
  private static final String ATTR_DISPNAME    = "displayName";
  private static final String ATTR_TYPE        = "type";
  private static final String ATTR_VERSION     = "version";
  private static final String TAG_DEFINITION   = "definition";
  private static final String TAG_DEFINITIONS  = "definitions";
  private static final String TAG_LOCALE       = "locale";
  private static final String TAG_LOCALES      = "locales";
  private static final String TAG_QKB          = "qkb";
  private static final String TAG_TOKEN        = "token";
  private static final String TAG_TOKENS       = "tokens";

  /**
   * Path to the QKB index file on Hadoop
   */
  private static final String QKB_INDEX_PATH   = "/sas/qkb/default.idx";

  /**
   * Fill in the token information
   *
   * @param tokensList XML element containing the tokens to process
   * @param qkbDefinition QKB definition to associate the tokens with
   */
  private void parseTokens(Element tokensList, IQKBDefinition qkbDefinition)
  {
    // getElementsByTagName returns all descendant token elements in document order, not just
    // direct children.
    NodeList tokens = tokensList.getElementsByTagName(TAG_TOKEN);
    for (int i = 0; i < tokens.getLength(); i++)
    {
      Element        token     = (Element)tokens.item(i);
      String         tokenName = token.getAttribute(ATTR_NAME);
      logger.debug("            TOKEN name=" + tokenName);
      IQKBToken qkbToken  = new QKBToken();
      qkbToken.setDefinition(qkbDefinition);
      qkbToken.setName(tokenName);
      // Each token is stored as soon as it is parsed. The boolean that addToken may return is not
      // used here.
      _qkbDataService.addToken(qkbToken);
    }
  }

  /**
   * Fill in the definition information
   *
   * @param definitionsList XML element containing the definitions to process
   * @param qkbLocale QKB locale to associate the definitions with
   */
  private void parseDefinitions(Element definitionsList, IQKBLocale qkbLocale)
  {
    // Collects every definition element below this definitions element, at any depth.
    NodeList definitions = definitionsList.getElementsByTagName(TAG_DEFINITION);
    for (int i = 0; i < definitions.getLength(); i++)
    {
      Element        definition     = (Element)definitions.item(i);
      String         definitionName = definition.getAttribute(ATTR_NAME);
      String         definitionType = definition.getAttribute(ATTR_TYPE);
      logger.debug("        DEFINITION name=" + definitionName + " type=" + definitionType);
      IQKBDefinition qkbDefinition  = new QKBDefinition();
      qkbDefinition.setLocale(qkbLocale);
      qkbDefinition.setName(definitionName);
      qkbDefinition.setType(definitionType);
      // The tokens are stored only when the data service accepts the definition, so a rejected
      // definition skips its whole subtree.
      if (_qkbDataService.addDefinition(qkbDefinition))
      {
        // Only the first tokens element is parsed; any later ones are ignored.
        NodeList children = definition.getElementsByTagName(TAG_TOKENS);
        if (children.getLength() > 0)
        {
          parseTokens((Element)children.item(0), qkbDefinition);
        } 
      }
    }
  }

  /**
   * Fill in the locale information
   *
   * @param localesList XML element containing the locales to process
   */
  private void parseLocales(Element localesList)
  {
    // Every locale element under the first locales element is processed, in document order.
    NodeList locales = localesList.getElementsByTagName(TAG_LOCALE);
    for (int i = 0; i < locales.getLength(); i++)
    {
      Element        locale            = (Element)locales.item(i);
      String         localeName        = locale.getAttribute(ATTR_NAME);
      String         localeDisplayName = locale.getAttribute(ATTR_DISPNAME);
      logger.debug("    LOCALE name=" + localeName);
      logger.debug("    LOCALE displayName=" + localeDisplayName);
      IQKBLocale     qkbLocale         = new QKBLocale();
      qkbLocale.setName(localeName);
      qkbLocale.setDisplayName(localeDisplayName);
      // A false result skips that locale's definitions and tokens, but the loop moves on to the
      // next locale.
      if (_qkbDataService.addLocale(qkbLocale))
      {
        NodeList children = locale.getElementsByTagName(TAG_DEFINITIONS);
        if (children.getLength() > 0)
        {
          parseDefinitions((Element)children.item(0), qkbLocale);
        }
      }
    }
  }

  /**
   * Process QKB input stream and load relevant information
   * into the Derby database
   *
   * @param stream input stream on QKB index file
   * @param modificationTime time of last modification to QKB
   */
  public void loadQKB(InputStream stream, Date modificationTime)
  {
    try
    {
      DocumentBuilderFactory  factory  = DocumentBuilderFactory.newInstance();
      factory.setValidating(false);
      // do not resolve external entities or DTDs
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document                document = null;
      DocumentBuilder         builder  = factory.newDocumentBuilder();

      // Reads the whole stream into a DOM tree. A null stream or malformed XML throws, and the
      // catch below logs it.
      document = builder.parse(stream);

      Element docElement = document.getDocumentElement();
      String tagName = docElement.getTagName();
      // A root element other than qkb throws before anything is stored, so the tables stay as they
      // were left.
      if (! tagName.equals(TAG_QKB))
      {
        throw new IllegalArgumentException("Expected tag, " + TAG_QKB + ", but encountered, " +
                                           tagName + ", instead.");
      }
      String qkbName    = docElement.getAttribute(ATTR_NAME);
      String qkbVersion = docElement.getAttribute(ATTR_VERSION);
      logger.info("QKB Name    : " + qkbName);
      logger.info("QKB Version : " + qkbVersion);
      // This line needs a non-null modificationTime; a null one throws here, before the QKB header
      // is stored.
      logger.info("QKB Mod Time: " + modificationTime.toString());

      QualityKnowledgeBase qkb = new QualityKnowledgeBase();
      qkb.setName(qkbName);
      qkb.setVersion(qkbVersion);
      // The stored modified date is what isQKBModified later compares with the file's time. After
      // a successful load, the two match and no reload is signalled.
      qkb.setModifiedDate(modificationTime);

      // The locales are parsed only when the header update succeeds. Otherwise only the cleared
      // state remains.
      if (_qkbDataService.updateQKBInfo(qkb)) {
        NodeList children = docElement.getElementsByTagName(TAG_LOCALES);
        if (children.getLength() > 0)
        {
          parseLocales((Element)children.item(0));
        }
      }
    }
    catch (Exception e)
    {
      // Every Exception is logged and swallowed, so reloadQKB returns normally even when nothing
      // or only part of the data was stored.
      logger.error("Failed to load QKB", e);
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#reloadQKB(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer)
   */
  @Override
  public void reloadQKB(IHadoopServer server) {
    // Starts as null so the finally block can tell whether a stream was ever opened.
    InputStream       hStream = null;

    // Clearing the table will cause the state of the QKB information
    // to be inconsistent with the modification time of the actual
    // Hadoop QKB index file, which will trigger a reload the next time
    // that is checked
    _qkbDataService.clearTables();

    // A null result means the index file could not be found or inspected. The stream and time then
    // stay null, but loadQKB is still called and logs the resulting failure.
    ContentFileInfo fInfo   = _hadoopDirService.getFileInformation(QKB_INDEX_PATH);
    try {
      Date modTime = null;
      if (fInfo != null) {
        hStream = _hadoopDirStreamingService.readFileStream(fInfo);
        // The file's modification time is captured at read time and stored with the QKB, so it is
        // the baseline for later isQKBModified checks.
        modTime = fInfo.getModificationTime().getTime();
      }
      loadQKB(hStream, modTime);
    } finally {
      // Closing in finally releases the stream even if loadQKB throws an Error. A close failure is
      // logged and not rethrown.
      try {
        if (hStream != null)
          hStream.close();
      } catch (IOException e) {
        logger.error("Failed to close hdfs file stream", e);
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#clearQKB()
   */
  @Override
  public void clearQKB() {
    _qkbDataService.clearTables();
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#isQKBModified(com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer)
   */
  @Override
  public boolean isQKBModified(IHadoopServer server) {
    // Outcomes: no file information gives false, no stored QKB gives true, a file without a
    // modification time gives false, no stored date gives true, and otherwise the result is true
    // whenever the two times differ.
    boolean retval = false;
    ContentFileInfo fInfo   = _hadoopDirService.getFileInformation(QKB_INDEX_PATH);
    if (fInfo != null) {
      IQualityKnowledgeBase qkb = _qkbDataService.getQKBInfo();
      if (qkb != null) {
        if (fInfo.getModificationTime() != null) {
          if (qkb.getModifiedDate() != null) {
            // Any difference in either direction counts as modified; an older file time also gives
            // true.
            retval = (qkb.getModifiedDate().compareTo(fInfo.getModificationTime().getTime()) != 0);
            logger.info("QKB index file modification time       : " + fInfo.getModificationTime().getTime().toString());
            logger.info("Cached QKB index file modification time: " + qkb.getModifiedDate().toString());
          }
          else {
            retval = true;
            logger.info("No cached QKB information in Derby (yet)");
          }
        }
        else
        {
          // Without a file time there is no basis for comparison, so no reload is requested.
          retval = false;
          logger.error("File stat for QKB index file lacks modification time");
        }
      }
      else
      {
        // Missing stored info is treated as modified, so a first check after startup or a failed
        // load triggers a reload.
        retval = true;
        logger.warn("Unable to retrieve cached QKB information from Derby");
      }

    }
    else {
      // A missing index file reports unmodified, so nothing tries to reload from it.
      retval = false;
      logger.error("Unable to stat QKB index file");
    }
    logger.info("isQKBModified returns: " + retval);
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getQKB(boolean)
   */
  @Override
  public IQualityKnowledgeBase getQKB(boolean includeLocales)
  {
    // Returns whatever the data service returns. The includeLocales flag makes a second query for
    // every stored locale.
    IQualityKnowledgeBase retval = _qkbDataService.getQKBInfo();
    if (includeLocales)
      retval.setLocales(_qkbDataService.getLocales());
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getLocales()
   */
  @Override
  public List<IQKBLocale> getLocales()
  {
    return _qkbDataService.getLocales();
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getLocale(int, boolean)
   */
  @Override
  public IQKBLocale getLocale(int localeId, boolean includeDefinitions)
  {
    // The locale is fetched first, and its definitions come from a separate query by the same id.
    IQKBLocale retval = _qkbDataService.getLocale(localeId);
    if (includeDefinitions)
      retval.setDefinitions(_qkbDataService.getDefinitions(localeId));
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getLocaleByName(java.lang.String, boolean)
   */
  @Override
  public IQKBLocale getLocaleByName(String localeName, boolean includeDefinitions)
  {
    IQKBLocale retval = _qkbDataService.getLocaleByName(localeName);
    // The definitions are looked up by the found locale's id, not by its name.
    if (includeDefinitions)
      retval.setDefinitions(_qkbDataService.getDefinitions(retval.getId()));
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getDefinitions(int)
   */
  @Override
  public List<IQKBDefinition> getDefinitions(int localeId)
  {
    return _qkbDataService.getDefinitions(localeId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getDefinitionsForLocaleName(java.lang.String)
   */
  @Override
  public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName)
  {
    return _qkbDataService.getDefinitionsForLocaleName(localeName);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getDefinition(int, boolean)
   */
  @Override
  public IQKBDefinition getDefinition(int definitionId, boolean includeTokens)
  {
    // The tokens are attached from a second query keyed by the same definition id.
    IQKBDefinition retval = _qkbDataService.getDefinition(definitionId);
    if (includeTokens)
      retval.setTokens(_qkbDataService.getTokens(definitionId));
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getDefinitionByName(java.lang.String, java.lang.String, java.lang.String, boolean)
   */
  @Override
  public IQKBDefinition getDefinitionByName(String localeName, String definitionName,
                                            String definitionType, boolean includeTokens)
  {
    // The tokens are fetched using the id of the definition that was found, so locale name,
    // definition name and type must all match first.
    IQKBDefinition retval = _qkbDataService.getDefinitionByName(localeName, definitionName, definitionType);
    if (includeTokens)
      retval.setTokens(_qkbDataService.getTokens(retval.getId()));
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getTokens(int)
   */
  @Override
  public List<IQKBToken> getTokens(int definitionId)
  {
    return _qkbDataService.getTokens(definitionId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getTokensForDefinitionName(java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public List<IQKBToken> getTokensForDefinitionName(String localeName, String definitionName,
                                                    String definitionType)
  {
    // Passes the three-part definition key straight to the data service, which resolves the
    // definition and returns its tokens.
    return _qkbDataService.getTokensForDefinitionName(localeName, definitionName, definitionType);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getToken(int)
   */
  @Override
  public IQKBToken getToken(int tokenId)
  {
    return _qkbDataService.getToken(tokenId);
  }

  /**
   * {@inheritDoc}
   *
   * @see com.ralnoro.svcs.dm.shared.services.qkb.dao.IQKBServiceDAO#getTokenByName(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public IQKBToken getTokenByName(String localeName, String definitionName,
                                  String definitionType, String tokenName)
  {
    // All four names go to the data service, which returns the single matching token.
    return _qkbDataService.getTokenByName(localeName, definitionName, definitionType, tokenName);
  }
}
