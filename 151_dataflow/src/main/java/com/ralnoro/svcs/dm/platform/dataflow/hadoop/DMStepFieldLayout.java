package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

// Represents a field layout node step
class DMStepFieldLayout extends DMStepStep {
	private Logger mLogger = LoggerFactory.getLogger(getClass());
	// XML doc representing a blank field layout step
	private static final String mXml ="""
<?xml version="1.0" encoding="UTF-8" standalone="no" ?>
<datafluxdocument class="layout_node" version="1.2"> \
  <step id="PASSTHRU" iid="">
      <paramset>
         <param name="FIELD_MAP" type="matrix"></param>
      </paramset>
   </step></datafluxdocument>""";
	// XML element for the field map
	private Element mElementFields;
	// maximum length for string types
	private int mMaxTextLength = 4096;
	
	/**
	 * Construct a field layout node step.
	 * @param input_fields JSON object fields
	 * @param max_len Maximum length to use for string fields. Fields of type string
	 * with a length <= 0 will get max_length as their length. If <= 0, a default
	 * length of 4096 characters will be used.
	 */
	public DMStepFieldLayout(LinkedHashMap<String, DMField> input_fields, int max_len) {
		// The max text length is set before fromXml so it is in place before any row is written.
		// The constructor writes no rows itself, so writeFields must be called later, after any
		// addOutputField calls.
		super(input_fields);
		mLogger.debug("--> DMStepFieldLayout()");
		setMaxTextLength(max_len);
		fromXml();
		mLogger.debug("<-- DMStepFieldLayout()");
	}
	
	/**
	 * Set the maximum text length for field length.
	 * @param len If <= 0, uses the internal default length of 4096
	 */
	public void setMaxTextLength(int len) {
		mLogger.debug("--> setMaxTextLength(Length: {})", len);
		// Zero and negatives fall back to 4096. For example, setMaxTextLength(0) gives 4096 and
		// setMaxTextLength(255) gives 255.
		if (len <= 0) {
			mLogger.info("Invalid Length: {}, Length <= 0, using default: {})", len, 4096);
			mMaxTextLength = 4096;
		}
		else {
			mMaxTextLength = len;
		}
		mLogger.debug("<-- setMaxTextLength()");
		return;
	}

	/**
	 * Get the output fields from the field layout.
	 * @return The output fields from the field layout. Map Key is the input field name.
	 */
	@Override
	LinkedHashMap<String, DMField> getOutputFields() {
		mLogger.debug("--> getOutputFields()");
		// Returns a new map so callers cannot add or remove entries in mOutputFields. The DMField
		// objects themselves are shared with the caller.
		LinkedHashMap<String, DMField> ret_val = new LinkedHashMap<>();
		ret_val.putAll(mOutputFields);
		mLogger.debug("<-- getOutputFields()");
		return ret_val;
	}
	
	/*
	 * Add an output field to the field layout step. This should only be used for
	 * output from other aggregated steps, such as the match step. Fields from the JSON object
	 * should not be added as they're added automatically in the constructor.
	 */
	void addOutputField(DMField field) {
		mLogger.debug("--> addOutputField(Input Name: {}, Output Name: {})", field.mInputName, field.mOutputName);
		// Keyed by input name. A second field with the same input name replaces the first but
		// keeps the first one's position in the map.
		mOutputFields.put(field.mInputName, field);
		mLogger.debug("<-- addOutputField()");
		return;
	}

	/**
	 * Write the output fields to the XML document.
	 */
	@Override
	public void writeFields() {
		mLogger.debug("--> writeFields()");
		if (mOutputFields.size() == 0) {
			// assume all input fields are output fields if not specified
			mLogger.debug("No output fields specified. Using all input fields. Total fields: {}", mInputFields.size());
			// This copies the input fields into mOutputFields, so later getOutputFields calls
			// return them too.
			mOutputFields.putAll(mInputFields);
		}
		// Rows follow map insertion order. Each call appends rows and keeps those already in the
		// document, so calling this twice writes every field twice.
		for (Map.Entry<String, DMField> entry : mOutputFields.entrySet()) {
			DMField field = entry.getValue();
			writeField(field);
		}
		mLogger.debug("<-- writeFields()");
		return;
	}
	
	/**
	 * Writes the field layout output for one field.
	 * @param field Field to add to XML document.
	 */
	@Override
	protected void writeField(DMField field) {
		mLogger.debug("--> writeField(Input Name: {}, Output Name: {})", 
				field.mInputName, field.mOutputName);
		int len = field.mLength;
		Element row = mDoc.createElement("row");
		mElementFields.appendChild(row);
		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
		// Every row gets the same four columns. A null type is still written, as an UNKNOWN column
		// with no value.
		if (field.mType != null) {
			addColumn(row, DfbType.STRING, "TYPE_OVERRIDE", field.mType.getTypeName());
		}
		else {
			addColumn(row, DfbType.UNKNOWN, "TYPE_OVERRIDE", null);
		}
		
		if (field.mType == DfbType.STRING) {
			if (len <= 0) {
				// values <= 0 cannot be used. defaults internally to max value
				mLogger.info("String Length: {} =< 0, using default max text length: {})", field.mLength, mMaxTextLength);
				len = mMaxTextLength;
			}
			else if (len > Integer.MAX_VALUE - 1) {
				mLogger.info("String Length: {} > max integer length, using max int length: {})", field.mLength, Integer.MAX_VALUE - 1);
				len = Integer.MAX_VALUE - 1;
			}
			addColumn(row, DfbType.STRING, "LENGTH_OVERRIDE", String.valueOf(len));
		}
		else {
			addColumn(row, DfbType.UNKNOWN, "LENGTH_OVERRIDE", null);
		}
		mLogger.debug("<-- writeField()");
		return;
	}

	/**
	 * Load a field layout node step from the blank template xml document.
	 * @return True.
	 */
	@Override
	public boolean fromXml() {
		mLogger.debug("--> fromXml()");
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            // Replaces mDoc with a fresh blank template, which drops any rows written earlier.
            // load then repoints mElementFields into the new document.
            mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));
            boolean ret_val = load();
            mLogger.debug("<-- fromXml()");
            return ret_val;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Load field layout node step from an xml file.
	 * @param file_str File that contains the XML representing the field layout node step.
	 * @return True.
	 */
	@Override
	public boolean fromFile(String file_str) {
		mLogger.debug("--> fromFile({})", file_str);
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs from the file
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		    mDoc = docBuilder.parse(new File(file_str));
		    boolean ret_val = load();
		    mLogger.debug("<-- fromFile()");
		    return ret_val;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Load a field layout node step from an XML document. After fromXml or fromFile is called,
	 * load must be called. Performs needed setup to work with the XML document object.
	 * @return True.
	 */
	private boolean load() {
		mLogger.debug("--> load()");
		try {
			Element root = mDoc.getDocumentElement();
			// Only the first step element is used. If there is none, item(0) is null and
			// getAttribute throws, which is rethrown below.
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element) node;
			
			mId = mStep.getAttribute("iid");
			
			NodeList paramlist = mStep.getElementsByTagName("paramset");
			node = paramlist.item(0);
			Element tmp = (Element) node;

			// Only params inside the first paramset are searched.
			paramlist = tmp.getElementsByTagName("param");
			
			// If several params are named FIELD_MAP, the last one wins. If none is found,
			// mElementFields keeps its previous value.
			for (int i = 0; i < paramlist.getLength(); i++) {
				tmp = (Element) paramlist.item(i);
		    	String name = tmp.getAttribute("name");
		    	if (name.equals("FIELD_MAP")) {
		    		mElementFields = tmp;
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
