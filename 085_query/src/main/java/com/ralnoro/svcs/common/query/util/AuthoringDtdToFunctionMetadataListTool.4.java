package com.ralnoro.svcs.common.query.util;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks DOM nodes of function help elements and builds description text for each one. Syntax
 * elements also fill in a FunctionMetadataDto with a template and parameters. Each parse method
 * reads attributes first and then child nodes in document order, so text from attributes always
 * comes before text from children.
 */
public class AuthoringDtdToFunctionMetadataListTool {
	private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);
	/**
	 * Holds descriptions keyed by their element's eid attribute. An entry is added only when both
	 * the eid and the description are non-null. A repeated eid replaces the earlier text but keeps
	 * its original position in the map.
	 */
	private Map<String, String> descriptionsByLink = new LinkedHashMap<String, String>();

	/**
	 * Builds a description from text children only. The link attribute is logged but otherwise
	 * unused here. Any other child is reported and contributes nothing.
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
					// Starts from "" rather than null, so the window item's own text is gathered
					// alone before it is wrapped as inline code.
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
					// Each user-supplied value starts a new paragraph instead of running on from
					// the preceding text.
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
					// Blank values and "none" in any letter case add no OS note.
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
	 * Builds the top-level syntax. Loose text directly under this element is ignored; only
	 * syntaxLevel children add text, each as its own paragraph.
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

		if (logger.isDebugEnabled()) {
			// functionMetadataDto is dereferenced here only when debug logging is on. It is always
			// passed down to parseSyntaxLevel.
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
	 * Builds one syntax level and, at the same time, extends the function's template and parameter
	 * list. Nested levels recurse and become new paragraphs. The order in which children are
	 * appended to the template is the order they appear in the document.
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
					// The description keeps every text child, including whitespace. The template
					// receives only text that is not surrounding whitespace.
					description = appendTextContext(path, node, item, "child", markup, description, true);
					if (!isSurroundingWhitespace(item)) {
						appendToTemplate(functionMetadataDto, item.getNodeValue());
					}
				} else if (nodeName.equals("newLine")) {
					// Line breaks in the source syntax are dropped from both the description and
					// the template.
					printNotUsed(path, node, item, "child");
				} else if (nodeName.equals("keyword")) {
					String keyword = parseKeyword(appendNode(path, nodeName), markup, item);
					description = appendJustText(markup, description, keyword);
					appendToTemplate(functionMetadataDto, keyword);
				} else if (nodeName.equals("symbolHEllipsis")) {
					// U+2026 is the single horizontal ellipsis character. It is added to both the
					// template and the description.
					appendToTemplate(functionMetadataDto, "\u2026");
					description = appendJustText(markup, description, "\u2026");
				} else if (nodeName.equals("userSuppliedSyntaxValue")) {
					// The steps must stay in this order. The index is taken, the parameter is
					// created with this level's eid and link, and the placeholder goes into the
					// template. Only then is the child parsed, and it fills in that same
					// parameter's name and link.
					int index = nextParameterIndex(functionMetadataDto);
					FunctionParameterDto functionParameterDto = appendNewParameter(functionMetadataDto, item.getTextContent(), eid, link,
							index);
					trace(index, ": ", nodeName, " = ", item.getTextContent(), "[attrs=", toString(item.getAttributes()), "] parameter=[",
							functionParameterDto, "]");
					appendParameterPlaceholder(functionMetadataDto, index);
					String userSuppliedSyntaxValue = parseUserSuppliedSyntaxValue(appendNode(path, nodeName), item, functionMetadataDto, index,
							functionParameterDto);
					// The parameter description and the syntax text are set only when the parsed
					// name is non-blank. Both use the trimmed form.
					if (userSuppliedSyntaxValue != null && !userSuppliedSyntaxValue.trim().isEmpty()) {
						functionParameterDto.setDescription(userSuppliedSyntaxValue.trim());
						description = appendJustText(markup, description, userSuppliedSyntaxValue.trim());
					}
				} else if (nodeName.equals("argOptional")) {
					// Optional arguments are wrapped in "<" and ">" in the template, around
					// whatever parseArg appends between them. Required arguments get no wrapper.
					appendToTemplate(functionMetadataDto, "<");
					String argOptional = parseArg(appendNode(path, nodeName), item, markup, functionMetadataDto);

					description = appendOptionalNotation(markup, description, argOptional);

					appendToTemplate(functionMetadataDto, ">");
				} else if (nodeName.equals("argRequired")) {
					String argRequired = parseArg(appendNode(path, nodeName), item, markup, functionMetadataDto);
					description = appendJustText(markup, description, argRequired);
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
	 * Sets the parameter's name and returns it untrimmed; the caller trims it. Because it never
	 * returns null, a parameter always gets some name.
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

		// The link is recorded against the parameter before the children are read. That happens
		// even if no name is found.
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
				// Only the first non-empty text child becomes the name. After that, any further
				// text child, including whitespace, falls through and is reported as unknown.
				if (nodeName.equals("#text") && name == null) {
					if (isEmptyText(item)) {
						printIgnoreWhitespace(path, node, item, "child");
					} else {
						name = item.getTextContent();
					}
				} else if (nodeName.equals("subscript")) {
					// If several subscripts appear, the last one wins.
					sub = item.getTextContent();
				} else {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		// Examples: name "x" with sub "1" gives "x[1]", sub "1" alone gives "[1]", and neither at
		// index 3 gives "Parameter 3".
		String fullname = (name == null ? (sub == null ? ("Parameter " + index) : "[" + sub + "]") : name
				+ (sub == null ? "" : "[" + sub + "]"));

		trace("UserSuppliedSyntaxValue: eid = ", eid, ", link = ", link, ", name=", name, ", sub=", sub, ", fullname=", fullname,
				", functionParameterDto=", functionParameterDto);

		if (fullname.trim().length() > 0) {
			functionParameterDto.setName(fullname.trim());
		}

		return fullname;
	}

	/**
	 * Concatenates the option's text, ellipses and user-supplied values in document order, then
	 * formats the whole result once as a variable.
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
					// Whitespace-only text is dropped so that indentation does not end up in the
					// option text.
					if (isEmptyText(item)) {
						printIgnoreWhitespace(path, node, item, "child");
					} else {
						appendNodeValue(sb, item, markup);
					}
				} else if (nodeName.equals("symbolHEllipsis")) {
					sb.append('\u2026');
				} else if (nodeName.equals("userSuppliedValue")) {
					String userSuppliedValue = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
					if (userSuppliedValue != null) {
						// Each value is formatted on its own, starting from null, before it is
						// added to the buffer.
						sb.append(appendJustText(markup, null, userSuppliedValue));
					}
				} else if (!nodeName.equals("argOption")) {
					printUnknownItem(path, node, item, "child");
				}
			}
		}

		String description = appendNewVariable(markup, null, sb.toString());

		if (eid != null) {
			if (description != null) {
				descriptionsByLink.put(eid, description);
			}
		}

		return description;
	}

}
