/*
 * Turns an XML reference document that describes functions and procedure statements into a
 * FunctionMetadataListDto holding function, category and data type metadata. Each static parse
 * overload makes a fresh instance and reads the XML from a file name, a URL or a ready DOM
 * Document. parseDocument then walks the DOM recursively: collections lead to entry or procedure
 * collections, and each entry or syntax alternative becomes one FunctionMetadataDto. Every element
 * kind has its own parse method, which returns that element's text as HTML or plain text built by
 * the append helpers. While walking, the instance fills shared maps: text by element eid, data
 * types by argument-description-pair eid, parameters waiting on a link, and the categories and
 * data types met so far. After the walk, parameters get their descriptions and data types from
 * those maps through their links, and the category and data type maps are sorted by scalar value
 * into the result lists.
 */
package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypes;
import com.ralnoro.svcs.common.query.model.FunctionCategories;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.log4j.Logger;
import org.springframework.web.util.HtmlUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AuthoringDtdToFunctionMetadataListTool {
	
	/**
	 * Receives debug output of paths, eids and links and, only when outputWarnToLogger is set, the
	 * warnings. The trace methods ignore it and write to standard output directly.
	 */
	private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);
	// ===========================================================================
	// Extended DTD Reformatting tags and values
	private static final String EXTENDED_DESC_TAG_SYNTAX = "Syntax: ";
	
	/**
	 * Separators for argument descriptions. parseArgumentDescriptionPair writes the equal literals
	 * ", " between several argument names and ": " between the names and the description, so
	 * changing these values does not change that output.
	 */
	private static final String EXTENDED_DESC_TAG_ARG_ARG_SEPERATOR = ", ";
	private static final String EXTENDED_DESC_TAG_ARG_DESC_SEPERATOR = ": ";
	/**
	 * Labels that open a tagged paragraph, written in bold in markup mode. parseSummary passes
	 * these constants to appendNewTaggedParagraph for its child kinds. parseSyntax,
	 * parseProcStatementSyntax and parseParaSimple write "Syntax: " and "See: " as literals of the
	 * same value.
	 */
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
	/**
	 * parseSyntaxDescription writes an equal literal as the text of a noArgs element that produced
	 * no text of its own.
	 */
	private static final String EXTENDED_DESC_TAG_NO_ARGUMENTS = "No Arguments";
	private static final String EXTENDED_DESC_TAG_CAUTION = "Caution: ";
	private static final String EXTENDED_DESC_TAG_DATASOURCE = "Data Source(s): ";
	private static final String EXTENDED_DESC_TAG_VALID_IN = "Valid In: ";
	private static final String EXTENDED_DESC_TAG_EXAMPLE_LINKS = "Example Link(s): ";
	/**
	 * Markers around a group of choices in display text. Start and end are empty, so only the " |
	 * " between alternatives is visible. parseArg writes the same three values as literals.
	 */
	private static final String EXTENDED_DESC_TAG_CHOICE_START = "";
	private static final String EXTENDED_DESC_TAG_CHOICE_SEPERATOR = " | ";
	private static final String EXTENDED_DESC_TAG_CHOICE_END = "";

	// Authoring DTD Reformatting tags and values
	private static final String TEMPLATE_TEXT_OPTIONAL_END = ">";
	/**
	 * Brackets written into a function's template around an optional argument. parseSyntaxLevel,
	 * parseArg and parseChoice append the same "<" and ">" literals before and after the nested
	 * parse, so an optional third parameter reads like "<, {2}>" in a template.
	 */
	private static final String TEMPLATE_TEXT_OPTIONAL_START = "<";
	/**
	 * Template counterparts of the choice markers. As in display text, only the separator between
	 * alternatives shows, because start and end are empty.
	 */
	private static final String TEMPLATE_TEXT_CHOICES_START = "";
	private static final String TEMPLATE_TEXT_CHOICES_SEPARATOR = " | ";
	private static final String TEMPLATE_TEXT_CHOICES_END = "";
	static final String UNICODE_HORIZONTAL_ELLIPSIS = "\u2026";

	// HTML Reformatting tags and values
	private static final String HTML_BOLD_END = "</b>";
	/**
	 * HTML wrappers used in markup mode. The append helpers carry equal literals: bold around a
	 * paragraph label, h3 for titles, var for user-supplied value names, dfn for argument names
	 * and data type names, div for paragraphs, and code for inline code and code fragments.
	 */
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
	/**
	 * Steps and precedence lists both render as ordered lists, and term-definition lists as
	 * unordered ones, matching the literal tags parseArgumentDescription hands to parseList.
	 */
	private static final String HTML_UNORDERED_LIST_START = "<ul>";
	private static final String HTML_UNORDERED_LIST_END = "</ul>";
	private static final String HTML_ORDERED_LIST_START = "<ol>";
	private static final String HTML_ORDERED_LIST_END = "</ol>";
	private static final String HTML_STEPS_LIST_START = "<ol>";
	private static final String HTML_STEPS_LIST_END = "</ol>";
	private static final String HTML_DEFINITION_LIST_START = "<ul>";
	private static final String HTML_DEFINITION_LIST_END = "</ul>";

	/**
	 * Head, foot and body cells all render as td. Only the surrounding tHead, tBody or tFoot
	 * wrapper tells them apart in markup.
	 */
	private static final String HTML_TABLE_HEAD_DATA_END = "</td>";
	private static final String HTML_TABLE_HEAD_DATA_START = "<td>";
	private static final String HTML_TABLE_FOOT_DATA_END = "</td>";
	private static final String HTML_TABLE_FOOT_DATA_START = "<td>";
	private static final String HTML_TABLE_DATA_END = "</td>";
	private static final String HTML_TABLE_DATA_START = "<td>";
	private static final String HTML_TABLE_ROW_END = "</tr>";
	private static final String HTML_TABLE_ROW_START = "<tr>";
	/**
	 * parseMathMLAndDescription searches the lower-cased attribute string for " alttext=" and,
	 * when it is absent, adds the alternate description between these quote markers.
	 */
	private static final String HTML_TABLE_HEAD_ALTTEXT_END = "\"";
	private static final String HTML_TABLE_HEAD_ALTTEXT_START = " alttext=\"";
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
	 * In markup mode the optional brackets are HTML entities, so a browser shows them as brackets
	 * instead of reading them as a tag. appendOptionalNotation uses equal literals.
	 */
	private static final String HTML_OPTIONAL_END = "&gt;";
	private static final String HTML_OPTIONAL_START = "&lt;";

	// Plain text reformatting tags and values
	private static final String PLAIN_LINEBREAK = "\n";
	/**
	 * Plain text keeps literal brackets and uses line breaks where markup opens or closes lists
	 * and tables. Head, body and foot wrappers are empty because each plain row carries its own
	 * markers.
	 */
	private static final String PLAIN_OPTIONAL_END = TEMPLATE_TEXT_OPTIONAL_END;
	private static final String PLAIN_OPTIONAL_START = TEMPLATE_TEXT_OPTIONAL_START;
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
	 * Plain table rows: head cells are framed by "_", foot cells by "=", body cells have no frame,
	 * and cells are joined with tabs. parseTHead, parseTBody and parseTFoot pass equal literals to
	 * parseTRow. For example, a head row whose first two children are entries "a" and "b" becomes
	 * "__a_\t_b__\n".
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

	/**
	 * Element and attribute names of the authoring XML. The parse methods compare node names
	 * against string literals of the same value, so renaming a constant here does not change what
	 * is matched.
	 */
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
	 * "#comment" and "#text" are the names the DOM gives comment and text nodes. Comparing
	 * getNodeName against them is how loose text is told apart from child elements.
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
	private static final String AUTHORING_DTD_TAG_TYPE_VALUE_FUNCTION = "function";
	private static final String AUTHORING_DTD_TAG_USER_SUPPLIED_SYNTAX_VALUE = "userSuppliedSyntaxValue";
	private static final String AUTHORING_DTD_TAG_USER_SUPPLIED_VALUE = "userSuppliedValue";
	private static final String AUTHORING_DTD_TAG_VALID_IN = "validIn";
	private static final String AUTHORING_DTD_TAG_VALUE = "value";
	private static final String AUTHORING_DTD_TAG_VALUE_DESCRIPTION = "valueDescription";
	private static final String AUTHORING_DTD_TAG_VALUE_DESCRIPTION_PAIR = "valueDescriptionPair";
	private static final String AUTHORING_DTD_TAG_WINDOW_ITEM = "windowItem";
	/**
	 * Prefixed names such as "xml:lang", "xsi:noNamespaceSchemaLocation" or "m:math" are matched
	 * as whole strings. The DocumentBuilderFactory used here is not namespace aware by default,
	 * and then getNodeName returns the qualified name with its prefix.
	 */
	private static final String AUTHORING_DTD_TAG_XML_BASE = "xml:base";
	private static final String AUTHORING_DTD_TAG_XML_LANG = "xml:lang";
	private static final String AUTHORING_DTD_TAG_XMLNS_XSI = "xmlns:xsi";
	private static final String AUTHORING_DTD_TAG_XREF = "xref";
	private static final String AUTHORING_DTD_TAG_XREF_SEE = "xrefSee";
	private static final String AUTHORING_DTD_TAG_XREF_TEXT = "xrefText";
	private static final String AUTHORING_DTD_TAG_XSI_NO_NAMESPACE = "xsi:noNamespaceSchemaLocation";
	/**
	 * The prefix by which parseMMathChildren recognises MathML elements to rebuild, and the full
	 * name of the MathML root element.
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
	 * Warning switches, set once by the constructor. They control unknown items, ignored or unused
	 * items, and whether warnings go to the logger or to standard output.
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
		// The static parse overloads that take no flags use this, so every parse runs on a fresh
		// instance whose maps and counters start empty.
		return newInstance(true,false,false);
	}

	/**
	 * One-element array used as a mutable counter. Each category name that
	 * FunctionCategories.findCategoryMetadata does not resolve takes the current value as its
	 * scalar value, and the counter moves up by one, so custom categories are numbered
	 * consecutively from FUNC_CATEGORY_CUSTOM_START.
	 */
	private int[] customCategoryIdHolder = {FunctionCategories.FUNC_CATEGORY_CUSTOM_START};
	/**
	 * The same kind of counter for data types. It is shared by addToFunctionReturnDataTypes and
	 * resolveDataTypes, so return types and argument types never draw the same custom number
	 * within one parse.
	 */
	private int[] customDataTypeIdHolder = {DataTypes.DATA_TYPE_CUSTOM_START};
	/**
	 * Categories met during this parse, keyed by id in the order first seen.
	 * populateFromCategoryMap later sorts them by scalar value into the result.
	 */
	private Map<String, CategoryMetadataDto> categoriesMap = new LinkedHashMap<>();
	/**
	 * Data types met during this parse, keyed by id. Lookups pass this map to
	 * DataTypes.findDataTypeMetadata, and populateFromDataTypesMap sorts its values into the
	 * result.
	 */
	private Map<String, DataTypeMetadataDto> dataTypesMap = new LinkedHashMap<>();
	/**
	 * Function parameters whose userSuppliedSyntaxValue carried its own link attribute, each
	 * mapped to that link. They are resolved only after the whole document has been read, because
	 * the element the link names may come later in the file.
	 */
	private Map<MetadataDto, String> dtosToUnresolvedLink = new LinkedHashMap<>();
	/**
	 * Text produced by each element that had an eid, keyed by that eid. Parse methods store here
	 * only after walking their children, so when nested elements share an eid, the outer element's
	 * text is what remains.
	 */
	private Map<String, String> descriptionsByLink = new LinkedHashMap<>();
	/**
	 * Data type names per argument-description-pair eid, filled from summaries inside an
	 * argumentDescription. A parameter whose link equals that eid receives these types in
	 * resolveDataTypes.
	 */
	private Map<String, Set<String>> dataTypesByLink = new LinkedHashMap<>();

	/**
	 * Creates the set for a link the first time it is seen and merges the given names into it. A
	 * null argument only registers the link with an empty set, which is how
	 * parseArgumentDescription announces a pair before reading its summary.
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
	 * Gives each pending parameter the data types stored under its link. A name that is not
	 * resolved becomes a new DataTypeMetadataDto numbered from the custom counter. Each id is
	 * added once to the parameter's list and once to dataTypesMap. Keys without a link, or that
	 * are not parameters, are passed over.
	 */
	private void resolveDataTypes(final Map<MetadataDto, String> unresolvedLinksMap, final Map<String, Set<String>> dataTypesLookupMap) {
		for (Map.Entry<MetadataDto, String> linkToMetadataEntry : unresolvedLinksMap.entrySet()) {
			final MetadataDto key = linkToMetadataEntry.getKey();
			final String link = linkToMetadataEntry.getValue();
			// The map is declared over MetadataDto, so each key is tested for being a
			// FunctionParameterDto before the cast.
			if (link != null && ((Object) key instanceof FunctionParameterDto)) {
				final FunctionParameterDto functionParameterDto = (FunctionParameterDto) (Object) key;
				final Set<String> dataTypes = dataTypesLookupMap.get(link);
				if (dataTypes != null) {
					List<String> old = functionParameterDto.getDataTypes();
					DataTypeMetadataDto found = null;
					for (String dataType : dataTypes) {
						// The lookup sees the types already collected in dataTypesMap, so a custom
						// type created for one parameter is reused for the next parameter that
						// names it.
						found = DataTypes.findDataTypeMetadata(dataType.trim(),dataTypesMap);
						if (found == null) {
							String id = dataType.trim();
							// For example, with the counter at N, an unresolved "MYTYPE" gets
							// scalar value N and the counter becomes N+1; the next unresolved name
							// gets N+1.
							int value = customDataTypeIdHolder[0];
							customDataTypeIdHolder[0]++;
							found = new DataTypeMetadataDto(id, id, "", value);
						}
						// The parameter's list is created only when the first type arrives, so a
						// parameter with no types keeps a null list.
						if (old == null) {
							old = new ArrayList<>();
							functionParameterDto.setDataTypes(old);
						}
						// A duplicate name, even one that arrived through two different summaries
						// under the same link, is listed only once.
						if (!old.contains(found.getId())) {
							old.add(found.getId());
						}
						if (!dataTypesMap.containsKey(found.getId())) {
							dataTypesMap.put(found.getId(), found);
						}
					}
				} else {
					// Only a link that never reached saveUnresolvedDataTypes lands here. A link
					// registered with an empty set passes the null test and simply adds nothing.
					trace("Could not find data types for parameter=",key,": link='",link,"'");
				}
			}
		}
	}

	/**
	 * Records the parameter against the link it named. resolveDescriptions and resolveDataTypes
	 * read these pairs after the walk.
	 */
	private void saveUnresolvedDescriptionLink(String link, FunctionParameterDto functionParameterDto) {
		((Map) dtosToUnresolvedLink).put(functionParameterDto, link);
	}








    /**
     * Replaces each pending parameter's description with the text stored under its link. A link
     * with no stored text only produces a trace line, and the parameter keeps the description set
     * while parsing, which is its full syntax name. For example, a parameter with link "p1"
     * receives the argumentDescription text of the argDescriptionPair whose eid is "p1".
     */
    private void resolveDescriptions(Map<MetadataDto, String> unresolvedLinksMap,
            Map<String, String> descAvailableMap) {
        for (Map.Entry<MetadataDto, String> linkToMetadataEntry : unresolvedLinksMap.entrySet()) {
            MetadataDto key = linkToMetadataEntry.getKey();
            String link = linkToMetadataEntry.getValue();
            if (link != null) {
                String desc = descAvailableMap.get(link);
                if (desc == null) {
                    trace("Could not find description for ", key, ": link='", link, "'");
                } else {
                    key.setDescription(desc);
                }
            }
        }
    }

    private static AuthoringDtdToFunctionMetadataListTool newInstance(boolean outputWarnUnknown,
            boolean outputWarnNotUsed, boolean outputWarnToLogger) {
        return new AuthoringDtdToFunctionMetadataListTool(outputWarnUnknown, outputWarnNotUsed, outputWarnToLogger);
    }

    /**
     * Parses an already built DOM. The walk starts at the node passed in, so for a Document the
     * first path segment is "#document".
     */
    public static FunctionMetadataListDto parse(Document document, boolean useHtmlMarkup,
            boolean useExtendedDescription) throws IOException, ParserConfigurationException, SAXException,
            IllegalStateException {
        return newInstance().parseDocument(document, useHtmlMarkup, useExtendedDescription);
    }

    public static FunctionMetadataListDto parse(Document document, boolean useHtmlMarkup,
            boolean useExtendedDescription, boolean outputWarnUnknown, boolean outputWarnNotUsed, boolean outputWarnToLogger)
            throws IOException, ParserConfigurationException, SAXException, IllegalStateException {
        return newInstance(outputWarnUnknown, outputWarnNotUsed, outputWarnToLogger).parseDocument(document,
                useHtmlMarkup, useExtendedDescription);
    }

    /**
     * Opens the URL itself. IOExceptions from opening or reading the stream reach the caller
     * unchanged.
     */
    public static FunctionMetadataListDto parse(URL url, boolean useHtmlMarkup, boolean useExtendedDescription)
            throws IOException, ParserConfigurationException, SAXException, IllegalStateException {
        return newInstance().parseUrl(url, useHtmlMarkup, useExtendedDescription);
    }

    public static FunctionMetadataListDto parse(URL url, boolean useHtmlMarkup, boolean useExtendedDescription,
            boolean outputWarnUnknown, boolean outputWarnNotUsed, boolean outputWarnToLogger) throws IOException,
            ParserConfigurationException, SAXException, IllegalStateException {
        return newInstance(outputWarnUnknown, outputWarnNotUsed, outputWarnToLogger).parseUrl(url, useHtmlMarkup,
                useExtendedDescription);
    }

    /**
     * The name is resolved as a java.io.File path, so a relative name is taken relative to the
     * process's working directory.
     */
    public static FunctionMetadataListDto parse(String filename, boolean useHtmlMarkup,
            boolean useExtendedDescription) throws ParserConfigurationException, SAXException, IOException,
            IllegalStateException {
        return newInstance().parseFilename(filename, useHtmlMarkup, useExtendedDescription);
    }

    public static FunctionMetadataListDto parse(String filename, boolean useHtmlMarkup, boolean useExtendedDescription,
            boolean outputWarnUnknown, boolean outputWarnNotUsed, boolean outputWarnToLogger)
            throws ParserConfigurationException, SAXException, IOException, IllegalStateException {
        return newInstance(outputWarnUnknown, outputWarnNotUsed, outputWarnToLogger).parseFilename(filename,
                useHtmlMarkup, useExtendedDescription);
    }

    private FunctionMetadataListDto parseFilename(String filename, boolean markup, boolean useExtendedDescription)
            throws ParserConfigurationException, SAXException, IOException, IllegalStateException {
        if (logger.isDebugEnabled()) {
            logger.debug("filename = [" + filename + "]");
        }
        File file = new File(filename);
        return parseFile(file, markup, useExtendedDescription);
    }

    /**
     * The FileInputStream is closed in finally, so a parse error does not leave the file open.
     */
    private FunctionMetadataListDto parseFile(File file, boolean markup, boolean useExtendedDescription)
            throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
        FileInputStream inputStream = new FileInputStream(file);
        try {
            BufferedInputStream contents = new BufferedInputStream(inputStream);
            return parseStream(contents, markup, useExtendedDescription);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Builds a DOM from the stream with external general and parameter entities switched off, then
     * hands the Document to parseDocument. The stream is closed whether or not parsing succeeds.
     */
    private FunctionMetadataListDto parseStream(InputStream inputStream, boolean markup, boolean useExtendedDescription)
            throws ParserConfigurationException, SAXException, IOException {
        InputSource is = new InputSource(inputStream);
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Apart from the two features, the factory keeps its defaults. It is therefore not
            // namespace aware, and element names keep their prefixes, which the MathML handling
            // depends on.
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(is);

            if (logger.isDebugEnabled()) {
                logger.debug("document.getInputEncoding() = [" + document.getInputEncoding() + "]");
            }

            return parseDocument(document, markup, useExtendedDescription);
        } finally {
            if (inputStream != null)
                inputStream.close();
        }
    }

    /**
     * Follows the same steps as parseStream, except that the stream is opened from the URL here
     * and closed in this method's own finally block.
     */
    private FunctionMetadataListDto parseUrl(URL url, boolean markup, boolean useExtendedDescription) throws IOException,
            ParserConfigurationException, SAXException, IllegalStateException {
        if (logger.isDebugEnabled()) {
            logger.debug("URL = [" + url + "]");
        }

        // The URL's stream is read through a buffer, whatever its protocol.
        BufferedInputStream contents = new BufferedInputStream(url.openStream());
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource(contents);
            Document document = db.parse(is);

            if (logger.isDebugEnabled())
                logger.debug("document.getInputEncoding() = [" + document.getInputEncoding() + "]");

            return parseDocument(document, markup, useExtendedDescription);
        } finally {
            if (contents != null)
                contents.close();
        }
    }

    /**
     * Order matters here. The whole tree is walked first so that every eid already has its text
     * and data types before resolveDescriptions and resolveDataTypes run. Only then are the
     * category and data type maps sorted into the lists already attached to the result. An
     * IllegalStateException comes from those sorts when two entries share a scalar value.
     */
    private FunctionMetadataListDto parseDocument(Node node, boolean markup, boolean useExtendedDescription)
            throws IllegalStateException {
        List<FunctionMetadataDto> functions = new ArrayList<FunctionMetadataDto>();
        List<CategoryMetadataDto> categories = new ArrayList<CategoryMetadataDto>();
        List<DataTypeMetadataDto> dataTypes = new ArrayList<DataTypeMetadataDto>();

        // The result owns the three lists from the start. Parsing adds functions to its list
        // directly, and the populate steps fill the other two at the end.
        FunctionMetadataListDto functionMetadataListDto = new FunctionMetadataListDto();
        functionMetadataListDto.setFunctions(functions);
        functionMetadataListDto.setCategories(categories);
        functionMetadataListDto.setDataTypes(dataTypes);

        // The path is a readable trail of node names joined by "->". It is used only in debug,
        // trace and warning output.
        String path = node.getNodeName();
        parseCollections(path, node, markup, useExtendedDescription, functionMetadataListDto);

        // Descriptions are resolved before data types, but the two steps write different fields of
        // the parameter, so their order does not change the outcome.
        resolveDescriptions(dtosToUnresolvedLink, descriptionsByLink);
        resolveDataTypes(dtosToUnresolvedLink, dataTypesByLink);

        populateFromCategoryMap(categories, categoriesMap);
        populateFromDataTypesMap(dataTypesMap, dataTypes);

        return functionMetadataListDto;
    }

    /**
     * Handles the document node and nested collection elements. It reads eid and link, makes a
     * collection's eid the list id, and dispatches children to the collection, entry and procedure
     * parsers. Through the recursion, a nested collection's eid replaces its parent's as the list
     * id, and entry collections then append their own eids to it.
     */
    private void parseCollections(final String path, Node node, boolean markup, boolean useExtendedDescription, final FunctionMetadataListDto functionMetadataListDto) {
        String eid = null;
        String link = null;

        // A Document node has no attributes in the DOM, so this loop does work only for collection
        // elements. The same eid/link/unknown attribute loop opens nearly every parse method
        // below.
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        // setId replaces the list id rather than appending to it, unlike the entry and procedure
        // collection parsers.
        if (eid != null) {
            functionMetadataListDto.setId(eid);
        }

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("collection")) {
                    parseCollections(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataListDto);
                } else if (nodeName.equals("refDictEntryCollection") || nodeName.equals("syntaxCollection")) {
                    parseRefDictEntryCollection(appendNode(path, nodeName), item, functionMetadataListDto, markup, useExtendedDescription);
                } else if (nodeName.equals("refProcCollection")) {
                    parseRefProcCollection(appendNode(path, nodeName), item, functionMetadataListDto, markup, useExtendedDescription);
                } else if (nodeName.equals("#comment")) {
                    printUnknown(path, node, item, "// ignore: #!" + node.getNodeName() + " b#");
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
    }

    /**
     * Copies the map's values into dataTypes in ascending scalar value. Two entries with the same
     * scalar value throw IllegalStateException naming both. An empty map leaves the list as it is.
     * For example, entries with values 5, 2 and 9 are added in the order 2, 5, 9.
     */
    public static void populateFromDataTypesMap(Map<String, DataTypeMetadataDto> dataTypesMap,
            List<DataTypeMetadataDto> dataTypes) {
        if (dataTypesMap.size() > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Data Types:");
            }

            TreeMap<Integer, DataTypeMetadataDto> sorted = new TreeMap<Integer, DataTypeMetadataDto>();
            for (Map.Entry<String, DataTypeMetadataDto> entry : dataTypesMap.entrySet()) {
                // The check runs before the put, so the exception names the entry already placed
                // and the new key that clashed with it.
                if (sorted.containsKey(entry.getValue().getScalarValue())) {
                    String msg = "Duplicate dataType number '" + entry.getValue()
                            + "' in function xml document file, current dataType assigned '"
                            + sorted.get(entry.getValue().getScalarValue()) + "', new '" + entry.getKey() + "'";
                    throw new IllegalStateException(msg);
                } else {
                    sorted.put(entry.getValue().getScalarValue(), entry.getValue());
                }
            }

            for (Map.Entry<Integer, DataTypeMetadataDto> entry : sorted.entrySet()) {
                DataTypeMetadataDto dataTypeMetadataDto = entry.getValue();
                if (logger.isDebugEnabled()) {
                    logger.debug("dataType=[" + dataTypeMetadataDto.getId() + "], name=[" + dataTypeMetadataDto.getName() + "]");
                }
                dataTypes.add(dataTypeMetadataDto);
            }
        }
    }

    /**
     * Same sorting and duplicate rule as populateFromDataTypesMap, for categories. Note that the
     * list comes first here and the map second, the reverse of the data type method.
     */
    public static void populateFromCategoryMap(List<CategoryMetadataDto> categories,
            Map<String, CategoryMetadataDto> categoriesMap) {
        if (categoriesMap.size() > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Categories:");
            }

            // sort the categories map into a sorted map
            TreeMap<Integer, CategoryMetadataDto> sorted = new TreeMap<Integer, CategoryMetadataDto>();
            // The unsorted map is dumped only when debug logging is enabled, before the duplicate
            // check can throw.
            if (logger.isDebugEnabled()) {
                for (Map.Entry<String, CategoryMetadataDto> entry : categoriesMap.entrySet()) {
                    String key = entry.getKey();
                    CategoryMetadataDto category = entry.getValue();
                    logger.debug("    key='" + key + "': " + "id='" + category.getId() + "', name='"
                            + category.getName() + "', desc='" + category.getDescription() + "', scalarValue="
                            + category.getScalarValue());
                }
                logger.debug("    Sorted:");
            }
            for (Map.Entry<String, CategoryMetadataDto> entry : categoriesMap.entrySet()) {
                if (sorted.containsKey(entry.getValue().getScalarValue())) {
                    String msg = "Duplicate category scalar value '" + entry.getValue().getScalarValue()
                            + "' in function xml document file, current category assigned '"
                            + sorted.get(entry.getValue().getScalarValue()) + "', new '" + entry.getValue() + "'";
                    throw new IllegalStateException(msg);
                }

                sorted.put(entry.getValue().getScalarValue(), entry.getValue());
            }

            // TreeMap iterates by ascending key, so categories reach the list ordered by scalar
            // value, not in the order they were met.
            for (Map.Entry<Integer, CategoryMetadataDto> entry : sorted.entrySet()) { // categories map is sorted
                CategoryMetadataDto categoryMetadataDto = entry.getValue();
                if (logger.isDebugEnabled()) {
                    logger.debug("category=[" + categoryMetadataDto.getId() + "], name=["
                            + categoryMetadataDto.getName() + "]");
                }
                categories.add(categoryMetadataDto);
            }
        }
    }

    /**
     * Collects a shortDescription's text. Text nodes run together with line breaks folded to
     * spaces, and each userSuppliedValue is added as its own paragraph. It returns null when
     * nothing contributed, and the text is also stored under the element's eid.
     */
    private String parseShortDescription(String path, Node node, boolean markup) {
        String addToDescription = null;
        String eid = null;
        String link = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, parse);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if ((eid != null) && (addToDescription != null)) {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Produces a value name as a variable. Non-blank text nodes are concatenated, HTML-escaped in
     * markup mode, and wrapped in var. Blank text nodes are dropped rather than folded to a space.
     * Because the buffer is never null, neither is the result: plain mode with no text gives "",
     * and markup gives "<var></var>".
     */
    private String parseUserSuppliedValue(String path, Node node, boolean markup) {
        StringBuffer buffer = new StringBuffer();
        String eid = null;
        String link = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    // Unlike appendTextContext, this drops every blank text node, not only the
                    // first and last, so spacing between pieces of a value is not kept.
                    if (isEmptyText(item)) {
                        printIgnoreWhitespace(path, node, item, "child");
                    } else {
                        appendNodeValue(buffer, item, markup);
                    }
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Original is null, so no ", " separator is added; the buffer's text is only wrapped.
        String addToDescription = appendNewVariable(markup, null, buffer.toString());

        if ((eid != null) && (addToDescription != null)) {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }


    /**
     * Text nodes run together with line breaks folded to spaces, and userSuppliedValue children
     * open new paragraphs. The result is null if no child contributed, and then the tagged
     * paragraph in parseSummary drops out, because appendText returns the original text for null
     * input.
     */
    private String parseRequirement(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
					String text = parseUserSuppliedValue(newPath, item, markup);
					addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // The parent stores its text after the child parsers have stored theirs, so its text wins
        // for an eid it shares with a child.
        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same handling as parseRequirement.
     */
    private String parseRestriction(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        // Starts from null; the child loop builds the text.
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }
    /**
     * Like parseRequirement, but a cautionLeadin is appended inline with no break, while
     * paraSimple and userSuppliedValue each open a new paragraph. For example, a lead-in
     * "Caution:" directly followed by a paraSimple "Data is lost." gives "Caution:\nData is lost."
     * in plain text.
     */
    private String parseCaution(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("cautionLeadin")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseCautionLeadin(newPath, item, markup);
                    addToDescription = appendJustText(markup, addToDescription, text);
                } else if (nodeName.equals("paraSimple")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseParaSimple(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Accepts inline text plus paraSimple and userSuppliedValue children, each of those as a new
     * paragraph. Null means no child gave text.
     */
    private String parseDataSource(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("paraSimple")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseParaSimple(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }


    /**
     * Same child handling as parseDataSource. Its result is shown under the "Valid In: " label by
     * parseSummary.
     */
    private String parseValidIn(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("paraSimple")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseParaSimple(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same handling as parseRequirement. parseCaution places the returned text inline, before the
     * caution's paragraphs.
     */
    private String parseCautionLeadin(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same handling as parseRestriction. It also accepts
     * inlineEquation children.
     */
    private String parseSummaryTip(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else if (nodeName.equals("inlineEquation")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseInlineEquation(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        return addToDescription;
    }

    /**
     * Reads data type names from the element's text into the caller's set and returns them as a
     * comma list of definitions. Each text node is cleaned up, split on commas and trimmed, and
     * only names new to the set are added and shown. For example, "Return value data: NCHAR
     * STRING" becomes the entries NCHAR and STRING and the plain text "NCHAR, STRING".
     */
    private String parseDataType(String path, Node node, Set<String> dataTypes, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    // Blank text is dropped without a warning unless outputWarnNotUsed is set.
                    if (isEmptyText(item)) {
                        printIgnoreWhitespace(path, node, item, "child");
                    } else {
                        String nodeValue = item.getNodeValue();
                        String dataType = cleanupDataTypeValue(nodeValue);
                        // The set is shared with the other dataType and returnDataType children of
                        // the same summary, so a name already shown by one of them is not shown
                        // again.
                        addToDescription = appendToSet(dataTypes, markup, addToDescription, dataType);
                    }
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Rewrites known irregular phrasings before the comma split in appendToSet. The label prefix
     * is removed with and without a trailing space, space-separated pairs get a comma, and "Any"
     * becomes "All data types". Each replace acts on every occurrence in order; for example,
     * "INTEGER or CHAR" becomes "INTEGER, CHAR".
     */
    private String cleanupDataTypeValue(String nodeValue) {
        nodeValue = nodeValue.replace("CHARVAR", "VARCHAR");
        nodeValue = nodeValue.replace("Return value data: ", "");
        nodeValue = nodeValue.replace("Return value data:", "");
        nodeValue = nodeValue.replace("NCHAR STRING", "NCHAR, STRING");
        nodeValue = nodeValue.replace("INTEGER or CHAR", "INTEGER, CHAR");
        // This runs last, so text produced by the earlier replacements is also subject to it.
        nodeValue = nodeValue.replace("Any", "All data types");

        return nodeValue;
    }

    /**
     * Each text node becomes its own paragraph, escaped before line breaks are folded.
     * inlineEquation and userSuppliedValue children are separate paragraphs too. The result is
     * shown under "Range: ".
     */
    private String parseSummaryRange(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    // appendNodeValueToParagraph reads the node value rather than the text
                    // content, which for a text node is the same string.
                    addToDescription = appendNodeValueToParagraph(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("inlineEquation")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseInlineEquation(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else if (nodeName.equals("userSuppliedValue")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseUserSuppliedValue(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Only mathMLAndDescription children contribute. Text children, even whitespace between
     * elements, go to the unknown-item report when warnings are on.
     */
    private String parseInlineEquation(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                // In plain mode parseMathMLAndDescription returns the raw text content of the
                // MathML, so the equation reads as its characters run together.
                if (nodeName.equals("mathMLAndDescription")) {
                    newPath = appendNode(path, nodeName);
                    String text = parseMathMLAndDescription(newPath, item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Keeps the code's line breaks, because folding is off here, and wraps the joined text in code
     * in markup mode. Plain mode returns the bare text, and an element with no text gives null.
     */
    private String parseInlineCode(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    // The false argument turns off folding of line breaks and spaces, so
                    // multi-line code keeps its layout.
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, false);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Original is null, so the result is only the wrapped code, with nothing before it.
        addToDescription = appendInlineCode(markup, null, addToDescription);

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same handling as parseInlineCode. Both wrap their text in the same code tag, so fragments
     * and inline code cannot be told apart in the output.
     */
    private String parseCodeFragment(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, false);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        addToDescription = appendCodeFragment(markup, null, addToDescription);

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }


	/**
	 * Each text node becomes its own paragraph. The element's own link attribute is only logged;
	 * it does not make a hyperlink.
	 */
	private String parseLink(String path, Node node, boolean markup) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					// In markup each text node is wrapped in div, so a link with one text child
					// "x" yields "<div>x</div>".
					description = appendNodeValueToParagraph(path, node, item, "child", markup, description, true);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Text nodes become paragraphs and windowItem children are appended inline as code. For
	 * example, a text node "Use" followed by a windowItem "Options" gives
	 * "<div>Use</div><code>Options</code>" in markup.
	 */
	private String parseSummaryInteraction(String path, Node node, boolean markup) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "attr", markup, description, true);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "child", markup, description, true);
				} else if (nodeName.equals("windowItem")) {
					// The windowItem's whole text content is taken, folded and escaped, starting
					// from an empty string so that the code wrapper gets text even when the
					// description is still null.
					String windowContext = appendTextContext(path, node, item, "child", markup, "", true);
					description = appendInlineCode(markup, description, windowContext);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Text nodes and userSuppliedValue children each become a separate paragraph, in document
	 * order. The result is shown under "Example: ".
	 */
	private String parseSummaryExample(String path, Node node, boolean markup) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "attr", markup, description, true);
				} else if (nodeName.equals("userSuppliedValue")) {
					String userSuppliedValue = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
					description = appendNewParagraph(markup, description, userSuppliedValue);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "child", markup, description, true);
				} else if (nodeName.equals("userSuppliedValue")) {
					String userSuppliedValue = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
					description = appendNewParagraph(markup, description, userSuppliedValue);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * An os attribute adds "(OS: value)" inline ahead of the text, unless parseOs returns blank or
	 * "none". Text and userSuppliedValue children then follow as paragraphs, because attributes
	 * are read before children.
	 */
	private String parseSummaryDefault(String path, Node node, boolean markup) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else if (nodeName.equals("os")) {
					String os = parseOs(appendNode(path, nodeName), item, markup);
					// The four pieces are joined without separators, so value "Linux" reads "(OS:
					// Linux)".
					if ((os != null) && (os.trim().length() > 0) && !os.equalsIgnoreCase("none")) {
						description = appendJustText(markup, description, "(");
						description = appendJustText(markup, description, "OS: ");
						description = appendJustText(markup, description, os);
						description = appendJustText(markup, description, ")");
					}
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "child", markup, description, true);
				} else if (nodeName.equals("userSuppliedValue")) {
					String userSuppliedValue = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
					description = appendNewParagraph(markup, description, userSuppliedValue);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Each text node becomes a paragraph, escaped in markup mode and folded. parseSummary shows
	 * the result under "OS: ", and parseSummaryDefault puts it in brackets.
	 */
	private String parseOs(String path, Node node, boolean markup) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendNodeValueToParagraph(path, node, item, "child", markup, description, true);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Handles one syntax alternative. Its syntaxLevel children are parsed in order, each as a
	 * paragraph, and they extend the function's template and parameter list as they go. Text
	 * directly inside is ignored.
	 */
	private String parseSyntaxSimple(String path, Node node, boolean markup, FunctionMetadataDto functionMetadataDto) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		// The debug line reads the function id, so the caller must have set it before this call,
		// as parseSyntax and parseProcSyntax do.
		if (logger.isDebugEnabled()) {
			logger.debug("Syntax Simple: function: " + functionMetadataDto.getId() + ", " + "syntax_simple_id=" + eid + ", "
					+ "content=[" + node.getTextContent().trim() + "]");
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					// Text directly under syntaxSimple is not part of the template; only text
					// inside syntaxLevel and argument elements is.
					ignoreText(path, node, item, "child");
				} else if (nodeName.equals("syntaxLevel")) {
					String syntaxLevel = parseSyntaxLevel(appendNode(path, nodeName), item, markup, functionMetadataDto);
					description = appendNewParagraph(markup, description, syntaxLevel);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Builds one syntax line both as display text and, on the function, as a template. Text,
	 * keywords and ellipses go into both. Each userSuppliedSyntaxValue adds a parameter and a
	 * "{n}" placeholder, and argOptional wraps its inner template in brackets. For example,
	 * keyword SUBSTR, text "(", values string and position with ", " between, argOptional holding
	 * ", " and length, then ")" gives template "SUBSTR({0}, {1}<, {2}>)" and plain text
	 * "SUBSTR(string, position<, length>)".
	 */
	private String parseSyntaxLevel(String path, Node node, boolean markup, FunctionMetadataDto functionMetadataDto) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Syntax Simple: function: " + functionMetadataDto.getId() + ", " + "syntax_level_id=" + eid + ", "
					+ "content=[" + node.getTextContent().trim() + "]");
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendTextContext(path, node, item, "child", markup, description, true);
					// Only blank text at the start or end of the level stays out of the template.
					// Blank text between elements is kept and folded by appendToTemplate to one
					// space, which keeps keywords and parameters apart.
					if (!isSurroundingWhitespace(item)) {
						appendToTemplate(functionMetadataDto, item.getNodeValue());
					}
				} else if (nodeName.equals("newLine")) {
					// Line breaks in the source syntax are dropped, so a template always stays on
					// one line.
					printNotUsed(path, node, item, "child");
				} else if (nodeName.equals("keyword")) {
					// The keyword parameters come in the order path, markup, node, unlike most
					// parse methods.
					String keyword = parseKeyword(appendNode(path, nodeName), markup, item);
					description = appendJustText(markup, description, keyword);
					appendToTemplate(functionMetadataDto, keyword);
				} else if (nodeName.equals("symbolHEllipsis")) {
					appendToTemplate(functionMetadataDto, "\u2026");
					description = appendJustText(markup, description, "\u2026");
				} else if (nodeName.equals("userSuppliedSyntaxValue")) {
					// The index is the parameter count before adding, so the first parameter is 0
					// with placeholder "{0}". Taking it after appendNewParameter would shift every
					// placeholder by one.
					int index = nextParameterIndex(functionMetadataDto);
					// The parameter's id is built from this level's eid, not from the value
					// element's own, so parameters under one level get ids like "<eid>:0",
					// "<eid>:1".
					FunctionParameterDto functionParameterDto = appendNewParameter(functionMetadataDto, item.getTextContent(), eid, link,
							index);
					trace(index, ": ", nodeName, " = ", item.getTextContent(), "[attrs=", toString(item.getAttributes()), "] parameter=[",
							functionParameterDto, "]");
					// The placeholder goes into the template before any nested parse, so it marks
					// exactly where the value stood.
					appendParameterPlaceholder(functionMetadataDto, index);
					String userSuppliedSyntaxValue = parseUserSuppliedSyntaxValue(appendNode(path, nodeName), item, functionMetadataDto, index,
							functionParameterDto);
					// The full name is never null, so this only skips a blank one. The parameter's
					// description starts as its name and may be replaced in resolveDescriptions.
					if (userSuppliedSyntaxValue != null && !userSuppliedSyntaxValue.trim().isEmpty()) {
						functionParameterDto.setDescription(userSuppliedSyntaxValue.trim());
						description = appendJustText(markup, description, userSuppliedSyntaxValue.trim());
					}
				} else if (nodeName.equals("argOptional")) {
					// The bracket is written before the nested parse and closed after it, so the
					// optional part's text and placeholders land between them.
					appendToTemplate(functionMetadataDto, "<");
					String argOptional = parseArg(appendNode(path, nodeName), item, markup, functionMetadataDto);

					// In markup the display brackets are escaped as entities, while the template
					// keeps literal brackets.
					description = appendOptionalNotation(markup, description, argOptional);

					appendToTemplate(functionMetadataDto, ">");
				} else if (nodeName.equals("argRequired")) {
					// A required argument adds its template text and display text without
					// brackets.
					String argRequired = parseArg(appendNode(path, nodeName), item, markup, functionMetadataDto);
					description = appendJustText(markup, description, argRequired);
				} else if (nodeName.equals("syntaxLevel")) {
					// A nested level recurses with the same function, so its parameters continue
					// the numbering of the outer level.
					String syntaxLevel = parseSyntaxLevel(appendNode(path, nodeName), item, markup, functionMetadataDto);
					description = appendNewParagraph(markup, description, syntaxLevel);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;

	}

	/**
	 * Returns the keyword's text, folded and escaped in markup mode. The callers use it as both
	 * display text and template text, so in markup the template receives escaped characters.
	 */
	private String parseKeyword(String path, boolean markup, Node node) {
		String description = null;
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					description = appendTextContext(path, node, item, "child", markup, description, true);
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

	/**
	 * Names a parameter that the caller has already added. The first non-blank text child is the
	 * name, and a subscript child adds "[sub]". For example, name "string" with subscript "1"
	 * gives "string[1]", subscript "n" alone gives "[n]", and neither gives "Parameter 2" at index
	 * 2. The trimmed full name replaces the name set from the whole text content.
	 */
	private String parseUserSuppliedSyntaxValue(String path, Node node, FunctionMetadataDto functionMetadataDto, int index,
			FunctionParameterDto functionParameterDto) {
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		// Only a link attribute on this element makes the parameter resolvable later; the
		// enclosing element's link plays no part in that.
		if (link != null) {
			saveUnresolvedDescriptionLink(link, functionParameterDto);
		}

		String name = null;
		String sub = null;

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				// Once a name is found, later text children fail this test and fall through to the
				// unknown-item report.
				if (nodeName.equals("#text") && name == null) {
					if (isEmptyText(item)) {
						printIgnoreWhitespace(path, node, item, "child");
					} else {
						name = item.getTextContent();
					}
				} else if (nodeName.equals("subscript")) {
					sub = item.getTextContent();
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		String fullname = (name == null ? (sub == null ? ("Parameter " + index) : "[" + sub + "]") : name
				+ (sub == null ? "" : "[" + sub + "]"));

		trace("UserSuppliedSyntaxValue: eid = ", eid, ", link = ", link, ", name=", name, ", sub=", sub, ", fullname=", fullname,
				", functionParameterDto=", functionParameterDto);

		// The full name is never blank once built from the index form, so this guards only a name
		// or subscript made of whitespace.
		if (fullname.trim().length() > 0) {
			functionParameterDto.setName(fullname.trim());
		}

		return fullname;
	}

	/**
	 * Joins the option's text, ellipses and userSuppliedValue texts into one string, and wraps the
	 * whole in var in markup mode. Nested argOption children are skipped without a warning and add
	 * nothing. The result is never null; an option with no text gives "" in plain mode.
	 */
	private String parseArgOption(String path, Node node, boolean markup) {
		StringBuffer sb = new StringBuffer();
		String eid = null;
		String link = null;

		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			for (int j = 0; j < map.getLength(); j++) {
				Node item = map.item(j);
				String nodeName = item.getNodeName();
				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				} else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				} else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}

		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node item = childNodes.item(i);
				String nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					if (isEmptyText(item)) {
						printIgnoreWhitespace(path, node, item, "child");
					} else {
						appendNodeValue(sb, item, markup);
					}
				} else if (nodeName.equals("symbolHEllipsis")) {
					// The ellipsis goes in as a raw character, without escaping, which it does not
					// need.
					sb.append('\u2026');
				} else if (nodeName.equals("userSuppliedValue")) {
					String userSuppliedValue = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
					if (userSuppliedValue != null) {
						sb.append(appendJustText(markup, null, userSuppliedValue));
					}
				} else if (!nodeName.equals("argOption")) {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		// The buffer string is never null, so this always returns a string.
		String description = appendNewVariable(markup, null, sb.toString());

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}



    /**
     * Takes the XML doc parsed into a node to create the PROC documentation.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @param functionMetadataDto the template to update with arguments
     * @return the documentation
     */
    private String parseArg( final String path, final Node node, final boolean markup, FunctionMetadataDto functionMetadataDto ) {

        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <arg></arg>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            // needToAddChoiceEnd records that a choice has opened a group of alternatives.
            // afterValueNode records that a non-choice item followed, which closes the group. For
            // example, choice A, choice B, then keyword K with no text between them writes start,
            // A, " | ", B, K, end into the template; with empty start and end markers it reads "A
            // | BK".
            boolean needToAddChoiceEnd = false;
            boolean afterValueNode = false;
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                    // Blank text at the start or end of the argument stays out of the template;
                    // text between elements is kept.
                    if( ! isSurroundingWhitespace( n )) {
                        appendToTemplate( functionMetadataDto, n.getNodeValue() );
                    }
                } else if( name.equals( "newLine" )){ //$NON-NLS-1$
                    // new lines are not used
                    printNotUsed( path, node, n, "child" ); //$NON-NLS-1$
                } else if( name.equals( "keyword" )){ //$NON-NLS-1$
                    String text = parseKeyword( appendNode( path, name ), markup, n );
                    docs = appendJustText( markup, docs, text );
                    appendToTemplate( functionMetadataDto, text );
                    // Setting the flag after a value item lets the check below close an open
                    // choice group.
                    afterValueNode = true;
                } else if( name.equals( "symbolHEllipsis" )){ //$NON-NLS-1$
                    appendToTemplate( functionMetadataDto, "\u2026" ); //$NON-NLS-1$
                    docs = appendJustText( markup, docs, "\u2026" ); //$NON-NLS-1$
                    afterValueNode = true;
                } else if ( name.equals( "userSuppliedSyntaxValue" )){ //$NON-NLS-1$
                    int currentIndex = nextParameterIndex( functionMetadataDto );
                    FunctionParameterDto param = appendNewParameter( functionMetadataDto, n.getTextContent(), eid, link, currentIndex );
                    trace( Integer.valueOf( currentIndex ), ": ", name, " = ", n.getTextContent(), "[attrs=", toString( n.getAttributes() ), "] parameter=[", param, "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    appendParameterPlaceholder( functionMetadataDto, currentIndex );
                    String userSuppliedInformation = parseUserSuppliedSyntaxValue( appendNode( path, name ), n, functionMetadataDto, currentIndex, param );
                    if( userSuppliedInformation != null && ! userSuppliedInformation.trim().isEmpty() ) {
                        param.setDescription(  userSuppliedInformation.trim() );
                        docs = appendJustText( markup, docs, userSuppliedInformation.trim() );
                    }
                    afterValueNode = true;
                } else if( name.equals( "argOptional" )){ //$NON-NLS-1$
                    appendToTemplate( functionMetadataDto, "<" ); //$NON-NLS-1$
                    String optionalArgDocs = parseArg( appendNode( path, name ), n, markup, functionMetadataDto );
                    docs = appendOptionalNotation( markup, docs, optionalArgDocs );
                    appendToTemplate( functionMetadataDto, ">" ); //$NON-NLS-1$
                    afterValueNode = true;
                } else if( name.equals( "choice" )){ //$NON-NLS-1$
                    // Every choice after the first in an open group is preceded by the separator;
                    // the first one writes the empty start marker instead.
                    if( needToAddChoiceEnd ) {
                        appendToTemplate( functionMetadataDto, " | " ); //$NON-NLS-1$
                        docs = appendJustText( markup, docs, " | " ); //$NON-NLS-1$
                    } else {
                        appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                        docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                    }
                    needToAddChoiceEnd = true;
                    // The choice itself does not count as a value item, so two choices in a row
                    // stay in one group.
                    afterValueNode = false;
                    String choiceDocs = parseChoice( appendNode( path, name ), markup, n, functionMetadataDto );
                    docs = appendJustText( markup, docs, choiceDocs );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }

                // Checked after every child, so the group closes right after the first value item
                // that follows a choice, with that item already written.
                if( needToAddChoiceEnd && afterValueNode ) {
                    appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                    docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                    needToAddChoiceEnd = false;
                    afterValueNode = false;
                }
            }
            // A group still open when the children run out is closed here.
            if( needToAddChoiceEnd ) {
                appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                needToAddChoiceEnd = false;
                afterValueNode = false;
            }
        }

        // The argument's display text is stored after the nested arguments and choices stored
        // theirs.
        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }

        return docs;
    }

    /**
     * Returns the current parameter count, or 0 when the list has not been created yet. Callers
     * must take it before adding the new parameter so that it equals the new parameter's position.
     */
    private int nextParameterIndex( FunctionMetadataDto functionMetadataDto ){
        int currentIndex = functionMetadataDto.getParameters() == null ? 0 : functionMetadataDto.getParameters().size();
        return currentIndex;
    }

    /**
     * Parse choice elements.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @param functionMetadataDto the template to update with arguments
     * @return the documentation
     */
    private String parseChoice( final String path, final boolean markup, final Node node, FunctionMetadataDto functionMetadataDto ) {

        String docs = null;
        String eid = null;
        String link = null;

        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item(j);
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <choice></choice>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                } else if( name.equals( "keyword" )){ //$NON-NLS-1$
                    String text = parseKeyword( appendNode( path, name ), markup, n );
                    docs = appendJustText( markup, docs, text );
                    appendToTemplate( functionMetadataDto, text );
                } else if( name.equals( "symbolHEllipsis" )){ //$NON-NLS-1$
                    appendToTemplate( functionMetadataDto, "\u2026" ); //$NON-NLS-1$
                    docs = appendJustText( markup, docs, "\u2026" ); //$NON-NLS-1$
                } else if( name.equals( "userSuppliedSyntaxValue" )) { //$NON-NLS-1$
                    // Parameter ids inside a choice use the choice's eid.
                    int currentIndex = nextParameterIndex( functionMetadataDto );
                    FunctionParameterDto param = appendNewParameter( functionMetadataDto, n.getTextContent(), eid, link, currentIndex );
                    trace( Integer.valueOf( currentIndex ), ": ", name, " = ", n.getTextContent(), "[attrs=", toString(n.getAttributes()), "] parameter=[", param, "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    appendParameterPlaceholder( functionMetadataDto, currentIndex );
                    String userSuppliedInformation = parseUserSuppliedSyntaxValue( appendNode( path, name ), n, functionMetadataDto, currentIndex, param );
                    if( userSuppliedInformation != null && ! userSuppliedInformation.trim().isEmpty() ) {
                        param.setDescription(  userSuppliedInformation.trim() );
                        docs = appendJustText( markup, docs, userSuppliedInformation.trim() );
                    }
                } else if( name.equals( "userSuppliedValue" )) { //$NON-NLS-1$
                    // A userSuppliedValue inside a choice also becomes a parameter with a
                    // placeholder, named by parseUserSuppliedValueChoice, which only computes the
                    // name.
                    int currentIndex = nextParameterIndex( functionMetadataDto );
                    FunctionParameterDto param = appendNewParameter( functionMetadataDto, n.getTextContent(), eid, link, currentIndex );
                    trace( Integer.valueOf( currentIndex ), ": ", name, " = ", n.getTextContent(), "[attrs=", toString(n.getAttributes()), "] parameter=[", param, "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    appendParameterPlaceholder( functionMetadataDto, currentIndex );
                    String userSuppliedInformation = parseUserSuppliedValueChoice( appendNode( path, name ), n, functionMetadataDto, currentIndex, link );
                    if( userSuppliedInformation != null && ! userSuppliedInformation.trim().isEmpty() ) {
                        // The full name goes to the description only. The name stays the trimmed
                        // text content, so text "string" with subscript "1" gives the name
                        // "string1" and the description "string[1]".
                        param.setDescription( userSuppliedInformation.trim() );
                        docs = appendJustText( markup, docs, userSuppliedInformation.trim() );
                    }
                } else if( name.equals( "argOptional" )){ //$NON-NLS-1$
                    appendToTemplate( functionMetadataDto, "<" ); //$NON-NLS-1$
                    String optionalArgDocs = parseArg( appendNode( path, name ), n, markup, functionMetadataDto );
                    docs = appendOptionalNotation( markup, docs, optionalArgDocs );
                    appendToTemplate( functionMetadataDto, ">" ); //$NON-NLS-1$
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }

        return docs;
    }

    /**
     * Handles userSuppliedValue elements in a choice node.
     * 
     * <!ELEMENT userSuppliedValue (#PCDATA | subscript)* >
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param functionMetadataDto the template to add arguments to
     * @param currentIndex specifies the current parameter index
     * @param link value from parent; replaced by the node's own link attribute if present
     * @return the documentation
     */

    private String parseUserSuppliedValueChoice(String path, Node node, FunctionMetadataDto functionMetadataDto, int currentIndex, String link) {

        String eid = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item(j);
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    // The link read here is used only in the trace lines below.
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }
        trace( "UserSuppliedSyntaxValue: " +
                "eid = ", eid, ", link = ",  link ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        String name = null;
        String subscript = null;

        // <userSuppliedValue></userSuppliedValue>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String nodeName = n.getNodeName();
                // As in parseUserSuppliedSyntaxValue, only the first non-blank text is the name;
                // later text goes to the unknown-item report.
                if( nodeName.equals( "#text" ) && name == null ){ //$NON-NLS-1$
                    if( isEmptyText( n ) ) {
                        printIgnoreWhitespace( path, node, n, "child" ); //$NON-NLS-1$
                    } else {
                        name = n.getTextContent();
                    }
                } else if( nodeName.equals( "subscript" )){ //$NON-NLS-1$
                    subscript = n.getTextContent();
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }
        // name and subscript can both be missing; then a positional name is used
        String fullname = name == null ? subscript == null ? "Parameter " + currentIndex : "["+subscript+"]" : name + ( subscript == null ? "" : "[" + subscript +"]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        trace( "UserSuppliedSyntaxValue: " + //$NON-NLS-1$
                "eid = ", eid, ", link = ", link, ", name=", name, ", sub=", subscript, ", fullname=", fullname ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        return fullname;
    }

    /**
     * Take the standard syntaxDescription part of XML to create the PROC documentation.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @param firstPart true if looking for value
     * @param functionMetadataDto the template to update with arguments
     * @return the documentation
     */
    private String parseSyntaxDescription( final String path, final Node node, final boolean markup, final boolean firstPart, FunctionMetadataDto functionMetadataDto ) {

        // firstPart carries the caller's useExtendedDescription flag down to
        // parseArgumentDescriptionPair, where it decides whether argument summaries are shown.
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <syntaxDescription></syntaxDescription>
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                } else if( name.equals( "noArgs" )){ //$NON-NLS-1$
                    String noArgsDocs = parseNoArgs( appendNode( path, name ), n, markup );
                    // A noArgs element that produced no text still yields the fixed "No Arguments"
                    // label.
                    if( noArgsDocs == null ) {
                        noArgsDocs = "No Arguments"; //$NON-NLS-1$
                    }
                    docs = appendNewParagraph( markup, docs, noArgsDocs );
                } else if( name.equals( "otherArgGroup" )) { //$NON-NLS-1$
                    // Other, required and optional groups each form one paragraph of the syntax
                    // description.
                    String text = parseOtherArgGroup( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    docs = appendNewParagraph( markup, docs, text );
                } else if( name.equals( "requiredArgGroup" )) { //$NON-NLS-1$
                    String text = parseRequiredArgGroup( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    docs = appendNewParagraph( markup, docs, text );
                } else if( name.equals( "optionalArgGroup" )) { //$NON-NLS-1$
                    String text = parseOptionalArgGroup( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    docs = appendNewParagraph( markup, docs, text );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }

        return docs;
    }

    // <noArgs eid="n4wjpuh4b5h5xqn1hriuzqbuk2nh" link="n4wjpuh4b5h5xqn1hriuzqbuk2nh-d1e93002">
    // <title eid="n4wjpuh4b5h5xqn1hriuzqbuk2nh" link="n4wjpuh4b5h5xqn1hriuzqbuk2nh-d1e93009">Arguments</title>
    // <paragraph eid="n4wjpuh4b5h5xqn1hriuzqbuk2nh" link="n4wjpuh4b5h5xqn1hriuzqbuk2nh-d1e93018">None.</paragraph>
    // </noArgs>

    /**
     * Handles noArgs name elements.
     * 
     * <!ELEMENT noArgs (title, paragraph) >
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @return the documentation
     */

    private String parseNoArgs (String path, Node node, boolean markup ) {

        // Renders the title as a heading with the paragraph text directly after it; loose text is
        // ignored. In plain mode, title "Arguments" and paragraph "None." give
        // "__Arguments__\nNone.".
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <noArgs></noArgs>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    ignoreText( path, node, n, "child" ); //$NON-NLS-1$
                } else if( name.equals( "title" )){ //$NON-NLS-1$
                    String subText = parseTitle( appendNode( path, name ), n, markup );
                    // appendTitle ends a plain title with a line break, so the paragraph starts on
                    // its own line without a separator.
                    docs = appendTitle( markup, docs, subText );
                } else if( name.equals( "paragraph" )){ //$NON-NLS-1$
                    String subText = parseParagraph( appendNode( path, name ), n, markup );
                    docs = appendJustText( markup, docs, subText );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }
        return docs;
    }

    /**
     * Parse the otherArgGroup portion of XML to create the PROC documentation.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @param firstPart if the description comes first
     * @param functionMetadataDto the template to update with arguments
     * @return the documentation
     */
    private String parseOtherArgGroup( final String path, final Node node, final boolean markup, final boolean firstPart, FunctionMetadataDto functionMetadataDto ) {

        // Title, paragraphs and argument pairs are handled in document order. Each pair's text
        // ends with its own line break, so pairs are joined without a separator.
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <otherArgGroup></otherArgGroup>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    ignoreText( path, node, n, "child" ); //$NON-NLS-1$
                } else if( name.equals( "title" )){ //$NON-NLS-1$
                    String subText = parseTitle( appendNode( path, name ), n, markup );
                    docs = appendTitle( markup, docs, subText );
                } else if( name.equals( "paragraph" )){ //$NON-NLS-1$
                    String subText = parseParagraph( appendNode( path, name ), n, markup );
                    docs = appendJustText( markup, docs, subText );
                } else if( name.equals( "argDescriptionPair" )){ //$NON-NLS-1$
                    // The flag passed as firstPart arrives in the pair parser as
                    // useExtendedDescription.
                    String subText = parseArgumentDescriptionPair( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    docs = appendJustText( markup, docs, subText );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }
        return docs;
    }

    /**
     * Parse the optionalArgGroup portion of XML to create the PROC documentation.
     * 
     * @param path path of documentation
     * @param node the node to parse
     * @param markup {@code true} if output should be in HTML
     * @param firstPart check for argument first
     * @param functionMetadataDto the template to add arguments to
     * @return the documentation
     */
    private String parseOptionalArgGroup( final String path, final Node node, final boolean markup, final boolean firstPart, FunctionMetadataDto functionMetadataDto ) {

        // An optional group is rendered exactly like a required group; only the calling element
        // differs.
        String docs = parseRequiredArgGroup( path, node, markup, firstPart, functionMetadataDto );
        return docs;
    }

    /**
     * Parse the requiredArgGroup portion of XML to create the PROC documentation.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @param firstPart if the description comes first
     * @param functionMetadataDto the template to update with arguments
     * @return the documentation
     */
    private String parseRequiredArgGroup( final String path, final Node node, final boolean markup, final boolean firstPart, FunctionMetadataDto functionMetadataDto ) {

        // Same as parseOtherArgGroup, except that text directly inside the group is kept, folded,
        // instead of being ignored.
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <requiredArgGroup></requiredArgGroup>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    // Blank text at the group's edges is dropped, but blank text between elements
                    // becomes a single space.
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                } else if( name.equals( "title" )){ //$NON-NLS-1$
                    String subText = parseTitle( appendNode( path, name ), n, markup );
                    docs = appendTitle( markup, docs, subText );
                } else if( name.equals( "paragraph" )){ //$NON-NLS-1$
                    String subText = parseParagraph( appendNode( path, name ), n, markup );
                    docs = appendJustText( markup, docs, subText );
                } else if( name.equals( "argDescriptionPair" )){ //$NON-NLS-1$
                    String subText = parseArgumentDescriptionPair( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    docs = appendJustText( markup, docs, subText );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }
        return docs;
    }

    /**
     * Parses a title element into its text.
     * 
     * @param path path of documentation
     * @param node the node to go over
     * @param markup {@code true} if output should be in HTML
     * @return the documentation
     */
    private String parseTitle( final String path, final Node node, final boolean markup ) {

        // Returns the title's text, folded and escaped in markup mode. The callers choose the
        // heading form through appendTitle.
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                if( attrName.equals( "eid" )){ //$NON-NLS-1$
                    eid = attr.getNodeValue();
                    logEid( path, eid );
                } else if( attrName.equals( "link" )){ //$NON-NLS-1$
                    link = attr.getNodeValue();
                    logLink( path, link );
                } else {
                    printUnknownItem( path, node, attr, "attr" ); //$NON-NLS-1$
                }
            }
        }

        // <title></title>
        // 0, 1 #text
        trace( node.getNodeName() + ": eid = ", eid, ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "link = ", link, ", textContent=[", getTextContent( node ), "]" ); //$NON-NLS-1$ //$NON-NLS-2$

        NodeList children = node.getChildNodes();
        if( children != null ) {
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }
        return docs;
    }



    /**
     * Each text child becomes its own paragraph. A paragraph with a single text child gives
     * "<div>text</div>" in markup and "text" in plain mode, and one with none gives null.
     */
    private String parseParagraph(String path, Node node, boolean markup)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;

        NamedNodeMap attributes = node.getAttributes();

        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    // Escaping happens before folding here, the reverse of appendTextContext; for
                    // plain text the two orders give the same result.
                    addToDescription = appendNodeValueToParagraph(path, node, item, "child", markup, addToDescription, true);
                }
                else
                    printUnknownItem(path, node, item, "child");
            }
        }

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

    /**
     * Renders one argument and its description as "argument: description" followed by a line
     * break, with several argument children joined by ", ". For example, plain arguments "x" and
     * "y" with description "Values." give "x, y: Values.\n". Only the description part is stored
     * under the pair's eid, so a parameter linking to that eid gets its description without the
     * argument names.
     */
    private String parseArgumentDescriptionPair(String path, Node node, boolean markup, boolean useExtendedDescription, FunctionMetadataDto functionMetadataDto)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;
        
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Names and descriptions are gathered separately so that several of each can be joined
        // before the two halves are combined.
        String parseArgument = null;
        String parseArgumentDescription = null;
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("argument"))
                {
                    String parse = parseArgument(appendNode(path, nodeName), item, markup, link);
                    parseArgument = appendNewDefinition(markup, parseArgument, ", ", parse);
                }
                else if (nodeName.equals("argumentDescription"))
                {
                    // The pair's eid is passed down so that the description can register it for
                    // data types and hand it to any summary inside.
                    String parse = parseArgumentDescription(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataDto, eid);
                    parseArgumentDescription = appendNewParagraph(markup, parseArgumentDescription, parse);
                }
                else                    
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid," parseArgument=",parseArgument," parseArgumentDescription=",parseArgumentDescription);
        
        // The ": " joiner is written only when both halves exist, so a lone argument or a lone
        // description has no colon.
        if (parseArgument != null)
        {
            addToDescription = appendJustText(markup, addToDescription,parseArgument);
        }
        if (parseArgument != null && parseArgumentDescription != null)
            addToDescription = appendJustText(markup, addToDescription,": ");
        
        if (parseArgumentDescription != null)
        {
            addToDescription = appendJustText(markup, addToDescription,parseArgumentDescription);
        }

        // The break is added even when neither half is present; plain mode then returns "" rather
        // than null.
        addToDescription = appendLinebreak(markup, addToDescription);
        
        trace(node.getNodeName()+": eid = ",eid," addToDescription = "+addToDescription);
        
        // Storing the description alone, not the combined text, is what resolveDescriptions later
        // hands to a parameter linking to this pair.
        if (eid != null && parseArgumentDescription != null)
        {
            descriptionsByLink.put(eid, parseArgumentDescription);
            trace(node.getNodeName()+": eid = ",eid," using parseArgumentDescription = "+parseArgumentDescription);
        }
        else
        {
            trace(node.getNodeName()+": eid = ",eid," no parseArgumentDescription to use for desc");
        }
        
        
        return addToDescription;
    }

    /**
     * Builds the argument's name from text, ellipses, userSuppliedValue and argOption children,
     * all joined inline. In markup mode the value names come back already wrapped in var by their
     * own parsers.
     */
    private String parseArgument(String path, Node node, boolean markup, String argumentDescriptionPairLink)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;
        
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                }
                else if (nodeName.equals("symbolHEllipsis"))
                {
                    addToDescription = appendJustText(markup, addToDescription,"\u2026");
                }
                else if (nodeName.equals("userSuppliedValue"))
                {
                    // Values are joined inline, not as paragraphs, so "x" followed by a value "n"
                    // reads as one name.
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription,parse);
                }
                else if (nodeName.equals("argOption"))
                {
                    // traceNode prints every argOption to standard output, whatever the warning
                    // switches say.
                    traceNode(item);
                    String parse = parseArgOption(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription,parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        
        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

    /**
     * Renders the description of one argument from paragraphs, nested pairs, tables and lists, and
     * handles summaries. A summary is always parsed, so its data types reach the pair, but its
     * text is added only when useExtendedDescription is set.
     */
    private String parseArgumentDescription(String path, Node node, boolean markup, boolean useExtendedDescription, FunctionMetadataDto functionMetadataDto, String argumentDescriptionPairEid)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;
        
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

            // Register the parent pair's eid with no data types yet.
            if (argumentDescriptionPairEid != null)
            {
                trace("Function References DataType initialized (eid=",eid,", argumentDescriptionPairEid=",argumentDescriptionPairEid,")");
                // Registering an empty set means resolveDataTypes finds an entry even when no
                // summary names a type, so such parameters get no types instead of a "could not
                // find" trace.
                saveUnresolvedDataTypes(argumentDescriptionPairEid, null);
            }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("paraSimple"))
                {
                    String parse = parseParaSimple(appendNode(path, nodeName), item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, parse);
                }
                else if (nodeName.equals("argDescriptionPair"))
                {
                    // A nested pair's text already ends with a line break, so it is appended
                    // without a separator.
                    String parse = parseArgumentDescriptionPair(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataDto);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("summary"))
                {
                    // The pair eid makes the summary store its data types under that eid as
                    // argument types; without it they would become the function's return types.
                    String parse = parseSummary(appendNode(path, nodeName), item, functionMetadataDto, markup, argumentDescriptionPairEid, eid);
                    if (useExtendedDescription)
                        addToDescription = appendNewParagraph(markup, addToDescription, parse);
                }
                else if (nodeName.equals("table"))
                {
                    // A table arrives fully wrapped, in table tags in markup or line breaks in
                    // plain mode, and is appended as is.
                    String parse = parseTable(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listUnordered"))
                {
                    // Unordered, precedence, steps and term-definition lists all go through
                    // parseList; only the HTML list tag differs, and plain mode starts and ends
                    // each list with a line break.
                    String parse = parseList(appendNode(path, nodeName), item, markup, "<ul>","\n","</ul>", "\n");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listPrecedence"))
                {
                    String parse = parseList(appendNode(path, nodeName), item, markup, "<ol>","\n","</ol>", "\n");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listSteps"))
                {
                    String parse = parseList(appendNode(path, nodeName), item, markup, "<ol>","\n","</ol>", "\n");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listValueDescription"))
                {
                    // Value/description lists use their own parser because their items are pairs,
                    // not item elements.
                    String parse = parseListValueDescription(appendNode(path, nodeName), item, markup, "<ul>","\n","</ul>", "\n");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listTermDef"))
                {
                    String parse = parseList(appendNode(path, nodeName), item, markup, "<ul>","\n","</ul>", "\n");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }


    /**
     * Wraps the table's tgroups in table tags in markup mode, or in line breaks in plain mode. In
     * plain mode, a table with one body row of entries "a" and "b" gives "\na\tb\n\n".
     */
    private String parseTable(String path, Node node, boolean markup)
    {
        // appendStart never returns null, so even a table without content yields its start and end
        // markers.
        String addToDescription = appendStart(markup, null, "<table>", "\n");
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("tgroup"))
                {
                    String parse = parseTGroup(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Original is null inside appendEnd, so the text gathered so far is passed as its text
        // argument and the end marker is added after it.
        addToDescription = appendEnd(markup, addToDescription, "</table>", "\n");

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }
    
    /**
     * Layout attributes and colspec children are reported as unused. Head, body and foot are
     * emitted in document order, not rearranged into head-body-foot order.
     */
    private String parseTGroup(String path, Node node, boolean markup)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;
        
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else if (nodeName.equals("cols"))
                {
                    // Column count and separator settings have no effect on either output form.
                    printNotUsed(path, node, item, "attr");
                }
                else if (nodeName.equals("colsep"))
                {
                    printNotUsed(path, node, item, "attr");
                }
                else if (nodeName.equals("rowsep"))
                {
                    printNotUsed(path, node, item, "attr");
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("colspec"))
                {
                    printNotUsed(path, node, item, "child");
                }
                else if (nodeName.equals("thead"))
                {
                    String parse = parseTHead(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("tbody"))
                {
                    String parse = parseTBody(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("tfoot"))
                {
                    String parse = parseTFoot(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

    /**
     * Head rows are framed with "_" in plain mode; in markup they sit inside tHead with td cells.
     */
    private String parseTHead(String path, Node node, boolean markup)
    {
        String addToDescription = appendStart(markup, null, "<tHead>","");
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("row"))
                {
                    // The arguments come in pairs: markup row start, plain row start, markup row
                    // end, plain row end, then the same for cells, and finally the plain cell
                    // separator.
                    String parse = parseTRow(appendNode(path, nodeName), item, markup, "<tr>","_","</tr>", "_\n", "<td>","_", "</td>","_", "\t");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        addToDescription = appendEnd(markup, addToDescription, "</tHead>", "");

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

    /**
     * Body rows have no plain framing, so a body row reads as tab-separated values ending in a
     * line break.
     */
    private String parseTBody(String path, Node node, boolean markup)
    {
        String addToDescription = appendStart(markup, null, "<tBody>","");
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null)
        {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null)
        {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("row"))
                {
                    // Empty plain start strings mean a body row's plain text begins directly with
                    // its first cell.
                    String parse = parseTRow(appendNode(path, nodeName), item, markup, "<tr>","","</tr>", "\n", "<td>","", "</td>","", "\t");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        addToDescription = appendEnd(markup, addToDescription, "</tBody>", "");

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

    /**
     * Foot rows are framed with "=" in plain mode, so a foot row "t" gives "==t==\n".
     */
    private String parseTFoot(String path, Node node, boolean markup)
    {
        String addToDescription = appendStart(markup, null, "<tFoot>","");
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text"))
                {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("row")) {
                    String parse = parseTRow(appendNode(path, nodeName), item, markup, "<tr>","=","</tr>", "=\n", "<td>","=", "</td>","=", "\t");
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else
                {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        addToDescription = appendEnd(markup, addToDescription, "</tFoot>", "");

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }
    
    /**
     * Builds one row from its entries, using the start and end strings the caller chose. The tab
     * separator is used in plain mode only, skipped for child index 0, and appendText also leaves
     * it out while the row is still empty.
     */
    private String parseTRow(String path, Node node, boolean markup, 
            String html_row_start, String plain_row_start, 
            String html_row_end, String plain_row_end, 
            String html_cell_start, String plain_cell_start, 
            String html_cell_end, String plain_cell_end, 
            String plain_cell_sep )
    {
        // The row start comes first, so the separator test in appendText sees a non-empty buffer
        // whenever the plain row start is not empty.
        String addToDescription = appendStart(markup, null, html_row_start, plain_row_start);
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++)
            {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid"))
                {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                }
                else if (nodeName.equals("link"))
                {
                    link = item.getNodeValue();
                    logLink(path, link);
                }
                else if (nodeName.equals("rowsep"))
                {
                    // rowsep goes to the unused report with type "child", although it is an
                    // attribute.
                    printNotUsed(path, node, item, "child");
                }
                else
                {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName()+": eid = ",eid,", link = ",link,", textContent=[",getTextContent(node),"]");
        
        // Call parse() for all nodes
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    ignoreText(path, node, item, "child");
                } else if (nodeName.equals("entry")) {
                    String parse = parseTEntry(appendNode(path, nodeName), item, markup, html_cell_start, plain_cell_start, html_cell_end, plain_cell_end);
                	// parseTEntry starts from appendStart and so never returns null; the entry
                	// text is trimmed before joining, which strips plain padding such as the line
                	// break a nested paragraph may end with.
                	addToDescription = appendText(markup, "","",addToDescription,"","",i == 0 ? "" : markup ? "" : plain_cell_sep,"","","","","","","",parse.trim(),"","");
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // A row always ends with its end string, so each plain row ends on a line break.
        addToDescription = appendEnd(markup, addToDescription, html_row_end, plain_row_end);

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

	

	/**
	 * Each paraTable or xref child is wrapped in div in markup mode and joined directly in plain
	 * mode, between the cell start and end strings the caller chose.
	 */
	private String parseTEntry (String path, Node node, boolean markup, String html_start_data, String plain_start_data, String html_end_data, String plain_end_data) {
	        String descriptionValue = appendStart(markup, null, html_start_data, plain_start_data);
	        
	        String eid = null;
            String link = null;
            NamedNodeMap attributes = node.getAttributes();
            if (attributes != null) {
                for (int j=0; j < attributes.getLength(); ++j) {
                    Node item = attributes.item(j);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("eid")) {
                        eid = item.getNodeValue();
                        logEid(path, eid);
                    } else if (nodeName.equals("link")) {
                        link = item.getNodeValue();
                        logLink(path, link);
                    } else {
                        printUnknownItem(path, node, item, "attr");
                    }
                }
            }

            trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
            NodeList childNodes = node.getChildNodes();
            if (childNodes != null) {
                for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                    Node item = childNodes.item(i);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("#text")) {
                        ignoreText(path, node, item, "child");
                    }
                    else if (nodeName.equals("paraTable")) {
                        String parse = parseParaTable(appendNode(path, nodeName), item, markup);
	                	// Separator is empty, so in plain mode two paragraphs in one cell run
	                	// together with nothing between them.
	                	descriptionValue = appendText(markup, "", "", descriptionValue, "", "", "", 
	                			"<div>", "", "", 
	                			"", "", "", "", 
	                			parse, 
	                			"</div>", "" ); 
                    }
                    else if (nodeName.equals("xref")) {
                        String parse = parseXref(appendNode(path, nodeName), item, markup);
	                	descriptionValue = appendText(markup, "", "", descriptionValue, "", "", "", 
	                			"<div>", "", "", 
	                			"", "", "", "", 
	                			parse, 
	                			"</div>", "" ); 
                    }
                    else {
                        printUnknownItem(path, node, item, "child");
                    }
                }
            }
            // The cell end is appended even to an empty cell, so an empty head cell still shows
            // its "_" framing in plain mode.
            descriptionValue = appendEnd (markup, descriptionValue, html_end_data, plain_end_data);
            
            // Add to our map, id and description.
            if (eid != null && descriptionValue != null) {
        		descriptionsByLink.put(eid, descriptionValue);
            }
            return descriptionValue;
	}

    /**
     * Text folds inline, code fragments and inline code join inline, and a userSuppliedValue
     * starts a new paragraph.
     */
    private String parseParaTable(String path, Node node, boolean markup) {
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                	descriptionValue = appendTextContext(path, node, item, "child", markup, descriptionValue, true); 
                }
                else if (nodeName.equals("codeFragment")) {
                    // The fragment is parsed with this element's path, so its trace lines name the
                    // paraTable.
                    String parse = parseCodeFragment(path, item, markup);
                	descriptionValue = appendJustText(markup, descriptionValue, parse); 
                }
                else if (nodeName.equals("inlineCode")) {
                    String parse = parseInlineCode(appendNode(path, nodeName), item, markup);
                	descriptionValue = appendJustText(markup, descriptionValue, parse); 
                }
                else if (nodeName.equals("userSuppliedValue")) {
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                	descriptionValue = appendNewParagraph(markup, descriptionValue, parse); 
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
    }
    
	/**
	 * Each valueDescriptionPair becomes a list item: "<li>…</li>" in markup, " - " plus a line
	 * break in plain mode. For example, plain pairs 1/one and 2/two give "\n - 1: one\n - 2:
	 * two\n\n".
	 */
	private String parseListValueDescription (String path, Node node, boolean markup, String html_list_start, String plain_list_start, String html_list_end, String plain_list_end) {
	        String descriptionValue = appendStart(markup, null, html_list_start, plain_list_start);
	        
	        String eid = null;
            String link = null;
            NamedNodeMap attributes = node.getAttributes();
            if (attributes != null) {
                for (int j=0; j < attributes.getLength(); ++j) {
                    Node item = attributes.item(j);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("eid")) {
                        eid = item.getNodeValue();
                        logEid(path, eid);
                    } else if (nodeName.equals("link")) {
                        link = item.getNodeValue();
                        logLink(path, link);
                    } else {
                        printUnknownItem(path, node, item, "attr");
                    }
                }
            }

            trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
            NodeList childNodes = node.getChildNodes();
            if (childNodes != null) {
                for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                    Node item = childNodes.item(i);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("#text")) {
                        ignoreText(path, node, item, "child");
                    }
                    else if (nodeName.equals("valueDescriptionPair")) {
                        String parse = parseValueDescriptionPair(appendNode(path, nodeName), item, markup);
                        // appendListItem returns the list unchanged when a pair parses to null.
                        descriptionValue = appendListItem(markup, descriptionValue, parse); 
                    }
                    else {
                        printUnknownItem(path, node, item, "child");
                    }
                }
            }
            descriptionValue = appendEnd (markup, descriptionValue, html_list_end, plain_list_end);
            
            // Add to our map, id and description.
            if (eid != null && descriptionValue != null) {
        		descriptionsByLink.put(eid, descriptionValue);
            }
            return descriptionValue;
	}
    
	/**
	 * Keeps the first value and first valueDescription, and reports later ones through
	 * printUnknown, which prints regardless of the warning switches. The two parts are joined with
	 * ": ", so value "1" and description "one" give "1: one".
	 */
	private String parseValueDescriptionPair (String path, Node node, boolean markup) {
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
        	// Both parts start as empty strings, so the emptiness test below tells whether a value
        	// or description has already been taken.
        	String pairValue = "";
        	String pairDescription = "";
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("value")) {
                	// The value is parsed with this pair's path, not a path extended by "value".
                	if (pairValue.isEmpty()) {
                        pairValue = parseParaSimple(path, item, markup);
                	} else {
                        printUnknown(path, node, item, "duplicate child");
                	}
                }
                else if (nodeName.equals("valueDescription")) {
                	if (pairDescription.isEmpty()) {
                        pairDescription = parseParaSimple(path, item, markup);
                	} else {
                        printUnknown(path, node, item, "duplicate child");
                	}
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
            if (pairValue != null) {
	            descriptionValue = appendJustText(markup, descriptionValue, pairValue);
            }
            if (pairValue != null && pairDescription != null) {
	            descriptionValue = appendJustText(markup, descriptionValue, ": ");
            }
            if (pairDescription != null) {
	            descriptionValue = appendJustText(markup, descriptionValue, pairDescription);
            }
        }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
	}

	/**
	 * Each item child becomes a list item between the start and end strings the caller chose. A
	 * list without items still gives its start and end, e.g. "\n\n" in plain mode.
	 */
	private String parseList (String path, Node node, boolean markup, String html_list_start, String plain_list_start, String html_list_end, String plain_list_end) {
	        String descriptionValue = appendStart(markup, null, html_list_start, plain_list_start);
	        
	        String eid = null;
            String link = null;
            NamedNodeMap attributes = node.getAttributes();
            if (attributes != null) {
                for (int j=0; j < attributes.getLength(); ++j) {
                    Node item = attributes.item(j);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("eid")) {
                        eid = item.getNodeValue();
                        logEid(path, eid);
                    } else if (nodeName.equals("link")) {
                        link = item.getNodeValue();
                        logLink(path, link);
                    } else {
                        printUnknownItem(path, node, item, "attr");
                    }
                }
            }

            trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
            NodeList childNodes = node.getChildNodes();
            if (childNodes != null) {
                for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                    Node item = childNodes.item(i);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("#text")) {
                        ignoreText(path, node, item, "child");
                    }
                    else if (nodeName.equals("item")) {
                        String parse = parseListItem(appendNode(path, nodeName), item, markup);
                        descriptionValue = appendListItem(markup, descriptionValue, parse); 
                    }
                    else {
                        printUnknownItem(path, node, item, "child");
                    }
                }
            }
            descriptionValue = appendEnd (markup, descriptionValue, html_list_end, plain_list_end);
            
            // Add to our map, id and description.
            if (eid != null && descriptionValue != null) {
        		descriptionsByLink.put(eid, descriptionValue);
            }
            return descriptionValue;
	}

	/**
	 * Each paraSimple in an item is its own paragraph, so a multi-paragraph item gets line breaks
	 * inside one list entry.
	 */
	private String parseListItem (String path, Node node, boolean markup) {
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("paraSimple")) {
                    String parse = parseParaSimple(path, item, markup);
                    descriptionValue = appendNewParagraph(markup, descriptionValue, parse);
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
	}

	/**
	 * Text runs inline, a userSuppliedValue starts a paragraph, and an xrefSee with text becomes a
	 * paragraph labelled "See: ".
	 */
	private String parseParaSimple (String path, Node node, boolean markup) {
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                	descriptionValue = appendTextContext(path, node, item, "child", markup, descriptionValue, true); 
                }
                else if (nodeName.equals("userSuppliedValue")) {
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                	descriptionValue = appendNewParagraph(markup, descriptionValue, parse); 
                }
                else if (nodeName.equals("xrefSee")) {
                    String parse = parseXrefSee(appendNode(path, nodeName), item, markup);
		            // A reference without text adds nothing, so no empty "See: " label appears.
		            if (parse != null && !parse.trim().isEmpty()) {
	                	descriptionValue = appendNewTaggedParagraph(markup, descriptionValue, "See: ", parse); 
		            }
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
	}
	
    /**
     * Only "default" is expected as text. Any other value goes to printUnknown, which prints
     * regardless of the switches, and only xrefSee children contribute text.
     */
    private String parseEditorDisplayStyle(String path, Node node, boolean markup) {
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
		            if (isEmptyText(item)) {
		                printIgnoreWhitespace(path, node, item, "child");
		            } else if (item.getNodeValue().equals("default")) { 
		                printNotUsed(path, node, item, "child");
		            } else {
		                printUnknown(path, node, item, "// TODO: #!"+node.getNodeName()+"# style='"+item.getNodeValue()+"'");
		            }
                }
                else if (nodeName.equals("xrefSee")) {
                    String parse = parseXrefSee(appendNode(path, nodeName), item, markup);
		            if (parse != null && !parse.trim().isEmpty()) {
	                	descriptionValue = appendNewTaggedParagraph(markup, descriptionValue, "See: ", parse); 
		            }
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
    }

	/**
	 * In plain mode the whole text content is returned as it is, without reading attributes or
	 * storing under the eid. In markup mode the m:math child is written back out as MathML with
	 * its attributes and children, and an altEquationDescription supplies an alttext attribute.
	 */
	private String parseMathMLAndDescription(String path, Node node, boolean markup) {
		// Returning early skips the eid store below, so plain mode never records this element's
		// text.
		if (!markup) {
			return node.getTextContent();
		}
        String descriptionValue = null;
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else if (nodeName.equals("xml:base") && !item.getTextContent().trim().isEmpty()) {
                    printNotUsed(path, node, item, "child");
                } else if (nodeName.equals("name")) {
                    printNotUsed(path, node, item, "child");
                } else if (nodeName.equals("editorDisplayStyle")) {
                    printNotUsed(path, node, item, "child");
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        String altText = null;
        String mathAttribs = "";
        String mathChildren = null;
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("editorDisplayStyle")) {
                    printNotUsed(path, node, item, "child");
                }
                else if (nodeName.equals("m:math")) {
                	// When there are several m:math children, the last one replaces the attributes
                	// and children of the earlier ones.
                	mathAttribs = parseMMathAttributes(item);
                	mathChildren = parseMMathChildren(path, item);
                } else if (nodeName.endsWith("altEquationDescription")) {
                	altText = item.getTextContent().trim();
                }
                else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

       // Use the alternate description as alttext unless the math element already has one.
       if (altText != null && mathAttribs.toLowerCase().indexOf(" alttext=") == -1) {
	                	mathAttribs = mathAttribs  + " alttext=\"" + HtmlUtils.htmlEscape(altText) + "\"";
       }
       // For example, attributes ' display="block"' and description "x squared" give '<m:math
       // display="block" alttext="x squared">…</m:math>' as one paragraph. Without an m:math child
       // or an alternate description, nothing is written and null is returned.
       if (mathChildren != null || mathAttribs.length()>0) {
        	descriptionValue = appendNewParagraph(markup, descriptionValue, "<m:math" + mathAttribs +">" + mathChildren + "</m:math>"); 
       }
        
        // Add to our map, id and description.
        if (eid != null && descriptionValue != null) {
    		descriptionsByLink.put(eid, descriptionValue);
        }
        return descriptionValue;
	}

	/**
	 * Serialises every attribute as ' name="value"', leading space included, so the result can
	 * follow an element name directly; an element without attributes gives "". The PrintStream
	 * encodes with the platform default charset, and toString decodes with the same charset.
	 */
	private String parseMMathAttributes (Node item) {
		final OutputStream attributesOut = new ByteArrayOutputStream();
		try {
			// Autoflush is on, so each print reaches the byte buffer at once.
			final PrintStream xmlPrinter2 = new PrintStream(attributesOut, true);
			try {
				NamedNodeMap attributes = item.getAttributes();
				if (attributes != null) {
				    for (int j=0; j < attributes.getLength(); ++j) {
				        Node attrItem = attributes.item(j);
				        final String nodeName = attrItem.getNodeName();
				        xmlPrinter2.print(" " + nodeName + "=\"" + attrItem.getNodeValue() + "\"");
				    }
				}
			} finally {
				xmlPrinter2.close();
			}
		} finally {
			try {
				attributesOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

    	// The buffer is read after the stream is closed, which is allowed for
    	// ByteArrayOutputStream.
    	return attributesOut.toString();
	}

	/**
	 * Rewrites a MathML element's children recursively. Prefixed elements are rebuilt with their
	 * attributes, non-blank text is written as it is, blank text is dropped, and any other element
	 * is first reported through printUnknown and then rebuilt the same way. For example, an m:mi
	 * holding "x" comes out as "<m:mi>x</m:mi>".
	 */
	private String parseMMathChildren (String path, Node item) {
		final OutputStream childrenOut = new ByteArrayOutputStream();
		try {
			final PrintStream xmlPrinter3 = new PrintStream(childrenOut, true);
			try {
		        NodeList childNodes = item.getChildNodes();
		        if (childNodes != null) {
		            for (int mathI=0, mathLI=childNodes.getLength(); mathI < mathLI; ++mathI) {
		                Node mathItem = childNodes.item(mathI);
		                final String nodeName = mathItem.getNodeName();
		                // The recursive result is a string and never null, so each prefixed
		                // element is written with an open and a close tag, even when empty.
		                if (nodeName.startsWith("m:")) {
		                	final String mathAttribs = parseMMathAttributes(mathItem);
		                	final String mathChildren = parseMMathChildren(path, mathItem);
		                	if (mathChildren != null || mathAttribs.length()>0) {
		                		xmlPrinter3.print("<"+nodeName+ mathAttribs +">" + mathChildren + "</"+nodeName+">"); 
		                	}
		                } else if (nodeName.equals("#text")) {
		                    if (isEmptyText(mathItem)) {
		                        printIgnoreWhitespace(path, item, mathItem, "child");
		                    } else {
			                	xmlPrinter3.print(mathItem.getNodeValue()); 
		                    }
		                } else {
		                    // printUnknown runs whatever the warning switches say, so each
		                    // non-MathML element inside an equation prints a line.
		                    printUnknown(path, mathItem, mathItem, "// TODO: #!"+item.getNodeName()+"# '"+nodeName+"'='"+mathItem.getTextContent()+"'");
		                	final String mathAttribs = parseMMathAttributes(mathItem);
		                	final String mathChildren = parseMMathChildren(path, mathItem);
		                	if (mathChildren != null || mathAttribs.length()>0) {
		                		xmlPrinter3.print("<"+nodeName+ mathAttribs +">" + mathChildren + "</"+nodeName+">"); 
		                	}
		                }
		            }
		        }
			} finally {
				xmlPrinter3.close();
			}
		} finally {
			try {
				childrenOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
 
		return childrenOut.toString();
	}

	/**
	 * Reads the attributes for logging and reports every child as unknown; it builds no text and
	 * changes no state.
	 */
	private void parseTemplate (String path, Node node, boolean markup) {
        node.getTextContent();
        String eid = null;
        String link = null;
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j=0; j < attributes.getLength(); ++j) {
                Node item = attributes.item(j);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                printUnknownItem(path, node, item, "child");
            }
        }
	}


	/**
	 * For example, "#document" and "collection" give "#document->collection".
	 */
	private String appendNode (String path, String nodeName) {
		return path + "->" + nodeName; 
	}

	



    /**
     * Resolves each category name to known metadata, or creates a custom one numbered from the
     * category counter, then adds its id once to the function and once to categoriesMap. A null
     * function still registers the categories in the map.
     */
    private void addToFunctionCategories(FunctionMetadataDto functionMetadataDto, Set<String> categories) {
        List<String> old = functionMetadataDto == null ? null : functionMetadataDto.getCategories();
        CategoryMetadataDto found = null;
        for (String category : categories) {
            found = FunctionCategories.findCategoryMetadata(category.trim(), categoriesMap);
            // The lookup sees categoriesMap, so a custom category created earlier in the parse is
            // reused instead of getting a second number.
            if (found == null) {
                String id = category.trim();
                int value = customCategoryIdHolder[0];
                // For example, the counter at C gives the first unresolved name scalar value C,
                // and the next one gets C+1.
                customCategoryIdHolder[0] = value + 1;
                found = new CategoryMetadataDto(id, id, "", value);
            }
            if (functionMetadataDto != null) {
                if (old == null) {
                    old = new ArrayList<String>();
                    functionMetadataDto.setCategories(old);
                }
                if (!old.contains(found.getId())) {
                    old.add(found.getId());
                }
            }
            if (!categoriesMap.containsKey(found.getId())) {
                categoriesMap.put(found.getId(), found);
            }
        }
    }

    /**
     * Same as addToFunctionCategories for return data types, drawing from the data type counter
     * shared with resolveDataTypes.
     */
    private void addToFunctionReturnDataTypes(FunctionMetadataDto functionMetadataDto, Set<String> dataTypes) {
        List<String> old = functionMetadataDto == null ? null : functionMetadataDto.getReturnDataTypes();
        DataTypeMetadataDto found = null;
        for (String dataType : dataTypes) {
            found = DataTypes.findDataTypeMetadata(dataType.trim(), dataTypesMap);
            if (found == null) {
                String id = dataType.trim();
                int value = customDataTypeIdHolder[0];
                customDataTypeIdHolder[0] = value + 1;
                found = new DataTypeMetadataDto(id, id, "", value);
            }
            if (functionMetadataDto != null) {
                if (old == null) {
                    old = new ArrayList<String>();
                    functionMetadataDto.setReturnDataTypes(old);
                }
                if (!old.contains(found.getId())) {
                    old.add(found.getId());
                }
            }
            if (!dataTypesMap.containsKey(found.getId())) {
                dataTypesMap.put(found.getId(), found);
            }
        }
    }

    /**
     * Debug only; the message is built only when debug logging is enabled.
     */
    private void logEid(String path, String eid) {
        if (logger.isDebugEnabled()) {
            logger.debug("[path=" + path + ".eid=" + eid + "]");
        }
    }

    private void logLang(String path, String xmlLang) {
        if (logger.isDebugEnabled()) {
            logger.debug("[path=" + path + ".xml:lang=" + xmlLang + "]");
        }
    }

    private void logLink(String path, String link) {
        if (logger.isDebugEnabled()) {
            logger.debug("[path=" + path + ".link=" + link + "]");
        }
    }

    private void logFormLabels(String path, String formLabels) {
        if (logger.isDebugEnabled()) {
            logger.debug("[path=" + path + ".formLabels=" + formLabels + "]");
        }
    }

    private FunctionMetadataDto newFunctionMetadata() {
        return new FunctionMetadataDto();
    }

    private FunctionParameterDto newFunctionParameterDto() {
        return new FunctionParameterDto();
    }

    /**
     * The list is created on first use, and parameters are appended at the end, so a parameter's
     * position equals the index taken before adding it.
     */
    private FunctionParameterDto appendNewParameter(FunctionMetadataDto functionMetadataDto) {
        FunctionParameterDto functionParameterDto = newFunctionParameterDto();
        List<FunctionParameterDto> old = functionMetadataDto.getParameters();
        if (old == null) {
            old = new ArrayList<FunctionParameterDto>();
            functionMetadataDto.setParameters(old);
        }
        old.add(functionParameterDto);
        return functionParameterDto;
    }

    /**
     * The id is "<eid>:<index>" with the enclosing element's eid, or "<function id>:<index>" when
     * it has none; for example, function id "f1" and index 0 give "f1:0". A blank name is left
     * unset.
     */
    private FunctionParameterDto appendNewParameter(FunctionMetadataDto functionMetadataDto, String name, String eid, String link, int index) {
        FunctionParameterDto functionParameterDto = appendNewParameter(functionMetadataDto);
        if (name != null && name.trim().length() > 0) {
            functionParameterDto.setName(name.trim());
        }
        if (eid != null) {
            functionParameterDto.setId(eid + ":" + index);
        }
        else {
            functionParameterDto.setId(functionMetadataDto.getId() + ":" + index);
        }
        return functionParameterDto;
    }

    /**
     * For example, index 3 appends "{3}" to the template.
     */
    private void appendParameterPlaceholder(FunctionMetadataDto functionMetadataDto, int index) {
        appendToTemplate(functionMetadataDto, "{" + index + "}");
    }

    /**
     * Central builder for every append helper. With null text it returns the original unchanged.
     * Otherwise it writes the original with its wrappers, an optional separator, the text prefix,
     * the tag with its wrappers, the text and the text suffix, choosing the markup or plain
     * variant of each. For example, a new paragraph "b" after "a" gives "a\n<div>b</div>" in
     * markup.
     */
    private String appendText(
            boolean markup,
            String startOriginalMarkup, String startOriginalPlain,
            String original, String endOriginalMarkup, String endOriginalPlain,
            String separator,
            String startTextMarkup, String startTextPlain,
            String startTagMarkup, String startTagPlain,
            String tag, 
            String endTagMarkup, String endTagPlain,
            String text,
            String endTextMarkup, String endTextPlain) 
    {
        // Returning the original, possibly null, lets callers chain appends without checking
        // whether a child parser produced anything.
        if (text == null) {
            return original;
        }
        StringWriter sw = new StringWriter();
        append(sw, markup, startOriginalMarkup, startOriginalPlain, original, endOriginalMarkup, endOriginalPlain);
        // The separator is written only when there is both new text and earlier output, so the
        // first piece never starts with a separator.
        if (separator != null && !text.isEmpty() && sw.getBuffer().length() > 0) {
            sw.append(separator);
        }
        // Prefix and suffix are written even for empty text, so an empty paragraph still yields
        // "<div></div>" in markup mode.
        sw.append(markup ? startTextMarkup : startTextPlain);
        // The tag is wrapped only when it is not null; tagged paragraphs use this to put the label
        // in bold.
        append(sw, markup, startTagMarkup, startTagPlain, tag, endTagMarkup, endTagPlain);
        sw.append(text);
        sw.append(markup ? endTextMarkup : endTextPlain);
        return sw.toString();
    }

    private void append(StringWriter sw, boolean markup, String startMarkup, String startPlain, String text, String endMarkup, String endPlain) {
        if (text != null) {
            sw.append(markup ? startMarkup : startPlain);
            sw.append(text);
            sw.append(markup ? endMarkup : endPlain);
        }
    }

    /**
     * For example, original "a", tag "Tip: " and paragraph "x" give "a\n<div><b>Tip: </b>x</div>"
     * in markup and "a\nTip: x" in plain mode. A null paragraph leaves the original unchanged, so
     * no empty label appears.
     */
    private String appendNewTaggedParagraph(boolean markup, String original, String tag, String paragraph) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "\n",
                "<div>","", "<b>", "", tag, "</b>", "", 
                paragraph,
                "</div>","");
    }

    /**
     * For example, "INTEGER" then "CHAR" give "<dfn>INTEGER</dfn>, <dfn>CHAR</dfn>" in markup and
     * "INTEGER, CHAR" in plain mode.
     */
    private String appendNewDefinitionToCommaList(boolean markup, String original, String definition) {
        return appendText(
                markup,
                "", "",     original, "", "",
                ", ",
                "<dfn>","", "", "", "", "", "", 
                definition,
                "</dfn>","");
    }

    /**
     * Same as appendNewDefinitionToCommaList, but with a separator chosen by the caller.
     */
    private String appendNewDefinition(boolean markup, String original, String sep, String definition) {
        return appendText(
                markup,
                "", "",     original, "", "",
                sep,
                "<dfn>","", "", "", "", "", "", 
                definition,
                "</dfn>","");
    }

    /**
     * The ", " separator applies only when original is non-null and non-empty; the callers pass
     * null, so each call yields one wrapped variable.
     */
    private String appendNewVariable(boolean markup, String original, String variable) {
        return appendText(
                markup,
                "", "",     original, "", "",
                ", ",
                "<var>","", "", "", "", "", "", 
                variable,
                "</var>","");
    }

    /**
     * For example, "a" then "b" give "a\nb" in plain mode; an empty text adds no line break.
     */
    private String appendNewParagraph(boolean markup, String original, String text) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "\n",
                "<div>","", "", "", "", "", "", 
                text,
                "</div>","");
    }

    /**
     * Markup escapes the brackets because the result is HTML. For example, "x" gives "&lt;x&gt;"
     * in markup and "<x>" in plain mode.
     */
    private String appendOptionalNotation(boolean markup, String original, String text) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "",
                "&lt;","<", "", "", "", "", "", 
                text,
                "&gt;",">");
    }

    /**
     * Plain concatenation with no wrapping or separator in either mode.
     */
    private String appendJustText(boolean markup, String original, String text) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "",
                "","", "", "", "", "", "", 
                text,
                "","");
    }

    /**
     * The break is written as the original's suffix, so it is added only when original is not
     * null: "x" gives "x\n" in plain mode, and null gives "".
     */
    private String appendLinebreak(boolean markup, String original) {
        return appendText(
                markup,
                "", "",     original, "<br/>", "\n",
                "",
                "","", "", "", "", "", "", 
                "",
                "","");
    }

    /**
     * Markup wraps in code; plain mode returns the original and the text joined with nothing
     * between them.
     */
    private String appendInlineCode(boolean markup, String original, String addToDescription) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "",
                "<code>","", "", "", "", "", "", 
                addToDescription,
                "</code>","");
    }

    private String appendCodeFragment(boolean markup, String original, String addToDescription) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "",
                "<code>","", "", "", "", "", "", 
                addToDescription,
                "</code>","");
    }

    /**
     * For example, "a" then title "T" give "a\n__T__\n" in plain mode and "a<h3>T</h3>" in markup.
     */
    private String appendTitle(boolean markup, String original, String title) {
        return appendText(
                markup,
                "", "",     original, "", "\n",
                "",
                "<h3>", "__", "", "", "", "", "", 
                title,
                "</h3>","__\n");
    }

    /**
     * Empty text is not null, so the start marker is always written and the result is never null.
     */
    private String appendStart(boolean markup, String text, String html_start, String plain_start) {
        return appendText(
                markup,
                "", "",     text, "", "",
                "",
                html_start, plain_start, "", "", "", "", "", 
                "",
                "","");
    }

    /**
     * Original is passed as null, so the end marker follows the given text, and a null text gives
     * null.
     */
    private String appendEnd(boolean markup, String text, String html_end, String plain_end) {
        return appendText(
                markup,
                "", "",     null, "", "",
                "",
                "","", "", "", "", "", "", 
                text,
                html_end, plain_end);
    }

    /**
     * For example, "x" gives "<li>x</li>" in markup and " - x\n" in plain mode; a null item leaves
     * the list unchanged.
     */
    private String appendListItem(boolean markup, String addToDescription, String parse) {
        return appendText(
                markup,
                "", "",  addToDescription, "", "",
                "",
                "<li>", " - ", "", "", "", "", "", 
                parse,
                "</li>", "\n");
    }

    /**
     * Renders attributes as "{name=value,name=value}" for trace output.
     */
    private String toString(NamedNodeMap attributes) {
        StringBuffer buffer = new StringBuffer();
        String sep = "";
        Node item = null;
        for (int i = 0; i < attributes.getLength(); i++) {
            item = attributes.item(i);
            buffer.append(sep).append(item.getNodeName()).append("=").append(item.getTextContent());
            sep = ",";
        }
        return "{" + buffer.toString() + "}";
    }

    /**
     * Each call re-folds every whitespace run in the whole template to a single space, so line
     * breaks and indentation from the XML never survive. For example, "f(" followed by "\n  {0}"
     * gives "f( {0}".
     */
    private void appendToTemplate(FunctionMetadataDto functionMetadataDto, String text) {
        String oldTemplate = functionMetadataDto.getTemplate();
        if (oldTemplate == null) {
            functionMetadataDto.setTemplate(text.replaceAll("[\\s]+", " "));
        }
        else {
            StringBuffer template = new StringBuffer(oldTemplate);
            template.append(text);
            functionMetadataDto.setTemplate(template.toString().replaceAll("[\\s]+", " "));
        }
        trace("Template = [", functionMetadataDto.getTemplate(), "]");
    }

    /**
     * A null set returns the description unchanged. Empty pieces between commas are skipped, and
     * only names that Set.add reports as new are appended.
     */
    private String appendToSet(Set<String> set, boolean markup, String addToDescription, String nodeValue) {
        if (set != null) {
            String trimmed = nodeValue.trim();
            // For example, "A, ,B" splits into "A", " " and "B", and the blank middle piece is
            // skipped.
            for (String part : trimmed.split(",")) {
                String parse = part.trim();
                if (parse.length() > 0) {
                    if (set.add(parse)) {
                        addToDescription = appendNewDefinitionToCommaList(markup, addToDescription, parse);
                    }
                }
            }
        }
        return addToDescription;
    }

    /**
     * Escapes only in markup mode; a null node leaves the buffer unchanged.
     */
    private StringBuffer appendNodeValue(StringBuffer buffer, Node item, boolean markup) {
        if (item == null) {
            return buffer;
        }
        String nodeValue = item.getNodeValue();
        if (markup) {
            nodeValue = HtmlUtils.htmlEscape(nodeValue);
        }
        return buffer.append(nodeValue);
    }

    /**
     * Folds runs of line breaks and spaces, but not tabs, to one space before escaping, then
     * appends with no separator. Only blank first or last children are dropped, so blank text
     * between inline elements becomes a single space.
     */
    private String appendTextContext(String path, Node node, Node item, String type, boolean markup, String addToDescription, boolean changeNewLinesToSpace) {
        if (isSurroundingWhitespace(item)) {
            printIgnoreSurroundingWhitespace(path, node, item, type);
        }
        else {
            String text = item.getTextContent();
            if (changeNewLinesToSpace) {
                text = text.replaceAll("[\\n\\r ]+", " ");
            }
            if (markup) {
                text = HtmlUtils.htmlEscape(text);
            }
            addToDescription = appendJustText(markup, addToDescription, text);
        }
        return addToDescription;
    }

    /**
     * True when both the node value and the text content are null or blank; for a text node these
     * are the same string.
     */
    private boolean isEmptyText(Node item) {
        String nodeValue = item.getNodeValue();
        String textContext = item.getTextContent();
        return (nodeValue == null || nodeValue.trim().isEmpty()) && (textContext == null || textContext.trim().isEmpty());
    }

    /**
     * True only for blank text that is the first or last child. For example, in "<a> x <b/> </a>"
     * the trailing " " counts, while a blank text between two elements does not.
     */
    private boolean isSurroundingWhitespace(Node item) {
        String textContext = item.getTextContent();
        boolean firstNode = item.getPreviousSibling() == null;
        boolean lastNode = item.getNextSibling() == null;
        String nodeValue = item.getNodeValue();
        boolean nodeEmpty = nodeValue == null || nodeValue.trim().isEmpty();
        boolean contentEmpty = textContext == null || textContext.trim().isEmpty();
        return (firstNode || lastNode) && nodeEmpty && contentEmpty;
    }

    /**
     * Unlike appendTextContext, this uses the node value, escapes before folding, and starts a new
     * paragraph for each text node.
     */
    private String appendNodeValueToParagraph(String path, Node node, Node item, String type, boolean markup, String addToDescription, boolean changeNewLinesToSpace) {
        if (isSurroundingWhitespace(item)) {
            printIgnoreSurroundingWhitespace(path, node, item, type);
        }
        else {
            String text = item.getNodeValue();
            if (markup) {
                text = HtmlUtils.htmlEscape(text);
            }
            if (changeNewLinesToSpace) {
                text = text.replaceAll("[\\n\\r ]+", " ");
            }
            addToDescription = appendNewParagraph(markup, addToDescription, text);
        }
        return addToDescription;
    }

    /**
     * Non-blank loose text goes to the unused report, blank edge text to the ignored report; both
     * print only when outputWarnNotUsed is set.
     */
    private void ignoreText(String path, Node node, Node item, String type) {
        if (isSurroundingWhitespace(item)) {
            printIgnoreSurroundingWhitespace(path, node, item, type);
        }
        else {
            printNotUsed(path, node, item, type);
        }
    }

    /**
     * Reports an unexpected attribute or child, and only when outputWarnUnknown is set.
     */
    private void printUnknownItem(String path, Node node, Node item, String type) {
        if (outputWarnUnknown) {
            printUnknown(path, node, item, "// TODO: #!" + node.getNodeName() + " " + type + " #");
        }
    }

    /**
     * The "#1" marker tells blank edge text apart from the "#2" report of blank text dropped
     * anywhere.
     */
    private void printIgnoreSurroundingWhitespace(String path, Node node, Node item, String type) {
        if (outputWarnNotUsed) {
            printUnknown(path, node, item, "// IGNORED(#1): #!" + node.getNodeName() + " " + type + " #");
        }
    }

    private void printIgnoreWhitespace(String path, Node node, Node item, String type) {
        if (outputWarnNotUsed) {
            printUnknown(path, node, item, "// IGNORED(#2): #!" + node.getNodeName() + " " + type + " #");
        }
    }

    /**
     * Writes two lines per item, one with the collapsed text and one with the node's toString, and
     * does not check any warning switch itself.
     */
    private void printUnknown(String pathToParent, Node node, Node item, String bang) {
        String childName = item.getNodeName();
        short childType = item.getNodeType();
        outputWarn(bang + " '" + node.getNodeName() + "->" + childName + "', type=" + childType 
                + ", text='" + item.getTextContent().replaceAll("[\n\r]", "\\\\n").replaceAll("[\\s]+", " ") + "'");
        outputWarn(bang + " '" + node.getNodeName() + "->" + childName + "' = [" + item.toString().replaceAll("[\n\r]", "\\\\n" ) + "]");
    }

    /**
     * Goes to the logger at warn level, or to standard output when outputWarnToLogger is false.
     */
    private void outputWarn(String string) {
        if (outputWarnToLogger) {
            logger.warn(string);
        }
        else {
            System.out.println(string);
        }
    }

    /**
     * Reports items that are recognised but produce no output, and only when outputWarnNotUsed is
     * set.
     */
    private void printNotUsed(String path, Node node, Node item, String type) {
        if (outputWarnNotUsed) {
            printUnknown(path, node, item, "printNotUsed-" + type + ": #!" + node.getNodeName() + " " + type + " #");
        }
    }

    /**
     * Writes to standard output directly, whatever the warning switches say.
     */
    private void traceNode(Node item) {
        System.out.println("[" + item.getNodeName() + "(type=" + item.getNodeType() + "):" + item.getTextContent().replaceAll("[\\s]+", " ") + "]");
    }

    /**
     * Concatenates the arguments' string forms, with null shown as "null", and always prints to
     * standard output; the warning switches do not silence it.
     */
    private void trace(Object... objs) {
        StringBuffer buf = new StringBuffer();
        if (objs != null) {
            for (Object obj : objs) {
                buf.append(obj);
            }
        }
        System.out.println(buf.toString());
    }

    /**
     * Dumps one function with its parameters after it has been parsed.
     */
    private void trace(FunctionMetadataDto functionMetadataDto) {
        trace("Function Metadata Dto:");
        trace("  name: ", functionMetadataDto.getName());
        trace("  id: ", functionMetadataDto.getId());
        trace("  categories: ", functionMetadataDto.getCategories());
        trace("  help: ", functionMetadataDto.getHelpUri());
        trace("  returns: ", functionMetadataDto.getReturnDataTypes());
        trace("  example: ", functionMetadataDto.getExample());
        trace("  description: ", functionMetadataDto.getDescription());
        trace("  template: ", functionMetadataDto.getTemplate());
        List<FunctionParameterDto> parameters = functionMetadataDto.getParameters();
        if (parameters != null) {
            trace("  parameters (", parameters.size(), "):");
            int j = 0;
            for (FunctionParameterDto functionParameterDto : parameters) {
                trace("    ", j, ": ", functionParameterDto.getName(), "(id=", functionParameterDto.getId(), (")"),
                        ", types=", functionParameterDto.getDataTypes(), ", desc=", functionParameterDto.getDescription(), ", [", functionParameterDto, "]");
                j++;
            }
        }
    }

	
	/**
	 * Returns the text with whitespace runs collapsed, or null for a null node or null text. The
	 * Object return type fits the varargs of trace.
	 */
	private Object getTextContent(Node node) {
		if (node == null) {
			return null;
		}
		String textContent = node.getTextContent();
		if (textContent == null) {
			return null;
		}
		return textContent.replaceAll("[\\s]+", " ");
	}

	/**
	 * Appends the collection's eid to the list id and turns each refDictEntry into a function,
	 * added to the result before it is parsed. The provisional function id is "<collection
	 * eid>:<n>", with n counting entries only, for example "c1:0" and "c1:1"; parseRefDictEntry
	 * replaces it when the entry has an eid.
	 */
	private void parseRefDictEntryCollection(String path, Node node, FunctionMetadataListDto functionMetadataListDto, boolean markup, boolean useExtendedDescription) throws IllegalStateException {
		Node item = null;
		NamedNodeMap attributes;
		String nodeName;
		String eid = null;
		String link = null;
		String xmlLang;

		attributes = node.getAttributes();
		if (attributes != null) {
			for (int j = 0; j < attributes.getLength(); j++) {
				item = attributes.item(j);
				nodeName = item.getNodeName();

				if (nodeName.equals("eid")) {
					eid = item.getNodeValue();
					logEid(path, eid);
				}
				else if (nodeName.equals("link")) {
					link = item.getNodeValue();
					logLink(path, link);
				}
				else if (item.getNodeName().equals("xml:lang")) {
					xmlLang = item.getNodeValue();
					logLang(path, xmlLang);
				}
				else if (nodeName.equals("xmlns:xsi")) {
					printNotUsed(path, node, item, "child");
				}
				else if (nodeName.equals("xsi:noNamespaceSchemaLocation")) {
					printNotUsed(path, node, item, "child");
				}
				else {
					printUnknownItem(path, node, item, "attr");
				}
			}
		}
		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node),  "]");
		
		// For example, list id "a" and collection eid "b" give "a,b"; an empty or blank id is
		// simply replaced.
		if (eid != null) {
			String id = functionMetadataListDto.getId();
			if (id == null || id.trim().length() == 0) {
				functionMetadataListDto.setId(eid);
			}
			else {
				functionMetadataListDto.setId(id+ "," + eid);
			}
		}

		NodeList childNodes = node.getChildNodes();
		if (childNodes != null) {
			FunctionMetadataDto functionMetadataDto;
			// The counter advances only for entries, so text and unknown children do not create
			// gaps in the numbering.
			int index = 0;
			for (int i = 0; i < childNodes.getLength(); i++) {
				item = childNodes.item(i);
				nodeName = item.getNodeName();
				if (nodeName.equals("#text")) {
					ignoreText(path, node, item, "child");
				}
				else if (nodeName.equals("refDictEntry")) {
					functionMetadataDto = newFunctionMetadata();
					functionMetadataDto.setId(eid + ":" + index);
					// Adding before parsing keeps the functions in document order, even though
					// parsing an entry can be interrupted by an exception.
					functionMetadataListDto.getFunctions().add(functionMetadataDto);
					trace("---- begin: ", nodeName, " #", index);
					parseRefDictEntry(appendNode(path, nodeName), item, functionMetadataDto, markup, useExtendedDescription);
					trace(functionMetadataDto);
					trace("---- end: ", nodeName, " #", index, ": ", functionMetadataDto.getName(), "\n");
					index++;
				}
				else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}
		
	}




    /**
     * Fills one dto from an entry element. Its id is overwritten with the eid when the attribute
     * is present.
     */
    private void parseRefDictEntry(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	String type = null;
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else if (nodeName.equals("xml:lang")) {
		    String xmlLang = item.getNodeValue();
		    logLang(path, xmlLang);
		} else if (nodeName.equals("docAlias")) {
		    printNotUsed(path, node, item, "attr");
		} else if (nodeName.equals("type")) {
		    type = item.getNodeValue();
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}

	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

	// The entry's own eid replaces the provisional id, so parameter ids built later from the
	// function id use the entry's eid.
	if (eid != null) {
	    functionMetadataDto.setId(eid);
	}

	String addToDescription = null;
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("title")) {
		    // The function name is the raw trimmed title text, kept apart from the formatted title
		    // that goes into the description.
		    String textContent = item.getTextContent();
		    if (textContent != null && textContent.trim().length() > 0) {
			functionMetadataDto.setName(textContent.trim());
		    }
		    String parse = parseTitle(appendNode(path, nodeName), item, markup);
		    if (parse != null && useExtendedDescription) {
			addToDescription = appendTitle(markup, addToDescription, parse);
		    }
		} else if (nodeName.equals("shortDescription")) {
		    // The short description is part of the description in every mode, whatever
		    // useExtendedDescription says.
		    String parse = parseShortDescription(path, item, markup);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("myURI")) {
		    // The URI is taken as it stands, untrimmed.
		    String textContent = item.getTextContent();
		    functionMetadataDto.setHelpUri(textContent);
		} else if (nodeName.equals("summary")) {
		    // Summaries are always parsed, because they set the function's return types and
		    // categories, but their text is kept only in extended mode.
		    String parse = parseSummary(appendNode(path, nodeName), item, functionMetadataDto, markup, null, eid);
		    if (parse != null && useExtendedDescription) {
			addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    }
		} else if (nodeName.equals("syntax")) {
		    // The syntax is always parsed, because it builds the template and parameter list; its
		    // text is kept only in extended mode.
		    String parse = parseSyntax(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
		    if (parse != null && useExtendedDescription) {
			addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    }
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	// Without any contributing child the function keeps whatever description it had, null for a
	// new one.
	if (addToDescription != null) {
	    functionMetadataDto.setDescription(addToDescription);
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	// The type attribute is a fallback category, used only when no summary supplied one. It is
	// applied after the children because summaries are read after the attributes.
	if ((functionMetadataDto.getCategories() == null || functionMetadataDto.getCategories().isEmpty()) && type != null) {
	    if (type.trim().length() > 0) {
		addToFunctionCategories(functionMetadataDto, Collections.singleton(type));
	    }
	}
    }

    /**
     * Parses every syntax alternative and syntax description. Alternatives are separated by " | "
     * in the template, and parameter numbering runs on across them, so "F({0})" and a second form
     * with two values give "F({0}) | F({1}, {2})". The result is labelled "Syntax: "; with no
     * content it is "", not null.
     */
    private String parseSyntax(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	String addToDescription = null;
	String eid = null;
	String link = null;
	String formLabels = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else if (nodeName.equals("formLabels")) {
		    formLabels = item.getNodeValue();
		    logFormLabels(path, formLabels);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	// The first alternative is written without a leading separator.
	boolean firstSyntax = true;
	if (logger.isDebugEnabled()) {
	    logger.debug("Syntax: function: " + functionMetadataDto.getId() + ", syntax_id=" + eid);
	}

	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("syntaxSimple")) {
		    // The separator is written before the next alternative's parse, so it sits between the
		    // two templates.
		    if (!firstSyntax) {
			appendToTemplate(functionMetadataDto, " | ");
		    }
		    String parse = parseSyntaxSimple(appendNode(path, nodeName), item, markup, functionMetadataDto);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    firstSyntax = false;
		} else if (nodeName.equals("syntaxDescription")) {
		    String parse = parseSyntaxDescription(appendNode(path, nodeName), item, markup, useExtendedDescription,
			    functionMetadataDto);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	// The eid stores the text before the label is added; the returned text carries the "Syntax: "
	// label.
	addToDescription = appendNewTaggedParagraph(markup, "", "Syntax: ", addToDescription);
	return addToDescription;
    }

    /**
     * Appends the collection's eid to the list id, as parseRefDictEntryCollection does, and passes
     * each refProc to parseRefProc.
     */
    private void parseRefProcCollection(String path, Node node, FunctionMetadataListDto functionMetadataListDto,
	    boolean markup, boolean useExtendedDescription) throws IllegalStateException {
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else if (item.getNodeName().equals("xml:lang")) {
		    String xmlLang = item.getNodeValue();
		    logLang(path, xmlLang);
		} else if (nodeName.equals("xmlns:xsi")) {
		    printNotUsed(path, node, item, "child");
		} else if (nodeName.equals("xsi:noNamespaceSchemaLocation")) {
		    printNotUsed(path, node, item, "child");
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

	if (eid != null) {
	    // append eid strings
	    String id = functionMetadataListDto.getId();
	    if (id == null || id.trim().length() == 0) {
	        functionMetadataListDto.setId(eid);
	    } else {
	        functionMetadataListDto.setId(id + "," + eid);
	    }
	}

	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("xmlns:xsi") && isEmptyText(item)) {
		    printNotUsed(path, node, item, "child");
		} else if (nodeName.equals("xsi:noNamespaceSchemaLocation") && isEmptyText(item)) {
		    printNotUsed(path, node, item, "child");
		} else if (nodeName.equals("refProc")) {
		    parseRefProc(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataListDto);
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
    }

    /**
     * Takes name and myURI in a first pass, so that every procSyntax gets them wherever it stands
     * among the children. The second pass does the parsing.
     */
    private String parseRefProc(String path, Node node, boolean markup, boolean useExtendedDescription,
	    FunctionMetadataListDto functionMetadataListDto) {
	String addToDescription = null;
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else if (item.getNodeName().equals("xml:lang")) {
		    String xmlLang = item.getNodeValue();
		    logLang(path, xmlLang);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    // Should several name or myURI children occur, the last one wins.
	    String uri = null;
	    String name = null;
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("name")) {
		    String textContent = item.getTextContent();
		    if (textContent != null) {
			name = textContent;
		    }
		} else if (nodeName.equals("myURI")) {
		    String textContent = item.getTextContent();
		    if (textContent != null) {
			uri = textContent;
		    }
		}
	    }
	    trace(node.getNodeName() + ": name = ", name, ", uri = ", uri);

	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
		} else if (nodeName.equals("name")) {
		    // ignored
		} else if (nodeName.equals("myURI")) {
		    // ignored
		} else if (nodeName.equals("newLine")) {
		    printNotUsed(path, node, item, "child");
		} else if (nodeName.equals("procSyntax")) {
		    parseProcSyntax(appendNode(path, nodeName), item, functionMetadataListDto, markup,
			    useExtendedDescription, name, uri);
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	return addToDescription;
    }

    /**
     * Each syntaxSimple and each procStatement becomes its own function, numbered together as
     * "<procSyntax eid>:<n>". A syntaxSimple function takes the procedure's name and URI; a
     * procStatement function gets its own name and possibly its own id from parseProcStatement,
     * and no help URI here.
     */
    private void parseProcSyntax(String path, Node node, FunctionMetadataListDto functionMetadataListDto, boolean markup,
	    boolean useExtendedDescription, String name, String uri) {
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    // One counter numbers both kinds of children, so ids stay unique within this procSyntax.
	    int index = 0;
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		trace("---- node: ", nodeName, " #", i, node.getTextContent());
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("syntaxSimple")) {
		    // The function is added to the result before its syntax is parsed, which also sets the
		    // template and parameters on it.
		    FunctionMetadataDto functionMetadataDto = newFunctionMetadata();
		    functionMetadataDto.setId(eid + ":" + index);
		    if (name != null && name.trim().length() > 0) {
			functionMetadataDto.setName(name.trim());
		    }
		    functionMetadataDto.setHelpUri(uri);
		    functionMetadataListDto.getFunctions().add(functionMetadataDto);
		    trace("---- begin: ", nodeName, " #", index);
		    String parse = parseSyntaxSimple(appendNode(path, nodeName), item, markup, functionMetadataDto);
		    if (parse != null) {
			functionMetadataDto.setDescription(parse);
		    }
		    trace(functionMetadataDto);
		    trace("---- end: ", nodeName, " #", index, ": ", functionMetadataDto.getName(), "\n");
		    index++;
		} else if (nodeName.equals("procStatement")) {
		    // The statement's id may be replaced by its own eid inside parseProcStatement.
		    FunctionMetadataDto functionMetadataDto = newFunctionMetadata();
		    functionMetadataDto.setId(eid + ":" + index);
		    functionMetadataListDto.getFunctions().add(functionMetadataDto);
		    trace("---- begin: ", nodeName, " #", index);
		    String parse = parseProcStatement(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
		    if (parse != null) {
			functionMetadataDto.setDescription(parse);
		    }
		    trace(functionMetadataDto);
		    trace("---- end: ", nodeName, " #", index, ": ", functionMetadataDto.getName(), "\n");
		    index++;
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
    }

    /**
     * Fills a statement function: name from its name child, description from the short description
     * and, in extended mode, the statement syntax. procSummary is passed over, and the syntax is
     * always parsed so that the template and parameters are built.
     */
    private String parseProcStatement(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	String addToDescription = null;
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else if (item.getNodeName().equals("xml:lang")) {
		    String xmlLang = item.getNodeValue();
		    logLang(path, xmlLang);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	// The statement's eid replaces the provisional id before the syntax is parsed, so the
	// parameter ids use it.
	if (eid != null) {
	    functionMetadataDto.setId(eid);
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("name")) {
		    String textContent = item.getTextContent();
		    if (textContent != null && textContent.trim().length() > 0) {
			functionMetadataDto.setName(textContent.trim());
		    }
		} else if (nodeName.equals("procSummary")) {
		    // The summary is reported as ignored text and its content does not reach the function.
		    ignoreText(path, node, item, "child");
		    // SKIP
		} else if (nodeName.equals("shortDescription")) {
		    String parse = parseShortDescription(path, item, markup);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("procStatementSyntax")) {
		    String parse = parseProcStatementSyntax(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
		    // The syntax text is discarded outside extended mode, but its parse has already filled
		    // the template and parameters.
		    if (useExtendedDescription) {
			addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    }
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	return addToDescription;
    }

    /**
     * Like parseSyntax, but it also accepts clause children, whose text becomes paragraphs of the
     * syntax description.
     */
    private String parseProcStatementSyntax(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	String addToDescription = null;
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	boolean firstSyntax = true;
	if (logger.isDebugEnabled()) {
	    logger.debug("Syntax: function: " + functionMetadataDto.getId() + ", syntax_id=" + eid);
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("clause")) {
		    // Clauses do not touch the template; only syntaxSimple children do.
		    String parse = parseClause(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("syntaxSimple")) {
		    // As in parseSyntax, alternatives are separated by " | " in the template.
		    if (!firstSyntax) {
			appendToTemplate(functionMetadataDto, " | ");
		    }
		    String parse = parseSyntaxSimple(appendNode(path, nodeName), item, markup, functionMetadataDto);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    firstSyntax = false;
		} else if (nodeName.equals("syntaxDescription")) {
		    String parse = parseSyntaxDescription(appendNode(path, nodeName), item, markup, useExtendedDescription,
			    functionMetadataDto);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	addToDescription = appendNewTaggedParagraph(markup, "", "Syntax: ", addToDescription);
	return addToDescription;
    }

    /**
     * Renders a clause as a heading from its title, its short description, and, in extended mode,
     * its summary, all inline. The summary is parsed without a pair eid, so its data types and
     * categories go to the statement's function.
     */
    private String parseClause(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	String addToDescription = null;
	String eid = null;
	String link = null;
	NamedNodeMap attributes = node.getAttributes();
	if (attributes != null) {
	    for (int j = 0; j < attributes.getLength(); j++) {
		Node item = attributes.item(j);
		String nodeName = item.getNodeName();
		if (nodeName.equals("eid")) {
		    eid = item.getNodeValue();
		    logEid(path, eid);
		} else if (nodeName.equals("link")) {
		    link = item.getNodeValue();
		    logLink(path, link);
		} else {
		    printUnknownItem(path, node, item, "attr");
		}
	    }
	}
	trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("title")) {
		    String parse = parseTitle(appendNode(path, nodeName), item, markup);
		    addToDescription = appendTitle(markup, addToDescription, parse);
		} else if (nodeName.equals("shortDescription")) {
		    String parse = parseShortDescription(path, item, markup);
		    addToDescription = appendJustText(markup, addToDescription, parse);
		} else if (nodeName.equals("summary")) {
		    // The summary is parsed in every mode, so its types and categories reach the function
		    // even when its text is dropped.
		    String parse = parseSummary(appendNode(path, nodeName), item, functionMetadataDto, markup, null, eid);
		    if (useExtendedDescription) {
			addToDescription = appendJustText(markup, addToDescription, parse);
		    }
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	return addToDescription;
    }


    /**
     * Builds the text of a summary from its parts, each as a tagged paragraph. The data types it
     * names are the return types of the function, or, inside an argument description pair, the
     * data types of that pair's argument; its categories are the function's categories.
     */
    private String parseSummary(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
            String argumentDescriptionPairEid, String parentEid) {
        String addToDescription = null;
        String eid = null;
        String link = null;
        // One set collects the names from dataType and returnDataType children alike, so both end
        // up as return types, or both as the argument's types.
        Set<String> dataTypes = new LinkedHashSet<String>();
        Set<String> categories = new LinkedHashSet<String>();

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", parent eid = ", parentEid, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                // The extended path is built for every child, including text nodes, although only
                // the element branches use it.
                String newPath = appendNode(path, nodeName);
                if (nodeName.equals("#text")) {
                    ignoreText(path, node, item, "child");
                } else if (nodeName.equals("paragraph")) {
                    addToDescription = appendNewParagraph(markup, addToDescription, parseParagraph(newPath, item, markup));
                } else if (nodeName.equals("requirement")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_REQUIREMENT, parseRequirement(newPath, item, markup));
                } else if (nodeName.equals("restriction")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_RESTRICTION, parseRestriction(newPath, item, markup));
                } else if (nodeName.equals("caution")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_CAUTION, parseCaution(newPath, item, markup));
                } else if (nodeName.equals("dataSource")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_DATASOURCE, parseDataSource(newPath, item, markup));
                } else if (nodeName.equals("validIn")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_VALID_IN, parseValidIn(newPath, item, markup));
                } else if (nodeName.equals("os")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_OS, parseOs(newPath, item, markup));
                } else if (nodeName.equals("link")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_LINK, parseLink(newPath, item, markup));
                } else if (nodeName.equals("alias")) {
                    // Alias text is the element's text content as it stands, with no folding or
                    // escaping.
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_ALIAS, item.getTextContent());
                } else if (nodeName.equals("dataType")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_DATA_TYPE, parseDataType(newPath, item, dataTypes, markup));
                } else if (nodeName.equals("returnDataType")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_RETURNS, parseDataType(newPath, item, dataTypes, markup));
                } else if (nodeName.equals("category")) {
                    // Category names are only collected here; they are registered after the loop.
                    categories.add(item.getTextContent().trim());
                } else if (nodeName.equals("summaryTip")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_TIP, parseSummaryTip(newPath, item, markup));
                } else if (nodeName.equals("summaryRange")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_RANGE, parseSummaryRange(newPath, item, markup));
                } else if (nodeName.equals("summaryInteraction")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_INTERACTION, parseSummaryInteraction(newPath, item, markup));
                } else if (nodeName.equals("summaryExample")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_EXAMPLE, parseSummaryExample(newPath, item, markup));
                } else if (nodeName.equals("summaryDefault")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_DEFAULT, parseSummaryDefault(newPath, item, markup));
                } else if (nodeName.equals("summaryNote")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_NOTE, item.getTextContent());
                } else if (nodeName.equals("summarySee")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_SEE, parseXrefSee(newPath, item, markup));
                } else if (nodeName.equals("summaryExampleLinks")) {
                    addToDescription = appendNewTaggedParagraph(markup, addToDescription, EXTENDED_DESC_TAG_EXAMPLE_LINKS, parseXrefSee(newPath, item, markup));
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Inside an argument description the types belong to that argument and wait under the
        // pair's eid; elsewhere they become the function's return types at once.
        if (!dataTypes.isEmpty()) {
            if (argumentDescriptionPairEid != null) {
                saveUnresolvedDataTypes(argumentDescriptionPairEid, dataTypes);
            } else {
                addToFunctionReturnDataTypes(functionMetadataDto, dataTypes);
            }
        }
        // Categories inside an argument description are dropped, so only function-level summaries
        // set categories.
        if (!categories.isEmpty() && argumentDescriptionPairEid == null) {
            addToFunctionCategories(functionMetadataDto, categories);
        }
        if (eid != null && addToDescription != null) {
            descriptionsByLink.put(eid, addToDescription);
        }
        return addToDescription;
    }

    /**
     * A cross reference reads as its text: its own text and that of its xrefText children.
     */
    private String parseXref(String path, Node node, boolean markup) {
        // Text nodes are folded and joined, and xrefText children add their text content, with
        // nothing between them.
        String addToDescription = null;
        String eid = null;
        String link = null;

        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) {
                Node item = attributes.item(j);
                String nodeName = item.getNodeName();
                if (nodeName.equals("eid")) {
                    eid = item.getNodeValue();
                    logEid(path, eid);
                } else if (nodeName.equals("link")) {
                    link = item.getNodeValue();
                    logLink(path, link);
                } else {
                    printUnknownItem(path, node, item, "attr");
                }
            }
        }

        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("xrefText")) {
                    // The xrefText content is added as it stands, without folding or escaping.
                    addToDescription = appendJustText(markup, addToDescription, item.getTextContent());
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        return addToDescription;
    }

    /**
     * A "see" reference reads as the texts of its cross references, one paragraph each.
     */
    private String parseXrefSee(String path, Node node, boolean markup) {
        // Attributes are not read here, so this method records nothing under an eid. Inline text
        // is folded and joined, and each nested xref or xrefSee becomes a paragraph.
        String addToDescription = null;
        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("xref") || nodeName.equals("xrefSee")) {
                    addToDescription = appendNewParagraph(markup, addToDescription, parseXref(appendNode(path, nodeName), item, markup));
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }
        return addToDescription;
    }
}
