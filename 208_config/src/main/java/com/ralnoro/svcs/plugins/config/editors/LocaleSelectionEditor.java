package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.persisters.PropertyPersister;
import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Editor that chooses one locale from a combo box. The choices are the entries listed under
 * "locales", shown by display name, plus a localized web server entry at the top. The value is
 * stored as a string such as "fr_CA", "de" or "webserver".
 */
public class LocaleSelectionEditor extends JPanel implements
                                                 PropertyEditorInterface{
    
    private static final long serialVersionUID = -5790993733501404447L;

    private static final Logger LOGGER = Logger.getLogger(LocaleSelectionEditor.class);

    // Property namespaces
    private static final String PROPERTY_TYPE_SQLTYPE   = "PropertyType.SQLType";
    private static final String PROPERTY_DESC           = "Property.Desc";
    private static final String PROPERTY_NAME           = "Property.Name";
    private static final String PROPERTY_IS_UPDATEABLE  = "Property.IsUpdateable";
    private static final String PROPERTY_IS_REQUIRED    = "Property.IsRequired";
    private static final String PROPERTY_DEFAULT_VALUE  = "Property.DefaultValue";
    private static final String PROPERTY_PROPERTY_NAME  = "Property.PropertyName";

    // Localization constants
    protected static final String WEBSERVER     = "WEBSERVER";
    protected static final String WEBSERVER_TXT = "webserver";
    protected static final String WEBSERVER_KEY = "Application.RegionalLocale.WebServer.txt";

    // Layout constants
    protected static final Dimension DEFAULT_SIZE = new Dimension(250, 20);

    // The default value saved in the metadata as a String
    private Object   defaultValue;

    // The data - initialized to the default value for this property Locale
    private Object   data;

    // The <code>JComponent</code> used for this editor
    private JComponent       propertyEditor;

    // The <code>JComboBox</code> that is wrapped by this editor
    private JComboBox comboBox;

    // The <code>DefaultComoboBoxModel</code> that underlies the
    // comboBox
    private DefaultComboBoxModel boxModel;

    // ========  METADATA FIELDS =========== //
    // Property instances used to locate locale and language too
    private Property prototypeProperty;
    
    private Property protoLanguage;
    
    private Property protoCountry;
    
    private Property mdLanguage;
    
    private Property mdCountry;
    
    
    private String languageCode;
    
    private String countryCode; 

    private Map solutionsLocales;
    

    // The label used by the application
    private String label;

    // The toolTip
    private String toolTip;

    // The type of the data
    private int    sqlType;

    // Indicates if an error has occurred
    private boolean inError = false;

    // Indicates that this property is required
    private boolean isRequired = false;

    // Indicates that this property may be changed
    private boolean isUpdateable = false;
    
    // A reference to the property value
    private PropertyValueHolder pvh;

    // The name of the property
    protected String propertyName;
    
    // This bundle is specific to the base application and is not part of the loaded plugins.  It is used for 
    // standard dialog and common text.
    private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;
    
    //  The resource bundle for translated properties strings
    private static WAdminResource bundle = ApplicationConfigurationPlugin.bundle;

    /**
     * Default constructor.
     *  
     * Creates the <code>JPanel</code> container. The <code>JComboBox</code>
     * displaying the product supported locales is added in setupPropertyEditor.
     * The user can select the desired locale to be the default locale for 
     * the products included to the solution.
     */
    public LocaleSelectionEditor() {
        super(new AutoSizingGridLayout(1, 1, 0, 0, false, false, true));
    }
    
    /**
     * Returns the item that is currently selected in the The JComboBox.
     * @return the selected Object
     */
    public Object getSelectedItem() {
        // This requires the combo box created in setupPropertyEditor.
        return comboBox.getSelectedItem();
    }
    
    /**
     * Bridges to the underlying JComboBox
     * @param anObject the object to select
     */
    public void setSelectedItem(Object anObject){
        comboBox.setSelectedItem(anObject);
    }

    
    @SuppressWarnings("rawtypes")
	public void setupPropertyEditor(Map metadata,Map pvHolders, WAdminResource resource) {
        // bundle is static, so this replaces it for every instance.
        bundle = resource;
        // Clear the container
        this.removeAll();
        // Reset so that a repeated setup starts clean after an earlier error.
        inError = false;
        try
        {
            // Obtain the PropertyValue for the Locale
            propertyName = (String) metadata.get(PROPERTY_PROPERTY_NAME);
            pvh = ((PropertyValueHolder) pvHolders.get(propertyName));
            if (null == pvh) {
                throw new SqlTypeException("Missing information for '"
                        + propertyName + "'");
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("pvh=" + pvh);
            }

            setMinimumSize(DEFAULT_SIZE);

            // Get and cache the metadata
            isRequired = "1".equals((String) metadata
                    .get(PROPERTY_IS_REQUIRED));
            // Only the exact string "1" counts as true for both flags. Anything else, including
            // null, is false.
            isUpdateable = "1".equals((String) metadata
                    .get(PROPERTY_IS_UPDATEABLE));
            label = bundle.getString((String) metadata.get(PROPERTY_NAME));
            toolTip = bundle.getString((String) metadata.get(PROPERTY_DESC));


            // Get the Locale String and set up the localeHolder.
            sqlType = ((Integer) metadata.get(PROPERTY_TYPE_SQLTYPE)).intValue();
            // SQLType must be an Integer in the metadata. Only SqlTypeException is caught below.
            String locStr = (String) TranslateSqlType.getValue(sqlType, pvh.getValue());
            // Fall back to the metadata default when the holder has no value.
            if (null == locStr) {
                
                locStr = (String) TranslateSqlType.getValue(sqlType, (String) metadata
                        .get(PROPERTY_DEFAULT_VALUE));
            }
            
            // "webserver" becomes a Locale with empty language and country and the variant
            // WEBSERVER, which is the marker tested throughout this class.
            if (WEBSERVER_TXT.equals(locStr)){
                data = new Locale("" , "", "WEBSERVER");
            }else{
            // This parsing thing is clunky.
            // Need a better way.
                String lang = locStr;
                String country = "";
                // Split at the first underscore only. "fr_CA" gives "fr"/"CA", "de" gives "de"/"",
                // and "en_US_x" gives "en"/"US_x". A leading underscore (index 0) leaves the whole
                // string as the language.
                int indexOf = locStr.indexOf("_");
                if (indexOf > 0) {
                    lang = locStr.substring(0 , indexOf);
                    country = locStr.substring(indexOf + 1 , locStr.length());
                }
                data = new Locale(lang , country);
            }
            

            // The entries are comma-separated, and each is parsed the same way as the stored
            // value.
            String loc = RB.getString("locales");
            StringTokenizer st = new StringTokenizer(loc , ",");
            // The map is keyed by display name, so the combo box lists names sorted. Two codes
            // with the same display name keep only the last one.
            solutionsLocales = new TreeMap();
            while (st.hasMoreTokens()) {
                String ls = st.nextToken();
                
            // This parsing thing is clunky.
            // Need a better way.
                String lang = ls;
                String country = "";
                int indexOf = ls.indexOf("_");
                if (indexOf > 0) {
                    lang = ls.substring(0 , indexOf);
                    country = ls.substring(indexOf + 1 , ls.length());
                }
                Locale lc = new Locale(lang , country);
                // Display names depend on the JVM default locale. setData and getData look up by
                // this same name.
                solutionsLocales.put(lc.getDisplayName() , lc);

            }

            String id = pvh.getId();

  
            // This must follow filling solutionsLocales, since the combo box is built from its
            // keys.
            this.propertyEditor = createEditor(this.solutionsLocales);
            // A thick border marks a value that has no id yet.
            if (null == id || "".equals(id.trim())) {
                 comboBox.setBorder(BorderFactory
                        .createLineBorder(Constants.BORDER_COLOR , 4));
                 
              } 
            // The cast selects the public setData(Locale), which also moves the combo selection.
            // The protected setData(Object) would only assign the field.
            this.setData((Locale)data);
        }
        catch (SqlTypeException e){
            LOGGER.error("Cannot setup property editor for property, '"
                    + propertyName + "'");
            LOGGER.error("Exception is" , e);
            setupErrorPropertyEditor(); // Sets the error property editor up
        }
      
        // These run on the error path too, so they act on whichever propertyEditor is current.
        // setEnabled and setPreferredSize are overridden to target it.
        setEnabled(isUpdateable);
        this.add(propertyEditor);
        this.setPreferredSize(PropertyEditorAbstract.getPrefSize(metadata));
        revalidate();
    }
    
    public void setupErrorPropertyEditor(){
        // Clear the container
        this.removeAll();

        // inError makes updateMetadata return without writing.
        this.inError = true;
        // Creates a label to display error and add to container
        this.propertyEditor  = new JLabel(
                baseBundle.getString("Common.UnableToShowProperty.txt"), 
                Images.getErrorIcon16(), JLabel.LEFT);
        this.setMinimumSize(DEFAULT_SIZE);
        this.propertyEditor.setPreferredSize(DEFAULT_SIZE);
        this.add(this.propertyEditor);
        this.revalidate();
    }

    public void persistValues(PropertyPersister persister) {
        // this.data comes from the property. No need to persist.
    }
    
    
    /**
     * Set the data and selected item in the combo box.
     * @param locale A java.util.Locale
     */
     public void setData(Locale locale){
        // The web server entry is recognised by its variant and shown under its localized label.
        if (WEBSERVER.equals(locale.getVariant())){
            this.data = locale;
             this.setSelectedItem(baseBundle.getString(WEBSERVER_KEY));
        }
        else if (this.solutionsLocales.containsKey(locale.getDisplayName())){
            data = locale;
            this.setSelectedItem(locale.getDisplayName());
        }
    }

     /** 
      * Gets the data; the data here consists of a <code>java.util.Locale</code>
      * matching the current combobox selection. This method also updates
      * the field "data" which is returned.
      * 
      */
     public Object getData() {
         // This also refreshes the data field from the current selection.
         Object displayed = getSelectedItem();
         LOGGER.debug("displayed="+displayed);
         // The web server label is compared in the current bundle language, and a fresh marker
         // Locale is returned.
         if (displayed.equals(baseBundle.getString(WEBSERVER_KEY))) {
             data = new Locale("" , "" , "WEBSERVER");
             return data;
         }
         // This is null when the displayed name is not in the list.
         data = this.solutionsLocales.get(displayed);
         return data;
     }

    /**
     * Performs a check of the validity of the value represented by this
     * property editor. 
     * @return a <code>boolean</code> where true indicates a valid value
     */
    public boolean isDataValid(){
       // data must already be a Locale. It is valid when it is the web server marker or a listed
       // locale.
       return    ((Locale)data).getVariant().equals("WEBSERVER")
              || this.solutionsLocales.containsKey(((Locale) data).getDisplayName());
    }

    // Returns without taking any action if the property is not updatable,
    // not required or in error, or if the value did not change.
    // Otherwise the new value is written to the property value holder.
    // If the property does not exist, a new value is created with a call to the
    // helper class {@link MdUtil}
    // If it does exist the new value is set on the property
    public void updateMetadata(SoftwareComponent component) {
        // getData here also refreshes data, before any of the checks below.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("SoftwareComponent: " + component + "property: "
                    + this.propertyName + "; old value: '"
                    + this.pvh.getValue() + "'; new value: '"
                    + this.getData() + "'");
        }
        // This writes only when the property is updateable, required and not in error.
        if (!isUpdateable) {
            return;
        }
        if (!isRequired) {
            return;
        }
        if (inError) {
            return;
        }
        final Locale newLoc = (Locale)getData();
        // This is the inverse of the parsing in setupPropertyEditor. Locale("fr","CA") gives
        // "fr_CA", Locale("de","") gives "de", and the marker gives "webserver".
        final String newLocaleStr = (WEBSERVER.equals(newLoc.getVariant()) ? WEBSERVER_TXT : newLoc.toString());
        // Don't do anything if we do not need to do anything
        if (newLocaleStr.equals(this.pvh.getValue())) {
            return;
        }
        try {

            String id = this.pvh.getId();
            // The holder takes the new value only after the remote write succeeds.
            // A blank id means there is no stored value yet, so a new value is created instead of
            // updated.
            if (null != id && !"".equals(id.trim())) {
                MdUtil.updateExistingPropertyValue(id, newLocaleStr);
            } else {
                // Create the property value
                MdUtil.createNewValue(this.propertyName, component, this.pvh
                        .getDescription(), this.sqlType, newLocaleStr);

            }
            this.pvh.setValue(newLocaleStr);

        } catch (RemoteException e) {
            // Failures are shown to the user and logged, not rethrown.
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception writing Locale", e);
        }

        catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Writing");
            LOGGER.error("Metadata exception writing Locale", e);

        }
    }

    public String getLabel() {
        return this.label;
    }

    /*
     * Now follow "bridge" methods supporting data handling or appearance of the underlying comboBox
     */
    
    /**
     * Sets the value of the property that indicating if the property editor 
     * should be enabled
     */
    public void setEnabled(boolean enable) {
        // This enables only the wrapped component. The panel itself keeps its state.
        this.propertyEditor.setEnabled(enable);
    }

    /**
     * Sets the preferred size of the property editor
     * @param preferredSize the new preferred size 
     */
    public void setPreferredSize(Dimension preferredSize){
        // This sizes the wrapped component, not this panel.
        this.propertyEditor.setPreferredSize(preferredSize);
    }


    /**
     * Sets the tool tip text of the PropertyEditor confined by the 
     * underlying JComboBox
     * @param text the new tooltip text
     */
    public void setToolTipText(String text){
        this.propertyEditor.setToolTipText(text);
    }

    
    /**
     * Helper method to create a JComboBox with the supported locales 
     * @param locMap a map of locale display names to locales
     * @return JComboBox 
     */      
    protected JComponent createEditor(Map locMap) {
        // Keys come in TreeMap order. The model selects its first key on creation, and inserting
        // the web server label at index 0 does not move that selection.
        boxModel = new DefaultComboBoxModel(locMap.keySet().toArray());
        boxModel.insertElementAt(baseBundle.getString(WEBSERVER_KEY), 0);
        this.comboBox = new JComboBox(boxModel);
        return comboBox;
    } 
    
    /***************************************************************
     *                   Getters and setters                       *
     ***************************************************************/

      /**
     * @return Returns the defaultValue.
     */
    protected Object getDefaultValue() {
        return defaultValue;
    }
    /**
     * @param defaultValue The defaultValue to set.
     */
    protected void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }	/**
     * @return Returns the propertyEditor.
     */
    protected JComponent getPropertyEditor() {
        return propertyEditor;
    }
    /**
     * @param propertyEditor The propertyEditor to set.
     */
    protected void setPropertyEditor(JComponent propertyEditor) {
        this.propertyEditor = propertyEditor;
    }
    /**
     * @return Returns the comboBox.
     */
    protected JComboBox getComboBox() {
        return comboBox;
    }
    /**
     * @param comboBox The comboBox to set.
     */
    protected void setComboBox(JComboBox comboBox) {
        this.comboBox = comboBox;
    }
    /**
     * @return Returns the boxModel.
     */
    protected DefaultComboBoxModel getBoxModel() {
        return boxModel;
    }
    /**
     * @param boxModel The boxModel to set.
     */
    protected void setBoxModel(DefaultComboBoxModel boxModel) {
        this.boxModel = boxModel;
    }
    /**
     * @return Returns the prototypeProperty.

     */
    protected Property getPrototypeProperty() {
        return prototypeProperty;
    }
 
    /**
     * @param prototypeProperty The prototypeProperty to set.

     */
    protected void setPrototypeProperty(Property prototypeProperty) {
        this.prototypeProperty = prototypeProperty;
    }
    /**
     * @return Returns the protoLanguage.

     */
    protected Property getProtoLanguage() {
        return protoLanguage;
    }

    /**
     * @param protoLanguage The protoLanguage to set.

     */
    protected void setProtoLanguage(Property protoLanguage) {
        this.protoLanguage = protoLanguage;
    }
    /**
     * @return Returns the protoCountry.

     */
    protected Property getProtoCountry() {
        return protoCountry;
    }

    /**
     * @param protoCountry The protoCountry to set.

     */
    protected void setProtoCountry(Property protoCountry) {
        this.protoCountry = protoCountry;
    }

    /**
     * @return Returns the mdLanguage.
     */
    protected Property getMdLanguage() {
        return mdLanguage;
    }
    
    /**
     * @param mdLanguage The mdLanguage to set.
     */
    protected void setMdLanguage(Property mdLanguage) {
        this.mdLanguage = mdLanguage;
    }
    
    /**
     * @return Returns the mdCountry.
     */
    protected Property getMdCountry() {
        return mdCountry;
    }
    
    /**
     * @param mdCountry The mdCountry to set.
     */
    protected void setMdCountry(Property mdCountry) {
        this.mdCountry = mdCountry;
    }

    /**
     * @return Returns the languageCode.
     */
    protected String getLanguageCode() {
        return languageCode;
    }
    /**
     * @param languageCode The languageCode to set.
     */
    protected void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
    /**
     * @return Returns the countryCode.
     */
    protected String getCountryCode() {
        return countryCode;
    }
    /**
     * @param countryCode The countryCode to set.
     */
    protected void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    /**
     * @return Returns the solutionsLocales.
     */
    protected Map getSolutionsLocales() {
        return solutionsLocales;
    }
    /**
     * @param solutionsLocales The solutionsLocales to set.
     */
    protected void setSolutionsLocales(Map solutionsLocales) {
        this.solutionsLocales = solutionsLocales;
    }
    /**
     * @return Returns the toolTip.
     */
    protected String getToolTip() {
        return toolTip;
    }
    /**
     * @param toolTip The toolTip to set.
     */
    protected void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }
    /**
     * @return Returns the sqlType.
     */
    protected int getSqlType() {
        return sqlType;
    }
    /**
     * @param sqlType The sqlType to set.
     */
    protected void setSqlType(int sqlType) {
        this.sqlType = sqlType;
    }
    /**
     * @return Returns the inError.
     */
    protected boolean isInError() {
        return inError;
    }
    /**
     * @param inError The inError to set.
     */
    protected void setInError(boolean inError) {
        this.inError = inError;
    }
    /**
     * @return Returns the isRequired.
     */
    protected boolean isRequired() {
        return isRequired;
    }
    /**
     * @param isRequired The isRequired to set.
     */
    protected void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }
    /**
     * @return Returns the isUpdateable.
     */
    protected boolean isUpdateable() {
        return isUpdateable;
    }
    /**
     * @param isUpdateable The isUpdateable to set.
     */
    protected void setUpdateable(boolean isUpdateable) {
        this.isUpdateable = isUpdateable;
    }
    /**
     * @return Returns the pvh.
     */
    protected PropertyValueHolder getPvh() {
        return pvh;
    }
    /**
     * @param pvh The pvh to set.
     */
    protected void setPvh(PropertyValueHolder pvh) {
        this.pvh = pvh;
    }
    /**
     * @return Returns the propertyName.
     */
    protected String getPropertyName() {
        return propertyName;
    }
    /**
     * @param propertyName The propertyName to set.
     */
    protected void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
    /**
     * @param data The data to set.
     */
    protected void setData(Object data) {
        // This sets the field only. The combo selection is not changed.
        this.data = data;
    }
    /**
     * @param label The label to set.
     */
    protected void setLabel(String label) {
        this.label = label;
    }

}
