package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.IEntityDefinitionObjectService;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Datafluxdocument;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Field;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model.Fields;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ImportExportConstants;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.XMLUtil;

import java.util.List;

import javax.xml.bind.ValidationException;

/**
 * Exports terms as a marshalled Datafluxdocument XML string, holding either an entity with fields
 * or an attribute group.
 */
public class EntityDefinitionTermExporter implements ITermExporter 
{
	private IEntityDefinitionObjectService entityDefinitionService;
	
	public EntityDefinitionTermExporter(IEntityDefinitionObjectService entityDefinitionService)
	{
		this.entityDefinitionService = entityDefinitionService;
	}
	
	/**
	 * Default behavior of export terms creates a document containing an entity with fields
	 * 
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport) {
		
		Datafluxdocument doc = createEntityDefinitionDocument(termsToExport);
		try
		{
			return entityDefinitionService.getObjectFactory().marshallDatafluxDocumentToString(doc);
		}
		catch (ValidationException e)
		{
			// ValidationException is checked, and the exportTerms signature declares none, so it
			// is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Creates a different kind of document based on the export type:
	 * if exportType is "attribute_group", then returns an XML document
	 * containing a flat list of fields with no entity information.
	 * Otherwise defaults to returning a document containing an entity
	 * with fields.
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport, String exportType)
	{
		Datafluxdocument doc = null;
		// The match ignores case. Any other export type, including an unknown one, yields the
		// entity document.
		if (exportType.equalsIgnoreCase("attribute_group"))
		{
			doc = createAttributeGroupDefinitionDocument(termsToExport);
		}
		else
		{
			doc = createEntityDefinitionDocument(termsToExport);
		}
		try
		{
			return entityDefinitionService.getObjectFactory().marshallDatafluxDocumentToString(doc);
		}
		catch (ValidationException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * If only one term in the list, that term becomes the entity.
	 * For multiple terms, the first entry is treated as the entity 
	 * and the remaining terms as fields.
	 */
	private Datafluxdocument createEntityDefinitionDocument(List<ImportExportTerm> termsToExport)
	{
		Datafluxdocument doc = null;
		// A null or empty list yields a null document, and that null is what gets marshalled.
		if (termsToExport == null || termsToExport.isEmpty())
			return doc;
		ImportExportTerm parentTerm = null;
		// A single term yields an entity with no Fields element; only the multi-term branch
		// creates one.
		if (termsToExport.size() == 1)
		{
			parentTerm = termsToExport.get(0);
			doc = createBaseEntityDocument(parentTerm);
		}
		else
		{
			// Field ids start at 1 and count only the field terms, so the second list entry gets
			// id "1".
			int id = 1;
			// create entity from first term
			for (ImportExportTerm term : termsToExport)
			{
				// parentTerm is null only on the first pass. That pass makes the entity and its
				// Fields before any field is appended.
				if (parentTerm == null)
				{
					parentTerm = term;
					doc = createBaseEntityDocument(parentTerm);
					Fields fields = entityDefinitionService.createFields();
					doc.getEntity().setFields(fields);
					continue;
				}
				// create fields from the remaining terms
				createFieldsFromTerms(doc, id++, term, false, true);
			}
		}

		return doc;
	}
	
	/**
	 * The defaults hold unless an attribute with a matching label (case ignored) and a non-empty
	 * value replaces them. When a label repeats, the later attribute wins.
	 */
	private Datafluxdocument createBaseEntityDocument(ImportExportTerm parentTerm)
	{
		// These are all the default values used for attributes,
		// if they are not filled in by the attributes below.
		String task = "Entity";
		String locale = "ENUSA";
		String note = "";
		// bdnPath, version and versionID always come from the term itself, never from its
		// attributes.
		String bdnPath = parentTerm.getBdnPath(); 
		String description = "";
		String version = Integer.toString(parentTerm.getVersion());
		String versionID = Integer.toString(parentTerm.getVersionID());
		
		if (parentTerm.getAttribs() != null)
		{
			// get values from attributes
			for (ImportExportAttribute attrib : parentTerm.getAttribs())
			{
				String label = attrib.getLabel();
				String value = attrib.getValue();
				if (label.equalsIgnoreCase("Locale"))
				{
					if (value != null && value.trim().length() > 0)
					{
						// Only Locale is upper-cased; Task and Note are kept as given.
						locale = value.toUpperCase();
					}
				}
				else if (label.equalsIgnoreCase("Task"))
				{
					if (value != null && value.trim().length() > 0)
					{
						task = attrib.getValue();
					}
				}
				else if (label.equalsIgnoreCase("Note"))
				{
					if (value != null && value.trim().length() > 0)
					{
						note = attrib.getValue();
					}
				}
			}
		}
		
		if (parentTerm.getDescription() != null)
		{
			description = parentTerm.getDescription();
		}
			
		// For the entity, description, note and bdnPath are always wrapped in CDATA.
		Datafluxdocument doc = createEntityDefinition(parentTerm, task, locale, note, description, bdnPath, true, version, versionID);
		return doc;
	}
	
	
	/**
	 * Builds one Field from the term's attributes. It is appended either to the attribute group or
	 * to the entity's Fields, which must already exist.
	 */
	private void createFieldsFromTerms(Datafluxdocument doc, int id, 
			ImportExportTerm term, boolean isAttributeGroup, boolean canWrapCDATA)
	{
		// these are the default values used for attributes, if they 
		// are not filled in by the attributes below.
		String dataType = "STRING";
		String maxLengthStr = "";
		int maxLength = ImportExportConstants.DEFAULT_DATA_LENGTH;
		String requiredStr = "N";
		String readOnlyStr = "N";
		String clusterNameStr = "N";
		String bdnPath = "";
		String description = "";
		
		if (term.getAttribs() != null)
		{
			for (ImportExportAttribute attrib : term.getAttribs())
			{
				String label = attrib.getLabel();
				String value = attrib.getValue();
				if (label.equalsIgnoreCase("Data Type"))
				{
					if (value != null && value.trim().length() > 0)
					{
						// Data Type, Required, Read Only and Label Attribute are stored
						// upper-cased, e.g. "y" becomes "Y".
						dataType = value.toUpperCase();
					}
				}
				else if (label.equalsIgnoreCase("Data Length"))
				{
					// Unlike the other labels, an empty value is not skipped here. A value that
					// does not parse as an int keeps DEFAULT_DATA_LENGTH: " 12 " gives 12, "abc"
					// keeps the default.
					if (value != null && value.trim() != null )
					{
						maxLengthStr = value;
						try
						{
							maxLengthStr = maxLengthStr.trim();
							maxLength = Integer.parseInt(maxLengthStr);
						}
						catch (Exception e)
						{
							//do nothing
						}
					}
				}
				else if (label.equalsIgnoreCase("Required"))
				{
					if (value != null && value.trim().length() > 0)
					{
						requiredStr = value.toUpperCase();
					}
				}
				else if (label.equalsIgnoreCase("Read Only"))
				{
					if (value != null && value.trim().length() > 0)
					{
						readOnlyStr = value.toUpperCase();
					}
				}
				else if (label.equalsIgnoreCase("Label Attribute"))
				{
					if (value != null && value.trim().length() > 0)
					{
						clusterNameStr = value.toUpperCase();
					}
				}
			}
		}
		
		bdnPath = term.getBdnPath();
		description = term.getDescription();

		// The id is passed as a string. Every caller passes canWrapCDATA as true, so bdnPath and
		// description are wrapped in CDATA.
		Field field = entityDefinitionService.createField(String.valueOf(id), term.getName(), 
				dataType, maxLength, requiredStr, 
				readOnlyStr, clusterNameStr,
				canWrapCDATA ? XMLUtil.encloseWithCDATA(bdnPath) : bdnPath,
				Integer.toString(term.getVersion()), 
				Integer.toString(term.getVersionID()));
		field.setDescription(canWrapCDATA ? XMLUtil.encloseWithCDATA(description) : description);

		if (isAttributeGroup)
			doc.getAttributeGroup().getField().add(field);
		else
			doc.getEntity().getFields().getField().add(field);
	}
	
	
	/**
	 * Creates an attribute group document from the list of terms.
	 * Every term becomes a field of the attribute group.
	 */
	private Datafluxdocument createAttributeGroupDefinitionDocument(List<ImportExportTerm> termsToExport)
	{
		// The group name is empty, and every term becomes a field numbered from 1 in list order.
		Datafluxdocument doc = null;
		if (termsToExport == null || termsToExport.isEmpty())
			return doc;
		String group = "";
		doc = createAttributeGroupDefinition(group);
		int id = 1;
		
		for (ImportExportTerm term : termsToExport)
		{
			createFieldsFromTerms(doc, id++, term, true, true);
		}
	
		return doc;
	}
	
	private Datafluxdocument createEntityDefinition(ImportExportTerm parentTerm, 
			String task, String locale, String note, String description, String bdnPath,
			boolean canWrapCDATA, String version, String versionID )
	{
		return entityDefinitionService.createEntityDefinition(parentTerm.getName(),
				locale, task, 
				canWrapCDATA ? XMLUtil.encloseWithCDATA(description) : description,
				canWrapCDATA ? XMLUtil.encloseWithCDATA(note) : note, 
				canWrapCDATA ? XMLUtil.encloseWithCDATA(bdnPath) : bdnPath, 
				version, versionID);
	}

	private Datafluxdocument createAttributeGroupDefinition(String group)
	{
		return entityDefinitionService.createAttributeGroupDefinition(group);
	}

}
