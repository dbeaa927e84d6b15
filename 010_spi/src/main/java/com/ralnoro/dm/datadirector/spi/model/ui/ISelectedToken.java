/*
 * Pairs a QKB token with an output column name. Jackson builds a SelectedToken when reading JSON
 * into this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBToken;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SelectedToken.class)
public interface ISelectedToken
{
	public abstract String getOutputColumnName();

	public abstract void setOutputColumnName(String name);

	public abstract QKBToken getQkbToken();

	public abstract void setQkbToken(QKBToken qkbToken);

}
