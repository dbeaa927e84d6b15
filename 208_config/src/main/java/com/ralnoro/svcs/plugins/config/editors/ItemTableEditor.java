/*
 * A property editor that shows a delimited string property as an editable list in an ItemTable.
 * setupPropertyEditor finds the property's value holder, converts its value by SQL type, and hands
 * it to a StringItemTableModel together with the delimiter taken from the metadata. If a
 * SqlTypeException is thrown, the error editor is shown instead. getData and setData go through
 * the same table model, and both skip the model once the editor is in error.
 */
package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.workspace.WAdminResource;

import java.util.Map;

import javax.swing.BorderFactory;

import org.apache.log4j.Logger;

public class ItemTableEditor extends PropertyEditorAbstract {

	// Metadata key holding the delimiter of the items
	public static final String PRPERTY_DELIMITER = "Prperty.Delimiter";

	private static final long serialVersionUID = 3870674296471603682L;

	private static final Logger logger = Logger
			.getLogger(ItemTableEditor.class);


	protected StringItemTableModel tableModel;

	
	public ItemTableEditor() {
		super();
	}

	// Need the resource bundle because of error messages that need localization
	public void setupPropertyEditor(Map metadata, Map pvHolders, WAdminResource resource) {
		setBundle(resource);
		super.setupPropertyEditor(metadata);
		try {

			pvh = (PropertyValueHolder) pvHolders.get(propertyName);
			// A missing holder is reported as a SqlTypeException, so it ends up in the error
			// editor like a conversion failure.
			if (null == pvh) {
				throw new SqlTypeException("Missing information for '"
						+ propertyName + "'");
			}
			boolean debugEnabled = logger.isDebugEnabled();
			if (debugEnabled) {
				logger.debug("pvh=" + pvh);
			}
			this.data = TranslateSqlType.getValue(sqlType, pvh.getValue());
			if (debugEnabled) {
				logger.debug("data=" + data);
			}
			delimiter = (String) metadata.get(PRPERTY_DELIMITER);
			// The converted value is cast to String here, so the property is expected to hold
			// text.
			this.tableModel = new StringItemTableModel((String)this.data,this.delimiter);
			this.propertyEditor = new ItemTable(this.tableModel);
			
			propertyEditor.setToolTipText(toolTip);
			((ItemTable) propertyEditor).setMinimumHeight(20);
			propertyEditor.setEnabled(isUpdateable);
			propertyEditor.setPreferredSize(getPrefSize(metadata));
			String id = pvh.getId();
			// A blank or missing id means no value is stored yet, and a thick border marks it
			// unless the holder's type is 2.
			if ((null == id || "".equals(id.trim())) && pvh.getType() != 2){
				((ItemTable) propertyEditor).scrollPane.setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR, 4));
			}
			this.add(propertyEditor);

		} catch (SqlTypeException e) {
			logger.error("Cannot setup property editor for property, '"
					+ propertyName + "'");
			logger.error("Exception is", e);
			setupErrorPropertyEditor(); // Sets the error property editor
										// up
		}

		revalidate();
	}
	
	public Object getData() {
		if (!inError) {

			return this.tableModel.getList();
		} else {
			return null;
		}
	}

	public void setData(Object newData) {
		this.data = newData;
		if (!inError) {
			// In error there is no model to update, so only the field is kept.
			this.tableModel.updateModel(this.data);
		}
	}
}
