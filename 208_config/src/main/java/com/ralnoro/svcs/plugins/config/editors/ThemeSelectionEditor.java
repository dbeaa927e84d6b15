package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.MutableComboBoxModel;

import org.apache.log4j.Logger;

/**
 * ThemeSelectionEditor provides a combo box listing the presentation themes
 * deployed in the Foundation repository.
 */
public class ThemeSelectionEditor extends PropertyEditorAbstract
{
	/**
     * serial version uid 
     */
    private static final long serialVersionUID = -7512382207218631772L;

    /**
	 * logger
	 */
	private static final Logger LOGGER = Logger.getLogger(ThemeSelectionEditor.class);

	protected static final String UNDERSCORE = "_";
    protected JComboBox comboBox;
    protected MutableComboBoxModel boxModel;
    protected DefaultListCellRenderer cellRenderer;
    protected Map themesMap;
    
    /**
     * Selects software components that have a deployed component named 'SAS Presentation Theme'.
     */
    private static final String THEME_XMLSELECT_STRING = 
    	"<XMLSelect search=" + 
    	"\"*[DeployedComponents/DeployedComponent" +
    	"[@Name='SAS Presentation Theme']]" +
    	"\" />";
    
    public Object getSelectedItem()
    {
        return comboBox.getSelectedItem();
    }
    
    public void setSelectedItem(Object anObject)
    {
        comboBox.setSelectedItem(anObject);
    }
    
    public void setRenderer(ListCellRenderer aRenderer)
    {
        comboBox.setRenderer(aRenderer);
    }    
    
    /**
     * Sets up the theme combo box for the property, or an error editor on failure
     * 
     * @param m Map of the property name and its desc
     * @param pvm Map of the property name and its values
     */
    public void setupPropertyEditor(final Map m, final Map pvm, WAdminResource b)
    {
        // Set before the base setup so label and tool tip are looked up in this bundle.
        setBundle(b);
        // set the properties that are relative to PropertyEditorAbstract
        super.setupPropertyEditor(m);
        try
        {
	        // pvm is keyed by property name. A missing holder turns into the error editor through
	        // the catch below.
	        pvh = (PropertyValueHolder)pvm.get(propertyName);
	        if (null == pvh)
	        {
	            throw new SqlTypeException("Missing information for '"+propertyName+"'");
	        }
			boolean isDebugEnabled = LOGGER.isDebugEnabled();
			if(isDebugEnabled)
			{
				LOGGER.debug("pvh="+pvh);
			}
	        // translate the string object kept by PropertyValue to apropriate object type
	        data = TranslateSqlType.getValue(sqlType, pvh.getValue());
	        // Only a null stored value falls back to the default. An empty string translates to ""
	        // and is kept.
	        if (null == data)
	        { // nothing set at the DeployedComponent level, pick up the default.
	            data = TranslateSqlType.getValue(sqlType, (String)m.get("Property.DefaultValue"));
	        }
			// get all the possible themes for this Foundation repository.
			getThemes();
            String id = pvh.getId();
		    propertyEditor = createEditor(themesMap);
			// A 4-pixel border marks a value that has no stored id yet.
			if(null == id || "".equals(id.trim()))
			{ // no id implies we're not editing, it's a new value
				comboBox.setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR, 4));
			}
		    // Called after createEditor because setToolTipText forwards to propertyEditor.
		    setToolTipText(toolTip);
			if(themesMap.containsKey(data))
			{ // set data if it is in the list, else use initial value
				setSelectedItem(themesMap.get(data));
			}
		    setMinimumSize(DEFAULT_SIZE);
		    setEnabled(isUpdateable);
		    setPreferredSize(getPrefSize(m));
		    this.add(propertyEditor);
		    revalidate();
		}
	    catch (SqlTypeException ste)
	    {
	        LOGGER.error("Cannot setup property editor for property, '"+propertyName+"'");
	        LOGGER.error("SqlTypeException is", ste);
	        // Every setup failure ends in the error editor, so later edit and save calls do
	        // nothing.
	        setupErrorPropertyEditor();
	    }
	    catch (RemoteException re)
	    {
	        LOGGER.error("Cannot setup property editor for property, '"+propertyName+"'");
	        LOGGER.error("RemoteException is", re);
	        setupErrorPropertyEditor();
	    }
	    catch (MdException me)
	    {
	        LOGGER.error("Cannot setup property editor for property, '"+propertyName+"'");
	        LOGGER.error("MdException is", me);
	        setupErrorPropertyEditor();
	    }
    }
    private void getThemes() throws RemoteException, MdException
    {
    	String foundationFQID = Workspace.getMdFactory().getOMIUtil().getFoundationRepository().getFQID();
    	List themeList = MdUtil.getMetadataObjects(foundationFQID, "SoftwareComponent", THEME_XMLSELECT_STRING, NULL_STRING);
    	// Sized to the list with load factor 1.0, so n themes fit without a resize.
    	themesMap = new HashMap(themeList.isEmpty()?1:themeList.size(), 1.0f);
    	Iterator themes = themeList.iterator();
    	while(themes.hasNext())
    	{
    	    SoftwareComponent theme = (SoftwareComponent)themes.next();
    	    String themeName = theme.getName();
    	    // Keeps the text after the first underscore: "x_Blue" gives "Blue". With no
    	    // underscore, indexOf is -1, so the whole name is kept.
    	    themeName = themeName.substring(themeName.indexOf(UNDERSCORE)+1);
    	    String themeDesc = theme.getDesc();
    	    if(null == themeDesc || NULL_STRING.equals(themeDesc.trim()))
    	    { // if the description is null or blank
    	        // A null or blank description shows the short theme name instead.
    	        themeDesc = themeName; // use value as default
    	    }
    	    themesMap.put(themeName, themeDesc);
    	}
    }

    /**
     * Returns the theme name whose description is shown in the combo,
     * or the given object when no theme matches.
     */
    private Object getThemeName(Object desc)
    {
        Iterator entries = themesMap.entrySet().iterator();
        while(entries.hasNext())
        {
            Map.Entry entry = (Map.Entry)entries.next();
            if(entry.getValue().equals(desc))
            {
                return entry.getKey();
            }
        }
        return desc;
    }
    
    /**
     * creates the JComboBox, override in subclasses for other initialization
     * 
     * @param tm a Map of themes for this Foundation Repository
     * @return JComponent for the field
     */
    protected JComponent createEditor(final Map tm) 
    {
        // The combo lists the descriptions (map values) in HashMap iteration order.
        boxModel = new DefaultComboBoxModel (tm.values().toArray());
        comboBox = new JComboBox(boxModel);
        return comboBox;
    }
	
	/**
	 * Hook method to return the property value. normally this will be a String
	 * value. However implementations may return a user defined type for Lists
	 */
	public Object getData()
    {
		if(inError)
		{ // no-op in error state
			return null;
		}
        Object value = getThemeName(getSelectedItem());
        try
		{
            // A string selection is converted by sqlType. A conversion failure returns an empty
            // string rather than null.
            if(value instanceof String)
            {
                data = TranslateSqlType.getValue(sqlType, (String)value);
            }
            else
            { // value is a defined type and the value can be returned
                data = value;
            }
		}
		catch (SqlTypeException ste)
		{
			LOGGER.error("Exception getting data value for property, '"+propertyName+"'");
	        LOGGER.error("Exception is ", ste);
			return NULL_STRING;
		}
        return data;
    }
    
	/**
	 * Implementations must implement this method, to place values into the property
	 * editor.
	 * 
	 * @param data Object containing values.
	 */
	public void setData(Object data)
	{
		if(inError)
		{ // no-op in error state
			return;
		}
		// Values that are not theme-name keys are ignored, and the current selection stays.
		if(themesMap.containsKey(data))
		{ // set data if it is in the list, else use initial value
			setSelectedItem(themesMap.get(data));
    		this.data = data;
		}
	}
}
