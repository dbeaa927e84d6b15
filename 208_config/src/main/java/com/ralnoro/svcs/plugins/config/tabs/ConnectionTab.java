package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.GenericFieldEditor;
import com.ralnoro.svcs.plugins.config.editors.GenericSingleSelectionEditor;
import com.ralnoro.svcs.plugins.config.editors.PropertyEditorInterface;
import com.ralnoro.svcs.plugins.config.enums.CommunicationProtocolEnums;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Model for producing an overriding tab for the Connection tab: communication protocol, host name, port and service.
 */
public class ConnectionTab extends ConfigurationTab
{
	private static final long		serialVersionUID						= 1L;

	/* Use the property inspector version of the logger */
	private static final Logger			LOGGER							= Logger.getLogger(ConnectionTab.class);

	/* Localized property for the tab/subtab name */
	private static final String			PROPERTY_TABS_CONNECTION_SUB_TAB_NAME_TXT				= "PropertyTabs.ConnectionSubTab.Name.txt";

	// Property names of the connection settings
	public static final String	SERVICE								= "Service";
	public static final String	PORT								= "Port";
	public static final String	HOST_NAME							= "HostName";
	public static final String	COMMUNICATION_PROTOCOL			= "CommunicationProtocol";

	// Minimum width of the editors
	public final static String				TEXTBOX_WIDTH						= "300";

	/**
	 * The base bundle for all the resources in this tab
	 */
	private static final WAdminResource BASE_BUNDLE = ApplicationConfigurationPlugin.bundle;

	// The editable variable indicates if editable or readonly components are necessary
	private final boolean editable = true;

	/**
	 * Constructor. Inherits the model from a generic Tab Object.
	 * 
	 * @param tabModel
	 *            The model Tab object
	 * @param softwareComponent
	 *            The software component of this tab
	 * @param propertyValueMap
	 *            Map to hold onto our property values
	 */
	public ConnectionTab(final Tab tabModel, final SoftwareComponent softwareComponent, final Map propertyValueMap)
	{
		// The superclass sets the localized name and tooltip, plus the help topic and product from
		// the model. The two help calls below replace those help values.
		super(tabModel, softwareComponent, propertyValueMap);
		this.setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("ConnectionTab.Topic"));
		this.setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("ConnectionTab.Product"));

		// these values will be provided by custom panels
		TabFactory.removePropertyKey(COMMUNICATION_PROTOCOL);
		// TabFactory is called statically, so removing these keys affects TabFactory as a whole,
		// not just this tab, and it is repeated on every construction.
		TabFactory.removePropertyKey(HOST_NAME);
		TabFactory.removePropertyKey(PORT);
		TabFactory.removePropertyKey(SERVICE);

		// Note that tab name/desc are set in the parent class
	}

	/**
	 * Construct our "actual interactive widgets". These editors have hardcoded values, and do not get the description
	 * stuff directly from the composite name because these are structure properties.
	 */
	@Override
	protected void layoutWidgets()
	{
		// This overrides the model-driven layout: the model's sub tabs and prototypes are ignored,
		// and exactly four fixed editors are built.
		boolean isDebugEnabled = LOGGER.isDebugEnabled();

		// Add a label/separator
		JPanel subtitlePanel = new JPanel();
		// The sub tab title comes from the base bundle, not from the tab's own property bundle.
		String label = BASE_BUNDLE.getString(PROPERTY_TABS_CONNECTION_SUB_TAB_NAME_TXT);

		subtitlePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5, false, false, true));
		JLabel jLabel1 = new JLabel(label, SwingConstants.LEFT);
		jLabel1.setFont(jLabel1.getFont().deriveFont(Font.BOLD));

		// adding the label and the separator to the subtitlePanel
		subtitlePanel.add(jLabel1);
		subtitlePanel.add(new JSeparator());
		// adding the subtitlePanel to the main panel
		add(subtitlePanel);

		// Don't auto-wrap, but expand a little horizontally and do not fill vertically
		AutoSizingGridLayout widgetLayout = new AutoSizingGridLayout(0, 2, 5, 5, false, false, true);

		// create a plain panel to construct all the other parts on top of
		JPanel subPanel = new JPanel();
		subPanel.setLayout(widgetLayout);
		subPanel.setBorder(LayoutConstants.TAB_BORDER);

		/*
		 * Construct the necessary field editors, hardcoded on this type of panel and add to the panel
		 */

		// Connection.Protocol editor
		PropertyEditorInterface editorPanel = null;
		JLabel jLabel = null;

		if (isDebugEnabled)
		{
			LOGGER.debug("....Processing Connection Protocol");
		}

		// Map to hold the key properties
		Map htmMap = new HashMap();

		// Load up the map with some useful items
		htmMap.put("Property.Name", "Connection.Protocol.txt");
		htmMap.put("Property.Desc", "Connection.Protocol.tip");
		htmMap.put("Property.DefaultValue", "http");
		// Flags are stored as "1" or "0" here, whereas the superclass stores the text form of the
		// metadata getters.
		htmMap.put("Property.IsRequired", "1");
		// editable is a final true, so this is always "1".
		htmMap.put("Property.IsUpdateable", (editable) ? "1" : "0");
		htmMap.put("Property.Delimiter", "");
		htmMap.put("Property.PropertyName", COMMUNICATION_PROTOCOL);

		// 12 is VARCHAR in java.sql.Types; the port below uses 4, which is INTEGER.
		htmMap.put("PropertyType.SQLType", new Integer("12"));
		htmMap.put("PropertyType.name", "Edit the communication protocol");
		htmMap.put("PropertyType.role", "EnumClass");
		// The choices come from the enum class
		htmMap.put("PropertyType.type", CommunicationProtocolEnums.class.getName());

		htmMap.put("Property.MinWidth", TEXTBOX_WIDTH);

		editorPanel = new GenericSingleSelectionEditor();

		// Setup the editor
		editorPanel.setupPropertyEditor(htmMap, this.propertyValueMap, BASE_BUNDLE);

		// Add to our collection of components
		jLabel = new JLabel(BASE_BUNDLE.formatString("Common.LabelColon.fmt", BASE_BUNDLE.getString("Connection.Protocol.txt")));
		jLabel.setVerticalAlignment(SwingConstants.TOP);
		// Unlike the generic tab, each label is tied to its editor, which supports accessibility
		// and mnemonics.
		jLabel.setLabelFor((Component) editorPanel);
		subPanel.add(jLabel);
		subPanel.add((Component) editorPanel);
		this.viewPanels.add(editorPanel);

		// Each editor below gets a fresh map, so the protocol editor's enum role and type, and the
		// port's Min and Max, never reach the other editors.
		if (isDebugEnabled)
		{
			LOGGER.debug("....Processing Connection Host");
		}

		// Map to hold the key properties
		htmMap = new HashMap();
		// Load up the map with some useful items
		htmMap.put("Property.Name", "Connection.Host.txt");
		htmMap.put("Property.Desc", "Connection.Host.tip");
		htmMap.put("Property.DefaultValue", "localhost");
		htmMap.put("Property.IsRequired", "1");
		htmMap.put("Property.IsUpdateable", (editable) ? "1" : "0");
		htmMap.put("Property.Delimiter", "");
		htmMap.put("Property.PropertyName", HOST_NAME);
		htmMap.put("PropertyType.SQLType", new Integer("12"));
		htmMap.put("PropertyType.name", "Edit the host name field");
		htmMap.put("Property.MinWidth", TEXTBOX_WIDTH);

		// create and initialize the editor accordingly
		editorPanel = new GenericFieldEditor();
		editorPanel.setupPropertyEditor(htmMap, this.propertyValueMap, BASE_BUNDLE);

		// Add to our collection of components
		jLabel = new JLabel(BASE_BUNDLE.formatString("Common.LabelColon.fmt", BASE_BUNDLE.getString("Connection.Host.txt")));
		jLabel.setVerticalAlignment(SwingConstants.TOP);
		jLabel.setLabelFor((Component) editorPanel);
		subPanel.add(jLabel);
		subPanel.add((Component) editorPanel);
		this.viewPanels.add(editorPanel);

		/* Port editor */
		if (isDebugEnabled)
		{
			LOGGER.debug("....Processing Connection Port");
		}

		// Map to hold the key properties
		htmMap = new HashMap();

		// Load up the map with some useful items
		htmMap.put("Property.Name", "Connection.Port.txt");
		htmMap.put("Property.Desc", "Connection.Port.tip");
		htmMap.put("Property.DefaultValue", "8080");
		htmMap.put("Property.IsRequired", "1");
		htmMap.put("Property.IsUpdateable", (editable) ? "1" : "0");
		htmMap.put("Property.Delimiter", "");
		htmMap.put("Property.PropertyName", PORT);

		htmMap.put("PropertyType.SQLType", new Integer("4"));
		htmMap.put("PropertyType.name", "Edit the port number field");
		htmMap.put("Property.MinWidth", TEXTBOX_WIDTH);
		// Select port from within range: 1, .. 0xffff
		htmMap.put("Property.Min", "1");
		htmMap.put("Property.Max", "65535");

		editorPanel = new GenericFieldEditor();

		// Setup the editor
		editorPanel.setupPropertyEditor(htmMap, this.propertyValueMap, BASE_BUNDLE);

		// Add to our collection of components
		jLabel = new JLabel(BASE_BUNDLE.formatString("Common.LabelColon.fmt", BASE_BUNDLE.getString("Connection.Port.txt")));
		jLabel.setVerticalAlignment(SwingConstants.TOP);
		jLabel.setLabelFor((Component) editorPanel);
		subPanel.add(jLabel);
		subPanel.add((Component) editorPanel);
		this.viewPanels.add(editorPanel);

		/*
		 * Service editor
		 */
		if (isDebugEnabled)
		{
			LOGGER.debug("....Processing Connection Service");
		}

		// Map to hold the key properties
		htmMap = new HashMap();

		// Load up the map with some useful items
		htmMap.put("Property.Name", "Connection.Service.txt");
		htmMap.put("Property.Desc", "Connection.Service.tip");
		htmMap.put("Property.DefaultValue", "/SAS");
		htmMap.put("Property.IsRequired", "1");
		htmMap.put("Property.IsUpdateable", (editable) ? "1" : "0");
		htmMap.put("Property.Delimiter", "");
		htmMap.put("Property.PropertyName", SERVICE);
		htmMap.put("PropertyType.SQLType", new Integer("12"));
		htmMap.put("PropertyType.name", "Edit the application service field");
		htmMap.put("Property.MinWidth", TEXTBOX_WIDTH);

		editorPanel = new GenericFieldEditor();

		// Setup the editor
		editorPanel.setupPropertyEditor(htmMap, propertyValueMap, BASE_BUNDLE);

		// Add to our collection of components
		jLabel = new JLabel(BASE_BUNDLE.formatString("Common.LabelColon.fmt", BASE_BUNDLE.getString("Connection.Service.txt")));
		jLabel.setVerticalAlignment(SwingConstants.TOP);
		jLabel.setLabelFor((Component) editorPanel);
		subPanel.add(jLabel);
		subPanel.add((Component) editorPanel);
		// Editors are registered in the order protocol, host, port, service, which is the order in
		// which moveDataToStore updates them.
		this.viewPanels.add(editorPanel);

		// displays the main sub panel
		add(subPanel);

	}// end of layoutWidgets()

}// end of class
