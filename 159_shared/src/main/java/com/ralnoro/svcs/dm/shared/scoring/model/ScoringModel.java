/*
 * Implements the scoring-model contract by holding the input and output column lists in two
 * fields, with no copying, validation or defaults.
 */
package com.ralnoro.svcs.dm.shared.scoring.model;

import java.util.List;

public class ScoringModel implements IScoringModel {

	private static final long serialVersionUID = 1L;

	private List<IColumn> _inputs;

	private List<IColumn> _outputs;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel#getInputs()
	 */
	@Override
	public List<IColumn> getInputs() {
		// Returns null until setInputs has been called, because the field has no initializer.
		return _inputs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel#getOutputs()
	 */
	@Override
	public List<IColumn> getOutputs() {
		return _outputs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel#setInputs(java.util.List)
	 */
	@Override
	public void setInputs(List<IColumn> inputs) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// getInputs.
		this._inputs = inputs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel#setOutputs(java.util.List)
	 */
	@Override
	public void setOutputs(List<IColumn> outputs) {
		this._outputs = outputs;
	}

}
