/*
 * Turns CSV text describing business terms into a Resources object, one BDNTERM Resource per data
 * row. processCSVData reads the first row as a header and passes it to processHeader, which fills
 * columnNamesAndIndexes and columnCount; each later row must be at least that wide. For each row
 * the mandatory Name, Type and Path cells are handled first, and then every other column in the
 * map is visited. Plain system columns become name/value attributes on the term. Tags, Links,
 * Related Terms, Associated Items, Notes, Contacts and any unrecognised column become Dependency
 * groups whose child resources are parsed from comma-separated items with '|'-separated
 * properties. Failures surface as SchemaValidationException with a numeric code, and the instance
 * fields carry header state and the current record number between the helpers.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import au.com.bytecode.opencsv.CSVParser;
import au.com.bytecode.opencsv.CSVReader;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * CSVTermExtractor --- extracts term data from a comma separated data stream, performs any 
 *                checks necessary to ensure proper input data format
 *                and uses that data to create a schema presentable 
 *                to the BDN transport object.
 *
 */

public class CSVTermExtractor {
		
	/**
	 * Separates the columns of the file and also the items inside one multi-valued cell, such as
	 * several tags in the Tags column.
	 */
	private static final char ITEM_SEPARATOR = ',';
	/**
	 * Splits one item into positional properties; for example, the link item 'Label|Target' gives
	 * a label and a target.
	 */
	private static final char ITEM_PROPERTY_SEPARATOR = '|'; 
	/**
	 * Passed as the escape character so that a backslash, which opencsv otherwise treats as its
	 * escape, stays literal; term paths use backslash separators.
	 */
	private static final char ESCAPE_CHARACTER = '\0';
	
	/**
	 * Prefix of user-defined attribute identities, followed by a sequence number.
	 */
	private static final String ATTRIBUTE = "Attribute"; 
	private static final String ATTRIBUTE_PATH = "Path"; 
	private static final String TAGS_COLUMN = "Tags";
	private static final String LINKS_COLUMN = "Links";
	private static final String RELATED_TERMS_COLUMN = "Related Terms";
	private static final String ASSOCIATED_ITEMS_COLUMN = "Associated Items";
	private static final String NOTES_COLUMN = "Notes";
	private static final String CONTACTS_COLUMN = "Contacts";
	private static final String ATTRIBUTE_CONTACT = "Contact";
	private static final String CONTACT_USER = "User";
	private static final String CONTACT_ROLE = "Role";
	
	/**
	 * Spellings accepted as a true Required flag, compared case-insensitively;
	 * convertRequiredFlagValue also accepts 'Y'.
	 */
	private static final String FLAG_TRUE = "TRUE";
	private static final String FLAG_T = "T";
	private static final String FLAG_YES = "YES";
	private static final String FLAG_ONE = "1";

	/**
	 * Maps lowercase key to display name. processHeader requires each key to appear in
	 * columnNamesAndIndexes, and the lowercase keys are what an error reports.
	 */
	private static Map<String, String> mandatoryColumns = new HashMap<String, String>();	
	/**
	 * Columns whose cells hold lists that become dependencies rather than a single attribute
	 * value, keyed by lowercase name.
	 */
	private static Map<String, String> complexAttributes;
	/**
	 * Every recognised column, keyed by lowercase name and mapped to the display name used as the
	 * attribute name. Any header not found here is handled as a user-defined attribute column.
	 */
	private static Map<String, String> systemDefinedColumns = new HashMap<String, String>();
	
	/**
	 * Maps a header key to the zero-based column positions it occupies. System columns are keyed
	 * in lowercase and user columns by their exact header text; a repeated name collects several
	 * positions.
	 */
	private Map<String, List<Integer>> columnNamesAndIndexes;	
	/**
	 * Number of the data row being processed, counting from 1 after the header; used as a token in
	 * error messages.
	 */
	private int currentRecord;
	/**
	 * Header width set by processHeader; every data row must have at least this many cells.
	 */
	private int columnCount = 0;
	
	static {
		// Fills the lookup maps once per class load. systemDefinedColumns is built last because it
		// copies the entries of the other two maps.
		complexAttributes = new HashMap<String, String>();
		
		// mandatory properties
		mandatoryColumns.put("Name".toLowerCase(), "Name");
		mandatoryColumns.put("Type".toLowerCase(), "Type");
		mandatoryColumns.put("Path".toLowerCase(), "Path");

		// complex properties
		complexAttributes.put(TAGS_COLUMN.toLowerCase(), TAGS_COLUMN);
		complexAttributes.put(LINKS_COLUMN.toLowerCase(), LINKS_COLUMN);
		complexAttributes.put(RELATED_TERMS_COLUMN.toLowerCase(), RELATED_TERMS_COLUMN);
		complexAttributes.put(ASSOCIATED_ITEMS_COLUMN.toLowerCase(), ASSOCIATED_ITEMS_COLUMN);
		complexAttributes.put(NOTES_COLUMN.toLowerCase(), NOTES_COLUMN);
		complexAttributes.put(CONTACTS_COLUMN.toLowerCase(), CONTACTS_COLUMN);
		
		// add mandatory properties to system defined properties Map
		for (Map.Entry<String, String> mapEntry : mandatoryColumns.entrySet()) {
			systemDefinedColumns.put(mapEntry.getKey(), mapEntry.getValue());
		}

		// range of all column names allowed in an input CSV data stream
		systemDefinedColumns.put("Name".toLowerCase(), "Name");
		systemDefinedColumns.put("Type".toLowerCase(), "Type");
		systemDefinedColumns.put("Path".toLowerCase(), "Path");
		systemDefinedColumns.put("Description".toLowerCase(), "Description");
		systemDefinedColumns.put("Requirements".toLowerCase(), "Requirements");
		systemDefinedColumns.put("Status".toLowerCase(), "Status");
		systemDefinedColumns.put("Importance".toLowerCase(), "Importance");
		systemDefinedColumns.put("CreatedByUser".toLowerCase(), "CreatedByUser");
		systemDefinedColumns.put("ModifiedByUser".toLowerCase(), "ModifiedByUser");
		systemDefinedColumns.put("Version".toLowerCase(), "Version");
		systemDefinedColumns.put("VersionID".toLowerCase(), "VersionID");
		systemDefinedColumns.put("Instructions".toLowerCase(), "Instructions");
		systemDefinedColumns.put("Required".toLowerCase(), "Required");
		systemDefinedColumns.put("Value".toLowerCase(), "Value");

		// add complex columns to system defined columns.
		for (Map.Entry<String, String> mapEntry : complexAttributes.entrySet()) {
			systemDefinedColumns.put(mapEntry.getKey(), mapEntry.getValue());
		}
		
	}
	
	/**
	 * Starts with an empty column map and a record counter of zero; processHeader fills the map
	 * when the first row is read.
	 */
	public CSVTermExtractor() {
		currentRecord = 0;
		columnNamesAndIndexes = new HashMap<String, List<Integer>>();
	}
	
     /**
     * processCSVData accepts the contents of a CSV file in  String format
      * and returns a Resources object in a format consistent with the business data transport
      * interfaces to the BDN
     *
     * @param csvFileContents -  CSV file contents
     * @return Resources - business data transport data object
     * @throws SchemaValidationException
     * 
     */
	public Resources processCSVData(String csvFileContents) throws SchemaValidationException {

		// Null or empty input is rejected before any reader is opened.
		validateFileContents(csvFileContents);
		
		CSVReader csvReader = null;
		boolean needHeaderProcessing;	
		Resources resources = new Resources();
		List<Resource> resourceList = new ArrayList<Resource>();
		StringReader stringReader = new StringReader (csvFileContents);
		
		try {
			Resource resource = null;
			String[] nextRow;
			needHeaderProcessing = true;
			// Fields are split on commas with double-quote quoting, and the '\0' escape keeps
			// backslashes in paths as typed.
			csvReader = new CSVReader(stringReader, ITEM_SEPARATOR, '"', ESCAPE_CHARACTER);

			// readNext returns null at end of input, so a file holding only a header yields a
			// Resources with an empty list.
			while ((nextRow = csvReader.readNext()) != null) {    
				
				// The first row read is always the header; it is consumed here and produces no
				// resource.
				if (needHeaderProcessing) {
					processHeader(nextRow);
					needHeaderProcessing = false;
					continue;
				}						
				
				// Incremented before validation so errors report the 1-based data row; the first
				// row after the header is record 1.
				currentRecord++;

				// Every index in the column map is below columnCount, so after this check the
				// array reads below stay within nextRow.
				validateRow(nextRow); 
				
				String termName = "";
				String termType = "";
				String termPath = "";		
				
				resource = new Resource();
				resource.setType("BDNTERM");

				// term name is mandatory
				termName = nextRow[columnNamesAndIndexes.get("Name".toLowerCase()).get(0)].trim();
				// The Name, Type and Path keys are always present here because processHeader
				// throws when any of them is missing. If a mandatory name is repeated, its first
				// position is used.
				addTermName(termName, resource);
												
				// term type is mandatory
				termType = nextRow[columnNamesAndIndexes.get("Type".toLowerCase()).get(0)].trim();
				addTermType(termType, resource);
				
				// term path is mandatory
				termPath = nextRow[columnNamesAndIndexes.get("Path".toLowerCase()).get(0)].trim();
				// The normalised path is kept because it becomes the term identity and also the
				// prefix of each user-defined attribute identity below.
				termPath = addTermPath(termName, termPath, resource);
				
				// process columns excluding the mandatory ones
				String columnName = "";
				String columnNameInternal = "";
				String columnValue = "" ;	
				int lastColumnIndex = 0;
								
				// Columns are visited in HashMap order, not header order, so the order of
				// dependencies, and with it the numbers in Note, Contact and Attribute identities,
				// follows that order. Mandatory columns are skipped because they were handled
				// above.
				for (Map.Entry<String, List<Integer>> mapEntry : columnNamesAndIndexes.entrySet()) {
					columnName = mapEntry.getKey();
					List<Integer> columnIndexes = mapEntry.getValue();
					// Repeated columns are read from their last position, apart from the first
					// value of a repeated system column.
					lastColumnIndex = columnIndexes.get(columnIndexes.size() - 1).intValue();
					// Display name, for example 'Tags' for the key 'tags'; null for user columns,
					// which are absent from systemDefinedColumns.
					columnNameInternal = systemDefinedColumns.get(columnName);
					
					if (isSystemDefinedColumn(columnName)) {
						if (!isMandatoryColumn(columnName)) {
							// A system column takes its value from its first header position, and
							// an empty cell adds nothing.
							columnValue = nextRow[columnIndexes.get(0).intValue()].trim();	
							if (!columnValue.isEmpty()) {
								addSystemDefinedAttribute(columnNameInternal, columnValue, resource);
							}
							
							// When a system name was collected more than once, the last occurrence
							// is also stored as a user-defined attribute labelled with the
							// lowercase key, and positions between first and last are ignored.
							// Example: header 'Status,...,status' stores the first cell as
							// attribute Status and the last as a custom attribute named status.
							if (isMultipleColumnsMatchingSystemDefinedAttribute(columnIndexes)) {
								columnValue = nextRow[lastColumnIndex].trim();
								addUserDefinedAttribute(columnName, columnValue, termName, termPath, resource);
							}
						}
					}
					else {				
						// Covers headers not in systemDefinedColumns, and system names written in
						// a different case from their first occurrence, which
						// addSystemDefinedColumnIndex keys by their exact text.
						columnValue = nextRow[lastColumnIndex].trim();
						
						// encountered user defined (custom) attribute
						addUserDefinedAttribute(columnName, columnValue, termName, termPath, resource);
					}
				}

				// done processing a row. Add resource to list of resources
				resourceList.add(resource);
			}

		} catch (IOException ioEx) {
			// Reader failures are reported with code 70 and the library message as the token.
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ioEx.getLocalizedMessage()));
		} catch (SchemaValidationException csvEx) {
			// Validation errors from the helpers pass through unchanged instead of being rewrapped
			// by the generic handler below.
			throw csvEx;
		} catch (Exception e) {
			// Any other failure while building resources is wrapped with code 75.
			throw new SchemaValidationException(75,
				"", SchemaValidationException.createTokenList(e.getLocalizedMessage()));
		} finally {
			
			if (stringReader != null) {
				stringReader.close();
			}
			
			// Closing the CSVReader can throw too, and that is reported with the same code as a
			// read failure.
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} 
			catch (IOException ioEx) {
				throw new SchemaValidationException(70,
					"", SchemaValidationException.createTokenList(ioEx.getLocalizedMessage()));
			}
		}
		
		resources.setResource(resourceList);
		
		return resources;
	}
	
	private void validateFileContents(String csvFileContents) throws SchemaValidationException {
		if (StringUtils.isEmpty(csvFileContents)) {
			throw new SchemaValidationException(67);
		}
	}
	
	/**
	 * Rows shorter than the header are rejected with the record number. Longer rows are accepted,
	 * and their extra cells are never read.
	 */
	private void validateRow(String[] nextRow) throws SchemaValidationException {
		if (nextRow.length < columnCount) {
			throw new SchemaValidationException(69,
				"", SchemaValidationException.createTokenList(Integer.toString(currentRecord)));		
		}
	}
	
	/**
	 * The name becomes the resource label and must not contain a backslash, because backslash
	 * separates path levels.
	 */
	private void addTermName(String termName, Resource resource) throws SchemaValidationException {
		// check for path separators.
		validateTermName(termName);
		resource.setLabel(termName);
	}

	/**
	 * An empty Type cell is stored as the value 'Default'. Type is a plain name/value attribute,
	 * not a dependency.
	 */
	private void addTermType(String termType, Resource resource) {
		if (termType.isEmpty()) {
			termType = "Default";
		}
		addRegularSystemDefinedAttribute("Type", termType, resource);
	}
	
	/**
	 * Normalises the path so it ends in the term name, then returns it. Example with name Rev:
	 * 'Fin\Sales' and 'Fin\Sales\' both become 'Fin\Sales\Rev', 'Fin\Rev\' becomes 'Fin\Rev', and
	 * an empty path, 'Rev' or 'Rev\' becomes 'Rev'.
	 */
	private String addTermPath(String termName, String termPath, Resource resource) throws SchemaValidationException {
		if ((termPath.isEmpty()) || ((termPath.compareTo(termName) == 0) || termPath.compareTo(termName + "\\") == 0 )) {
			// term path is same as the term name
			termPath = termName;
		}
		else {
			String pathSeparator = getPathSeparator(termPath);
			
			if (!isPathEndsWithTermName(termName, termPath)) {
				
				// lastIndexOf finds the trailing backslash, so exactly one separator is removed
				// before the term-name check is repeated.
				if (isPathEndsWithSeparator(termPath)) {
					// remove the separator from the path
					termPath = termPath.substring(0, termPath.lastIndexOf(pathSeparator));
				
					if (!isPathEndsWithTermName(termName, termPath)) {
						termPath = termPath + pathSeparator + termName;
					}
				}
				else {
					// append path separator and the term name to the path
					termPath = termPath + pathSeparator + termName;
				}
			}
		}

		// The identity is the full normalised path, and addParent derives the parent term from it.
		resource.setIdentity(termPath);

		addParent(termName, termPath, resource);
		
		return termPath;		
	}
	
	/**
	 * Builds columnNamesAndIndexes from the header row, then checks that Name, Type and Path are
	 * present and records the header width. A blank or whitespace-only header cell fails at once.
	 */
	private void processHeader(String[] header) throws SchemaValidationException {
		
		String columnName = "";
		
		// check to see if the column names are empty
		for (int i = 0; i < header.length; i++) {
			columnName = header[i].trim();
			
			if (columnName.isEmpty()) {
				throw new SchemaValidationException(66);
			}
			
			// Recognition is case-insensitive, but the header text is passed on as typed so
			// addSystemDefinedColumnIndex can spot a repeat written in a different case.
			if (isSystemDefinedColumn(columnName.toLowerCase())) {
				addSystemDefinedColumnIndex(columnName, i);
			}
			else {
				addUserDefinedColumnIndex(columnName, i);
			}
		}

		// Example: the header 'Name,Type' yields 'path', which is passed as the exception token.
		String missingMandatoryColumns = getMissingMandatoryColumnsAsCSV();
		if (!missingMandatoryColumns.isEmpty()) {
			throw new SchemaValidationException(68,
				"", SchemaValidationException.createTokenList(missingMandatoryColumns));		
		}
	
		// Set only after both checks pass.
		columnCount = header.length;
	}
	
	/**
	 * The first occurrence of a system column is keyed by its lowercase name. A later occurrence
	 * joins that list only when written fully in lowercase; any other spelling is keyed by its
	 * exact text and so takes the user-defined route. Example: 'Status', 'status', 'STATUS' at
	 * positions 0, 1 and 2 give status -> [0, 1] and STATUS -> [2].
	 */
	private void addSystemDefinedColumnIndex(String columnName, int index) {
		// System defined columns are case insensitive
		
		if (!columnNamesAndIndexes.containsKey(columnName.toLowerCase())) {
			// first time encountering the column name add it to the map
			List<Integer> columnIndexes = new ArrayList<Integer>();
			columnIndexes.add(index);
			columnNamesAndIndexes.put(columnName.toLowerCase(), columnIndexes);
		}
		else if (columnName.compareTo(columnName.toLowerCase()) == 0) {
				// already existing key in the Map - simply add the associated index
				List<Integer> columnIndexes = columnNamesAndIndexes.get(columnName);
				columnIndexes.add(index);
		}
		// The column name differs in case from the already mapped system defined column
		// Add it to the Map as a user defined column i.e. exactly the same name will need to be in the CSV header
		else if (columnNamesAndIndexes.containsKey(columnName)) {
			List<Integer> columnIndexes = columnNamesAndIndexes.get(columnName);
			columnIndexes.add(index);
		}
		else {
			List<Integer> columnIndexes = new ArrayList<Integer>();
			columnIndexes.add(index);
			columnNamesAndIndexes.put(columnName, columnIndexes);
		}

	}
	
	/**
	 * Repeats of a user column with identical text share one list, and the row loop reads only its
	 * last position.
	 */
	private void addUserDefinedColumnIndex(String columnName, int index) {
		// User defined columns (potentially custom attributes) are case sensitive
		if (columnNamesAndIndexes.containsKey(columnName)) {
			// already existing key in the Map - simply add the associated index
			List<Integer> columnIndexes = columnNamesAndIndexes.get(columnName);
			columnIndexes.add(index);
		}
		else {
			// first time encountering the column name add it to the map
			List<Integer> columnIndexes = new ArrayList<Integer>();
			columnIndexes.add(index);
			columnNamesAndIndexes.put(columnName, columnIndexes);
		}		
	}
	
	/**
	 * attributeName is the display name, for example 'Related Terms'. Complex names go to a
	 * dependency builder, and all others become one name/value attribute.
	 */
	private void addSystemDefinedAttribute(String attributeName, String columnValue, Resource resource) throws SchemaValidationException {
		if (isComplexSystemDefinedAttribute(attributeName)) {
			addComplexSystemDefinedAttribute(attributeName, columnValue, resource);
		}
		else {
			addRegularSystemDefinedAttribute(attributeName, columnValue, resource);	
		}
	}
	
	/**
	 * Compares case-insensitively against the six complex column names; a name matching none of
	 * them adds nothing.
	 */
	private void addComplexSystemDefinedAttribute(String attributeName, String columnValue, Resource resource) throws SchemaValidationException {
		if ((attributeName.compareToIgnoreCase(TAGS_COLUMN)) == 0) 	{			
				addTags(columnValue, resource);
		} 
		else if (attributeName.compareToIgnoreCase(LINKS_COLUMN) == 0) {
				addLinks(columnValue, resource);
		}		
		else if (attributeName.compareToIgnoreCase(RELATED_TERMS_COLUMN) == 0) {
				addRelatedTerms(columnValue, resource);
		}
		else if (attributeName.compareToIgnoreCase(ASSOCIATED_ITEMS_COLUMN) == 0) {
				addAssociatedItems(columnValue, resource);
		}
		else if (attributeName.compareToIgnoreCase(NOTES_COLUMN) == 0) {
				addNotes(columnValue, resource);
		}
		else if (attributeName.compareToIgnoreCase(CONTACTS_COLUMN) == 0) {
				addContacts(columnValue, resource);
		}
	}

	/**
	 * Creates the Attributes holder on the resource on first use, then builds an Attribute with
	 * the given name and value and adds it to the attribute list.
	 */
	private void addRegularSystemDefinedAttribute(String attributeName, String columnValue, Resource resource) {
		Attributes attributes = resource.getAttributes();
		if (attributes == null) {
			attributes = new Attributes();
			resource.setAttributes(attributes);
		}
			
		List<Attribute> attributeList = attributes.getAttribute();
		if (attributeList == null) {
			attributeList =  new ArrayList<Attribute>();
		}
			
		Attribute attribute = new Attribute();
		attribute.setName(attributeName);
		attribute.setValue(columnValue);
		attributeList.add(attribute);

	}
	
	/**
	 * Each comma-separated item in the cell becomes a BDNTAG resource whose identity is the tag
	 * text. All of them are grouped in one dependency of type A, and an empty cell adds nothing.
	 */
	private void addTags(String columnValue, Resource resource) throws SchemaValidationException {
	
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			dependency = new Dependency();
			List<Resource> tagResourceList =  new ArrayList<Resource>();
			List<String> tags = extractTags(columnValue);
					
			Resource tagResource = null;
			for (String tag : tags) {
				tagResource = createTagResource(tag);
				tagResourceList.add(tagResource);
			}

			dependency.setResources(tagResourceList);
			dependency.setType(DependencyType.A);
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}

	}
	
	/**
	 * Each item must be 'label|target' and becomes a resource of type URI. The links share one
	 * dependency of type A.
	 */
	private void addLinks(String columnValue, Resource resource) throws SchemaValidationException {
		
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			dependency = new Dependency();
			List<Resource> linkResourceList =  new ArrayList<Resource>();
			List<String> links = extractLinks(columnValue);
					
			Resource linkResource = null;
			for (String link : links) {
				linkResource = createLinkResource(link);
				linkResourceList.add(linkResource);
			}

			dependency.setResources(linkResourceList);
			dependency.setType(DependencyType.A);
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}			
	}
	
	/**
	 * Each item is 'path|label' and refers to another term by its path. The references share one
	 * dependency of type A.
	 */
	private void addRelatedTerms(String columnValue, Resource resource) throws SchemaValidationException {
		
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			dependency = new Dependency();
			List<Resource> termResourceList =  new ArrayList<Resource>();
			List<String> terms = extractRelatedTerms(columnValue);
					
			Resource termResource = null;
			for (String term : terms) {
				termResource = createRelatedTermResource(term);
				termResourceList.add(termResource);
			}

			dependency.setResources(termResourceList);
			dependency.setType(DependencyType.A);
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}	
	}

	/**
	 * Each item is 'Name|ID|Type|Description|Note' and becomes an EXTERNALITEM resource. A
	 * non-empty item missing Name, ID or Type fails the row.
	 */
	private void addAssociatedItems(String columnValue, Resource resource) throws SchemaValidationException {
		
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			dependency = new Dependency();
			List<Resource> associatedItemResourceList =  new ArrayList<Resource>();
			List<String> associatedItems = extractAssociatedItems(columnValue);
					
			Resource associatedItemResource = null;
			for (String item : associatedItems) {
				associatedItemResource = new Resource();
				associatedItemResource = createAssociatedItemResource(item);	
				associatedItemResourceList.add(associatedItemResource);
			}

			dependency.setResources(associatedItemResourceList);
			dependency.setType(DependencyType.A);
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}	
	}
	
	/**
	 * Notes are numbered from the term's current dependency count. With two existing dependencies,
	 * the notes 'a,b' on term Rev get the identities Rev\Note2 and Rev\Note3; the prefix is the
	 * term name, not its path.
	 */
	private void addNotes(String columnValue, Resource resource) throws SchemaValidationException {

		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			String termName = resource.getLabel();
			// Read before this dependency is added, so numbering starts at the number of groups
			// already present.
			int dependencyCount = getCurrentDependencyCount(resource);
			dependency = new Dependency();
			List<Resource> notesResourceList =  new ArrayList<Resource>();
			List<String> notes = extractNotes(columnValue);
			
			int count = 0;		
			Resource notesResource = null;
			for (String note : notes) {
				notesResource = createNoteResource(note, termName, dependencyCount + count++);
				notesResourceList.add(notesResource);
			}
			
			dependency.setResources(notesResourceList);
			dependency.setType(DependencyType.I);		
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}
	}
	
	/**
	 * Contacts use the same numbering as notes. With one existing dependency, 'u1|r1,u2' on term
	 * Rev gives Rev\Contact1 and Rev\Contact2, and each wraps its user and role.
	 */
	private void addContacts(String columnValue, Resource resource) throws SchemaValidationException {
		
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
			
			String termName = resource.getLabel();
			int dependencyCount = getCurrentDependencyCount(resource);
			dependency = new Dependency();
			List<Resource> contactResourceList =  new ArrayList<Resource>();
			List<String> contacts = extractContacts(columnValue);
			
			int count = 0;		
			Resource contactResource = null;
			for (String contact : contacts) {
				contactResource = createContactResource(contact, termName, dependencyCount + count++);
				contactResourceList.add(contactResource);
			}
			
			dependency.setResources(contactResourceList);
			dependency.setType(DependencyType.I);		
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}
	}

	
	/**
	 * Fails with the record number and a list such as 'ID, Type' when mandatory properties are
	 * absent or empty.
	 */
	private void validateAssociatedItemProperties(Map<String, String> associatedItemProperties) throws SchemaValidationException {
		
		String missingAssociatedItemProperties = getMissingAssociatedItemPropertiesAsCSV(associatedItemProperties);
		if (!missingAssociatedItemProperties.isEmpty()) {
			List<String> tokens = new ArrayList<String>();
			tokens.add(Integer.toString(currentRecord));
			tokens.add(missingAssociatedItemProperties);
			
			throw new SchemaValidationException(73,
				"", tokens );		
		}
	}
	
	/**
	 * Counts dependency groups, not the resources inside them, and returns 0 while the resource
	 * has no Dependencies or no list yet.
	 */
	private int getCurrentDependencyCount(Resource resource) throws SchemaValidationException {

		if (resource == null) {
			throw new SchemaValidationException(75);
		}
		
		Dependencies dependencies = resource.getDependencies();
		if (dependencies == null) {
			return 0;
		}
		
		List<Dependency> dependencyList = dependencies.getDependency();
		if (dependencyList == null) {
			return 0;
		}
		
		return dependencyList.size();
	}
	
	/**
	 * Creates the Dependencies holder and its list on first use, then appends, so groups keep the
	 * order in which they were added.
	 */
	private void addResourceDependency(Resource resource, Dependency dependency) throws SchemaValidationException {
		if (resource == null) {
			throw new SchemaValidationException(75);
		}
		
		Dependencies dependencies = resource.getDependencies();
		if (dependencies == null) {
			dependencies = new Dependencies();
			resource.setDependencies(dependencies);
		}
		
		List<Dependency> dependencyList = dependencies.getDependency();
		if (dependencyList == null) {
			dependencyList = new ArrayList<Dependency>();
			dependencies.setDependency(dependencyList);
		}
		dependencyList.add(dependency);
	}
	
	private void addUserDefinedAttribute(String attributeName, String columnValue, String termName, String termPath, Resource resource) throws SchemaValidationException {
		Dependency dependency = null;
		
		if (!StringUtils.isEmpty(columnValue)) {
		    		    
			int dependencyCount = getCurrentDependencyCount(resource);
			dependency = new Dependency();
			List<Resource> attributeResourceList =  new ArrayList<Resource>();
			List<String> attributeValues = extractUserDefinedAttributes(columnValue);
			
			int count = 0;		
			Resource attributeResource = null;
			for (String attributeValue : attributeValues) {
				attributeResource = createUserdefinedAttributeResource(attributeName, attributeValue, termName, termPath, dependencyCount + count++);
				attributeResourceList.add(attributeResource);
			}
			
			dependency.setResources(attributeResourceList);
			dependency.setType(DependencyType.I);		
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}		
	}
	
	/**
	 * The identity is the term path plus '\Attribute' and the number, for example
	 * Fin\Sales\Rev\Attribute3, and the column header is the label. The value is split on '|' into
	 * Value, Instructions and Required.
	 */
	private Resource createUserdefinedAttributeResource(String attributeName, String attributeValue, String termName, String termPath, int dependencyCount) 
			throws SchemaValidationException {
		
		if (termPath.isEmpty()) {
			termPath = termName;
		}
		String pathSeparator = getPathSeparator(termPath);
		
		Resource attributeResource = new Resource();
		attributeResource.setType("BDNATTRIB");
		attributeResource.setIdentity(termPath + pathSeparator + ATTRIBUTE + dependencyCount);
		attributeResource.setLabel(attributeName);
		Map<String, String> customAttributeProperties = getCustomAttributeProperties(attributeValue);
		Attributes attributes = new Attributes();
		List<Attribute> attributeList = new ArrayList<Attribute>();
		
		if (customAttributeProperties.get("Value") != null) {
			Attribute value = new Attribute();
			value.setName("Value");
			value.setValue(customAttributeProperties.get("Value"));
			attributeList.add(value);
		}
		
		if (customAttributeProperties.get("Instructions") != null) {
			Attribute value = new Attribute();
			value.setName("Instructions");
			value.setValue(customAttributeProperties.get("Instructions"));
			attributeList.add(value);
		}
		
		if (customAttributeProperties.get("Required") != null) {
			Attribute value = new Attribute();
			value.setName("Required");
			value.setValue(convertRequiredFlagValue(customAttributeProperties.get("Required")));
			attributeList.add(value);
		}
		
		Attribute attributeType = new Attribute();
		attributeType.setName("Type");
		// The map has more than one entry only when the value had a second or third '|' part. For
		// example, '42|Enter amount|yes' gives Value 42, Instructions, Required Y and Type Custom,
		// while '42' gives only Value 42 and Type Common.
		if (customAttributeProperties.size() > 1) {		// there were instructions or required flag values
			attributeType.setValue("Custom");
		}
		else {
			attributeType.setValue("Common");
		}
		
		attributeList.add(attributeType);
		
		attributes.setAttribute(attributeList);
		attributeResource.setAttributes(attributes);
		
		return attributeResource;
	}
	
	private Resource createTagResource(String tag) throws SchemaValidationException {
		
		Resource tagResource = new Resource();
		tagResource.setIdentity(tag);	
		tagResource.setType("BDNTAG");
		
		return tagResource;
	}
	
	/**
	 * Identity and label are set only when the parsed item supplies them; the first part is the
	 * referenced term's path.
	 */
	private Resource createRelatedTermResource(String term) throws SchemaValidationException {

		Resource relatedTermResource = new Resource();
		Map<String, String> relatedTermProperties = getRelatedTermProperties(term);
		if (relatedTermProperties.get(ATTRIBUTE_PATH) != null) {
			relatedTermResource.setIdentity(relatedTermProperties.get(ATTRIBUTE_PATH));
		}
		if (relatedTermProperties.get("Label Attribute") != null) {
			relatedTermResource.setLabel(relatedTermProperties.get("Label Attribute"));
		}		
		relatedTermResource.setType("BDNTERMREF");		

		return relatedTermResource;		
	}

	/**
	 * For a non-empty item, getLinkProperties has already thrown unless both parts are present, so
	 * both setters run.
	 */
	private Resource createLinkResource(String link) throws SchemaValidationException {

		Resource linkResource = new Resource();
		Map<String, String> linkProperties = getLinkProperties(link);
		if (linkProperties.get("Label Attribute") != null) {
			linkResource.setLabel(linkProperties.get("Label Attribute"));
		}
		if (linkProperties.get("URI") != null) {
			linkResource.setIdentity(linkProperties.get("URI"));
		}
		linkResource.setType("URI");

		return linkResource;
	}
	
	/**
	 * Name becomes the label, and ID is both the identity and an attribute. A Context attribute
	 * with value DF_EXTERNAL is always appended after the parsed ones.
	 */
	private Resource createAssociatedItemResource(String associatedItem) throws SchemaValidationException {
		
		Map<String, String> associatedItemProperties = getAssociatedItemProperties(associatedItem);
		Attributes attributes = new Attributes();
		List<Attribute> attributeList = new ArrayList<Attribute>();
		Resource associatedItemResource = new Resource();
		
		if (associatedItemProperties.get("Name") != null) {
			associatedItemResource.setLabel(associatedItemProperties.get("Name"));
		}
		if (associatedItemProperties.get("ID") != null) {
			associatedItemResource.setIdentity(associatedItemProperties.get("ID"));
			
			// associatedItems should have an attribute element with a name equal to "ID" and a value equal to the resource identity
			Attribute attributeValue = new Attribute();
			attributeValue.setName("ID");
			attributeValue.setValue(associatedItemProperties.get("ID"));
			attributeList.add(attributeValue);			
		}
		if (associatedItemProperties.get("Type") != null) {
			Attribute attributeValue = new Attribute();
			attributeValue.setName("Type");
			attributeValue.setValue(associatedItemProperties.get("Type"));
			attributeList.add(attributeValue);				
		}
		if (associatedItemProperties.get("Description") != null) {
			Attribute attributeValue = new Attribute();
			attributeValue.setName("Description");
			attributeValue.setValue(associatedItemProperties.get("Description"));
			attributeList.add(attributeValue);				
		}
		if (associatedItemProperties.get("Note") != null) {
			Attribute attributeValue = new Attribute();
			attributeValue.setName("Note");
			attributeValue.setValue(associatedItemProperties.get("Note"));
			attributeList.add(attributeValue);				
		}
		
		// add context attribute with value DF_EXTERNAL
		Attribute attributeValue = new Attribute();
		attributeValue.setName("Context");
		attributeValue.setValue("DF_EXTERNAL");
		attributeList.add(attributeValue);	
		
		associatedItemResource.setType("EXTERNALITEM");
		attributes.setAttribute(attributeList);
		associatedItemResource.setAttributes(attributes);
		
		return associatedItemResource;
	}
	
	/**
	 * The first '|' part is the content and the second the creating user; further parts are
	 * ignored, and a missing part is left out.
	 */
	private Resource createNoteResource(String note, String termName, int dependencyCount) throws SchemaValidationException {
		
		Attributes attributes = new Attributes();
		List<Attribute> attributeList = new ArrayList<Attribute>();
		Resource noteResource = new Resource();
		Map<String, String> noteProperties = getNoteProperties(note);
		
		if (noteProperties.get("Content") != null) {
			Attribute value = new Attribute();
			value.setName("Content");
			value.setValue(noteProperties.get("Content"));
			attributeList.add(value);
		}
		
		if (noteProperties.get("CreatedByUser") != null) {
			Attribute value = new Attribute();
			value.setName("CreatedByUser");
			value.setValue(noteProperties.get("CreatedByUser"));
			attributeList.add(value);
		}
		
		attributes.setAttribute(attributeList);
		noteResource.setAttributes(attributes);	
		
		noteResource.setIdentity(termName + "\\" + "Note" + Integer.toString(dependencyCount));		
		noteResource.setType("BDNNOTE");
		
		return noteResource;
	}
	
	/**
	 * Builds a BDNCONTACT resource that carries its own type A dependency on a BDNACCOUNT resource
	 * for the user and a BDNROLE resource for the role. Each uses the value as both label and
	 * identity, and a missing part is left out.
	 */
	private Resource createContactResource(String contact, String termName, int dependencyCount) throws SchemaValidationException {
		
		List<Resource> contactResourceList =  new ArrayList<Resource>();
		Resource contactResource = new Resource();
		Dependency dependency = new Dependency();
		Map<String, String> contactProperties = getContactProperties(contact);
		
		if (contactProperties.get(CONTACT_USER) != null) {
			Resource userResource = new Resource();
			userResource.setLabel(contactProperties.get(CONTACT_USER));
			userResource.setIdentity(contactProperties.get(CONTACT_USER));
			userResource.setType("BDNACCOUNT");		
			contactResourceList.add(userResource);
		}
		
		if (contactProperties.get(CONTACT_ROLE) != null) {
			Resource roleResource = new Resource();
			roleResource.setLabel(contactProperties.get(CONTACT_ROLE));
			roleResource.setIdentity(contactProperties.get(CONTACT_ROLE));
			roleResource.setType("BDNROLE");		
			contactResourceList.add(roleResource);
		}
		
		contactResource.setIdentity(termName + "\\" + ATTRIBUTE_CONTACT + Integer.toString(dependencyCount));		
		contactResource.setType("BDNCONTACT");

		dependency.setResources(contactResourceList);
		dependency.setType(DependencyType.A);
		// The dependency is attached to the child contact resource, not to the term.
		addResourceDependency(contactResource, dependency);
		
		return contactResource;
	}
	
	/**
	 * Splits a cell into trimmed items on commas, honouring double quotes so an item may itself
	 * contain commas. Unlike extractRelatedTerms and extractLinks, this parser keeps opencsv's
	 * default escape character.
	 */
	private List<String> extractUserDefinedAttributes(String columnValue) throws SchemaValidationException {
		List<String> attributeProperties = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return attributeProperties;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"');
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {
				attributeProperties.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return attributeProperties;
	}		

	/**
	 * Same splitting as extractUserDefinedAttributes; an empty cell yields an empty list.
	 */
	private List<String> extractTags(String columnValue) throws SchemaValidationException {
		List<String> tags = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return tags;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"');
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {
				tags.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return tags;
	}
	
	/**
	 * Uses the '\0' escape so backslashes in referenced term paths survive parsing.
	 */
	private List<String> extractRelatedTerms(String columnValue) throws SchemaValidationException {
		List<String> terms = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return terms;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"', ESCAPE_CHARACTER);
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {
				terms.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return terms;
	}
	
	/**
	 * Also uses the '\0' escape, so backslashes in link targets are kept as typed.
	 */
	private List<String> extractLinks(String columnValue) throws SchemaValidationException {
		List<String> links = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return links;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"', ESCAPE_CHARACTER);
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {
				links.add(item.trim());
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return links;
	}
	
	/**
	 * Splits on commas with the default escape character; each item is later split on '|' by
	 * getAssociatedItemProperties.
	 */
	private List<String> extractAssociatedItems(String columnValue) throws SchemaValidationException {
		List<String> associatedItems = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return associatedItems;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"');
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {			
				associatedItems.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return associatedItems;
	}
	
	/**
	 * Splits on commas with the default escape character; a comma inside a note's text needs
	 * double quotes.
	 */
	private List<String> extractNotes(String columnValue) throws SchemaValidationException {
		List<String> notes = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return notes;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"');
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {			
				notes.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return notes;
	}
	
	/**
	 * Splits on commas with the default escape character; each item is later read as 'user|role'.
	 */
	private List<String> extractContacts(String columnValue) throws SchemaValidationException {
		List<String> contacts = new ArrayList<String>();
		
		if (StringUtils.isEmpty(columnValue)) {
			return contacts;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_SEPARATOR, '"');
			String[] items = csvParser.parseLine(columnValue);
	
			for (String item : items) {			
				contacts.add(item.trim());
			}	
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}

		return contacts;
	}
	
	/**
	 * Maps '|' parts by position to Name, ID, Type, Description and Note, and ignores parts after
	 * the fifth. An empty item returns an empty map before validation, so it yields a resource
	 * carrying only the Context attribute.
	 */
	private Map<String, String> getAssociatedItemProperties(String associatedItem) throws SchemaValidationException {
		Map<String, String> associatedItemProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(associatedItem)) {
			return associatedItemProperties;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"');
			String[] properties = csvParser.parseLine(associatedItem);

			for (int i = 0; i < properties.length; i++) {
				
				switch(i) {
					case 0:
						associatedItemProperties.put("Name", properties[i].trim());		
						break;
					case 1:
						associatedItemProperties.put("ID", properties[i].trim());						
						break;
					case 2:
						associatedItemProperties.put("Type", properties[i].trim());						
						break;
					case 3:
						associatedItemProperties.put("Description", properties[i].trim());						
						break;
					case 4:
						associatedItemProperties.put("Note", properties[i].trim());						
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
		
		validateAssociatedItemProperties(associatedItemProperties);
		
		return associatedItemProperties;
	}	
	
	/**
	 * An empty value still produces the entry Value '' and so a Value attribute; parts beyond the
	 * third are ignored.
	 */
	private Map<String, String> getCustomAttributeProperties(String attributeValue) throws SchemaValidationException {
		Map<String, String> customAttributeProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(attributeValue)) {
			customAttributeProperties.put("Value", "");
			return customAttributeProperties;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"');
			String[] properties = csvParser.parseLine(attributeValue);

			for (int i = 0; i < properties.length; i++) {
				
				switch(i) {
					case 0:
						customAttributeProperties.put("Value", properties[i].trim());		
						break;
					case 1:
						customAttributeProperties.put("Instructions", properties[i].trim());						
						break;
					case 2:
						customAttributeProperties.put("Required", properties[i].trim());						
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
				
		return customAttributeProperties;
	}
	
	/**
	 * Requires exactly two non-empty parts, 'label|target'. Both 'a|b|c' and 'a|' fail with the
	 * current record number.
	 */
	private Map<String, String> getLinkProperties(String link) throws SchemaValidationException {
		Map<String, String> linkProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(link)) {
			return linkProperties;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"');
			String[] properties = csvParser.parseLine(link);

			if (properties.length != 2 || anyEmptyProperties(properties)) {
				throw new SchemaValidationException(72,
					"", SchemaValidationException.createTokenList(Integer.toString(currentRecord)) );			
			}
			
			linkProperties.put("Label Attribute", properties[0].trim());
			linkProperties.put("URI", properties[1].trim());
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
				
		return linkProperties;
	}
	
	/**
	 * The first part is the referenced path and the second the label; further parts are ignored.
	 */
	private Map<String, String> getRelatedTermProperties(String term) throws SchemaValidationException {
		Map<String, String> relatedTermProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(term)) {
			return relatedTermProperties;
		}

		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"', ESCAPE_CHARACTER);
			String[] properties = csvParser.parseLine(term);

			for (int i = 0; i < properties.length; i++) {
				
				switch(i) {
					case 0:
						relatedTermProperties.put(ATTRIBUTE_PATH, properties[i].trim());		
						break;
					case 1:
						relatedTermProperties.put("Label Attribute", properties[i].trim());						
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
		
		return relatedTermProperties;
	}
	
	/**
	 * Reads the content from the first part and the creating user from the second.
	 */
	private Map<String, String> getNoteProperties(String note) throws SchemaValidationException {
		Map<String, String> noteProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(note)) {
			return noteProperties;
		}
		
		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"');
			String[] properties = csvParser.parseLine(note);

			for (int i = 0; i < properties.length; i++) {
				
				switch(i) {
					case 0:
						noteProperties.put("Content", properties[0].trim());		
						break;
					case 1:
						noteProperties.put("CreatedByUser", properties[i].trim());				
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
		
		return noteProperties;
	}
	
	/**
	 * Reads the user from the first part and the role from the second.
	 */
	private Map<String, String> getContactProperties(String contact) throws SchemaValidationException {
		Map<String, String> noteProperties = new HashMap<String, String>();
		
		if (StringUtils.isEmpty(contact)) {
			return noteProperties;
		}

		try {

			CSVParser csvParser = new CSVParser(ITEM_PROPERTY_SEPARATOR, '"');
			String[] properties = csvParser.parseLine(contact);

			for (int i = 0; i < properties.length; i++) {
				
				switch(i) {
					case 0:
						noteProperties.put(CONTACT_USER, properties[0].trim());		
						break;
					case 1:
						noteProperties.put(CONTACT_ROLE, properties[i].trim());				
						break;
				}
			}
		}
		catch (IOException ex) {
			throw new SchemaValidationException(70,
				"", SchemaValidationException.createTokenList(ex.getLocalizedMessage()));		
		}
		
		return noteProperties;
	}
	
	/**
	 * The parent is everything before the last backslash of the normalised path: 'Fin\Sales\Rev'
	 * gives Fin\Sales as a BDNTERMREF in a type P dependency. No parent is added when the path
	 * equals the term name or when its only backslash is at position 0.
	 */
	private void addParent(String termName, String termPath, Resource resource) throws SchemaValidationException {
		Dependency dependency = null;
		
		validateTermName(termName);
						
		String parentTermName = "";
		int parentIndex = 0;
		if (termName.compareTo(termPath) != 0) {		
			int pathSeparatorIndex = termPath.lastIndexOf("\\");	
			
			// Also requires something after the last backslash before a parent is taken.
			if (pathSeparatorIndex > 0 && termPath.substring(pathSeparatorIndex + 1).length() > 0) {
				parentIndex = pathSeparatorIndex + 1;
			}				
		}
		
		if (parentIndex > 0) {
			dependency = new Dependency();
			parentTermName = termPath.substring(0, parentIndex - 1);
			Resource parentTerm = new Resource();
			List<Resource> parentTermList =  new ArrayList<Resource>();
			parentTerm.setType("BDNTERMREF");	
			parentTerm.setIdentity(parentTermName);							
			parentTermList.add(parentTerm);					
			dependency.setResources(parentTermList);
			dependency.setType(DependencyType.P);					
		}
		
		if (dependency != null) {
			addResourceDependency(resource, dependency);
		}
	}
	
	/**
	 * Joins the missing lowercase keys with ', ' in HashMap order; an empty string means none is
	 * missing.
	 */
	private String getMissingMandatoryColumnsAsCSV() {
		
		String missingMandatoryColumnsCSV = "";
		
		for (Map.Entry<String, String> mapEntry : mandatoryColumns.entrySet()) {
			String name = mapEntry.getKey();
			
			if (!columnNamesAndIndexes.containsKey(name)) {
				if (!missingMandatoryColumnsCSV.isEmpty()) {
					missingMandatoryColumnsCSV = missingMandatoryColumnsCSV + ", " + name;
				}
				else {
					missingMandatoryColumnsCSV = name;
				}
			}
		}
		
		return missingMandatoryColumnsCSV;
	}
	
	/**
	 * Checks in the fixed order Name, ID, Type, so when all three are missing the result is 'Name,
	 * ID, Type'.
	 */
	private String getMissingAssociatedItemPropertiesAsCSV(Map<String, String> associatedItemProperties) {
	
		String missingAssociatedItemPropertiesCSV = "";
		
		// Name mandatory
		if (associatedItemProperties.get("Name") == null || 
				associatedItemProperties.get("Name").isEmpty()) {
			missingAssociatedItemPropertiesCSV = "Name";
		}
		
		
		// ID mandatory
		if (associatedItemProperties.get("ID") == null ||
				associatedItemProperties.get("ID").isEmpty()) {
			if (!missingAssociatedItemPropertiesCSV.isEmpty()) {
				missingAssociatedItemPropertiesCSV += ", " + "ID";
			}
			else {
				missingAssociatedItemPropertiesCSV = "ID";
			}
		}
		
		// Type mandatory
		if (associatedItemProperties.get("Type") == null ||
				associatedItemProperties.get("Type").isEmpty()) {
			if (!missingAssociatedItemPropertiesCSV.isEmpty()) {
				missingAssociatedItemPropertiesCSV += ", " + "Type";
			}
			else {
				missingAssociatedItemPropertiesCSV = "Type";
			}
		}
		
		return missingAssociatedItemPropertiesCSV;
	}
		
	/**
	 * The offending name is passed as the exception's second argument, with an empty token list.
	 */
	private void validateTermName(String termName) throws SchemaValidationException {
		if (hasPathSeparators(termName)) {
			throw new SchemaValidationException(71,
				termName, new ArrayList<String>());			
		}
	}
	
	/**
	 * Exact key lookup, so a match needs the lowercase spelling; the row loop relies on this to
	 * treat differently-cased keys as user columns.
	 */
	private boolean isSystemDefinedColumn(String columnName) {
		
		if (systemDefinedColumns.containsKey(columnName)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Case-insensitive, unlike isSystemDefinedColumn.
	 */
	private boolean isMandatoryColumn(String columnName) {
		
		if ((columnName.compareToIgnoreCase("Name") != 0) &&
				(columnName.compareToIgnoreCase("Type") != 0) &&
				(columnName.compareToIgnoreCase("Path") != 0)) {
			return false;
		}
		
		return true;
	}
	
	private boolean hasPathSeparators(String name) {

		if (name.contains("\\")) {
			return true;
		}
		
		return false;
	}
	
	private boolean isPathEndsWithSeparator(String termPath) {
	
		if (termPath.endsWith(getPathSeparator(termPath))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Requires the separator before the name, so 'Fin\XRev' does not count as ending with Rev.
	 */
	private boolean isPathEndsWithTermName(String termName, String termPath) {
		
		if (termPath.endsWith("\\" + termName)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns a backslash whatever path is passed.
	 */
	private String getPathSeparator(String termPath) {
		return "\\";		// SAS path
	}
	
	/**
	 * Lowercases before the lookup, so display names such as 'Related Terms' match.
	 */
	private boolean isComplexSystemDefinedAttribute(String attributeName) {
		
		if (complexAttributes.containsKey(attributeName.toLowerCase())) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * True when a system key collected more than one header position.
	 */
	private boolean isMultipleColumnsMatchingSystemDefinedAttribute(List<Integer> columnIndexes) {
		
		if (columnIndexes != null && columnIndexes.size() > 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Normalises the flag to Y or N: TRUE, T, YES, Y or 1 in any case give Y, and anything else,
	 * including empty, gives N.
	 */
	private String convertRequiredFlagValue(String value) {
		if (StringUtils.isEmpty(value)) {
			return "N";
		}
		
		if (value.compareToIgnoreCase(FLAG_TRUE) == 0 ||
				value.compareToIgnoreCase(FLAG_T) == 0 ||
				value.compareToIgnoreCase(FLAG_ONE) == 0 ||
				value.compareToIgnoreCase(FLAG_YES) == 0 ||
				value.compareToIgnoreCase("Y") == 0) {
			return "Y";
		}
		
		return "N";
	}
	
	/**
	 * Checks the untrimmed parts, so a part made only of spaces counts as non-empty.
	 */
	private boolean anyEmptyProperties(String[] linkProperties) {
		
		for (String property : linkProperties) {
			if (property.isEmpty()) {
				return true;
			}
		}
		
		return false;
	}
}
