/*
 * Adjusts the source settings of directives whose type is DM_COPY_FILES_TO_HADOOP so they point at
 * the folder given to the constructor. Other directives pass through unchanged. postProcess parses
 * the JSON and hands the outputs map to updateDirectiveOutputs. That method splits the folder into
 * entries (buildEntriesListFromFolderPath), then rewrites the selected source table, the source
 * path map and the source hierarchy from those entries. The directive is then reserialized and its
 * type names are remapped. Any failure while parsing or rewriting returns the original text.
 */
package com.ralnoro.dm.datadirector.directive.port;

import com.ralnoro.dm.datadirector.directive.port.util.PackageRemapper;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.directive.imprt.IDirectiveImportPostProcessor;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A post processor implementation that makes adjustments to the 'Import Source'
 * within an import directive if a folder path is specified.
 */
public class RemapImportSourceDirectivePostProcessor implements
    IDirectiveImportPostProcessor
{

  protected static final Logger logger = LoggerFactory
      .getLogger( RemapImportSourceDirectivePostProcessor.class );
  protected static final String IMPORT_DIRECTIVE_TYPE = "DM_COPY_FILES_TO_HADOOP";
  /**
   * Each path entry is written in this form, e.g. "data" gives
   * WSFolderContentFileInfo=(name=data).
   */
  protected static final String PATH_ENTRY_FORMAT = "WSFolderContentFileInfo=(name=%s)";

  @Resource( name = "dmJacksonObjectMapper" )
  private ObjectMapper _jsonObjectMapper;

  @Resource( name = "sasDmConversionUtil" )
  private ConversionUtil conversionUtil;

  @Resource( name = "dmSerializedPackageRemapper" )
  private PackageRemapper packageRemapper;

  /**
   * The target folder; when it is empty, matching directives are returned unchanged.
   */
  private String folderPath;

  public RemapImportSourceDirectivePostProcessor(String folderPath)
  {
    this.folderPath = folderPath;
  }

  @Override
  public String postProcess(String directiveContents)
  {
    // The substring check is a cheap filter before parsing; the parsed type check below confirms
    // the match.
    if ( directiveContents != null
        && directiveContents.contains( IMPORT_DIRECTIVE_TYPE ) )
    {
      try
      {
        IDirective importedDirective = this.getObjectMapper().readValue(
            directiveContents, IDirective.class );
        if ( !IMPORT_DIRECTIVE_TYPE.equals( importedDirective.getType() ) )
        {
          logger
              .debug(
                  "imported directive looked like it might have been an import directive, but turned out to be {} instead",
                  importedDirective.getType() );
          return directiveContents;
        }

        if ( StringUtils.isEmpty( this.folderPath ) )
        {
          logger
              .info( "No folderpath specified.  No adjustments made to directive" );
          return directiveContents;
        }
        updateDirectiveOutputs( importedDirective.getOutputs(), this.folderPath );
        // Only reached after the outputs were changed in place; the directive is reserialized and
        // then passed through the package remapper.
        String reserializedDirective = _jsonObjectMapper
            .writeValueAsString( importedDirective );

        // remap the serialized type names in the re-serialized directive
        return this.packageRemapper.remapTypeNames( reserializedDirective );
      }
      catch ( Exception e )
      {
        // Any exception leaves the directive exactly as it was received.
        logger
            .warn(
                "Unable to remap import sources because there was an error while parsing the directive contents",
                e );
      }
    }
    return directiveContents;
  }

  protected ObjectMapper getObjectMapper()
  {
    return _jsonObjectMapper;
  }

  protected ConversionUtil getConversionUtil()
  {
    return conversionUtil;
  }

  @SuppressWarnings( "unchecked" )
  protected void updateDirectiveOutputs(Map<String, Object> outputs,
      String folderPath)
  {
    ConversionUtil cu = this.getConversionUtil();
    // Each of the three keys may come back null; its section is then skipped.
    String sourcePathKey = cu.ResolveOutputKeyFromDirectiveOutputs( outputs,
        "$sourcePath" );
    String sourceHierarchyKey = cu.ResolveOutputKeyFromDirectiveOutputs(
        outputs, "$sourceHierarchy" );
    String sourceTablesKey = cu.ResolveOutputKeyFromDirectiveOutputs( outputs,
        "sourceTables" );
    // For "/data/in" this gives ["/", "data", "in"]; for "C:\data" it gives ["", "C:\", "data"].
    List<String> updatedEntriesArray = buildEntriesListFromFolderPath( folderPath );
    WSContentFileInfo selectedItem = null;
    boolean isWindows = isWindowsFolderPath( folderPath );
    String selectedFileName = null;
    if ( sourceTablesKey != null )
    {
      // only the first item in 'sourceTables' is inspected

      List<WSContentFileInfo> selectedItems = (List<WSContentFileInfo>) outputs
          .get( sourceTablesKey );
      if ( selectedItems != null && selectedItems.size() > 0 )
      {
        selectedItem = selectedItems.get( 0 );
        // Only a non-directory first item is retargeted; a directory item is left alone and
        // selectedFileName stays null.
        if ( selectedItem != null && !selectedItem.getIsDirectory() )
        {
          selectedFileName = selectedItem.getFileName();
          if ( selectedFileName != null )
          {
            updatedEntriesArray.add( selectedFileName );
          }
          selectedItem.setDirectory( folderPath );
          // E.g. folder "/data/in" and file "t.csv" give full name "/data/in/t.csv" and entries
          // ["/", "data", "in", "t.csv"].
          selectedItem.setFullName( appendToFolderPath( folderPath,
              selectedFileName ) );
          // A count of 0 means all entries, so the path covers the folder entries plus the file
          // name.
          selectedItem.setPath( generatePathFromEntries( updatedEntriesArray,
              0, 0 ) );
        }
      }
    }
    if ( sourcePathKey != null )
    {
      Map<String, Object> sourcePathMap = (Map<String, Object>) outputs
          .get( sourcePathKey );
      if ( sourcePathMap != null )
      {
        // set the index to the position of the last item in the collection of
        // entries that doesn't represent a file

        if ( selectedFileName != null )
        {
          // subtract one so we skip the filename
          sourcePathMap.put( "index", updatedEntriesArray.size() - 2 );
        }
        else
        {
          // With no file, e.g. ["/", "data", "in"], the index is 2, the last entry.
          sourcePathMap.put( "index", updatedEntriesArray.size() - 1 );

        }

        sourcePathMap.put( "entries", updatedEntriesArray );
      }
    }
    if ( sourceHierarchyKey != null )
    {
      List<List<Object>> sourceHierarchy = (List<List<Object>>) outputs
          .get( sourceHierarchyKey );
      if ( sourceHierarchy != null )
      {
        // rebuild the hierarchy with one single-item list per entry, using the
        // selected item as the leaf when there is one
        sourceHierarchy.clear();
        int entriesLength = updatedEntriesArray.size();
        for ( int i = 0; i < entriesLength; i++ )
        {
          Object newHierarchyItem = null;
          // Only the last hierarchy level can reuse the selected file item; all other levels are
          // built as directory items.
          if ( i == entriesLength - 1 && selectedItem != null
              && selectedFileName != null )
          {
            // don't query the item again if it's the selected item
            newHierarchyItem = selectedItem;
          }
          if ( newHierarchyItem == null )
          {
            newHierarchyItem = generateHierarchyItem( updatedEntriesArray, i,
                isWindows );
          }
          if ( newHierarchyItem != null )
          {
            List<Object> itemArray = new ArrayList<Object>();
            itemArray.add( newHierarchyItem );
            sourceHierarchy.add( itemArray );
          }

        }
      }
    }
  }

  protected Object generateHierarchyItem(List<String> updatedEntriesArray,
      int index, boolean isWindows)
  {
    // A null list or a null entry yields null, and that level is left out of the hierarchy.
    if ( updatedEntriesArray == null )
    {
      return null;
    }

    String entry = updatedEntriesArray.get( index );
    if ( entry == null )
    {
      return null;
    }
    // in the case that the entries contains the drive letter
    // we will not do anything different
    WSContentFileInfo item = new WSContentFileInfo();
    item.setName( entry );
    item.setType( "directory" );
    item.setFileName( entry );
    item.setIsDirectory( true );
    // The directory joins the entries before index, e.g. index 2 of ["/", "data", "in"] gives
    // "/data"; index 0 gives "".
    item.setDirectory( generateDirectoryPathFromEntries( updatedEntriesArray,
        0, index, isWindows ) );
    // The path covers entries 0 through index, so index 0 gives WSFolderContentFileInfo=(name=/).
    item.setPath( generatePathFromEntries( updatedEntriesArray, 0, index + 1 ) );

    return item;
  }

  protected String generateDirectoryPathFromEntries(List<String> entries,
      int startIndex, int count, boolean isWindows)
  {
    if ( entries == null )
    {
      return "";
    }
    if ( startIndex < 0 )
    {
      startIndex = 0;
    }
    String delim;
    if ( isWindows )
    {
      delim = "\\";
    }
    else
    {
      delim = "/";
    }
    if ( count < 0 )
    {
      // A negative count means every entry from startIndex to the end.
      count = entries.size() - startIndex;
    }
    // nothing to join when starting at 0 with a count of 0
    if ( startIndex == 0 && count == 0 )
    {
      return "";
    }
    int size = entries.size();
    StringBuilder sb = new StringBuilder();
    String lastEntry = "";
    // The loop bound is count itself, so it acts as an end index and not a length when startIndex
    // is above 0.
    for ( int i = startIndex; i < count; i++ )
    {
      String entry = entries.get( i );
      if ( entry != null )
      {
        // No delimiter is added after an entry that already ends with one or is empty, e.g. ["",
        // "C:\", "data"] joins to "C:\data".
        if ( i > 0 )
        {
          // if we didn't append a delimiter to the last thing we appended
          // and the last entry we appended wasn't empty...
          if ( !lastEntry.endsWith( delim ) && !StringUtils.isEmpty( lastEntry ) )
          {
            // append a delimiter
            sb.append( delim );
          }
        }
        sb.append( entry );
        lastEntry = entry;
      }
    }
    return sb.toString();
  }

  protected String generatePathFromEntries(List<String> entries,
      int startIndex, int count)
  {
    StringBuilder sb = new StringBuilder();
    if ( entries == null )
    {
      return sb.toString();
    }
    // A count of zero or less means every entry in the list.
    if ( count <= 0 )
    {
      count = entries.size();
    }
    if ( startIndex < 0 )
    {
      startIndex = 0;
    }
    else
    {
      // A start past the last entry gives an empty path.
      if ( startIndex > entries.size() - 1 )
      {
        return sb.toString();
      }
    }
    for ( int i = startIndex; i < count; i++ )
    {
      String entry = entries.get( i );
      if ( StringUtils.isEmpty( entry ) )
      {
        // empty entries are written as a space
        entry = " ";
      }
      if ( i > startIndex )
      {
        // Entries are joined with '&', with no separator before the first one.
        sb.append( "&" );
      }
      sb.append( String.format( PATH_ENTRY_FORMAT, entry ) );
    }
    return sb.toString();
  }

  protected boolean isWindowsFolderPath(String folderPath)
  {
    // A path counts as Windows style if it has a backslash or ":/". folderPath must not be null.
    return folderPath.indexOf( "\\" ) > -1 || folderPath.indexOf( ":/" ) > -1;
  }

  protected List<String> buildEntriesListFromFolderPath(String folderPath)
  {
    List<String> entriesList = new ArrayList<String>();
    boolean isWindows = this.isWindowsFolderPath( folderPath );
    // Splits on either slash; trailing empty parts are dropped, so "/data/in/" and "/data/in" give
    // the same entries.
    String[] pathEntries = folderPath.split( "\\\\|/" );
    if ( pathEntries.length == 0 )
    {
      // a path made only of delimiters, such as "/", keeps its root entry
      pathEntries = new String[] { "" };
    }
    if ( pathEntries != null && pathEntries.length > 0 )
    {

      if ( isWindows )
      {
        // For "C:\data" the split gives ["C:", "data"]; the drive gets its backslash back as
        // "C:\", and a leading "" entry is added.
        if ( pathEntries[0].lastIndexOf( '\\' ) == -1 )
        {
          // if there is no slash in the first entry, assume we're targeting the
          // drive letter
          // append the slash
          pathEntries[0] = pathEntries[0] + "\\";
        }
        entriesList.add( "" );
      }
      else
      {
        // A leading empty part means an absolute path, so it becomes the "/" root entry.
        if ( StringUtils.isEmpty( pathEntries[0] ) )
        {
          pathEntries[0] = "/";
        }
      }
      entriesList.addAll( Arrays.asList( pathEntries ) );
    }
    return entriesList;
  }

  protected String appendToFolderPath(String folderPath, String fileName)
  {
    if ( StringUtils.isEmpty( folderPath ) )
    {
      return fileName;
    }
    if ( StringUtils.isEmpty( fileName ) )
    {
      return folderPath;
    }
    boolean needsDelim = false;

    // A trailing slash or backslash means no delimiter is added; otherwise the delimiter follows
    // the path style, e.g. "C:\data" + "t.csv" gives "C:\data\t.csv".
    char lastChar = folderPath.charAt( folderPath.length() - 1 );
    if ( lastChar != '/' && lastChar != '\\' )
    {
      needsDelim = true;
    }

    StringBuilder sb = new StringBuilder( folderPath );
    if ( needsDelim )
    {
      if ( this.isWindowsFolderPath( folderPath ) )
      {
        sb.append( "\\" );
      }
      else
      {
        sb.append( "/" );
      }
    }
    sb.append( fileName );
    return sb.toString();
  }
}
