package com.ralnoro.svcs.directives.dao.metadata;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveParameter;
import com.ralnoro.svcs.directives.dao.DirectiveDAOInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Loads the framework directives from the metadata server, where each directive is a ServiceComponent object with the
 * Directive class identifier.
 * <p>
 * The object contains the following information:
 * <ul>
 * <li><b>Name</b> - the directive name
 * <li><b>Description</b> - a description of directive
 * <li><b>Keywords</b> - keywords associated with directive to aid in searching and categorizing
 * <li><b>Tree -&gt; SoftwareComponent</b> - the SoftwareComponent representing the application that owns the
 * directive
 * </ul>
 * The object also has several properties and property sets that handle extended directive properties:
 * <ul>
 * <li><b>Type</b> (Property) - the directive type, e.g. url or ref
 * <li><b>Public</b> (Property) - is this directive accessible on the public access URL
 * <li><b>LogonTarget</b> (Property) - is this directive a target of a logon redirection
 * <li><b>Admin</b> (Property) - is this directive intended to be administration focused
 * <li><b>UtilityAdd</b> (Property) - should utility files be added to the directive resolution
 * <li><b>app-name</b> and <b>uri</b> (PropertySet: Directive) - application name and base URI of a url directive
 * <li><b>Actual</b> (PropertySet: Directive) - the actual directive of a ref directive
 * <li><b>Parameter properties</b> (PropertySet: Parameters) - the directive parameters
 * </ul>
 */
public class MetadataDirectivesDAO implements DirectiveDAOInterface {

    static final Logger logger = Logger.getLogger(MetadataDirectivesDAO.class);

    private static final String URL_TYPE = "url";
    private static final String REF_TYPE = "ref";
    private static final String APP_NAME = "app-name";
    private static final String URI = "uri";

    private static final String TYPE = "Type";
    private static final String PUBLIC = "Public";
    private static final String LOGONTARGET = "LogonTarget";
    private static final String ADMIN = "Admin";
    private static final String UTILITYADD = "UtilityAdd";
    private static final String ACTUAL = "Actual";

    private static final String DIRECTIVE = "Directive";
    private static final String PARAMETERS = "Parameters";

    // omi is the default protocol
    private InformationServiceInterface info;
    private UserContextInterface user;
    private List<String> protocols = Collections.singletonList("omi");

    /**
     * Cache filled by init and appended to by find. Entries are never removed or refreshed.
     */
    private List<Directive> directives = new CopyOnWriteArrayList<Directive>();
    private static final String DIRECTIVE_SEARCH = "<XMLSelect search=\"ServiceComponent[@ClassIdentifier='com.ralnoro.framework.directives.client.Directive']\" />";
    /**
     * The directive name is spliced between this string and the tail. find skips the search for
     * names containing ' " < or &.
     */
    private static final String DIRECTIVE_SEARCH_SPECIFIC = "<XMLSelect search=\"ServiceComponent[@ClassIdentifier='com.ralnoro.framework.directives.client.Directive' and @Name='";
    private static final String DIRECTIVE_SEARCH_SPECIFIC_TAIL = "']\" />";

    /**
     * The template lists the attributes and associations the server returns for each object type
     * in the search.
     */
    private static final String DIRECTIVE_TEMPLATE = "<Templates><ServiceComponent Name=\"\" Desc=\"\"><Keywords /><Properties /><PropertySets /><Trees /></ServiceComponent><PropertySet><SetProperties /></PropertySet><Property Name=\"\" Desc=\"\" DefaultValue=\"\" PropertyName=\"\" /><Tree><SoftwareComponents /></Tree></Templates>";

    @Autowired
    public void setInformationService(InformationServiceInterface info) {
        this.info = info;
    }

    @Autowired
    public void setUser(@Qualifier("metadataUser") UserContextInterface user) {
        this.user = user;
    }

    /**
     * Converts a directive metadata object, with its trees, properties, property sets and keywords, into a Directive.
     *
     * @param bmi
     *            the meta information
     *
     * @return the directive POJO
     */
    private Directive convertDirective(BrowseMetadataInterface bmi) {

        Directive directive = new Directive();

        String directiveName = bmi.getName();
        String directiveDescription = bmi.getDescription();
        String directiveOwningComponent = null;

        // TODO: use component as a better keyword
        List trees = (List) bmi.get("Trees");
        // When several trees carry SoftwareComponents, the first component of the last such tree
        // becomes the owner.
        for (Iterator<BrowseMetadataInterface> iTrees = trees.iterator(); iTrees.hasNext();) {
            BrowseMetadataInterface tree = iTrees.next();
            List components = (List) tree.get("SoftwareComponents");
            if ((null != components) && !components.isEmpty()) {
                BrowseMetadataInterface component = (BrowseMetadataInterface) components.get(0);
                directiveOwningComponent = component.getName();
            }
        }

        // TODO: should probably do a check to ensure mandatory properties as type, app-name and uri are there
        // this is done in calling code to log issues

        List props = (List) bmi.get("Properties");
        // The flags default to false, so a missing or blank property leaves them off. Type has no
        // default and stays unset when absent.
        directive.setPublic(false);
        directive.setLogonTarget(false);
        directive.setAdmin(false);

        for (Iterator<BrowseMetadataInterface> iProps = props.iterator(); iProps.hasNext();) {

            BrowseMetadataInterface property = iProps.next();
            ParsedProperty parsedProperty = new ParsedProperty(property, directiveName);

            String propertyName = parsedProperty.getPropertyName();
            // Blank values count as absent and are skipped entirely, not even logged as unknown.
            String defaultValue = StringUtils.trimToNull(parsedProperty.getDefaultValue());

            if (null != defaultValue) {
                if (TYPE.equals(propertyName)) {
                    // Lower-cased so "URL" or "Ref" still match URL_TYPE and REF_TYPE below.
                    directive.setType(defaultValue.toLowerCase());
                } else if (PUBLIC.equals(propertyName)) {
                    // parseBoolean gives true only for "true" in any letter case; "yes" or "1"
                    // give false.
                    directive.setPublic(Boolean.parseBoolean(defaultValue));
                } else if (LOGONTARGET.equals(propertyName)) {
                    directive.setLogonTarget(Boolean.parseBoolean(defaultValue));
                } else if (ADMIN.equals(propertyName)) {
                    directive.setAdmin(Boolean.parseBoolean(defaultValue));
                } else if (UTILITYADD.equals(propertyName)) {
                    directive.setUtilityAdd(defaultValue);
                } else {
                    // Unknown properties are logged and ignored; loading continues.
                    logger.error("Directive: " + directiveName + " has unknown property: " + propertyName
                            + " with defaultValue=" + defaultValue);
                }
            }
        }

        List propertySets = (List) bmi.get("PropertySets");

        // Without property sets, app-name, uri, actual and parameters stay unset, and the owner
        // comes only from the tree.
        if (null != propertySets) {

            for (Iterator<BrowseMetadataInterface> iPropertySets = propertySets.iterator(); iPropertySets.hasNext();) {

                BrowseMetadataInterface propertySet = iPropertySets.next();
                ParsedPropertySet parsedPropertySet = new ParsedPropertySet(propertySet, directiveName);

                // A set without SetProperties is treated as empty, so its name still decides the
                // branch below.
                List properties = (List) propertySet.get("SetProperties");
                if (null == properties) {
                    logger.error(
                            "Directive '" + directiveName + "' has a PropertySet '" + propertySet.getName() + "' that has no SetProperties.");
                    properties = Collections.emptyList();
                }

                // Directive property set stores app-name, uri, etc.

                if (DIRECTIVE.equals(parsedPropertySet.getPropertySetName())) {
                    for (Iterator<BrowseMetadataInterface> iProps1 = properties.iterator(); iProps1.hasNext();) {

                        BrowseMetadataInterface property = iProps1.next();
                        ParsedProperty parsedProperty = new ParsedProperty(property, directiveName);

                        // Type must already come from Properties. Entries in this set are ignored
                        // for types other than url and ref.
                        if (URL_TYPE.equals(directive.getType())) {
                            if (APP_NAME.equals(parsedProperty.getPropertyName())) {
                                // Values here are used untrimmed and may be null, unlike the
                                // trimmed Properties values above.
                                directive.setAppName(parsedProperty.getDefaultValue());
                            } else if (URI.equals(parsedProperty.getPropertyName())) {
                                directive.setUri(parsedProperty.getDefaultValue());
                            }
                        } else if (REF_TYPE.equals(directive.getType()) && ACTUAL.equals(parsedProperty.getPropertyName())) {
                            directive.setActual(parsedProperty.getDefaultValue());
                        }
                    }

                    // Each of app name and owning component fills in for the other when it is
                    // missing. When both are set they are kept as they are, even if they differ.
                    // This runs only when a Directive property set exists.
                    if ((null == directive.getAppName()) && (null != directiveOwningComponent)) {
                        directive.setAppName(directiveOwningComponent);
                    } else if ((null == directiveOwningComponent) && (null != directive.getAppName())) {
                        directiveOwningComponent = directive.getAppName();
                    } else if ((null == directiveOwningComponent) && (null == directive.getAppName())) {
                        logger.warn("Directive '" + directiveName
                                + "' does not have an associated owning component via the Tree->SoftwareComponent or app-name property.");
                    }
                } else if (PARAMETERS.equals(parsedPropertySet.getPropertySetName())) {
                    // parameters for the directive

                    List<DirectiveParameter> parameters = new ArrayList<DirectiveParameter>();
                    // A later Parameters set replaces the list built from an earlier one.
                    for (Iterator<BrowseMetadataInterface> iProps1 = properties.iterator(); iProps1.hasNext();) {

                        BrowseMetadataInterface property = iProps1.next();
                        ParsedProperty parsedProperty = new ParsedProperty(property, directiveName);
                        DirectiveParameter directiveParameter = new DirectiveParameter();

                        // get the editor; only the first associated editor directive is used
                        String editorDirective = "";
                        List editors = (List) property.get("Editors");
                        if (null != editors && !editors.isEmpty()) {
                            BrowseMetadataInterface editor = (BrowseMetadataInterface) editors.get(0);
                            editorDirective = editor.getName();
                        }

                        List owningTypes = (List) property.get("OwningType");
                        String paramType = "";
                        // When OwningType is absent or empty the parameter type stays the empty string.
                        if (null != owningTypes && !owningTypes.isEmpty()) {
                            BrowseMetadataInterface ot = (BrowseMetadataInterface) owningTypes.get(0);
                            paramType = ot.getName();
                        }

                        directiveParameter.setName(parsedProperty.getName());
                        directiveParameter.setPropertyName(parsedProperty.getPropertyName());
                        directiveParameter.setDefaultValue(parsedProperty.getDefaultValue());
                        directiveParameter.setDescription(parsedProperty.getDescription());
                        directiveParameter.setType(paramType);
                        directiveParameter.setEditorDirective(editorDirective);

                        parameters.add(directiveParameter);
                    }

                    directive.setParameters(parameters);
                }
            }
        } else {
            logger.error("Directive '" + directiveName + "' contains no PropertySet objects with information about its usage.");
        }

        // grab keywords
        List keywords = (List) bmi.get("Keywords");
        if (null != keywords) {
            for (Iterator<BrowseMetadataInterface> iKeywords = keywords.iterator(); iKeywords.hasNext();) {

                BrowseMetadataInterface keyword = iKeywords.next();
                directive.addKeyword(keyword.getName());
            }
        }

        // Set last because the owner may have been taken from app-name inside the property set
        // loop.
        directive.setName(directiveName);
        directive.setDescription(directiveDescription);
        directive.setOwningComponent(directiveOwningComponent);

        return directive;
    }

    /**
     * Helper to parse Directive property set attributes
     */
    class ParsedPropertySet {
        private String name;
        private String propertySetName;

        ParsedPropertySet(BrowseMetadataInterface propertySet, String directiveName) {
            this.name = propertySet.getName();
            // A blank PropertySetName counts as missing and falls back to Name. A set named
            // "Directive" therefore matches even without the attribute.
            this.propertySetName = StringUtils.trimToNull((String) propertySet.get("PropertySetName"));

            if (null == propertySetName) {
                StringBuilder sb = new StringBuilder(150);
                sb.append("PropertySet '");
                sb.append(name);
                sb.append("' for directive '");
                sb.append(directiveName);
                sb.append("' does not have a PropertySetName attribute. Defaulting to the Name attribute.");
                logger.info(sb.toString());
                this.propertySetName = name;
            }
        }

        public String getName() {
            return name;
        }

        public String getPropertySetName() {
            return propertySetName;
        }
    }

    /**
     * Helper to parse Directive property attributes
     */
    class ParsedProperty {
        private String name;
        private String propertyName;
        private String defaultValue;
        private String description;

        ParsedProperty(BrowseMetadataInterface property, String directiveName) {
            // Name and description are trimmed directly, so the metadata must supply both.
            // DefaultValue is kept untrimmed and may be null.
            this.name = property.getName().trim();
            this.description = property.getDescription().trim();
            this.propertyName = StringUtils.trimToNull((String) property.get("PropertyName"));

            if (null == propertyName) {
                logger.warn("Property '" + name + "' for directive '" + directiveName
                        + "' does not have a PropertyName attribute. Defaulting to the Name attribute.");
                this.propertyName = name;
            }
            this.defaultValue = (String) property.get("DefaultValue");
        }

        public String getName() {
            return name;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Loads every directive once at startup. A service or connection failure is only logged, and
     * the cache stays empty until find loads entries one by one.
     */
    @PostConstruct
    public void init() {
        directiveMetadataSearch(DIRECTIVE_SEARCH);
    }

    @Override
    public List<Directive> getAll() {
        // Returns the cache list itself, so callers see entries that find appends later.
        return directives;
    }

    @Override
    public List<Directive> getDirectivesWithKeyword(String keyword) {

        List<Directive> dirlist = new ArrayList<Directive>();

        if (null == directives || directives.isEmpty()) {
            return dirlist;
        }

        for (Iterator<Directive> itr = directives.iterator(); itr.hasNext();) {
            Directive dir = itr.next();
            if (dir.hasKeyword(keyword)) {
                dirlist.add(dir);
            }
        }

        return dirlist;
    }

    @Override
    public List<String> getDirectiveNames() {
        List<String> l = new ArrayList<String>();
        if (null == directives || directives.isEmpty()) {
            return l;
        }

        for (Iterator<Directive> itr = directives.iterator(); itr.hasNext();) {
            Directive directive = itr.next();
            l.add(directive.getName());
        }

        return l;
    }

    @Override
    public Map<String, String> getDirectiveDescriptions() {

        // TreeMap keeps the names sorted. With duplicate names the last directive's description is
        // kept.
        Map<String, String> l = new TreeMap<String, String>();

        if (null == directives || directives.isEmpty()) {
            return l;
        }

        for (Iterator<Directive> itr = directives.iterator(); itr.hasNext();) {
            Directive directive = itr.next();
            l.put(directive.getName(), directive.getDescription());
        }

        return l;
    }

    /**
     * Serves from the cache first. Only a miss runs a metadata search, whose results are appended
     * to the cache before matching again.
     */
    @Override
    public List<Directive> find(String directiveName) {

        List<Directive> dirlist = null;

        // do a naive start search - much faster than reloading from metadata
        if (null != directives && !directives.isEmpty()) {
            dirlist = findIter(directiveName);
            if (!dirlist.isEmpty()) {
                return dirlist;
            }
        }

        // this is much more heavy, but could be dynamically loaded;
        // names that would break out of the search expression are not searched
        if (!StringUtils.containsAny(directiveName, "'\"<&")) {
            directiveMetadataSearch(DIRECTIVE_SEARCH_SPECIFIC + directiveName + DIRECTIVE_SEARCH_SPECIFIC_TAIL);
        }
        dirlist = findIter(directiveName);
        return dirlist;
    }

    private void directiveMetadataSearch(String xmlSelect) {

        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setType("SoftwareComponent");
        filter.setOMRTemplate(DIRECTIVE_TEMPLATE);
        filter.setXMLSelect(xmlSelect);
        filter.setOMRFlags(512);

        // search the metadata server with the above filter
        try {
            // Results are appended without clearing the cache, so a repeated search of the same
            // selection adds the directives a second time.
            List list = info.browseSearchProtocols(user, protocols, filter);

            for (Iterator it = list.iterator(); it.hasNext();)

            {
                BrowseMetadataInterface bmi = (BrowseMetadataInterface) it.next();
                Directive directive = convertDirective(bmi);
                if (logger.isDebugEnabled()) {
                    logger.debug("\n" + directive.toString());
                    // validate() runs only with debug logging on, so its result never affects
                    // loading.
                    logger.debug("validate(): " + directive.validate());
                }
                directives.add(directive);
            }
        } catch (ServiceException e) {
            logger.fatal("Service exception trying to load directives", e);
        } catch (RemoteException e) {
            logger.fatal("Cannot connect to OMR when trying to load directives", e);
        }
    }

    private List<Directive> findIter(String directiveName) {
        List<Directive> dirlist = new ArrayList<Directive>();

        for (Iterator<Directive> itr = directives.iterator(); itr.hasNext();) {
            Directive dir = itr.next();
            // Exact, case-sensitive match. Every cached directive with that name is returned, not
            // just the first.
            if (directiveName.equals(dir.getName())) {
                dirlist.add(dir);
            }
        }
        return dirlist;
    }

    /**
     * This is not supported in the metadata version of this service. You must use administration tools.
     *
     * @param d
     *            the new directive to make
     * @throws IllegalStateException
     *             if invoked
     * @return exception is always thrown
     */
    @Override
    public boolean add(Directive d) {
        throw new IllegalStateException("Not implemented yet");
    }

    /**
     * This is not supported in the metadata version of this service. You must use administration tools.
     *
     * @param n
     *            the directive name to delete
     * @throws IllegalStateException
     *             if invoked
     * @return exception is always thrown
     */
    @Override
    public boolean delete(String n) {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public void createDirectives(List<Directive> toAddToJdbc) {
        // Like add and delete, writing to metadata is left to administration tools.
        throw new IllegalStateException("Not implemented yet");
    }
}
