package com.ralnoro.svcs.plugins.config.tabs.svcs.connection;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.CheckBoxEditor;
import com.ralnoro.svcs.plugins.config.editors.GenericFieldEditor;
import com.ralnoro.svcs.plugins.config.editors.GenericSingleSelectionEditor;
import com.ralnoro.svcs.plugins.config.editors.PropertyEditorAbstract;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Connection panel
 */
@SuppressWarnings("nls")
public class ConnectionPanel extends JPanel {
    /**
     * "Use the internal connection information" property
     */
    public static final String USE_INTERNAL = "ExternalConnection.UseInternal";

    /**
     * "Edit the application service field" property
     */
    public static final String SERVICE      = "Service";

    /**
     * "Edit the port number field" property
     */
    public static final String PORT         = "Port";

    /**
     * "Edit the host name field" property
     */
    public static final String HOST_NAME    = "HostName";

    /**
     * "Edit the communication protocol" property
     */
    public static final String COMMUNICATION_PROTOCOL = "CommunicationProtocol";

    /**
     * "Edit the application service field" property for the internal
     * configuration
     */
    public static final String INTERNAL_SERVICE      = SERVICE +".internal";

    /**
     * "Edit the port number field" property for the internal configuration
     */
    public static final String INTERNAL_PORT         = PORT + ".internal";

    /**
     * "Edit the host name field" property for the internal configuration
     */
    public static final String INTERNAL_HOST_NAME    = HOST_NAME + ".internal";

    /**
     * "Edit the communication protocol" property for the internal configuration
     */
    public static final String INTERNAL_COMMUNICATION_PROTOCOL = COMMUNICATION_PROTOCOL + ".internal";

    /**
     * "Edit the application service field" property for the external
     * configuration
     */
    public static final String EXTERNAL_SERVICE      = SERVICE +".external";

    /**
     * "Edit the port number field" property for the external configuration
     */
    public static final String EXTERNAL_PORT         = PORT + ".external";

    /**
     * "Edit the host name field" property for the external configuration
     */
    public static final String EXTERNAL_HOST_NAME    = HOST_NAME + ".external";

    /**
     * "Edit the communication protocol" property for the external configuration
     */
    public static final String EXTERNAL_COMMUNICATION_PROTOCOL = COMMUNICATION_PROTOCOL + ".external";

    /**
     * "Edit the network interface field" property for the configuration
     */
    public static final String NETWORK_INTERFACE    = "NetworkInterface";

    /**
     * The editors and labels on this panel take their texts from this shared plugin bundle.
     */
    protected static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle;

    /**
     * Internal suffix
     */
    private static final String INTERNAL = ".internal";

    /**
     * External suffix
     */
    private static final String EXTERNAL = ".external";

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger( ConnectionPanel.class );

    private static final long serialVersionUID = 1L;


    /**
     * Widget name
     */
    protected final String name;

    /**
     * Editable
     */
    protected final boolean editable;

    /**
     * Property to value map
     */
    protected final Map<String, PropertyValueHolder> propertyValueMap;

    /**
     * Property Editors
     */
    protected final List<PropertyEditorAbstract> propertyEditors = new ArrayList<PropertyEditorAbstract>(5);

    /**
     * Widget panel
     */
    protected JPanel widgetPanel;

    /**
     * Chooses which keys the panel reads and writes, with a ".internal" or ".external" suffix. It
     * also decides whether the panel has the "use internal" checkbox (external only) or the
     * network interface field (internal only).
     */
    protected final boolean external;

    protected final String hostProperty;
    protected final String portProperty;
    protected final String protocolProperty;
    protected final String serviceProperty;

    private GenericSingleSelectionEditor protocolEditor;
    private GenericFieldEditor hostEditor;
    private GenericFieldEditor portEditor;
    private GenericFieldEditor serviceEditor;
    private CheckBoxEditor useInternalEditor;
    private GenericFieldEditor networkInterfaceEditor;

    /**
     * Constructor. Create the panel
     *
     * @param name name of panel
     * @param editable is editable
     * @param propertyValueMap the hash map mapping UNIQUE_NAME to value
     * @param external
     */
    public ConnectionPanel( final String name, final boolean editable, final Map<String, PropertyValueHolder> propertyValueMap, final boolean external ) {
        this.name = name;
        this.editable = editable;
        this.propertyValueMap = propertyValueMap;
        // For example, an external panel edits the host under "HostName.external" and an internal
        // panel under "HostName.internal".
        this.hostProperty = external? EXTERNAL_HOST_NAME:INTERNAL_HOST_NAME;
        this.portProperty = external? EXTERNAL_PORT:INTERNAL_PORT;
        this.protocolProperty = external? EXTERNAL_COMMUNICATION_PROTOCOL:INTERNAL_COMMUNICATION_PROTOCOL;
        this.serviceProperty = external? EXTERNAL_SERVICE:INTERNAL_SERVICE;
        this.external = external;
    }

    /**
     * Add editors
     */
    public void layoutWidgets() {
        // One column with an unbounded row count: the title block on top, the editor grid below
        // it.
        this.setLayout( new AutoSizingGridLayout( 0, 1, 20, 20, false, false, true ) );

        final boolean isDebugEnabled = LOGGER.isDebugEnabled();

        // Add title
        final JPanel subtitlePanel = new JPanel();
        subtitlePanel.setLayout( new AutoSizingGridLayout( 2, 1, 5, 5, false, false, true ) );

        final JLabel jLabel = new JLabel( name, SwingConstants.LEFT );
        jLabel.setFont( jLabel.getFont().deriveFont( Font.BOLD ) );
        subtitlePanel.add( jLabel );

        subtitlePanel.add( new JSeparator( ) );

        // Add the subtitle panel and the rest of the widgets to the top level
        // panel
        this.add( subtitlePanel );

        // Widget panel and layout
        widgetPanel = new JPanel( new AutoSizingGridLayout( 0, 2, 20, 20, false, false, true ) );

        // A single map describes each editor in turn, keyed by the "Property.*" and
        // "PropertyType.*" names that setupPropertyEditor reads.
        Map<String, Object> map = new HashMap<String,Object>();
        JLabel lab = null;

        // Only the external panel gets the checkbox. Ticking it disables the other editors so the
        // internal connection values are used instead.
        if (external) {
            if (isDebugEnabled) {
                LOGGER.debug( "....Processing use internal" );
            }

            map.put( "Property.Name", "Connection.External.UseDefault.txt" ); //$NON-NLS-1$
            map.put( "Property.Desc", "Connection.External.UseDefault.txt" ); //$NON-NLS-1$
            map.put( "Property.DefaultValue", "http" ); //$NON-NLS-1$
            map.put( "Property.IsRequired", "1" );
            map.put( "Property.IsUpdateable", editable?"1":"0" );
            map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
            // here is how to link backing object and property editor
            map.put( "Property.PropertyName", USE_INTERNAL); // $NON-NLS-1$    
            // set the property type
            map.put( "PropertyType.SQLType", java.sql.Types.BOOLEAN);
            // we also need the Name
            map.put( "PropertyType.name", "Use the internal connection information");
            map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$
            
            // This editor must exist before useInternal() runs below. On the internal panel it
            // stays null, and useInternal() returns before reading it.
            useInternalEditor = new CheckBoxEditor();
            useInternalEditor.setupPropertyEditor( map, propertyValueMap, bundle );

            ((ItemSelectable)useInternalEditor.getPropertyEditor()).addItemListener(new ItemListener() {

                public void itemStateChanged( ItemEvent evt ) {
                    // Unticking enables the other editors and ticking disables them. The checkbox
                    // itself is passed as the one to skip, so it stays usable.
                    setFieldsEnabled( evt.getStateChange()==ItemEvent.DESELECTED, useInternalEditor );
                }
            });

            lab = new JLabel( bundle.formatString(
                    "Common.LabelColon.fmt",
                    bundle.getString( "Connection.External.UseDefault.txt" ) ) );
            lab.setVerticalAlignment( SwingConstants.TOP );
            lab.setLabelFor( useInternalEditor );

            addEditor(lab, useInternalEditor);
        }


        // Protocol
        if (isDebugEnabled) {
            LOGGER.debug( "....Processing Connection Protocol" );
        }

        // No clear() is needed here: every key set for the checkbox is set again below.
        map.put( "Property.Name", "Connection.Protocol.txt" ); //$NON-NLS-1$
        map.put( "Property.Desc", "Connection.Protocol.tip" ); //$NON-NLS-1$
        map.put( "Property.DefaultValue", "http" ); //$NON-NLS-1$
        map.put( "Property.IsRequired", "1" );
        // The checkbox value is read once, at layout time. Later changes are handled only by the
        // item listener above.
        map.put( "Property.IsUpdateable", (editable && !useInternal()) ?"1":"0" );
        map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
        // here is how to link backing object and property editor
        map.put( "Property.PropertyName", protocolProperty); // $NON-NLS-1$
        // set the property type
        map.put( "PropertyType.SQLType", java.sql.Types.VARCHAR);
        // we also need the Name
        map.put( "PropertyType.name", "Edit the communication protocol");
        // These two keys make this editor a choice list filled from the enum class. They must not
        // reach the next editors, which is why the map is cleared after this one.
        map.put( "PropertyType.role", "EnumClass");
        map.put( "PropertyType.type", "com.ralnoro.svcs.plugins.config.enums.CommunicationProtocolEnums");
        map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$

        protocolEditor = new GenericSingleSelectionEditor();
        protocolEditor.setupPropertyEditor( map, propertyValueMap, bundle );

        // Set the editor label and build the row for the protocol type
        lab = new JLabel( bundle.formatString(
                "Common.LabelColon.fmt",
                bundle.getString( "Connection.Protocol.txt" ) ) );
        lab.setVerticalAlignment( SwingConstants.TOP );
        lab.setLabelFor( protocolEditor );

        // Add the name and editor to the list and to the panel
        addEditor(lab, protocolEditor);

        // Host
        if (isDebugEnabled) {
            LOGGER.debug( "....Processing Connection Host" );
        }
        // Clearing drops the enum role and type keys added for the protocol editor.
        map.clear(); // We reuse the map

        map.put( "Property.Name", "Connection.Host.txt" ); //$NON-NLS-1$
        map.put( "Property.Desc", "Connection.Host.tip" ); //$NON-NLS-1$
        map.put( "Property.DefaultValue", "localhost" ); //$NON-NLS-1$
        map.put( "Property.IsRequired", "1" );
        map.put( "Property.IsUpdateable", (editable && !useInternal()) ?"1":"0" );
        map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
        // here is how to link backing object and property editor
        map.put( "Property.PropertyName", hostProperty ); // $NON-NLS-1$
        // set the property type
        map.put( "PropertyType.SQLType", java.sql.Types.VARCHAR);
        // we also need the Name
        map.put( "PropertyType.name", "Edit the host name field");
        map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$

        // Hostname
        hostEditor = new GenericFieldEditor();
        hostEditor.setupPropertyEditor( map, propertyValueMap, bundle );

        lab = new JLabel( bundle.formatString(
                "Common.LabelColon.fmt",
                bundle.getString( "Connection.Host.txt" ) ) );
        lab.setVerticalAlignment( SwingConstants.TOP );
        lab.setLabelFor( hostEditor );

        // Add the name and editor to the list and to the panel
        addEditor(lab, hostEditor);

        // Port
        if (isDebugEnabled) {
            LOGGER.debug( "....Processing Connection Port" );
        }
        map.clear(); // We reuse the map

        map.put( "Property.Name", "Connection.Port.txt" ); //$NON-NLS-1$
        map.put( "Property.Desc", "Connection.Port.tip" ); //$NON-NLS-1$
        // The port is typed as INTEGER with a range of 1 to 65535. getPort() parses the editor's
        // text back into a number.
        map.put( "Property.DefaultValue", "8080" ); //$NON-NLS-1$
        map.put( "Property.IsRequired", "1" );
        map.put( "Property.IsUpdateable", (editable && !useInternal()) ?"1":"0" );
        map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
        // here is how to link backing object and property editor
        map.put( "Property.PropertyName", portProperty); // $NON-NLS-1$
        // set the property type
        map.put( "PropertyType.SQLType", java.sql.Types.INTEGER);
        // we also need the Name
        map.put( "PropertyType.name", "Edit the port number field");
        map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$
        map.put( "Property.Min", "1"); // Must be greater than zero //$NON-NLS-1$
        map.put( "Property.Max", "65535"); // Value must be at most 65535 //$NON-NLS-1$

        portEditor = new GenericFieldEditor();
        portEditor.setupPropertyEditor( map, propertyValueMap, bundle );

        lab = new JLabel( bundle.formatString(
                "Common.LabelColon.fmt",
                bundle.getString( "Connection.Port.txt" ) ) );
        lab.setVerticalAlignment( SwingConstants.TOP );
        lab.setLabelFor( portEditor );

        // Add the name and editor to the list and to the panel
        addEditor(lab, portEditor);


        // Service
        if (isDebugEnabled) {
            LOGGER.debug( "....Processing Connection Service" );
        }
        map.clear(); // We reuse the map

        map.put( "Property.Name", "Connection.Service.txt" ); //$NON-NLS-1$
        map.put( "Property.Desc", "Connection.Service.tip" ); //$NON-NLS-1$
        map.put( "Property.DefaultValue", "/SAS" ); //$NON-NLS-1$
        map.put( "Property.IsRequired", "1" );
        map.put( "Property.IsUpdateable", (editable && !useInternal()) ?"1":"0" );
        map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
        // here is how to link backing object and property editor
        map.put( "Property.PropertyName", serviceProperty); // $NON-NLS-1$
        // set the property type
        map.put( "PropertyType.SQLType", java.sql.Types.VARCHAR);
        // we also need the Name
        map.put( "PropertyType.name", "Edit the application service field");
        map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$

        serviceEditor = new GenericFieldEditor();
        serviceEditor.setupPropertyEditor( map, propertyValueMap, bundle );

        lab = new JLabel( bundle.formatString(
                "Common.LabelColon.fmt",
                bundle.getString( "Connection.Service.txt" ) ) );
        lab.setVerticalAlignment( SwingConstants.TOP );
        lab.setLabelFor( serviceEditor );

        // Add the name and editor to the list and to the panel
        addEditor(lab, serviceEditor);


        // Network Interface
        if (!external) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "....Processing Connection Network interface" );
            }
            // Allocate another map
            map = new HashMap<String,Object>();

            map.put( "Property.Name", "Connection.NetworkInterface.txt" ); //$NON-NLS-1$
            map.put( "Property.Desc", "Connection.NetworkInterface.tip" ); //$NON-NLS-1$
            map.put( "Property.DefaultValue", "" ); //$NON-NLS-1$
            // This is the only optional field. It defaults to an empty value and depends only on
            // the editable flag, not on the checkbox.
            map.put( "Property.IsRequired", "0");
            map.put( "Property.IsUpdateable", editable?"1":"0" );
            map.put( "Property.Delimiter", "" ); // no delimiter for single value property //$NON-NLS-1$
            // here is how to link backing object and property editor
            map.put( "Property.PropertyName", NETWORK_INTERFACE); // $NON-NLS-1$
            // set the property type
            map.put( "PropertyType.SQLType", java.sql.Types.VARCHAR);
            map.put( "Property.MinWidth", "300" ); //$NON-NLS-1$

            networkInterfaceEditor = new GenericFieldEditor();
            networkInterfaceEditor.setupPropertyEditor( map, propertyValueMap, bundle );

            lab = new JLabel( bundle.formatString(
                    "Common.LabelColon.fmt",
                    bundle.getString( "Connection.NetworkInterface.txt" ) ) );
            lab.setVerticalAlignment( SwingConstants.TOP );
            lab.setLabelFor( networkInterfaceEditor );

            // Add the name and editor to the list and to the panel
            addEditor(lab, networkInterfaceEditor);
        }

        // Add the widgets panel to the top level panel
        this.add( widgetPanel );
    }

    /**
     * Sets the protocol
     * @param protocol the protocol to set
     */
    public void setProtocol(final String protocol) {
        // The setters only write to the shared map under this panel's suffixed key, each as a
        // value holder with count 1. The getters read from the editors, so they need
        // layoutWidgets() to have run.
        this.propertyValueMap.put( protocolProperty, new PropertyValueHolder( protocol, 1 ) );
    }

    /**
     * Returns the protocol
     * @return the protocol
     */
    public String getProtocol() {
        return (String)this.protocolEditor.getData();
    }

    /**
     * Sets the host name
     * @param hostName the host name to set
     */
    public void setHost(final String hostName) {
        this.propertyValueMap.put( hostProperty, new PropertyValueHolder( hostName, 1 ) );
    }

    /**
     * Returns the host name
     * @return the host name
     */
    public String getHost() {
        return (String)this.hostEditor.getData();
    }

    /**
     * Sets the port
     * @param portNum The port number, or -1 for none
     */
    public void setPort(final int portNum) {
        // A port of -1 is stored as null and any other port as decimal text, for example 8080
        // becomes "8080".
        this.propertyValueMap.put( portProperty, new PropertyValueHolder( (-1==portNum)?null:Integer.toString(portNum), 1 ) );
    }

    /**
     * Returns the port
     * @return the port number or null if no port was specified
     */
    public Integer getPort() {
        // Empty text means no port. Any other text goes through Integer.parseInt, which throws
        // NumberFormatException if it is not a whole number.
        final String port = this.portEditor.getData().toString();

        return "".equals(port)?null:Integer.parseInt(port);
    }

    /**
     * Sets the service name
     * @param serviceName the serive name to set
     */
    public void setService(final String serviceName) {
        this.propertyValueMap.put( serviceProperty, new PropertyValueHolder( serviceName, 1 ) );
    }

    /**
     * Returns the service name
     * @return the service name
     */
    public String getService() {
        return (String)this.serviceEditor.getData();
    }

    /**
     * Set the use internal value.
     *
     * @param useInternal The value to set
     */
    public void setUseInternal( final boolean useInternal ) {
        // Stored as the text "true" or "false", which is the form useInternal() parses back.
        propertyValueMap.put( USE_INTERNAL, new PropertyValueHolder(Boolean.toString( useInternal ), 1 ));
    }

    /**
     * @return <code>true</code> if the internal configuration should be used
     * <code>false</code> if it shouldn't
     */
    public boolean useInternal() {
        // Always false on an internal panel. The && stops before the checkbox editor, which is
        // null there.
        return (external && Boolean.parseBoolean( (String)useInternalEditor.getData() ));
    }

    /**
     * @param networkInterface the networkInterface to set
     */
    public void setNetworkInterface( final String networkInterface ) {
        this.propertyValueMap.put( NETWORK_INTERFACE, new PropertyValueHolder(networkInterface, 1));
    }

    /**
     * @return the networkInterface
     */
    public String getNetworkInterface() {
        // Only valid on an internal panel, since this editor is created only when external is
        // false.
        return (String)this.networkInterfaceEditor.getData();
    }

    /**
     * Add the editor to the widget panel
     * @param label Label to set in the label field.
     * @param editor to add.
     */
    public void addEditor(final JLabel label, final PropertyEditorAbstract editor) {
        // The widget grid has two columns, so the label must be added before its editor to keep
        // each pair on one row. The editor is also recorded for enabling and validation.
        widgetPanel.add(label);
        widgetPanel.add( editor );
        propertyEditors.add( editor );
    }

    /**
     * Enables or disables every added editor except option, which is normally the checkbox driving
     * the change.
     */
    protected void setFieldsEnabled(final boolean enabled, final PropertyEditorAbstract option) {
        for (final PropertyEditorAbstract editor:propertyEditors) {
            if ( option!=editor ) {
                editor.setEnabled(enabled);
            }
        }
    }

    /**
     * @return <code>true</code> if the data is valid, <code>false</code> otherwise
     */
    public boolean isDataValid() {
        // An external panel that uses the internal connection skips validating its own fields.
        // Otherwise validation stops at the first invalid editor.
        if ( (!external) || (!useInternal()) ) {
	        for (final PropertyEditorAbstract editor:propertyEditors) {
	            if ( !editor.isDataValid() ) {
	                return false;
	            }
	        }
        }

        return true;
    }
}
