/*
 * Edits a software component's external TCP/IP connection, which is described by four properties:
 * protocol, host, port and service. The constructor drops those keys from TabFactory so that
 * layoutWidgets can build their editors itself, each from a description map plus the inherited
 * propertyValueMap. A use-default checkbox drives setFieldsEnabled to grey the four editors out,
 * and it starts checked unless a host value is already stored. While it is checked, validateData
 * accepts anything and moveDataToStore deletes any external connection MdUtil finds instead of
 * saving. When it is unchecked, both defer to ConfigurationTab.
 */
package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.GenericFieldEditor;
import com.ralnoro.svcs.plugins.config.editors.GenericSingleSelectionEditor;
import com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.enums.CommunicationProtocolEnums;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Class to edit external connection data
 * 
 */
public class ExternalConnectionTab extends ConfigurationTab

{
	private static final long serialVersionUID = 94L;

	// ==========================================================
	// Constants
	// ==========================================================
	
	private static final Logger LOGGER = Logger.getLogger(ExternalConnectionTab.class);
	
	// Property Tab constants
	private static final String PROPERTY_TABS_CONNECTION_SUB_TAB_NAME_TXT = "PropertyTabs.ConnectionSubTab.External.Name.txt";

	// Resources
	private static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle; 

	// Connection properties
	public static final String COMMUNICATION_PROTOCOL = "CommunicationProtocolExternal"; 
	public static final String HOST_NAME              = "HostNameExternal";
	public static final String PORT                   = "PortExternal";
	public static final String SERVICE                = "ServiceExternal";
	/**
	 * Lists the four connection keys in the same order their editors are laid out.
	 */
	public static final String [] PROPERTY_NAMES      = {COMMUNICATION_PROTOCOL, HOST_NAME, PORT, SERVICE};
	
	// ==========================================================
	// Members
	// ==========================================================
	private boolean editable = true;

	// property editors
	
	private PropertyEditorAbstract protocolEditor;
	/**
	 * These editors are null until layoutWidgets creates them, so setFieldsEnabled may only run
	 * after layout.
	 */
	private PropertyEditorAbstract hostEditor;
	private PropertyEditorAbstract portEditor;
	private PropertyEditorAbstract serviceEditor;
	
	// widgets
	private JCheckBox enabledChkBx;

	// ==========================================================
	// Constructors
	// ==========================================================
	
	public ExternalConnectionTab(Tab tab, SoftwareComponent softwareComponent, Map propertyValueMap)
	{
		// layoutWidgets later reads the inherited propertyValueMap, both for the editors' current
		// values and for the stored host.
		super(tab, softwareComponent, propertyValueMap);

		// Help topic and product come from plugin help properties keyed by this tab's name.
		setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("ExternalConnectionTab.Topic"));
		setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("ExternalConnectionTab.Product"));
		
		// Remove property definitions -- we deal with this below
		TabFactory.removePropertyKey(COMMUNICATION_PROTOCOL);
	    TabFactory.removePropertyKey(HOST_NAME);
	    TabFactory.removePropertyKey(PORT);
	    TabFactory.removePropertyKey(SERVICE);
	}
    
    /**
     * Enable/disable fields
     * 
     * @param enabled true to make the connection fields editable
     */
    protected void setFieldsEnabled(boolean enabled)
    {
    	// Kept so that a later layout builds each editor map with a matching Property.IsUpdateable
    	// flag.
    	editable = enabled;
    	protocolEditor.setEnabled(editable);
		hostEditor.setEnabled(editable);
		portEditor.setEnabled(editable);
		serviceEditor.setEnabled(editable);
    }
	
	// ==========================================================
	// Special methods overridden for this implementation
	// ==========================================================

	/** 
	 * Make special layout panels for creation of the configuration 
	 * panel of UI components.
	 */
	protected void layoutWidgets()
	{
		// Read once, so every section's debug guard below is a cheap boolean test.
		boolean isDebugEnabled = LOGGER.isDebugEnabled();
		
		// Add subtab name
		JPanel subtitlePanel  = new JPanel();
	    String label = bundle.getString(PROPERTY_TABS_CONNECTION_SUB_TAB_NAME_TXT);
		// Two rows in one column: the bold title above a separator.
		subtitlePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5, false, false, true));
	    JLabel jLabel = new JLabel(label, JLabel.LEFT);
	    jLabel.setFont(jLabel.getFont().deriveFont(Font.BOLD));
	    subtitlePanel.add(jLabel);
		subtitlePanel.add(new JSeparator());
	    add(subtitlePanel);
		
		// Two columns, filled in label/editor pairs with one pair per row.
		AutoSizingGridLayout widgetLayout = new AutoSizingGridLayout(0, 2, 5, 5, false, false, true);
		JPanel subPanel = new JPanel();
		subPanel.setLayout(widgetLayout);
		subPanel.setBorder(LayoutConstants.TAB_BORDER);

		// Use default checkbox
		enabledChkBx = new JCheckBox(bundle.getString("Connection.External.UseDefault.txt"));
		subPanel.add(enabledChkBx);
		// Filler for the second cell, so the checkbox sits alone on its row and each label below
		// starts a new row.
		subPanel.add(new JPanel());
		
		JLabel lab = null;
		
		//
		// COMMUNICATION_PROTOCOL
		//
		if (isDebugEnabled) LOGGER.debug("....Processing External Connection Protocol");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Property.Name", "Connection.Protocol.txt");
		map.put("Property.Desc", "Connection.Protocol.tip");
		map.put("Property.IsRequired", "1"); 
		// editable is still true on a first layout unless setFieldsEnabled has already run, so the
		// editors start updateable; greying out happens afterwards through the checkbox.
		map.put("Property.IsUpdateable", editable ? "1" : "0"); 
		map.put("Property.Delimiter", ""); 
		map.put("Property.PropertyName", COMMUNICATION_PROTOCOL);
		// 12 is the java.sql.Types code for VARCHAR.
		map.put("PropertyType.SQLType", new Integer("12"));
		map.put("PropertyType.name", "Edit the communication protocol");
		map.put("PropertyType.role", "EnumClass");
		map.put("PropertyType.type", CommunicationProtocolEnums.class.getName());
		map.put("Property.MinWidth", "300");
		
		protocolEditor = new GenericSingleSelectionEditor();
		// Fills the editor from the description map and the current values held in
		// propertyValueMap.
		protocolEditor.setupPropertyEditor(map, propertyValueMap, bundle);
		
		lab = new JLabel(bundle.formatString("Common.LabelColon.fmt", bundle.getString("Connection.Protocol.txt")));
		lab.setVerticalAlignment(SwingConstants.TOP);
		// Associates the label with the editor it names.
		lab.setLabelFor(protocolEditor);
		subPanel.add(lab);
		subPanel.add(protocolEditor);
		// Registers the editor in the inherited viewPanels collection, alongside the other three.
		viewPanels.add(protocolEditor);

		//
		// HOST_NAME
		//
		if (isDebugEnabled) LOGGER.debug("....Processing External Connection Host");
		map = new HashMap<String, Object>();
		map.put("Property.Name", "Connection.Host.txt");
		map.put("Property.Desc", "Connection.Host.tip");
		// Host and service get an empty default; the protocol and port maps set none.
		map.put("Property.DefaultValue", "");
		map.put("Property.IsRequired", "1"); 
		map.put("Property.IsUpdateable", editable ? "1" : "0"); 
		map.put("Property.Delimiter", ""); 
		map.put("Property.PropertyName", HOST_NAME);
		map.put("PropertyType.SQLType", new Integer("12"));
		map.put("PropertyType.name", "Edit the host name field");
		map.put("Property.MinWidth", "300");
		
		hostEditor = new GenericFieldEditor();
		hostEditor.setupPropertyEditor(map, propertyValueMap, bundle);
		
		lab = new JLabel(bundle.formatString("Common.LabelColon.fmt", bundle.getString("Connection.Host.txt")));
		lab.setVerticalAlignment(SwingConstants.TOP);
		lab.setLabelFor(hostEditor);
		subPanel.add(lab);
		subPanel.add(hostEditor);
		viewPanels.add(hostEditor);

		//
		// PORT
		//
		if (isDebugEnabled) LOGGER.debug("....Processing External Connection Port");
		map = new HashMap<String, Object>();
		map.put("Property.Name", "Connection.Port.txt");
		map.put("Property.Desc", "Connection.Port.tip");
		map.put("Property.IsRequired", "1"); 
		map.put("Property.IsUpdateable", editable ? "1" : "0"); 
		map.put("Property.Delimiter", ""); 
		map.put("Property.PropertyName", PORT);
		// 4 is the java.sql.Types code for INTEGER, so the port is typed as a number, unlike the
		// other three fields.
		map.put("PropertyType.SQLType", new Integer("4"));
		map.put("PropertyType.name", "Edit the port number field");
		map.put("Property.MinWidth", "300");
		map.put("Property.Min", "1");
		// The bounds are passed as strings, and the accepted port range is 1 to 65535 inclusive.
		map.put("Property.Max", "65535");
		
		portEditor = new GenericFieldEditor();
		portEditor.setupPropertyEditor(map, propertyValueMap, bundle);
		
		lab = new JLabel(bundle.formatString("Common.LabelColon.fmt", bundle.getString("Connection.Port.txt")));
		lab.setVerticalAlignment(SwingConstants.TOP);
		lab.setLabelFor(portEditor);
		subPanel.add(lab);
		subPanel.add(portEditor);
		viewPanels.add(portEditor);

		//
		// SERVICE
		//
		if (isDebugEnabled) LOGGER.debug("....Processing External Connection Service");
		map = new HashMap<String, Object>();
		map.put("Property.Name", "Connection.Service.txt");
		map.put("Property.Desc", "Connection.Service.tip");
		map.put("Property.DefaultValue", "");
		map.put("Property.IsRequired", "1"); 
		map.put("Property.IsUpdateable", editable ? "1" : "0"); 
		map.put("Property.Delimiter", ""); 
		map.put("Property.PropertyName", SERVICE);
		map.put("PropertyType.SQLType", new Integer("12"));
		map.put("PropertyType.name", "Edit the application service field");
		map.put("Property.MinWidth", "300");
		
		serviceEditor = new GenericFieldEditor();
		serviceEditor.setupPropertyEditor(map, propertyValueMap, bundle);
		
		lab = new JLabel(bundle.formatString("Common.LabelColon.fmt", bundle.getString("Connection.Service.txt")));
		lab.setVerticalAlignment(SwingConstants.TOP);
		lab.setLabelFor(serviceEditor);
		subPanel.add(lab);
		subPanel.add(serviceEditor);
		viewPanels.add(serviceEditor);

		//
		// Add to the panel
		//
		add(subPanel);

		// Wire up the checkbox to grey out fields
		enabledChkBx.addItemListener(new ItemListener()
		{
			// Fires on every toggle, including the programmatic setSelected at the end of
			// layoutWidgets.
			public void itemStateChanged(ItemEvent e)
			{
				// Unchecking returns the fields to editing, and checking greys them out.
				if (e.getStateChange() == ItemEvent.DESELECTED)
					setFieldsEnabled(true);
				else if (e.getStateChange() == ItemEvent.SELECTED)
					setFieldsEnabled(false);
			}
		});
		
		//
		// Use the default connection unless a host name has been stored
		//
		boolean useDefault = true;
		// A missing entry and a null value both leave the default in use; any non-null value, even
		// an empty string, counts as stored.
		PropertyValueHolder hostHolder = (PropertyValueHolder) propertyValueMap.get(HOST_NAME);
		if (null != hostHolder && null != hostHolder.getValue())
		{
			useDefault = false;
		}
		
		// The checkbox starts unchecked, so true fires SELECTED and greys the fields out. False
		// changes nothing and fires no event, so the fields stay enabled.
		enabledChkBx.setSelected(useDefault);
	}

	// ==========================================================
	// Savable methods
	// ==========================================================
	
    public void moveDataToStore() throws MdException, RemoteException
	{
    	// The checkbox state, not the editable field, decides whether to save or delete.
    	if (enabledChkBx.isSelected())
    	{
    		TCPIPConnection tcpip = MdUtil.findExternalConnection(scComponent, false);
    		if (null != tcpip)
    		{
    			// Removes the stored external connection; the editor values are not written, since
    			// the super call is skipped.
    			tcpip.delete();
    		}
    	}
    	else
    	{
    		// Writes the editor values through ConfigurationTab's normal save.
    		super.moveDataToStore();
    	}
	}
    
    public boolean validateData()
	{
    	// While the default is used, the four fields are not checked, even though each one is
    	// marked required.
    	if (enabledChkBx.isSelected())
    		return true;
    	
		return super.validateData();
	}

}
