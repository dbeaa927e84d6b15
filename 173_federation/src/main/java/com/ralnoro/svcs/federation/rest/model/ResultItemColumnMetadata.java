package com.ralnoro.svcs.federation.rest.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The metadata of a column of a result.
 */
@XmlRootElement(name = "resultItemColumnMetadata")
public class ResultItemColumnMetadata extends AbstractColumnMetadata {

	private static final long serialVersionUID = 1L;
}
