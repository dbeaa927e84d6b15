/*
 * Turns metadata-server objects into ContentSearchObject attribute maps for a search index, and
 * builds the server Filters that fetch those objects. Every Filter builder attaches the XML
 * template from getTemplate. That template's Keywords, ResponsibleParties, Persons,
 * SoftwareComponents and ExternalIdentities elements match the keys that
 * makeSearchObjectFromBrowse, getPath, getGUID and processResponsibleParties later read from each
 * result. Two converters fill the same attribute keys, one from a MetadataInterface and one from
 * raw BrowseMetadata maps, and getDefaultFieldMetadata describes those keys plus further comment
 * and relationship fields. Two static date formatters are shared by all threads and used under
 * locks. The omitted list, name mapping and extra template fragments are per-instance state that
 * callers or subclasses may change before building filters or objects.
 */
package com.ralnoro.svcs.content.search.retrieval.dao.omr;

import com.ralnoro.metadata.remote.FastMetadata;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.ResponsibleParty;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.client.IndexDataType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * A class to support OMR when creating ContentSearchObjects and retrieving OMR data.
 * This class provides a basic default implementation.
 * Subclasses are expected to extend this object as desired.
 */
public class OMRIndexDataSupportTemplate {

    private static final String TEMPLATE_PREFIX = "<Templates><";
    private static final String TEMPLATE_BASE_ASSOCIATIONS = "<Keywords/><ResponsibleParties/><Trees/><ExternalIdentities/>";
    /**
     * The SoftwareComponents and Persons elements named here are the keys that getPath reads from
     * the top folder and processResponsibleParties reads from each party.
     */
    private static final String TEMPLATE_DEFAULT_SUBORDINATES = "<Tree><ParentTree/><SoftwareComponents/></Tree>"
            + "<ResponsibleParty><Persons/></ResponsibleParty>";

    /**
     * Shared by all instances. The GMT zone is set by the static block below, when the class is
     * initialised.
     */
    protected static SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    static {
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        ISO8601FORMAT.setTimeZone(gmt);
    }

    Logger perfLogger = Logger.getLogger("perf.com.sas.svcs.content.search.retrieval.dao.omr.BaseOMRIndexDataDAO");

    /**
     * Formats dates for the MetadataUpdated comparison in both makeFilter overloads: day,
     * three-letter English month, four-digit year, a colon, then 24-hour time. It always uses GMT
     * and a fixed English locale, so the text does not vary with the JVM's default zone or locale.
     */
    protected static SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyyyy:HH:mm:ss", Locale.ENGLISH);
    static {
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        sdf.setTimeZone(gmt);
    }

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so this class formats with the
     * shared instance only under its lock; because the zone is GMT the output always ends in a
     * +0000 offset.
     */
    private static String formatIso(Date date) {
        synchronized (ISO8601FORMAT) {
            return ISO8601FORMAT.format(date);
        }
    }

    /**
     * Same locking for the filter date format; only the two makeFilter overloads call this.
     */
    private static String formatSdf(Date date) {
        synchronized (sdf) {
            return sdf.format(date);
        }
    }

    // Fields that are no longer part of this query.
    List<String> omittedAttributes;

    // Mapping of OMR field names to attribute names
    Map<String, String> attrNameMapping;


    /**
     * Raw XML fragment inserted inside the metadata type element of the template, after the base
     * associations; null adds nothing.
     */
    private String additionalAssociations;
    /**
     * Raw XML fragment appended after the default subordinate templates, still inside the
     * Templates element; null adds nothing.
     */
    private String additionalSubordinates;

    /**
     * Returns the field itself, so entries a caller adds or removes change how
     * makeSearchObjectFromBrowse renames browse fields.
     */
    public Map<String, String> getAttributeNameMap() {
        return attrNameMapping;
    }

    /**
     * Returns the field itself; any name added to it is skipped by makeSearchObjectFromBrowse,
     * including the ResponsibleParties and Keywords special cases.
     */
    public List<String> getOmittedAttributes() {
        return omittedAttributes;
    }

    public OMRIndexDataSupportTemplate() {
        // Browse fields in this list are never copied into search attributes, even when
        // attrNameMapping has an entry for them.
        omittedAttributes = new ArrayList<String>();
        omittedAttributes.add("ChangeState");
        omittedAttributes.add("isAFolder");
        omittedAttributes.add("smartclass");
        omittedAttributes.add("IsActive");
        omittedAttributes.add("smarttype");
        omittedAttributes.add("LockedBy");
        // Only the browse field names mapped here are copied as plain attributes; any other field
        // outside the ResponsibleParties and Keywords cases is dropped.
        attrNameMapping = new HashMap<String, String>();
        // desc OMR and attribute name are different
        attrNameMapping.put("Desc", "description");

        // Name OMR and attribute name are different
        attrNameMapping.put("Name", "title");

        // PublicType OMR and attribute name are different
        attrNameMapping.put("PublicType", "sastype");

        // Null fragments make getTemplate return just the base template.
        this.additionalAssociations = null;
        this.additionalSubordinates = null;
    }
    
    /**
     * Takes effect on the next getTemplate call, so it must be set before building filters; the
     * string is inserted as is and must be well-formed association elements.
     */
    public void setAdditionalAssociations(String templateAssociations) {
        this.additionalAssociations = templateAssociations;
    }

    /**
     * Also read only when getTemplate runs, so it must be set before filters are built.
     */
    public void setAdditionalSubordinates(String templateSubordinates) {
        this.additionalSubordinates = templateSubordinates;
    }

    /**
     * Example for type Report with no extras:
     * <Templates><Report><Keywords/><ResponsibleParties/><Trees/><ExternalIdentities/></Report>,
     * then the Tree and ResponsibleParty subordinates and </Templates>. metadataType is used
     * directly as an element name, so it has to be a valid XML name.
     */
    public String getTemplate(String metadataType) {
        String template = (TEMPLATE_PREFIX + metadataType + ">"
                + TEMPLATE_BASE_ASSOCIATIONS
                + (additionalAssociations == null ? "" : additionalAssociations)
                + "</" + metadataType + ">" + TEMPLATE_DEFAULT_SUBORDINATES
                + (additionalSubordinates == null ? "" : additionalSubordinates)
                + "</Templates>");
        return template;
    }

    /**
     * Create a filter for query including list of IDs
     * 
     * @param publicType Public type of the objects
     * @param metadataType Name of the metadata type
     * @param modifiedSince Optional date for modified since
     * @param ids Optional list of object ids
     * @return A metadataserver Filter.
     */
    public Filter makeFilter(String publicType, String metadataType, Date modifiedSince, List<String> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"" + metadataType + "[@PublicType='" + publicType + "'");
        // " and " is added once when either a date or ids follow, so a call with neither ends with
        // just the PublicType test.
        if (modifiedSince != null || (ids != null && ids.size() > 0)) {
            sb.append(" and ");
        }
        // Build date query for modified since
        if (modifiedSince != null) {
            String dateString = formatSdf(modifiedSince);
            sb.append(" (@MetadataUpdated GT '" + dateString + "'");
        }
        // Build OR query for list of ObjectIds
        if (ids != null && ids.size() > 0) {
            if (modifiedSince != null) {
                sb.append(" or ");
            }
            // Example with metadataType Transformation, publicType Report, ids A1 and B2 and no
            // date: Transformation[@PublicType='Report' and  (@Id='A1' or @Id='B2')].
            boolean isFirst = true;
            sb.append(" (");
            for (String nextId : ids) {
                if (!isFirst) {
                    sb.append(" or ");
                }
                // quoteSearchValue throws IllegalArgumentException for an id holding both quote
                // kinds, which aborts building the whole filter.
                sb.append("@Id=" + quoteSearchValue(nextId));
                isFirst = false;
            }
            sb.append(")");
        }
        // Closes the group opened with the date test, so date and ids form one condition:
        // (@MetadataUpdated GT '...' or (@Id=... or ...)), meaning modified after the date or
        // having one of the ids.
        if (modifiedSince != null) {
            sb.append(")");
        }
        sb.append("]\"/>");
        Filter filter = new Filter();
        filter.setExplicitSearchString("omi", sb.toString());
        // Both makeFilter overloads set this same flag value; getIdsFilter sets none.
        filter.setOMRFlags(16);
        filter.setType(metadataType);
        String template = getTemplate(metadataType); 
        filter.setOMRTemplate(template);
        return filter;
    }

    /**
     * Make an OMR Filter from the given publicType, metadataType and modified since.
     * 
     * @param publicType Public type of the objects
     * @param metadataType Name of the metadata type (Report, Filetable etc)
     * @param modifiedSince Optional date for modified since
     * @return A metadataserver Filter.
     */
    public Filter makeFilter(String publicType, String metadataType, Date modifiedSince) {
        // This overload builds component filters rather than an XMLSelect string: PublicType
        // compared with publicType, plus a MetadataUpdated component only when a date is given;
        // the operator and aggregation codes are passed through unchanged.
        Filter filter = new Filter("PublicType", 0, publicType);
        if (modifiedSince != null) {
            String dateString = formatSdf(modifiedSince);
            FilterComponent fc = new FilterComponent("MetadataUpdated", 8, dateString);
            filter.getFilterComponent().addComponent(fc);
            filter.getFilterComponent().setAggregation(0);
        }
        filter.setOMRFlags(16);
        filter.setType(metadataType);
        String template = getTemplate(metadataType);
        filter.setOMRTemplate(template);
        return filter;
    }

    /**
     * Identity, objecttype, sasid, authtype and auth are always set, and title and sastype are put
     * even when null. Guid, description, path, dates and keywords are added only when present. Any
     * exception prints its stack trace and the method returns null, so callers must handle a null
     * result.
     */
    public ContentSearchObject makeSearchObjectFromMetadata(MetadataInterface mi, long objectType) {

        try {
            // Map of individual attributes
            Map<String, Object> attributes = new HashMap<String, Object>();
            // ContentObject identity
            ObjectIdentity identity = new ObjectIdentity(objectType, mi.getReposKey());

            // Infrastructure Attributes
            //
            // Object type
            attributes.put("objecttype", objectType + "");

            // TODO: do we need the metadata identifier (reposid + id)
            // Object id
            attributes.put("sasid", mi.getReposKey());

            // TODO: Do we need object type?
            // Auth type
            attributes.put("authtype", "1"); // metadata server

            // TODO: Do we need the metadata identifier (reposid + id)?
            // Auth id
            attributes.put("auth", mi.getReposKey());

            // Optional fields

            // Global unique identifier
            String guid = mi.getGUID();
            if (guid != null) {
                attributes.put("guid", guid);
            }

            // title
            attributes.put("title", mi.getName());

            // description
            String description = mi.getDescription();
            if (description != null && description.length() > 0) {
                attributes.put("description", description);
            }

            // sas type
            attributes.put("sastype", mi.getType());

            // Responsible parties
            processMetaResponsibleParties(attributes, mi);

            // sas path
            String path = mi.getPath(null);
            // A slash is prefixed here, while the browse converter's getPath builds its own
            // leading slash.
            if (path != null && path.length() > 0) {
                attributes.put("saspath", "/" + path);
            }

            // creation date long and string
            Date createDate = mi.getCreateDate();
            if (createDate != null) {
                // Each date is stored twice: as GMT text through ISO8601FORMAT and as epoch
                // milliseconds in decimal text, the form getDefaultFieldMetadata declares NUMERIC.
                attributes.put("creationdate", formatIso(createDate));
                attributes.put("creationdatelong", createDate.getTime() + "");
            }

            // modified date long and string
            Date modifiedDate = mi.getModifyDate();
            if (modifiedDate != null) {
                attributes.put("modifieddate", formatIso(modifiedDate));
                attributes.put("modifieddatelong", modifiedDate.getTime() + "");
            }

            // Keywords
            List<String> keywords = mi.getKeywords();
            if (keywords != null && keywords.size() > 0) {
                // Keywords are joined with semicolons, so sales and q3 become sales;q3.
                attributes.put("keywords", makeMultiValueString(keywords));
            }
            ContentSearchObject result = new ContentSearchObject(identity, attributes);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The identity id is the repository id and native type joined by a slash, and the same string
     * fills sasid and auth. Unlike makeSearchObjectFromMetadata this method has no catch, so
     * failures such as a ClassCastException from the raw map reach the caller.
     */
    public ContentSearchObject makeSearchObjectFromBrowse(BrowseMetadata bmi, long objectType) {
        // Object id built from repository id and native type
        String id = bmi.getReposId() + "/" + bmi.getNativeType();
        ObjectIdentity identity = new ObjectIdentity(objectType, id);

        Map<String, Object> attributes = new HashMap<String, Object>();
        Map<String, Object> bmiMap = bmi.getRawData();

        // Infrastructure Attributes
        //
        // Object type
        attributes.put("objecttype", objectType + "");

        // TODO: do we need the metadata identifier (reposid + id)
        // Object id
        attributes.put("sasid", id);

        // TODO: Do we need object type?
        // Auth type
        attributes.put("authtype", "1"); // metadata server

        // TODO: Do we need the metadata identifier (reposid + id)?
        // Auth id
        attributes.put("auth", id);

        // Optional fields

        // Global unique identifier
        String guid = getGUID(bmi);
        if (guid != null) {
            attributes.put("guid", guid);
        }

        // sas path
        String path = getPath(bmi);
        // getPath already starts with a slash, so none is added; it returns null unless the top
        // folder has a BIP Service software component.
        if (path != null && path.length() > 0) {
            attributes.put("saspath", path);
        }

        // creation date long and string
        Date createDate = bmi.getCreateDateAsDate();
        if (createDate != null) {
            attributes.put("creationdate", formatIso(createDate));
            attributes.put("creationdatelong", createDate.getTime() + "");
        }

        // modified date long and string
        Date modifiedDate = bmi.getModifyDateAsDate();
        if (modifiedDate != null) {
            attributes.put("modifieddate", formatIso(modifiedDate));
            attributes.put("modifieddatelong", modifiedDate.getTime() + "");
        }

        // Add mapped attribute values
        for (Map.Entry<String, Object> entry : bmiMap.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (!omittedAttributes.contains(name)) {
                if ("ResponsibleParties".equals(name)) {
                    processResponsibleParties(attributes, (List<FastMetadata>) value);
                } else if ("Keywords".equals(name)) {
                    processKeywords(attributes, (List<FastMetadata>) value);
                } else {
                    String mappedName = attrNameMapping.get(name);
                    // Mapped values are cast to String, so a mapped field holding any other type
                    // throws ClassCastException.
                    if (mappedName != null && value != null && ((String) value).length() > 0) {
                        attributes.put(mappedName, (String) value);
                    }
                }
            }
        }

        ContentSearchObject result = new ContentSearchObject(identity, attributes);
        return result;
    }

    /**
     * Returns the Identifier of the first ExternalIdentity whose Name equals guid in any letter
     * case, or null when there is no such entry or no ExternalIdentities list.
     */
    public String getGUID(BrowseMetadata bmi) {
        // Find guid for metadata
        List<BrowseMetadata> externalIdentities = (List<BrowseMetadata>) bmi.get("ExternalIdentities");
        if (externalIdentities != null) {
            for (BrowseMetadata fm : externalIdentities) {
                if ("guid".equalsIgnoreCase((String) fm.get("Name"))) {
                    return (String)fm.get("Identifier");
                }
            }
        }
        return null;
    }

    /**
     * Collects each keyword object's Name and joins them with semicolons; an empty list adds no
     * keywords attribute.
     */
    private void processKeywords(Map<String, Object> attrMap, List<FastMetadata> browseList) {
        List<String> keywordList = new ArrayList<String>();
        for (FastMetadata bmi : browseList) {
            keywordList.add((String) bmi.get("Name"));
        }
        if (keywordList.size() > 0) {
            attrMap.put("keywords", makeMultiValueString(keywordList));
        }
    }

    /**
     * Reads the parties from the repository entity, which must be a Root, and counts only the
     * first person of each party. Any exception, including a failed cast or a null list, is
     * swallowed, leaving whatever attributes were set before it.
     */
    private void processMetaResponsibleParties(Map<String, Object> attrMap, MetadataInterface mi) {
        // Find creator or last modifier.
        try {
            Root root = (Root) mi.getRepositoryEntity();
            List responsibleParties = root.getResponsibleParties();
            for (Object rpObj : responsibleParties) {
                ResponsibleParty rp = (ResponsibleParty) rpObj;
                String displayNameString = null;
                String nameString = null;
                String role = rp.getRole();
                List personList = rp.getPersons();
                // Get first person
                if (personList != null && personList.size() > 0) {
                    Identity ident = (Identity) personList.get(0);
                    nameString = ident.getName();
                    displayNameString = nameString;
                    String displayString = ident.getDisplayName();
                    // The display value falls back to the plain name when the display name is null
                    // or empty.
                    if (displayString != null && displayString.length() > 0) {
                        displayNameString = displayString;
                    }
                    // Roles are matched case-insensitively, and parties with other roles are
                    // ignored; a later party with the same role overwrites an earlier one in the
                    // map.
                    if (role != null && role.equalsIgnoreCase("Modified By")) {
                        attrMap.put("lastmodifiedby", nameString);
                        attrMap.put("lastmodifiedbydisplay", displayNameString);
                    } else if (role != null && role.equalsIgnoreCase("Created By")) {
                        attrMap.put("createdby", nameString);
                        attrMap.put("createdbydisplay", displayNameString);
                    }
                }
            }
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Browse form of the same rules: first person per party, Role taken from the party, display
     * name falling back to Name, and a later party of the same role overwriting an earlier one; a
     * null list adds nothing.
     */
    private void processResponsibleParties(Map<String, Object> attrMap, List<FastMetadata> browseList) {
        // Find creator or last modifier.
        if (browseList == null) {
            return;
        }
        for (FastMetadata bmi : browseList) {
            List<FastMetadata> personList = (List<FastMetadata>) bmi.get("Persons");
            // Get first person
            if (personList != null && personList.size() > 0) {
                FastMetadata browsePerson = personList.get(0);
                String role = (String) bmi.get("Role");
                String nameString = (String) browsePerson.get("Name");
                String displayNameString = (String) browsePerson.get("DisplayName");
                if (displayNameString == null || displayNameString.length() == 0) {
                    displayNameString = nameString;
                }
                if (role != null && role.equalsIgnoreCase("Modified By")) {
                    attrMap.put("lastmodifiedby", nameString);
                    attrMap.put("lastmodifiedbydisplay", displayNameString);
                } else if (role != null && role.equalsIgnoreCase("Created By")) {
                    attrMap.put("createdby", nameString);
                    attrMap.put("createdbydisplay", displayNameString);
                }
            }
        }
    }

    /**
     * Follows only the first parent at each level until a folder with no parents, inserting each
     * at the front so the list runs top to bottom. Example: object R in folder B inside top folder
     * A gives list A, B and path /A/B/R, but only if A lists a software component named BIP
     * Service; otherwise the result is null.
     */
    public String getPath(BrowseMetadata bmi) {
        
        // Walk the folders
        List<BrowseMetadata> pathList = new ArrayList<BrowseMetadata>();
        List<BrowseMetadata> parentList = bmi.getParents();
        BrowseMetadata nextParent = null;
        while (parentList != null && parentList.size() > 0) {
            nextParent = parentList.get(0);
            pathList.add(0, nextParent);
            parentList = nextParent.getParents();
        }
        // If we found no folders, then bmi is the top folder
        if (pathList.size() == 0) {
            // With no parents the object itself is checked as the top folder, so success gives
            // just /R.
            nextParent = bmi;
        }
        // Only build a path when the top folder belongs to the BIP Service software component
        List<BrowseMetadata> rootList = (List<BrowseMetadata>) nextParent.get("SoftwareComponents");
        if (rootList == null || rootList.size() == 0) {
            return null;
        }
        boolean isRoot = false;
        for (BrowseMetadata nextRoot : rootList) {
            // One matching component is enough; the comparison is case-sensitive, and each
            // component's getName must not return null.
            if (nextRoot.getName().equals("BIP Service")) {
                isRoot  = true;
            }
        }
        if (!isRoot) {
            return null;
        }
        
        // Join the folder names and append the object's own name
        StringBuilder builder = new StringBuilder();
        for (BrowseMetadata pathElement : pathList) {
            builder.append("/");
            builder.append(pathElement.getName());
        }
        builder.append("/" + bmi.getName());
        return builder.toString();
    }

    /**
     * Joins through addToStringBuilder, so an empty list gives an empty string. The separator
     * depends on the builder already holding text, so leading empty strings vanish: the list "", x
     * gives x, while x, "" gives x;.
     */
    String makeMultiValueString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String nextString : list) {
            addToStringBuilder(sb, nextString);
        }
        return sb.toString();
    }

    /**
     * Quotes a value for the XMLSelect search, which itself sits inside a double-quoted XML
     * attribute. A value without an apostrophe is wrapped in single quotes. A value with one is
     * wrapped in &quot; instead, so O'Brien becomes &quot;O'Brien&quot;. A value holding both
     * kinds of quote cannot be wrapped either way and is rejected with IllegalArgumentException. A
     * null value is quoted as the text null.
     */
    private static String quoteSearchValue(String value) {
        String text = String.valueOf(value);
        boolean hasApos = text.indexOf('\'') >= 0;
        if (hasApos && text.indexOf('"') >= 0) {
            throw new IllegalArgumentException("Value cannot be quoted in a search string: " + text);
        }
        // After the check above, a value with an apostrophe has no double quotes, so its content
        // cannot end an &quot; wrapper early.
        String quote = hasApos ? "&quot;" : "'";
        StringBuilder sb = new StringBuilder(quote);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Escapes the XML specials of the surrounding attribute and leaves the apostrophe as
            // is, since values containing one are wrapped in &quot;. Example: a<b&c becomes
            // 'a&lt;b&amp;c'.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        sb.append(quote);
        return sb.toString();
    }

    /**
     * Also works with a builder that already holds text: the separator is added only when the
     * builder is non-empty, so builder ab plus cd gives ab;cd.
     */
    public void addToStringBuilder(StringBuilder sb, String string) {
        if (sb.length() > 0) {
            sb.append(";");
        }
        sb.append(string);
    }

    public Filter getIdsFilter(String publicType, String metadataType, Set<String> idsToRetrieve) {
        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"" + metadataType + "[@PublicType='" + publicType + "' and (");
        boolean isFirst = true;
        for (String id : idsToRetrieve) {
            if (!isFirst) {
                sb.append(" or ");
            }
            sb.append("@Id=" + quoteSearchValue(id));
            isFirst = false;
        }
        sb.append(")]\"/>");
        Filter filter = new Filter();
        filter.setType(metadataType);
        filter.setExplicitSearchString("omi", sb.toString());
        String template = getTemplate(metadataType);
        filter.setOMRTemplate(template);
        return filter;
    }

    public Filter getGuidsFilter(String publicType, String metadataType, List<String> guidsToRetrieve) {
        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"" + metadataType + "[@PublicType='" 
                + publicType + "']"
                + "[ExternalIdentities/ExternalIdentity"
                + "[@Name='guid' and (");
        boolean isFirst = true;
        for (String guid : guidsToRetrieve) {
            if (!isFirst) {
                sb.append(" or ");
            }
            sb.append("@Identifier=" + quoteSearchValue(guid));
            isFirst = false;
        }
        sb.append(")]]\"/>");
        // Starting from the three-argument makeFilter reuses its flags, type and template; the
        // explicit search string set next carries the guid query.
        Filter filter = makeFilter(publicType, metadataType, null);
        filter.setExplicitSearchString("omi", sb.toString());
        return filter;
    }

    /**
     * @return A list of default field metadata.
     */
    public final List<IndexDataAttribute> getDefaultFieldMetadata() {
        List<IndexDataAttribute> result = new ArrayList<IndexDataAttribute>();
        result.add(new IndexDataAttribute("auth", false, IndexDataType.STRING, "Authentication Id"));
        result.add(new IndexDataAttribute("authtype", false, IndexDataType.STRING, "Authentication Type"));
        result.add(new IndexDataAttribute("commentssubject", false, IndexDataType.STRINGLIST, "Comment Subject"));
        result.add(new IndexDataAttribute("commentscontent", false, IndexDataType.STRINGLIST, "Comment Content"));
        result.add(new IndexDataAttribute("createdby", true, IndexDataType.STRING, "Created By"));
        result.add(new IndexDataAttribute("createdbydisplay", true, IndexDataType.STRING, "Created By Display"));
        result.add(new IndexDataAttribute("creationdate", false, IndexDataType.STRING, "Creation Date"));
        result.add(new IndexDataAttribute("creationdatelong", false, IndexDataType.NUMERIC, "Creation Date Long"));
        result.add(new IndexDataAttribute("description", false, IndexDataType.STRING, "Description"));
        result.add(new IndexDataAttribute("guid", false, IndexDataType.STRING, "Guid"));
        result.add(new IndexDataAttribute("sasid", false, IndexDataType.STRING, "SAS Object Id"));
        result.add(new IndexDataAttribute("keywords", false, IndexDataType.STRINGLIST, "Keywords"));
        result.add(new IndexDataAttribute("lastmodifiedby", true, IndexDataType.STRING, "Last Modified By"));
        result.add(new IndexDataAttribute("lastmodifiedbydisplay", true, IndexDataType.STRING, "Last Modified By Display"));
        result.add(new IndexDataAttribute("modifieddate", false, IndexDataType.STRING, "Modified Date"));
        result.add(new IndexDataAttribute("modifieddatelong", false, IndexDataType.NUMERIC, "Modified Date Long"));
        result.add(new IndexDataAttribute("title", false, IndexDataType.STRING, "Title"));
        // objecttype and the two date long fields are declared NUMERIC, although both converters
        // store them as decimal text.
        result.add(new IndexDataAttribute("objecttype", false, IndexDataType.NUMERIC, "Object Type"));
        result.add(new IndexDataAttribute("sastype", true, IndexDataType.STRING, "SAS Type"));
        result.add(new IndexDataAttribute("saspath", false, IndexDataType.STRING, "SAS Path"));

        result.add(new IndexDataAttribute("relationship.parent.name", false, IndexDataType.STRING, "Parent Relationships"));
        result.add(new IndexDataAttribute("relationship.parent.id", false, IndexDataType.STRING, "Parent Ids"));
        result.add(new IndexDataAttribute("relationship.child.name", false, IndexDataType.STRING, "Child Relationships"));
        result.add(new IndexDataAttribute("relationship.child.id", false, IndexDataType.STRING, "Child Ids"));
        result.add(new IndexDataAttribute("relationship.depends.name", false, IndexDataType.STRING, "Depends Relationships"));
        result.add(new IndexDataAttribute("relationship.depends.id", false, IndexDataType.STRING, "Depends Ids"));
        result.add(new IndexDataAttribute("relationship.depended.name", false, IndexDataType.STRING, "Dependent Relationships"));
        result.add(new IndexDataAttribute("relationship.depended.id", false, IndexDataType.STRING, "Dependent Ids"));
        result.add(new IndexDataAttribute("relationship.includes.name", false, IndexDataType.STRING, "Includes Relationships"));
        result.add(new IndexDataAttribute("relationship.includes.id", false, IndexDataType.STRING, "Includes Ids"));
        result.add(new IndexDataAttribute("relationship.included.name", false, IndexDataType.STRING, "Included relationships"));
        result.add(new IndexDataAttribute("relationship.included.id", false, IndexDataType.STRING, "Included Ids"));
        result.add(new IndexDataAttribute("relationship.associated.name", false, IndexDataType.STRING, "Associated Relationships"));
        result.add(new IndexDataAttribute("relationship.associated.id", false, IndexDataType.STRING, "Associated Ids"));
        result.add(new IndexDataAttribute("relationship.equivalent.name", false, IndexDataType.STRING, "Equivalent relationships"));
        result.add(new IndexDataAttribute("relationship.equivalent.id", false, IndexDataType.STRING, "Equivalent Ids"));
        result.add(new IndexDataAttribute("relationship.synonymous.name", false, IndexDataType.STRING, "Synonymous relationships"));
        result.add(new IndexDataAttribute("relationship.synonymous.id", false, IndexDataType.STRING, "Synonymous Ids"));

        return result;
    }

}
