package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.model.CategoryMetadataDto;
import com.ralnoro.svcs.common.query.model.DataTypeMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converts authoring XML documents into function metadata.
 */
public class AuthoringDtdToFunctionMetadataListTool {

    private static Logger logger = Logger.getLogger(AuthoringDtdToFunctionMetadataListTool.class);

    private Map<String, CategoryMetadataDto> categoriesMap = new LinkedHashMap<String, CategoryMetadataDto>();

    private Map<String, DataTypeMetadataDto> dataTypesMap = new LinkedHashMap<String, DataTypeMetadataDto>();

    /**
     * Maps each metadata object to the link it still needs resolving. It is resolved only after
     * the whole tree is walked, so a link may name an eid that appears later in the document.
     */
    private Map<MetadataDto, String> dtosToUnresolvedLink = new LinkedHashMap<MetadataDto, String>();

    /**
     * Keyed by the eid of the element that produced the text. A repeated eid replaces the earlier
     * text.
     */
    private Map<String, String> descriptionsByLink = new LinkedHashMap<String, String>();

    private Map<String, Set<String>> dataTypesByLink = new LinkedHashMap<String, Set<String>>();

    /**
     * Entries with a null link are skipped. A link with no matching description is only traced,
     * and the object keeps whatever description it already had.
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

    /**
     * Every static parse builds a fresh instance, because the maps above accumulate across one
     * walk. Reusing an instance for a second document would mix its links, categories and data
     * types with the first.
     */
    private static AuthoringDtdToFunctionMetadataListTool newInstance(boolean outputWarnUnknown,
            boolean outputWarnNotUsed, boolean outputWarnToLogger) {
        return new AuthoringDtdToFunctionMetadataListTool(outputWarnUnknown, outputWarnNotUsed, outputWarnToLogger);
    }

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
        // The guard avoids building the message string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("filename = [" + filename + "]");
        }
        // A relative filename is resolved against the process working directory.
        File file = new File(filename);
        return parseFile(file, markup, useExtendedDescription);
    }

    private FunctionMetadataListDto parseFile(File file, boolean markup, boolean useExtendedDescription)
            throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
        // The file stream is closed here even though parseStream closes the stream it is given, so
        // it is released even if wrapping or parsing fails early.
        FileInputStream inputStream = new FileInputStream(file);
        try {
            BufferedInputStream contents = new BufferedInputStream(inputStream);
            return parseStream(contents, markup, useExtendedDescription);
        } finally {
            inputStream.close();
        }
    }

    private FunctionMetadataListDto parseStream(InputStream inputStream, boolean markup, boolean useExtendedDescription)
            throws ParserConfigurationException, SAXException, IOException {
        InputSource is = new InputSource(inputStream);
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The whole document is loaded into memory as a DOM before any metadata is read.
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

    private FunctionMetadataListDto parseUrl(URL url, boolean markup, boolean useExtendedDescription) throws IOException,
            ParserConfigurationException, SAXException, IllegalStateException {
        if (logger.isDebugEnabled()) {
            logger.debug("URL = [" + url + "]");
        }

        // The cast requires the URL's content handler to return a BufferedInputStream. Any other
        // content type throws ClassCastException before parsing starts.
        BufferedInputStream contents = (BufferedInputStream) url.getContent();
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

    private FunctionMetadataListDto parseDocument(Node node, boolean markup, boolean useExtendedDescription)
            throws IllegalStateException {
        List<FunctionMetadataDto> functions = new ArrayList<FunctionMetadataDto>();
        List<CategoryMetadataDto> categories = new ArrayList<CategoryMetadataDto>();
        List<DataTypeMetadataDto> dataTypes = new ArrayList<DataTypeMetadataDto>();

        FunctionMetadataListDto functionMetadataListDto = new FunctionMetadataListDto();
        functionMetadataListDto.setFunctions(functions);
        functionMetadataListDto.setCategories(categories);
        functionMetadataListDto.setDataTypes(dataTypes);

        // The walk starts from the given node's own name, for example "#document" for a whole
        // Document. Child paths are built from that name.
        String path = node.getNodeName();
        parseCollections(path, node, markup, useExtendedDescription, functionMetadataListDto);

        // Link resolution must run after parseCollections has filled descriptionsByLink and
        // dataTypesByLink. Running it earlier would leave every forward link unresolved.
        resolveDescriptions(dtosToUnresolvedLink, descriptionsByLink);
        resolveDataTypes(dtosToUnresolvedLink, dataTypesByLink);

        // The populate step throws IllegalStateException when two entries share a scalar value, so
        // the whole parse fails rather than returning a partial list.
        populateFromCategoryMap(categories, categoriesMap);
        populateFromDataTypesMap(dataTypesMap, dataTypes);

        return functionMetadataListDto;
    }

    private void parseCollections(final String path, Node node, boolean markup, boolean useExtendedDescription, final FunctionMetadataListDto functionMetadataListDto) {
        String eid = null;
        String link = null;

        // Only eid and link are recognised. Any other attribute is reported as unknown but
        // otherwise ignored.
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
        // Each collection carrying an eid overwrites the result id. Children are visited after
        // their parent, so the last eid met in depth-first order wins.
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
     * Arguments are map then list, the reverse of populateFromCategoryMap. Entries are appended,
     * so anything already in dataTypes stays in front. An empty map adds nothing.
     */
    public static void populateFromDataTypesMap(Map<String, DataTypeMetadataDto> dataTypesMap,
            List<DataTypeMetadataDto> dataTypes) {
        if (dataTypesMap.size() > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Data Types:");
            }

            // Output order is by ascending scalar value, not document order. For example, data
            // types with scalar values 3, 1, 2 come out as 1, 2, 3. A null scalar value makes the
            // TreeMap throw NullPointerException.
            TreeMap<Integer, DataTypeMetadataDto> sorted = new TreeMap<Integer, DataTypeMetadataDto>();
            for (Map.Entry<String, DataTypeMetadataDto> entry : dataTypesMap.entrySet()) {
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

    public static void populateFromCategoryMap(List<CategoryMetadataDto> categories,
            Map<String, CategoryMetadataDto> categoriesMap) {
        if (categoriesMap.size() > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Categories:");
            }

            // sort the categories map into a sorted map
            TreeMap<Integer, CategoryMetadataDto> sorted = new TreeMap<Integer, CategoryMetadataDto>();
            if (logger.isDebugEnabled()) {
                // This loop only logs the unsorted map, and it runs only when debug is enabled.
                // Sorting happens in the next loop regardless.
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
                // The check runs over every entry before anything is added, so on a duplicate the
                // categories list is left exactly as it was passed in.
                if (sorted.containsKey(entry.getValue().getScalarValue())) {
                    String msg = "Duplicate category scalar value '" + entry.getValue().getScalarValue()
                            + "' in function xml document file, current category assigned '"
                            + sorted.get(entry.getValue().getScalarValue()) + "', new '" + entry.getValue() + "'";
                    throw new IllegalStateException(msg);
                }

                sorted.put(entry.getValue().getScalarValue(), entry.getValue());
            }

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
                // Text runs and user-supplied values are appended in document order, each value as
                // a new paragraph.
                if (nodeName.equals("#text")) {
                    addToDescription = appendTextContext(path, node, item, "child", markup, addToDescription, true);
                } else if (nodeName.equals("userSuppliedValue")) {
                    // A nested userSuppliedValue registers its own text under its own eid as well,
                    // so it can be linked to independently of this description.
                    String parse = parseUserSuppliedValue(appendNode(path, nodeName), item, markup);
                    addToDescription = appendNewParagraph(markup, addToDescription, parse);
                } else {
                    printUnknownItem(path, node, item, "child");
                }
            }
        }

        // Text is registered only when the element has an eid and produced some text. Links
        // pointing at an element without either stay unresolved and are only traced.
        if ((eid != null) && (addToDescription != null)) {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }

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
                    // Whitespace-only text between elements is dropped so it does not pad the
                    // variable text.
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

        // The previous description passed in is null, so the result holds only this element's
        // text.
        String addToDescription = appendNewVariable(markup, null, buffer.toString());

        if ((eid != null) && (addToDescription != null)) {
            descriptionsByLink.put(eid, addToDescription);
        }

        return addToDescription;
    }
}
