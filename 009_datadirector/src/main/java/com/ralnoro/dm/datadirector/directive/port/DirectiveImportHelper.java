/*
 * Turns directive archives (zip files of JSON directives) or single directive strings into
 * directives that can be used here, by replacing name-based tokens with repository ids found
 * through a metadata search. Every public entry point ends in the four-argument
 * detokenizeDirective. That method runs detokenize, which calls generateReplacementValue for each
 * token found, and then applies any post-processors in turn. A name/type-to-id cache is shared
 * across all entries of one archive, so a repeated object is searched for only once. Archives are
 * either rewritten to a new zip or persisted entry by entry through the directive persistence
 * service. Single directives are persisted directly.
 */
package com.ralnoro.dm.datadirector.directive.port;

import com.ralnoro.dm.datadirector.spi.directive.imprt.IDirectiveImportHelper;
import com.ralnoro.dm.datadirector.spi.directive.imprt.IDirectiveImportPostProcessor;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.shared.spi.util.FileDirectoryUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Methods are provided to import directives from directive archives.
 * 
 */
public class DirectiveImportHelper implements IDirectiveImportHelper
{

  private static final Logger logger = LoggerFactory
      .getLogger(DirectiveImportHelper.class);

  /**
   * Cache keys join object name and type with two underscores, e.g. "Srv1" and "ServerComponent"
   * give "Srv1__ServerComponent".
   */
  protected static final String CACHE_KEY_FORMAT = "%s__%s";
  /**
   * A token is "$#>" + object name + "|" + metadata type + "<#$". Neither part may contain a line
   * break or any character listed in the class. Group 1 is the name and group 2 the type.
   */
  static final String TOKEN_REGEX = "\\$#>([^\\n\\r(?:<#\\$)]+?)\\|([^\\n\\r(?:<#\\$)]+)<#\\$";
  static final Pattern TOKEN_REGEX_PATTERN = Pattern.compile( TOKEN_REGEX,
      Pattern.CASE_INSENSITIVE );
  static final String OBJECT_BY_NAME_XML_SELECT = "<XMLSelect search=\"%2$s[@Name='%1$s']\"/>";

  @Resource( name = "dmFileDirectoryUtils" )
  protected FileDirectoryUtils fileDirectoryUtils;

  /**
   * The metadata search used to resolve token names to repository ids.
   */
  @Autowired
  private MetadataTemplate metadataTemplate;

  @Resource( name = "directivePersistenceService" )
  private DirectivePersistenceService directivePersistenceService;

  @Resource( name = "dmJacksonObjectMapper" )
  private ObjectMapper _jsonObjectMapper;

  @Override
  public void detokenizeDirectives(final InputStream inputStream,
      final OutputStream outputStream)
  {
    // Same as the three-argument form with no post-processors.
    this.detokenizeDirectives( inputStream, outputStream, null );
  }

  @Override
  public void detokenizeDirectives(final InputStream inputStream,
      final OutputStream outputStream,
      final List<IDirectiveImportPostProcessor> postProcessors)
  {
    // Both zip streams wrap the caller's streams, so closing them in the finally block also closes
    // the caller's streams.
    ZipInputStream zipInputStream = new ZipInputStream( inputStream );
    ZipOutputStream zipOutputStream = new ZipOutputStream( outputStream );
    // One cache for the whole archive, so a token repeated across entries costs only one metadata
    // search.
    Map<String, String> idCache = new HashMap<String, String>();
    String outputDirective;
    try
    {
      ZipEntry outputZipEntry;
      ZipEntry inputZipEntry;
      for ( inputZipEntry = zipInputStream.getNextEntry(); inputZipEntry != null; inputZipEntry = zipInputStream
          .getNextEntry() )
      {
        // Each output entry keeps the input entry's name and time. Directory entries are written
        // as empty entries and skipped.
        outputZipEntry = new ZipEntry( inputZipEntry.getName() );
        outputZipEntry.setTime( inputZipEntry.getTime() );
        zipOutputStream.putNextEntry( outputZipEntry );
        if ( inputZipEntry.isDirectory() )
        {
          continue;
        }
        StringWriter writer = new StringWriter();
        // Copying from the ZipInputStream stops at the end of the current entry, so the writer
        // holds one directive as UTF-8 text.
        IOUtils.copy( zipInputStream, writer, "UTF-8" );
        outputDirective = detokenizeDirective( writer.toString(), idCache,
            postProcessors );
        zipOutputStream.write( outputDirective.getBytes( "UTF-8" ) );
      }
    }
    catch ( java.io.IOException ioException )
    {
      logger.error( "Error while detokenizing directives", ioException );
      // Read/write failures abort the whole rewrite as an unchecked exception; entries already
      // written stay in the partly written output.
      throw new RuntimeException( "IOException while reading and writing zip",
          ioException );
    }
    finally
    {
      try
      {
        zipInputStream.close();
      }
      catch ( IOException e )
      {
        logger.debug( "ignoring error while closing zip input stream" );
      }
      try
      {
        zipOutputStream.close();
      }
      catch ( IOException e )
      {
        logger.debug( "ignoring error while closing zip output stream" );
      }
    }
  }

  @Override
  public void importDirectives(InputStream inputStream)
  {
    importDirectives( inputStream, (List<IDirectiveImportPostProcessor>) null );
  }

  @Override
  public void importDirectives(InputStream inputStream,
      List<IDirectiveImportPostProcessor> postProcessors)
  {
    ZipInputStream zipInputStream = new ZipInputStream( inputStream );
    // The cache is shared across all entries, as in detokenizeDirectives.
    Map<String, String> idCache = new HashMap<String, String>();
    String outputDirective;
    try
    {
      ZipEntry inputZipEntry;
      for ( inputZipEntry = zipInputStream.getNextEntry(); inputZipEntry != null; inputZipEntry = zipInputStream
          .getNextEntry() )
      {
        String zipEntryName = inputZipEntry.getName();
        logger.debug( "read zip entry {}", zipEntryName );
        if ( inputZipEntry.isDirectory() )
        {
          continue;
        }
        StringWriter writer = new StringWriter();
        IOUtils.copy( zipInputStream, writer, "UTF-8" );
        outputDirective = detokenizeDirective( writer.toString(), idCache,
            postProcessors );
        // Failures are caught per entry, so one bad directive (unparsable JSON or a save error) is
        // logged and the rest of the archive is still imported.
        try
        {
          // The target folder comes from the entry's path inside the archive.
          String directiveFolderPath = generateFolderPathFromDirectivePath( zipEntryName );
          logger.debug( "Attempting to import {} to {}", zipEntryName,
              directiveFolderPath );
          persistDirective( outputDirective, directiveFolderPath );
          logger.debug( "import of {} succeeded!", zipEntryName );
        }
        catch ( Exception e )
        {
          logger.error( "Error while attempting to persist {}", zipEntryName,
              e );
          // continue processing any remaining directives
        }
      }
    }
    catch ( java.io.IOException ioException )
    {
      logger.error( "Error while detokenizing directives", ioException );
      throw new RuntimeException( "IOException while reading zip", ioException );
    }
    finally
    {
      try
      {
        zipInputStream.close();
      }
      catch ( IOException e )
      {
        logger.debug( "ignoring error while closing zip input stream" );
      }
    }
  }

  @Override
  public void importDirective(String directiveContents, String folderPath)
  {
    this.importDirective( directiveContents, folderPath, null );
  }

  @Override
  public void importDirective(String directiveContents, String folderPath,
      List<IDirectiveImportPostProcessor> postProcessors)
  {
    // Each single import starts with an empty cache, so nothing is reused between calls.
    String outputDirective = detokenizeDirective( directiveContents,
        new HashMap<String, String>(), postProcessors );
    try
    {
      logger.debug( "attempting to import directive to {}", folderPath );
      persistDirective( outputDirective, folderPath );
      logger.debug( "directive import succeeded!" );
    }
    catch ( Exception e )
    {
      // Persistence errors are logged and rethrown, so the caller sees the import fail.
      logger.error( "Error while attempting to persist directive", e );
      throw new RuntimeException( "Error while attempting to persist directive", e );
    }
  }

  @Override
  public String detokenizeDirective(final String directiveContents)
  {
    return detokenizeDirective( directiveContents, null, null );
  }

  @Override
  public String detokenizeDirective(final String directiveContents,
      final List<IDirectiveImportPostProcessor> postProcessors)
  {
    return detokenizeDirective( directiveContents, null, postProcessors );
  }

  @Override
  public String detokenizeDirective(final String directiveContents,
      final Map<String, String> idToTokenMap)
  {

    return detokenizeDirective( directiveContents, idToTokenMap, null );
  }

  @Override
  public String detokenizeDirective(
      final String directiveContents,
      final Map<String, String> idToTokenMap,
      final List<IDirectiveImportPostProcessor> postProcessors)
  {
    // Null or empty contents come back as they are, without running the post-processors.
    if ( StringUtils.isEmpty( directiveContents ) )
    {
      logger
          .info( "Nothing to detokenize because no directiveContents were supplied" );
      return directiveContents;
    }
    // A caller-supplied map is filled in place, so the caller can reuse the resolved ids in later
    // calls.
    Map<String, String> tokenCache = idToTokenMap;
    if ( tokenCache == null )
    {
      tokenCache = new HashMap<String, String>();
    }
    String processedDirective = detokenize( directiveContents,
        TOKEN_REGEX_PATTERN, tokenCache );
    // Post-processors run in list order, each getting the previous one's output; null entries are
    // skipped.
    if ( postProcessors != null )
    {
      for ( IDirectiveImportPostProcessor postProcessor : postProcessors )
      {
        if ( postProcessor != null )
        {
          processedDirective = postProcessor.postProcess( processedDirective );
        }
      }
    }
    return processedDirective;
  }

  protected String detokenize(String input, Pattern pattern,
      Map<String, String> cache)
  {
    // Scans for tokens and builds the result in sb. Only resolved tokens get appendReplacement. An
    // unresolved token is skipped, so its original text is copied unchanged by the next
    // appendReplacement or by appendTail.
    Matcher m = pattern.matcher( input );
    StringBuffer sb = new StringBuffer();

    while ( m.find() )
    {
      String matched = m.group( 0 );
      String objectName = null;
      String metadataType = null;
      int groupCount = m.groupCount();
      // The group checks let a pattern with fewer groups still be passed in; a missing group
      // leaves the name or type null.
      if ( groupCount > 0 )
      {
        objectName = m.group( 1 );
      }
      if ( groupCount > 1 )
      {
        metadataType = m.group( 2 );
      }
      if ( StringUtils.isEmpty( objectName ) )
      {
        // unable to perform lookup on the 'null' object name
        logger
            .error( "------------------------------ NOTICE ----------------------------------------" );
        logger
            .error( "------------------------------------------------------------------------------" );
        logger
            .error(
                "Unable to determine object name from token {}.  Manual editing will be required.",
                matched );
        logger
            .error( "------------------------------------------------------------------------------" );
        continue;
      }
      if ( StringUtils.isEmpty( metadataType ) )
      {
        logger
            .warn(
                "Unable to determine metadata object type from token {}.  Using default {}",
                matched, "ServerComponent" );
        // A token without a type is looked up as a ServerComponent.
        metadataType = "ServerComponent";
      }

      String replacement = generateReplacementValue( objectName, metadataType,
          cache );
      if ( replacement == null )
      {
        logger
            .error( "------------------------------ NOTICE ----------------------------------------" );
        logger
            .error( "------------------------------------------------------------------------------" );
        logger
            .error(
                "Unable to find object of type {} with name {}.  Manual replacement of token with id will be required.",
                metadataType, objectName );
        logger
            .error( "------------------------------------------------------------------------------" );
        continue;
      }

      logger.debug( "Replacing {} with {}", matched, replacement );
      // quoteReplacement stops any '$' or '\' in the id from being read as group references.
      m.appendReplacement( sb, Matcher.quoteReplacement( replacement ) );
    }

    // Copies the text after the last resolved token, including any unresolved tokens left in it.
    m.appendTail( sb );
    return sb.toString();
  }

  @SuppressWarnings( "unchecked" )
  protected String generateReplacementValue(String objectName,
      String metadataType, Map<String, String> cache)
  {

    // check cache for this object
    String cacheKey = generateCacheKey( objectName, metadataType );
    String cachedId = cache.get( cacheKey );
    // A missing key or a stored null both count as a miss and lead to a new search.
    if ( cachedId == null )
    {
      logger.debug( "Object id for {} is not yet cached, performing lookup...",
          objectName );
      String xmlSelect = generateXMLSelect( objectName, metadataType );
      List<MetadataInterface> metadataObjects = this.metadataTemplate
          .searchMetadataObjects( xmlSelect );

      // A null search result is treated as an empty list, which leads to the not-found branch.
      if ( metadataObjects == null )
      {
        metadataObjects = Collections.EMPTY_LIST;
      }
      int metadataObjectCount = metadataObjects.size();

      // With several matches the first one returned by the search is used.
      if ( metadataObjects.size() > 1 )
      {
        logger
            .warn(
                "found multiple objects of type {} named {}.  Using the first one in the list",
                metadataType, objectName );
      }
      else if ( metadataObjectCount < 1 )
      {
        logger.error(
            "No metadata object of type {} named {} was found.",
            metadataType, objectName );
        // Not-found results are not cached, so each occurrence of the same token searches again.
        return null;
      }
      MetadataInterface mi = metadataObjects.get( 0 );
      String id = null;
      try
      {
        id = mi.getReposId();
      }
      catch ( Exception e )
      {
        logger.error( "Unable to get id from MetadataInterface for {}",
            objectName, e );
      }
      if ( id != null )
      {
        // Only the part before the first '/' is kept, e.g. "abc/def" becomes "abc".
        int slashIndex = id.indexOf( '/' );
        if ( slashIndex > -1 )
        {
          id = id.substring( 0, slashIndex );
        }
      }
      logger.debug( "Found id {} for {}", id, objectName );
      cachedId = id;
      // If getReposId failed, null is stored; it reads as a miss next time, and the caller leaves
      // the token in place.
      cache.put( cacheKey, cachedId );
    }
    else
    {
      logger.debug( "Found cached id {} for {}", cachedId, objectName );
    }
    return cachedId;
  }

  protected void persistDirective(String directiveContents,
      String directiveFolderPath) throws IOException
  {
    PersistedDirective toPersist = createPersistedDirective( directiveContents,
        directiveFolderPath );
    this.directivePersistenceService.saveDirective( toPersist );
  }

  protected PersistedDirective createPersistedDirective(
      String directiveContents, String directiveFolderPath) throws IOException
  {
    // The JSON is parsed only to copy its descriptive fields; malformed JSON raises an exception
    // from readValue.
    IDirective importedDirective = this._jsonObjectMapper.readValue(
        directiveContents, IDirective.class );
    PersistedDirective toPersist = new PersistedDirective();
    toPersist.setFolderPath( directiveFolderPath );
    // The stored content is the detokenized text as given, not a reserialized form of the parsed
    // object.
    toPersist.setDirectiveContent( directiveContents );
    toPersist.setId( importedDirective.getId() );
    toPersist.setName( importedDirective.getName() );
    toPersist.setCategory( importedDirective.getCategory() );
    toPersist.setDescription( importedDirective.getDescription() );
    toPersist.setIconClass( importedDirective.getIconClass() );
    // Imported directives are always saved as non-templates.
    toPersist.setIsTemplate( false );
    toPersist.setType( importedDirective.getType() );
    return toPersist;
  }

  protected String generateCacheKey(String objectName, String metadataType)
  {
    // Empty parts become "NULL", e.g. name "Srv1" with no type gives "Srv1__NULL".
    if ( StringUtils.isEmpty( objectName ) )
    {
      objectName = "NULL";
    }
    if ( StringUtils.isEmpty( metadataType ) )
    {
      metadataType = "NULL";
    }
    return String.format( CACHE_KEY_FORMAT, objectName, metadataType );
  }

  protected String generateFolderPathFromDirectivePath(String directivePath)
  {
    if ( StringUtils.isEmpty( directivePath ) )
    {
      logger
          .warn( "Directive path was not provided, whatever the default path in the directive persistence service will be used" );
      // A null or empty path is passed on as it is, leaving the folder choice to the persistence
      // service.
      return directivePath;
    }
    return fileDirectoryUtils.getParentPath( directivePath );
  }

  protected String generateXMLSelect(String objectName, String metadataType)
  {
    // Both values are XML-escaped, so quotes or angle brackets in a name cannot break the select
    // attribute.
    return String.format( OBJECT_BY_NAME_XML_SELECT,
        StringEscapeUtils.escapeXml( objectName ),
        StringEscapeUtils.escapeXml( metadataType ) );
  }

}
