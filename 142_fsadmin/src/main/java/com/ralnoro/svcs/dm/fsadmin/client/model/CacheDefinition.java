/*
 * Keeps the raw text of each clause of a cache definition. As each clause arrives through
 * setClause, it parses the clause and pushes the result into the parent ICache. The parent must be
 * set with setParent before setClause receives config types 2 through 11, since those paths call
 * the parent directly. The static methods build the SELECT that reads a cache's rows from
 * CONFIG_OBJECTS, ordered by sequence. parseClause serves the options, using, before, after,
 * cleanup and set types, turning one clause into a CacheDefinitionClause.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.client.util.ParseUtils;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheDefinition implements ICacheDefinition
{
  public CacheDefinition()
  {
    // Created up front because setClause appends to these lists for types 8, 9 and 10 without null
    // checks.
    this._beforeClauses = new ArrayList<String>();
    this._afterClauses = new ArrayList<String>();
    this._cleanupClauses = new ArrayList<String>();
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition#getParent()
   */
  @Override
  @JsonIgnore
  public ICache getParent() {
    return _parent;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition#setParent(com.ralnoro.svcs.dm.fsadmin.client.model.ICache)
   */
  @Override
  @JsonIgnore
  public void setParent(ICache parent) {
    _parent = parent;
  }

  private ICache _parent;
  /**
   * Holds the text of the last clause whose config type has no case in setClause; earlier ones are
   * overwritten.
   */
  private String _unknownClause;
  private String _createClause;
  private String _inClause;
  private String _optsClause;
  private String _usingClause;
  private String _commentClause;
  private String _deferredClause;
  private String _forceClause;

  private List<String> _beforeClauses;
  private List<String> _afterClauses;
  private List<String> _cleanupClauses;
  /**
   * Starts empty rather than null so the += in setClause does not prefix the text with "null";
   * each SET clause is appended with no separator.
   */
  private String _setClause = "";

  //CacheConstants
  private static final String KEYWORD_SET="SET";
  private static final String KEYWORD_AFTER = "AFTER";
  private static final String KEYWORD_BEFORE = "BEFORE";
  private static final String KEYWORD_CLEANUP = "CLEANUP";
  private static final String KEYWORD_FORCE = "FORCE";
  private static final String KEYWORD_EXECUTE = "EXECUTE";
  private static final String KEYWORD_USING = "USING";
  private static final String KEYWORD_BY = "BY";
  private static final String KEYWORD_OPENPAREN = "(";
  private static final String KEYWORD_CLOSEPAREN = ")";
  private static final String KEYWORD_OPTIONS = "OPTIONS";
  private static final String KEYWORD_OPENBRACE = "{";
  private static final String KEYWORD_CLOSEBRACE = "}";

  /**
   * Object type value placed in the WHERE clause of both query templates to select cache rows.
   */
  private static final int SCFB_OT_CACHE = 2;
  /**
   * The three %s placeholders take catalog, schema and object name in that order, and the column
   * names are passed through FsUtils.dQ. Rows come back ordered by sequence.
   */
  private static final String GET_FED_SERVER_CACHE_DEF_TEMPLATE = new StringBuilder()
                                                                  .append("SELECT ").append(FsUtils.dQ("catalog_name")).append(", ")
                                                                      .append(FsUtils.dQ("schema_name")).append(", ")
                                                                      .append(FsUtils.dQ("object_name")).append(", ")
                                                                      .append(FsUtils.dQ("object_type")).append(", ")
                                                                      .append(FsUtils.dQ("data")).append(", ")
                                                                      .append(FsUtils.dQ("sequence")).append(", ")
                                                                      .append(FsUtils.dQ("cfg_type")).append(", ")
                                                                      .append(FsUtils.dQ("cfg_type_sequence"))
                                                                      .append(" FROM CONFIG_OBJECTS WHERE catalog_name = '%s' AND schema_name = '%s' AND object_name = '%s' AND object_type =  ")
                                                                      .append(SCFB_OT_CACHE).append(" ORDER BY sequence").toString();
  /**
   * Same query, except the object name is compared after UPPER on both sides, so names that differ
   * only in letter case match.
   */
  private static final String GET_FED_SERVER_CACHE_DEF_TEMPLATE_CI = new StringBuilder()
                                                                  .append("SELECT ").append(FsUtils.dQ("catalog_name")).append(", ")
                                                                      .append(FsUtils.dQ("schema_name")).append(", ")
                                                                      .append(FsUtils.dQ("object_name")).append(", ")
                                                                      .append(FsUtils.dQ("object_type")).append(", ")
                                                                      .append(FsUtils.dQ("data")).append(", ")
                                                                      .append(FsUtils.dQ("sequence")).append(", ")
                                                                      .append(FsUtils.dQ("cfg_type")).append(", ")
                                                                      .append(FsUtils.dQ("cfg_type_sequence"))
                                                                      .append(" FROM CONFIG_OBJECTS WHERE catalog_name = '%s' AND schema_name = '%s' AND UPPER(object_name) = UPPER('%s') AND object_type =  ")
                                                                      .append(SCFB_OT_CACHE).append(" ORDER BY sequence").toString();

  private static final Logger _logger = LoggerFactory.getLogger(CacheDefinition.class);

  public String getUnknownClause()
  {
    return _unknownClause;
  }

  public void setUnknownClause(String unknownClause)
  {
    _unknownClause = unknownClause;
  }

  public String getCreateClause()
  {
    return _createClause;
  }

  public void setCreateClause(String createClause)
  {
    this._createClause = createClause;
  }

  public String getInClause()
  {
    return _inClause;
  }

  public void setInClause(String inClause)
  {
    this._inClause = inClause;
  }

  public String getOptsClause()
  {
    return _optsClause;
  }

  public void setOptsClause(String optsClause)
  {

    this._optsClause = optsClause;
  }

  public String getUsingClause()
  {
    return _usingClause;
  }

  public void setUsingClause(String usingClause)
  {
    this._usingClause = usingClause;
  }

  public String getCommentClause()
  {
    return _commentClause;
  }

  public void setCommentClause(String commentClause)
  {
    this._commentClause = commentClause;
  }

  public String getDeferredClause()
  {
    return _deferredClause;
  }

  public void setDeferredClause(String deferredClause)
  {
    this._deferredClause = deferredClause;
  }

  public String getForceClause()
  {
    return _forceClause;
  }

  public void setForceClause(String forceClause)
  {
    this._forceClause = forceClause;
  }

  public List<String> getBeforeClauses() {
    return _beforeClauses;
  }

  public void setBeforeClauses(List<String> beforeClauses)
  {
    _beforeClauses = beforeClauses;
  }

  public List<String> getAfterClauses() {
    return _afterClauses;
  }

  public void setAfterClauses(List<String> afterClauses)
  {
    _afterClauses = afterClauses;
  }

  public List<String> getCleanupClauses() {
    return _cleanupClauses;
  }

  public void setCleanupClauses(List<String> cleanupClauses)
  {
    _cleanupClauses = cleanupClauses;
  }

  public String getSetClause()
  {
    return _setClause;
  }

  public void setSetClause(String setClause)
  {
    _setClause = setClause;
  }

  public static String constructDDLForGetCacheDefinition(String catalogName, String schemaName, String objectName)
  {
    // Fills the template's placeholders through Attr.formatStringValues with the three names in
    // order; the method below does the same with the case-insensitive template.
    return Attr.formatStringValues(GET_FED_SERVER_CACHE_DEF_TEMPLATE, catalogName, schemaName, objectName);
  }
  public static String constructDDLForGetCacheDefinitionI(String catalogName, String schemaName, String objectName)
  {
    return Attr.formatStringValues(GET_FED_SERVER_CACHE_DEF_TEMPLATE_CI, catalogName, schemaName, objectName);
  }

  // Config types: 3 options, 4 using, 8 before, 9 after, 10 cleanup, 11 set
  private CacheDefinitionClause parseClause(int configType, String value) {
    // Works in four steps: strip a leading comma or else this type's keyword, strip a trailing
    // FORCE and set isForce, strip one pair of outer parentheses, then try the EXECUTE pattern.
    // For example, type 8 with "BEFORE EXECUTE (delete from t) BY lib FORCE" yields clause "delete
    // from t" and executeCatalog "lib", with isNative and isForce true.
    CacheDefinitionClause retval = new CacheDefinitionClause();
    retval.isForce=false;
    retval.isNative=false;
    String clause = value.trim();

    // Only one branch runs, so a clause starting with a comma keeps any keyword that follows it.
    // The keyword checks ignore letter case.
    if (clause.startsWith(","))
      clause = clause.substring(1).trim();
    else if (configType == 9 && clause.toUpperCase().startsWith(KEYWORD_AFTER))
      clause = clause.substring(KEYWORD_AFTER.length()).trim();
    else if (configType == 8 && clause.toUpperCase().startsWith(KEYWORD_BEFORE))
      clause = clause.substring(KEYWORD_BEFORE.length()).trim();
    else if (configType == 10 && clause.toUpperCase().startsWith(KEYWORD_CLEANUP))
      clause = clause.substring(KEYWORD_CLEANUP.length()).trim();
    else if (configType == 11 && clause.toUpperCase().startsWith(KEYWORD_SET))
        clause = clause.substring(KEYWORD_SET.length()).trim();
    else if (configType == 3 && clause.toUpperCase().startsWith(KEYWORD_OPENBRACE+KEYWORD_OPTIONS)) {
      // For "{OPTIONS a=b}" this leaves "a=b}", and the brace check below trims it to "a=b".
      clause = clause.substring(KEYWORD_OPENBRACE.length()+KEYWORD_OPTIONS.length()).trim();
        if (clause.endsWith(KEYWORD_CLOSEBRACE)) {
            clause = clause.substring(0,clause.length()-1);
        }
      } else
        if (configType == 4 && clause.toUpperCase().startsWith(KEYWORD_USING)) {
        clause = clause.substring(KEYWORD_USING.length()).trim();
    }

    // Case-insensitive check on the end of the text; for example "x force" becomes "x" with
    // isForce set.
    if (clause.toUpperCase().endsWith(KEYWORD_FORCE)) {
      retval.isForce=true;
      clause = clause.substring(0, clause.length()-KEYWORD_FORCE.length()).trim();
    }

    // Applies only when both ends are parentheses; text like "(a) BY b" is left as is.
    if (clause.startsWith(KEYWORD_OPENPAREN) && clause.endsWith(KEYWORD_CLOSEPAREN)) {
      clause = clause.substring(KEYWORD_OPENPAREN.length(), clause.length()-KEYWORD_CLOSEPAREN.length()).trim();
    }

    // matches() needs the whole text to fit: EXECUTE, a parenthesised body, BY, then one non-space
    // token as the catalog. The body is greedy and may span lines, so it runs to the last closing
    // parenthesis before BY.
    Pattern executePattern = Pattern.compile("^EXECUTE\\s*\\(\\s*(.+)\\s*\\)\\s*BY\\s*(\\S+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    Matcher executeMatcher = executePattern.matcher(clause);
    Boolean isMatch = executeMatcher.matches();

    if (isMatch) {
      _logger.debug("{} matches execute pattern", clause);
      int count = executeMatcher.groupCount();
      if (count > 1) {
        retval.isNative=true;
        retval.clause=executeMatcher.group(1);
        _logger.debug("using execute clause: {}", retval.clause);
        retval.executeCatalog=executeMatcher.group(2);
        _logger.debug("using execute catalog: {}", retval.executeCatalog);
      }
    } else {
      _logger.debug(clause + " does not match execute pattern");
      // Text that is not in EXECUTE form is kept whole as the clause, with isNative false and no
      // executeCatalog.
      retval.clause=clause;
    }
    return retval;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.ICacheDefinition#setClause(int, java.lang.String)
   */
  @Override
  public void setClause(int configType, String clause) {
    // Negative types are ignored entirely; unknown non-negative types go to the default branch.
    if (configType < 0)
      return;
    // Config types: 1 create, 2 in, 3 options, 4 using, 5 comment, 6 deferred,
    // 7 force, 8 before, 9 after, 10 cleanup, 11 set
    switch (configType) {
      case 1:
        this._createClause=clause;
        break;
      case 2:
          _inClause=clause;
          // The first double-quoted element becomes the parent's destination catalog and the
          // second its destination schema. Further elements are ignored, and with none the parent
          // is left unchanged.
          List<String> parsedDest = ParseUtils.extractDoubleQuotedElements(_inClause);
          if (parsedDest.size() > 0) {
            _parent.setDestCatalogName(parsedDest.get(0));
              if (parsedDest.size() > 1) {
                _parent.setDestSchemaName(parsedDest.get(1));
              }
          }
          break;
      case 3:
        _optsClause=clause;
        // The raw clause is kept, then the text inside {OPTIONS ...} is parsed into key/value
        // entries that become the parent's table options.
        CacheDefinitionClause parsedClause = parseClause(3, clause);
        ConfigParser parser = new ConfigParser();
        try {
          parser.parseMultipleDelim(parsedClause.clause);
        } catch (BadFormatDataException e) {

        }
        _parent.setTableOptions(parser.getResults());
        break;
      case 4:
        _usingClause=clause;
        parsedClause = parseClause(4, clause);
        _parent.setUsingStatement(parsedClause);
        break;
      case 5:
        _commentClause=clause;
        // An empty or null comment sets the description to an empty string and skips the quote
        // parsing.
        if (StringUtils.isEmpty(_commentClause)) {
          _parent.setDescription("");
          break;
        }
        String description = "";
        // Captures from the first single quote up to a quote that ends the text. For "COMMENT
        // 'sales data'" the description is "sales data"; text without that shape gives an empty
        // description.
        Pattern executePattern = Pattern.compile("[^\']*\'(.*)\'$");
        Matcher executeMatcher = executePattern.matcher(_commentClause);
        Boolean isMatch = executeMatcher.matches();

        if (isMatch) {
          _logger.debug("{} matches single-quote pattern", _commentClause);
          int count = executeMatcher.groupCount();
          if (count > 0) {
            description = executeMatcher.group(1);
            _logger.debug("using comment clause: {}", description);
          }
        }
        _parent.setDescription(description);
        break;
      case 6:
        _deferredClause=clause;
        // Any non-empty deferred text marks the parent deferred; the force case below works the
        // same way.
        _parent.setDeferred((!StringUtils.isEmpty(_deferredClause)));
        break;
      case 7:
        _forceClause=clause;
        _parent.setForce((!StringUtils.isEmpty(_forceClause)));
        break;
      case 8:
        // Raw text goes to this object's list and the parsed form to the parent's, one entry per
        // call, so both keep arrival order.
        _beforeClauses.add(clause);
        _parent.getBeforeClauses().add(parseClause(configType, clause));
        break;
      case 9:
        _afterClauses.add(clause);
        _parent.getAfterClauses().add(parseClause(configType, clause));
        break;
      case 10:
        _cleanupClauses.add(clause);
        _parent.getCleanupClauses().add(parseClause(configType, clause));
        break;
      case 11:
          // The value is split on every '=' and only the first two pieces are used. "SET a = b"
          // puts key "a" with value "b", "SET a" puts "a" with an empty value, and a repeated key
          // overwrites the earlier value.
          _setClause += clause;
          parsedClause = parseClause(11, clause);
          String clauseValue = parsedClause.clause;
          String[] exploded = clauseValue.split("=");
          String key = "";
          String value = "";
          if (exploded.length > 0) {
            key = StringUtils.trim(exploded[0]);
            if (exploded.length > 1) {
              value = StringUtils.trim(exploded[1]);
            }
            _parent.getAdditionalOptions().put(key, value);
          }
          break;
      default:
        _unknownClause=clause;
        break;
    }
  }
}
