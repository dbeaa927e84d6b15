package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The metadata of a column of a table.
 */
@XmlRootElement(name = "columnMetadata")
public class ColumnMeta extends AbstractColumnMetadata {

	private static final long serialVersionUID = 1L;
}
