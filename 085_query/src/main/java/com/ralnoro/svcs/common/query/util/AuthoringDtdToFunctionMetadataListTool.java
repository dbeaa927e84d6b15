package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypes;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds the tag names, output markers and per-instance state for turning authoring DTD content
 * into metadata DTOs. Parameters that refer to a link are recorded first and given their data
 * types later by resolveDataTypes. Instances keep running id counters and maps, so each run needs
 * its own instance.
 */
public class AuthoringDtdToFunctionMetadataListTool {
	
	private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);
	// ===========================================================================
	// Extended DTD Reformatting tags and values
	private static final String EXTENDED_DESC_TAG_SYNTAX = "Syntax: ";
	
	private static final String EXTENDED_DESC_TAG_ARG_ARG_SEPERATOR = ", ";
	private static final String EXTENDED_DESC_TAG_ARG_DESC_SEPERATOR = ": ";
	private static final String EXTENDED_DESC_TAG_REQUIREMENT = "Requirement: ";
	private static final String EXTENDED_DESC_TAG_OS = "OS: ";
	private static final String EXTENDED_DESC_TAG_LINK = "Link: ";
	private static final String EXTENDED_DESC_TAG_ALIAS = "Alias: ";
	private static final String EXTENDED_DESC_TAG_RETURNS = "Returns: ";
	private static final String EXTENDED_DESC_TAG_DATA_TYPE = "Data Type: ";
	private static final String EXTENDED_DESC_TAG_RANGE = "Range: ";
	private static final String EXTENDED_DESC_TAG_INTERACTION = "Interaction: ";
	private static final String EXTENDED_DESC_TAG_NOTE = "Note: ";
	private static final String EXTENDED_DESC_TAG_EXAMPLE = "Example: ";
	private static final String EXTENDED_DESC_TAG_DEFAULT = "Default: ";
	private static final String EXTENDED_DESC_TAG_TIP = "Tip: ";
	private static final String EXTENDED_DESC_TAG_RESTRICTION = "Restriction: ";
	private static final String EXTENDED_DESC_TAG_SEE = "See: ";
	private static final String EXTENDED_DESC_TAG_NO_ARGUMENTS = "No Arguments";
	private static final String EXTENDED_DESC_TAG_CAUTION = "Caution: ";
	private static final String EXTENDED_DESC_TAG_DATASOURCE = "Data Source(s): ";
	private static final String EXTENDED_DESC_TAG_VALID_IN = "Valid In: ";
	private static final String EXTENDED_DESC_TAG_EXAMPLE_LINKS = "Example Link(s): ";
	/**
	 * Empty, so choices are written bare and only the " | " separator marks them. Choices a and b
	 * give "a | b".
	 */
	private static final String EXTENDED_DESC_TAG_CHOICE_START = "";
	private static final String EXTENDED_DESC_TAG_CHOICE_SEPERATOR = " | ";
	private static final String EXTENDED_DESC_TAG_CHOICE_END = "";

	// Authoring DTD Reformatting tags and values
	private static final String TEMPLATE_TEXT_OPTIONAL_END = ">";
	/**
	 * Wraps optional arguments, so an optional x shows as "<x>". Plain text reuses these markers.
	 */
	private static final String TEMPLATE_TEXT_OPTIONAL_START = "<";
	/**
	 * Empty like the extended-description markers, so choices read "a | b" with no brackets.
	 */
	private static final String TEMPLATE_TEXT_CHOICES_START = "";
	private static final String TEMPLATE_TEXT_CHOICES_SEPARATOR = " | ";
	private static final String TEMPLATE_TEXT_CHOICES_END = "";
	/**
	 * Package-visible, unlike the other constants. It is the single ellipsis character, not three
	 * dots.
	 */
	static final String UNICODE_HORIZONTAL_ELLIPSIS = "\u2026";

	// HTML Reformatting tags and values
	private static final String HTML_BOLD_END = "</b>";
	private static final String HTML_BOLD_START = "<b>";
	private static final String HTML_TITLE_END = "</h3>";
	private static final String HTML_TITLE_START = "<h3>";
	private static final String HTML_VARIABLE_END = "</var>";
	private static final String HTML_VARIABLE_START = "<var>";
	private static final String HTML_DEFINITION_END = "</dfn>";
	private static final String HTML_DEFINITION_START = "<dfn>";
	private static final String HTML_PARAGRAPH_END = "</div>";
	private static final String HTML_PARAGRAPH_START = "<div>";
	private static final String HTML_INLINE_CODE_END = "</code>";
	private static final String HTML_INLINE_CODE_START = "<code>";
	private static final String HTML_UNORDERED_LIST_START = "<ul>";
	private static final String HTML_UNORDERED_LIST_END = "</ul>";
	private static final String HTML_ORDERED_LIST_START = "<ol>";
	private static final String HTML_ORDERED_LIST_END = "</ol>";
	/**
	 * Steps and ordered lists both render as <ol>, and definition lists as <ul>.
	 */
	private static final String HTML_STEPS_LIST_START = "<ol>";
	private static final String HTML_STEPS_LIST_END = "</ol>";
	private static final String HTML_DEFINITION_LIST_START = "<ul>";
	private static final String HTML_DEFINITION_LIST_END = "</ul>";

	/**
	 * Head and foot cells use <td> like body cells, not <th>.
	 */
	private static final String HTML_TABLE_HEAD_DATA_END = "</td>";
	private static final String HTML_TABLE_HEAD_DATA_START = "<td>";
	private static final String HTML_TABLE_FOOT_DATA_END = "</td>";
	private static final String HTML_TABLE_FOOT_DATA_START = "<td>";
	private static final String HTML_TABLE_DATA_END = "</td>";
	private static final String HTML_TABLE_DATA_START = "<td>";
	private static final String HTML_TABLE_ROW_END = "</tr>";
	private static final String HTML_TABLE_ROW_START = "<tr>";
	private static final String HTML_TABLE_HEAD_ALTTEXT_END = "\"";
	private static final String HTML_TABLE_HEAD_ALTTEXT_START = " alttext=\"";
	/**
	 * Matches the attribute up to the equals sign without the quote. START and END add the quotes
	 * when writing.
	 */
	private static final String HTML_TABLE_HEAD_ALTTEXT_FIND = " alttext=";
	private static final String HTML_TABLE_FOOT_END = "</tFoot>";
	private static final String HTML_TABLE_FOOT_START = "<tFoot>";
	private static final String HTML_TABLE_BODY_END = "</tBody>";
	private static final String HTML_TABLE_BODY_START = "<tBody>";
	private static final String HTML_TABLE_HEAD_END = "</tHead>";
	private static final String HTML_TABLE_HEAD_START = "<tHead>";
	private static final String HTML_TABLE_END = "</table>";
	private static final String HTML_TABLE_START = "<table>";
	private static final String HTML_LIST_ITEM_END = "</li>";
	private static final String HTML_LIST_ITEM_START = "<li>";
	private static final String HTML_LINEBREAK = "<br/>";
	/**
	 * Escaped so the optional-argument brackets show as text in HTML and are not read as a tag.
	 */
	private static final String HTML_OPTIONAL_END = "&gt;";
	private static final String HTML_OPTIONAL_START = "&lt;";

	// Plain text reformatting tags and values
	private static final String PLAIN_LINEBREAK = "\n";
	private static final String PLAIN_OPTIONAL_END = TEMPLATE_TEXT_OPTIONAL_END;
	private static final String PLAIN_OPTIONAL_START = TEMPLATE_TEXT_OPTIONAL_START;
	/**
	 * Lists and tables in plain text are set off only by line breaks.
	 */
	private static final String PLAIN_LIST_START = PLAIN_LINEBREAK;
	private static final String PLAIN_LIST_END = PLAIN_LINEBREAK;
	private static final String PLAIN_TABLE_START = PLAIN_LINEBREAK;
	private static final String PLAIN_TABLE_END = PLAIN_LINEBREAK;
	private static final String PLAIN_TABLE_HEAD_START = "";
	private static final String PLAIN_TABLE_HEAD_END = "";
	private static final String PLAIN_TABLE_BODY_START = "";
	private static final String PLAIN_TABLE_BODY_END = "";
	private static final String PLAIN_TABLE_FOOT_START = "";
	private static final String PLAIN_TABLE_FOOT_END = "";

	/**
	 * Plain header cells are wrapped in underscores and footer cells in equals signs. Cells are
	 * separated by tabs, and each row ends with a newline.
	 */
	private static final String PLAIN_TABLE_HEAD_ROW_START = "_";
	private static final String PLAIN_TABLE_HEAD_ROW_END = "_" + PLAIN_LINEBREAK;
	private static final String PLAIN_TABLE_HEAD_DATA_START = "_";
	private static final String PLAIN_TABLE_HEAD_DATA_END = "_";
	private static final String PLAIN_TABLE_HEAD_DATA_SEP = "\t";
	private static final String PLAIN_TABLE_FOOT_DATA_SEP = "\t";
	private static final String PLAIN_TABLE_FOOT_DATA_END = "=";
	private static final String PLAIN_TABLE_FOOT_DATA_START = "=";
	private static final String PLAIN_TABLE_FOOT_ROW_END = "=" + PLAIN_LINEBREAK;
	private static final String PLAIN_TABLE_FOOT_ROW_START = "=";
	private static final String PLAIN_TABLE_DATA_SEP = "\t";
	private static final String PLAIN_TABLE_DATA_END = "";
	private static final String PLAIN_TABLE_DATA_START = "";
	private static final String PLAIN_TABLE_ROW_START = "";
	private static final String PLAIN_TABLE_ROW_END = PLAIN_LINEBREAK;

	private static final String AUTHORING_DTD_TAG_ALIAS = "alias";
	private static final String AUTHORING_DTD_TAG_ALT_EQUATION_DESCRIPTION = "altEquationDescription";
	private static final String AUTHORING_DTD_TAG_ARGUMENT = "argument";
	private static final String AUTHORING_DTD_TAG_ARGUMENT_DESCRIPTION = "argumentDescription";
	private static final String AUTHORING_DTD_TAG_ARG_DESCRIPTION_PAIR = "argDescriptionPair";
	private static final String AUTHORING_DTD_TAG_ARG_OPTIONAL = "argOptional";
	private static final String AUTHORING_DTD_TAG_ARG_REQUIRED = "argRequired";
	private static final String AUTHORING_DTD_TAG_CATEGORY = "category";
	private static final String AUTHORING_DTD_TAG_CAUTION = "caution";
	private static final String AUTHORING_DTD_TAG_CAUTION_LEADIN = "cautionLeadin";
	private static final String AUTHORING_DTD_TAG_CODE_FRAGMENT = "codeFragment";
	private static final String AUTHORING_DTD_TAG_CHOICE = "choice";
	private static final String AUTHORING_DTD_TAG_FOR_COMBINED_COLLECTIONS = "collection";

	private static final String AUTHORING_DTD_TAG_COLS = "cols";
	private static final String AUTHORING_DTD_TAG_COLSEP = "colsep";
	private static final String AUTHORING_DTD_TAG_COLSPEC = "colspec";
	/**
	 * DOM node name for comment nodes, like "#text" for text nodes, not an element tag.
	 */
	private static final String AUTHORING_DTD_TAG_COMMENT = "#comment";
	private static final String AUTHORING_DTD_TAG_DATA_TYPE = "dataType";
	private static final String AUTHORING_DTD_TAG_DATASOURCE = "dataSource";
	private static final String AUTHORING_DTD_TAG_DOC_ALIAS = "docAlias";
	private static final String AUTHORING_DTD_TAG_EDITOR_DISPLAY_STYLE = "editorDisplayStyle";
	private static final String AUTHORING_DTD_TAG_EID = "eid";
	private static final String AUTHORING_DTD_TAG_ENTRY = "entry";
	private static final String AUTHORING_DTD_TAG_FORMLABELS = "formLabels";
	private static final String AUTHORING_DTD_TAG_INLINE_CODE = "inlineCode";
	private static final String AUTHORING_DTD_TAG_INLINE_EQUATION = "inlineEquation";
	private static final String AUTHORING_DTD_TAG_ITEM = "item";
	private static final String AUTHORING_DTD_TAG_KEYWORD = "keyword";
	private static final String AUTHORING_DTD_TAG_LINK = "link";
	private static final String AUTHORING_DTD_TAG_LIST_PRECEDENCE = "listPrecedence";
	private static final String AUTHORING_DTD_TAG_LIST_STEPS = "listSteps";
	private static final String AUTHORING_DTD_TAG_LIST_TERM_DEF = "listTermDef";
	private static final String AUTHORING_DTD_TAG_LIST_UNORDERED = "listUnordered";
	private static final String AUTHORING_DTD_TAG_LIST_VALUE_DESCRIPTION = "listValueDescription";
	private static final String AUTHORING_DTD_TAG_MATH_ML_AND_DESCRIPTION = "mathMLAndDescription";
	private static final String AUTHORING_DTD_TAG_MY_URI = "myURI";
	private static final String AUTHORING_DTD_TAG_NAME = "name";
	private static final String AUTHORING_DTD_TAG_NEW_LINE = "newLine";
	private static final String AUTHORING_DTD_TAG_NO_ARGS = "noArgs";
	private static final String AUTHORING_DTD_TAG_OPTIONAL_ARG_GROUP = "optionalArgGroup";
	private static final String AUTHORING_DTD_TAG_OS = "os";
	private static final String AUTHORING_DTD_TAG_OTHER_ARG_GROUP = "otherArgGroup";
	private static final String AUTHORING_DTD_TAG_OVERRIDE_FETCHED_TEXT = "overrideFetchedText";
	private static final String AUTHORING_DTD_TAG_PARAGRAPH = "paragraph";
	private static final String AUTHORING_DTD_TAG_PARA_SIMPLE = "paraSimple";
	private static final String AUTHORING_DTD_TAG_PARA_TABLE = "paraTable";
	private static final String AUTHORING_DTD_TAG_PROC_OPTIONS_GROUP = "procOptionsGroup";
	private static final String AUTHORING_DTD_TAG_REF_DICT_ENTRY = "refDictEntry";
	private static final String AUTHORING_DTD_TAG_REF_DICT_ENTRY_COLLECTION = "refDictEntryCollection";
	private static final String AUTHORING_DTD_TAG_REQUIRED_ARG_GROUP = "requiredArgGroup";
	private static final String AUTHORING_DTD_TAG_REQUIREMENT = "requirement";
	private static final String AUTHORING_DTD_TAG_RESTRICTION = "restriction";
	private static final String AUTHORING_DTD_TAG_RETURN_DATA_TYPE = "returnDataType";
	private static final String AUTHORING_DTD_TAG_ROW = "row";
	private static final String AUTHORING_DTD_TAG_ROWSEP = "rowsep";
	private static final String AUTHORING_DTD_TAG_SHORT_DESCRIPTION = "shortDescription";
	private static final String AUTHORING_DTD_TAG_SUBSCRIPT2 = "subscript";
	private static final String AUTHORING_DTD_TAG_SUMMARY = "summary";
	private static final String AUTHORING_DTD_TAG_SUMMARY_DEFAULT = "summaryDefault";
	private static final String AUTHORING_DTD_TAG_SUMMARY_EXAMPLE = "summaryExample";
	private static final String AUTHORING_DTD_TAG_SUMMARY_EXAMPLE_LINKS = "summaryExampleLinks";;
	private static final String AUTHORING_DTD_TAG_SUMMARY_INTERACTION = "summaryInteraction";;
	private static final String AUTHORING_DTD_TAG_SUMMARY_NOTE = "summaryNote";
	private static final String AUTHORING_DTD_TAG_SUMMARY_RANGE = "summaryRange";
	private static final String AUTHORING_DTD_TAG_SUMMARY_SEE = "summarySee";
	private static final String AUTHORING_DTD_TAG_SUMMARY_TIP = "summaryTip";
	private static final String AUTHORING_DTD_TAG_SYMBOL_H_ELLIPSIS = "symbolHEllipsis";
	private static final String AUTHORING_DTD_TAG_SYNTAX = "syntax";
	private static final String AUTHORING_DTD_TAG_SYNTAX_COLLECTION = "syntaxCollection";
	private static final String AUTHORING_DTD_TAG_SYNTAX_DESCRIPTION = "syntaxDescription";
	private static final String AUTHORING_DTD_TAG_SYNTAX_LEVEL = "syntaxLevel";
	private static final String AUTHORING_DTD_TAG_SYNTAX_SIMPLE = "syntaxSimple";
	private static final String AUTHORING_DTD_TAG_TABLE = "table";
	private static final String AUTHORING_DTD_TAG_TBODY = "tbody";
	private static final String AUTHORING_DTD_TAG_TEXT = "#text";
	private static final String AUTHORING_DTD_TAG_TFOOT = "tfoot";
	private static final String AUTHORING_DTD_TAG_TGROUP = "tgroup";
	private static final String AUTHORING_DTD_TAG_THEAD = "thead";
	private static final String AUTHORING_DTD_TAG_TITLE = "title";
	private static final String AUTHORING_DTD_TAG_TYPE = "type";
	/**
	 * Value of the type attribute rather than an element name.
	 */
	private static final String AUTHORING_DTD_TAG_TYPE_VALUE_FUNCTION = "function";
	private static final String AUTHORING_DTD_TAG_USER_SUPPLIED_SYNTAX_VALUE = "userSuppliedSyntaxValue";
	private static final String AUTHORING_DTD_TAG_USER_SUPPLIED_VALUE = "userSuppliedValue";
	private static final String AUTHORING_DTD_TAG_VALID_IN = "validIn";
	private static final String AUTHORING_DTD_TAG_VALUE = "value";
	private static final String AUTHORING_DTD_TAG_VALUE_DESCRIPTION = "valueDescription";
	private static final String AUTHORING_DTD_TAG_VALUE_DESCRIPTION_PAIR = "valueDescriptionPair";
	private static final String AUTHORING_DTD_TAG_WINDOW_ITEM = "windowItem";
	/**
	 * Attribute names from the XML and XML Schema instance namespaces, not authoring tags.
	 */
	private static final String AUTHORING_DTD_TAG_XML_BASE = "xml:base";
	private static final String AUTHORING_DTD_TAG_XML_LANG = "xml:lang";
	private static final String AUTHORING_DTD_TAG_XMLNS_XSI = "xmlns:xsi";
	private static final String AUTHORING_DTD_TAG_XREF = "xref";
	private static final String AUTHORING_DTD_TAG_XREF_SEE = "xrefSee";
	private static final String AUTHORING_DTD_TAG_XREF_TEXT = "xrefText";
	private static final String AUTHORING_DTD_TAG_XSI_NO_NAMESPACE = "xsi:noNamespaceSchemaLocation";
	/**
	 * Prefix of MathML elements. Any name starting with it is in that namespace.
	 */
	private static final String AUTHORING_DTD_TAG_M_NAMESPACE = "m:";
	private static final String AUTHORING_DTD_TAG_M_MATH = "m:math";
	private static final String AUTHORING_DTD_TAG_REF_PROC_COLLECTION = "refProcCollection";
	private static final String AUTHORING_DTD_TAG_REF_PROC = "refProc";
	private static final String AUTHORING_DTD_TAG_PROC_SYNTAX = "procSyntax";
	private static final String AUTHORING_DTD_TAG_PROC_STATEMENT = "procStatement";
	private static final String AUTHORING_DTD_TAG_PROC_STATEMENT_SYNTAX = "procStatementSyntax";
	private static final String AUTHORING_DTD_TAG_PROC_SUMMARY = "procSummary";
	private static final String AUTHORING_DTD_TAG_ARG_OPTION = "argOption";
	private static final String AUTHORING_DTD_TAG_CLAUSE = "clause";
	
	/**
	 * Defaults are overwritten by the constructor.
	 */
	private boolean outputWarnToLogger = false;
	private boolean outputWarnNotUsed = false;
	private boolean outputWarnUnknown = false;

	/**
	 * outputWarnUnknown - warn about unknown DTD tags
	 * outputWarnNotUsed - warn about tags that are not used
	 * outputWarnToLogger - send warnings to the logger
	 */
	public AuthoringDtdToFunctionMetadataListTool(final boolean outputWarnUnknown, final boolean outputWarnNotUsed, final boolean outputWarnToLogger) {
		this.outputWarnUnknown = outputWarnUnknown;
		this.outputWarnNotUsed = outputWarnNotUsed;
		this.outputWarnToLogger = outputWarnToLogger;
	}
	/**
	 * Warns about unknown tags only; not-used warnings and logger output are off
	 */
	private static AuthoringDtdToFunctionMetadataListTool newInstance() {
		return newInstance(true,false,false);
	}

	/**
	 * Counters start at 1000 and are read and advanced in place through element 0.
	 */
	private int[] customCategoryIdHolder = {1000};
	private int[] customDataTypeIdHolder = {1000};
	private Map<String, CategoryMetadataDto> categoriesMap = new LinkedHashMap<>();
	private Map<String, DataTypeMetadataDto> dataTypesMap = new LinkedHashMap<>();
	/**
	 * Parameter to the link whose data types it still needs, filled before resolveDataTypes runs.
	 */
	private Map<MetadataDto, String> dtosToUnresolvedLink = new LinkedHashMap<>();
	private Map<String, String> descriptionsByLink = new LinkedHashMap<>();
	/**
	 * Link to the data type names gathered for it, in first-added order.
	 */
	private Map<String, Set<String>> dataTypesByLink = new LinkedHashMap<>();

	/**
	 * Merges types for a link into one insertion-ordered set, so repeated calls add up and drop
	 * duplicates. A null set still registers the link with an empty set. That keeps it out of the
	 * "could not find" trace and gives the parameter no types.
	 */
	private void saveUnresolvedDataTypes(final String link, final Set<String> dataTypes) {
		Set<String> knownTypes = dataTypesByLink.get(link);
		if (knownTypes == null) {
			knownTypes = new LinkedHashSet<>();
			dataTypesByLink.put(link, knownTypes);
		}
		if (dataTypes != null) {
			knownTypes.addAll(dataTypes);
		}
		
	}

	/**
	 * Gives each recorded FunctionParameterDto the data types saved for its link. Entries with a
	 * null link, or whose key is not a FunctionParameterDto, are skipped without notice. Both maps
	 * are LinkedHashMaps, so parameters and their types are handled in insertion order and custom
	 * ids follow that order.
	 */
	private void resolveDataTypes(final Map<MetadataDto, String> unresolvedLinksMap, final Map<String, Set<String>> dataTypesLookupMap) {
		for (Map.Entry<MetadataDto, String> linkToMetadataEntry : unresolvedLinksMap.entrySet()) {
			final MetadataDto key = linkToMetadataEntry.getKey();
			final String link = linkToMetadataEntry.getValue();
			// The cast through Object lets the instanceof test compile against the declared
			// MetadataDto type. Only parameters are resolved.
			if (link != null && ((Object) key instanceof FunctionParameterDto)) {
				final FunctionParameterDto functionParameterDto = (FunctionParameterDto) (Object) key;
				final Set<String> dataTypes = dataTypesLookupMap.get(link);
				if (dataTypes != null) {
					// Found ids are appended to the list the parameter returns. A new list is set
					// only when it had none.
					List<String> old = functionParameterDto.getDataTypes();
					DataTypeMetadataDto found = null;
					for (String dataType : dataTypes) {
						found = DataTypes.findDataTypeMetadata(dataType.trim(),dataTypesMap);
						if (found == null) {
							// Trimmed here as in the lookup, so " num " and "num" yield the same
							// custom id.
							String id = dataType.trim();
							// Read before the increment, so the first unknown type gets 1000 and
							// the next 1001. Ids are never reused within an instance.
							int value = customDataTypeIdHolder[0];
							customDataTypeIdHolder[0]++;
							found = new DataTypeMetadataDto(id, id, "", value);
						}
						// The parameter gets a list only when its link has at least one type. An
						// empty set leaves a null list null.
						if (old == null) {
							old = new ArrayList<>();
							functionParameterDto.setDataTypes(old);
						}
						// Keeps each id once per parameter, in first-seen order, even when several
						// types resolve to the same id.
						if (!old.contains(found.getId())) {
							old.add(found.getId());
						}
						// The first DTO stored under an id is kept. A later type with the same id
						// does not replace it, though a miss still advances the counter.
						if (!dataTypesMap.containsKey(found.getId())) {
							dataTypesMap.put(found.getId(), found);
						}
					}
				} else {
					// Reached only when nothing was ever saved for this link. A link saved with a
					// null or empty set lands in the branch above and adds nothing.
					trace("Could not find data types for parameter=",key,": link='",link,"'");
				}
			}
		}
	}

	/**
	 * Only one link is kept per parameter. A second call with an equal parameter replaces the
	 * earlier link.
	 */
	private void saveUnresolvedDescriptionLink(String link, FunctionParameterDto functionParameterDto) {
		((Map) dtosToUnresolvedLink).put(functionParameterDto, link);
	}
		
}
