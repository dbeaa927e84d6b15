package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.editors.persisters.PropertyPersister;
import com.ralnoro.workspace.WAdminResource;

import java.util.Map;

/**
 * PropertyEditorInterface is the interface for property editors
 */
public interface PropertyEditorInterface
{
    /**
     * Resource keys looked up in the plugin bundle. REQUIRED_ERR is formatted with the field label
     * as its one argument.
     */
    public static final String CANNOT_SHOW = "Common.UnableToShowProperty.txt";
    public static final String REQUIRED_ERR = "Common.FieldIsRequired.fmt";
    public static final String NULL_STRING = "";
    /**
     * Fallback editor size, 250 by 20, used when the property map gives no MinWidth or MinHeight.
     */
    public static final int MIN_WIDTH = 250;
    public static final int MIN_HEIGHT = 20;
    /**
     * Results returned by isDataValid.
     */
    public static final boolean VALID = true,
								INVALID = false;
    public static final String NUMBER_TXT = "PropertyEditorInterface.FieldType.Number.txt";
    public static final String INTEGER_TXT = "PropertyEditorInterface.FieldType.Integer.txt";

    /**
     * Returns the label of this property
     * 
     * @return label of this property
     */
    public String getLabel();
    
    /**
     * returns the data that is edited or has been selected
     * 
     * @return object selected/edited 
     */
    public Object getData();
    
    /**
     * isDataValid - Return true if the current data in the field is valid
     *
     * @return true if the data in this field is valid/consistent
     */
    public boolean isDataValid();
    
    /**
     * updateMetadata updates the metadata for the property represented by this object
     * 
     * @param component Software metadata object where this property is being located
     */
    public void updateMetadata(final SoftwareComponent component);
    
	/**
	 * persists values to the property persister
	 * @param persister
	 */
	public void persistValues(PropertyPersister persister);

    /**
     * Inject the property data and initialize the editor view and model.
     * 
     * @param m      Map containing property information
     * @param pvm    Map containing property values   
     * @param bundle ResourceBundle this property - must be internationalized
     */
    public void setupPropertyEditor(final Map m, final Map pvm, WAdminResource bundle);
}
