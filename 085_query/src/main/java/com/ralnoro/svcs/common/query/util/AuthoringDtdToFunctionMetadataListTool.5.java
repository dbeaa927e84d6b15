package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionParameterDto;
import java.util.LinkedHashMap;
import java.util.Map;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks a DOM of authoring syntax elements and builds two outputs in one pass. The first is
 * documentation text, plain or HTML per the markup flag. The second is a FunctionMetadataDto
 * template with one parameter placeholder per supplied value, in document order. Unknown
 * attributes and children are reported and skipped, never fatal.
 */
public class AuthoringDtdToFunctionMetadataListTool { // NO_UCD

    // Used to cross reference all the eid info
    private Map<String, String> descriptionsByLink = new LinkedHashMap<String, String>();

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

        // This stays null when no child adds anything. A null result skips the eid entry below and
        // is handed to the caller as null.
        String docs = null;
        String eid = null;
        String link = null;
        NamedNodeMap attrs = node.getAttributes();
        if( attrs != null ) {
            for( int j = 0; j < attrs.getLength(); j++ ){
                Node attr = attrs.item( j );
                String attrName = attr.getNodeName();

                // Both eid and link are taken from attributes. Any other attribute is reported but
                // does not stop parsing.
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
            boolean needToAddChoiceEnd = false;
            boolean afterValueNode = false;
            for( int i = 0; i < children.getLength(); i++ ){
                Node n = children.item( i );
                String name = n.getNodeName();
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                    // Whitespace-only text around elements still reaches the docs but is kept out
                    // of the template. This keeps layout whitespace from the XML out of the
                    // signature text.
                    if( ! isSurroundingWhitespace( n )) {
                        appendToTemplate( functionMetadataDto, n.getNodeValue() );
                    }
                } else if( name.equals( "newLine" )){ //$NON-NLS-1$
                    // new lines are not used
                    printNotUsed( path, node, n, "child" ); //$NON-NLS-1$
                } else if( name.equals( "keyword" )){ //$NON-NLS-1$
                    // Keyword text goes verbatim into both the docs and the template, and counts
                    // as a value node for choice runs.
                    String text = parseKeyword( appendNode( path, name ), markup, n );
                    docs = appendJustText( markup, docs, text );
                    appendToTemplate( functionMetadataDto, text );
                    afterValueNode = true;
                } else if( name.equals( "symbolHEllipsis" )){ //$NON-NLS-1$
                    // The ellipsis is written as the single character U+2026 in both the template
                    // and the docs.
                    appendToTemplate( functionMetadataDto, "\u2026" ); //$NON-NLS-1$
                    docs = appendJustText( markup, docs, "\u2026" ); //$NON-NLS-1$
                    afterValueNode = true;
                } else if ( name.equals( "userSuppliedSyntaxValue" )){ //$NON-NLS-1$
                    // The index is the parameter count before this value is added; with two
                    // parameters already present it is 2. It must be read before
                    // appendNewParameter, because the placeholder below reuses the same index.
                    int currentIndex = nextParameterIndex( functionMetadataDto );
                    FunctionParameterDto param = appendNewParameter( functionMetadataDto, n.getTextContent(), eid, link, currentIndex );
                    trace( Integer.valueOf( currentIndex ), ": ", name, " = ", n.getTextContent(), "[attrs=", toString( n.getAttributes() ), "] parameter=[", param, "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    // The placeholder goes into the template at this point in the sibling order,
                    // before any nested parsing of the value.
                    appendParameterPlaceholder( functionMetadataDto, currentIndex );
                    String userSuppliedInformation = parseUserSuppliedSyntaxValue( appendNode( path, name ), n, functionMetadataDto, currentIndex, param );
                    // A description is set and added to the docs only when the parsed text is
                    // non-blank, and only in trimmed form. Otherwise the parameter keeps whatever
                    // appendNewParameter gave it.
                    if( userSuppliedInformation != null && ! userSuppliedInformation.trim().isEmpty() ) {
                        param.setDescription(  userSuppliedInformation.trim() );
                        docs = appendJustText( markup, docs, userSuppliedInformation.trim() );
                    }
                    afterValueNode = true;
                } else if( name.equals( "argOptional" )){ //$NON-NLS-1$
                    // An optional arg is bracketed with "<" and ">" in the template. The recursive
                    // call writes its own keywords and placeholders between them.
                    appendToTemplate( functionMetadataDto, "<" ); //$NON-NLS-1$
                    // The recursion shares the same DTO, so parameters inside the optional arg
                    // take the next indexes after those already present.
                    String optionalArgDocs = parseArg( appendNode( path, name ), n, markup, functionMetadataDto );
                    docs = appendOptionalNotation( markup, docs, optionalArgDocs );
                    appendToTemplate( functionMetadataDto, ">" ); //$NON-NLS-1$
                    afterValueNode = true;
                } else if( name.equals( "choice" )){ //$NON-NLS-1$
                    // Choices that follow each other in one run are joined by " | " in both the
                    // template and the docs. The first choice of a run gets only an empty append,
                    // not a separator.
                    if( needToAddChoiceEnd ) {
                        appendToTemplate( functionMetadataDto, " | " ); //$NON-NLS-1$
                        docs = appendJustText( markup, docs, " | " ); //$NON-NLS-1$
                    } else {
                        appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                        docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                    }
                    needToAddChoiceEnd = true;
                    // This is cleared so the choice itself does not close its own run in the check
                    // below. Only a later value-like sibling sets it again.
                    afterValueNode = false;
                    String choiceDocs = parseChoice( appendNode( path, name ), markup, n, functionMetadataDto );
                    docs = appendJustText( markup, docs, choiceDocs );
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }

                // A keyword, ellipsis, value or optional arg after a choice ends the current run
                // of choices. The run gets a closing append here, so a later choice starts a new
                // run without a leading " | ". Text and newLine children leave both flags as they
                // are, so whitespace between choices does not split a run.
                if( needToAddChoiceEnd && afterValueNode ) {
                    appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                    docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                    needToAddChoiceEnd = false;
                    afterValueNode = false;
                }
            }
            // A run of choices that reaches the last child gets the same closing append as a run
            // that a value node ends.
            if( needToAddChoiceEnd ) {
                appendToTemplate( functionMetadataDto, "" ); //$NON-NLS-1$
                docs = appendJustText( markup, docs, "" ); //$NON-NLS-1$
                needToAddChoiceEnd = false;
                afterValueNode = false;
            }
        }

        // This only records when the node has an eid and produced some docs. Nested calls write
        // their entry before this one. So when a parent and a child share an eid, the parent's
        // text replaces the child's, and the key keeps its first insertion position.
        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }

        return docs;
    }

    /**
     * A parameter list that is still null counts as empty, so the first parameter gets index 0.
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
                // Inside a choice, text goes only to the docs and never to the template, unlike in
                // parseArg.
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
                    // userSuppliedValue is handled only inside a choice; parseArg reports it as
                    // unknown.
                    int currentIndex = nextParameterIndex( functionMetadataDto );
                    FunctionParameterDto param = appendNewParameter( functionMetadataDto, n.getTextContent(), eid, link, currentIndex );
                    trace( Integer.valueOf( currentIndex ), ": ", name, " = ", n.getTextContent(), "[attrs=", toString(n.getAttributes()), "] parameter=[", param, "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    appendParameterPlaceholder( functionMetadataDto, currentIndex );
                    // Passes the choice's link. The value's own link attribute, if any, replaces
                    // it only inside that call. The returned name becomes the parameter's
                    // description.
                    String userSuppliedInformation = parseUserSuppliedValueChoice( appendNode( path, name ), n, functionMetadataDto, currentIndex, link );
                    if( userSuppliedInformation != null && ! userSuppliedInformation.trim().isEmpty() ) {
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

        // The eid here is only logged and traced. Unlike the other parsers, this one never records
        // it in descriptionsByLink.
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
                // Only the first non-blank text child becomes the name. Once a name is set,
                // further text nodes fail this test and are reported as unknown children. The name
                // is taken untrimmed.
                if( nodeName.equals( "#text" ) && name == null ){ //$NON-NLS-1$
                    if( isEmptyText( n ) ) {
                        printIgnoreWhitespace( path, node, n, "child" ); //$NON-NLS-1$
                    } else {
                        name = n.getTextContent();
                    }
                } else if( nodeName.equals( "subscript" )){ //$NON-NLS-1$
                    // If several subscript children exist, the last one wins.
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
        // Examples of the result: name "x" with subscript "i" gives "x[i]"; subscript "i" alone
        // gives "[i]"; neither at index 3 gives "Parameter 3".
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
                    // An empty noArgs element still yields a visible paragraph through this
                    // fallback text.
                    if( noArgsDocs == null ) {
                        noArgsDocs = "No Arguments"; //$NON-NLS-1$
                    }
                    docs = appendNewParagraph( markup, docs, noArgsDocs );
                } else if( name.equals( "otherArgGroup" )) { //$NON-NLS-1$
                    String text = parseOtherArgGroup( appendNode( path, name ), n, markup, firstPart, functionMetadataDto );
                    // Each argument group becomes its own paragraph. firstPart passes through
                    // unchanged to the description pairs.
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
                    // Text directly under noArgs is ignored; the output comes only from its title
                    // and paragraph.
                    ignoreText( path, node, n, "child" ); //$NON-NLS-1$
                } else if( name.equals( "title" )){ //$NON-NLS-1$
                    String subText = parseTitle( appendNode( path, name ), n, markup );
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
                    // Loose text directly under an other group is ignored; only titles, paragraphs
                    // and description pairs add docs.
                    ignoreText( path, node, n, "child" ); //$NON-NLS-1$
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

        // This fully delegates, so an optional group gives the same docs, parameters and eid entry
        // as a required group. No optional marker is added at this level.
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
                    // A required group keeps its loose text in the docs, while otherArgGroup and
                    // noArgs drop theirs.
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
                // A title may hold only text; any element child is reported and left out of the
                // result.
                if( name.equals( "#text" )){ //$NON-NLS-1$
                    docs = appendTextContext( path, node, n, "child", markup, docs, true ); //$NON-NLS-1$
                } else {
                    printUnknownItem( path, node, n, "child" ); //$NON-NLS-1$
                }
            }
        }

        // Titles register under their eid too. An enclosing element with the same eid later
        // replaces this entry.
        if( eid != null && docs != null ) {
            descriptionsByLink.put( eid, docs );
        }
        return docs;
    }
}
