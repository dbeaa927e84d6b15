package com.ralnoro.svcs.federation.rest.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A row of table data or of a result: one value per column, in column order, null where the column is null.
 */
@XmlSeeAlso({ IndexedColumn.class })
public class BaseRow implements Serializable {

	private List<Object> _columns = new ArrayList<Object>();

	@XmlElement(name = "column", required = false, nillable = true)
	public List<Object> getColumns() {
		return _columns;
	}

	public void setColumns(List<Object> columns) {
		_columns = columns;
	}

}
