package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Jackson builds a DataSampleRequest whenever JSON is read into this interface type.
 */
@JsonDeserialize(as=DataSampleRequest.class)
public interface IDataSampleRequest
{
	public abstract IDirective getDirective();
	public abstract void setDirective(IDirective val);
	public abstract Table getInputTable();
	public abstract void setInputTable(Table val);
	public abstract boolean getForceRefresh();
	public abstract void setForceRefresh(boolean val);
}
