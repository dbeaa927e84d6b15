package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

/**
 * Defines the step Summary of the step for the Shape Task Definition Model used by a WorkPlan.
 * 
 */
public class StepSummary implements IStepSummary{
	
	private String _uiEditorClass;
	private String _label;
	private List<String> _actions;
	private boolean _showProgress;
	
	/**
	 * The step summary UI editor implementation class name.
	 * 
	 * @return the value of the property
	 */
	public String getUiEditorClass() {
		return _uiEditorClass;
	}

	/**
	 * The step summary UI editor implementation class name.
	 * 
	 * @param value the value to set
	 */
	public void setUiEditorClass(String value) {
		_uiEditorClass = value;
	}

	/**
	 * The step summary action button labels to be shown to the UI.
	 * 
	 * @return the value of the property
	 */
	public List<String> getActions() {
		// This is the stored list itself, so changing it changes this summary's equality and hash.
		return _actions;
	}

	/**
	 * The step summary action button labels to be shown to the UI.
	 * 
	 * @param value the value to set
	 */
	public void setActions(List<String> value) {
		_actions = value;
	}

	/**
	 * The action button label shown on the step page. This property must be set in order to display the button.
	 * 
	 * @return the value of the property
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * The action button label shown on the step page. This property must be set in order to display the button.
	 * 
	 * @param value the value to set
	 */
	public void setLabel(String value) {
		_label = value;
	}

	/**
	 * Specifies whether the created work should show a progress bar
	 * 
	 * @return the value of the property
	 */
	public boolean getShowProgress() {
		return _showProgress;
	}

	/**
	 * Specifies whether the created work should show a progress bar
	 * 
	 * @param value the value to set
	 */
	public void setShowProgress(boolean value) {
		_showProgress = value;
	}

	/**
	 * hashCode and equals use the same four fields. A field added to one must be added to the
	 * other, or equal summaries could hash differently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_actions == null) ? 0 : _actions.hashCode());
		result = prime * result + ((_label == null) ? 0 : _label.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (_showProgress ? 1231 : 1237);
		result = prime * result + ((_uiEditorClass == null) ? 0 : _uiEditorClass.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The instanceof test lets a subclass instance equal a StepSummary with the same fields.
		// Actions are compared with List.equals, so their order matters.
		if (!(obj instanceof StepSummary))
			return false;
		StepSummary other = (StepSummary) obj;
		if (_actions == null) {
			if (other._actions != null)
				return false;
		} else if (!_actions.equals(other._actions))
			return false;
		if (_label == null) {
			if (other._label != null)
				return false;
		} else if (!_label.equals(other._label))
			return false;
		if (_showProgress != other._showProgress)
			return false;
		if (_uiEditorClass == null) {
			if (other._uiEditorClass != null)
				return false;
		} else if (!_uiEditorClass.equals(other._uiEditorClass))
			return false;
		return true;
	}

}
