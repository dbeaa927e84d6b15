/*
 * Adds no members to ITokenColumn. Jackson builds a ParsedColumn for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=ParsedColumn.class)
public interface IParsedColumn extends ITokenColumn
{
	
}
