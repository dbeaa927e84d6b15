/*
 * Shared base for the token column types: a column, a list of selected tokens and a QKB
 * definition. IParsedColumn and IFieldExtractionColumn add nothing to it, so they carry exactly
 * these members.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBDefinition;

import java.util.List;

public interface ITokenColumn
{

	public abstract ColumnMeta getColumn();

	public abstract void setColumn(ColumnMeta outputColumnName);

	public abstract List<SelectedToken> getSelectedTokens();

	public abstract void setSelectedTokens(List<SelectedToken> tokens);

	public abstract QKBDefinition getDefinition();

	void setDefinition(QKBDefinition qkbDocument);

}
