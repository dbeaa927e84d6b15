package com.ralnoro.svcs.plugins.config.tabs.advanced;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Extension of an ArrayList to store other information about the property which
 * is necessary for displaying and using the custom advanced tab.
 */
class PropertyArrayList<K> extends ArrayList<K> {
	/**
	 * AdvancedTab and AdvancedTableModel test rows with instanceof to read these flags. ArrayList
	 * equality compares only the elements, so the flags play no part in equals or hashCode.
	 */
	private static final long serialVersionUID = 1L;

	protected boolean inherited;
	/**
	 * Never set by the constructors, so it stays false until setEditable is called, and such a row
	 * reports no cell as editable.
	 */
	protected boolean editable;

	public PropertyArrayList() {
		super();
		inherited = false;
	}

	public PropertyArrayList(Collection<K> arg0) {
		super(arg0);
		inherited = false;
	}

	public PropertyArrayList(int initialCapacity) {
		super(initialCapacity);
		inherited = false;
	}

	/**
	 * Will the property be inherited.
	 * 
	 * @return True if the property's value is inherited.
	 */
	public boolean isInherited() {
		return inherited;
	}

	/**
	 * States if the property value is inherited.
	 * 
	 * @param inherited
	 */
	public void setInherited(boolean inherited) {
		this.inherited = inherited;
	}

	/**
	 * Can the property be edited.
	 * 
	 * @return True if the property can be edited.
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * States if the property can be editable.
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
