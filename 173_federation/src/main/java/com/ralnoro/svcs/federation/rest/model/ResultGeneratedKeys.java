/*
 * Generated keys of a statement, held as one column description plus a list of rows. ResultItem
 * carries this beside its regular result data. Rows are typed as BaseRow, so IndexedRow entries
 * fit in the same list.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The keys a statement generated, as rows with the metadata of their columns.
 */
@XmlRootElement(name = "resultGeneratedKeys")
public class ResultGeneratedKeys {

	private ResultItemMetadata _metadata;
	/**
	 * A null list leaves the rows wrapper out of the output; otherwise each entry becomes a row
	 * element.
	 */
	private List<BaseRow> _rows;

	@XmlElement(name = "metadata", required = false)
	public ResultItemMetadata getMetadata() {
		return _metadata;
	}

	public void setMetadata(ResultItemMetadata metadata) {
		_metadata = metadata;
	}

	@XmlElementWrapper(name = "rows")
	@XmlElement(name = "row", required = false)
	public List<BaseRow> getRows() {
		return _rows;
	}

	public void setRows(List<BaseRow> rows) {
		_rows = rows;
	}

}
