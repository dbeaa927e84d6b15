package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.svcs.plugins.config.editors.renderer.DefaultEnumRenderer;
import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.workspace.WAdminResource;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

/**
 * This editor renders a single selection from a list (an enumeration
 * object/class).
 */
public class GenericSingleSelectionEditor extends PropertyEditorAbstract {
	private static final long serialVersionUID = 3008622528442557562L;

	private static final Logger logger = Logger.getLogger(GenericSingleSelectionEditor.class);


	/**
	 * The key of the property that names the enumeration class whose <code>OPTIONS</code>
	 * field supplies the selectable values.
	 * <p>
	 * Language string: <span class="ls">PropertyType.type</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_TYPE_TYPE = "PropertyType.type";
	/**
	 * The key of the property that specifies the default value to use for the field when a value
	 * is not provided in the <code>Properties</code> file for the property.
	 * <p>
	 * Language string: <span class="ls">Property.DefaultValue</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_DEFAULT_VALUE = "Property.DefaultValue";

	protected Object defaultValue;

	protected JComboBox comboBox;

	protected EnumComboBoxModel boxModel;

	/**
	 * Gets the selected item of the <code>JComboBox</code> that this editor renders.
	 * 
	 * @return Selected item of the combobox
	 * 
	 * @see JComboBox#getSelectedItem()
	 */
	public Object getSelectedItem() {
		return comboBox.getSelectedItem();
	}

	/**
	 * Sets the selected  item of the <code>JComboBox</code>.
	 * 
	 * @param anObject 	The object to set as the selection
	 * 
	 * @see JComboBox#setSelectedItem(Object)
	 */
	public void setSelectedItem(Object anObject) {
		comboBox.setSelectedItem(anObject);
	}

	/**
	 * Sets the renderer of the <code>JComboBox</code> that this editor uses.
	 * 
	 * @param aRenderer	The new renderer to use for the selection
	 * 
	 * @see JComboBox#setRenderer(ListCellRenderer)
	 */
	public void setRenderer(ListCellRenderer aRenderer) {
		comboBox.setRenderer(aRenderer);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setupPropertyEditor(java.util.Map, java.util.Map, com.ralnoro.workspace.WAdminResource)
	 */
	@SuppressWarnings("unchecked")
	public void setupPropertyEditor(Map props, Map pvMap, WAdminResource bundle) {

		setBundle(bundle);
		super.setupPropertyEditor(props);

		try {
			pvh = (PropertyValueHolder) pvMap.get(propertyName);
			if (null == pvh) {
				throw new SqlTypeException("Missing information for '" + propertyName + "'");
			}
			boolean isDebugEnabled = logger.isDebugEnabled();
			if (isDebugEnabled) {
				logger.debug("pvh=" + pvh);
			}

			data = TranslateSqlType.getValue(sqlType, pvh.getValue());
			defaultValue = TranslateSqlType.getValue(sqlType, (String) props.get(PROPERTY_DEFAULT_VALUE));
			if (null == data) {
				data = defaultValue;
			}

			// Fully qualified name of a class with a static OPTIONS field of type AbstractEnum[].
			// A null or empty name gives the error editor.
			String enumClass = (String) props.get(PROPERTY_TYPE_TYPE);
			if (isDebugEnabled) {
				logger.debug("default Value=" + defaultValue);
				logger.debug("enumClass=" + enumClass);
			}

			if (null != enumClass && !"".equals(enumClass)) {
				Class enumeration = null;
				AbstractEnum[] enumOptions = null;

				try {
					enumeration = Class.forName(enumClass);
					// OPTIONS is static, so the object passed to get is ignored. Any failure, such
					// as a missing class or field or a wrong array type, ends setup with the error
					// editor.
					enumOptions = (AbstractEnum[]) enumeration.getField("OPTIONS").get(enumeration);
				} catch (Exception ex) {
					logger.error("Exception setting up property editor for '" + propertyName + "'");
					logger.error("Exception is: ", ex);
					setupErrorPropertyEditor();
					return;
				}

				if (null != enumOptions) {
					// The lines below rely on createEditor having assigned boxModel and comboBox.
					propertyEditor = createEditor(enumOptions);

					setToolTipText(toolTip);

					// Select the default value unless overwritten
					if (null == data) {
						data = defaultValue;
					}
					// A key that matches no option leaves the selection unchanged.
					boxModel.setSelectedValue(data);

					// do some checking here to handle defaultValue != any predefined present in enum class
					if (null != boxModel.getSelectedValue() && !boxModel.getSelectedValue().equals(data)) {
						boxModel.setSelectedValue(defaultValue);
					}

					setMinimumSize(DEFAULT_SIZE);
					// Editable only when both this editor and the stored value allow updates.
					setEnabled(isUpdateable && pvh.isUpdateable()); // allow edits?
					setPreferredSize(getPrefSize(props)); // adjust actual display size
					add(propertyEditor);
					if (pvh.isInherited()) {
						comboBox.setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR,Constants.BORDER_WIDTH));
					}

				} else {
					logger.error("Processing property, '" + propertyName + "'");
					logger.error("Missing enumeration options for class: '" + enumClass + "'");
					setupErrorPropertyEditor();
				}
			} else {
				logger.error("Processing property, '" + propertyName + "'");
				logger.error("Missing enumeration class name");
				setupErrorPropertyEditor();
			}
		} catch (SqlTypeException ste) {
			logger.error("Processing property, '" + propertyName + "'");
			logger.error("Exception is", ste);
			setupErrorPropertyEditor();
		}
	}

	/**
	 * Creates the editor for displaying the selection values to the user. This is mainly
	 * done so the component can be added easily in subclasses.
	 * 
	 * @param enumOptions	The options to choose from
	 * @return The combo box showing the options
	 */
	@SuppressWarnings("unchecked")
	protected JComponent createEditor(Object[] enumOptions) {
		// Subclasses overriding this must set boxModel and comboBox, because setup, getData and
		// setData use them directly.
		boxModel = new EnumComboBoxModel(enumOptions);
		// Create the JComboBox via generics
		comboBox = new JComboBox<Object>(boxModel);
		// Set cell renderer for the enumeration values
		setRenderer(DefaultEnumRenderer.INSTANCE);
		return comboBox;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#getData()
	 */
	public Object getData() {
		if (inError) { return null; }

		// Reads the selected option's key, not the option itself. String keys are translated to
		// sqlType, and a failed translation returns an empty string rather than null.
		Object value = boxModel.getSelectedValue();
		try {
			if (value instanceof String) {
				data = TranslateSqlType.getValue(sqlType, (String) value);
			} else {
				data = value;
			}
		} catch (SqlTypeException ste) {
			logger.error("Exception getting data value for property, '" + propertyName + "'");
			logger.error("Exception is ", ste);
			return "";
		}
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setData(java.lang.Object)
	 */
	public void setData(Object data) {
		if (inError) {
			return;
		}

		boxModel.setSelectedValue(data);
		// data changes only when a matching option was found; otherwise the previous value is
		// kept.
		if (null != boxModel.getSelectedValue() && boxModel.getSelectedValue().equals(data)) {
			this.data = data;
		}
	}
}
