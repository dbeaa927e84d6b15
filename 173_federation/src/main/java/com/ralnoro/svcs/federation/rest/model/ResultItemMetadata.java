/*
 * Column description used by both ResultItemData and ResultGeneratedKeys: a column count plus one
 * entry per column inside a columns wrapper.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The metadata of the columns of a result.
 */
@XmlRootElement(name = "resultItemMetadata")
public class ResultItemMetadata {

	/**
	 * Set separately from the list; nothing here keeps it equal to the list size, and it is 0 when
	 * unset.
	 */
	private int _columnCount;
	private List<ResultItemColumnMetadata> _columns;

	@XmlElement(name = "columnCount", required = false)
	public int getColumnCount() {
		return _columnCount;
	}

	public void setColumnCount(int columnCount) {
		_columnCount = columnCount;
	}

	@XmlElementWrapper(name = "columns")
	@XmlElement(name = "column", required = false)
	public List<ResultItemColumnMetadata> getColumns() {
		return _columns;
	}

	public void setColumns(List<ResultItemColumnMetadata> columns) {
		_columns = columns;
	}

}
