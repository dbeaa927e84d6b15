package com.ralnoro.svcs.common.query.util;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks a parsed authoring XML document and fills FunctionMetadataDto and FunctionMetadataListDto
 * objects from it. Along the way it records each element's assembled description in
 * descriptionsByLink, keyed by that element's eid.
 */
public class AuthoringDtdToFunctionMetadataListTool {

    private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);

    /**
     * Keys are eid attribute values, not link values. A repeated eid replaces the earlier text but
     * keeps its first insertion position.
     */
    private Map<String, String> descriptionsByLink = new LinkedHashMap<String, String>();

    /**
     * Fills one dto from an entry element. Its id is always overwritten with the eid, which is
     * null when the attribute is absent.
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

	functionMetadataDto.setId(eid);

	String addToDescription = null;
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("title")) {
		    String textContent = item.getTextContent();
		    if (textContent != null && textContent.trim().length() > 0) {
			// A blank or whitespace-only title leaves any earlier name in place.
			functionMetadataDto.setName(textContent.trim());
		    }
		    String parse = parseTitle(appendNode(path, nodeName), item, markup);
		    if (parse != null && useExtendedDescription) {
			addToDescription = appendTitle(markup, addToDescription, parse);
		    }
		} else if (nodeName.equals("shortDescription")) {
		    String parse = parseShortDescription(path, item, markup);
		    // The short description is kept even without the extended description. Title, summary
		    // and syntax text are added only when useExtendedDescription is true.
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("myURI")) {
		    String textContent = item.getTextContent();
		    // The text is stored untrimmed. A later myURI child replaces an earlier one.
		    functionMetadataDto.setHelpUri(textContent);
		} else if (nodeName.equals("summary")) {
		    String parse = parseSummary(appendNode(path, nodeName), item, functionMetadataDto, markup, null, eid);
		    if (parse != null && useExtendedDescription) {
			addToDescription = appendNewParagraph(markup, addToDescription, parse);
		    }
		} else if (nodeName.equals("syntax")) {
		    // Syntax is parsed even when its text is not wanted, because parsing also builds the
		    // dto's template.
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
	// With no accumulated text, any description already on the dto is left as it was.
	if (addToDescription != null) {
	    functionMetadataDto.setDescription(addToDescription);
	}
	// Any nested syntax element has already stored its own entry under its own eid.
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	// The type becomes the only category, and only when none were set before. A whitespace-only
	// type is skipped, and the value is added untrimmed.
	if ((functionMetadataDto.getCategories() == null || functionMetadataDto.getCategories().isEmpty()) && type != null) {
	    if (type.trim().length() > 0) {
		addToFunctionCategories(functionMetadataDto, Collections.singleton(type));
	    }
	}
    }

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
	// The separator goes before every syntaxSimple except the first, so three forms get two " | "
	// separators between them.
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
	// The map gets the text before the "Syntax: " tag is added. Only the returned value carries
	// the tag.
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	addToDescription = appendNewTaggedParagraph(markup, "", "Syntax: ", addToDescription);
	return addToDescription;
    }

    /**
     * Each collection's eid is appended to the list id, so ids from several collections build up
     * in one list.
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
	    // A blank id is replaced rather than extended. For example, "a" followed by "b" gives
	    // "a,b".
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
		    // The returned description is discarded here. It reaches only descriptionsByLink.
		    parseRefProc(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataListDto);
		} else {
		    printUnknownItem(path, node, item, "child");
		}
	    }
	}
    }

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

	// The first pass gathers name and myURI from anywhere among the children, so a procSyntax that
	// comes before them still gets both. If either appears more than once, the last one wins.
	NodeList childNodes = node.getChildNodes();
	if (childNodes != null) {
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
		    // Unlike the other parsers, this one adds text nodes to the description instead of
		    // ignoring them.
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
     * Builds one dto per syntaxSimple or procStatement child and appends it to the list's
     * functions in document order.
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
	    // One counter is shared by both child kinds, so ids run eid:0, eid:1 and so on across
	    // them. An absent eid gives ids such as "null:0".
	    int index = 0;
	    for (int i = 0; i < childNodes.getLength(); i++) {
		Node item = childNodes.item(i);
		String nodeName = item.getNodeName();
		trace("---- node: ", nodeName, " #", i, node.getTextContent());
		if (nodeName.equals("#text")) {
		    ignoreText(path, node, item, "child");
		} else if (nodeName.equals("syntaxSimple")) {
		    FunctionMetadataDto functionMetadataDto = newFunctionMetadata();
		    // The name is trimmed here because the collecting pass in parseRefProc stores it
		    // untrimmed.
		    functionMetadataDto.setId(eid + ":" + index);
		    if (name != null && name.trim().length() > 0) {
			functionMetadataDto.setName(name.trim());
		    }
		    functionMetadataDto.setHelpUri(uri);
		    // The dto is added before parsing, so it stays in the list even when parsing yields no
		    // description.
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
		    // Statement entries get no name or help URI from the enclosing refProc.
		    FunctionMetadataDto functionMetadataDto = newFunctionMetadata();
		    functionMetadataDto.setId(eid + ":" + index);
		    functionMetadataListDto.getFunctions().add(functionMetadataDto);
		    trace("---- begin: ", nodeName, " #", index);
		    // parseProcStatement replaces the eid:index id when the statement has its own eid.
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
     * Fills a statement dto. Its own eid, when present, overrides the id given by the caller.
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
		    // The procSummary content is only logged through ignoreText and never goes into the
		    // dto.
		    ignoreText(path, node, item, "child");
		    // SKIP
		} else if (nodeName.equals("shortDescription")) {
		    String parse = parseShortDescription(path, item, markup);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("procStatementSyntax")) {
		    // The syntax is parsed even without the extended description, since parsing also fills
		    // the template. Only its text is gated.
		    String parse = parseProcStatementSyntax(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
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

    private String parseProcStatementSyntax(String path, Node node, FunctionMetadataDto functionMetadataDto, boolean markup,
	    boolean useExtendedDescription) {
	// Accumulates clause and syntax text in document order, one paragraph per child.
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
	// The same separator rule as in parseSyntax applies: " | " goes before each syntaxSimple
	// except the first.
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
		    String parse = parseClause(appendNode(path, nodeName), item, functionMetadataDto, markup,
			    useExtendedDescription);
		    addToDescription = appendNewParagraph(markup, addToDescription, parse);
		} else if (nodeName.equals("syntaxSimple")) {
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
	// As in parseSyntax, the map holds the text without the "Syntax: " tag.
	if (eid != null && addToDescription != null) {
	    descriptionsByLink.put(eid, addToDescription);
	}
	addToDescription = appendNewTaggedParagraph(markup, "", "Syntax: ", addToDescription);
	return addToDescription;
    }

    /**
     * Clause text is joined with appendJustText instead of new paragraphs, so the title, short
     * description and summary run together.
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
		    // The clause title is used whatever useExtendedDescription is. Titles of entries in
		    // parseRefDictEntry are added only when it is true.
		    addToDescription = appendTitle(markup, addToDescription, parse);
		} else if (nodeName.equals("shortDescription")) {
		    String parse = parseShortDescription(path, item, markup);
		    addToDescription = appendJustText(markup, addToDescription, parse);
		} else if (nodeName.equals("summary")) {
		    // The summary is parsed even when its text is dropped. The dto and the clause eid are
		    // passed in.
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

}
