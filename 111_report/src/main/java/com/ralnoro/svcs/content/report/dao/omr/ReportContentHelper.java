/*
 * Rewrites a report's XML content in one SAX pass and stores the result back into the report
 * entry. Element text and attribute values are replaced with entries from a localization map keyed
 * by indexed element paths. retrieveUpdateContentFromPackage drives the parse with
 * WriteReportItems as the content handler, which streams the rewritten document into a UTF-8
 * temporary file; once parsing ends, that file is copied over the report's content. The handler
 * keeps two paths (one with sibling ordinals, one without) and a stack of per-level counters,
 * updated by each start and end event. When enabled, Span elements are buffered so that their
 * sub-elements survive translation as numbered tokens.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

class ReportContentHelper extends com.ralnoro.report.repository.ContentHelper {

	private static final Logger log = Logger
			.getLogger(ReportContentHelper.class.getName());

	public ReportContentHelper() {

	}

	/**
	 * Returns the temp file path once parsing has completed, even if the later copy back fails,
	 * and null when the failure comes earlier. Parse and other failures are logged, not thrown;
	 * only a failure to close the report's output stream propagates as IOException.
	 */
	public String retrieveUpdateContentFromPackage(EntryInterface report,
			TargetTransportOperation importHandler, ServerInterface server,
			Map map) throws IOException {

		InputStream is = null;
		OutputStream os = null;
		String tempFile = null;
		WriteReportItems cHandler = null;

		String targetReposName = "Repository";
		List infoMaps = importHandler.getOperationNodes();

		List allImportedObjects = new ArrayList();
		allImportedObjects.addAll(infoMaps);

		try {

			is = report.getInputStream();

			XMLReader reader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities from the report content
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			cHandler = new WriteReportItems(targetReposName,
					allImportedObjects, importHandler, server, map);
			reader.setContentHandler(cHandler);
			reader.setErrorHandler(new QuietErrorHandler());
			reader.parse(new InputSource(is));

			// Close existing Input Stream
			is.close();
			// The handler closed its writer in endDocument, so the temp file is complete by the
			// time it is read here.
			tempFile = cHandler.getTempFileName();
			is = new FileInputStream(tempFile);

			// Save back reworked SAR
			os = report.getOutputStream(false);

			// Copies in 4096-byte chunks until read returns -1; len can be smaller than the
			// buffer, so only that many bytes are written.
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}

			is.close();
			os.close();

			return tempFile;

		} catch (SAXParseException e) {
			// On a parse error the report keeps its old content, because its output stream is
			// never opened.
			String msg = "[" + report.getName() + "] " + e.getMessage()
					+ " @line#" + e.getLineNumber();
			log.log(Level.FINE, " " + msg);
		} catch (Exception e) {
			String msg = "[" + report.getName() + "] " + e.getMessage();
			log.log(Level.WARNING, " " + msg);
		} finally {
			// Closing the handler's writer here covers parses that stopped before endDocument,
			// which would otherwise leave the temp file open.
			if (cHandler != null && cHandler.out != null) {
				try {
					cHandler.out.close();
				} catch (IOException e) {

				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {

				}
			}
			// A close failure on the report stream is logged and rethrown as the method's
			// IOException; close failures on the other two streams are ignored.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					log.log(Level.SEVERE, "Failed on repository write/close", e);
					throw e;
				}
			}
		}
		return tempFile;
	}

	/**
	 * Discards every warning, error and fatal error reported to it, so only exceptions the parser
	 * throws itself reach the catch blocks.
	 */
	class QuietErrorHandler implements ErrorHandler {

		public void error(SAXParseException exception) throws SAXException {
			// NOTE: intentionally void
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			// NOTE: intentionally void
		}

		public void warning(SAXParseException exception) throws SAXException {
			// NOTE: intentionally void
		}
	}

	/*
	 * Rewrites the report XML into a temporary file, localizing text nodes and
	 * attribute values; element values are written XML-escaped.
	 */
	class WriteReportItems implements ContentHandler {

		private List urlList = new ArrayList();
		/**
		 * Namespace declarations from startPrefixMapping, keyed by prefix; they are written onto
		 * the next plain start tag and then cleared, and an empty prefix becomes a bare xmlns
		 * attribute.
		 */
		private Map<String, String> prefixes = new HashMap<String, String>();
		/**
		 * Set when the current element's text is localized; endElement then writes the translated
		 * text and clears the flag.
		 */
		private boolean _isTextNode = false;
		/**
		 * Writer for the temp file; it stays null if the file could not be created, and the first
		 * write during parsing then throws.
		 */
		private java.io.Writer out;
		private java.io.File tempFile;
		/**
		 * Translations keyed by indexed path, such as /SASReport/Section[2]/Label[1] for element
		 * text, or such a path followed by /@ and a name for an attribute.
		 */
		private Map<String, String> localizeMap;

		private ServerInterface _si;
		private String _targetReposName;
		private List _allImportedObjects;

		private int i = 1;
		/**
		 * Set by the first start element that reaches the plain branch; that element must be named
		 * SASReport, ignoring case, or the parse stops.
		 */
		private boolean sasReportVerify;

		/**
		 * Path of the current element in which every element below the root carries its sibling
		 * ordinal; this is the localization key.
		 */
		private String _xpath = "";
		/**
		 * The same path without ordinals, matched against the fixed node and attribute patterns.
		 */
		private String _xpathEZ = "";

		/**
		 * Holds the sibling counter map of each enclosing level; startElement pushes and
		 * endElement pops, so the two stay in step.
		 */
		private Stack stack = new Stack();
		/**
		 * Counts how many children of each name have started so far at the current level.
		 */
		private Map env = new HashMap();

		/**
		 * Elements whose text is localized when the name matches, ignoring case.
		 */
		private final String[] textNodes = { "ActionValue", "Caption",
				"ContextValue", "CSV", "Label", "Note", "Property", "Span",
				"URLValue", "Value", "ViewElement" };
		/**
		 * Suffixes of the unindexed path that also mark an element as a text node.
		 */
		private final String[] textMultipleNodes = { "Graph/Titles/Title",
				"Graph/Footnotes/Footnote", "Formats/Mapping/Label" };

		// supported multiple locale node/attributes
		private final String[] nameAttrs = { "ActionValue", "Caption", "Column",
				"ContextValue", "CSV", "Label", "Note", "PromptValue",
				"Property", "RowGroup", "SASReport", "Span", "URLValue",
				"Value", "ViewElement" };
		private final String[] labelAttrs = { "AbstractAction",
				"ByGroupSection", "Container", "DataItem",
				"DataItemReference", "DataItemReferenceUse", "DataItemUse",
				"Dimension", "Hierarchy", "IQData", "Level", "Member",
				"Property", "SASProcessContainer", "SASProcessSection",
				"Scheme", "Section", "Variable" };
		private final String[] locationAttrs = { "InformationMap/@absolutePathLocation",
				"InformationMap/@location",
				"Image/@file",
				"Graph/@altImage",
				"SASProcessSection/@file",
				"SASProcessContainer/@file",
				"BusinessModelReferenceInformation/@location",
				};

		private static final String SBIP_PREFIX = "SBIP://";
		private static final String EMPTY_STRING = "";
		private static final String SBIPURL_PATH_SEPARATOR = "/";
		private static final String SBIP_PREFIX_ABSOLUTE = "SBIP://.";
		/**
		 * Whether characters go to the main text buffer; this is off while inside a sub-element of
		 * a buffered Span.
		 */
		private boolean _collectText = true;
		private boolean _collectSubElementText = false;
		/**
		 * True from the start of an outer Span until its matching end, while its content is
		 * buffered instead of written.
		 */
		private boolean _spanMode = false;
		// span markup handling is only permitted when the localization map
		// contains span tokens
		private boolean _spanModePermissable = false;
		/**
		 * Number of Spans open inside the outer one; the outer Span closes when this drops below
		 * zero.
		 */
		private int _spanDepth = 0;
		/**
		 * Numbers the sub-elements within the current outer Span, starting at 1, so that keys run
		 * [PV-1], [RV-2] and so on.
		 */
		private int _tokenCount = 0;
		/**
		 * Short codes used in token keys; an unlisted element name is used as it is.
		 */
		private Map _spanSubElementMap = new LinkedHashMap();
		/**
		 * Maps each token key to the full markup of the sub-element it replaced; it is kept across
		 * spans, so a later span's token overwrites an earlier entry with the same key.
		 */
		private Map _spanSubElementMap2 = new LinkedHashMap();

		private final String span = "Span";
		// global buffers to handle translation of Spans
		private StringBuilder spanBuffer;
		private StringBuilder subElementBuffer;

		public WriteReportItems(String targetReposName, List allImportedObjects,
				TargetTransportOperation importHandler,
				ServerInterface server, Map<String, String> map) {

			this.localizeMap = map;

			// Span handling is enabled if any translation value contains one of these markers; for
			// example, a value 'Seite [PN-1]' turns it on, while values without a marker leave
			// Spans handled as ordinary elements.
			String[] dynamicSubNodes = { "[NB-1]", "[PV-1]", "[PN-1]",
					"[RV-1]", "[SP-1]", "[EX-1]","[DT-1]" };

			// only permit if a localization map exists
			if (!this.localizeMap.isEmpty()) {
				String _theURL = "";
				Iterator<String> it = this.localizeMap.values().iterator();
				while (it.hasNext()) {
					_theURL = it.next();
					for (int j = 0; j < dynamicSubNodes.length; j++) {
						if (_theURL.contains(dynamicSubNodes[j])) {
							_spanModePermissable = true;
							break;
						}
					}
					if (_spanModePermissable) {
						break;
					}
				}
			}

			_si = server;
			_targetReposName = targetReposName;
			_allImportedObjects = allImportedObjects;

			// use symbolic key names in map rather than hardcoded in-line
			// strings
			_spanSubElementMap.put("PromptValue", "PV");
			_spanSubElementMap.put("PageNumber", "PN");
			_spanSubElementMap.put("ReportValue", "RV");
			_spanSubElementMap.put("NBSP", "NB");
			_spanSubElementMap.put("Span", "SP");
			_spanSubElementMap.put("Expression", "EX");
			_spanSubElementMap.put("Date", "DT");

			try {
				// File Temp File
				tempFile = File.createTempFile("Sax", ".xml");
				// UTF-8 here matches the encoding declared in startDocument.
				out = new BufferedWriter(new OutputStreamWriter(
						new java.io.FileOutputStream(tempFile), "UTF-8"));
			} catch (IOException e) {
				// On failure, out and tempFile stay null.
				e.printStackTrace();
			}

		}

		public String getTempFileName() {

			return tempFile.getAbsolutePath();
		}

		public void setListOfReportUrls(List reportUrls)
				throws java.io.IOException {

			this.urlList = reportUrls;
			return;
		}

		/**
		 * Character data since the last flushed markup; while a Span is buffered, this is the
		 * span's text with tokens in place of its sub-elements.
		 */
		CharArrayWriter text = new CharArrayWriter();
		CharArrayWriter textSubElement = new CharArrayWriter();

		private static final String CDATA_START = "<![CDATA[";
		private static final String CDATA_END = "]]>";
		private static final String CDATA_END_ESCAPED = "]]&gt;";

		/**
		 * Called before every tag and at document end, so collected text is written ahead of the
		 * markup that follows it. A write error ends the parse.
		 */
		private void completeTextNode() throws org.xml.sax.SAXException {
			try {
				// collected text is always written escaped; localized
				// markup is written directly by endElement
				out.write(XMLESCAPE(text.toString()));
			} catch (IOException e) {
				throw new SAXException(e);
			}
			// Resetting after the write keeps the same text from being written twice.
			text.reset();
		}

		/**
		 * Only clears; sub-element text never goes to the output directly, only into the
		 * sub-element markup.
		 */
		private void completeSubElementTextNode() throws org.xml.sax.SAXException {
			textSubElement.reset();
		}

		public void characters(char[] ch, int start, int length) {

			if (_collectText) {
				text.write(ch, start, length);
			}

			if (_collectSubElementText) {
				textSubElement.write(ch, start, length);
			}

		}

		/**
		 * Ignorable whitespace goes to the main buffer even while span collection is paused.
		 */
		public void ignorableWhitespace(char[] ch, int start, int length) {
			text.write(ch, start, length);
		}

		/**
		 * Flushes trailing text and closes the writer, which the caller needs before it reads the
		 * temp file back.
		 */
		public void endDocument() throws org.xml.sax.SAXException {

			completeTextNode();

			try {
				out.close();

			} catch (IOException e) {
				throw new SAXException(e);
			}

			return;
		}

		public void endElement(String namespaceURI, String localName,
				String qName) throws org.xml.sax.SAXException {

			// Captured before span handling, so when the outer Span closes this holds the span's
			// text with tokens, which is localized below.
			String _itemValue = text.toString();
			boolean _spanClosed = false;

			// Process Span and sub-elements
			if (_spanMode) {
				if (qName.equals(span)) {
					// Nested Spans only change the depth; closing the outer one writes its
					// buffered start tag and leaves span mode.
					_spanDepth = _spanDepth - 1;
					if (_spanDepth < 0) {
						_spanMode = false;
						_collectText = true;
						_spanClosed = true;

						try {
							out.write(spanBuffer.toString());
						} catch (IOException e) {
							throw new SAXException(e);
						}

						// append final terminal character:
						spanBuffer.append(text.toString());
					}
				} else {
					// handle intervening text stuff:
					if (textSubElement.size() > 0) {
						// Text inside the sub-element is escaped into its own markup rather than
						// into the main text.
						subElementBuffer.append(XMLESCAPE(textSubElement.toString()));
					}
					
					// append end element
					subElementBuffer.append("</" + qName + ">");

					// reset content:
					completeSubElementTextNode();

					// simplify short tags:
					String elementShortName = (String) _spanSubElementMap.get(qName);
					if (elementShortName == null){
						elementShortName = qName;
					}
					// For example, if the second sub-element is a ReportValue, the key is [RV-2];
					// the token takes the sub-element's place in the main text.
					String _key = "[" + elementShortName + "-" + _tokenCount + "]";
					
					// add to map
					_spanSubElementMap2.put(_key, subElementBuffer.toString());

					// insert token into path:
					text.append(_key);

					// reset collects:
					_collectText = true;

				}

			}

			// Runs for ordinary elements and, once per outer Span, for the element that closed it.
			if (!_spanMode) {
				if (_isTextNode) {
					try {
						if (localizeMap != null) {
							// The collected text is escaped and then replaced by the translation
							// for the indexed path, if one exists; the translation gets
							// sub-element markup back through its tokens.
							_itemValue = localizeValue(_xpath, XMLESCAPE(_itemValue));
							// With no translation, the span's own tokens are swapped back for
							// their markup, so the original content is kept.
							if (_spanClosed && localizeMap.get(_xpath) == null) {
								_itemValue = restoreSubElements(_itemValue);
							}
						}

						if (_xpathEZ.endsWith("URLValue")) {
							// URL values are written unchanged
						}
						if (_itemValue != null) {
							// Resetting text here means completeTextNode writes nothing more, so
							// only the localized value appears.
							text.reset();
							out.write(_itemValue);
						}
					} catch (IOException e) {
						throw new SAXException(e);
					}

					_isTextNode = false;
				}

				try {
					// For non-text elements, this writes the collected text escaped but otherwise
					// unchanged.
					completeTextNode();
					out.write("</" + qName + ">");
				} catch (IOException e) {
					throw new SAXException(e);
				}
			}

			// Drops the last segment of both paths and restores the parent's sibling counters.
			int p = _xpath.lastIndexOf("/");
			_xpath = _xpath.substring(0, p);
			int pEZ = _xpathEZ.lastIndexOf("/");
			_xpathEZ = _xpathEZ.substring(0, pEZ);

			this.env = (Map) this.stack.pop();
		}

		public void endPrefixMapping(String prefix) throws SAXException {
			completeTextNode();
		}

		public void processingInstruction(String target, String data)
				throws org.xml.sax.SAXException {
			completeTextNode();
		}

		public void setDocumentLocator(Locator locator) {
		}

		public void skippedEntity(String name) throws org.xml.sax.SAXException {
			completeTextNode();
		}

		public void startDocument() throws org.xml.sax.SAXException {
			try {
				out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

			} catch (IOException e) {
				throw new SAXException(e);
			}
			completeTextNode();
		}

		/**
		 * Returns itemValue unchanged when the key has no translation. Otherwise the translation
		 * is escaped and each stored token in it is replaced by its markup. Escaping leaves square
		 * brackets alone, so tokens still match after it.
		 */
		private String localizeValue(String _xpath, String itemValue) {
			String localizeValue = itemValue;
			String _itemValue = this.localizeMap.get(_xpath);
			if (_itemValue != null) {
				_itemValue = XMLESCAPE(_itemValue);
				// add back more complex sub-elements:
				try {

					Iterator it = this._spanSubElementMap2.entrySet()
							.iterator();
					while (it.hasNext()) {
						Map.Entry shortElementTag = (Map.Entry) it.next();

						_itemValue = _itemValue.replace(shortElementTag
								.getKey().toString(),
								shortElementTag.getValue().toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				localizeValue = _itemValue;
			}

			return localizeValue;
		}

		/**
		 * Replaces each stored token found in value with its markup; tokens that are not present
		 * have no effect.
		 */
		private String restoreSubElements(String value) {
			Iterator it = this._spanSubElementMap2.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				value = value.replace(entry.getKey().toString(),
						entry.getValue().toString());
			}
			return value;
		}

		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts)
				throws org.xml.sax.SAXException {

			this._xpath = this._xpath + "/" + qName;
			this._xpathEZ = this._xpathEZ + "/" + qName;
			// Sibling ordinal: under SASReport, the first Section gets [1] and the second gets
			// [2]; the root gets none because the stack is still empty.
			int ord = 1;
			if (this.env.containsKey(qName)) {

				ord = ((Integer) this.env.get(qName)).intValue();
				this.env.put(qName, new Integer(++ord));
			} else {

				this.env.put(qName, new Integer(ord));
			}
			if (!this.stack.empty())
				this._xpath = (this._xpath + "[" + ord + "]");
			// The parent's counters are saved and a fresh map starts for this element's children.
			this.stack.add(this.env);
			this.env = new HashMap();
			this.env.put(qName, new Integer(1));

			// Only an outer Span starts buffering, and only when span handling is enabled;
			// otherwise a Span takes the plain branch below.
			if ((qName.equals(span)) && (_spanMode == false)
					&& (_spanModePermissable)) {

				// consolidate any pending Characters (at this point
				// a previous tag must have been closed)
				completeTextNode();

				// Initialize spanBuffer:
				spanBuffer = new StringBuilder("");

				// append starting tag:
				spanBuffer.append("<" + qName);

				// iterate and append attributes:
				for (int i = 0; i < atts.getLength(); i++) {
					spanBuffer.append(" ");
					spanBuffer.append(atts.getQName(i) + "=\"");

					String itemValue = atts.getValue(atts.getQName(i));
					spanBuffer.append(XMLESCAPE(itemValue) + "\"");
				}

				// close starting tag:
				spanBuffer.append(">");

				// The counters reset for each outer Span, so token numbers restart at 1.
				_tokenCount = 0;
				_spanDepth = 0;
				_spanMode = true;
				// Marking the span as a text node makes endElement localize the span's whole text
				// when it closes.
				_isTextNode = true;
				_collectText = true;
			} else if ((qName.equals(span)) && (_spanMode)) {
				_spanDepth = _spanDepth + 1;
				_collectText = true;
			} else if ((qName.equals(span) == false) && (_spanMode)) {
				// Any other element inside the span becomes a token; its start tag goes to
				// subElementBuffer and its text to the sub-element buffer.
				_tokenCount = _tokenCount + 1;

				// don't collect main text, start collecting subElement text
				_collectText = false;
				completeSubElementTextNode();
				_collectSubElementText = true;

				subElementBuffer = new StringBuilder("");

				// append starting tag:
				subElementBuffer.append("<" + qName);

				// iterate and append attributes:
				for (int i = 0; i < atts.getLength(); i++) {
					subElementBuffer.append(" ");
					subElementBuffer.append(atts.getQName(i) + "=\"");

					String itemValue = atts.getValue(atts.getQName(i));
					subElementBuffer.append(XMLESCAPE(itemValue) + "\"");
				}

				// close starting tag:
				subElementBuffer.append(">");
			} else {
				// Pending text is flushed before the tag, so output order matches input order.
				completeTextNode();
				_collectText = true;

				if (!this.sasReportVerify) {
					this.sasReportVerify = true;
					if (!qName.equalsIgnoreCase("SASReport")) {
						throw new SAXException(
								"ReportContentHelper.sasreportNotFound.txt");
					}
				}
				this._isTextNode = false;
				try {
					out.write("<" + qName);
					for (Map.Entry me : prefixes.entrySet()) {
						out.write(" xmlns"
								+ (((String) me.getKey()).length() > 0 ? ":"
										+ (String) me.getKey() : "") + "=\""
								+ (String) me.getValue() + "\"");
					}
					prefixes.clear();

					if ((qName.length() > 0) && this.textNodes.length > 0) {
						for (int i = 0; i < this.textNodes.length; i++) {
							if (qName.equalsIgnoreCase(this.textNodes[i])) {
								this._isTextNode = true;
								break;
							}
						}
					}

					for (int i = 0; i < this.textMultipleNodes.length; i++) {
						if (this._xpathEZ.endsWith(textMultipleNodes[i])) {
							this._isTextNode = true;
						}
					}
					// Each attribute value is escaped, then replaced by the translation keyed by
					// the indexed path plus /@ and the attribute name, if one exists.
					for (int i = 0; i < atts.getLength(); i++) {
						out.write(" ");

						out.write(atts.getQName(i) + "=\"");
						String itemValue = XMLESCAPE(atts.getValue(atts.getQName(i)));

						if (!this.localizeMap.isEmpty()) {
							itemValue = localizeValue(this._xpath + "/@"
									+ atts.getQName(i), itemValue);
						}

						String _xpathEZWithAttr = _xpathEZ + "/@" + atts.getQName(i);
						
						for (int k = 0; k < locationAttrs.length; k++) {
							if (_xpathEZWithAttr.endsWith(locationAttrs[k])) {
								break;
							}
						}

						out.write(itemValue + "\"");
					}

					out.write(">");

				} catch (IOException e) {
					throw new SAXException(e);
				}
			}
		}

		public void startPrefixMapping(String prefix, String uri)
				throws SAXException {
			completeTextNode();

			this.prefixes.put(prefix, uri);
		}

		/**
		 * Escapes XML special characters unless the text is a CDATA section.
		 */
		public String XMLESCAPE(String text) {
			// Null gives an empty string, and text that both starts and ends as a CDATA section is
			// returned as is. Ampersands are replaced first so the entities added afterwards are
			// not escaped again; e.g. a<"b"&c becomes a&lt;&quot;b&quot;&amp;c. Apostrophes are
			// left unchanged.
			if (text == null) {
				return "";
			}
			if (text.startsWith(CDATA_START) && text.endsWith(CDATA_END)) {
				return text;
			}

			text = text.replaceAll("&", "&amp;");
			text = text.replaceAll("\"", "&quot;");
			text = text.replaceAll("<", "&lt;");
			text = text.replaceAll(">", "&gt;");

			return text;
		}

	}
}
