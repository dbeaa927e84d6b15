package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.framework.commons.AbstractEnum;

import javax.swing.DefaultComboBoxModel;

/**
 * The model for editing and selecting our enumerated lists. By overriding the
 * DefaultComboBoxModel, we gain the ability to set the contents easily, but
 * avoid the hassle of setting up a read-only model.
 */
public class EnumComboBoxModel extends DefaultComboBoxModel {
	private static final long serialVersionUID = -372602997335134599L;
	protected Object[] enumOptions;
	
	public EnumComboBoxModel(Object[] enumOptions) {
		super(enumOptions);
		// The superclass keeps its own item list. This copy is what setSelectedValue searches, and
		// the no-op mutators below keep the two lists equal.
		this.enumOptions = enumOptions.clone();
	}

	/**
	 * Sets the value of the selected item to be that of the key of the
	 * AbstractEnum. An underlying assumption here is that the items in the
	 * list are AbstractEnums.
	 * @param key the key (value) of the AbstractEnum to select
	 */
	public void setSelectedValue(Object key) {
		if (null != key) {
			// The first option whose key equals the given key wins. Every item must be an
			// AbstractEnum or the cast fails. Keys compare with equals, so a String key never
			// matches an Integer one.
			for (int item = 0; item < enumOptions.length; item++) {
				if (((AbstractEnum)enumOptions[item]).getKey().equals(key)) {
					setSelectedItem(enumOptions[item]);
					return;
				}
			}
			// No option matches the key, so the selection stays unchanged
		} else {
			// A null key clears the selection.
			setSelectedItem(null);
		}
	}
	
	/**
	 * Gets the currently selected value this model represents (that is, the
	 * key value from the selected AbstractEnum).
	 * 
	 * @return The key value of the currently selected AbstractEnum
	 */
	public Object getSelectedValue() {
		Object selectedObject = getSelectedItem();
		if (null != selectedObject) {
			return ((AbstractEnum)selectedObject).getKey();
		}
		return null;
	}

	/**
	 * In this model, one shouldn't be able to (or intend to) add to the
	 * contents of the combobox, so mark this as nullOp.
	 */
	public void addElement(Object obj) { }
	
	/**
	 * In this model, one shouldn't be able to (or intend to) remove the
	 * contents of the combobox, so mark this as nullOp.
	 */
	public void removeElement(Object obj) { }
	
	/**
	 * In this model, one shouldn't be able to (or intend to) modify
	 * the contents of the combobox, so mark this as nullOp.
	 */
	public void insertElementAt(Object obj, int index) { }
	
	/**
	 * In this model, one shouldn't be able to (or intend to) remove the
	 * contents of the combobox, so mark this as nullOp.
	 */
	public void removeElementAt(int index) { }
}
