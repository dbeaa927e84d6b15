package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * A class that identifies column used by field analysis' analyze pattern transform.
 */
@JsonDeserialize(as=AnalyzedPattern.class)
public interface IAnalyzedPattern extends ICleanseColumn
{
}
