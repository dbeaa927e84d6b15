/*
 * Builds one step's XML from an inline template and fills it. Each source call adds a row of three
 * STRING columns to the kind's SOURCE matrix param and registers a STRING output field. Each input
 * field becomes a row of the FIELD_MAP matrix. The constructor loads the template and writes the
 * input fields at once, so the field map holds the inputs given at construction. Loading keeps the
 * source, field-map and locale param elements, which the add and set methods then write into.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A pattern analysis step: one PATTERN_SOURCE row (input column, output column, definition) per
 * source, each adding a STRING output field, and a FIELD_MAP row per input field. The
 * standardization step has the same form under its own names.
 */
class DMStepPattern extends DMStepStep {
	private final String mKind;
	private Element mElementSource;
	private Element mElementFieldMap;
	private Element mElementBlueFusionLocale;

	public DMStepPattern(LinkedHashMap<String, DMField> input_fields) {
		this(input_fields, "PATTERN");
	}

	/**
	 * kind is the step id and prefixes the source param and definition column, e.g. STANDARDIZE
	 * gives STANDARDIZE_SOURCE and STANDARDIZE_DEFINITION.
	 */
	protected DMStepPattern(LinkedHashMap<String, DMField> input_fields, String kind) {
		super(input_fields);
		mKind = kind;
		// Must run before writeFields, because writeField appends to the FIELD_MAP element that
		// loading finds.
		fromXml();
		writeFields();
	}

	public void setBlueFusionLocale(String val) {
		mElementBlueFusionLocale.setTextContent(val);
	}

	protected void addSource(String input_column_name, String output_column_name, String definition) {
		// Registered with length 0; reusing an output name replaces the earlier field in the map
		// but still adds a second row.
		mOutputFields.put(output_column_name, new DMField(output_column_name, DfbType.STRING, 0));
		Element row = mDoc.createElement("row");
		mElementSource.appendChild(row);
		addColumn(row, DfbType.STRING, "INPUTNAME", input_column_name);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", output_column_name);
		addColumn(row, DfbType.STRING, mKind + "_DEFINITION", definition);
	}

	public void addPatternSource(String input_column_name, String output_column_name, String definition) {
		addSource(input_column_name, output_column_name, definition);
	}

	/**
	 * Called once per input field by writeFields, mapping that field's input name to its output
	 * name.
	 */
	@Override
	protected void writeField(DMField field) {
		Element row = mDoc.createElement("row");
		mElementFieldMap.appendChild(row);
		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
	}

	@Override
	public boolean fromXml() {
		// iid is left empty for setId to fill; BF_PATH is marked null and PRESERVENULL starts as
		// false.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n"
				+ "<datafluxdocument class=\"expression_node\" version=\"1.2\">"
				+ "<step id=\"" + mKind + "\" iid=\"\" ver=\"1\"><paramset>"
				+ "<param name=\"" + mKind + "_SOURCE\" type=\"matrix\"></param>"
				+ "<param name=\"FIELD_MAP\" type=\"matrix\"></param>"
				+ "<param dtype=\"Unknown\" isnull=\"true\" name=\"BF_PATH\" type=\"single\"></param>"
				+ "<param dtype=\"String\" name=\"BF_LOCALE\" type=\"single\"></param>"
				+ "<param dtype=\"Boolean\" name=\"PRESERVENULL\" type=\"single\">false</param>"
				+ "</paramset></step></datafluxdocument>";
		return load(new InputSource(new StringReader(xml)));
	}

	@Override
	public boolean fromFile(String file_str) {
		// The file must hold params named as in the template, above all the kind's SOURCE param,
		// or later add calls hit a null element.
		return load(new InputSource(new File(file_str).toURI().toString()));
	}

	/** Parses the step's document (resolving no external entities) and finds its params. */
	private boolean load(InputSource source) {
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			mDoc = docFactory.newDocumentBuilder().parse(source);
		} catch (Exception e) {
			// Parse failures become unchecked, so load never returns false.
			throw new RuntimeException(e);
		}
		// Only the first step element is used; a document without one leaves mStep null and the
		// next line throws.
		mStep = (Element) mDoc.getDocumentElement().getElementsByTagName("step").item(0);
		mId = mStep.getAttribute("iid");
		NodeList params = mStep.getElementsByTagName("param");
		for (int i = 0; i < params.getLength(); i++) {
			Element param = (Element) params.item(i);
			String name = param.getAttribute("name");
			// Other params such as BF_PATH and PRESERVENULL are left alone; if a name repeats, the
			// last element wins.
			if (name.equals(mKind + "_SOURCE")) {
				mElementSource = param;
			} else if (name.equals("FIELD_MAP")) {
				mElementFieldMap = param;
			} else if (name.equals("BF_LOCALE")) {
				mElementBlueFusionLocale = param;
			}
		}
		return true;
	}
}
