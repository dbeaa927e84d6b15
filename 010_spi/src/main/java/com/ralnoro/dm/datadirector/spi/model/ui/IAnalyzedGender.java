package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * A class that identifies column used by field analysis' analyze gender transform.
 */
@JsonDeserialize(as=AnalyzedGender.class)
public interface IAnalyzedGender extends ICleanseColumn {
}
