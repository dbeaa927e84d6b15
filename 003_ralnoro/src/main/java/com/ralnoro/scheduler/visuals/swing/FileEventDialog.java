package com.ralnoro.scheduler.visuals.swing;

import com.ralnoro.scheduler.model.FileEventInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SchedulerException;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class that implements a dialog for creating a new file event or editing an existing one.
 */
public class FileEventDialog extends StandardDialog {

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	private FileEventPanel m_schedulerPanel;
	private String 			m_title;
	private FileEventInfo m_event;
	private PromptCallbackInterface m_prompt;
	
	/**
	 * Class constructor.
	 * 
	 * @param owner an AWT frame that can act as the owner of this dialog.
	 * @param dialogTitle a string containing the title to use for this dialog.
	 * @param event a file event from which to obtain data to display.
	 * @param prompt a prompt interface for this UI.
	 */
	public FileEventDialog (Frame owner, String dialogTitle, FileEventInfo event, PromptCallbackInterface prompt) {
		super(owner, dialogTitle, true);
		
		m_title = dialogTitle;
		m_event = event;
		m_prompt = prompt;
		
		init();
	}
	
	/**
	 * Settings are saved and the panel's event captured before the references are cleared, so
	 * getFileEvent still returns the edited event after disposal. A second call skips the panel
	 * and only calls super.dispose().
	 */
	public void dispose() {
		if (m_schedulerPanel != null) {
			m_schedulerPanel.saveSettingsAndCleanUp();
			m_event = m_schedulerPanel.getEvent();
		}
		
		m_schedulerPanel = null;
		m_title = null;
		m_prompt = null;
		
		super.dispose();
	}
	
	/**
	 * This method sets the file event to use for this dialog's user interface.
	 * 
	 * @param event the file event to use for this dialog's user interface.
	 */
	public void setFileEvent(FileEventInfo event) {
		m_event = event;

		// Before init or after dispose, only the field changes.
		if (m_schedulerPanel != null) {
			m_schedulerPanel.setEvent(event);
		}
	}
	
	/**
	 * This method returns the file event used for this dialog's user interface.
	 * 
	 * @return the file event for this dialog.
	 */
	public FileEventInfo getFileEvent() {
		return m_event;
	}
	
	/**
	 * This method is called to initialize the UI controls specified in this dialog window.
	 */
	private void init() {
		// Built from the constructor's event; later setFileEvent calls push changes into the
		// panel.
		m_schedulerPanel = new FileEventPanel(m_event);
		
		ActionListener browseListener = new ActionListener(){
			/**
			 * Actionlistener method that "Browses" the LFS
			 */
			public void actionPerformed(ActionEvent e) {

				// Browse the file system through PromptCallbackInterface
				String filename = m_prompt.browseFileSystem(m_schedulerPanel.getEvent().getScheduler(), m_title, "", null, false);

				// The browse above uses single selection, no separator, and an empty starting path
				// on the event's scheduler.
				if (filename != null) {
					m_schedulerPanel.setFilename(filename);
				}
			}
		};
		m_schedulerPanel.addBrowseListener(browseListener);
		
		setMainPanel(m_schedulerPanel);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.scheduler.visuals.swing.StandardDialog#validateData()
	 */
	protected boolean validateData() {
		if (m_schedulerPanel != null) {
			if (m_schedulerPanel.validateData()) {
				// m_event is only updated when the panel validates; with no panel, as after
				// dispose, validation passes.
				m_event = m_schedulerPanel.getEvent();
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
	
	protected boolean onOK() throws SchedulerException {
		return super.onOK();
	}
}
