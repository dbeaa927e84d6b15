/*
 * Adds nothing to ICleanseColumn. Jackson builds an IdentificationAnalysis for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=IdentificationAnalysis.class)
public interface IIdentificationAnalysis  extends ICleanseColumn
{

}
