package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypes;
import com.ralnoro.svcs.common.query.model.FunctionCategories;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.web.util.HtmlUtils;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AuthoringDtdToFunctionMetadataListTool {
	private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);
	
    private boolean outputWarnToLogger;
    private boolean outputWarnNotUsed;
    private boolean outputWarnUnknown;

    /**
     * Ids for custom categories start at 1000. Each failed lookup uses up the next value, so the
     * first two unknown category names get 1000 and 1001. A one-element array holds the counter.
     */
    private int[] customCategoryIdHolder = new int[]{1000};
    private int[] customDataTypeIdHolder = new int[]{1000};

    private Map<String, CategoryMetadataDto> categoriesMap = new LinkedHashMap<String, CategoryMetadataDto>();
    private Map<String, DataTypeMetadataDto> dataTypesMap = new LinkedHashMap<String, DataTypeMetadataDto>();

    /**
     * Resolves each trimmed name to category metadata. An unknown name becomes a new category
     * whose id and name are the trimmed text and whose number is the next custom value. With a
     * null dto the categories are still registered in categoriesMap. An id goes into the
     * function's list only once, and the map keeps the first metadata stored under each id.
     */
    private void addToFunctionCategories(FunctionMetadataDto functionMetadataDto, Set<String> categories) {
        List<String> old = functionMetadataDto == null ? null : functionMetadataDto.getCategories();
        CategoryMetadataDto found = null;
        for (String category : categories) {
            found = FunctionCategories.findCategoryMetadata(category.trim(), categoriesMap);
            if (found == null) {
                String id = category.trim();
                int value = customCategoryIdHolder[0];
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
     * Works the same way as addToFunctionCategories, but for return data types, using DataTypes
     * and its own counter that starts at 1000.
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
     * The parameter is appended before its id is set. The id is eid + ":" + index, so eid "f1"
     * with index 2 gives "f1:2"; without an eid the function id is used instead. The name is
     * stored trimmed and only when it is not blank.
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
     * Index 2 adds the placeholder "{2}" to the template.
     */
    private void appendParameterPlaceholder(FunctionMetadataDto functionMetadataDto, int index) {
        appendToTemplate(functionMetadataDto, "{" + index + "}");
    }

    /**
     * Returns original unchanged when text is null. Otherwise it writes the wrapped original, an
     * optional separator, the start wrapper, the wrapped tag, the text and the end wrapper. Markup
     * picks the first of every markup/plain pair. For example, appending "b" to "<dfn>a</dfn>" as
     * a comma-list definition gives "<dfn>a</dfn>, <dfn>b</dfn>", and in plain mode "a" becomes
     * "a, b".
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
        if (text == null) {
            return original;
        }
        StringWriter sw = new StringWriter();
        append(sw, markup, startOriginalMarkup, startOriginalPlain, original, endOriginalMarkup, endOriginalPlain);
        // The separator is left out when nothing has been written yet, so a result never starts
        // with ", " or a newline. It is also left out for empty text.
        if (separator != null && !text.isEmpty() && sw.getBuffer().length() > 0) {
            sw.append(separator);
        }
        sw.append(markup ? startTextMarkup : startTextPlain);
        append(sw, markup, startTagMarkup, startTagPlain, tag, endTagMarkup, endTagPlain);
        sw.append(text);
        sw.append(markup ? endTextMarkup : endTextPlain);
        return sw.toString();
    }

    /**
     * A null text writes nothing, not even its wrappers. An empty text still gets its wrappers.
     */
    private void append(StringWriter sw, boolean markup, String startMarkup, String startPlain, String text, String endMarkup, String endPlain) {
        if (text != null) {
            sw.append(markup ? startMarkup : startPlain);
            sw.append(text);
            sw.append(markup ? endMarkup : endPlain);
        }
    }

    private String appendNewTaggedParagraph(boolean markup, String original, String tag, String paragraph) {
        return appendText(
                markup,
                "", "",     original, "", "",
                "\n",
                "<div>","", "<b>", "", tag, "</b>", "", 
                paragraph,
                "</div>","");
    }

    private String appendNewDefinitionToCommaList(boolean markup, String original, String definition) {
        return appendText(
                markup,
                "", "",     original, "", "",
                ", ",
                "<dfn>","", "", "", "", "", "", 
                definition,
                "</dfn>","");
    }

    private String appendNewDefinition(boolean markup, String original, String sep, String definition) {
        return appendText(
                markup,
                "", "",     original, "", "",
                sep,
                "<dfn>","", "", "", "", "", "", 
                definition,
                "</dfn>","");
    }

    private String appendNewVariable(boolean markup, String original, String variable) {
        return appendText(
                markup,
                "", "",     original, "", "",
                ", ",
                "<var>","", "", "", "", "", "", 
                variable,
                "</var>","");
    }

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
     * Empty text, rather than null, keeps appendText from returning early. The break is the end
     * wrapper of original, so "a" becomes "a<br/>" or "a\n", and a null original gives "".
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
     * Markup gives "<h3>t</h3>". Plain mode puts a newline after any existing original and then
     * writes "__t__" followed by a newline.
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
     * The marker follows text because text is passed as original. For example, "x" with "<ul>"
     * gives "x<ul>", and a null text gives just the marker.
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
     * Text is passed as the appended text, so a null text returns null with no end marker. "x"
     * with "</ul>" gives "x</ul>".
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
     * Items are joined without a separator. Plain items look like " - item" followed by a newline.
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
     * Formats the attributes as "{eid=x,link=y}".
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
     * Every runs of whitespace in the whole template collapses to a single space after each
     * append. Every template change is also printed to standard output.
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
     * Splits on commas, trims each part and skips empty ones. A description entry is added only
     * for values new to the set, so " A, B,,A " adds A and B once each. A null set leaves the
     * description unchanged.
     */
    private String appendToSet(Set<String> set, boolean markup, String addToDescription, String nodeValue) {
        if (set != null) {
            String trimmed = nodeValue.trim();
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
     * A null item leaves the buffer unchanged. Markup escapes the value for HTML.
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
     * Uses the full text content, including descendants, and collapses newlines and spaces before
     * escaping. Only whitespace that surrounds its siblings is dropped.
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
     * Both the node value and the text content must be null or blank.
     */
    private boolean isEmptyText(Node item) {
        String nodeValue = item.getNodeValue();
        String textContext = item.getTextContent();
        return (nodeValue == null || nodeValue.trim().isEmpty()) && (textContext == null || textContext.trim().isEmpty());
    }

    /**
     * A blank node counts as surrounding only when it is the first or last child. Blank text
     * between two elements returns false and is kept by callers.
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
     * Uses the node's own value, escapes it before collapsing whitespace, and starts a new
     * paragraph with "\n" or a div.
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
     * Reports text but never adds it to any output.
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
     * This and the other print methods stay silent unless their flag is set, and boolean fields
     * start false.
     */
    private void printUnknownItem(String path, Node node, Node item, String type) {
        if (outputWarnUnknown) {
            printUnknown(path, node, item, "// TODO: #!" + node.getNodeName() + " " + type + " #");
        }
    }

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
     * Prints two lines for each item, with line breaks shown as a literal \n.
     */
    private void printUnknown(String pathToParent, Node node, Node item, String bang) {
        String childName = item.getNodeName();
        short childType = item.getNodeType();
        outputWarn(bang + " '" + node.getNodeName() + "->" + childName + "', type=" + childType 
                + ", text='" + item.getTextContent().replaceAll("[\n\r]", "\\\\n").replaceAll("[\\s]+", " ") + "'");
        outputWarn(bang + " '" + node.getNodeName() + "->" + childName + "' = [" + item.toString().replaceAll("[\n\r]", "\\\\n" ) + "]");
    }

    /**
     * Warnings go to the logger at warn level only when outputWarnToLogger is set; otherwise they
     * go to standard output.
     */
    private void outputWarn(String string) {
        if (outputWarnToLogger) {
            logger.warn(string);
        }
        else {
            System.out.println(string);
        }
    }

    private void printNotUsed(String path, Node node, Node item, String type) {
        if (outputWarnNotUsed) {
            printUnknown(path, node, item, "printNotUsed-" + type + ": #!" + node.getNodeName() + " " + type + " #");
        }
    }

    private void traceNode(Node item) {
        System.out.println("[" + item.getNodeName() + "(type=" + item.getNodeType() + "):" + item.getTextContent().replaceAll("[\\s]+", " ") + "]");
    }

    private void trace(Object... objs) {
        StringBuffer buf = new StringBuffer();
        if (objs != null) {
            for (Object obj : objs) {
                buf.append(obj);
            }
        }
        System.out.println(buf.toString());
    }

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
	 * Collapses whitespace. Returns null for a null node or null content.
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
	 * Reads the eid, link and xml:lang attributes and reports the rest. Each eid is appended to
	 * the list id, so "a" then "b" gives "a,b". Functions get ids eid + ":" + index, where index
	 * counts only refDictEntry children from 0, giving "a:0", "a:1". Without an eid the ids begin
	 * with "null:".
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
		// Always printed to standard output, whatever the warning flags are.
		trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node),  "]");
		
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
					// The function is added before its entry is parsed, so it stays in the list
					// even if parsing throws.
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

}
