/*
 * Adds no members to ITokenColumn. Jackson builds a FieldExtractionColumn for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=FieldExtractionColumn.class)
public interface IFieldExtractionColumn extends ITokenColumn
{

}
