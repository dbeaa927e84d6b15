package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import java.util.LinkedHashMap;
import java.util.Map;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parsers for DTD paragraph, argument, table and row elements, which turn XML
 * nodes into description text and record each description by its eid.
 */
public class AuthoringDtdToFunctionMetadataListTool
{

    /**
     * Keyed by each element's eid attribute. Nested elements record their entries before their
     * parents finish. A later put for an eid already present replaces the text but keeps the first
     * insertion position in iteration order.
     */
    private Map<String,String> descriptionsByLink = new LinkedHashMap<String,String>();

    /**
     * Only text children contribute; any other child is reported through printUnknownItem and left
     * out of the result. Returns null when the paragraph has no text, and then nothing is recorded
     * even if it carries an eid.
     */
    private String parseParagraph(String path, Node node, boolean markup)
    {
        String addToDescription = null;
        String eid = null;
        String link = null;

        // getAttributes returns null for nodes that are not elements, and then the attribute loop
        // is skipped.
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
     * Combines the argument names and their description into one line of text, and records the
     * description alone under the pair's eid.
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
                    // Loose text directly inside a pair is skipped. Only text inside argument and
                    // argumentDescription children contributes.
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("argument"))
                {
                    // The pair's link is passed down to the argument. Several argument children
                    // are joined with ", " in document order.
                    String parse = parseArgument(appendNode(path, nodeName), item, markup, link);
                    parseArgument = appendNewDefinition(markup, parseArgument, ", ", parse);
                }
                else if (nodeName.equals("argumentDescription"))
                {
                    // The pair's eid is handed down so that the description registers data types
                    // under the pair and not under its own eid. Several argumentDescription
                    // children become separate paragraphs.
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
        
        if (parseArgument != null)
        {
            // With arguments x and y and one description D, the result is "x, y: D" followed by a
            // line break. The ": " appears only when both parts are present.
            addToDescription = appendJustText(markup, addToDescription,parseArgument);
        }
        if (parseArgument != null && parseArgumentDescription != null)
            addToDescription = appendJustText(markup, addToDescription,": ");
        
        if (parseArgumentDescription != null)
        {
            addToDescription = appendJustText(markup, addToDescription,parseArgumentDescription);
        }

        // The line break is appended even when the pair had neither an argument nor a description.
        addToDescription = appendLinebreak(markup, addToDescription);
        
        trace(node.getNodeName()+": eid = ",eid," addToDescription = "+addToDescription);
        
        // Only the description text is recorded under the pair's eid, without the argument names,
        // while the returned string carries both. A pair with arguments but no description records
        // nothing under its own eid, although parseArgument may have recorded the argument under
        // that element's eid.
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
     * Builds the argument text from its text, ellipsis, user-supplied value and option children in
     * document order. Returns null when none of them produced text.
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
                    // The empty symbolHEllipsis element stands for the single character U+2026,
                    // horizontal ellipsis.
                    addToDescription = appendJustText(markup, addToDescription,"\u2026");
                }
                else if (nodeName.equals("userSuppliedValue"))
                {
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription,parse);
                }
                else if (nodeName.equals("argOption"))
                {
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
     * Joins paragraphs, nested pairs, a summary, tables and lists in document order. Paragraphs
     * and an included summary start new paragraphs; the other parts are appended as they come.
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
                // The pair's eid is registered with no data types before any child is parsed. That
                // entry therefore already exists when parseSummary below receives the same pair
                // eid. This element's own eid is not registered here; it is only passed on and
                // recorded at the end.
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
                    // Nested pairs recurse through parseArgumentDescriptionPair and back into this
                    // method, so the call depth follows the nesting of the XML. Their text is
                    // added inline, without a paragraph break.
                    String parse = parseArgumentDescriptionPair(appendNode(path, nodeName), item, markup, useExtendedDescription, functionMetadataDto);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("summary"))
                {
                    // The summary is parsed even when useExtendedDescription is false. Whatever
                    // parseSummary does with functionMetadataDto and the two eids happens in both
                    // modes, and only the returned text is dropped.
                    String parse = parseSummary(appendNode(path, nodeName), item, functionMetadataDto, markup, argumentDescriptionPairEid, eid);
                    if (useExtendedDescription)
                        addToDescription = appendNewParagraph(markup, addToDescription, parse);
                }
                else if (nodeName.equals("table"))
                {
                    String parse = parseTable(appendNode(path, nodeName), item, markup);
                    addToDescription = appendJustText(markup, addToDescription, parse);
                }
                else if (nodeName.equals("listUnordered"))
                {
                    // listPrecedence and listSteps both render as ordered lists, and listUnordered
                    // and listTermDef as unordered ones. All four use parseList with the same
                    // separators, so they differ only in the wrapper tags.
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
                    // listValueDescription has its own parser but uses the same unordered-list
                    // wrapper as listUnordered.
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

        // Recorded only when both an eid and some text exist. An element without an eid still
        // returns its text to the caller.
        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }


    /**
     * The first argument to appendStart and appendEnd is the markup form and the second the plain
     * form. Markup output is wrapped in table tags; plain text gets a newline before and after
     * instead. Only tgroup children contribute content.
     */
    private String parseTable(String path, Node node, boolean markup)
    {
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

        // The closing mark is added after all groups, even when the table had no tgroup child.
        addToDescription = appendEnd(markup, addToDescription, "</table>", "\n");

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }
    
    /**
     * The cols, colsep and rowsep attributes and colspec children are recognized but only reported
     * as not used, so column layout has no effect on the output. Head, body and foot sections are
     * appended in the order they appear, not reordered.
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
     * The header is wrapped in tHead tags only in markup mode; plain text gets no wrapper for the
     * section.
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
                    // In plain text a header row is marked with an underscore before the row and
                    // before each cell, and ends with an underscore and a newline. This sets it
                    // apart from body rows.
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
                    // Body rows carry no plain-text marks beyond the tab between cells and a
                    // newline at the row end.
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
                    // Footer rows use "=" in plain text where header rows use "_".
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
     * Each pair of parameters gives the HTML and the plain-text form of the same boundary, and
     * markup picks one of the two. plain_cell_sep has no HTML counterpart.
     */
    private String parseTRow(String path, Node node, boolean markup, 
            String html_row_start, String plain_row_start, 
            String html_row_end, String plain_row_end, 
            String html_cell_start, String plain_cell_start, 
            String html_cell_end, String plain_cell_end, 
            String plain_cell_sep )
    {
        // The row start is added before any attribute or cell is read, so even a row without
        // entries yields its start and end marks.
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
                	// Each entry's text is trimmed, so parseTEntry must return a non-null string
                	// here. The plain-text separator is added only when markup is off and the
                	// child index is not zero. In HTML mode the cell tags alone divide the cells.
                	addToDescription = appendText(markup, "","",addToDescription,"","",i == 0 ? "" : markup ? "" : plain_cell_sep,"","","","","","","",parse.trim(),"","");
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        addToDescription = appendEnd(markup, addToDescription, html_row_end, plain_row_end);

        if (eid != null && addToDescription != null)
            descriptionsByLink.put(eid, addToDescription);
        
        return addToDescription;
    }

}
