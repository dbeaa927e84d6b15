package com.ralnoro.svcs.common.query.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks the elements of an authoring document and turns them into description text, with markup or
 * without. Each parse method logs eid and link, traces the element, and reports any attribute or
 * child it does not handle.
 */
public class AuthoringDtdToFunctionMetadataListTool {
	/**
	 * Maps an element's eid to the description built for it. A nested element returns before its
	 * parent stores anything, so inner eids go in first. LinkedHashMap keeps that first-insertion
	 * order. A repeated eid replaces the stored text but keeps its original position.
	 */
	private Map<String,String> descriptionsByLink = new LinkedHashMap<String,String>();
	

	private String parseTEntry (String path, Node node, boolean markup, String html_start_data, String plain_start_data, String html_end_data, String plain_end_data) {
	        // The opening text is added before any children and the closing text after all of
	        // them. The caller supplies html and plain forms of both.
	        String descriptionValue = appendStart(markup, null, html_start_data, plain_start_data);
	        
	        String eid = null;
            String link = null;
            // link is only logged and traced. eid is the only attribute that decides what goes
            // into descriptionsByLink.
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
                // The child count is read once. Nothing in this loop changes the child list, so
                // the live NodeList stays the same length.
                for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                    Node item = childNodes.item(i);
                    final String nodeName = item.getNodeName();
                    if (nodeName.equals("#text")) {
                        ignoreText(path, node, item, "child");
                    }
                    else if (nodeName.equals("paraTable")) {
                        // The paraTable and xref branches call appendText with identical
                        // arguments. Both child kinds are combined the same way, and only the
                        // parser that produces the text differs.
                        String parse = parseParaTable(appendNode(path, nodeName), item, markup);
	                	descriptionValue = appendText(markup, "", "", descriptionValue, "", "", "", 
	                			"<div>", "", "", 
	                			"", "", "", 
	                			parse, 
	                			"</div>", "" ); 
                    }
                    else if (nodeName.equals("xref")) {
                        String parse = parseXref(appendNode(path, nodeName), item, markup);
	                	descriptionValue = appendText(markup, "", "", descriptionValue, "", "", "", 
	                			"<div>", "", "", 
	                			"", "", "", 
	                			parse, 
	                			"</div>", "" ); 
                    }
                    else {
                        printUnknownItem(path, node, item, "child");
                    }
                }
            }
            descriptionValue = appendEnd (markup, descriptionValue, html_end_data, plain_end_data);
            
            // Add to our map, id and description.
            if (eid != null && descriptionValue != null) {
        		descriptionsByLink.put(eid, descriptionValue);
            }
            return descriptionValue;
	}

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
                	// Unlike list and entry containers, which ignore their text children,
                	// paragraph-like elements keep their text nodes as description content.
                	descriptionValue = appendTextContext(path, node, item, "child", markup, descriptionValue, true); 
                }
                else if (nodeName.equals("codeFragment")) {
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
    
	private String parseListValueDescription (String path, Node node, boolean markup, String html_list_start, String plain_list_start, String html_list_end, String plain_list_end) {
	        // The opening and closing text come from the caller, so one method can serve different
	        // list styles.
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
                        // Each valueDescriptionPair becomes one list item, in document order.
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
        	// These start as "" rather than null so that the isEmpty duplicate checks below can
        	// run before anything has been parsed.
        	String pairValue = "";
        	String pairDescription = "";
            for (int i=0, li=childNodes.getLength(); i < li; ++i) {
                Node item = childNodes.item(i);
                final String nodeName = item.getNodeName();
                if (nodeName.equals("#text")) {
                    ignoreText(path, node, item, "child");
                }
                else if (nodeName.equals("value")) {
                	// A value is stored only while no non-empty one is held yet. After that, any
                	// further value child is reported as a duplicate and ignored, so the first
                	// non-empty value wins.
                	if (pairValue.isEmpty()) {
                        pairValue = parseParaSimple(path, item, markup);
                	} else {
                        printUnknown(path, node, item, "duplicate child");
                	}
                }
                else if (nodeName.equals("valueDescription")) {
                	// Same first-wins rule as for value, applied to valueDescription.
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
            // Parts are joined in the fixed order value, ": ", description.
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
                        // Each item child becomes one list item, in document order.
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
                	// Text children are part of the paragraph, so they are appended rather than
                	// ignored.
                	descriptionValue = appendTextContext(path, node, item, "child", markup, descriptionValue, true); 
                }
                else if (nodeName.equals("userSuppliedValue")) {
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                	descriptionValue = appendNewParagraph(markup, descriptionValue, parse); 
                }
                else if (nodeName.equals("xrefSee")) {
                    String parse = parseXrefSee(appendNode(path, nodeName), item, markup);
		            // A blank cross-reference adds nothing, so no "See: " paragraph with nothing
		            // after it appears.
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
		            // Same rule as in parseParaSimple: a blank cross-reference is skipped.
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

	private String parseMathMLAndDescription(String path, Node node, boolean markup) {
		// In plain mode the element's whole text content comes back as it is. Its attributes are
		// not logged, and its eid is never added to descriptionsByLink.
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
	                	mathAttribs = mathAttribs  + " alttext=\"" + altText + "\"";
       }
       // mathChildren stays null only when no m:math child was seen.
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
	 * Writes each attribute of item as ` name="value"`, with a leading space, so the result can go
	 * straight after an element name. For example, one attribute display=block gives `
	 * display="block"`, and no attributes give "".
	 */
	private String parseMMathAttributes (Node item) {
		final OutputStream attributesOut = new ByteArrayOutputStream();
		try {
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

    	// ByteArrayOutputStream.close has no effect, so toString still returns everything printed
    	// before the close. PrintStream and toString both use the platform default charset, so the
    	// text comes back as it was printed.
    	return attributesOut.toString();
	}

	/**
	 * Rebuilds the content of item as text by recursing into child elements. Recursion depth
	 * follows the nesting depth of the math markup. The result is never null, and it is "" when
	 * item has no children.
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
		                if (nodeName.startsWith("m:")) {
		                	final String mathAttribs = parseMMathAttributes(mathItem);
		                	final String mathChildren = parseMMathChildren(path, mathItem);
		                	// The recursive call never returns null, so this check always passes.
		                	// Every child element is written, even one with no attributes and no
		                	// content.
		                	if (mathChildren != null || mathAttribs.length()>0) {
		                		xmlPrinter3.print("<"+nodeName+ mathAttribs +">" + mathChildren + "</"+nodeName+">"); 
		                	}
		                } else if (nodeName.equals("#text")) {
		                    // Text that is only whitespace is dropped. Other text is written with
		                    // its DOM node value.
		                    if (isEmptyText(mathItem)) {
		                        printIgnoreWhitespace(path, item, mathItem, "child");
		                    } else {
			                	xmlPrinter3.print(mathItem.getNodeValue()); 
		                    }
		                } else {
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
	 * Only logs and reports this element. Every child counts as unknown, nothing is returned, and
	 * nothing is added to descriptionsByLink.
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
	 * Extends the breadcrumb path used in log messages. For example, "root->list" with nodeName
	 * "item" gives "root->list->item".
	 */
	private String appendNode (String path, String nodeName) {
		return path + "->" + nodeName; 
	}
}
