package com.ralnoro.svcs.dm.businessdata.transport.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.dao.RoleDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.UserDAO;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermImporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermImporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportContact;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportLink;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportNote;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTermRelationship;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportResultDetail;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImporterResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ExternalItemAttributeKey;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ImportExportTermHelper;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ImportInsertResult;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.StartupAttributeValuesLookup;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.StartupAttributeValuesLookupFactory;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implements the transport service
 * 
 */
public class TermImportService
	extends BusinessDataImportService
{
	@Log
	private Logger _logger;

	// -- class variables
	private static final int TERMNAMELENGTHLIMIT = 100;

	private IBusinessDataService _bdn;

	@Autowired
	TermDAO _termDAO;

	@Autowired
	UserDAO _userDAO;

	@Autowired
	RoleDAO _roleDAO;

	@Autowired
	TermTypeDAO _ttDAO;

	@Autowired
	private ITermImporterFactory _importerFactory;
	
	private IRelationshipObjectService _relationshipObjectService;

	/**
	 * The primary entry point to the import service. Takes the file type
	 * identifier, the file contents, the version label, and the userId that is
	 * logged in. Returns an object containing the status of the import.
	 * 
	 * @param fileType
	 *            - type of the import file
	 * @param fileContents
	 *            - string representation of the contents of the file
	 * @param versionLabel
	 *            - version label to associate with the import
	 * @param collisionResolutionAction
	 *            - action to take for all objects with a name that matches an
	 *            existing object
	 * @param userId
	 *            - the user that is importing the file
	 * @return - see {@link ImportServiceResults}
	 */
	public ImportServiceResults importTerms(String fileType, String fileContents,
		String versionLabel, ImportCollisionActions collisionResolutionAction,
		String userId)
	{
		ImportServiceResults results = new ImportServiceResults();
		
		ITermImporter importer = _importerFactory.newTermImporter(fileType);
		_relationshipObjectService = importer.getRelationshipService();
		_logger.info("Importing file type {}.", fileType);
		_logger.debug("Using importer implementation: {}", importer.getClass().getName());

		// get result set back from the importer
		ImporterResults ir;
		try
		{
			ir = importer.importTerms(fileContents, null, collisionResolutionAction);
		}
		catch (SchemaValidationException e)
		{
			throw new RuntimeException(e);
		}

		// get results
		List<ImportExportTerm> terms = ir.getSuccessfulImports();
		
		// add the failures from the importer
		results.addFailures(ir.getFailures());
		
		//total is failures + successfully imported terms
		int totalTerms = ir.getFailures().size() + terms.size();
		
		//resolve any term references in the import set
		List<ImportExportTerm> termReferences = ir.getTermReferences();
		resolveTermReferences(termReferences, terms);

		//report how many terms were successfully read from the file
		int termCount = terms.size();
		if (termReferences != null)
		{
			//subtract the external references because they were added to the term list but not read as terms from the file
			int externalReferences = 0;
			for (ImportExportTerm termReference : termReferences)
			{
				if (termReference.getMustAlreadyExistsInBDN())
					++externalReferences;
			}
			termCount -= externalReferences;
		}
		_logger.info("{} terms read from file.", termCount);
		
		Set<ImportExportTerm> failedTermSet = new HashSet<ImportExportTerm>();
		terms = buildHierarchy(terms, failedTermSet);
		results.addFailures(createDetailsFromErrors(failedTermSet));

		ImportServiceResults createResults = createTerms(versionLabel, userId, terms);
		results.createdTermIds = createResults.createdTermIds;
		results.addFailures(createResults.errorDetails);
		
		_logger.info("{} terms created.", terms.size());

		createTags(terms, userId);

		addNotes(userId, terms);
		addContacts(userId, terms);
		addTermItems(userId, versionLabel, terms);
		_logger.info("Import complete.");
		
		results.numFailed = results.errorDetails.size();
		results.numTotal = totalTerms;
		
		return results;
	}

	private List<ImportExportTerm> buildHierarchy(List<ImportExportTerm> terms, Set<ImportExportTerm> invalidTermSet)
	{
		Map<String, ImportExportTerm> termIndex = new HashMap<String, ImportExportTerm>();
		for (ImportExportTerm term : terms)
			if (term != null && term._resource != null && !StringUtils.isEmpty(term._resource.getIdentity()))
				termIndex.put(term._resource.getIdentity(), term);

		Set<ImportExportTerm> invalidTerms = new HashSet<ImportExportTerm>();
		
		//defensive copy...we need to modify terms
		List<ImportExportTerm> termsCopy = new ArrayList<ImportExportTerm>(terms);
		for (ImportExportTerm term : terms)
		{
			resolveParent(term, termIndex, termsCopy, new HashSet<ImportExportTerm>());
			
			//collect this term and any of its ancestors that are invalid
			ImportExportTerm termPendingValidation = term;
			while (termPendingValidation != null)
			{
				if (!termPendingValidation.getIsValid())
					invalidTerms.add(termPendingValidation);
				termPendingValidation = termPendingValidation.getParent();
			}
			
			ImportExportTermHelper.addTermAssociatedItems(term, _relationshipObjectService, termIndex);
		}

		//remove invalid terms and any children that have invalid parents
		if (invalidTerms.size() > 0)
		{
			termsCopy.removeAll(invalidTerms);
			invalidTermSet.addAll(invalidTerms);
		}
		
		return termsCopy;
	}
	
	private void resolveParent(ImportExportTerm term, Map<String, ImportExportTerm> termIndex, List<ImportExportTerm> existingTerms,
			Set<ImportExportTerm> termsInHierarchy)
	{
		if (term == null || term._resource == null || term.getMustAlreadyExistsInBDN() || !term.getIsValid())
			return;
		
		if (!termsInHierarchy.add(term))
		{
			_logger.warn("Circular dependency detected for {}.  This term and its descendents will not be imported.", term._resource.getIdentity());
			term.setIsValid(false);
			term.setInvalidReason(23);
			return;
		}
		
		if (term.getParent() != null)
			return;

		Resources parents = _relationshipObjectService.getRelatedResourcesByDependencyTypes(term._resource, 
				Arrays.asList(DependencyType.D, DependencyType.P),
				false);
		List<Resource> parentResources = parents.getResource();
		
		int definedParentCount = 0;
		
		if (parentResources != null)
		{
			definedParentCount = parentResources.size();
			for (Resource parent : parentResources)
			{
				if (parent == null) continue;
				
				String parentIdentity = parent.getIdentity();
				if (parentIdentity == null) continue;
				

				ImportExportTerm createdParentTerm;
				ImportExportTerm indexedParent = termIndex.get(parentIdentity);

				//define any BDN terms or references that aren't indexed 
				if (indexedParent == null)
				{
					String parentType = parent.getType();
					if("BDNTERM".equals(parentType))
					{
						//This term was found inline within another term.  This term is not yet defined so create it and add it to the index for later resolution.
						_logger.debug("{} has a parent defined inline {}. It will be created and added to the index.", term.getName(), parentIdentity);
						createdParentTerm = ImportExportTermHelper.generateTermFromResource(parent, _relationshipObjectService);
						termIndex.put(parentIdentity, createdParentTerm);
						existingTerms.add(createdParentTerm);
						indexedParent = createdParentTerm;
					}
					else if("BDNTERMREF".equals(parentType))
					{
						//This is a reference to another term.  The referred term is not yet indexed.
						_logger.debug("{} has a parent reference to {}", term.getName(), parentIdentity);
						ImportExportTerm createdParentTermRef = ImportExportTermHelper.generateTermFromResourceReference(parent);
						
						//Resolve the term reference.  It is either an already discovered term, or it is looked up in the
						//BDN database and marked as invalid if it is not found there
						createdParentTermRef = resolveTermReference(createdParentTermRef, existingTerms);
						termIndex.put(parentIdentity, createdParentTermRef);
						existingTerms.add(createdParentTermRef);
						indexedParent = createdParentTermRef;
					}
				}
				
				//a parent term qualifies as a match if
				//1.  it actually exists.  This is true if it was a BDNTERM resource in the xml (a possible parent in hierarchy) or if
				//    it exists in the BDN db.
				//2.  if there are multiple parents, only one match is necessary.  So use the first valid one; if none is valid,
				//    the last defined parent is used.
				if(indexedParent != null && indexedParent.getIsValid())
				{
					term.setParent(indexedParent);
					
					//recurse up to the parent
					resolveParent(indexedParent, termIndex, existingTerms, termsInHierarchy);
					break;
				}
				else if (--definedParentCount == 0 )
				{
					//if we have exhausted possible parents and either not found a qualifying parent
					//or if we have a legit parent that just turned out to be invalid then 
					//set the parent accordingly
					term.setParent(indexedParent);
					
					//recurse up to the parent (this parent will then be marked as invalid, as well as this term)
					resolveParent(indexedParent, termIndex, existingTerms, termsInHierarchy);
				}
			}
			
			//parents were defined but none of them resolved to a valid term
			if (parentResources.size() > 0 && (term.getParent() == null || !term.getParent().getIsValid()))
			{
				term.setIsValid(false);
				ImportExportTerm parentTerm = term.getParent();
				
				// a parent was found but is invalid
				if (parentTerm != null)
				{
					if (term.getInvalidReason() < 1)
					{
						term.setInvalidReason(20);
						_logger.warn("{} has an invalid parent specified ({}) and will not be imported", term.getName(), parentTerm._resource.getIdentity());
					}
					
					term.setParent(null);
				}
				else 
				{
					//the specified parent could not be resolved at all
					if (term.getInvalidReason() < 1)
					{
						term.setInvalidReason(20);
						_logger.warn("{} will not be imported because the specified parent is invalid", term.getName());
					}
				}
			}
			else if (parentResources.size() == 0)
			{
				//top-level term, this is ok
				_logger.debug("{} is a top-level term without a parent", term.getName());
			}
		}
	}
	
	/**
	 * Converts invalid terms to error detail objects, which include the term name and the reason it is invalid
	 * @param errorTerms
	 * @return
	 */
	private List<ImportResultDetail> createDetailsFromErrors(Collection<ImportExportTerm> errorTerms)
	{
		List<ImportResultDetail> errorDetailList = new ArrayList<ImportResultDetail>();
		
		for(ImportExportTerm errorTerm : errorTerms)
		{
			if (errorTerm == null || errorTerm.getIsValid()) continue;
			String termName = errorTerm.getName();
			if (StringUtils.isEmpty(termName))
				termName = errorTerm._resource.getIdentity();
						
			ImportResultDetail detail = new ImportResultDetail(termName, errorTerm.getInvalidReason());
			errorDetailList.add(detail);
		}
		
		return errorDetailList;
	}

	/**
	 * Sets the delegate business data service to use.
	 * 
	 * @param bdn
	 */
	public void setBDN(IBusinessDataService bdn)
	{
		_bdn = bdn;
	}

	/**
	 * Test the import to find collisions on name. Does not include any security
	 * filtering.
	 * 
	 * @param fileType
	 *            - type of the import file
	 * @param fileContents
	 *            - string contents of the file
	 * @param userId
	 *            - the user that is importing the file
	 * @return
	 */
	public List<String> testImport(String fileType, String fileContents,
		int rootTermId, String userId)
	{
		List<String> topLevelTermNames = getTermsAtRoot(rootTermId);
		ITermImporter importer = _importerFactory.newTermImporter(fileType);
		try
		{
			return importer.checkCollisions(fileContents, topLevelTermNames);
		}
		catch (SchemaValidationException e)
		{
			throw new RuntimeException(e);
		}		
	}

	/**
	 * Add the associated (external) items to the update object, grouped by context
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addAssociatedItems(ImportExportTerm term,
		TermUpdate update)
	{
		List<Resource> associatedItems = term.getAssociatedItems();
		
		int associatedItemsSize = associatedItems.size();
		if (associatedItemsSize < 1) return update;
		
		_logger.debug("Found {} associated (EXTERNALITEM) items for term {}", associatedItemsSize, term.getFullyQualifiedTermName());
		
		int itemCount = 0;
		
		Map<String, List<Object>> contextToTermItemList = new HashMap<String, List<Object>>();
		
		for(Resource associatedItem : associatedItems)
		{
			Attributes attributes = associatedItem.getAttributes();
			
			if (attributes == null) continue;
			
			List<Attribute> attributeList = attributes.getAttribute();
			
			Map<String, String> attributeMap = new HashMap<String, String>();
			
			for(Attribute attribute : attributeList)
			{
				String attributeName = null;
				if (attribute != null && !StringUtils.isEmpty((attributeName = attribute.getName())))
					attributeMap.put(attribute.getName(), attribute.getValue());
			}
			
			//remove the context attribute which is not used (will be set by type)
			// and save it for later to determine the context (DF_FIELDs, etc..)
			String context = attributeMap.remove("Context");
			
			//the Type attribute, when present, denotes the context of the associated item
			context = (attributeMap.containsKey("Type")) ? attributeMap.get("Type") : context;
			
			TermItem termItem = new TermItem();
			termItem.contextType = getObjectTypeName(context);
			termItem.contextID = 0;
			
			itemCount++;
			termItem.id = itemCount * -1; //new term items get negative ids
			termItem.parentID = 0;

			String identity = associatedItem.getIdentity();
			String associatedItemName = associatedItem.getLabel();
			
			Map<String, TermItemAttribute> termItemAttributes = new HashMap<String, TermItemAttribute>();
			
			for(Map.Entry<String, String> entry : attributeMap.entrySet())
			{
				String attrKey = entry.getKey();
				String attrValue = entry.getValue();
				
				if (attrKey == null || attrValue == null)
					continue; //ignore blanks
		
				String outboundKey = ExternalItemAttributeKey.getOutboundKey(attrKey);
				outboundKey = outboundKey == null ? attrKey : outboundKey;
				_logger.debug("Adding attribute {}, with value {}", outboundKey, attrValue);
				
				termItemAttributes.put(outboundKey, createTermItemAttribute(outboundKey, attrValue));
			}
			
			// there is always an ITEM_NAME and ITEM_GUID
			if (StringUtils.isEmpty(associatedItemName))
			{
				//if for some reason there is no resource label provided then just copy the resource identity
				_logger.debug("Using {} for associated item name because the label resource tag attribute was blank", identity);
				associatedItemName = identity; 
			}
			
			termItemAttributes.put("ITEM_NAME", createTermItemAttribute("ITEM_NAME", associatedItemName));
			
			TermItemAttribute idAttribute = termItemAttributes.get("ITEM_GUID");
			if (idAttribute == null || StringUtils.isEmpty(idAttribute.value))
			{
				termItemAttributes.put("ITEM_GUID", createTermItemAttribute("ITEM_GUID", identity));
				_logger.debug("ID attribute not detected for associated item {}, using identity instead ({})", associatedItemName, identity);
			}
			
			for(TermItemAttribute termItemAttribute : termItemAttributes.values())
				termItem.addAttribute(termItemAttribute);
			
			//collect the term items at the context level.  The contexts are only known
			//as we loop through each item.
			List<Object> termItemList = contextToTermItemList.get(context);
			if (termItemList == null)
			{
				termItemList = new ArrayList<Object>();
				contextToTermItemList.put(context, termItemList);
			}
			
			termItemList.add(termItem); 
		}
		
		Map<String, Object[]> updateItems = update.updateItems;

		for(Map.Entry<String, List<Object>> entry : contextToTermItemList.entrySet())
		{
			String contextKey = entry.getKey();
			List<Object> termItemList = entry.getValue();

			if (termItemList == null)
				continue;
			
			Object[] existingContextObjects = updateItems.get(contextKey);
			
			if (!ArrayUtils.isEmpty(existingContextObjects))
			{
				//append the existing items to the new term items
				_logger.debug("{} items already exist in update object for context {}.  Associated items will be appended.", existingContextObjects.length, contextKey);
				termItemList.addAll(Arrays.asList(existingContextObjects));
			}
			
			int termItemListSize = termItemList.size();
			_logger.debug("Adding {} termItems for context {}", termItemListSize, contextKey);
			updateItems.put(contextKey, termItemList.toArray(new Object[termItemListSize]));
		}
		
		return update;
	}
	
	private static boolean isAssociatedItemContext(String context)
	{
		return (
			!"DF_STATUS".equals(context) &&
			!"DF_IMPORTANCE".equals(context) &&
			!"DF_DESCRIPTION".equals(context) &&
			!"DF_REQUIREMENTS".equals(context) &&
			!"DF_LINKS".equals(context) &&
			!"DF_COMMON_ATTRIBUTES".equals(context) &&
			!"DF_CUSTOM".equals(context));
	}

	private TermItemAttribute createTermItemAttribute(String key, String value)
	{
		if (key.equals("TYPE"))
		{
			//convert the old ImportExport type to the new object type name.
			value = getObjectTypeName(value);
		}
		
		TermItemAttribute attr = new TermItemAttribute();

		attr.id = 0;
		attr.valueID = 0;
		attr.name = key;
		attr.value = value;
		
		return attr;
	}
	
	private String getObjectTypeName(String oldName)
	{
		ObjectType type = ObjectType.fromOldName(oldName);
		return (type == null) ? oldName : type.getNewName();
	}

	/**
	 * Add description to the update object
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addDescriptions(ImportExportTerm term, TermUpdate update)
	{
		if (!term.getDescription().equals(""))
		{
			String desc = term.getDescription();
			TermItem termItem = new TermItem();
			termItem.contextType = "DF_DESCRIPTION";
			termItem.contextID = 0;
			termItem.id = -1;
			termItem.parentID = 0;

			TermItemAttribute termItemAttribute = new TermItemAttribute();
			termItemAttribute.id = 0;
			termItemAttribute.valueID = 0;
			termItemAttribute.name = "ITEM_TEXT";
			termItemAttribute.value = desc;

			termItem.addAttribute(termItemAttribute);
			update.updateItems.put("DF_DESCRIPTION", new TermItem[] { termItem });
		}

		return update;
	}

	/**
	 * Add the links to the update object
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addLinks(ImportExportTerm term,
		TermUpdate update)
	{
		List<TermItem> items = new ArrayList<TermItem>();
		int linkCount = 0;
		for (ImportExportLink link : term.getLinks())
		{
			TermItem termItem = new TermItem();
			termItem.contextType = "DF_LINKS";
			termItem.contextID = 0;
			linkCount++;
			termItem.id = linkCount * -1;
			termItem.parentID = 0;

			TermItemAttribute labelAttrib = new TermItemAttribute();
			labelAttrib.id = 0;
			labelAttrib.valueID = 0;
			labelAttrib.name = "ITEM_NAME";
			labelAttrib.value = link.getLabel();

			TermItemAttribute urlAttrib = new TermItemAttribute();
			urlAttrib.id = 0;
			urlAttrib.valueID = 0;
			urlAttrib.name = "ITEM_GUID";
			urlAttrib.value = link.getUrl();

			termItem.addAttribute(urlAttrib);
			termItem.addAttribute(labelAttrib);

			items.add(termItem);
		}

		update.updateItems.put("DF_LINKS", items.toArray(new TermItem[0]));
		return update;
	}

	/**
	 * Add user-defined (custom) object attributes to the update object
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addOtherAttributes(ImportExportTerm term,
		TermUpdate update, StartupAttributeValuesLookup startAVLookup)
	{
		List<TermItem> customItems = new ArrayList<TermItem>();
		List<TermItem> commonItems = new ArrayList<TermItem>();
		StartupAttributeValuesLookup.CustomAttributeMonitor customAV = startAVLookup.new CustomAttributeMonitor();
		int customAttributeCount = 0;
		for (ImportExportAttribute attrib : term.getAttribs())
		{
			if (attrib.isCommon() && customAV.isCommonAttribute(attrib.getLabel()))
			{
				TermItem termItem = customAV.getCustomAttributeValue(attrib.getLabel(), attrib.getValue());
				if (termItem != null)
				{
					commonItems.add(termItem);
					if (_logger.isDebugEnabled())
					{
						_logger.debug("{}.addOtherAttributes: attribute label {} with value {} added as COMMON attribute for term {}.", this.getClass(), attrib.getLabel(), attrib.getValue(), term.getDbId());
					}
				}
				else
				{
					_logger.warn("{}.addOtherAttributes: attribute label {} with value {} could not be added as a COMMON attribute for term {} because the value was not found.", this.getClass(), attrib.getLabel(), attrib.getValue(), term.getDbId());
				}
			}
			else
			{
				TermItem termItem = new TermItem();
				termItem.contextType = "DF_CUSTOM";
				termItem.contextID = 0;
				customAttributeCount++;
				termItem.id = customAttributeCount * -1;
				termItem.parentID = 0;

				// the LABEL
				TermItemAttribute termItemAttribute = new TermItemAttribute();
				termItemAttribute.id = 0;
				termItemAttribute.valueID = 0;
				termItemAttribute.name = "LABEL";
				termItemAttribute.value = attrib.getLabel();
				termItem.addAttribute(termItemAttribute);

				// the ITEM_DESCRIPTION
				termItemAttribute = new TermItemAttribute();
				termItemAttribute.id = 0;
				termItemAttribute.valueID = 0;
				termItemAttribute.name = "ITEM_DESCRIPTION";
				termItemAttribute.value = attrib.getInstructions();
				termItem.addAttribute(termItemAttribute);

				// the VERSIONABLE_ITEM_VALUE
				termItemAttribute = new TermItemAttribute();
				termItemAttribute.id = 0;
				termItemAttribute.valueID = 0;
				termItemAttribute.name = "VERSIONABLE_ITEM_VALUE";
				termItemAttribute.value = attrib.getValue();
				termItem.addAttribute(termItemAttribute);

				// the SORT_ORDER
				termItemAttribute = new TermItemAttribute();
				termItemAttribute.id = 0;
				termItemAttribute.valueID = 0;
				termItemAttribute.name = "SORT_ORDER";
				termItemAttribute.value = Integer.toString(startAVLookup.getBaseSortOrder() + customItems.size());
				termItem.addAttribute(termItemAttribute);

				// is IS_REQUIRED
				termItemAttribute = new TermItemAttribute();
				termItemAttribute.id = 0;
				termItemAttribute.valueID = 0;
				termItemAttribute.name = "IS_REQUIRED";
				termItemAttribute.value = (attrib.getRequired()) ? "Y" : "N";
				termItem.addAttribute(termItemAttribute);

				// add it to the custom items list
				customItems.add(termItem);
				if (_logger.isDebugEnabled())
				{
					_logger.debug("{}.addOtherAttributes: attribute label {} with value {} added as CUSTOM attribute for term {}.", this.getClass(), attrib.getLabel(), attrib.getValue(), term.getDbId());
				}
			}
		}

		// get any default common attributes available and add to the list of CommonAttributes
		commonItems.addAll(customAV.getRemainingDefaults());

		// tag the update object with the list of custom and common items found
		// in the import
		update.updateItems.put("DF_CUSTOM", customItems.toArray(new TermItem[0]));
		update.updateItems.put("DF_COMMON_ATTRIBUTES", commonItems.toArray(new TermItem[0]));

		return update;
	}

	/**
	 * Add Notes to each term
	 * 
	 * @param userId
	 *            - the user logged into the UI
	 * @param terms
	 *            - list of ImportExportTerm to add notes to
	 */
	private void addNotes(String userId, Collection<ImportExportTerm> terms)
	{
		for (ImportExportTerm term : terms)
		{
			Term termSubstitute = new Term();
			termSubstitute.id = term.getDbId();

			// add notes for this term
			ImportExportNote[] termNotes = term.getNotes();
			if (termNotes != null && termNotes.length > 0)
			{
				_bdn.deleteAllNotesForTerm(termSubstitute.id, userId);

				Note n = null;
				Note[] notesToAdd = new Note[1];
				for (int i = 0; i < termNotes.length; i++)
				{
					n = new Note();
					String importUser = termNotes[i].getUser();
					n.userId = (_userDAO.getUser(importUser) == null) ? userId
						: importUser;
					n.text = termNotes[i].getText();

					notesToAdd[0] = n;
					_bdn.createTermNotes(termSubstitute, notesToAdd, n.userId);
				}
			}
		}
	}

	/**
	 * Add contacts to each term
	 * 
	 * @param currentUser
	 *            - the user logged into the UI
	 * @param terms
	 *            - list of ImportExportTerm to add contacts to
	 */
	private void addContacts(String currentUser,
		Collection<ImportExportTerm> terms)
	{
		Map<String, User> users = new TreeMap<String, User>();
		Map<String, Role> roles = new TreeMap<String, Role>();

		for (ImportExportTerm term : terms)
		{
			// add contacts for this term
			ImportExportContact[] termContacts = term.getContacts();
			if (termContacts != null && termContacts.length > 0)
			{
				List<Contact> contactList = new ArrayList<Contact>();
				for (ImportExportContact c : termContacts)
				{
					// look up the user
					String userid = c.getAccountName();
					if (!users.containsKey(userid))
					{
						User user = _userDAO.getUser(userid);
						if (user == null)
							user = new User(userid, "");
						users.put(userid, user);
					}

					// look up the role
					String roleKey = c.getRole() + "|"
						+ "D" + term.getTermTypeId();
					if (!roles.containsKey(roleKey))
					{
						Role role = _roleDAO.getRole(c.getRole(),
							"D", term.getTermTypeId());
						roles.put(roleKey, role);
					}

					Contact contact = new Contact();
					contact.role = roles.get(roleKey);
					contact.user = users.get(userid);
					if (contact.role != null)
						contactList.add(contact);
				}

				Contact[] contacts = contactList.toArray(new Contact[0]);
				_bdn.updateTermContacts(term.getDbId(), contacts, currentUser);
			}
		}
	}

	/**
	 * Add the requirements to the update object
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addRequirements(ImportExportTerm term,
		TermUpdate update)
	{
		if (!term.getRequirements().equals(""))
		{
			TermItem termItem = new TermItem();
			termItem.contextType = "DF_REQUIREMENTS";
			termItem.contextID = 0;
			termItem.id = -1;
			termItem.parentID = 0;

			TermItemAttribute termItemAttribute = new TermItemAttribute();
			termItemAttribute.id = 0;
			termItemAttribute.valueID = 0;
			termItemAttribute.name = "ITEM_TEXT";
			termItemAttribute.value = term.getRequirements();

			termItem.addAttribute(termItemAttribute);

			update.updateItems.put("DF_REQUIREMENTS", new TermItem[]
			{ termItem });
		}

		return update;
	}

	/**
	 * Add Status and Importance to the update object
	 * 
	 * @param term
	 * @param update
	 * @return
	 */
	private TermUpdate addStatusImportance(ImportExportTerm term,
		TermUpdate update, StartupAttributeValuesLookup startAVLookup)
	{
		// determine if there is a valid value from the import file
		// use it and if it is blank then use the default
		// - validation of the imports is based on the default list of importance values
		if (startAVLookup.containsStandard("DF_IMPORTANCE", term.getImportance()))
		{
			TermItem importance = (term.getImportance().equals("")) ? startAVLookup.getStandardAttributeDefaultValue("DF_IMPORTANCE") : startAVLookup.getStandardAttributeValue("DF_IMPORTANCE", term.getImportance());
			update.updateItems.put("DF_IMPORTANCE", new TermItem[] { importance });
		}
		else
		{
			_logger.warn("{}.addStatusImportance: importance value {} could not be set for term {}({}) because it did not match a valid value.", this.getClass(), term.getImportance(), term.getFullyQualifiedTermName(), term.getDbId());
		}

		// determine if there is a valid value from the import file
		// use it and if it is blank then use the default
		// - validation of the imports is based on the default list of status values
		if (startAVLookup.containsStandard("DF_STATUS", term.getStatus()))
		{
			TermItem status = (term.getStatus().equals("")) ? startAVLookup.getStandardAttributeDefaultValue("DF_STATUS") : startAVLookup.getStandardAttributeValue("DF_STATUS", term.getStatus());
			update.updateItems.put("DF_STATUS", new TermItem[] { status });
		}
		else
		{
			_logger.warn("{}.addStatusImportance: status value {} could not be set for term {}({}) because it did not match a valid value.", this.getClass(), term.getStatus(), term.getFullyQualifiedTermName(), term.getDbId());
		}

		return update;
	}

	/**
	 * Create TermItems for each term and update the term with them
	 * 
	 * @param userId
	 *            - the user doing the import
	 * @param versionLabel
	 *            - the version label for the import
	 * @param terms
	 *            - the list of successfully imported terms
	 */
	private void addTermItems(String userId, String versionLabel,
		List<ImportExportTerm> terms)
	{
		Set<Integer> updateIdSet = new HashSet<Integer>(terms.size());
		for (int i = 0; i < terms.size(); i++)
		{
			ImportExportTerm term = terms.get(i);
			if (term != null)
			{
				int dbid = term.getDbId();
				if (dbid > 0)
					updateIdSet.add(dbid);
			}
		}
		StartupAttributeValuesLookupFactory startAVLookup = new StartupAttributeValuesLookupFactory(_ttDAO.getTermTypes());
		for (ImportExportTerm term : terms)
		{
			TermUpdate update = new TermUpdate();
			update.id = term.getDbId();
			update.typeID = term.getTermTypeId();
			
			Term currentTerm = _bdn.getTerm(term.getDbId());
			
			if (currentTerm != null)
			{
				update.version = currentTerm.version + 1;
				update.versionID = currentTerm.versionID;
			}
			else
			{
				update.version = 1;
				update.versionID = 1;
			}
			
			update.versionLabel = versionLabel + ": update identification information";
			
			update.updateItems = new HashMap<String, Object[]>();

			addAssociatedItems(term, update);
			update = addDescriptions(term, update);
			update = addRequirements(term, update);
			update = addLinks(term, update);
			update = addStatusImportance(term, update,
				startAVLookup.getCommonAttributeValuesLookup(term.getTermType()));
			update = addOtherAttributes(term, update,
				startAVLookup.getCommonAttributeValuesLookup(term.getTermType()));

			// update the imported record with the original modifying user if known
			String importUser = term.getModifiedByUser();
			if (_userDAO.getUser(importUser) == null)
				importUser = userId;

			int realTermId = update.id;
			_bdn.lockTerm(realTermId, importUser);
			_bdn.updateTerm(update, importUser);
			_bdn.unlockTerm(realTermId, importUser);
		}
	}

	/**
	 * Create tags, if necessary, for each term in the list.
	 * 
	 * @param terms list of terms to add tags to
	 * @param userId current user logged in
	 */
	private void createTags(Collection<ImportExportTerm> terms, String userId)
	{
		if (!anyTagsForTerms(terms))
		{
			_logger.debug("no imported tags found");
			return;
		}
			
		try
		{
			List<Tag> existingTags = Arrays.asList(_bdn.getTagList());
			
			//build lookup map of existing tags by tag name
			Map<String, Tag> tagLookup = new HashMap<String, Tag>();
			for(Tag t : existingTags)
				tagLookup.put(t.name, t);
			
			//iterate over terms and create tags as needed
			for(ImportExportTerm term : terms)
			{
				int dbID = term.getDbId();
				if (dbID < 1) continue;
				
				try
				{
					String[] tags = term.getTags();
		
					List<Tag> tagsToAdd = new ArrayList<Tag>();
					if (tags != null)
					{
						for(String tag : tags)
						{
							if (!tagLookup.containsKey(tag))
							{
								QueryResult qr = _bdn.createTag(tag);
								if (qr.code == 0)
								{
									Tag createdTag = (Tag)qr.data;
									tagLookup.put(tag, createdTag);
								}
								else
								{
									_logger.warn("Unable to create tag {}. Reason: {} ({})", new Object[]{ tag, qr.message, qr.code});
								}
							}
						
							if (tagLookup.containsKey(tag))
								tagsToAdd.add(tagLookup.get(tag));
						}

						int [] tagIdArray = new int[tagsToAdd.size()];
						for(int i = 0; i < tagsToAdd.size(); i++)
							tagIdArray[i] = tagsToAdd.get(i).id;
					
						QueryResult result = _bdn.updateTagsForTerm(term.getDbId(), new int[0], tagIdArray, userId);
						if (result.code != 0)
							_logger.warn("Error adding tags to term {}", term.getDbId());
					}
				}
				catch(Exception e)
				{
					_logger.error("Error creating or assigning tags for imported term {}", dbID, e);
				}
			}
		}
		catch(Exception e)
		{
			_logger.error("Error creating or assigning tags for imported terms", e);
		}
	}
	
	/**
	 * Determines if there are any imported tags as part of the parsed term objects for the imports
	 * @param terms imported terms to check
	 * @return
	 */
	private boolean anyTagsForTerms(Collection<ImportExportTerm> terms)
	{
		boolean tagsFound = false;
		for (ImportExportTerm t : terms) {
			String[] tagsFromXML = t.getTags();
			for (String tag : tagsFromXML) {
				tag = tag.trim();
				if (tag != null && !tag.equals("")) {
					tagsFound = true;
					break;
				}
			}
			if (tagsFound) {
				break;
			}
		}
		return tagsFound;
	}

	/**
	 * Create the terms in the list of terms. The list is reset to the successfully inserted terms.
	 * 
	 * @param versionLabel
	 * @param userId
	 * @param terms
	 *            - List of {@link ImportExportTerm}
	 */
	private ImportServiceResults createTerms(String versionLabel, String userId, List<ImportExportTerm> terms)
	{
		ArrayList<ImportResultDetail> failures = new ArrayList<ImportResultDetail>();

		// sort the list by the length of the parent name so parents are created before their children.
		Collections.sort(terms, new ImportedTermParentLengthComparator());

		long timer = System.currentTimeMillis();
		ImportInsertResult insertResult = insertTerms(terms, versionLabel, userId, failures);
		List<ImportExportTerm> successInsertTerms = insertResult.successfulTerms;
		timer = System.currentTimeMillis() - timer;
		_logger.info("Create terms time taken: {}m{}s", timer / 60000, (timer / 1000) % 60);

		// set the related objects for the successfully inserted terms
		setRelated(successInsertTerms, failures, userId);
		
		//reset the terms list to what was successfully inserted
		terms.clear();
		terms.addAll(successInsertTerms);
		ImportServiceResults res = new ImportServiceResults();
		res.createdTermIds = insertResult.createdTermIds;
		res.errorDetails = failures;
		
		return res;
	}

	/**
	 * Get all terms at the root level
	 * 
	 * @param rootTermId
	 * @return list of terms
	 */
	private List<String> getTermsAtRoot(int rootTermId)
	{
		Term[] allTerms = _bdn.getAllTermsInfo();
		List<String> retList = new ArrayList<String>();
		for (Term t : allTerms)
			if (t.parentID == rootTermId)
				retList.add(t.name);
		return retList;
	}

	/**
	 * Inserts the specified list of sorted terms into the business data database. 
	 * Collects list of successful inserts and failures in the associated parameters.
	 * @param terms list of sorted terms to insert
	 * @param versionLabel version label to use in insert
	 * @param userId  user executing the insert
	 * @param failures  list to collect failures
	 * @return successful inserts and the ids of created terms
	 */
	private ImportInsertResult insertTerms(List<ImportExportTerm> terms, String versionLabel, String userId, List<ImportResultDetail> failures)
	{
		//build a lookup of all of the terms that are in the database
		Map<String, BasicTerm> allTermsFromDB = buildExistingTermFullyQualifiedNameLookup(_bdn.getAllTerms(), 0);

		
		//reorganize the lookup so that the value just references the ID of the term instead the entire term object
		Map<String, Integer> termAncestryFromDB = new HashMap<String, Integer>();
		for (Map.Entry<String, BasicTerm> termMapEntry : allTermsFromDB.entrySet())
		{
			termAncestryFromDB.put(termMapEntry.getKey(), termMapEntry.getValue().id);
		}
		
		//this map is used to look up term types by name
		Map<String, Integer> termTypeLookup = buildTermTypeLookup(_ttDAO.getTermTypes());
		ArrayList<ImportExportTerm> successful = new ArrayList<ImportExportTerm>();
		List<Integer> createdTermIds = new ArrayList<Integer>();
		
		//iterate through each imported term and persist it
		for (ImportExportTerm t : terms)
		{
			String importUser = t.getCreatedByUser();
			if (_userDAO.getUser(importUser) == null) importUser = userId;
			
			String termName = t.getNameEx();
			boolean termLengthOK = (termName.length() <= TERMNAMELENGTHLIMIT && termName.length() > 0);
			
			String fullyQualifiedTermName = t.getFullyQualifiedTermName();
			
			//determine if this term exists in the db already
			BasicTerm basicTerm = allTermsFromDB.get(fullyQualifiedTermName);
			
			if (basicTerm != null && basicTerm.isDraft && !t.getMustAlreadyExistsInBDN())
			{
				//cannot proceed if the term would collide with a draft term that is already in the system, so fail this term
				int errCode = 31;
				String reason = "draft term already exists in target system";
				_logger.warn("Term \"{}\" could not be added because {}.", t.getFullyQualifiedTermName(), reason);
				failures.add(new ImportResultDetail(t.getFullyQualifiedTermName(), errCode));

				//keep track of the ID in case any children try to resolve parent to this term
				t.setDbId(basicTerm.id);
			}
			else if (termLengthOK && t.getIsValid() && t.getMustAlreadyExistsInBDN())
			{
				//This is a BDN reference that is already valid in the system so just register it in the map.
				//No changes to term data in this case, so skip remaining checks below.
				termAncestryFromDB.put(fullyQualifiedTermName, t.getDbId());
			}
			else
			{
				if (t.getTermType() == null)
					t.setTermType("Default");
				
				boolean termTypeOK = termTypeLookup.containsKey(t.getTermType());
				
				//save the term type ID so the same lookup isn't done twice
				if (termTypeOK)
				{
					int termTypeId = termTypeLookup.get(t.getTermType());
					t.setTermTypeId(termTypeId);
				}
				
				ImportExportTerm termParent = t.getParent();
				String termParentFullyQualifiedName = "";
				
				//setup a default name for parent...this will be the zero length string if there is no parent
				//in this case the parentOK test will validate the dataset
				if (termParent != null)
					termParentFullyQualifiedName = termParent.getFullyQualifiedTermName();

				//parent is OK IFF 
				//1. no parent defined; 
				//2. is valid reference to a term that exists in the target system;
				//3. it can be resolved in this import or already exists in the target system
				boolean parentOK = termParent == null
						|| (termParent.getMustAlreadyExistsInBDN() && termParent.getIsValid())
						|| (termAncestryFromDB.containsKey(termParentFullyQualifiedName));
				
				//term does not exist if
				//1. it hasn't been flagged as invalid;
				//2. is not an already existing reference
				//3. a term with the same name doesn't exist as a child of the specified parent
				boolean termDoesNotExist = t.getIsValid() && !t.getMustAlreadyExistsInBDN() && !termAncestryFromDB.containsKey(fullyQualifiedTermName);
				
				if (termDoesNotExist && parentOK && termLengthOK && termTypeOK)
				{
					//term name and parent have been validated and the term does not exist already so insert it 
					int createdId = insertTerm(termAncestryFromDB, t, successful, failures, versionLabel, importUser);
					if (createdId > 0)
						createdTermIds.add(Integer.valueOf(createdId));
				}
				else
				{
					Integer existingId = termAncestryFromDB.get(fullyQualifiedTermName); 
					if (existingId != null && existingId > 0) // term exists already
					{
						//if this is a term reference then the terms shouldn't be modified
						t.setDbId(existingId);
						if (!t.getMustAlreadyExistsInBDN())
							clearExistingTermData(existingId, userId);
						
						// consider this successful and use the existing term specified
						successful.add(t);
					}
					else
					{
						int errCode = 0;
						String reason = "";
						// term does not exist in system AND cannot be validated to insert 
						// so record a descriptive error message for the UI detailing why it couldn't be imported
						if (StringUtils.isEmpty(t.getName()) && !t.getMustAlreadyExistsInBDN())
						{
							reason = "no term name specified";
							errCode = 29;
						}
						else if (!parentOK)
						{
							reason = String.format("parent term \"%s\" does not exist", t.getParent().getFullyQualifiedTermName());
							errCode = 20;
						}
						else if (!termTypeOK)
						{
							reason = String.format("term type \"%s\" does not exist", t.getTermType());
							errCode = 30;
						}
						else if (t.getName().length() > TERMNAMELENGTHLIMIT)
						{
							errCode = 27;
							reason = "term name was longer than " + TERMNAMELENGTHLIMIT + " characters";
						}
						if (errCode > 0)
						{
							_logger.warn("Term \"{}\" could not be added because {}.", t.getFullyQualifiedTermName(), reason);
							failures.add(new ImportResultDetail(t.getFullyQualifiedTermName(), errCode));
						}
					}
				}
			}
		}
		
		ImportInsertResult res = new ImportInsertResult();
		res.createdTermIds = createdTermIds;
		res.successfulTerms = successful;
		return res;
	}
	
	/**
	 * Given the term type collection, build a lookup TreeMap by name
	 * @param termTypes array of term types
	 * @return tree map of term type to term type id
	 */
	private static Map<String, Integer> buildTermTypeLookup(TermType[] termTypes)
	{
		Map<String, Integer> lookup = new TreeMap<String, Integer>();
		for (TermType t : termTypes)
			if (t.isEnabled && !lookup.containsKey(t.name))
				lookup.put(t.name, t.id);
		
		return lookup;
	}

	private void clearExistingTermData(int termID, String userId)
	{
		int[] emptyIntArray = new int[0];
		int[] zeroIntArray = new int[] { 0 };		
		
		try
		{
			//remove existing term tags
			_bdn.updateTagsForTerm(termID, zeroIntArray, emptyIntArray, userId);

			//remove existing term relationships
			_bdn.updateRelatedTermsForTerm(termID, zeroIntArray, emptyIntArray, new String[]{}, userId);

			_logger.debug("Removed existing terms, tags, and relationships for term {} in update", termID);
		}
		catch(Exception e)
		{
			_logger.error("Error removing existing tags and relationships for term {}", termID, e);
		}
	}
	
	private int insertTerm(Map<String, Integer> termAncestryFromDB, ImportExportTerm term, List<ImportExportTerm> successful, List<ImportResultDetail> failures, String versionLabel,
		String userId)
	{
		int parentID = 0;
		if (term.getParent() != null)
		{
			String parent = term.getParent().getFullyQualifiedTermName();
			parentID = termAncestryFromDB.get(parent).intValue();
		}
		
		QueryResult qr = _bdn.createTerm(term.getName(), versionLabel, parentID, term.getTermTypeId(), userId, term.getCreatedDate());
		if (qr.code == 0)
		{
			Term inserted = (Term) qr.data;
			term.setDbId(inserted.id);
			successful.add(term);
			
			//keep track of this one...in case something else derives from this one
			String originalFullyQualifiedName = term.getFullyQualifiedTermName();
			termAncestryFromDB.put(originalFullyQualifiedName, inserted.id);
			
			return inserted.id;
		}
		else
		{
			failures.add(new ImportResultDetail("Unknown Term", qr.code));
			return -1;
		}
	}

	/**
	 * When references are present, the parent will be to a resource. Collect those then check resource for existence and source guid
	 * @param referencedTerms term references found in the import
	 * @param importedTerms validated terms to use for resolution
	 */
	protected void resolveTermReferences(List<ImportExportTerm> referencedTerms, List<ImportExportTerm> importedTerms)
	{
		Set<String> importedIndex = new HashSet<String>();
		for (ImportExportTerm importedTerm : importedTerms)
		{
			if (importedTerm != null && importedTerm._resource != null)
			{
				String importedTermIdentity = importedTerm._resource.getIdentity();
				if (importedTermIdentity != null && importedTermIdentity.length() > 0)
				{
					importedIndex.add(importedTermIdentity);
				}
			}
		}
		
		for (ImportExportTerm referencedTerm : referencedTerms)
		{
			Resource resource = referencedTerm._resource;
			if (resource == null || resource.getIdentity() == null)
				continue;
			
			String resourceIdentity = resource.getIdentity();
			//we are only interested in references to terms that are not part of the import set
			boolean added = importedIndex.add(resourceIdentity);
			
			if (added)
			{
				//the term is an external reference, so look it up in the database
				_logger.debug("{} refers to a term that has not yet been resolved.", resourceIdentity);
	
				int dbid = findTermInDatabase(resourceIdentity);
				referencedTerm.setMustAlreadyExistsInBDN(true);
				
				if (dbid < 0)
				{
					_logger.debug("{} refers to a term that does not exist in the bdn database.", resourceIdentity);
					referencedTerm.setIsValid(false);
					referencedTerm.setInvalidReason(26);
				}
				else
				{
					_logger.debug("{} refers to a term that exists in the bdn database.", resourceIdentity);
					referencedTerm.setDbId(dbid);
				}
				
				importedTerms.add(referencedTerm);
			}
			else
			{
				_logger.debug("{} refers to a term that has already been discovered.", resourceIdentity);
			}
		}
	}
	
	protected ImportExportTerm resolveTermReference(ImportExportTerm termReference, List<ImportExportTerm> termList)
	{
		if (termReference == null || termReference._resource == null)
			return termReference;
	
		String termIdentity = termReference._resource.getIdentity();
		
		for (ImportExportTerm existingTerm : termList)
		{
			Resource resource = existingTerm == null ? null : existingTerm._resource;
			if (resource == null || resource.getIdentity() == null)
				continue;
			
			String resourceIdentity = resource.getIdentity();
			if(resourceIdentity.equals(termIdentity))
			{
				_logger.debug("{} refers to a term that has already been discovered.", termIdentity);
				return existingTerm;
			}
		}

		_logger.debug("{} refers to a term that has yet been resolved, checking the BDN database", termIdentity);
		int dbid = findTermInDatabase(termIdentity);
		termReference.setMustAlreadyExistsInBDN(true);
		
		if (dbid < 0)
		{
			_logger.debug("{} refers to a term that does not exist in the BDN database.  The reference is invalid.", termIdentity);
			termReference.setIsValid(false);
			termReference.setInvalidReason(26);
		}
		else
		{
			_logger.debug("{} refers to a term that exists in the BDN database.", termIdentity);
			termReference.setDbId(dbid);
		}
		
		return termReference;
	}
	
	protected int findTermInDatabase(String fullTermPath)
	{
		Map<String, Integer> termIDsByName = _termDAO.getTermIDsByName(new String[] { fullTermPath });
		Integer termID = termIDsByName.get(fullTermPath);
		
		if (termID != null && termID >= 0)
			return termID.intValue();
		
		return -1;
	}

	/**
	 * Set any related objects as relationships.
	 * 
	 * @param terms
	 *            - list of terms to find "related" entries in
	 */
	private void setRelated(List<ImportExportTerm> terms, List<ImportResultDetail> failures, String userId)
	{
		Map<Integer, List<Integer>> relationships = new HashMap<Integer, List<Integer>>();
		Map<Integer, List<String>> relatedLabels = new HashMap<Integer, List<String>>();

		for (ImportExportTerm t : terms)
		{
			if (t == null) continue;
			int termID = t.getDbId();
			List<ImportExportTermRelationship> relatedObjects = t.getRelated();
			if (relatedObjects == null) continue;
			
			for (ImportExportTermRelationship relationship : relatedObjects)
			{
				ImportExportTerm relatedObject = relationship.getRelatedTerm();
				if (relatedObject == null || !relatedObject.getIsValid()) continue;

				int relatedID = relatedObject.getDbId();
				String relatedObjectName = relatedObject.getFullyQualifiedTermName();
				
				if (relatedID > 0)
				{
					// don't add the relationship if already exists in either from /to direction
					if ((relationships.containsKey(termID) && relationships.get(termID).contains(relatedID)) || 
						(relationships.containsKey(relatedID)) && relationships.get(relatedID).contains(termID))
					{
						_logger.warn("Skipped adding related object \"{}\" to \"{}\" because relationship already exists.", relatedObjectName, t.getFullyQualifiedTermName());
						continue;
					}

					List<Integer> relatedList = relationships.get(termID);
					List<String> relatedLabelsList = relatedLabels.get(termID);

					if (relatedList == null)
					{
						relatedList = new ArrayList<Integer>();
						relatedLabelsList = new ArrayList<String>();
						relationships.put(termID, relatedList);
						relatedLabels.put(termID, relatedLabelsList);
					}

					relatedList.add(relatedID);
					relatedLabelsList.add(relationship.getRelationshipLabel());
				}
				else
				{
					_logger.warn("Could not add related object \"{}\" to \"{}\" because related object could not be found.", relatedObjectName, t.getFullyQualifiedTermName());
					failures.add(new ImportResultDetail(relatedObjectName, 28));
				}
			}
			
			if (relationships.containsKey(termID))
			{
				
				int[] termIDsToRemove = new int[0];
				int[] termIDsToAdd = ArrayUtils.toPrimitive(relationships.get(termID).toArray(new Integer[0]));
				String[] labelsToAdd = relatedLabels.get(termID).toArray(new String[0]);

				QueryResult qrUpdateRelatedTerms = _bdn.updateRelatedTermsForTerm(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId);
				
				if (qrUpdateRelatedTerms.failed())
				{
					_logger.debug("updateRelatedTermsForTerm=" + qrUpdateRelatedTerms.toString());
					failures.add(new ImportResultDetail(t.getName(), qrUpdateRelatedTerms.code));
				}
			}
		}
		
	}
	
	
	private enum ObjectType
	{
		// old name -> new name
		ArchitectJob("ARCHITECTJOB", "ArchitectJob.DM"),
		Collection("DF_COLLECTIONS", "Collection.DM"),
		CustomMetric("CUSTOMMETRIC", "CustomMetric.DM"),
		Database("DATABASE", "Database.DM"),
		DataExploration("DATAEXPLORATION", "DataExploration.DM"),
		DataJob("DATAJOB", "DataJob.DM"),
		DFDataJob("DF_DATA_JOB", "DataJob.DM"),
		EntityResolution("ENTITYRESOLUTION", "EntityResolution.DM"),
		Field("FIELD", "Field.DM"),
		MatchFile("MATCHFILE", "MatchFile.DM"),
		MatchReport("MATCHREPORT", "MatchReport.DM"),
		EntityTemplate("MDMENTITYTEMPLATE", "MDMEntityTemplate.DM"),
		ProcessJob("PROCESSJOB", "ProcessJob.DM"),
		DFProcessJob("DF_PROCESS_JOB", "ProcessJob.DM"),
		DFProfiles("DF_PROFILES", "ProfileJob.DM"),
		ProfileJob("PROFILEJOB", "ProfileJob.DM"),
		DFRules("DF_RULES", "Rule.DM"),
		Rules("RULE", "Rule.DM"),
		SASFile("SASFILE", "SASFile.DM"),
		Table("TABLE", "Table.DM"),
		DFTasks("DF_TASKS", "Task.DM"),
		Task("TASK", "Task.DM"),
		XmlSqlQuery("XMLSQLQUERY", "Query.DM"),
		LS("LS", "DomainList.RDM"),
		RDMDomainList("RDM_DOMAIN_LIST", "DomainList.RDM"),
		TR("TR", "DomainHierarchy.RDM"),
		RDMHierarchy("RDM_DOMAIN_HIERARCHY", "DomainHierarchy.RDM"),
		LU("LU", "DomainTable.RDM"),
		RDMTable("RDM_DOMAIN_TABLE", "DomainTable.RDM"),
		DFFields("DF_FIELDS", "Column"),
		Column("COLUMN", "Column"),
		EmbeddedColumn("EMBEDDED:COLUMN", "Column"),
		BIReport("REPORT.BI", "Report"),
		CubeHierarchy("CUBE.HIERARCHY", "Hierarchy"),
		CubeMeasure("CUBE.MEASURE", "Measure"),
		Document("DOCUMENT", "Document"),
		ExternalFile("EXTERNALFILE", "ExternalFile"),
		Library("LIBRARY", "Library"),
		MessageQueue("MESSAGEQUEUE", "MessageQueue"),
		File("FILE", "File"),
		DeployedJob("DEPLOYEDJOB", "DeployedJob"),
		Report("REPORT", "Report"),
		Cube("CUBE", "Cube"),
		Hierarchy("HIERARCHY", "Hierarchy"),
		Job("JOB", "Job"),
		MiningResult("MININGRESULTS", "MiningResults"),
		BusinessRuleFlow("BUSINESSRULEFLOW", "BusinessRuleFlow"),
		WorkTable("WORKTABLE", "WorkTable"),
		OrchestrationJob("ORCHESTRATIONJOB", "OrchestrationJob"),
		VisualExploration("VISUALEXPLORATION", "VisualExploration"),
		ReportSection("REPORT.SECTION", "ReportSection"),
		TransformationStep("TRANSFORMATIONSTEP", "JobTransformation"),
		VisualDataQuery("VISUALDATAQUERY", "VisualDataQuery"),
		OLAPInformationMap("INFORMATIONMAP.OLAP", "InformationMap.OLAP"),
		OLAPInfoMapDataItem("INFORMATIONMAP.OLAP.DATAITEM", "InformationMapDataItem"),
		RelationalInfoMap("INFORMATIONMAP.RELATIONAL", "InformationMap.Relational"),
		RelationalInfoMapDataItem("INFORMATIONMAP.RELATIONAL.DATAITEM", "InformationMapDataItem"),
		RelationalInfoMapFilter("INFORMATIONMAP.RELATIONAL.FILTER", "InformationMapFilter"),
		RelationalInfoMapJoin("INFORMATIONMAP.RELATIONAL.JOIN", "InformationMapJoin");

		String oldName;
		String newName;
		
		ObjectType(String oldName, String newName)
		{
			this.oldName = oldName;
			this.newName = newName;
		}
		
		String getNewName() {
			return newName;
		}

		String getOldName() {
			return oldName;
		}
		
		static ObjectType fromOldName(String oldName)
		{
			for(ObjectType t : values())
				if (t.getOldName().equalsIgnoreCase(oldName))
					return t;
			
			return null;
		}
	}
	
	private static class ImportedTermParentLengthComparator implements Comparator<ImportExportTerm>
	{
		@Override
		public int compare(ImportExportTerm firstTerm, ImportExportTerm secondTerm)
		{
			ImportExportTerm parent1 = firstTerm == null ? null : firstTerm.getParent();
			String parent1Name = (parent1 == null ? "" : parent1.getFullyQualifiedTermName());
			
			ImportExportTerm parent2 = secondTerm == null ? null : secondTerm.getParent();
			String parent2Name = (parent2 == null ? "" : parent2.getFullyQualifiedTermName());

			return parent1Name.length() - parent2Name.length();
		}
	}
}
