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

/**
 * Represents a gender identification node step.
 */
class DMStepGender extends DMStepStep {
	private Logger mLogger = LoggerFactory.getLogger(getClass());
	// XML doc representing a blank gender identification node step
	private static final String mXml ="""
<?xml version="1.0" encoding="UTF-8" standalone="no" ?>
<datafluxdocument class="expression_node" version="1.2"> \
 <step id="GENDER" iid="" ver="1">
     <paramset>
        <param name="GENDER_SOURCE" type="matrix">
        </param>
        <param name="FIELD_MAP" type="matrix">
        </param>
        <param dtype="Unknown" isnull="true" name="BF_PATH" type="single"></param>
        <param dtype="String" name="BF_LOCALE" type="single"></param>
        <param dtype="Boolean" name="PRESERVENULL" type="single">false</param>
        <param dtype="Unknown" isnull="true" name="LOCALE_FIELD" type="single"></param>
        <param name="LOCALE_LIST" type="matrix"/>
        <param dtype="Unknown" isnull="true" name="EXCEPTION_ACTION" type="single"></param>
        <param dtype="Unknown" isnull="true" name="EXCEPTION_INFO" type="single"></param>
        <param dtype="Unknown" isnull="true" name="SCORE_DEPTH" type="single"></param>
        <param dtype="Unknown" isnull="true" name="RESOURCE_LEVEL" type="single"></param>
      </paramset>
  </step></datafluxdocument>""";
	// element for storing the gender identification node step settings
	private Element mElementBlueFusionLocale;
	private Element mElementGenderSource;
	private Element mElementFieldMap;
	
	/**
	 * One is created per addGenderSource call, and they are kept in call order. Values cannot
	 * change once built.
	 */
	class GenderSource {
		final String mInputColumnName;
		final String mOutputColumnName;
		final String mDefinition;
		/**
		 * Construct a gender source for use by the gender identification node step.
		 * @param input_column_name
		 * @param output_column_name
		 * @param def
		 */
		GenderSource(String input_column_name,
				String output_column_name,
				String def) {
			mInputColumnName = input_column_name;
			mOutputColumnName = output_column_name;
			mDefinition = def;
		}
	}
	
	// array of gender sources for the gender identification node step
	// the step handles multiple input definitions
	private ArrayList<GenderSource> mGenderSource = new ArrayList<>();
	

	/**
	 * Construct a gender identification node step.
	 * @param input_fields JSON object fields
	 */
	public DMStepGender(LinkedHashMap<String, DMField> input_fields) {
		super(input_fields);
		mLogger.debug("--> DMStepGender()");
		// fromXml must run first because it builds mDoc and sets mElementFieldMap, which
		// writeField appends to.
		fromXml();
		writeFields();
		mLogger.debug("<-- DMStepGender()");
	}
	
	/**
	 * Set the blue fusion locale, for example en_US. If no blue fusion locale
	 * is specified, the XML node contains an empty string.
	 * @param val Blue Fusion locale to set
	 */
	public void setBlueFusionLocale(String val) {
		mLogger.debug("--> setBlueFusionLocale(Locale: {})", val);
		try {
			// Replaces any earlier locale. Null or an empty string leaves the element with no
			// text. Only DOMException is wrapped, so a document loaded without a BF_LOCALE param
			// throws NullPointerException here.
			mElementBlueFusionLocale.setTextContent(val);
		}
		catch (DOMException e) {
			mLogger.error("setBlueFusionLocale failure");
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setBlueFusionLocale()");
		return;
	}
	
	/**
	 * Add a gender source for the gender identification node step.
	 * Adds both a gender source and an output column.
	 * @param input_column_name
	 * @param output_column_name
	 * @param definition Gender definition
	 */
	public void addGenderSource(String input_column_name,
			String output_column_name,
			String definition) {
		mLogger.debug("--> addGenderSource(Input Column: {}, Output Column: {}, Definition: {})",
				input_column_name, output_column_name, definition);
		try {
			GenderSource source = new GenderSource(
					input_column_name,
					output_column_name,
					definition);
			
			// add to internal list
			mGenderSource.add(source);
			
			// add output field, which are just the output_col values. they're currently always STRING
			mOutputFields.put(output_column_name, new DMField(output_column_name, DfbType.STRING, 0));
			
			// write to doc
			writeGenderSource(source);
		}
		catch (Exception e) {
			// Any failure, including a null mElementGenderSource, is rethrown unchecked. The list
			// and map entries added above remain in place.
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- addGenderSource()");
		return;
	}

	/**
	 * Write a gender source row to the gender identification node step.
	 * @param source Gender source to write
	 */
	void writeGenderSource(GenderSource source) {
		mLogger.debug("--> writeGenderSource(Input Column name: {}, Output Column Name: {}, Definition: {})",
				source.mInputColumnName, source.mOutputColumnName, source.mDefinition);
		Element row = mDoc.createElement("row");
		// Each call appends one row with three columns in fixed order: input, output, definition.
		mElementGenderSource.appendChild(row);
		// Name of the input column
		addColumn(row, DfbType.STRING, "INPUTNAME", source.mInputColumnName);
		
		// Name of the output column
		addColumn(row, DfbType.STRING, "OUTPUTNAME", source.mOutputColumnName);
		
		// Gender definition applied to the input column
		addColumn(row, DfbType.STRING, "GENDER_DEFINITION", source.mDefinition);
		mLogger.debug("<-- writeGenderSource()");
		return;
	}
	
	/**
	 * Writes the gender identification node step output for one field.
	 * @param field Field to add to gender identification node step.
	 */
	@Override
	protected void writeField(DMField field) {
		mLogger.debug("--> writeField(Input Name: {}, Output Name: {})", 
				field.mInputName, field.mOutputName);
		Element row = mDoc.createElement("row");
		// FIELD_MAP rows carry only input and output names, with no type or length columns.
		mElementFieldMap.appendChild(row);
		// Name of the input column
		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		
		// Name of the column to be created in the output table
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
		mLogger.debug("<-- writeField()");
		return;
	}

	@Override
	public boolean fromXml() {
		mLogger.debug("--> fromXml()");
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            // Replaces mDoc and repoints the elements. mGenderSource and mOutputFields are not
            // cleared, so they may list sources that the new document lacks.
            mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));
            boolean ret_val = load();
            mLogger.debug("<-- fromXml()");
            return ret_val;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public boolean fromFile(String file_str) {
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs from the file
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		    // Gender sources already in the file are not read into mGenderSource.
		    mDoc = docBuilder.parse(new File(file_str));
		    boolean ret_val = load();
		    mLogger.debug("<-- fromFile()");
		    return ret_val;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private boolean load() {
		mLogger.debug("--> load()");
		try {
			Element root = mDoc.getDocumentElement();
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element) node;
			
			mId = mStep.getAttribute("iid");
			
			// get paramset
			tmplist = mStep.getElementsByTagName("paramset");
			node = tmplist.item(0);
			// Params are searched under the whole step element, not only the paramset fetched
			// above, so a matching name anywhere below the step counts.
			NodeList paramlist = mStep.getElementsByTagName("param");
			
			// For a repeated name the last match wins. A name that is not found leaves its element
			// at its previous value, which is null on the first load.
			for (int i = 0; i < paramlist.getLength(); i++) {
				Element tmp = (Element) paramlist.item(i);
		    	String name = tmp.getAttribute("name");
		    	if (name.equals("GENDER_SOURCE")) {
		    		mElementGenderSource = tmp;
		    	}
		    	else if (name.equals("FIELD_MAP")) {
		    		mElementFieldMap = tmp;
		    	}
		    	else if (name.equals("BF_LOCALE")) {
		    		mElementBlueFusionLocale = tmp;
		    	}
			}
		}
		catch (Exception e) {
			mLogger.error("load failure");
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- load()");
		return true;
	}
}
