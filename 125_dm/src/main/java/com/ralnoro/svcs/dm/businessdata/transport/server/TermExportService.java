/*
 * Builds a text export of business-data terms in one of two shapes, picked by the target format.
 * For most formats it publishes the requested terms with all their descendants, resolves parents
 * and related terms, fills in items, contacts, tags and notes, and hands the list to an exporter
 * from the regular factory. For ".met" it converts only the selected terms, using the published
 * copy of any draft, into an entity definition or an attribute group through the second factory.
 * The two paths share the term-item parsing, which removes the items it recognises so that only
 * the rest become associated external items. Terms that are referenced but not exported are marked
 * as having to exist already and get no items, contacts, tags or notes.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server;

import com.google.common.collect.Lists;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportNote;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTermRelationship;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ExternalItemAttributeKey;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.StartupAttributeValuesLookup;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.StartupAttributeValuesLookupFactory;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for exporting terms
 */
public final class TermExportService {

    /**
     * Read only by the contact pass, one query per exported term's database id.
     */
    @Autowired
    private ContactDAO _contactDAO;

    /**
     * Supplies the term types for the startup lookups and the type name copied onto each exported
     * term.
     */
    @Autowired
    TermTypeDAO _typeDAO;

    /**
     * Source of the published terms, with items, that are fetched in batches, and of the labels
     * for related-term links.
     */
    @Autowired
    TermDAO _termDAO;

    /**
     * Main term service; setBDN can replace the injected instance.
     */
    @Autowired
    IBusinessDataService _bdn;

    /**
     * Used only by the regular (non-".met") export.
     */
    @Autowired
    @Qualifier("exporterFactory")
    private ITermExporterFactory exporterFactory;

    /**
     * Used only by the ".met" export, which also passes it an export target name.
     */
    @Autowired
    @Qualifier("entityDefinitionExporterFactory")
    private ITermExporterFactory entityDefinitionExportFactory;

    private Logger _logger = LoggerFactory.getLogger(getClass());

    private TermExportService() {
    }

    /**
     * Replaces the term service used by every later export call on this instance.
     */
    public void setBDN(IBusinessDataService bdn) {
        _bdn = bdn;
    }

    /**
     * Exports a list of terms
     *
     * @param schema
     * @param termIds The terms to export. Ancestors and descendants of these terms will also be included.
     * @return The formatted list of terms
     */
    public String exportTerms(final String schema, final int[] termIds, final String targetFormat) {
        // The format check ignores case, so ".MET" also takes the entity-definition path.
        if (!targetFormat.equalsIgnoreCase(".met")) {
            return exportBdnTerms(schema, termIds, targetFormat);
        } else {
            return exportTermsToEntityDefinition(schema, termIds, targetFormat);
        }

    }

    /**
     * Runs a fixed pipeline: index all published terms, expand the request to descendants, gather
     * related ids, build the export models with parents and relations, then fill items and finally
     * contacts, tags and notes. Each step is timed into a debug log.
     */
    public String exportBdnTerms(final String schema, final int[] termIdsToGet, final String targetFormat) {
        _logger.debug("Beginning export of {} terms", termIdsToGet.length);
        long start = System.currentTimeMillis();
        // Published terms are fetched without items, since only ids, names and parent links are
        // needed until the item pass.
        final Term[] allTerms = _bdn.getAllPublishedTermsNoItems(schema);
        _logger.debug("getAllPublishedTermsNoItems ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        final Map<Integer, Term> allTermsLookup = new HashMap<Integer, Term>();
        for (Term allTerm: allTerms) {
            allTermsLookup.put(allTerm.id, allTerm);
        }
        _logger.debug("build allTermsLookUp ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        // Adds every descendant of each requested id, so this array holds only terms that will be
        // exported in full.
        final Term[] terms = getAllExportTerms(termIdsToGet, allTermsLookup);
        _logger.debug("build terms to export list ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        final Map<Integer, List<Integer>> relatedTerms = new HashMap<Integer, List<Integer>>();
        for (final Term term: terms) {
            // Related ids are gathered for each exported term before the models are built, because
            // the relationship step expects an entry for every such term.
            final int[] related = _bdn.getRelatedTermsIDsForUnfilteredTerm(schema, term.id);
            final List<Integer> relatedList = new ArrayList<Integer>();
            for (int i: related) {
                relatedList.add(i);
            }
            relatedTerms.put(term.id, relatedList);
        }
        _logger.debug("get related term ids map ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        // Ancestors and related terms outside the export set come back as reference-only models at
        // this point.
        List<ImportExportTerm> exportTerms = createTermsWithTermRelationships(terms, relatedTerms, allTermsLookup);
        _logger.debug("build export term models ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        // Must run after the models exist; it skips reference-only terms and needs each term's
        // type name.
        addItemsToExportTerms(schema, exportTerms);
        _logger.debug("populate attributes ms={}", System.currentTimeMillis() - start);

        start = System.currentTimeMillis();
        addNotesContactsTagsToExportTerms(schema, exportTerms);
        _logger.debug("add notes, contacts, tags ms={}", System.currentTimeMillis() - start);

        final ITermExporter exporter = exporterFactory.newTermExporter(targetFormat);
        final String result = exporter.exportTerms(exportTerms);
        _logger.debug("Export complete.");

        return result;
    }

    //Exports the selected terms as an entity definition, using the published version of draft terms
    public String exportTermsToEntityDefinition(final String schema, final int[] termIdsToGet, final String targetFormat) {

        if (termIdsToGet == null) {
            // A null array is rejected; an empty array passes this check and produces an empty
            // export.
            throw new RuntimeException("Invalid Export. Export Failed.  Please select 1 or more Terms to export.");
        }

        final List<ImportExportTerm> exportTerms = new ArrayList<ImportExportTerm>();
        boolean hasParentEntity = false;
        // With exactly one selected term the output is always an entity definition, whether or not
        // that term has ancestors.
        final boolean ignoreParentEntityCheck = termIdsToGet.length == 1;
        String exportTarget = "entity_definition";
        final Term[] selectedTerms = _bdn.getTerms(schema, termIdsToGet);
        //get draft/published version
        for (int i = 0; i< selectedTerms.length; i++) {
            final Term subj = selectedTerms[i];
            if (subj.isDraft && subj.hasPublished) {
                // A draft that already has a published version is replaced in place by that
                // version, so the later item lookup by id uses the published term's id.
                final Term pubVersion = _bdn.getTermFromVersion(schema, subj.realTermID, subj.version, 0);
                selectedTerms[i] = pubVersion;
            }
        }

        // Returns true when at least one selected term has no ancestors; such terms are placed
        // first in the list.
        hasParentEntity = buildExportTerms(schema, exportTerms, selectedTerms);

        // Needs the same array passed to buildExportTerms, because items are matched to export
        // models by term id.
        processTermItems(exportTerms, selectedTerms);

        if (!ignoreParentEntityCheck && !hasParentEntity) {
            //we've been given >1 non-parents. Switch to generating an attribute group instead of an entity definition
            exportTarget = "attribute_group";
        }

        // The target is "entity_definition" unless more than one term was selected and none of
        // them is a root term.
        final ITermExporter exporter = entityDefinitionExportFactory.newTermExporter(targetFormat);
        return exporter.exportTerms(exportTerms, exportTarget);
    }

    /**
     * Creates one export model per selected term with a backslash-joined path. For example,
     * ancestors returned as [Org, Sales] for term Region give "Org\Sales\Region". A term with no
     * ancestors keeps its bare name as its path and is inserted at index 0, so the last such term
     * processed ends up first.
     */
    private boolean buildExportTerms(final String schema, final List<ImportExportTerm> exportTerms, final Term[] selectedTerms) {
        Term[] ancestorInfo;
        boolean hasParentEntity = false;
        for (int j = 0; j < selectedTerms.length; j++) {
            final Term term = selectedTerms[j];
            // The parent id is stored as a string; a term without a parent stores whatever its
            // parentID field holds.
            final String parentId = String.valueOf(term.parentID);
            ancestorInfo = _bdn.getTermAncestorInfo(schema, term.id);

            StringBuilder ancestorPath = new StringBuilder();
            if (ancestorInfo.length > 0) {
                for (int i = 0; i < ancestorInfo.length; i++) {
                    ancestorPath.append(ancestorInfo[i].name);
                    if (i != ancestorInfo.length - 1) {
                        ancestorPath.append("\\");
                    }
                }
                // The separator after the last ancestor is added here because the loop leaves it
                // off.
                ancestorPath.append("\\");
                ancestorPath.append(term.name);
                final String termPath = ancestorPath.toString();
                exportTerms.add(createImportExportTerm(term, parentId, termPath));

            } else { //adding an entity definition at the beginning of the exported list
                hasParentEntity = true;
                exportTerms.add(0, createImportExportTerm(term, parentId, term.name));
            }

        }
        return hasParentEntity;
    }


    /**
     * Three independent passes over the same list; each one skips reference-only terms.
     */
    private void addNotesContactsTagsToExportTerms(final String schema, final List<ImportExportTerm> exportTerms) {
        addContactsToExportTerms(schema, exportTerms);
        addTagsToExportTerms(schema, exportTerms);
        addNotesToExportTerms(schema, exportTerms);
    }

    private void addContactsToExportTerms(final String schema, final List<ImportExportTerm> exportTerms) {
        for (ImportExportTerm exportTerm: exportTerms) {
            if (exportTerm.getMustAlreadyExistsInBDN()) {
                continue;
            }
            // Each contact adds its user id and role name; a term without contacts gets nothing
            // added.
            Contact[] contacts = _contactDAO.query(exportTerm.getDbId());
            for (Contact contact: contacts) {
                exportTerm.addContact(contact.user.getId(), contact.role.name);
            }
        }
    }

    private void addTagsToExportTerms(final String schema, final List<ImportExportTerm> exportTerms) {
        for (ImportExportTerm exportTerm: exportTerms) {
            if (exportTerm.getMustAlreadyExistsInBDN()) {
                continue;
            }
            Tag[] tags = _bdn.getTagsForTerm(schema, exportTerm.getDbId());
            for (Tag tag: tags) {
                exportTerm.addTag(tag.name);
            }
        }
    }

    private void addNotesToExportTerms(final String schema, final List<ImportExportTerm> exportTerms) {
        for (ImportExportTerm exportTerm: exportTerms) {
            if (exportTerm.getMustAlreadyExistsInBDN()) {
                continue;
            }
            Note[] notes = _bdn.getNoteListForTerm(schema, exportTerm.getDbId());
            for (Note note: notes) {
                // Only the note text and author id are carried into the export.
                ImportExportNote exportNote = new ImportExportNote(note.text, note.userId);
                exportTerm.addNote(exportNote);
            }
        }
    }

    /**
     * extract common attribute (miscellaneous) info
     *
     * @param termItems
     */
    private void processTermItemsList(final ImportExportTerm subject, final Collection<TermItem> termItems, final StartupAttributeValuesLookup startupAVLookup) {

        // Handles the fixed item contexts and removes each handled item from the collection, so a
        // later pass sees only unrecognised items. Items with any other context are left in place.
        Iterator<TermItem> termItemIterator = termItems.iterator();
        while (termItemIterator.hasNext()) {
            final TermItem item = termItemIterator.next();

            boolean contextFound = true;

            if (item.contextType.equals("DF_STATUS")) {
                // Status and importance are stored as value ids, which the per-type lookup turns
                // into labels; a missing attribute gives id 0.
                String status = startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));

                subject.setStatus(status);
            } else if (item.contextType.equals("DF_IMPORTANCE")) {
                String importance = startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));
                subject.setImportance(importance);
            } else if (item.contextType.equals("DF_DESCRIPTION")) {
                subject.setDescription(getItemAttributeValue(item, "ITEM_TEXT"));
            } else if (item.contextType.equals("DF_REQUIREMENTS")) {
                subject.setRequirements(getItemAttributeValue(item, "ITEM_TEXT"));

            } else if (item.contextType.equals("DF_LINKS")) {
                String label = getItemAttributeValue(item, "ITEM_NAME");
                String url = getItemAttributeValue(item, "ITEM_GUID");
                subject.addLink(label, url);

            } else if (item.contextType.equals("DF_CUSTOM")) {

                String label = getItemAttributeValue(item, "LABEL");
                String instructions = getItemAttributeValue(item, "ITEM_DESCRIPTION");
                String value = getItemAttributeValue(item, "VERSIONABLE_ITEM_VALUE");
                // Only the exact value "Y" marks the attribute as required; a missing IS_REQUIRED
                // reads as "" and so as not required.
                boolean required = getItemAttributeValue(item, "IS_REQUIRED").equals("Y");
                // The last argument is false for custom attributes and true for common attributes.
                subject.addAttribute(label, instructions, value, required, false);
            } else if (item.contextType.equals("DF_COMMON_ATTRIBUTES")) {

                // The lookup array is read by position: 0 label, 1 instructions, 2 required flag,
                // 3 value type. A null result means the common attribute is unknown for this term
                // type, and the item is then dropped without adding anything.
                String[] itemInfo = startupAVLookup.getCommonAttributeInfoForId(item.contextID);
                if (itemInfo != null) {
                    String itemType = itemInfo[3];
                    String label = itemInfo[0];
                    String value =  getItemAttributeValue(item, "LABEL"); //will give us value as typed for text, or value label for list
                    // A non-empty LABEL value is used as is. Only when it is empty is the value
                    // read by type: list types resolve the value id to its label, and the
                    // text-like, URL, date and boolean types use the raw value. Any other type
                    // keeps the empty string.
                    if (value.equals(""))
                    {
                        if (itemType.equals("SINGLESELECTLIST") || itemType.equals("MULTISELECTLIST"))
                        {
                            value =  startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));
                        }
                        else if (itemType.equals("SINGLELINETEXT") || itemType.equals("MULTILINETEXT") || itemType.equals("RICHTEXT") || itemType.equals("URL") || itemType.equals("DATE") || itemType.equals("BOOLEAN"))
                        {
                            value = getItemAttributeValue(item, "VERSIONABLE_ITEM_VALUE");
                        }
                    }

                    String instructions = itemInfo[1];
                    boolean required = itemInfo[2].equals("Y");
                    subject.addAttribute(label, instructions, value, required, true);
                }
            } else {
                contextFound = false;
            }

            // The unknown-context branch clears this flag, so only handled items are removed.
            if (contextFound) {
                termItemIterator.remove();
            }
        }
    }

    /**
     * Turns each remaining item into an associated "EXTERNALITEM" resource. The item's attributes
     * become resource attributes, except ITEM_NAME, which becomes the label. Empty values are
     * skipped, and every resource ends with exactly one Context attribute.
     */
    private void processAdditionalAttributes(final ImportExportTerm subject, final Collection<TermItem> termItems) {
        Iterator<TermItem> termItemIterator = termItems.iterator();
        while (termItemIterator.hasNext()) {
            final TermItem item = termItemIterator.next();
            String context = item.contextType;
            String label, id;

            // Only these eight contexts pass through unchanged; any other context, including a
            // null one, is exported as DF_EXTERNAL.
            if (!"DF_FIELDS".equals(context) &&
                !"DF_TABLES".equals(context) &&
                !"DF_RULES".equals(context) &&
                !"DF_PROFILES".equals(context) &&
                !"DF_REFDATA".equals(context) &&
                !"DF_JOBS".equals(context) &&
                !"DF_COLLECTIONS".equals(context) &&
                !"DF_TASKS".equals(context)) {
                context = "DF_EXTERNAL";
            } else {
                _logger.debug("Attribute context recognized as {}", context);
            }
            final Resource associatedItem = new Resource();
            associatedItem.setType("EXTERNALITEM");

            final TermItemAttribute[] attributes = item.getAttributes();
            final Map<String, String> attributeMap = new HashMap<>();
            if (attributes != null) {
                for (TermItemAttribute attribute : attributes) {
                    if (attribute != null && attribute.name != null) {
                        // When an item has two attributes with the same name, the later value
                        // replaces the earlier one.
                        attributeMap.put(attribute.name, attribute.value);
                    }
                }
            }

            // ITEM_NAME is taken out so that it becomes the label and not an attribute; ITEM_GUID
            // stays in the map and is also exported as an attribute.
            label = attributeMap.remove("ITEM_NAME");
            final Attributes resourceAttributes = new Attributes();
            final List<Attribute> resourceAttributeList = resourceAttributes.getAttribute();
            for (Map.Entry<String, String> entry: attributeMap.entrySet()) {
                final String attributeKey = entry.getKey();
                final String value = entry.getValue();
                if (attributeKey == null){
                    continue;
                }
                // Names without a mapped inbound key are exported unchanged.
                String inboundKey = ExternalItemAttributeKey.getInboundKey(attributeKey);
                if (inboundKey == null) {
                    inboundKey = attributeKey;
                }
                // Any incoming attribute that maps to "Context" is dropped, so the only Context is
                // the one added below.
                if (StringUtils.isEmpty(value) || "Context".equals(inboundKey)) {
                    continue;
                }
                final Attribute inboundAttribute = new Attribute();
                inboundAttribute.setName(inboundKey);
                inboundAttribute.setValue(value);
                resourceAttributeList.add(inboundAttribute);
            }

            //finally, add the new context attribute
            final Attribute contextAttribute = new Attribute();
            contextAttribute.setName("Context");
            contextAttribute.setValue(context);
            resourceAttributeList.add(contextAttribute);

            //set ID and Label
            id = attributeMap.get("ITEM_GUID");
            // An item is skipped only when both id and label are empty; otherwise whichever is
            // missing copies the other. For example, a GUID "g1" with no name gives id and label
            // "g1".
            if (StringUtils.isEmpty(id) && StringUtils.isEmpty(label)) {
                _logger.warn("No label or id defined for an item associated with term {}.  The association will not be exported.", subject.getFullyQualifiedTermName());
                continue;
            }
            if (StringUtils.isEmpty(id)) {
                id = label;
            } else if (StringUtils.isEmpty(label)) {
                label = id;
            }
            associatedItem.setIdentity(id);
            associatedItem.setLabel(label);
            associatedItem.setAttributes(resourceAttributes);

            //finally, add this item to the term
            subject.addAssociatedItem(associatedItem);
        }
    }

    /**
     * Handles only the fixed contexts; leftover items are discarded, so the entity-definition path
     * never produces associated items. A null term, meaning no match by id, is skipped.
     */
    private void processTermItemsForTerm(ImportExportTerm subject, Term term, StartupAttributeValuesLookup startupAVLookup) {

        if (term != null) {
            final TermItem[] items = term.getItems();
            // The item array is copied into a mutable list because the parsing step removes
            // entries through its iterator.
            List<TermItem> termItemList = new ArrayList<TermItem>(Arrays.asList(items));
            processTermItemsList(subject, termItemList, startupAVLookup);

        }
    }

    /**
     * Queries the database for all non-core term items and changes the data in
     * the list of terms so it contains the full data - not just links to core
     * term items.
     */
    private void addItemsToExportTerms(final String schema, final List<ImportExportTerm> exportTerms) {
        // One factory is built per call from all term types and gives a common-attribute lookup
        // for each exported term's type.
        final StartupAttributeValuesLookupFactory startupAVLookup = new StartupAttributeValuesLookupFactory(_typeDAO.getTermTypes());

        final Map<Integer, ImportExportTerm> exportTermLookup = new HashMap<>(exportTerms.size());
        final List<Integer> ids = new ArrayList<>(exportTerms.size());

        for (int i = 0; i < exportTerms.size(); i++) {
            final ImportExportTerm exportTerm = exportTerms.get(i);
            // Reference-only terms are left out, so they are neither fetched nor given items.
            if (!exportTerm.getMustAlreadyExistsInBDN()) {
                final int id = exportTerm.getDbId();
                ids.add(id);
                exportTermLookup.put(id, exportTerm);
            }
        }

        // Ids are fetched in batches of at most 4086, so one DAO call per batch.
        final List<List<Integer>> idLists = Lists.partition(ids, 4086);

        for (List<Integer> idList : idLists) {
            final Term[] terms = _termDAO.getPublishedTerms(idList);

            for (final Term term : terms) {
                // Results are matched back to their models by id, assuming the DAO returns only
                // the requested ids.
                final ImportExportTerm exportTerm = exportTermLookup.get(term.id);

                final TermItem[] items = term.getItems();
                final List<TermItem> termItemList = new ArrayList<>(Arrays.asList(items));
                processTermItemsList(exportTerm, termItemList, startupAVLookup.getCommonAttributeValuesLookup(exportTerm.getTermType()));
                // Must run after the fixed-context pass, which removes the items it has already
                // handled.
                processAdditionalAttributes(exportTerm, termItemList);
            }
        }
    }

    private void processTermItems(List<ImportExportTerm> exportTerms, Term[] terms) {
        StartupAttributeValuesLookupFactory startupAVLookup = new StartupAttributeValuesLookupFactory(_typeDAO.getTermTypes());

        // Maps each selected term by id; the ".met" path puts published versions in place of
        // drafts, so these ids match the models' database ids.
        Map<Integer, Term> termsLookup = new HashMap<Integer, Term>();
        for (Term term: terms) {
            termsLookup.put(term.id, term);
        }

        for (ImportExportTerm subject: exportTerms) {
            Term baseTerm = termsLookup.get(subject.getDbId());
            processTermItemsForTerm(subject, baseTerm, startupAVLookup.getCommonAttributeValuesLookup(subject.getTermType()));
        }
    }

    /**
     * Returns the first attribute with a matching name, or "" when none matches; callers compare
     * the result with equals, so it must not be null.
     */
    private String getItemAttributeValue(TermItem item, String attributeName) {
        for (TermItemAttribute attribute: item.getAttributes()) {
            if (attribute.name.equals(attributeName)) {
                return attribute.value;
            }
        }

        return "";
    }

    /**
     * Returns the first matching attribute's value id, or 0 when none matches.
     */
    private int getItemAttributeValueId(TermItem item, String attributeName) {
        for (TermItemAttribute attribute: item.getAttributes()) {
            if (attribute.name.equals(attributeName)) {
                return attribute.valueID;
            }
        }
        return 0;
    }

    /**
     * Builds the model for a term and, through recursion, for each of its ancestors, memoised by
     * id. A term in the export set becomes a full model; a term that is only published becomes a
     * reference that must already exist; an unknown id gives null. For example, exporting term 10
     * whose parent 4 is published but not exported makes 4 a reference and sets it as 10's parent.
     */
    private ImportExportTerm populateImportExportTerms(Term term,
                                                       Map<Integer, ImportExportTerm> visitedTermsContainer,
                                                       Map<Integer, Term> exportedTermLookup,
                                                       Map<Integer, Term> allTermsLookup) {

        int termID = term.id;
        // Ids below 1 are treated as no term, which is also how related-term targets with such ids
        // end up as null.
        if (termID < 1) {
            return null;
        }

        final ImportExportTerm previouslyVisitedTerm = visitedTermsContainer.get(termID);
        if (previouslyVisitedTerm != null) {
            return previouslyVisitedTerm;
        }

        boolean useReferenceToTerm = false;
        boolean termIsValid = true;
        if (exportedTermLookup.containsKey(termID)) {
            useReferenceToTerm = false;
        } else if (allTermsLookup.containsKey(termID)) {
            useReferenceToTerm = true;
        } else {
            termIsValid = false;
            _logger.warn("Term ID {} not found.  Term will not be exported", termID);
        }

        if (termIsValid) {
            final ImportExportTerm importExportTerm = createImportExportTerm(term);
            // The model is stored before the parent is resolved, so a repeat visit returns it and
            // a parent chain that loops back stops here.
            visitedTermsContainer.put(termID, importExportTerm);

            int parentID = term.parentID;
            if (parentID > 0) {
                final Term parentTerm = allTermsLookup.get(parentID);
                if (parentTerm != null) {
                    final ImportExportTerm parent = populateImportExportTerms(parentTerm,
                            visitedTermsContainer, exportedTermLookup, allTermsLookup);
                    importExportTerm.setParent(parent);
                } else {
                    _logger.warn("Parent ID {} not found for term {}.  Parent will not be exported", parentID, term.name);
                }
            }

            if (useReferenceToTerm) {
                importExportTerm.setMustAlreadyExistsInBDN(true);
            }
            return importExportTerm;
        } else {
            return null;
        }
    }

    /**
     * Builds models for all exported terms and their ancestors, then attaches related terms to
     * each fully exported term. Related-term labels come from the DAO in the same order as the
     * related ids, so the two arrays are read by the same index.
     */
    private List<ImportExportTerm> createTermsWithTermRelationships(final Term[] exportedTerms, final Map<Integer, List<Integer>> relatedTerms, final Map<Integer, Term> allTermsLookup) {
        Map<Integer, Term> exportedTermLookup = new HashMap<Integer, Term>();
        for (Term exportedTerm: exportedTerms) {
            exportedTermLookup.put(exportedTerm.id, exportedTerm);
        }

        final Map<Integer, ImportExportTerm> visitedTermsContainer = new HashMap<Integer, ImportExportTerm>();
        for (Term term: exportedTerms) {
            populateImportExportTerms(term, visitedTermsContainer, exportedTermLookup, allTermsLookup);
        }

        // The result list is taken before relationships are resolved, so a term first reached
        // through a relationship is only a relationship target and is not in the returned list.
        List<ImportExportTerm> results = new ArrayList<ImportExportTerm>(visitedTermsContainer.values());
        Collections.copy(results, new ArrayList<ImportExportTerm>(visitedTermsContainer.values()));

        final Set<Integer> visitedTerms = new HashSet<Integer>();
        for (final ImportExportTerm term: results) {
            // Reference-only terms get no relationships of their own.
            if (term == null || term.getMustAlreadyExistsInBDN()) {
                continue;
            }
            final int termId = term.getDbId();

            visitedTerms.add(termId);

            List<Integer> related = relatedTerms.get(termId);
            int[] relatedArr = ArrayUtils.toPrimitive(related.toArray(new Integer[] {}));
            String[] relatedLabels = _termDAO.getLabelsForRelatedTerms(termId, relatedArr);

            if (related != null) {
                for (int i = 0; i< relatedArr.length; i++) {
                    int relatedId = relatedArr[i];
                    String relatedLabel = relatedLabels[i];

                    // A related id missing from the published terms is skipped; otherwise it
                    // resolves to the existing model or to a new reference model.
                    Term relatedTerm = allTermsLookup.get(relatedId);
                    if (relatedTerm == null) {
                        _logger.warn("Related term with id {} was not found in the BDN database and will be skipped.", relatedId);

                    } else {
                        ImportExportTerm relatedImportExportTerm = populateImportExportTerms(relatedTerm, visitedTermsContainer, exportedTermLookup, allTermsLookup);
                        term.addRelatedTerm(new ImportExportTermRelationship(relatedImportExportTerm, relatedLabel));
                    }

                }
            }

        }

        return results;
    }

    /**
     * Returns each requested term plus all of its descendants, without repeats, in no set order.
     * For example, requesting 5, where 5 has children 7 and 8 and 7 has child 9, gives {5, 7, 8,
     * 9}. Requested ids that are not among the published terms are ignored.
     */
    private Term[] getAllExportTerms(int[] subjectIds, Map<Integer, Term> allTermsLookup) {
        Set<Term> retrievedTerms = new HashSet<Term>();
        Map<Integer, Set<Term>> allTermsByParentsLookup = new HashMap<Integer, Set<Term>>();

        // Builds a parent-id-to-children index once, so the descent does not rescan every term for
        // each node.
        for (Term allTerm: allTermsLookup.values()) {
            int parentID = allTerm.parentID;
            if (parentID > 0) {
                Set<Term> parentTermList = allTermsByParentsLookup.get(parentID);
                if (parentTermList == null) {
                    parentTermList = new HashSet<Term>();
                    allTermsByParentsLookup.put(parentID, parentTermList);
                }
                parentTermList.add(allTerm);
            }
        }

        for (int termId: subjectIds) {
            getTermAndDescendants(termId, retrievedTerms, allTermsLookup, allTermsByParentsLookup);
        }
        return retrievedTerms.toArray(new Term[retrievedTerms.size()]);

    }

    /**
     * Depth-first descent that adds a term and then recurses into its children; a term already in
     * the set is not visited again, which also stops on cycles.
     */
    private void getTermAndDescendants(int subjectId, Set<Term> currentList, Map<Integer, Term> allTermsLookup, Map<Integer, Set<Term>> allTermsByParentsLookup) {
        Term subject = allTermsLookup.get(subjectId);

        // make sure the subject is there, and that we haven't already added it
        if (subject != null && !currentList.contains(subject)) {
            currentList.add(subject);

            // Recurse to find its children
            if (allTermsByParentsLookup.containsKey(subjectId)) {
                Set<Term> children = allTermsByParentsLookup.get(subjectId);
                for (Term child: children) {
                    getTermAndDescendants(child.id, currentList, allTermsLookup, allTermsByParentsLookup);
                }
            }
        }
    }

    /**
     * Same base copy, plus the parent id string used by the entity-definition path.
     */
    private ImportExportTerm createImportExportTerm(final Term term, final String parentId) {
        ImportExportTerm newTerm = createImportExportTerm(term);
        newTerm.setParentId(parentId);
        return newTerm;
    }

    /**
     * Copies the basic term fields and looks up the type name by type id; the item-parsing steps
     * later use that name to choose the common-attribute lookup.
     */
    private ImportExportTerm createImportExportTerm(final Term term) {
        final ImportExportTerm newTerm = new ImportExportTerm();
        newTerm.setDbId(term.id);
        newTerm.setName(term.name);
        newTerm.setCreatedByUser(term.createdByID);
        newTerm.setModifiedByUser(term.modifiedByID);
        newTerm.setDescription(term.description);
        newTerm.setCreatedDate(term.createdDate);
        newTerm.setTermType(_typeDAO.getTermType(term.typeID).name);
        newTerm.setVersion(term.version);
        newTerm.setVersionID(term.versionID);
        return newTerm;
    }

    /**
     * Adds the backslash-joined path built in buildExportTerms on top of the parent id.
     */
    private ImportExportTerm createImportExportTerm(final Term term, final String parentId, final String ancestorPath) {
        ImportExportTerm newTerm = createImportExportTerm(term, parentId);
        newTerm.setBdnPath(ancestorPath);
        return newTerm;
    }
}
