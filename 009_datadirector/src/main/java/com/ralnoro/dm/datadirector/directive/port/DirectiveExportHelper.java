package com.ralnoro.dm.datadirector.directive.port;

import com.ralnoro.dm.datadirector.spi.directive.export.IDirectiveExportHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.dm.shared.services.util.OMRUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exports persisted directives, replacing metadata ids in their contents with substitution tokens.
 */
public class DirectiveExportHelper implements IDirectiveExportHelper {
    @Resource(name = "dmOmrUtils")
    private OMRUtils omrUtils;
    @Resource(name = "directivePersistenceService")
    private DirectivePersistenceService directivePersistenceService;
    @Resource
    private UserSessionFactory usf;
    
    private static Logger logger = LoggerFactory.getLogger(DirectiveExportHelper.class);
    
    /**
     * Matches ids of the form:
     * 
     * property=(id=[8 alphanumeric].[8 alphanumeric])
     * 
     * The property part is captured along with the id.
     */
    static final String ID_REGEX = "([\\w=]+)=\\(id=([\\w]{8}\\.[\\w]{8})\\)";
    
    /**
     * The pattern representing the {@link #ID_REGEX}
     */
    static final Pattern ID_PATTERN = Pattern.compile(ID_REGEX, Pattern.CASE_INSENSITIVE);
    
    /**
     * This regex is to detect id's in the format 12345678.12345678.
     */
    static final String EIGHT_DOT_EIGHT_REGEX = "([^\\w])([\\w\\d]{8}\\.[\\w\\d]{8})()(?=[^\\w])";
    /**
     * An id must have a non-word character on both sides, so an id at the very start or end of the
     * text is not matched.
     */
    static final Pattern EIGHT_DOT_EIGHT_PATTERN = Pattern.compile(EIGHT_DOT_EIGHT_REGEX);
    
    /**
     * This regex detects ids in the format [8 alphanumeric].[8 alphanumeric]/[TYPE] and captures just the TYPE portion
     * for use later
     */
    static final String EIGHT_DOT_EIGHT_TYPE_REGEX = "[\\w\\d]{8}\\.[\\w\\d]{8}/(\\w+)";
    static final Pattern EIGHT_DOT_EIGHT_TYPE_PATTERN = Pattern.compile(EIGHT_DOT_EIGHT_TYPE_REGEX);
    
    /**
     * First parameter is the substitution value, the second is the object type.
     */
    static final String SUBSTITUTION_TOKEN_FORMAT = "$#>%s|%s<#$";
    
    /**
     * First parameter will be the resource type, the second is the substitution value.
     */
    static final String ID_REPLACEMENT_TOKEN = "%s=(id=%s)";
    
    /**
     * To be used in the substitution token if the type of metadata object is not given
     */
    static final String GENERIC_TYPE = "GENERIC";
    
    /**
     * Format of an id decorated with its metadata type, used for lookups
     */
    static final String FULL_ID_FORMAT = "%s/%s";
    
    static final String OBJECT_TYPE_SERVERCOMPONENT = "ServerComponent";
    static final String OBJECT_TYPE_SASLIBRARY = "SASLibrary";
    static final String OBJECT_TYPE_LASRSERVER = "LASRServer";
    
    /**
     * Upper case forms used for matching resource types
     */
    static final String OBJECT_TYPE_SASLIBRARY_UC = "SASLIBRARY";
    static final String OBJECT_TYPE_WORKSPACESERVER = "SASWorkspaceServer";
    static final String OBJECT_TYPE_WORKSPACESERVER_UC = "SASWORKSPACESERVER";
    static final String OBJECT_TYPE_LOGICALSERVER = "LogicalServer";
    
    /**
     * The default resource type to use for replacing 12345678.12345678 instances.
     */
    static final String DEFAULT_OBJECT_TYPE = OBJECT_TYPE_SERVERCOMPONENT;
    
    static final String DIRECTIVE_FILE_EXTENSION = "txt";
    
    @Override
    public void exportDirectives(OutputStream outputStream, boolean skipTokenization) {
        exportDirectives((Map<String, String>) null, outputStream, skipTokenization);
    }
    
    @Override
    public void exportDirectives(Map<String, String> directiveIdsToDirectivePaths, OutputStream outputStream, boolean skipTokenization) {
        // A null map means every non-template persisted directive is exported.
        if (directiveIdsToDirectivePaths == null) {
            directiveIdsToDirectivePaths = getAllDirectiveIdsAndPaths();
        }
        
        ZipOutputStream zip = new ZipOutputStream(outputStream);
        try {
            // shared across all directives by the export function when tokenizing the directive contents
            Map<String, String> idCache = new HashMap<>();
            for (Map.Entry<String, String> entry : directiveIdsToDirectivePaths.entrySet()) {
                String directivePath = entry.getValue();
                String directiveId = entry.getKey();
                if (StringUtils.isAnyEmpty(directiveId, directivePath)) {
                    logger.debug("found an entry with an empty directive path ({}) or id ({})", directivePath, directiveId);
                    continue;
                }
                
                try {
                    String tokenizedDirective = exportDirectiveById(directiveId, idCache, skipTokenization);
                    if (tokenizedDirective == null) {
                        logger.warn("Skipping directive with path {} because the tokenized directive was null", directivePath);
                        continue;
                    }
                    
                    // Safe to index because empty paths were skipped above; the leading slash is
                    // dropped so entry names are relative.
                    if (directivePath.charAt(0) == '/') {
                        directivePath = directivePath.substring(1);
                    }
                    
                    // Entry name is the directive path plus ".txt", e.g. "folder/name.txt".
                    zip.putNextEntry(new ZipEntry(directivePath + "." + DIRECTIVE_FILE_EXTENSION)); // putNextEntry closes the previous zip entry
                    zip.write(tokenizedDirective.getBytes("UTF-8"));
                } catch (IOException e) {
                    logger.warn("unable to write entry for {} to the zip file", directivePath, e);
                }
            }
        } finally {
            try {
                // Closing the zip also closes the caller's output stream.
                zip.close();
            } catch (IOException e) {
                logger.error("unable to close zip output stream!", e);
            }
        }
    }
    
    @Override
    public String exportDirectiveById(String directiveId, Map<String, String> idToTokenMap, boolean skipTokenization) {
        PersistedDirective directive = getDirectivePersistenceService().getDirective(directiveId);
        if (directive == null) {
            logger.warn("No persisted directive fond with id {}", directiveId);
            return null;
        }
        
        Map<String, String> idCache = idToTokenMap;
        // With no map from the caller, the cache lives only for this directive.
        if (idCache == null) {
            idCache = new HashMap<>();
        }
        
        return exportDirective(directive.getDirectiveContent(), idCache, skipTokenization);
    }
    
    @Override
    public String exportDirective(String directiveContents, Map<String, String> idToTokenMap, boolean skipTokenization) {
        // Contents are returned untouched, including null.
        if (skipTokenization) {
            return directiveContents;
        }
        Map<String, String> idCache = idToTokenMap;
        if (idCache == null) {
            idCache = new HashMap<>();
        }
        
        // TODO add support for other id types
        String phase1 = tokenize(directiveContents, ID_PATTERN, idCache);
        return tokenize(phase1, EIGHT_DOT_EIGHT_PATTERN, idCache);
    }
    
    /**
     * Uses a new id cache (no reuse between invocations)
     * 
     * @param text
     * @param pattern
     * @return
     */
    public String tokenize(String text, Pattern pattern) {
        return tokenize(text, pattern, new HashMap<String, String>());
    }
    
    /**
     * Finds all instances of the pattern in the given text and replaces them with the substitution token using metadata
     * for the specific identifier.
     * 
     * @param text
     * @param pattern
     * @return
     */
    public String tokenize(String text, Pattern pattern, Map<String, String> cache) {
        Matcher matcher = pattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int groupCount = matcher.groupCount();
            String resourceType = null;
            String eightDotEight = null;
            String prefix = "";
            String suffix = "";
            
            // Pattern does not override equals, so only this exact instance gets the prefix/suffix
            // handling. Any other pattern is read as group 1 = type, group 2 = id.
            if (pattern.equals(EIGHT_DOT_EIGHT_PATTERN)) {
                // the 8.8 pattern grabs the char before the id and only checks the char after it without consuming it;
                // the grabbed char is kept as prefix (suffix stays empty) and appended back at the end of the loop
                if (groupCount > 2) {
                    prefix = matcher.group(1);
                    eightDotEight = matcher.group(2);
                    suffix = matcher.group(3);
                } else {
                    logger.error("Unexpected number of groups found for {}", text);
                }
            } else {
                if (groupCount > 1) {
                    resourceType = matcher.group(1);
                    eightDotEight = matcher.group(2);
                } else {
                    logger.error("Unexpected number of groups found for {}", text);
                }
            }
            
            String matched = matcher.group(0);
            String replacement = generateReplacementValue(eightDotEight, resourceType, cache);
            // On a failed lookup the whole match is kept. Prefix and suffix are cleared because
            // group 0 already contains them.
            if (replacement == null) {
                replacement = matched;
                prefix = "";
                suffix = "";
            }
            
            logger.debug("Replacing {} with {}", matched, replacement);
            // Quoting is required because tokens begin with "$#>", and appendReplacement would
            // read '$' as a group reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(prefix + replacement + suffix));
        }
        matcher.appendTail(sb);
        
        return sb.toString();
    }
    
    /**
     * Takes an already validated string form of the id and potentially the resource type. There are cases in which
     * directives include 8.8 strings representing ids without the / + type suffix.
     * 
     * If resourceType is null, DEFAULT_OBJECT_TYPE is used for the lookup.
     * 
     * @param id
     * @param resourceType
     * @return
     */
    protected String generateReplacementValue(String id, String resourceType, Map<String, String> cache) {
        // The cache is keyed by the bare id, so a cached token is reused whatever resourceType
        // comes with it. The wrapping below still uses the current resourceType.
        String cachedToken = cache.get(id);
        String objectName = null;
        String objectType = null;
        if (cachedToken == null) {
            logger.debug("looking up metadata for object with id {}", id);
            try {
                String fullId = decorateId(id, resourceType);
                logger.debug("using id {} for lookup", fullId);
                MetadataInterface objectMetadata = getOmrUtils().findObjectById(fullId);
                objectName = objectMetadata.getName();
                TypeDescriptorInterface tdi = objectMetadata.getTypeDescriptor();
                if (tdi != null) {
                    objectType = tdi.getMetadataType();
                } else {
                    // decorateId always appends a type to a non-null id, so this yields the type
                    // used for the lookup.
                    objectType = getTypeFromFullId(fullId);
                }
                
                if (objectType == null) {
                    logger.warn("Unable to determine type from returned metadata, using the default ServerComponent");
                    objectType = DEFAULT_OBJECT_TYPE;
                }
            } catch (Exception e) {
                logger.error("Unable to retrieve metadata for object with id {}", id, e);
            }
            
            if (objectName != null && objectType != null) {
                cachedToken = generateSubstitutionToken(objectName, objectType);
            } else {
                logger.warn("one of objectName {} or objectType {} was unexpectedly null", objectName, objectType);
            }
            
        } else {
            logger.debug("found cached value for {}", cachedToken);
        }
        
        if (cachedToken == null) {
            logger.error("Unable to find metadata object with id {}.  No replacement will be generated.", id);
            return null;
        }
        
        // Only successful lookups are cached; a failing id is looked up again each time it
        // appears.
        cache.put(id, cachedToken);
        
        String substitution = cachedToken;
        // For ID_PATTERN matches the property prefix was consumed, so it is put back. For example,
        // "SASLibrary=(id=AB12CD34.EF56GH78)" whose object is named "Sales" with type SASLibrary
        // becomes "SASLibrary=(id=$#>Sales|SASLibrary<#$)".
        if (resourceType != null && resourceType.length() > 0) {
            substitution = String.format(ID_REPLACEMENT_TOKEN, resourceType, cachedToken);
        }
        return substitution;
    }
    
    /**
     * Generates the substitution token using the given arguments.
     * 
     * @param substitution the substitution value, must not be null
     * @param type optional metadata type to help in identifying the object. Can be null.
     * @throws IllegalArgumentException if the substitution is null.
     * @return
     */
    protected String generateSubstitutionToken(String substitution, String type) throws IllegalArgumentException {
        if (type == null) {
            type = GENERIC_TYPE;
        }
        
        if (substitution == null) {
            logger.error("Generating a substitution token with a null substitution value!");
            throw new IllegalArgumentException("Substitution string is null");
        }
        
        // For example, ("Sales", "SASLibrary") gives "$#>Sales|SASLibrary<#$", and a null type
        // gives "$#>Sales|GENERIC<#$".
        return String.format(SUBSTITUTION_TOKEN_FORMAT, substitution, type);
    }
    
    protected Map<String, String> getAllDirectiveIdsAndPaths() {
        Set<PersistedDirectiveInfo> infos = directivePersistenceService.getDirectives();
        Map<String, String> allDirectiveIds = new HashMap<>();
        if (infos == null) {
            logger.info("No saved directives found");
            return allDirectiveIds;
        }
        for (PersistedDirectiveInfo info : infos) {
            if (info == null) {
                logger.warn("null PersistedDirectiveInfo returned from DirectivePersistenceService");
                continue;
            }
            
            // Templates are never exported.
            if (info.getIsTemplate()) {
                continue;
            }
            
            String id = info.getId();
            if (StringUtils.isEmpty(id)) {
                logger.warn("persisted directive has an empty id");
                continue;
            }
            
            String path = info.getFolderPath();
            if (StringUtils.isEmpty(path)) {
                logger.warn("persisted directive {} has an empty path", id);
                continue;
            }
            
            // Map values are "folderPath/name"; the key is the directive id, so two directives
            // with the same path both stay in the map.
            StringBuilder sb = new StringBuilder(path).append("/").append(info.getName());
            String pathToDirective = sb.toString();
            allDirectiveIds.put(id, pathToDirective);
        }
        
        return allDirectiveIds;
    }
    
    /**
     * Helper to return a 8alpha.8alpha/Type given id's like 12345678.12345678 and Metadata types. A null id gives null,
     * and an id that already carries a type is returned unmodified.
     * 
     * @param id
     * @param resourceType
     * @return
     */
    protected String decorateId(String id, String resourceType) {
        if (id == null) {
            return null;
        }
        
        // if the id is already decorated with a type, just return it
        if (getTypeFromFullId(id) != null) {
            logger.debug("id {} already seems to have the type appended", id);
            return id;
        }
        
        // without a resourceType fall back to the default type
        if (resourceType == null) {
            logger.debug("Using default type, {} for id {} since no resourceType was provided", DEFAULT_OBJECT_TYPE, id);
            return String.format(FULL_ID_FORMAT, id, DEFAULT_OBJECT_TYPE);
        }
        
        // Matching is a case-insensitive substring test, and SASLIBRARY is checked first.
        // Workspace server references are looked up as LogicalServer; anything else falls back to
        // ServerComponent.
        String resourceTypeUC = resourceType.toUpperCase();
        String metadataType = OBJECT_TYPE_SERVERCOMPONENT;
        if (resourceTypeUC.contains(OBJECT_TYPE_SASLIBRARY_UC)) {
            metadataType = OBJECT_TYPE_SASLIBRARY;
        } else if (resourceTypeUC.contains(OBJECT_TYPE_WORKSPACESERVER_UC)) {
            metadataType = OBJECT_TYPE_LOGICALSERVER;
        }
        
        return String.format(FULL_ID_FORMAT, id, metadataType);
    }
    
    /**
     * Uses a regex to detect if the String is an id in format 12345678.12345678/type and captures the type portion
     * 
     * @param id
     * @return the type portion of an id in the given format, null if the id did not match the above format
     */
    protected String getTypeFromFullId(String id) {
        if (id == null) {
            return null;
        }
        Matcher m = EIGHT_DOT_EIGHT_TYPE_PATTERN.matcher(id);
        // matches() needs the whole string to be "8.8/type", so an id with trailing text yields
        // null.
        if (m.matches() && m.groupCount() > 0) {
            return m.group(1);
        }
        return null;
    }
    
    protected UserSessionFactory getUserSessionFactory() {
        return usf;
    }
    
    protected OMRUtils getOmrUtils() {
        return omrUtils;
    }
    
    protected DirectivePersistenceService getDirectivePersistenceService() {
        return directivePersistenceService;
    }
}
