package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.persisters.PropertyPersister;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.Dimension;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 *	This is an abstract implementation of the property editor interface
 */
public abstract class PropertyEditorAbstract extends JPanel implements
        PropertyEditorInterface
{
	/**
     * serial version uid
     */
    private static final long serialVersionUID = -1593175624016865833L;
	/**
	 * logger
	 */
	private static final Logger LOGGER = Logger.getLogger(PropertyEditorAbstract.class);
    /**
     * Separator for list-valued data. Empty unless a subclass sets it.
     */
    protected String delimiter = NULL_STRING; // delimiter for list data. Default empty string
    /** 
     * sensible default size if no condusive size is given
     */
    protected final static Dimension DEFAULT_SIZE = new Dimension(MIN_WIDTH, MIN_HEIGHT);
    protected final static Insets defaultInsets = new Insets(0, 0, 0, 0);
    protected Object data;
    protected String propertyName;
    protected int sqlType;
    protected String label;
    protected String toolTip;
    protected boolean isRequired;
    protected String requiredValue;
    protected boolean isUpdateable;
    protected String updatableValue;
    protected PropertyType owningType;
    /**
     * Stored value, id and type of this property. persistValues and updateMetadata read it once
     * their early checks pass, so it must be set by then.
     */
    protected PropertyValueHolder pvh; 
	/**
	 * if an error occurs during creation of the editor, the editor state is
	 * placed in error state. Any editing operations attempted on a property
	 * editor in error state will act as no-op.
	 */
	protected boolean inError; // flag to indicate error state
    private static final WAdminResource BASE_BUNDLE = ApplicationConfigurationPlugin.bundle;
    /**
     * Bundle for label and tool tip lookups. Subclasses replace it with setBundle before
     * setupPropertyEditor runs. Error text always comes from BASE_BUNDLE.
     */
    private WAdminResource bundle = ApplicationConfigurationPlugin.bundle;
    /**
     * The setEnabled, setPreferredSize and setToolTipText overrides forward to this component. It
     * must be assigned before any of them is called.
     */
    protected JComponent propertyEditor; // the component that contains the property value 
    
    protected PropertyEditorAbstract()
    {
        super(new AutoSizingGridLayout(1, 1));
    }

    /* (non-Javadoc)
     * @see java.awt.Component#setEnabled(boolean)
     */
    public void setEnabled(boolean b)
    {
        propertyEditor.setEnabled(b);
    }
    
    /* (non-Javadoc)
	 * @see java.awt.Component#setPreferredSize(java.awt.Dimension)
	 */
	public void setPreferredSize(Dimension preferredSize)
	{
        propertyEditor.setPreferredSize(preferredSize);
	}
    
    /* (non-Javadoc)
     * @see java.awt.Component#setToolTipText(java.lang.String)
     */
    public void setToolTipText(String text)
    {
        propertyEditor.setToolTipText(text);
    }    

	/**
     * This method will clear the property editor and read the property description from the map
     * 
     * @param m Map of the property name and its values
     */
    public void setupPropertyEditor(final Map m)
    {
        // clear previous property editor
        removeAll();
        // make clean start for this run
        inError = false;
        // set minimum size
        setMinimumSize(DEFAULT_SIZE);
        // property name has no internationalized version, so use a straight look up
        propertyName = (String)m.get("Property.PropertyName");
        if(LOGGER.isDebugEnabled())
        {
            LOGGER.debug("propertyName="+propertyName);
        }
        // get the internationalized Name
        label = bundle.getString((String)m.get("Property.Name"));
        // get the internationalized description/tool tip
        toolTip = bundle.getString((String)m.get("Property.Desc"));
        // A missing PropertyType.SQLType entry fails here with NullPointerException on unboxing. A
        // non-Integer value fails with ClassCastException.
        sqlType = ((Integer)m.get("PropertyType.SQLType")).intValue();
        requiredValue = (String)m.get("Property.IsRequired");
        // Only the exact string "1" counts as true; null, "0" or "true" all give false.
        isRequired = "1".equals(requiredValue)?true:false;
        updatableValue = (String)m.get("Property.IsUpdateable");
        isUpdateable = "1".equals(updatableValue)?true:false;
        owningType = (PropertyType)m.get("Property.OwningType");
        // The accessible description mirrors the tool tip, so screen readers get the same text.
        AccessibleContext ac = getAccessibleContext();
        if (ac != null)
		{
            ac.setAccessibleDescription(toolTip);
        }         
    }

    /**
     * Replaces whatever was shown with an error label and sets inError, which the edit and save
     * methods check first. The label becomes propertyEditor, so the forwarding setters keep
     * working.
     */
    public void setupErrorPropertyEditor()
    {
        removeAll();
		inError = true;
        propertyEditor = new JLabel(BASE_BUNDLE.getString(CANNOT_SHOW), 
            					Images.getErrorIcon16(), 
								JLabel.LEFT);
        setMinimumSize(DEFAULT_SIZE);
        propertyEditor.setPreferredSize(DEFAULT_SIZE);
        this.add(propertyEditor);
        // Components changed after layout, so the panel must be laid out again.
        revalidate();
    }    

    public void add(JComponent pe)
    {
        super.add(pe);
    }
    
	/**
	 * Hook method to return the property value. normally this will be a String
	 * value. However implementations may return a user defined type for Lists
	 */
	public abstract Object getData();
    
    /**
     * Returns the label of this property
     * 
     * @return label for this property editor
     */
    public String getLabel()
    {
        return label;
    }
    
    /**
	 * Implementations must implement this method, to place values into the property
	 * editor.
	 * 
	 * @param data Object containing values.
	 */
	public abstract void setData(Object data);
    
	/**
	 * persists values to the property persister
	 */
	public void persistValues(PropertyPersister persister)
	{
        // The checks run in order: not updateable, error state, no data, unchanged. The held value
        // is updated before persisting, so a repeat call with the same data is skipped as
        // unchanged.
        if(!isUpdateable)
        { // not updateable, nothing save persist
            return;
        }
		if(inError)
		{ // no-op in error state
			return;
		}
		if(getData() == null)
		{ // no data - no update
			return;
		}
		// Values are compared as text, so an Integer 5 matches a stored "5" and nothing is
		// written.
		String newData = getData().toString();
		if(newData.equals(pvh.getValue()))
		{ // theres is no data change so, no metadata update
			return;
		}
		pvh.setValue(newData);
		// persist the value
		persister.persist(propertyName, newData, pvh.getType());
	}
    
    /**
     * updateMetadata updates the metadata for the property represented by this object
     * 
     * @param component Software metadata object where this property is being located
     */
    public void updateMetadata(final SoftwareComponent component)
    { // update the metadata with values in the field
        // Logged before the checks, so skipped updates also appear in the debug log.
        if(LOGGER.isDebugEnabled())
        {
            LOGGER.debug("SoftwareComponent: "+component+"; property: "+propertyName+
                    "; old value: '"+pvh.getValue()+"'; new value: '"+getData()+"'");
        }
        if(!isUpdateable)
        { // not updateable, nothing update metadata
            return;
        }
		if(inError)
		{ // no-op in error state
			return;
		}
		if(getData() == null)
		{ // no data - no update
			return;
		}
		String newData = getData().toString();
		if(newData.equals(pvh.getValue()))
		{ // theres is no data change so, no metadata update
			return;
		}        
		String id = pvh.getId();
		try
		{
			if(pvh.getType() != PropertyValueHolder.CONNECTION_TYPE)
			{ // value is not a connection so no tcpipconnection magic here
				if(pvh.getType() == PropertyValueHolder.KEYWORD_TYPE)
				{ // update keywords
					MdUtil.updateKeywords(component, newData);
				}
				else
				{
				    // A null or blank id means no stored value exists yet, so one is created
				    // instead of updated.
				    if(null == id || "".equals(id.trim()))
					{
				        MdUtil.createNewValue(propertyName, component, pvh.getDescription(), sqlType, newData);
					}
					else
					{
				        MdUtil.updateExistingPropertyValue(id, newData);
					}
				}
				pvh.setValue(newData);
			}
			else
			{ // change value on related TCPIPConnection
				// get the TCPIPConnection associated with this property
				TCPIPConnection tcpip = null;
				// Connection values live on a TCPIPConnection. With an id, that connection is
				// looked up; without one, the component's external connection is found or created.
				if(null != id && !"".equals(id.trim()))
				{ // look up the existing connection by id
					List<TCPIPConnection> objectList =
						Workspace.getMdFactory().getOMIUtil().getMetadataObjects(
								MdUtil.getMdObjectStore(),
								"<TCPIPConnection Id=\""+id+"\"/>",
                                "<Templates><Property></Property></Templates>",
								268);
					if ((null == objectList) || (objectList.size() <= 0))
					{ // no TCPIPConnection for the matching id
						throw new MdException("Metadata for TCPIPConnection '"+id+"' was not found for updating.");
					}
					tcpip = objectList.get(0);
				}
				else
				{ // find the external connection, creating it if needed
					tcpip = MdUtil.findExternalConnection(component, true);
					if (null == tcpip)
					{ // no external TCPIPConnection found or created
						throw new MdException("Could not find external TCPIPConnection or create a new one");
					}
				}
				// set values on the tcpip objects
				if("HostName".equals(propertyName) ||
				   "HostNameExternal".equals(propertyName))
				{
					tcpip.setHostName(newData);
				}
				else if("Port".equals(propertyName) ||
				   "PortExternal".equals(propertyName))
				{
					tcpip.setPort(newData);
				}
				else if("Service".equals(propertyName) ||
				   "ServiceExternal".equals(propertyName))
				{
					tcpip.setService(newData);
				}
				else if("CommunicationProtocol".equals(propertyName) || 
                    "CommunicationProtocolExternal".equals(propertyName))
				{
					tcpip.setCommunicationProtocol(newData);
				}
				else
				{
					throw new MdException("Unknown TCPIPConnection property '"+propertyName+"'.");
				}
			}
		}
		catch (RemoteException re)
		{
		    MessageUtil.displayRemoteExceptionMessage(re);
			LOGGER.error("Remote exception", re);
		}
		catch (MdException me) // writing to metadata is the only thing done here
		{
            MessageUtil.displayMetadataExceptionMessage(me, "Writing");
			LOGGER.error("Metadata exception", me);
            
		}
	}

    /**
     * isDataValid - Return true if the current data in the field is valid
     *
     * @return true if the data in this field is valid/consistent
     */
	public boolean isDataValid()
    {
		if(inError)
		{ // in error state this information is invalid
			return INVALID;
		}
        Object value = getData();
		// Only null counts as missing; an empty string passes this check.
		if(isRequired && (null == value))
		{ // field is required but there is nothing in it
			MessageUtil.displayMessage(BASE_BUNDLE.formatString(REQUIRED_ERR, getLabel()), JOptionPane.ERROR_MESSAGE);
			return INVALID;
		}
		return VALID;
	}
    
	/**
	 * Preferred size comes from Property.MinWidth and Property.MinHeight, which must be numeric
	 * strings, else NumberFormatException. Absent keys give 250 by 20.
	 */
	static Dimension getPrefSize(final Map m)
    {
        int width = null != m.get("Property.MinWidth")?
                Integer.parseInt((String)m.get("Property.MinWidth")):
                    MIN_WIDTH;
        int height = null != m.get("Property.MinHeight")?
                Integer.parseInt((String)m.get("Property.MinHeight")):
                    MIN_HEIGHT;
        return new Dimension(width, height);
    }
    
    protected void setBundle(final WAdminResource b)
    {
        bundle = b;
    }
    
    protected WAdminResource getBundle()
    {
        return bundle;
    }
	
	/**
	 * returns the property editor
	 * @return the component that contains the property value
	 */
	public JComponent getPropertyEditor()
	{
		return propertyEditor;
	}
}
