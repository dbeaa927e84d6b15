package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;

/** Property tab showing the themes service status. */
public class ThemesPropertyTab extends WAPropertyTab {

	private static final long serialVersionUID = 1L;
	private static final Dimension PREFERRED_SIZE = new Dimension(800, 200);

	private final WATextArea _themeSvcStatusTf = new WATextArea();

	/**
	 * constructor.
	 */
	public ThemesPropertyTab() {
		// Widgets get their text, border and wrapping before layoutWidgets adds the text area to
		// the panel.
		initialize();
		layoutWidgets();
	}

	/** create and initialize all widgets on the panel */
	public void initialize() {

		setPreferredSize(PREFERRED_SIZE);
		
		setName(ApplicationConfigurationPlugin.bundle.getString("ThemesTab.tab.title"));
		setToolTipText(ApplicationConfigurationPlugin.bundle
				.getString("ThemesTab.tip"));

		// set help properties
		setHelpProduct(ApplicationConfigurationPlugin
				.getHelpProperty("ThemesTab.Product"));
		setHelpTopic(ApplicationConfigurationPlugin
				.getHelpProperty("ThemesTab.Topic"));

		// Set white-space stuff
		_themeSvcStatusTf.setBehavior(1);
		// Wrapping at word boundaries keeps long status messages within the panel width instead of
		// needing horizontal space.
		_themeSvcStatusTf.setLineWrap(true);
		_themeSvcStatusTf.setWrapStyleWord(true);
		_themeSvcStatusTf.setBorder(BorderFactory.createTitledBorder(ApplicationConfigurationPlugin.bundle
				.getString("ThemesTab.themeService.groupbox.title")));
		_themeSvcStatusTf.setToolTipText(ApplicationConfigurationPlugin.bundle
				.getString("ThemesTab.themeService.tip"));
	}

	/** lays out all widgets on the panel */
	public void layoutWidgets() {
		setLayout(new BorderLayout());
		// In NORTH the text area keeps its preferred height at the top, and the rest of the
		// 200-pixel-high panel stays empty.
		add(_themeSvcStatusTf, BorderLayout.NORTH);
	}
	
	/**
	 * Set the themes service status on the tab so user know whether it is enabled or not.
	 * @param message - status text to display
	 */
	public void setThemesServiceStatus(String message) {
		// Replaces any earlier status text.
		_themeSvcStatusTf.setText(message);
	}
}
