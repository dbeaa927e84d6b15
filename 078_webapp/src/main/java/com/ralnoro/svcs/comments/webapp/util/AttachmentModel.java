package com.ralnoro.svcs.comments.webapp.util;

import com.ralnoro.framework.commons.util.MimeTypeMapper;
import com.ralnoro.svcs.attachments.client.Attachment;

import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.struts.upload.FormFile;

/**
 * This class represents the model for attachments.
 * 
 */
public class AttachmentModel {

	/**
	 * This method constructs a table model for an attachment.
	 * 
	 * @param model the model to represent as a TableModel.
	 * @return a table model representing this model.
	 */
	public TableModel getTableModel(List model) {
		// Null, empty, or unrecognised content all yield null instead of a table.
		if (null == model || model.isEmpty()) {
			return null;
		}
			
		// Only the first element decides which builder runs. A list mixing AttachmentFile and
		// Attachment fails with ClassCastException.
		Object o = model.iterator().next();
		
		if (o instanceof AttachmentFile) {
			return getAttachmentFileModel(model);
		} else if (o instanceof Attachment) {
			return getAttachmentModel(model);
		} else {
			return null;
		}
	}
	
	/**
	 * This method builds a TableModel for this attachment file.
	 * 
	 * @return the table model.
	 */
	private TableModel getAttachmentFileModel(List model) {
		if (null == model || model.size() <= 0) {
			return null;
		}
		String[] columnNames = { "Image", "Name", "Description"};
		int row = 0;
		// Rows are pre-sized to the list size, so setValueAt can fill them by index. For example,
		// 3 files fill rows 0 to 2.
		DefaultTableModel table = new DefaultTableModel(columnNames, model.size());
		
		for (Iterator it = model.iterator(); it.hasNext();) {
			AttachmentFile attachFile = (AttachmentFile)it.next();
			FormFile ff = attachFile.getFile();
			String image = MimeTypeMapper.getImage(ff.getContentType());
			table.setValueAt(image, row, 0);
			// For uploaded files, the Name column shows the stored location, not the file name.
			table.setValueAt(attachFile.getLocation(), row, 1);
			table.setValueAt(attachFile.getDescription(), row, 2);
			row++;
		} 
		return table;
	}

	/**
	 * This method builds a table model for an attachment.
	 * 
	 * @return  the table model.
	 */
	private TableModel getAttachmentModel(List model) {
		// Adds a fourth Uuid column that uploaded files do not have.
		String[] columnNames = { "Image", "Name", "Description", "Uuid" };
		int row = 0;
		DefaultTableModel table = new DefaultTableModel(columnNames, model.size());

		for (Iterator it = model.iterator(); it.hasNext();) {
			Attachment attachment = (Attachment) it.next();
			String image = MimeTypeMapper.getImage(attachment.getDocType());
			table.setValueAt(image, row, 0);
			table.setValueAt(attachment.getName(), row, 1);
			table.setValueAt(attachment.getDescription(), row, 2);
			table.setValueAt(attachment.getUuid(), row, 3);
			row++;
		}
		return table;
	}
}
