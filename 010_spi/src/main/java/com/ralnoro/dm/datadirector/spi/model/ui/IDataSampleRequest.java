package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

/**
 * Unlike most neighbours, it names no concrete class for Jackson to build when reading JSON.
 */
public interface IDataSampleRequest
{
	public abstract IDirective getDirective();
	public abstract void setDirective(IDirective val);
	public abstract Table getInputTable();
	public abstract void setInputTable(Table val);
	public abstract boolean getForceRefresh();
	public abstract void setForceRefresh(boolean val);
}
