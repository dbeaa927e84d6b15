package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;

import java.sql.Types;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.DefaultFormatter;

import org.apache.log4j.Logger;

/**
 * The editor for fields that are represented by JFormattedTextFields.
 */
public class GenericFieldEditor extends PropertyEditorAbstract {
	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = Logger.getLogger(GenericFieldEditor.class);

	/**
	 * The message to be displayed when a field's value is not within a user-defined numeric range.
	 * Language string: <span class="ls">GenericFieldEditor.NumberRangeError.fmt</span>
	 * <p>
	 * Parameters are:
	 * <ul>
	 * <li> Datatype - Integer/Number according to datatype of the field
	 * <li> Minimum value - the lower end of the range
	 * <li> Maximum value - the upper end of the range
	 * <li> Field label - the user-friendly field label (not the raw field name)
	 * </ul>
	 * <p>
	 * See {@link #rangeErrorMessage()}.
	 * 
	 */
	private static final String NUMBER_RANGE_ERR = "GenericFieldEditor.NumberRangeError.fmt";
	/**
	 * The message to be displayed when a field's value is less than a user-defined numeric 
	 * minimum.
	 * 	<p>
	 * Language string: <span class="ls">GenericFieldEditor.LowerRangeError.fmt</span>
	 * <p>
	 * Parameters are:
	 * <ul>
	 * <li> Datatype - Integer/Number according to datatype of the field
	 * <li> Minimum value - the lower end of the range
	 * <li> Field label - the user-friendly field label (not the raw field name)
	 * </ul>
	 * <p>
	 * See {@link #rangeErrorMessage()}.
	 * 
	 */
	private static final String LOWER_RANGE_ERR = "GenericFieldEditor.LowerRangeError.fmt";
	/**
	 * The message to be displayed when a field's value is greater than a user-defined numeric 
	 * maximum.
	 * <p>
	 * Language string: <span class="ls">GenericFieldEditor.UpperRangeError.fmt</span>
	 * <p>
	 * Parameters are:
	 * <ul>
	 * <li> Datatype - Integer/Number according to datatype of the field
	 * <li> Maximum value - the upper end of the range
	 * <li> Field label - the user-friendly field label (not the raw field name)
	 * </ul>
	 * <p>
	 * See {@link #rangeErrorMessage()}.
	 * 
	 */
	private static final String UPPER_RANGE_ERR = "GenericFieldEditor.UpperRangeError.fmt";
	
	
	/**
	 * The key of the property that specifies the default value to use for the field when a value
	 * is not provided in the <code>Properties</code> file for the property.
	 * <p>
	 * Language string: <span class="ls">Property.DefaultValue</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_DEFAULT_VALUE = "Property.DefaultValue";
	/**
	 * The key of the property that specifies the maximum value of a validly entered numeric value.
	 * <p>
	 * Language string: <span class="ls">Property.Max</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_MAX = "Property.Max";
	/**
	 * The key of the property that specifies the minimum value of a validly entered numeric value.
	 * <p>
	 * Language string: <span class="ls">Property.Min</span>
	 * <p>
	 * Type: <span class="type">String</span>
	 */
	private static final String PROPERTY_MIN = "Property.Min";

	/**
	 * The minimum valid value is only applicable for numeric fields. {@link #minSet} tells
	 * whether it was taken from the properties.
	 */
	private Comparable minValue;
	/**
	 * The maximum valid value is only applicable for numeric fields. {@link #maxSet} tells
	 * whether it was taken from the properties.
	 */
	private Comparable maxValue;
	/**
	 * Set only when Property.Min or Property.Max was supplied. rangeErrorMessage uses them to
	 * choose which message to show.
	 */
	private boolean minSet = false;
	private boolean maxSet = false;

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
				throw new SqlTypeException("Missing information for '" + propertyName + "'.");
			}
			logger.debug("pvh=" + pvh);

			// Only a null translation falls back to the default here. Unlike CheckBoxEditor, an
			// empty value is kept.
			data = TranslateSqlType.getValue(sqlType, pvh.getValue());

			if (null == data) {
				data = TranslateSqlType.getValue(sqlType, (String) props.get(PROPERTY_DEFAULT_VALUE));
			}

			// Check datatype to see if it is numeric
			if (sqlType == Types.INTEGER || sqlType == Types.DOUBLE || sqlType == Types.FLOAT) {
				NumberFormat formatter = NumberFormat.getNumberInstance();
				// Uses the locale's number format. With COMMIT on focus loss, valid text is
				// committed and invalid text stays in the field.
				propertyEditor = new JFormattedTextField(formatter);
				((JFormattedTextField) propertyEditor).setFocusLostBehavior(JFormattedTextField.COMMIT);

				switch (sqlType) {
				case Types.INTEGER:
						// Without grouping, 12345 shows as "12345" instead of "12,345" in locales
						// that group digits.
						formatter.setGroupingUsed(false);
						minValue = (Comparable) new Integer(Integer.MIN_VALUE);
						maxValue = (Comparable) new Integer(Integer.MAX_VALUE);
					break;
				case Types.FLOAT:
						minValue = (Comparable) new Float(-Float.MAX_VALUE);
						maxValue = (Comparable) new Float(Float.MAX_VALUE);
					break;
				case Types.DOUBLE:
						minValue = (Comparable) new Double(-Double.MAX_VALUE);
						maxValue = (Comparable) new Double(Double.MAX_VALUE);
					break;
				default:
					throw new SqlTypeException(sqlType, this.getClass().getName());
				}
				// Any Property.Min or Property.Max replaces the type bound set above. A bound that
				// cannot be translated throws SqlTypeException, which leads to the error editor.
				updateValidRange(props);

				// If a data value was specified, check that it is in range
				if (data != null) {
					if (!isValidNumberRange(data)) {
						data = TranslateSqlType.getValue(sqlType, (String) props.get(PROPERTY_DEFAULT_VALUE));
					}
				}

			} else {
				// Non-numeric types get a plain field with the default formatter.
				propertyEditor = new JFormattedTextField();
			}

			propertyEditor.setToolTipText(toolTip);
			((JFormattedTextField) propertyEditor).setValue(data);

			// Turn off overwrite mode
			if (((JFormattedTextField) propertyEditor).getFormatter() instanceof DefaultFormatter) {
				((DefaultFormatter) ((JFormattedTextField) propertyEditor).getFormatter()).setOverwriteMode(false);
			}
			// Editable only when both this editor and the stored value allow updates.
			propertyEditor.setEnabled(isUpdateable && pvh.isUpdateable());
			propertyEditor.setPreferredSize(getPrefSize(props));
			// Inherited values are marked with a light gray line border BORDER_WIDTH pixels thick.
			if (pvh.isInherited()) {
				((JFormattedTextField) propertyEditor).setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR, Constants.BORDER_WIDTH));
			}
			add(propertyEditor);

			this.revalidate();
		} catch (SqlTypeException ste) {
			MessageUtil.displayMessage("Error getting value for '" + propertyName + "'", JOptionPane.ERROR_MESSAGE);
			logger.error("Error getting value for '" + propertyName +"'", ste);
			setupErrorPropertyEditor();
		}

		// Also runs on the error path, so the error editor gets laid out.
		this.revalidate();
	}

	/**
	 * Reads the optional bounds from the properties and records which ones were given, for use by
	 * rangeErrorMessage.
	 */
	protected void updateValidRange(Map props) throws SqlTypeException {
		// Now check minimum value is valid
		String strValue = (String) props.get(PROPERTY_MIN);
		if (null != strValue) {
			// We have a value to use
			minValue = (Comparable) TranslateSqlType.getValue(sqlType, strValue);
			minSet = true;
		}
		// Check maximum value is valid
		strValue = (String) props.get(PROPERTY_MAX);
		if (null != strValue) {
			// We have a value to use
			maxValue = (Comparable) TranslateSqlType.getValue(sqlType, strValue);
			maxSet = true;
		}
	}

	@Override
	public Object getData() {
		if (inError) { return null; }

		JFormattedTextField textField = (JFormattedTextField) propertyEditor;
		try {
			// Pushes the typed text into the value. A ParseException, as from an empty numeric
			// field, is only logged, and the last committed value is read instead.
			textField.commitEdit();
		} catch (ParseException e) {
			if (logger.isDebugEnabled()) { 
				logger.debug("Encountered parse exception while committing data, likely just an empty number formatted text field", e);
			}
		}
		Object value = textField.getValue();

		// Null or empty values are returned as they are without touching data. An out-of-range
		// number leaves data at its previous value.
		if (null != value && !"".equals(value)) {
			value = typeNumber(value);
			if (isValidNumberRange(value)) {
				// An empty string counts as no value
				if (value instanceof String && value.equals("")) {
					data = null;
				} else {
					data = value;
				}
			}
		} else {
			return value;
		}

		return data;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data) {
		// Ignored once the editor is in the error state.
		if (inError) {
			return;
		}
		this.data = data;
		try {
			Object value = data;
			// Strings go through TranslateSqlType for sqlType; other objects are set as given.
			if (data instanceof String) {
				value = TranslateSqlType.getValue(sqlType, (String) data);
			}
			((JFormattedTextField) propertyEditor).setValue(value);			
		} catch (SqlTypeException ste) {
			MessageUtil.displayMessage(getBundle().formatString("GenericFieldEditor.Setting.Value.fmt", data), JOptionPane.ERROR_MESSAGE);
			logger.error("Error setting data value", ste);
			// A string that cannot be translated switches the editor to the error state. After
			// that, setData is ignored and getData returns null.
			setupErrorPropertyEditor();
		}
	}

	/**
	 * Passes when minValue <= value <= maxValue, relying on compareTo returning exactly 1 for
	 * greater and -1 for smaller. The bounds and the value must be the same Number type, which
	 * typeNumber ensures.
	 */
	protected boolean isValidNumberRange(Object value) {
		// If is not a number, it is assumed valid
		if (!(value instanceof Number)) {
			return true;
		}

		// Invalid if minValue is bigger than 'value' or maxValue is smaller than 'value'
		return 1 != minValue.compareTo(value) && maxValue.compareTo(value) != -1;
	}

	/**
	 * Converts to the boxed type for sqlType. For example, a parsed Long 7 becomes Integer 7 for
	 * INTEGER, so it can be compared with the bounds. For numeric types the value must be a
	 * Number; other types pass through unchanged.
	 */
	protected Object typeNumber(Object value) {
		switch (sqlType) {
		case Types.INTEGER :
			value = new Integer(((Number)value).intValue());
			break;
		case Types.FLOAT :
			value = new Float(((Number)value).floatValue());
			break;
		case Types.DOUBLE :
			value = new Double(((Number)value).doubleValue());
			break;
		}

		return value;
	}

	/**
	 * Rejects text the formatter cannot parse, an empty required VARCHAR, and out-of-range
	 * numbers. Fields without a formatter always pass.
	 */
	protected class FieldVerifier extends InputVerifier {

		public boolean verify(JComponent input) {
			if (input instanceof JFormattedTextField) {
				JFormattedTextField ftf = (JFormattedTextField)input;
				JFormattedTextField.AbstractFormatter fmtr = ftf.getFormatter();
				if (null != fmtr) {
					String text = ftf.getText();
					try {
						Object value = typeNumber(fmtr.stringToValue(text));
						if (sqlType == Types.VARCHAR && isRequired && value.equals("")) {
							return false;
						}
						return isValidNumberRange(value);
					} catch (ParseException pe) {
						return false;
					}
				}
			}
			return true;
		}
		
		/* (non-Javadoc)
		 * @see javax.swing.InputVerifier#shouldYieldFocus(javax.swing.JComponent)
		 */
		@Override
		public boolean shouldYieldFocus(JComponent input) {
			// Focus stays in the field while its content fails verify.
			return verify(input);
		}

	}

	/**
	 * Empty text is valid only for optional fields; a required field shows the field-is-required
	 * message instead. Unparsable or out-of-range text shows the range message. Without a
	 * formatter the field is always valid.
	 */
	@Override
	public boolean isDataValid() {
		boolean valid = true;

		JFormattedTextField.AbstractFormatter jFormatter = ((JFormattedTextField)propertyEditor).getFormatter();
		if (null != jFormatter) {
			String strValue = ((JFormattedTextField)propertyEditor).getText();
			try {
				if (null == strValue || "".equals(strValue)) {
					valid = !isRequired;
					if (valid) {
						return true;
					}
					MessageUtil.displayMessage(getBundle().formatString("Common.FieldIsRequired.fmt", getLabel()), JOptionPane.ERROR_MESSAGE);
					return false;
				}
				Object value = typeNumber(jFormatter.stringToValue(strValue));
				if (logger.isDebugEnabled()) { 
					logger.debug("value= " + value + "; isRequired= " + isRequired + "; char type?= " + (sqlType == Types.VARCHAR));
				}
				valid = isValidNumberRange(value);
			} catch (ParseException e) {
				valid = false;
			}
			
			if (!valid) {
				rangeErrorMessage();
			}
		}

		return valid;
	}

	/**
	 * Picks the message by which bounds came from the properties. When neither bound was given,
	 * nothing is shown.
	 */
	protected void rangeErrorMessage() {
		// INTEGER is called Integer in the message; every other type is called Number.
		String type = (sqlType == Types.INTEGER) ? "PropertyEditorInterface.FieldType.Integer.txt" :
														"PropertyEditorInterface.FieldType.Number.txt";
		if (minSet && maxSet) {
			MessageUtil.displayMessage(
						getBundle().formatString(NUMBER_RANGE_ERR, getBundle().getString(type), 
								minValue.toString(), maxValue.toString(), getLabel())
								, JOptionPane.ERROR_MESSAGE
								); 
		} else if (minSet) {
			MessageUtil.displayMessage(
					getBundle().formatString(LOWER_RANGE_ERR, getBundle().getString(type), 
							minValue.toString(), getLabel())
							, JOptionPane.ERROR_MESSAGE
							);
		} else if (maxSet) {
			MessageUtil.displayMessage(
					getBundle().formatString(UPPER_RANGE_ERR, getBundle().getString(type), 
							maxValue.toString(), getLabel())
							, JOptionPane.ERROR_MESSAGE
							);
		}
	}
}
