package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.editors.renderer.DateTimeEnumRenderer;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * The editor for choosing the format to output date times and dates.
 * It derives from the GenericSingleSelectionEditor but uses a different
 * cell renderer for the combo box so it will display the date/time format
 * to the user in a more descriptive way.
 * 
 * @see com.ralnoro.svcs.plugins.config.editors.GenericSingleSelectionEditor
 * @see com.ralnoro.svcs.plugins.config.editors.renderer.DateTimeEnumRenderer
 */
public class DateFormatSelectionEditor extends GenericSingleSelectionEditor {

	private static final long serialVersionUID = -5415499417567348016L;

	/**
	 * Must assign both boxModel and comboBox, because the superclass setup selects through
	 * boxModel and sets the border on comboBox after this returns. Only the renderer differs.
	 */
	@Override
	protected JComponent createEditor(Object[] enumOptions) {
		boxModel = new EnumComboBoxModel(enumOptions);
		// Create the JComboBox via generics
		comboBox = new JComboBox<Object>(boxModel);
		// Set cell renderer to our special one
		comboBox.setRenderer(DateTimeEnumRenderer.INSTANCE);
		return comboBox;
	}
}
