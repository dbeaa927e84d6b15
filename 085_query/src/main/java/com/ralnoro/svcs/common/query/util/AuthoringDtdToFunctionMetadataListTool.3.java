package com.ralnoro.svcs.common.query.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Converts authoring DTD XML nodes into function metadata descriptions. Each element parser
 * reads its attributes and child nodes and builds a description text.
 */
public class AuthoringDtdToFunctionMetadataListTool {
    /**
     * Keyed by the eid attribute, not by link. Insertion order is kept; a repeated eid replaces
     * the earlier description but keeps its original position.
     */
    private Map<String, String> descriptionsByLink = new LinkedHashMap<>();

    /**
     * Builds a requirement's description from its text and userSuppliedValue children, in document
     * order. eid and link are read from attributes; only eid is used beyond logging. The result
     * stays null unless an append helper gives back text.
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
                // Only eid and link are recognised. Any other attribute is reported through
                // printUnknownItem and does not affect the description.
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

        // Uses the class's own getTextContent helper, not Node.getTextContent, so the traced text
        // may differ from the DOM value.
        trace(node.getNodeName() + ": eid = ", eid, ", link = ", link, ", textContent=[", getTextContent(node), "]");

        NodeList childNodes = node.getChildNodes();
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node item = childNodes.item(i);
                String newPath;
                String nodeName = item.getNodeName();
                // "#text" is the DOM node name for text nodes. Comments, CDATA sections and
                // unlisted elements fall through to printUnknownItem and add nothing.
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    // Child elements get an extended path for logging; text nodes and unknown
                    // items are reported under the parent's path.
                    newPath = appendNode(path, nodeName);
					String text = parseUserSuppliedValue(newPath, item, markup);
					addToDescription = appendNewParagraph(markup, addToDescription, text);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Stored only when the element has an eid and produced text. Without an eid the
        // description is still returned to the caller.
        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same handling as parseRequirement, except for the starting value below.
     */
    private String parseRestriction(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        // Seeded with the text of this node and all its descendants. The child loop appends to
        // this value instead of starting from null.
        String addToDescription = node.getTextContent();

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
     * Besides text and userSuppliedValue, a caution accepts cautionLeadin and paraSimple children.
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
                    // The lead-in goes through appendJustText, unlike paraSimple and
                    // userSuppliedValue, which use appendNewParagraph. Reordering these branches
                    // does not change the output, because children are visited in document order.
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
     * Accepts text, paraSimple and userSuppliedValue children, each with the same append calls as
     * parseCaution.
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
     * Same child handling as parseDataSource.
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
     * A caution lead-in accepts only text and userSuppliedValue children. Its eid is stored on its
     * own, in addition to being merged into the enclosing caution's text.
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
     * Seeded with the node's full text content, like parseRestriction. It also accepts
     * inlineEquation children.
     */
    private String parseSummaryTip(String path, Node node, boolean markup) {
        String eid = null;
        String link = null;
        String addToDescription = node.getTextContent();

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

        // This parser never writes to descriptionsByLink. Its eid is only logged and traced, so
        // summary tips are reachable only through the returned value.
        return addToDescription;
    }

    /**
     * dataTypes belongs to the caller and is added to through appendToSet. The same set can
     * collect values across several calls. Only text children are accepted.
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
                    // Whitespace-only text is skipped before cleanup, so cleanupDataTypeValue only
                    // ever receives non-null, non-blank text.
                    if (isEmptyText(item)) {
                        printIgnoreWhitespace(path, node, item, "child");
                    } else {
                        String nodeValue = item.getNodeValue();
                        String dataType = cleanupDataTypeValue(nodeValue);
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
     * Replacements are plain substring matches applied in this order, so each one sees the result
     * of the previous ones. For example, "Return value data: CHARVAR" becomes "VARCHAR".
     */
    private String cleanupDataTypeValue(String nodeValue) {
        nodeValue = nodeValue.replace("CHARVAR", "VARCHAR");
        // The form with a trailing space must come first. Otherwise the shorter pattern would
        // match and leave a leading space, e.g. " INTEGER".
        nodeValue = nodeValue.replace("Return value data: ", "");
        nodeValue = nodeValue.replace("Return value data:", "");
        // For example, "NCHAR STRING" becomes "NCHAR, STRING".
        nodeValue = nodeValue.replace("NCHAR STRING", "NCHAR, STRING");
        nodeValue = nodeValue.replace("INTEGER or CHAR", "INTEGER, CHAR");
        // Matches "Any" anywhere in the value, including inside longer words.
        nodeValue = nodeValue.replace("Any", "All data types");

        return nodeValue;
    }

    /**
     * Text children go through appendNodeValueToParagraph here, not appendTextContext as in the
     * other paragraph parsers.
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
     * Only mathMLAndDescription children are accepted. Text nodes, including whitespace between
     * elements, are reported as unknown children.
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
     * Text children are collected with the final flag false, unlike the paragraph parsers. The
     * whole collected text is wrapped as inline code once, after the loop.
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
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, false);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Passing null as the existing description makes the result the wrapped text alone. The
        // wrapping must happen before the eid is stored, so the map holds the formatted form.
        addToDescription = appendInlineCode(markup, null, addToDescription);

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

    /**
     * Same shape as parseInlineCode, but wrapped with appendCodeFragment.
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

        // Wraps the concatenated text once, after all text children are read. Wrapping inside the
        // loop would format each text node separately.
        addToDescription = appendCodeFragment(markup, null, addToDescription);

        if (eid != null && addToDescription != null)  {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

}
