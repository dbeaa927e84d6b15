/*
 * Builds the XML for a CASE step by parsing an embedded template into a DOM, locating its
 * CASE_SOURCE, FIELD_MAP and BF_LOCALE param elements, and appending rows to them. The constructor
 * loads the template before writing the inherited input fields, so the FIELD_MAP element exists
 * when its rows are added. Each addCaseSource call records a case rule, registers a STRING output
 * field for it and appends a matching CASE_SOURCE row. setBlueFusionLocale fills the locale param.
 * fromFile can replace the template with a document read from disk, relocating the same param
 * elements.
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

class DMStepCase extends DMStepStep {
	private Logger mLogger = LoggerFactory.getLogger(getClass());
    /**
     * The template has empty CASE_SOURCE and FIELD_MAP matrices and an empty iid, so a step built
     * from it starts with no rows and an empty id.
     */
    private static final String mXml = 
    		"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
    		"<datafluxdocument class=\"expression_node\" version=\"1.2\">" +
    		"  <step id=\"CASE\" iid=\"\" ver=\"1\">\n"+
            "     <paramset>\n"+ 
            "        <param name=\"CASE_SOURCE\" type=\"matrix\">\n" +
            "        </param>\n" +
            "        <param name=\"FIELD_MAP\" type=\"matrix\">\n"+
            "        </param>\n" +
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"BF_PATH\" type=\"single\"></param>\n"+
            "        <param dtype=\"String\" name=\"BF_LOCALE\" type=\"single\"></param>\n"+
            "        <param dtype=\"Boolean\" name=\"PRESERVENULL\" type=\"single\">false</param>\n"+
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"LOCALE_FIELD\" type=\"single\"></param>\n"+
            "        <param name=\"LOCALE_LIST\" type=\"matrix\"/>\n"+
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_ACTION\" type=\"single\"></param>\n"+
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_INFO\" type=\"single\"></param>\n"+
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"SCORE_DEPTH\" type=\"single\"></param>\n"+
            "        <param dtype=\"Unknown\" isnull=\"true\" name=\"RESOURCE_LEVEL\" type=\"single\"></param>\n"+
            "      </paramset>\n"+
            "    </step></datafluxdocument>";

    /**
     * These point into mDoc and are set only by load; anything that replaces mDoc must call load
     * again or they keep pointing into the old document.
     */
    private Element mElementBlueFusionLocale;
    private Element mElementCaseSource;
    private Element mElementFieldMap;
    
    /**
     * Immutable record of one case rule, kept in mCaseSource in the order added; the same values
     * are written to its DOM row.
     */
    class CaseSource {
    	final String mInputColumnName;
    	final String mOutputColumnName;
    	final String mDefinition;
    	final String mType;

    	CaseSource(String input_column_name, String output_column_name, String def, String type) {
   			mInputColumnName = input_column_name;
   			mOutputColumnName = output_column_name;
   			mDefinition = def;
   			mType = type;
   		}
    };
	
	private ArrayList<CaseSource> mCaseSource = new ArrayList<CaseSource>();

	public DMStepCase(LinkedHashMap<String, DMField> input_fields) {
		super(input_fields);
		mLogger.debug("--> DMStepCase()");
		
		// fromXml must come first, because writeField appends to mElementFieldMap, which is null
		// until load finds it.
		fromXml();
		writeFields();		

		mLogger.debug("<-- DMStepCase()");
	}
	
	public void setBlueFusionLocale( String val ) {
		mLogger.debug("--> setBlueFusionLocale(Locale: {})", val);
		try {
			// setTextContent replaces any existing content of the BF_LOCALE param, so a second
			// call overwrites rather than appends.
			mElementBlueFusionLocale.setTextContent(val);
		}
		catch (DOMException e) {
			mLogger.error("setBlueFusionLocale failure");
			throw new RuntimeException(e);
		}		
		mLogger.debug("<-- setBlueFusionLocale()");
	}
	
	public void addCaseSource(String input_column_name, String output_column_name, String definition, String type) {
		mLogger.debug("--> addCaseSource(Input Column: {}, Output Column: {}, Definition: {}, Type: {})",
				input_column_name, output_column_name, definition, type);
		try {
			CaseSource source = new CaseSource(input_column_name, output_column_name, definition, type);
	        mCaseSource.add(source);
	        // Type STRING with length 0 makes DMField use its 4096 default, so each case output
	        // becomes a 4096-length string field.
	        mOutputFields.put(output_column_name, new DMField(input_column_name, output_column_name, DfbType.STRING, 0) );
	        writeCaseSource(source);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}		
		mLogger.debug("<-- addCaseSource()");
	}
	
	/**
	 * @param source
	 */
	private void writeCaseSource(CaseSource source) {

		mLogger.debug("--> writeCaseSource(Input Column name: {}, Output Column Name: {}, Definition: {}, Type: {})",
				source.mInputColumnName, source.mOutputColumnName, source.mDefinition, source.mType);

		// Each call adds one row, with columns in the fixed order: input name, output name,
		// definition, type.
		Element row = mDoc.createElement("row");
		mElementCaseSource.appendChild(row);

		addColumn(row, DfbType.STRING, "INPUTNAME", source.mInputColumnName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", source.mOutputColumnName);
		addColumn(row, DfbType.STRING, "CASE_DEFINITION", source.mDefinition);
		addColumn(row, DfbType.STRING, "CASE_TYPE", source.mType);
		mLogger.debug("<-- writeCaseSource()");
	}

	@Override
	protected void writeField(DMField field ) {
		mLogger.debug("--> writeField(Input Name: {}, Output Name: {})",field.mInputName, field.mOutputName);
		// FIELD_MAP rows carry only the two names; type and length are not written here.
		Element row = mDoc.createElement("row");
		mElementFieldMap.appendChild(row);

		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
		mLogger.debug("<-- writeField()");
	}

	@Override
	public boolean fromXml() {
		mLogger.debug("--> fromXml()");
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			// The parsed template replaces mDoc, and load then points the element fields into it.
			mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));
			boolean ret_val = this.load();
			mLogger.debug("<-- fromXml()");
			return ret_val;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}

	@Override
	public boolean fromFile(String file_str) {
		mLogger.debug("--> fromFile({})",file_str);
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities from the file
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			// Get xml Document into memory
			mDoc = docBuilder.parse(new File(file_str));
			boolean ret_val = this.load();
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
			// Only the first step element is used; a document without one fails when its
			// attributes are read, which surfaces as the RuntimeException below.
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element)node;
			mId = mStep.getAttribute("iid");
	        tmplist = mStep.getElementsByTagName("paramset");
	        node = tmplist.item(0);
	        // Find the CASE_SOURCE, FIELD_MAP and BF_LOCALE params
	        NodeList paramlist = mStep.getElementsByTagName("param");
	        // getElementsByTagName searches all descendants of the step, so a later param with the
	        // same name overrides an earlier match, and a name that is absent leaves its field
	        // null.
	        for (int i =0; i < paramlist.getLength(); i++) {
	        	Element tmp =(Element)(paramlist.item(i));
	        	String name = tmp.getAttribute("name");
	            if (name.equals("CASE_SOURCE")) {
	            	mElementCaseSource = tmp;
	            } else if (name.equals("FIELD_MAP")) {
	            	mElementFieldMap = tmp;
	            } else if (name.equals("BF_LOCALE")) {
	            	mElementBlueFusionLocale = tmp;
	            }
	        }
		}
		catch (Exception e) {
			mLogger.error("load failure");
			throw new RuntimeException(e);
		}		
		mLogger.debug("<-- load()");
		// Returns true on every path that does not throw, so fromXml and fromFile never return
		// false.
		return true;
	}
}
