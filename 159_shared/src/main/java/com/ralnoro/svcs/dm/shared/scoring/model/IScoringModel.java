/*
 * Serializable contract for a model with separate input and output column lists, each read and
 * replaced by accessors.
 */
package com.ralnoro.svcs.dm.shared.scoring.model;

import java.io.Serializable;
import java.util.List;

public interface IScoringModel extends Serializable {
	public List<IColumn> getInputs();

	public void setInputs(List<IColumn> inputs);

	public List<IColumn> getOutputs();

	public void setOutputs(List<IColumn> outputs);
}
