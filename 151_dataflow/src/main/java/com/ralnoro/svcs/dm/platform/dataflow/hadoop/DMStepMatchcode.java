/*
 * Builds the XML element for one matchcode step. It parses a fixed template into mDoc and caches
 * the MATCHCODE_SOURCE, FIELD_MAP and BF_LOCALE param elements, then appends rows to those
 * elements as fields and sources are added. The constructor passes the input fields to DMStepStep,
 * parses the template and then calls the inherited writeFields; the writeField override here adds
 * one FIELD_MAP row per field. Each addMatchcodeSource records the source, registers a string
 * output field in the inherited mOutputFields and writes a MATCHCODE_SOURCE row.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class DMStepMatchcode extends DMStepStep {
	/**
	 * Logger is per instance and named by the runtime class.
	 */
	private Logger mLogger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Template step with an empty iid; most single params start null, PRESERVENULL and similar
	 * flags start false, and both matrix params start empty until rows are appended.
	 */
	private static final String mXml = 
			"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
			"<datafluxdocument class=\"expression_node\" version=\"1.2\">" +
			"   <step id=\"MATCHCODE\" iid=\"\" ver=\"1\">\n" +
			"      <paramset>\n" +
			"         <param name=\"MATCHCODE_SOURCE\" type=\"matrix\">\n" +
			"         </param>\n" +
			"         <param name=\"FIELD_MAP\" type=\"matrix\">\n" +
			"         </param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"BF_PATH\" type=\"single\"></param>\n" +
			"         <param dtype=\"String\" name=\"BF_LOCALE\" type=\"single\"></param>\n" +
			"         <param dtype=\"Boolean\" name=\"PRESERVENULL\" type=\"single\">false</param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"LOCALE_FIELD\" type=\"single\"></param>\n" +
			"         <param name=\"LOCALE_LIST\" type=\"matrix\"/>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_ACTION\" type=\"single\"></param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_INFO\" type=\"single\"></param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"SCORE_DEPTH\" type=\"single\"></param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"RESOURCE_LEVEL\" type=\"single\"></param>\n" +
			"         <param dtype=\"Boolean\" name=\"NULLMATCHCODES\" type=\"single\">false</param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"OUTPUT_LOCALE_FIELD\" type=\"single\"></param>\n" +
			"         <param dtype=\"Unknown\" isnull=\"true\" name=\"OUTPUT_MATCHCODE_VERSION_FIELD\" type=\"single\"></param>\n" +
			"         <param dtype=\"Boolean\" name=\"COMPAT_EXACT_MATCH\" type=\"single\">false</param>\n" +
			"         <param dtype=\"Boolean\" name=\"USETOKENRULES\" type=\"single\">false</param>\n" +
			"      </paramset>\n" +
			"   </step>" +
			"</datafluxdocument>";
	
	// Element is <param name="BF_LOCALE" dtype="String">
	private Element mElementBlueFusionLocale;

	// Element is <param name="MATCHCODE_SOURCE" type="matrix">
	private Element mElementMatchcodeSources;

	// Element is <param name="FIELD_MAP" type="matrix">
	private Element mElementFieldMap;
	
	// Hold a matchcode source node.
	class MatchcodeSource {
		/**
		 * Values are copied into a MATCHCODE_SOURCE row as given; sensitivity is written as
		 * decimal text.
		 */
		final String  mInputColumnName;
		final String  mOutputColumnName;
		final String  mDefinition;
		final int     mSensitivity;
		
		MatchcodeSource(
				String input_column_name,
				String output_column_name,
				String definition,
				int    sensitivity) {
			mInputColumnName  = input_column_name;
			mOutputColumnName = output_column_name;
			mDefinition       = definition;
			mSensitivity      = sensitivity;
		}
	}
	
	/**
	 * Keeps sources in the order added, matching the order of their rows in the document.
	 */
	private ArrayList<MatchcodeSource> mMatchcodeSources = new ArrayList<MatchcodeSource>();
	
	// Requires the list of fields available for mapping.
	public DMStepMatchcode(
			LinkedHashMap<String, DMField> input_fields)
	{
		// Java requires the superclass constructor to run first; it receives the fields available
		// for mapping.
		super(input_fields);
		mLogger.debug("--> DMStepMatchcode()");
		
		// Must come before writeFields, because writeField appends to mElementFieldMap, which only
		// load() sets.
		fromXml();
		
		// Write the field map.
		writeFields();
				
		mLogger.debug("<-- DMStepMatchcode()");
	}
	
	/**
	 * setTextContent replaces any earlier content, so only the last locale set remains.
	 */
	public void setBlueFusionLocale(String val) {
		mLogger.debug("--> setBlueFusionLocale(Locale: {})", val);
		
		try {
			mElementBlueFusionLocale.setTextContent(val);
		} catch (DOMException e) {
			mLogger.error("setBlueFusionLocale failure");
			throw new RuntimeException(e);
		}

		mLogger.debug("<-- setBlueFusionLocale()");
	}
	
	/**
	 * @param input_column_name  - Input Column name.
	 * @param output_column_name - Output Column name
	 * @param definition         - Matchcode Definition
	 * @param sensitivity        - Sensitivity
	 */
	public void addMatchcodeSource(
			String input_column_name,
			String output_column_name,
			String definition,
			int    sensitivity)
	{
		mLogger.debug("--> addMatchcodeSource(Input Column: {}, Output Column: {}, Definition: {}, Sensitivity: {})",
				new Object[] {input_column_name, output_column_name, definition, sensitivity}
				);
						
		// Each source is kept in the list, registered under its output column name as a STRING
		// output field with 0 as the third argument, and written to the document, in that order.
		try {
			MatchcodeSource item = new MatchcodeSource(input_column_name,
					                                   output_column_name,
					                                   definition,
					                                   sensitivity);
			mMatchcodeSources.add(item);
			
			// Add a field for mapping.
			mOutputFields.put(output_column_name, new DMField(output_column_name, DfbType.STRING, 0));
			
			writeMatchcodeSource(item);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		mLogger.debug("<-- addMatchcodeSource()");
	}

	void writeMatchcodeSource(MatchcodeSource item) {
		mLogger.debug("--> writeMatchcodeSource(Input Column name: {}, Output Column Name: {}, Definition: {}, Sensitivity: {})",
				new Object[] {item.mInputColumnName, 
							  item.mOutputColumnName, 
							  item.mDefinition,
							  item.mSensitivity});
		
		// Example: addMatchcodeSource("NAME", "NAME_MC", "Name", 85) appends a row with INPUTNAME
		// NAME, OUTPUTNAME NAME_MC, MATCH_DEFINITION Name and MATCH_SENSITIVITY "85" typed as
		// INTEGER.
		Element row = mDoc.createElement("row");
		mElementMatchcodeSources.appendChild(row);
		
		addColumn(row, DfbType.STRING,  "INPUTNAME", item.mInputColumnName);
		addColumn(row, DfbType.STRING,  "OUTPUTNAME", item.mOutputColumnName);
		addColumn(row, DfbType.STRING,  "MATCH_DEFINITION", item.mDefinition);
		addColumn(row, DfbType.INTEGER, "MATCH_SENSITIVITY", String.valueOf(item.mSensitivity));

		mLogger.debug("<-- writeMatchcodeSource()");
	}

	@Override
	protected void writeField(
			DMField field)
	{
		mLogger.debug("--> writeField(Input Name: {}, Output Name: {})",
				new Object[] {field.mInputName, field.mOutputName}
				);

		// Writes one FIELD_MAP row mapping the field's input name to its output name; the row is
		// attached before its columns are added.
		Element row = mDoc.createElement("row");
		mElementFieldMap.appendChild(row);
		
		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
		
		mLogger.debug("<-- writeField()");
	}
	
	/**
	 * Create xml document object from xml string. 
	 */
	@Override 
	public boolean fromXml() {
		// Replaces mDoc with a fresh template and re-caches its elements, so rows written before
		// the call are no longer in the current document.
		mLogger.debug("--> fromXml()");
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));			

			boolean ret_val = load();
			
			mLogger.debug("<-- fromXml()");
			return ret_val;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create xml document object from file. 
	 */
	@Override 
	public boolean fromFile(String file_str) {
		// A parse or read failure is rethrown as RuntimeException; the file must contain a step
		// holding the three params for their elements to be cached.
		mLogger.debug("--> fromFile({})", file_str);
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities from the file.
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			mDoc = docBuilder.parse(new File(file_str));			

			boolean ret_val = load();

			mLogger.debug("<-- fromFile()");
			return ret_val;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	// mDoc must be created before calling this function.
	private boolean load() {
		mLogger.debug("--> load()");
		
		try {
			Element root = mDoc.getDocumentElement();
			 
			// The first step element becomes mStep, and its iid becomes mId (empty in the
			// template).
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element)node;
			mId = mStep.getAttribute("iid");
			
			tmplist = mStep.getElementsByTagName("paramset");
			node = tmplist.item(0);
		
			// Searches all descendant params and matches them by name attribute; params with other
			// names are ignored. If a name appears twice, the last one wins, and a missing name
			// leaves its element null.
			NodeList paramlist = mStep.getElementsByTagName("param");
			for (int i=0; i<paramlist.getLength(); i++) {
				Element tmp = (Element)paramlist.item(i);
				String name = tmp.getAttribute("name");
				if (name.equals("MATCHCODE_SOURCE")) {
					mElementMatchcodeSources  = tmp;
				} else if (name.equals("FIELD_MAP")) {
					mElementFieldMap = tmp;
				} else if (name.equals("BF_LOCALE")) {
					mElementBlueFusionLocale = tmp;
				}
			}
		} catch (Exception e) {
			mLogger.error("load failure");
			throw new RuntimeException(e);
		}

		mLogger.debug("<-- load()");
		return true;
	}
}
