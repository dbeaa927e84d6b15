package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.util.LinkedHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A step (node) of a dataflow job: its XML document, loaded by the step from its template, and
 * its input and output fields. A step passes its input fields on and adds the outputs it makes;
 * DMStepJob numbers the steps and links each to the one before.
 */
abstract class DMStepStep {
	/** The step's document and its step element, set by the step's fromXml/fromFile. */
	protected Document mDoc;
	protected Element mStep;
	protected String mId;
	protected LinkedHashMap<String, DMField> mInputFields;
	protected LinkedHashMap<String, DMField> mOutputFields = new LinkedHashMap<String, DMField>();

	DMStepStep(LinkedHashMap<String, DMField> input_fields) {
		mInputFields = (input_fields != null) ? input_fields : new LinkedHashMap<String, DMField>();
	}

	public abstract boolean fromXml();

	public abstract boolean fromFile(String file_str);

	/** Writes one field in the step's field map. */
	protected abstract void writeField(DMField field);

	/** Writes the input fields in the step's field map. */
	public void writeFields() {
		for (DMField field : mInputFields.values()) {
			writeField(field);
		}
	}

	/** The fields after this step: its inputs, then the outputs it adds (by name). */
	LinkedHashMap<String, DMField> getOutputFields() {
		LinkedHashMap<String, DMField> ret_val = new LinkedHashMap<String, DMField>(mInputFields);
		ret_val.putAll(mOutputFields);
		return ret_val;
	}

	/** The step's id in its job (its iid), as DMStepJob links it. */
	public void setId(String id) {
		mId = id;
		mStep.setAttribute("iid", id);
	}

	public String getId() {
		return mId;
	}

	public Element getStep() {
		return mStep;
	}

	/**
	 * Adds a column to a row of a matrix param: {@code <col name=".." dtype="String">value</col>};
	 * a null value is written as {@code isnull="true"}.
	 */
	protected void addColumn(Element row, DfbType type, String name, String value) {
		Element column = mDoc.createElement("col");
		column.setAttribute("name", name);
		column.setAttribute("dtype", type.getTypeName());
		if (value == null) {
			column.setAttribute("isnull", "true");
		} else {
			column.setTextContent(value);
		}
		row.appendChild(column);
	}
}
