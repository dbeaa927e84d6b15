/*
 * Turns the stored clauses of a cache definition into values on a parent ICache. Each clause
 * arrives through setClause with a numeric config type. The raw text is kept in this object, and
 * the parsed result is pushed to the parent: destination names, table options, the using
 * statement, the description, the deferred and force flags, before/after/cleanup clause lists and
 * additional options. setParent must be called before any clause of types 2–11, because those
 * cases dereference _parent. The static helpers build the SELECT that loads these clauses from
 * CONFIG_OBJECTS ordered by sequence, so repeated clause types accumulate in that order.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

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
    /**
     * Receives every parsed value. It is null until setParent runs, so setClause fails for types
     * 2–11 before that.
     */
    private ICache _parent;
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
     * Starts as "" because type-11 clauses are concatenated onto it with +=; starting at null
     * would put the text "null" in front. The other raw clause fields stay null until their type
     * arrives.
     */
    private String _setClause = "";
    
    
    /**
     * Keywords are uppercase, and parseClause compares them against the uppercased clause, so
     * matching ignores case.
     */
    private static final String KEYWORD_SET = "SET";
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

    
    public CacheDefinition()
    {
        _beforeClauses = new ArrayList<String>();
        _afterClauses = new ArrayList<String>();
        _cleanupClauses = new ArrayList<String>();
    }

    /**
     * Getter for the parent
     */
    @Override
    public ICache getParent() { return _parent; }        
    
    /**
     * Setter for the parent
     */
    @Override
    public void setParent(ICache val)
    {
        _parent = val;
    }    
    public String getUnknownClause() { return _unknownClause; }
    public void setUnknownClause(String unknownClause) { _unknownClause = unknownClause; }
    
    public String getCreateClause() { return _createClause; }
    public void setCreateClause(String createClause) { _createClause = createClause; }
    
    public String getInClause() { return _inClause; }
    public void setInClause(String inClause) { _inClause = inClause; }
    
    public String getOptsClause() { return _optsClause; }
    public void setOptsClause(String optsClause) { _optsClause = optsClause; }
    
    public String getUsingClause() { return _usingClause; }
    public void setUsingClause(String usingClause) { _usingClause = usingClause; }    
    
    public String getCommentClause() { return _commentClause; }
    public void setCommentClause(String commentClause) { _commentClause = commentClause; }
    
    public String getDeferredClause() { return _deferredClause; }
    public void setDeferredClause(String deferredClause) { _deferredClause = deferredClause; }
    
    public String getForceClause() { return _forceClause; }
    public void setForceClause(String forceClause) { _forceClause = forceClause; }
    
    public List<String> getBeforeClauses() { return _beforeClauses; }
    public void setBeforeClauses(List<String> beforeClauses) { _beforeClauses = beforeClauses; }
    
    public List<String> getAfterClauses() { return _afterClauses; }
    public void setAfterClauses(List<String> afterClauses) { _afterClauses = afterClauses; }
    
    public List<String> getCleanupClauses() { return _cleanupClauses; }
    public void setCleanupClauses(List<String> cleanupClauses) { _cleanupClauses = cleanupClauses; }   
    
    public String getSetClause() { return _setClause; }
    public void setSetClause(String setClause) { _setClause = setClause; } 
    
    
    
    /**
     * Limits the queries to CONFIG_OBJECTS rows whose object_type equals this constant.
     */
    private static final int SCFB_OT_CACHE = 2;
    
    /**
     * Takes three %s slots for catalog, schema and object name, all compared exactly. Ordering by
     * sequence gives the clause order that setClause later relies on for lists.
     */
    private static final String GET_FED_SERVER_CACHE_DEF_TEMPLATE = 
            "SELECT " + FsUtils.dQ("catalog_name") + ", " + FsUtils.dQ("schema_name") +
                ", " + FsUtils.dQ("object_name") + ", " + FsUtils.dQ("object_type") +
                ", " + FsUtils.dQ("data") + ", " + FsUtils.dQ("sequence") + ", " +
                FsUtils.dQ("cfg_type") + ", " + FsUtils.dQ("cfg_type_sequence") + " " +
                "FROM CONFIG_OBJECTS " +
                "WHERE catalog_name = '%s' AND schema_name = '%s' AND " +
                    "object_name = '%s' AND object_type =  " + SCFB_OT_CACHE +                    
                " ORDER BY sequence";
    
    /**
     * Same query, except that the object name is compared case-insensitively by applying UPPER to
     * both sides; catalog and schema are still compared exactly.
     */
    private static final String GET_FED_SERVER_CACHE_DEF_TEMPLATE_CI = 
            "SELECT " + FsUtils.dQ("catalog_name") + ", " + FsUtils.dQ("schema_name") +
                ", " + FsUtils.dQ("object_name") + ", " + FsUtils.dQ("object_type") +
                ", " + FsUtils.dQ("data") + ", " + FsUtils.dQ("sequence") + ", " +
                FsUtils.dQ("cfg_type") + ", " + FsUtils.dQ("cfg_type_sequence") + " " +
                "FROM CONFIG_OBJECTS " +
                "WHERE catalog_name = '%s' AND schema_name = '%s' AND " +
                    "UPPER(object_name) = UPPER('%s') AND object_type =  " + SCFB_OT_CACHE +                    
                " ORDER BY sequence";    

    /**
     * Fills the exact-match template through Attr.formatStringValues, passing the values in
     * catalog, schema, object order.
     */
    public static String constructDDLForGetCacheDefinition(String catalogName, String schemaName, String objectName)
    {
        return Attr.formatStringValues(GET_FED_SERVER_CACHE_DEF_TEMPLATE, catalogName, schemaName, objectName);
    }
    
    
    /**
     * Fills the template that ignores case for the object name; the argument order is the same as
     * in the exact-match method.
     */
    public static String constructDDLForGetCacheDefinitionI(String catalogName, String schemaName, String objectName)
    {
        return Attr.formatStringValues(GET_FED_SERVER_CACHE_DEF_TEMPLATE_CI, catalogName, schemaName, objectName);
    }    
    
    private Logger _logger = LoggerFactory.getLogger(CacheDefinition.class);    
    

    
    /**
     * Normalises one clause in fixed steps. It trims the text, then strips a leading comma or else
     * the keyword for the config type, then strips a trailing FORCE, then strips one pair of outer
     * parentheses. Finally it splits out an EXECUTE (...) BY target if there is one. isForce and
     * isNative start false and are set only by the matching step.
     */
    private CacheDefinitionClause parseClause(int configType, String value)
    {
        CacheDefinitionClause retval = new CacheDefinitionClause();
        
        retval.isForce = false;
        retval.isNative = false;
        String clause = value.trim();
        
        // The comma test comes first. A follow-on clause such as ", AFTER x" loses only its comma,
        // so for that case the keyword is not stripped.
        if (clause.startsWith(","))
        {
            clause = clause.substring(1).trim();
        }
        else if (configType == 9 && clause.toUpperCase().startsWith(KEYWORD_AFTER))
        {
            clause = clause.substring(KEYWORD_AFTER.length()).trim();
        }
        else if (configType == 8 && clause.toUpperCase().startsWith(KEYWORD_BEFORE))
        {
            clause = clause.substring(KEYWORD_BEFORE.length()).trim();
        }
        else if (configType == 10 && clause.toUpperCase().startsWith(KEYWORD_CLEANUP))
        {
            clause = clause.substring(KEYWORD_CLEANUP.length()).trim();
        }
        else if (configType == 11 && clause.toUpperCase().startsWith(KEYWORD_SET))
        {
            clause = clause.substring(KEYWORD_SET.length()).trim();
        }  
        else if (configType == 3 && clause.toUpperCase().startsWith(KEYWORD_OPENBRACE + KEYWORD_OPTIONS))
        {
            // "{OPTIONS" is 8 characters. For example, "{OPTIONS a=1,b=2}" becomes "a=1,b=2" once
            // the closing brace is removed.
            clause = clause.substring(KEYWORD_OPENBRACE.length() + KEYWORD_OPTIONS.length()).trim();
            if (clause.endsWith(KEYWORD_CLOSEBRACE))
            {
                clause = clause.substring(0, clause.length() - 1);  //strip off }...
            }
        }
        else if (configType == 4 && clause.toUpperCase().startsWith(KEYWORD_USING))
        {
            clause = clause.substring(KEYWORD_USING.length()).trim();
        }
        
        // This runs for every config type and checks only the last five characters, ignoring case.
        // For example, "(x) FORCE" sets isForce and leaves "(x)".
        if (clause.toUpperCase().endsWith(KEYWORD_FORCE))
        {
            retval.isForce = true;
            clause = clause.substring(0, clause.length()-KEYWORD_FORCE.length()).trim();
        }
        
        // Only one outer pair is removed, and only when the text both starts with "(" and ends
        // with ")".
        if (clause.startsWith(KEYWORD_OPENPAREN) && clause.endsWith(KEYWORD_CLOSEPAREN))
        {
            clause = clause.substring(KEYWORD_OPENPAREN.length(), clause.length() - KEYWORD_CLOSEPAREN.length()).trim();
        }
        
        // The whole clause must match, ignoring case, and DOTALL lets the body span lines. For
        // example, "EXECUTE (CALL p()) BY cat" gives group 1 = "CALL p()", because the greedy body
        // runs to the last ")" before BY, and group 2 = "cat".
        String executePatternString = "^" + KEYWORD_EXECUTE + "\\s*\\(\\s*(.+)\\s*\\)\\s*" + KEYWORD_BY + "\\s*(\\S+)";
        Pattern executePattern = Pattern.compile(executePatternString, 
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher executeMatcher = executePattern.matcher(clause);
        Boolean isMatch = executeMatcher.matches();
        
        if (isMatch)
        {
            _logger.debug("{} matches execute pattern", clause);
            // The pattern has exactly two capture groups, so this count is 2 whenever the match
            // succeeds.
            int count = executeMatcher.groupCount();
            
            if (count > 1)
            {
                retval.isNative = true;
                retval.clause = executeMatcher.group(1);
                _logger.debug("using execute clause: {}", retval.clause);
                retval.executeCatalog = executeMatcher.group(2);
                _logger.debug("using execute catalog: {}", retval.executeCatalog);
            }
        }
        else
        {   
            _logger.debug(clause + " does not match execute pattern");            
            // A non-native clause keeps the normalised text, and executeCatalog is left unset.
            retval.clause = clause;            
        }
        
        return retval;
    }
    
    /**
     * Handles one stored clause. Types 1, 2, 4, 5, 6 and 7 overwrite their raw field, types 8–10
     * append, and type 11 concatenates. Each handled type except 1 also updates the parent.
     */
    @Override
    public void setClause(int configType, String clause)
    {                
        // Negative types are ignored entirely. Type 0 and unknown positive types fall through to
        // default.
        if (configType < 0)
        {
            return;
        }
        
        switch (configType)
        {
        case 1:
            _createClause = clause;
            break;
        // Only the first two elements returned by ParseUtils are used: the first as the
        // destination catalog and the second as the destination schema. If none come back, the
        // parent is left unchanged.
        case 2:
            _inClause = clause;
            
            //Parse catalog and schema out of the clause---
            List<String> parsedDest = ParseUtils.extractDoubleQuotedElements(_inClause);
            if (parsedDest.size() > 0)
            {
                _parent.setDestCatalogName(parsedDest.get(0));
                
                if (parsedDest.size() > 1)
                {
                    _parent.setDestSchemaName(parsedDest.get(1));
                }
            }
            break;
        // The raw text is kept as received. The table options come from the braced body that
        // parseClause strips.
        case 3:
            //Now wrapped in { }
            _optsClause = clause;
            CacheDefinitionClause parsedClause = parseClause(3, clause);
            ConfigParser parser = new ConfigParser();
            
            // A parse error is swallowed, and the parent still receives whatever the parser
            // collected.
            try 
            {
                parser.parseMultipleDelim(parsedClause.clause);
            } 
            catch (BadFormatDataException ignore) 
            {
                //Ignore errors parsing the options clause
            }            
            _parent.setTableOptions(parser.getResults());
            break;
        // The parent gets the parsed clause, so an EXECUTE ... BY form reaches it with isNative
        // set and a target catalog.
        case 4:
            _usingClause = clause;
            parsedClause = parseClause(4, clause);
            _parent.setUsingStatement(parsedClause);
            break;
        // An empty or null comment clears the description to "" rather than leaving an older
        // value.
        case 5:
            _commentClause = clause;
            
            if (StringUtils.isEmpty(_commentClause))
            {
                _parent.setDescription("");
            }
            else
            {          
                // Takes the text between the first quote and the quote that ends the clause. For
                // example, "COMMENT 'it''s x'" yields "it''s x", with the doubled quote kept. Text
                // without a closing quote at the end yields "".
                String commentPatternString = "[^']*'(.*)'$";
                String description = "";
                Pattern executePattern = Pattern.compile(commentPatternString);
                Matcher executeMatcher = executePattern.matcher(_commentClause);
                Boolean isMatch = executeMatcher.matches();
                
                if (isMatch)
                {
                    _logger.debug("{} matches single-quote pattern", _commentClause);
                    int count = executeMatcher.groupCount();
                    
                    if (count > 0)
                    {
                        description = executeMatcher.group(1);
                        _logger.debug("using comment clause: {}", description);
                    }
                }
                
                _parent.setDescription(description);
            }
            break;
        // The flag is true for any non-empty text, including whitespace only, because isEmpty does
        // not trim.
        case 6:
            _deferredClause = clause;
            _parent.setDeferred(!StringUtils.isEmpty(_deferredClause));
            break;
        case 7:
            _forceClause = clause;
            _parent.setForce(!StringUtils.isEmpty(_forceClause));
            break;
        // The raw list and the parent's parsed list grow in step, one entry per call and in call
        // order. Duplicates are kept.
        case 8:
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
            
        // The raw SET text is concatenated with no separator between calls. Each call also adds
        // one key/value pair to the parent's map.
        case 11:
            _setClause += clause;
            parsedClause = parseClause(11, clause);
            String clauseValue = parsedClause.clause;
            // Splits on every "=" but keeps only the first two pieces. For example, "a = b" gives
            // key "a" and value "b", "a=b=c" gives value "b", and "a" alone gives value "".
            String[] exploded = clauseValue.split("=");
            String key = "";
            String value = "";
            // A clause made of "=" alone splits to an empty array, so nothing is stored.
            if (exploded.length > 0)
            {
                key = StringUtils.trim(exploded[0]);
                if (exploded.length > 1)
                {
                    value = StringUtils.trim(exploded[1]);
                }
                // A repeated key replaces the earlier value in the parent's map.
                _parent.getAdditionalOptions().put(key, value);
            }
            
            break;
        // Only the latest unrecognised clause is kept; each one overwrites the last.
        default:
            _unknownClause = clause;
            break;
        }
    }
}
