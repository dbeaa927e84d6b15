/*
 * Builds a read-only property tab that shows a name and a description, each as a label plus a
 * disabled text field. The constructor stores both values, sets the tab title and tooltip from the
 * plugin's resource bundle, and creates the widgets through initializeWidgets. Placement happens
 * later in layoutWidgets, which doDataExchange calls each time data is loaded into the view.
 * Because layoutWidgets reads the widget fields, initializeWidgets must have run before any load.
 * The save direction and validateData do no work, since nothing on the tab can be edited.
 */
package com.ralnoro.svcs.plugins.config.tabs.svcs;

import com.ralnoro.metadata.logical.visuals.LayoutConstants;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/**
 * Property tab showing the name and description.
 */
@SuppressWarnings("nls")
public class GeneralTab extends WAPropertyTab implements LayoutConstants {

    private static final long serialVersionUID = 1L;

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger(GeneralTab.class);

    /**
     * Shared plugin bundle; every label, tooltip and tab title here is looked up in it by key.
     */
    private static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle;

    /**
     * Tab Name
     */
    private static final String TAB_NAME = "GeneralTab.Name.txt";

    /**
     * Tab tooltip.
     *
     */
    private static final String TAB_TIP = "GeneralTab.Name.tip";

    /**
     * Format key that formatString combines with a label's text, so the name and description
     * labels share one pattern.
     */
    private static final String LABELCOLON_FMT = "Common.LabelColon.fmt";

    /**
     * Description Label
     */
    private static final String DESCRIPTION_TXT = "Common.DescriptionLabel.txt";

    /**
     * Name Label.
     */
    private static final String NAME_TXT = "Common.NameLabel.txt";

    /**
     * Name Tool tip.
     */
    private static final String NAME_FIELD_TOOL_TIP = "GeneralTab.NameToolTip.tip";

    /**
     * Description Tool tip.
     */
    private static final String DESC_FIELD_TOOL_TIP = "GeneralTab.DescToolTip.tip";

    /**
     * Size for name field
     */
    private static final int SIZE_NAME = 60;

    /**
     * Size for Description field
     */
    private static final int SIZE_DESCRIPTION = 200;

    /**
     * Whether name and description can be edited from this tab.
     *
     */
    private static final boolean CAN_EDIT = false;

    /**
     * Name
     */
    protected String name;

    /**
     * Description
     */
    protected String description;

    /**
     * The widget fields are built once in initializeWidgets and reused by every later
     * layoutWidgets call.
     */
    private JLabel nameLabel;
    private WATextField nameText;
    private JLabel descriptionLabel;
    private WATextArea descriptionText;
    private JScrollPane descriptionScrollPanel;

    public GeneralTab( final String name, final String description ) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Creating general tab for '" + name + "' with description '"
                + description + "'");
        }

        // Both values must be stored before initializeWidgets runs, because it reads them to fill
        // the text fields.
        this.name = name;
        this.description = description;

        // Set Tab properties.
        this.setPreferredSize( TabFactory.PREFERRED_SIZE );

        final String tabName = bundle.getString(TAB_NAME);

        this.setName(tabName);
        final String desc = bundle.getString( TAB_TIP );
        // When the bundle answers the tip key with the text "Missing resource", the tab title is
        // used as the tooltip instead.
        this.setToolTipText( "Missing resource".equals( desc ) ? tabName : desc );

        initializeWidgets();
    }

    public void initializeWidgets() {
        // Help Topic and Product Dialog Help
        setHelpTopic( ApplicationConfigurationPlugin.getHelpProperty("GeneralTab.Topic") );
        setHelpProduct( ApplicationConfigurationPlugin.getHelpProperty("GeneralTab.Product") );

        /**
         * Name
         *
         */
        this.nameText = new WATextField( this.name );
        this.nameText.setMaxCharacters( SIZE_NAME );
        this.nameText.setToolTipText( bundle.getString( NAME_FIELD_TOOL_TIP ) );
        // CAN_EDIT is false, so the field is disabled and the shown name cannot change; this is
        // why doDataExchange has nothing to save.
        this.nameText.setEnabled( CAN_EDIT );
        this.nameLabel = Util.createLabelForComponent( nameText,
            bundle.formatString( LABELCOLON_FMT, bundle.getString( NAME_TXT ) ) );

        /**
         * Description
         *
         */
        this.descriptionText = new WATextArea( this.description );
        // SIZE_DESCRIPTION caps the text at 200 characters, against 60 for the name.
        this.descriptionText.setMaxCharacters( SIZE_DESCRIPTION );
        // Line wrap plus word wrap keep long text inside the fixed-width scroll pane instead of
        // widening it.
        this.descriptionText.setLineWrap(true);
        this.descriptionText.setWrapStyleWord(true);
        this.descriptionText.setToolTipText( bundle.getString( DESC_FIELD_TOOL_TIP ));
        this.descriptionText.setEnabled( CAN_EDIT );
        // The description row holds the scroll pane, not the text area, so the layout below places
        // descriptionScrollPanel.
        this.descriptionScrollPanel = new JScrollPane(descriptionText);
        this.descriptionLabel = Util.createLabelForComponent( descriptionText,
            bundle.formatString( LABELCOLON_FMT, bundle.getString( DESCRIPTION_TXT ) ) );
    }

    public void layoutWidgets() {

        this.setLayout(new GridBagLayout());

        // The cast cannot fail because the layout was set on the line above.
        GridBagLayout g = (GridBagLayout) this.getLayout();

        // A fixed preferred size keeps the description area a constant height, whatever the length
        // of its text.
        descriptionScrollPanel.setPreferredSize(LayoutConstants.DESCRIPTION_SCROLLWINDOW_SIZE);

        // Labels in column 0 get no right inset; the field inset adds 5 on the right so the fields
        // stop short of the tab edge.
        Insets insets1 = new Insets(5, 5, 0, 0);
        Insets insets2 = new Insets(5, 5, 0, 5);

        /**
         * Name
         *
         * ========================================================
         */
        int gridy = 0;
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = gridy;
        // NORTHWEST keeps each label at the top left of its cell, aligned with the first line of a
        // taller field.
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = insets1;
        g.setConstraints(nameLabel, constraints);
        add(nameLabel);

        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = gridy;
        // weightx 1.0 with HORIZONTAL fill gives all extra width to column 1, so the fields
        // stretch and the labels keep their natural width.
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.insets = insets2;
        g.setConstraints(nameText, constraints);
        add(nameText);

        /**
         * Description
         *
         * ========================================================
         */
        gridy++;
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = gridy;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = insets1;
        g.setConstraints(descriptionLabel, constraints);
        add(descriptionLabel);

        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = gridy;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.insets = insets2;
        g.setConstraints(descriptionScrollPanel, constraints);
        add(descriptionScrollPanel);

        /**
         * Eater Panel
         *
         * ========================================================
         */
        gridy++;
        // The eater panel takes weighty 1.0 and the rest of the grid, so it absorbs all spare
        // height. Without it GridBagLayout would centre the two rows vertically instead of pinning
        // them to the top.
        JPanel eaterPanel = new JPanel();
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = gridy;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.insets = new Insets(12, 12, 12, 12);
        g.setConstraints(eaterPanel, constraints);
        add(eaterPanel);
    }

    /**
     * Called for installation of data from the model into the view, and for
     * reading the data out of the view into the model.
     *
     * @param savingData
     *            true if data is being pulled out of the view and into this
     *            tab's model objects, and false if data is being pushed from
     *            the model objects into the view
     */
    @Override
    public boolean doDataExchange(boolean savingData) {
        if (!savingData) {
            // A wait cursor is shown on the enclosing window while the tab is rebuilt, then reset
            // at the end.
            this.getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Every call to layoutWidgets adds a new eater panel, so old components are cleared
            // first to keep each load from stacking extra rows.
            removeAll();

            layoutWidgets();

            // Components added after the tab is shown need revalidation before the layout is
            // recomputed.
            revalidate();

            this.getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        }
        // Both directions report success; saving copies nothing back because the fields are
        // disabled.
        return true;
    }

    /**
     * Validates the data just prior to committing it back to the model.
     *
     * @return true for valid and false for invalid
     */
    @Override
    public boolean validateData() {
        // Nothing on the tab can be edited, so there is no input to reject.
        return true;
    }
}
