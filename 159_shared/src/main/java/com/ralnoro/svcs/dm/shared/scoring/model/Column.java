/*
 * Plain bean for one column of a scoring model, holding its name, description, type text and
 * length.
 */
package com.ralnoro.svcs.dm.shared.scoring.model;

/**
 * A column of a scoring model's input or output.
 */
public class Column implements IColumn {

	private static final long serialVersionUID = 1L;

	private String _name;

	private String _description;

	private String _type;

	/**
	 * A primitive int, so an unset length is 0, and nothing checks the length against the type
	 * text.
	 */
	private int _length;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public int getLength() {
		return _length;
	}

	public void setLength(int length) {
		_length = length;
	}
}
