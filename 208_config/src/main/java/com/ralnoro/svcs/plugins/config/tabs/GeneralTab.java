package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.logical.visuals.LayoutConstants;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/** The main panel for general properties of a deployed component. */
public class GeneralTab extends WAPropertyTab implements LayoutConstants
{
	private static final long serialVersionUID = 6537360802840828384L;

	/** Our logger */
	private static final Logger LOGGER = Logger.getLogger(GeneralTab.class);
	
	/** Resources */
	private static final WAdminResource BUNDLE = ApplicationConfigurationPlugin.bundle;

	// Resource Keys

	/** Tab Name */
	private static final String TAB_NAME = "GeneralTab.Name.txt";

	/** Tab tip */
	private static final String TAB_TIP = "GeneralTab.Name.tip";

	/** ID Label */
	private static final String ID_TXT = "Common.IDLabel.txt";

	/** Label + Colon format */
	private static final String LABELCOLON_FMT = "Common.LabelColon.fmt";

	/** Description Label */
	private static final String DESCRIPTION_TXT = "Common.DescriptionLabel.txt";

	/** Name Label */
	private static final String NAME_TXT = "Common.NameLabel.txt";

	/** Name Field tool tip */
	private static final String NAME_FIELD_TOOL_TIP = "GeneralTab.NameToolTip.tip";
	
	/** Desc Field tool tip */
	private static final String DESC_FIELD_TOOL_TIP = "GeneralTab.DescToolTip.tip";

	/** Max number of characters in name field */
	private static final int SIZE_NAME = 60;

	/** Max number of characters in description field */
	private static final int SIZE_DESCRIPTION = 200;

	// Non-resource constants
	private static final boolean CAN_EDIT = false;

	/** Name Label */
	private JLabel nameLabel;

	/** Name Text Field */
	private WATextField nameText;

	/** ID Label */
	private JLabel idLabel;

	/** ID Text */
	private JLabel idText;

	/** Description Label */
	private JLabel descriptionLabel;

	/** Description Text Area */
	private WATextArea descriptionText;

	/** Description Scroll Panel */
	private JScrollPane descriptionScrollPanel;

	/** The deployed component to be edited */
	private final SoftwareComponent softwareComponent;

	/**
	 * The entry point into the GeneralTab, called when it is first seen by
	 * the framework.
	 */
	public GeneralTab(SoftwareComponent sc)
	{
		// Widgets are created here, but they are placed on the tab only when doDataExchange loads
		// data.
		this.setPreferredSize(TabFactory.PREFERRED_SIZE);
		this.softwareComponent = sc;

		String tabName = BUNDLE.getString(TAB_NAME);
		this.setName(tabName);
		String desc = BUNDLE.getString(TAB_TIP);
		// When the tip lookup returns the text "Missing resource", the tab name is used as the
		// tool tip instead.
		this.setToolTipText("Missing resource".equals(desc) ? tabName : desc);

		// A failed metadata read is shown and logged, but the tab is still built. Widgets that
		// come after the failing call stay null, and layoutWidgets would then fail on them.
		try
		{
			initializeWidgets();
		}
		catch (RemoteException e)
		{
			MessageUtil.displayRemoteExceptionMessage(e);
			LOGGER.error("Initializing General tab", e);
		}
	}

	/** Initialize all of the gui widgets needed */
	public void initializeWidgets()
	throws RemoteException
	{
		this.setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("GeneralTab.Topic"));
		this.setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("GeneralTab.Product"));

		if (LOGGER.isDebugEnabled())
		{
			// This remote read happens only when debug logging is on.
			LOGGER.debug("getName()=" + softwareComponent.getName());
		}

		// Name Text
		this.nameText = new WATextField(softwareComponent.getName());
		this.nameText.setMaxCharacters(SIZE_NAME);
		this.nameText.setToolTipText(BUNDLE.getString(NAME_FIELD_TOOL_TIP));
		// CAN_EDIT is false, so name and description are display-only. The length limits apply to
		// the text shown.
		this.nameText.setEnabled(CAN_EDIT);
		this.nameLabel = Util.createLabelForComponent(this.nameText, BUNDLE
		.formatString(LABELCOLON_FMT, BUNDLE.getString(NAME_TXT)));

		// ID Text
		this.idText = new JLabel(softwareComponent.getFQID());
		// The ID is shown as a plain label, so it can never be edited.
		this.idLabel = Util.createLabelForComponent(this.idText, BUNDLE
				.formatString(LABELCOLON_FMT, BUNDLE.getString(ID_TXT)));
		
		// Description text
		this.descriptionText = new WATextArea(softwareComponent.getDesc());
		this.descriptionText.setMaxCharacters(SIZE_DESCRIPTION);
		this.descriptionText.setLineWrap(true);
		this.descriptionText.setWrapStyleWord(true);
		this.descriptionText.setToolTipText(BUNDLE.getString(DESC_FIELD_TOOL_TIP));
		this.descriptionText.setEnabled(CAN_EDIT);
		this.descriptionScrollPanel = new JScrollPane(this.descriptionText);
		this.descriptionLabel = Util.createLabelForComponent(this.descriptionText, BUNDLE
				.formatString(LABELCOLON_FMT, BUNDLE.getString(DESCRIPTION_TXT)));
	}

	/** Layout the dialog's main components. */
	public void layoutWidgets()
	{
		int gridy;
		GridBagConstraints gbc;

		GridBagLayout gridBagLayout = new GridBagLayout();
		// This only adds components, so callers must call removeAll first, as doDataExchange does,
		// or every widget is added twice.
		this.setLayout(gridBagLayout);

		// Set the preferred size of the Scrollpane to a constant value,
		// otherwise its shape is nondeterminate.
		this.descriptionScrollPanel.setPreferredSize(DESCRIPTION_SCROLLWINDOW_SIZE);

		// Rows 0 to 2 hold name, ID and description. Labels sit in column 0, and fields start at
		// column 1 and take the rest of the row.
		gridy = 0;
		// name label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = gridy;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		gridBagLayout.setConstraints(this.nameLabel, gbc);
		this.add(this.nameLabel);

		// name text field
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = gridy;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(5, 5, 0, 5);
		gridBagLayout.setConstraints(this.nameText, gbc);
		this.add(this.nameText);
		gridy++;

		// id label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = gridy;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		gridBagLayout.setConstraints(this.idLabel, gbc);
		this.add(this.idLabel);

		// id text field
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = gridy;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(5, 5, 0, 5);
		gridBagLayout.setConstraints(this.idText, gbc);
		this.add(this.idText);
		gridy++;

		// description label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = gridy;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(5, 5, 0, 0);
		gridBagLayout.setConstraints(this.descriptionLabel, gbc);
		this.add(this.descriptionLabel);

		// description text field
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = gridy;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(5, 5, 0, 5);
		gridBagLayout.setConstraints(this.descriptionScrollPanel, gbc);
		this.add(this.descriptionScrollPanel);
		gridy++;

		// Section eater - eats all leftover space
		JPanel eaterPanel = new JPanel();
		// Row 3 takes all spare height (weighty 1.0), so the rows above stay packed at the top.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = gridy;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(12, 12, 12, 12);
		gridBagLayout.setConstraints(eaterPanel, gbc);
		this.add(eaterPanel);
	}


	// ////////////////////////////////////////////////////////////////////////
	// Savable Methods
	// ////////////////////////////////////////////////////////////////////////

	/** How to display your current data */
	public boolean doDataExchange(boolean saveToModel)
	{
		// Only loading rebuilds the view. Saving writes nothing because every field is read-only,
		// and it always reports success.
		if (!saveToModel)
		{
			// Rebuild the layout while showing the wait cursor
			this.getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			this.removeAll();
			this.layoutWidgets();
			this.revalidate();
			
			this.getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return true;
	}

    public boolean validateData()
    {
    	// Nothing on this tab is editable, so it is always valid.
    	boolean isValid = true;

    	return isValid;
    }
}
