/*
 * Turns a selection of term IDs into an exported string, and exportTerms picks one of two paths by
 * target format. For any format other than ".met", exportBdnTerms does the following: it builds a
 * lookup of published terms, widens the selection to their descendants, and wraps every term,
 * ancestor and related term as an ImportExportTerm through shared memo maps. It then fills in item
 * details, notes, contacts and tags, and hands the list to an exporter from exporterFactory. For
 * ".met", exportTermsToEntityDefinition puts root terms first, attaches standard details, and
 * passes either "entity_definition" or "attribute_group" to an exporter from the entity definition
 * factory. Term item lists are read in two passes. Recognised standard details are removed first,
 * so only the leftovers can become associated resources.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server;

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
 * Apart from the injected collaborators and the replaceable _bdn, the class keeps no state between
 * calls. Every export builds its own lookup maps locally.
 */
public final class TermExportService {

	/* ************************************ */
	/* 			ATTRIBUTES                  */
	/* ************************************ */
	@Autowired private ContactDAO _contactDAO;
	@Autowired TermTypeDAO _typeDAO;
	@Autowired TermDAO _termDAO;
	@Autowired IBusinessDataService _bdn;
	/**
	 * The two exporter factories are injected by bean name. exporterFactory serves every
	 * non-".met" format, and entityDefinitionExportFactory serves only ".met".
	 */
	@Autowired @Qualifier("exporterFactory") private ITermExporterFactory exporterFactory;
	@Autowired @Qualifier("entityDefinitionExporterFactory") private ITermExporterFactory entityDefinitionExportFactory;
	private Logger _logger = LoggerFactory.getLogger(this.getClass());


	private TermExportService() {}

	/**
	 * Replaces the business data service. Every export reads _bdn at call time, so later exports
	 * use the new service.
	 */
	public void setBDN(IBusinessDataService bdn) {
		_bdn = bdn;
	}

	/**
	 * The match ignores case, so ".MET" also takes the entity definition path. A null targetFormat
	 * throws NullPointerException here, before either path runs.
	 */
	public String exportTerms(int[] termIds, String targetFormat) {
		if(!targetFormat.equalsIgnoreCase(".met"))
			return exportBdnTerms(termIds, targetFormat);
		else
			return exportTermsToEntityDefinition(termIds, targetFormat);
	}


	// for BDN target format
	public String exportBdnTerms(int[] termIdsToGet, String targetFormat) {
        // Get all terms
		Term[] allTerms = _bdn.getAllTerms();

		// Build a lookup map from the ID to the Term of all published terms in the database
        // A draft term is replaced by its term for the current version
		Map<Integer,Term> allTermsLookup = new HashMap<Integer,Term>();
		// Only non-null, published terms with a positive id enter the lookup. For a draft, the
		// value is whatever getTermFromVersion returns for its realTermID and version, but it is
		// still stored under the draft's own id.
		for (Term allTerm : allTerms) {
			if ((allTerm != null) && (allTerm.id > 0) && (allTerm.hasPublished)) {
				if (!allTerm.isDraft) {
					allTermsLookup.put(allTerm.id, allTerm);
				} else {
					allTermsLookup.put(allTerm.id, _bdn.getTermFromVersion(allTerm.realTermID, allTerm.version, 0));
				}
			}
		}

		// get all terms to be exported into a list which includes their descendants
		Term[] terms = getAllExportTerms(termIdsToGet, allTermsLookup);


		// The IDs follow the order of terms, and that order comes from a HashSet, so it is not
		// stable between runs.
		int[] exportTermIds = new int[terms.length];
		for (int i=0; i<terms.length; i++) {
			Term t = terms[i];
			if (t != null) {
				exportTermIds[i] = t.id;
			}
		}

		Map<Integer,List<Integer>> relatedTerms = new HashMap<Integer,List<Integer>>();

		// Makes one service call per exported term. Each term gets a list of related IDs, which
		// may be empty, and createTermsWithTermRelationships reads that list by term id.
		for (int termId : exportTermIds) {
			// get all the related terms
			int[] related = _bdn.getRelatedTermsIDsForUnfilteredTerm(termId);
			List<Integer> relatedList = new ArrayList<Integer>();
			for (int i : related) {
				relatedList.add(i);
			}
			relatedTerms.put(termId, relatedList);
		}

		// Wrapping can pull in ancestors and related terms that were not selected. Those are
		// flagged as having to exist already in the target.
		List<ImportExportTerm> exportTerms = createTermsWithTermRelationships(terms, relatedTerms, allTermsLookup);

		// populate the term items for the ImportExportTerms
		// this also populates items from the child terms
		processTermItemsForXML(exportTerms, terms);

		// populate users notes,contacts,tags
		getTermNotesContactsTags(exportTerms);

		// A new exporter is obtained from the factory for each call, keyed by the format string.
		ITermExporter exporter = exporterFactory.newTermExporter(targetFormat);
		return exporter.exportTerms(exportTerms);
	}


	// for the entity definition (.met) target format
	public String exportTermsToEntityDefinition(int[] termIdsToGet, String targetFormat) {

		// A null selection is rejected with a user-facing message. An empty array is not rejected
		// here.
		if (termIdsToGet == null) {

			throw new RuntimeException("Invalid Export. Export Failed.  Please select 1 or more Terms to export.");
		}

		List<ImportExportTerm> exportTerms = new ArrayList<ImportExportTerm>();
		boolean hasParentEntity = false;
		// With a single term, the target stays "entity_definition" even if that term has
		// ancestors. With several terms, at least one of them must be a root for the target to
		// stay "entity_definition".
		boolean ignoreParentEntityCheck = (termIdsToGet.length == 1) ? true : false;
		String exportTarget = "entity_definition";

		Term[] selectedTerms = _bdn.getTerms(termIdsToGet);

		// Swaps a draft of a published term for its versioned term in place, before the hierarchy
		// is built, so ancestor lookups use the substituted term's id. A draft that was never
		// published is exported as it is.
		for(int i=0; i< selectedTerms.length; i++) {
			Term subj = selectedTerms[i];
			// if the term is a draft of a published term, substitute in the term for its version
			if(subj.isDraft && subj.hasPublished) {
				Term t = _bdn.getTermFromVersion(subj.realTermID, subj.version, 0);
				selectedTerms[i] = t;
			}
		}

		// build export term hierarchy
		hasParentEntity = buildExportTerms(exportTerms, selectedTerms);

		// populate the term items for the ImportExportTerms
		processTermItems(exportTerms, selectedTerms);

		// Example: two selected terms that both have ancestors leave hasParentEntity false, so the
		// target becomes "attribute_group". If either of them is a root, the target stays
		// "entity_definition".
		if(!ignoreParentEntityCheck && !hasParentEntity) {
			exportTarget = "attribute_group";
		}

		ITermExporter exporter = entityDefinitionExportFactory.newTermExporter(targetFormat);

		// return string representation of the input terms
		return exporter.exportTerms(exportTerms, exportTarget);
	}



	/**
	 * Fills exportTerms and reports whether any selected term has no ancestors. A term with
	 * ancestors is appended with a backslash path: ancestors A and B above term C give "A\B\C". A
	 * root is inserted at index 0, so several roots end up ahead of all other terms, in reverse
	 * selection order. The parent id is passed on as the decimal string of parentID.
	 */
	private boolean buildExportTerms(List<ImportExportTerm> exportTerms, Term[] selectedTerms) {
		boolean hasParentEntity = false;

		for (int j=0; j<selectedTerms.length; j++) {
			Term term = selectedTerms[j];
			String parentId = String.valueOf(term.parentID);
			Term[] ancestorInfo = _bdn.getTermAncestorInfo(term.id);

			StringBuilder ancestorPath = new StringBuilder();
			if (ancestorInfo.length > 0) {
				for (int i=0; i<ancestorInfo.length; i++) {
					ancestorPath.append(ancestorInfo[i].name);
					if (i != ancestorInfo.length - 1) {
						ancestorPath.append("\\");
					}
				}
				ancestorPath.append("\\");
				ancestorPath.append(term.name);
				String termPath = ancestorPath.toString();
				exportTerms.add(createImportExportTerm(term, parentId, termPath));
			} else {
				hasParentEntity = true;
				exportTerms.add(0, createImportExportTerm(term, parentId, term.name));
			}
		}

		return hasParentEntity;
	}


	/**
	 * Collects the database id of every wrapped term, references included, and fetches contacts,
	 * tags and notes for each one. The null checks below cover terms that have no contacts,
	 * because getContactsForTerms adds map entries only for terms that have at least one.
	 */
	private void getTermNotesContactsTags(List<ImportExportTerm> exportTerms) {
		int[] exportTermIds = new int[exportTerms.size()];
		for (int i=0; i<exportTermIds.length; i++) {
			exportTermIds[i] = exportTerms.get(i).getDbId();
		}

		Map<Integer,List<Contact>> contactsForTerms = getContactsForTerms(exportTermIds);
		Map<Integer,List<Tag>> tagsForTerms = getTagsForTerms(exportTermIds);
		Map<Integer,List<Note>> notesForTerms = getNotesForTerms(exportTermIds);

		for (ImportExportTerm term : exportTerms) {

			List<Note> notes = notesForTerms.get(term.getDbId());
			if (notes != null) {
				for (Note note : notes) {
					ImportExportNote exportNote = new ImportExportNote(note.text, note.userId);
					term.addNote(exportNote);
				}
			}

			List<Contact> contacts = contactsForTerms.get(term.getDbId());
			if (contacts != null) {
				for (Contact contact : contacts) {
					// Only the contact's user id and role name are exported.
					term.addContact(contact.user.getId(), contact.role.name);
				}
			}

			List<Tag> tags = tagsForTerms.get(term.getDbId());
			if (tags != null) {
				for (Tag tag : tags) {
					term.addTag(tag.name);
				}
			}
		}
	}

	private Map<Integer,List<Contact>> getContactsForTerms(int[] exportTermIds) {
		Map<Integer,List<Contact>> contactMap = new HashMap<Integer,List<Contact>>();
		for (int i=0; i<exportTermIds.length; i++) {
			// Queries the contact DAO directly, once per term. Terms with no contacts get no map
			// entry.
			Contact[] contacts = _contactDAO.query(exportTermIds[i]);
			if (contacts.length > 0) {
				contactMap.put(exportTermIds[i], Arrays.asList(contacts));
			}
		}
		return contactMap;
	}

	private Map<Integer,List<Tag>> getTagsForTerms(int[] exportTermIds) {
		Map<Integer,List<Tag>> results = new HashMap<Integer,List<Tag>>();
		for (int termId : exportTermIds) {
			// Unlike contacts, every term gets an entry here, even when its tag list is empty.
			Tag[] tags = _bdn.getTagsForTerm(termId);
			List<Tag> tagsList = new ArrayList<Tag>();
			for (Tag t : tags) {
				tagsList.add(t);
			}
			results.put(termId, tagsList);
		}
		return results;
	}

	private Map<Integer,List<Note>> getNotesForTerms(int[] exportTermIds) {
		Map<Integer,List<Note>> results = new HashMap<Integer,List<Note>>();
		for (int termId : exportTermIds) {
			// Every term gets an entry here, even when its note list is empty.
			Note[] notes = _bdn.getNoteListForTerm(termId);
			List<Note> notesList = new ArrayList<Note>();
			for (Note n : notes) {
				notesList.add(n);
			}
			results.put(termId, notesList);
		}
		return results;
	}

	// BDN term items aka standard details from the BDN UI
	private void processTermItemsList(ImportExportTerm subject, Collection<TermItem> termItems, StartupAttributeValuesLookup startupAVLookup) {
				
		// Maps each recognised context type to a field of subject and removes that item through
		// the iterator. Afterwards the caller's collection holds only unrecognised items. The
		// collection must support removal, which is why callers copy item arrays into a new
		// ArrayList rather than pass the fixed-size Arrays.asList view.
		Iterator<TermItem> termItemIterator = termItems.iterator();

		// process term items for standard details from the BDN UI
		while (termItemIterator.hasNext()) {

			TermItem item = termItemIterator.next();
			boolean contextFound = true;			

			// Status and importance are stored as value IDs. The lookup for the subject's term
			// type turns the ID into a display label.
			if (item.contextType.equals("DF_STATUS")) {
				String status = startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));
				subject.setStatus(status);					
			}
			else if (item.contextType.equals("DF_IMPORTANCE")) {
				String importance = startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));
				subject.setImportance(importance);					
			}
			else if (item.contextType.equals("DF_DESCRIPTION")) {
				subject.setDescription(getItemAttributeValue(item, "ITEM_TEXT"));				
			}
			else if (item.contextType.equals("DF_REQUIREMENTS")) {
				subject.setRequirements(getItemAttributeValue(item, "ITEM_TEXT"));					
			}
			else if (item.contextType.equals("DF_LINKS")) {
				String label = getItemAttributeValue(item, "ITEM_NAME");
				String url = getItemAttributeValue(item, "ITEM_GUID");
				subject.addLink(label, url);					
			}
			else if (item.contextType.equals("DF_CUSTOM")) {
				String label = getItemAttributeValue(item, "LABEL");
				String instructions = getItemAttributeValue(item, "ITEM_DESCRIPTION");
				String value = getItemAttributeValue(item, "VERSIONABLE_ITEM_VALUE");
				// A missing IS_REQUIRED attribute reads as "", which gives false. The last
				// argument, false here and true for common attributes, marks whether the attribute
				// is a common one.
				boolean required = getItemAttributeValue(item, "IS_REQUIRED").equals("Y");

				subject.addAttribute(label, instructions, value, required, false);					
			}
			else if (item.contextType.equals("DF_COMMON_ATTRIBUTES")) {
				// The info array is read by position: 0 is the label, 1 the instructions, 2 the
				// Y/N required flag and 3 the field type. If the lookup returns null, nothing is
				// added, but the item is still removed because contextFound stays true.
				String[] itemInfo = startupAVLookup.getCommonAttributeInfoForId(item.contextID);

				if (itemInfo != null) {
					String itemType = itemInfo[3];
					String label = itemInfo[0];
					String value = getItemAttributeValue(item, "LABEL");

					// The LABEL attribute is tried first. If it is empty, select lists resolve the
					// VERSIONABLE_ITEM_VALUE id to a label, and text and boolean types take its
					// raw value. Any other type keeps "".
					if (value.equals("")) {
						if (itemType.equals("SINGLESELECTLIST") || itemType.equals("MULTISELECTLIST")) {
							value = startupAVLookup.getLabelForVersionableId(getItemAttributeValueId(item, "VERSIONABLE_ITEM_VALUE"));
						}
						else if (itemType.equals("SINGLELINETEXT") || itemType.equals("MULTILINETEXT") || itemType.equals("BOOLEAN")) {
							value = getItemAttributeValue(item, "VERSIONABLE_ITEM_VALUE");
						}
					}

					String instructions = itemInfo[1];
					boolean required = itemInfo[2].equals("Y");

					subject.addAttribute(label, instructions, value, required, true);
				}
			}
			else {
				contextFound = false;
			}

			// Removal happens only after a match, so unknown items stay behind for
			// processAdditionalAttributes.
			if (contextFound) {
				termItemIterator.remove();
			}
		}

	}

	/*
	 * Find and process non-canonical term item types (external items).
	 * Each remaining item is added to the subject as an associated resource.
	 */
	private void processAdditionalAttributes(ImportExportTerm subject, Collection<TermItem> termItems) {
		
		// Every item passed in becomes an EXTERNALITEM Resource. The eight recognised context
		// names are kept as they are, and any other context is exported as "DF_EXTERNAL".
		Iterator<TermItem> termItemIterator = termItems.iterator();
		while (termItemIterator.hasNext()) {
			TermItem item = termItemIterator.next();
			
			// parse the context type to make sure it's for an external item
			String context = item.contextType;
			if("DF_FIELDS".equals(context) 
					|| "DF_TABLES".equals(context)
					|| "DF_RULES".equals(context)
					|| "DF_PROFILES".equals(context)
					|| "DF_REFDATA".equals(context)
					|| "DF_JOBS".equals(context)
					|| "DF_COLLECTIONS".equals(context)
					|| "DF_TASKS".equals(context)) {
				_logger.debug("Attribute context recognized as {}", context);
			} else {
				context = "DF_EXTERNAL";
			}
			
			Resource associatedItem = new Resource();
			associatedItem.setType("EXTERNALITEM");

			// Build a map of item attributes (name to value)
			TermItemAttribute[] attributes = item.getAttributes();
			// If two attributes share a name, the later one overwrites the earlier in this map.
			Map<String,String> attributeMap = new HashMap<String,String>();
			
			
			if (attributes != null) {
				for (TermItemAttribute attribute : attributes) {
					if (attribute != null && attribute.name != null) {
						attributeMap.put(attribute.name, attribute.value);
					}
				}
			}
			
			// Copy in the item's attributes
			String label = attributeMap.remove("ITEM_NAME");
			// ITEM_NAME has just been removed to serve as the label. ITEM_GUID stays in the map,
			// so it is exported as an attribute and also used as the identity below.
			Attributes resourceAttributes = new Attributes();
			List<Attribute> resourceAttributeList = resourceAttributes.getAttribute();
			for (Map.Entry<String, String> entry : attributeMap.entrySet()) {

				// Get the attribute name and value
				String attributeKey = entry.getKey();
				String value = entry.getValue();
				if (attributeKey == null) {
					continue;
				}
				
				// Keys are translated through ExternalItemAttributeKey, and a key with no
				// translation keeps its own name. Empty values are dropped. Any key that
				// translates to "Context" is dropped too, so the single Context attribute added
				// below always carries the derived context.
				String inboundKey = ExternalItemAttributeKey.getInboundKey(attributeKey);
				if (inboundKey == null) {
					inboundKey = attributeKey;
				}
					
				if (StringUtils.isEmpty(value)) {
					continue;
				}
				
				if ("Context".equals(inboundKey)) {
					continue; // Context is handled after the attributes are copied
				}

				Attribute inboundAttribute = new Attribute();
				inboundAttribute.setName(inboundKey);
				inboundAttribute.setValue(value);
				resourceAttributeList.add(inboundAttribute);
			}
			
			// Add the context
			Attribute contextAttribute = new Attribute();
			contextAttribute.setName("Context");
			contextAttribute.setValue(context);
			resourceAttributeList.add(contextAttribute);
			
			// Add the resource fields
			String id = attributeMap.get("ITEM_GUID");
			// Each side falls back to the other. Example: ITEM_GUID "x" with no ITEM_NAME gives
			// identity and label "x". When both are empty, the item is logged and skipped, and the
			// attributes built for it are discarded.
			if (StringUtils.isEmpty(id) && StringUtils.isEmpty(label)) {
				_logger.warn("No label or id defined for an item associated with term {}.  The association will not be exported.", subject.getFullyQualifiedTermName());
				continue;
			} else if (StringUtils.isEmpty(id)) {
				id = label;
			} else if (StringUtils.isEmpty(label)) {
				label = id;
			}
			
			associatedItem.setIdentity(id);
			associatedItem.setLabel(label);
			associatedItem.setAttributes(resourceAttributes);
			subject.addAssociatedItem(associatedItem);
		}
	}

	/*
	 * Handles the term details taken from the given term itself
	 */
	private void processTermItemsForTerm(ImportExportTerm subject, Term term, StartupAttributeValuesLookup startupAVLookup) {
		// A null term, meaning no match in the caller's lookup, leaves subject unchanged. This
		// path fills only standard details, so leftover items are not turned into resources.
		if (term != null) {
			TermItem[] items = term.getItems();
			List<TermItem> termItemList = new ArrayList<TermItem>(Arrays.asList(items));

			// process term items for standard details from the BDN UI
			processTermItemsList(subject, termItemList, startupAVLookup);
		}

	}

	/**
	 * iterate through all of the export terms and process the term items
	 * of their matching terms, including the remaining external items
	 */
	private void processTermItemsForXML(List<ImportExportTerm> exportTerms, Term[] terms) {
		// The lookup factory is built once per call from all term types. A per-type lookup is then
		// taken for each subject.
		StartupAttributeValuesLookupFactory startupAVLookup = new StartupAttributeValuesLookupFactory(_typeDAO.getTermTypes());

		Map<Integer,Term> termsLookup = new HashMap<Integer,Term>();
		// Only exported terms are keyed here, by their own id. Ancestors and related terms that
		// were wrapped as references find no entry, so they get no item details.
		for (Term t : terms) {
			termsLookup.put(t.id, t);
		}

		for (ImportExportTerm subject: exportTerms) {
			Term baseTerm = termsLookup.get(subject.getDbId());
			if (baseTerm != null) {
				TermItem[] items = baseTerm.getItems();
				List<TermItem> termItemList = new ArrayList<TermItem>(Arrays.asList(items));

				// process term items for standard details from the BDN UI
				processTermItemsList(subject, termItemList, startupAVLookup.getCommonAttributeValuesLookup(subject.getTermType()));

				// Process additional semantic attributes, which are resources
				processAdditionalAttributes(subject, termItemList);
			}
		}

		
	}

	/**
	 * Same shape as processTermItemsForXML, but without the resource pass. A missing base term is
	 * passed through as null and ignored downstream.
	 */
	private void processTermItems(List<ImportExportTerm> exportTerms, Term[] terms) {
		StartupAttributeValuesLookupFactory startupAVLookup = new StartupAttributeValuesLookupFactory(_typeDAO.getTermTypes());

		Map<Integer,Term> termsLookup = new HashMap<Integer,Term>();
		for (Term t : terms) {
			termsLookup.put(t.id, t);
		}

		for (ImportExportTerm subject: exportTerms) {
			Term baseTerm = termsLookup.get(subject.getDbId());
			processTermItemsForTerm(subject, baseTerm, startupAVLookup.getCommonAttributeValuesLookup(subject.getTermType()));
		}
	}

	/**
	 * Returns the value of the first attribute with a matching name, or "" when there is none.
	 * Callers rely on "" rather than null, as in equals("Y") and equals("").
	 */
	private String getItemAttributeValue(TermItem item, String attributeName) {

		for (TermItemAttribute a : item.getAttributes()) {
			if (a.name.equals(attributeName)) {
				return a.value;
			}
		}
		// default for no results
		return "";
	}

	/**
	 * Returns the valueID of the first attribute with a matching name, or 0 when there is none.
	 * That number then goes to the label lookup.
	 */
	private int getItemAttributeValueId(TermItem item, String attributeName) {

		for (TermItemAttribute a : item.getAttributes()) {
			if (a.name.equals(attributeName)) {
				return a.valueID;
			}
		}

		return 0;
	}


	/**
	 * Wraps a term once and reuses the wrapper through visitedTermsContainer. It returns null for
	 * an id below 1 or for a term found in neither lookup. A term that is outside the export set
	 * but published becomes a reference flagged mustAlreadyExistsInBDN. Parents are looked up in
	 * allTermsLookup, so every ancestor of an exported term is pulled in recursively.
	 */
	private ImportExportTerm populateImportExportTerms(Term term, Map<Integer,ImportExportTerm> visitedTermsContainer, Map<Integer,Term> exportedTermLookup, Map<Integer,Term> allTermsLookup) {

		int termID = term.id;
		if (termID < 1) return null;

		// Term was previously visited
		ImportExportTerm previouslyVisitedTerm = visitedTermsContainer.get(termID);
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

			// Build the term
			ImportExportTerm importExportTerm = createImportExportTerm(term);
			// The wrapper is registered before recursing into the parent. A later visit, including
			// a cycle back through the parent chain, therefore returns this entry instead of
			// recursing again.
			visitedTermsContainer.put(termID, importExportTerm);

			// Add the parent, if it exists
			int parentID = term.parentID;
			if (parentID > 0) {

				// obtain pointer to parent term
				Term parentTerm = allTermsLookup.get(parentID);

				// If the parent term exists, recursively handle its parent
				if (parentTerm != null) {

					// Fetch the ImportExportTerm for the parent, or add a new entry
					ImportExportTerm parent = populateImportExportTerms(parentTerm,
							visitedTermsContainer,
							exportedTermLookup,
							allTermsLookup);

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
	 * The first pass wraps the exported terms and their ancestors. results is a snapshot of the
	 * memo map at that point. The second pass adds relationships only for non-reference terms.
	 * Related terms are wrapped through the same memo map, so one already in results is shared. A
	 * related term first wrapped here can be reached only through the relationship and is not an
	 * element of the returned list.
	 */
	private List<ImportExportTerm> createTermsWithTermRelationships(Term[] exportedTerms, Map<Integer,List<Integer>> relatedTerms, Map<Integer,Term> allTermsLookup) {

		// Build a map with exported terms
		Map<Integer,Term> exportedTermLookup = new HashMap<Integer,Term>();
		for (Term t : exportedTerms) {
			exportedTermLookup.put(t.id, t);
		}
		
		
		Map<Integer,ImportExportTerm> visitedTermsContainer = new HashMap<Integer,ImportExportTerm>();

		for(Term term : exportedTerms) {

			populateImportExportTerms(term, visitedTermsContainer, exportedTermLookup, allTermsLookup);
		}

		List<ImportExportTerm> results = new ArrayList<ImportExportTerm>(visitedTermsContainer.values());

		Collections.copy(results, new ArrayList<ImportExportTerm>(visitedTermsContainer.values()));

		Set<Integer> visitedTerms = new HashSet<Integer>();

		for (ImportExportTerm term : results) {

			if ((term == null) || (term.getMustAlreadyExistsInBDN())) {
				continue;
			}

			int termId = term.getDbId();

			visitedTerms.add(termId);

			List<Integer> related = relatedTerms.get(termId);
			int[] relatedArr = ArrayUtils.toPrimitive((related).toArray(new Integer[0]));
			// Labels are read by the same index as the IDs in relatedArr, so the DAO result is
			// expected to follow that order.
			String[] relatedLabels = _termDAO.getLabelsForRelatedTerms(termId, relatedArr);

			if (related != null) {
				for (int i=0; i<relatedArr.length; i++) {
					int relatedId = relatedArr[i];
					String relatedLabel = relatedLabels[i];

					// Related terms are looked up among published terms only. Anything else is
					// logged and skipped.
					Term relatedTerm = allTermsLookup.get(relatedId);

					if (relatedTerm == null) {
						_logger.warn("Related term with id {} was not found in the BDN database and will be skipped.", relatedId);
					} else {
						ImportExportTerm relatedImportExportTerm = populateImportExportTerms(relatedTerm,
								visitedTermsContainer,
								exportedTermLookup,
								allTermsLookup);

						// Add the relationship
						term.addRelatedTerm(new ImportExportTermRelationship(relatedImportExportTerm, relatedLabel));
					}
				}
			}
		}

		return results;
		
	}

	/**
	 * Builds a parent-to-children index from the published terms, keyed by each term's parentID,
	 * then collects every subject with all its descendants. The result set ignores overlap. For
	 * example, selecting 5 and its child 7 collects 7 while visiting 5, and the later call for 7
	 * adds nothing.
	 */
	private Term[] getAllExportTerms(int[] subjectIds, Map<Integer, Term> allTermsLookup) {
		Set<Term> retrievedTerms = new HashSet<Term>();

		Map<Integer,Set<Term>> allTermsByParentsLookup = new HashMap<Integer,Set<Term>>();
		for (Term t : allTermsLookup.values()) {
			int parentID = t.parentID;
			if(parentID > 0) {
				Set<Term> parentTermList = allTermsByParentsLookup.get(parentID);
				if (parentTermList == null) {
					parentTermList = new HashSet<Term>();
					allTermsByParentsLookup.put(parentID, parentTermList);
				}
				parentTermList.add(t);
			}
		}
		
		for (int termId : subjectIds) {
			getTermAndDescendants(termId, retrievedTerms, allTermsLookup, allTermsByParentsLookup);
		}

		return retrievedTerms.toArray(new Term[retrievedTerms.size()]);
	}

	/**
	 * A subject missing from the lookup adds nothing, and its descendants are not reached through
	 * it. The contains check stops revisits and ends any cycle among parents.
	 */
	private void getTermAndDescendants(int subjectId, Set<Term> currentList, Map<Integer,Term> allTermsLookup, Map<Integer,Set<Term>> allTermsByParentsLookup) {

		Term subject = allTermsLookup.get(subjectId);

		if(subject != null && !currentList.contains(subject)) {

			currentList.add(subject);

			// recurse into the children of the current term, if any
			if (allTermsByParentsLookup.containsKey(subjectId)) {
				Set<Term> children = allTermsByParentsLookup.get(subjectId);
				for (Term child : children) {
					getTermAndDescendants(child.id, currentList, allTermsLookup, allTermsByParentsLookup);
				}
			}
		}

	}

	/**
	 * The parent id is taken as a string, as built by buildExportTerms.
	 */
	private ImportExportTerm createImportExportTerm(Term term, String parentId) {
		ImportExportTerm newTerm = createImportExportTerm(term);
		newTerm.setParentId(parentId);
		return newTerm;
	}

	/**
	 * Copies the core fields. The term type name comes from one DAO lookup per wrapper created.
	 */
	private ImportExportTerm createImportExportTerm(Term term) {
		ImportExportTerm newTerm = new ImportExportTerm();
		newTerm.setDbId(term.id);
		newTerm.setName(term.name);
		newTerm.setCreatedByUser( term.createdByID);
		newTerm.setModifiedByUser( term.modifiedByID);
		newTerm.setDescription( term.description);
		newTerm.setCreatedDate(term.createdDate);
		newTerm.setTermType( _typeDAO.getTermType(term.typeID).name);
		newTerm.setVersion(term.version);
		newTerm.setVersionID(term.versionID);

		return newTerm;
	}

	/**
	 * Used only on the entity definition path. The path is the backslash ancestor path, or just
	 * the term's name for a root.
	 */
	private ImportExportTerm createImportExportTerm(Term term, String parentId, String ancestorPath) {
		ImportExportTerm newTerm = createImportExportTerm(term, parentId);
		newTerm.setBdnPath(ancestorPath);
		return newTerm;
	}

	

}
