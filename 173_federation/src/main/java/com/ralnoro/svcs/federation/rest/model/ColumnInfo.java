package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A column of a table.
 */
@XmlRootElement(name = "column")
public class ColumnInfo extends AbstractColumn {

	private static final long serialVersionUID = 1L;
}
