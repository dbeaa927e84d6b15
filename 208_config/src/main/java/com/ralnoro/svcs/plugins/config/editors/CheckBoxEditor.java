package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * The editor for a boolean value that is represented by a JCheckBox.
 */
public class CheckBoxEditor extends PropertyEditorAbstract {

	private static final long serialVersionUID = -1350130797121683160L;

	/**
	 * The key of the property that specifies the default value to use for the field when a value
	 * is not provided in the <code>Properties</code> file for the property.
	 * <p>
	 * Language string: <span class="ls">Property.DefaultValue</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_DEFAULT_VALUE = "Property.DefaultValue";

	private static final Logger LOGGER = Logger.getLogger(CheckBoxEditor.class);

	private JCheckBox checkBox;

	/**
	 * Returns the selected value of the <code>JCheckBox</code>.
	 * 
	 * @return	Whether the checkbox is selected
	 * 
	 * @see JCheckBox#isSelected()
	 */
	public boolean isSelected() {
		return checkBox.isSelected();
	}

	/**
	 * Sets the selected state of the <code>JCheckBox</code>.
	 * 
	 * @param selected	Specifies whether the checkbox is selected
	 * 
	 * @see JCheckBox#setSelected(boolean)
	 */
	public void setSelected(boolean selected) {
		checkBox.setSelected(selected);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setEnabled(boolean)
	 */
	@Override public void setEnabled(boolean enabled) {
		// Applies to the wrapped component rather than this panel, so the check box itself changes
		// state.
		propertyEditor.setEnabled(enabled);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setToolTipText(java.lang.String)
	 */
	@Override public void setToolTipText(String tip) {
		propertyEditor.setToolTipText(tip);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setupPropertyEditor(java.util.Map, java.util.Map, com.ralnoro.workspace.WAdminResource)
	 */
	@SuppressWarnings("unchecked")
	public void setupPropertyEditor(Map props, Map pvMap, WAdminResource bundle) {

		// Clears components left by any earlier setup, so calling this again does not add a second
		// check box.
		removeAll();
		setBundle(bundle);

		super.setupPropertyEditor(props);

		try {
			pvh = (PropertyValueHolder) pvMap.get(propertyName);
			if (null == pvh) {
				throw new SqlTypeException("Missing information for '" + propertyName + "'.");
			}
			boolean isDebugEnabled = LOGGER.isDebugEnabled();
			if (isDebugEnabled) {
				LOGGER.debug("pvh=" + pvh);
			}

			String value = pvh.getValue();
			data = TranslateSqlType.getValue(sqlType, value);
			// An empty translated value is treated like a missing one, so the
			// Property.DefaultValue entry is used.
			if (null == data || "".equals(data)) {
				data = TranslateSqlType.getValue(sqlType, (String) props.get(PROPERTY_DEFAULT_VALUE));
			}
			if (isDebugEnabled) {
				LOGGER.debug("data=" + data);
			}

			// The check box must exist before setData, setToolTipText and setEnabled run, because
			// they all act on it.
			checkBox = new JCheckBox("");
			propertyEditor = checkBox;

			setData(data);
			setToolTipText(toolTip);
			setEnabled(isUpdateable);
			setPreferredSize(getPrefSize(props));
			if (pvh.isInherited()) {
				// Inherited values get the shared light gray background, which sets them apart
				// from locally set ones.
				checkBox.setBackground(Constants.BORDER_COLOR);
			}

			this.add(propertyEditor);
			this.revalidate();

		} catch (SqlTypeException ste) {
			MessageUtil.displayMessage("Error getting value for '" + propertyName +"'", JOptionPane.ERROR_MESSAGE);
			LOGGER.error("Error getting value for '" + propertyName +"'", ste);
			// On any setup failure the editor is replaced by the error editor, and getData then
			// returns null.
			setupErrorPropertyEditor();

		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#getData()
	 */
	public Object getData() {

		if (inError) { return null; }

		// The stored value is the string "true" or "false", not a Boolean.
		data = Boolean.toString(isSelected());
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setData(java.lang.Object)
	 */
	public void setData(Object value) {

		// Only text equal to "true", ignoring case, selects the box. "TRUE" selects it; "yes" or
		// "1" do not.
		setSelected(Boolean.TRUE.toString().equalsIgnoreCase(String.valueOf(value)));
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#getLabel()
	 */
	public String getLabel() {
		return "";
	}

	/**
	 * Size defaults to 21 by 21 pixels unless Property.MinWidth or Property.MinHeight supplies an
	 * integer string. A non-numeric string makes parseInt throw NumberFormatException.
	 */
	static Dimension getPrefSize(Map props) {
		int min_width = 21;
		int min_height = 21;

		int width = null != (props.get("Property.MinWidth")) ?
				Integer.parseInt((String) props.get("Property.MinWidth")) : min_width;
		int height = null != (props.get("Property.MinHeight")) ?
				Integer.parseInt((String) props.get("Property.MinHeight")) : min_height;

		return new Dimension(width,height);
	}
}
