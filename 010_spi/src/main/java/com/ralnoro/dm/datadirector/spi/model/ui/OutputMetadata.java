package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * A bean declaring metadata about a step member variable that is output by the step.
 */
public class OutputMetadata implements IOutputMetadata {
	
	/**
	 * Every field starts as null or false. The bean keeps whatever the setters give it and does no
	 * checking or defaulting of its own.
	 */
	private String   _type;
	/**
	 * The boolean flags are independent: setting one never changes another, so required and
	 * nullable may both be true.
	 */
	private boolean  _isRequired;
	private boolean  _isNullable;
	/**
	 * Backs the getIsZeroLengthValid and setIsZeroLengthValid pair, so the bean property exposed
	 * for it is isZeroLengthValid, not isZeroLength.
	 */
	private boolean  _isZeroLength;
	private boolean  _isUISummaryField;
	private boolean  _isUILabelField;
	private boolean  _isStepStatusField;
	private boolean  _isResetable;
	/**
	 * Setting _key leaves _keyInURIEndpointMap unchanged, and the reverse; the two are stored
	 * separately.
	 */
	private String   _key;
	private String   _label;
	/**
	 * _mapsTo and _propertyInURIEndpointMap hold property names as plain strings, and nothing here
	 * checks that such a property exists.
	 */
	private String   _mapsTo;
	private String   _propertyInURIEndpointMap;
	/**
	 * Stays null until set, so readers must allow for a missing key.
	 */
	private String   _keyInURIEndpointMap;
	/**
	 * Held as a String whatever _type says; this bean converts nothing.
	 */
	private String   _defaultValue;
	/**
	 * Scope is free text; nothing here limits it to column, table or file.
	 */
	private String   _scope;
		
	/**
	 * Default constructor
	 */
	public OutputMetadata() {}
	
	/**
     * Returns the output metadata type
     */
	public String getType() { return _type; }
	
	/**
     * Sets the output metadata type
     */
    public void setType(String type) { _type = type; }
    
	/**
     * Returns a flag instructing the user interface to render the associated resource as a required field
     */
	public boolean getIsRequired() { return _isRequired; }
	
	/**
     * Sets the flag instructing the user interface to render the associated resource as a required field
     */
	public void setIsRequired(boolean required) { _isRequired = required; }
	
	/**
     * Returns a flag instructing the user interface to render the associated resource as a nullable field
     */
	public boolean getIsNullable() { return _isNullable; }
	
	/**
     * Sets the flag instructing the user interface to render the associated resource as a nullable field
     */
	public void setIsNullable(boolean nullable) { _isNullable = nullable; }
	
	/**
     * Returns the flag indicating whether the associated resource is a zero-length valid field
     */
	public boolean getIsZeroLengthValid() { return _isZeroLength; }
	
	/**
     * Sets the flag indicating whether the associated resource is a zero-length valid field
     */
	public void setIsZeroLengthValid(boolean zeroLength) { _isZeroLength = zeroLength; }
	
	/**
     * Returns a flag to indicate whether the field has summary content 
     */
	public boolean getIsUISummaryField() { return _isUISummaryField; }
	
	/**
     * Sets a flag to indicate whether the field has summary content 
     */
    public void setIsUISummaryField(boolean summary) { _isUISummaryField = summary; }
	
	/**
     * Returns a flag to indicate whether the associated output field provides a label used in the user interface
     */
	public boolean getIsUILabelField() { return _isUILabelField; }

	/**
     * Sets a flag to indicate whether the associated output field provides a label used in the user interface
     */
	public void setIsUILabelField(boolean label) { _isUILabelField = label; }
	
    /**
     * Returns a flag to indicate whether the associated output field provides a status used in the user interface
     */
    public boolean getIsStepStatusField() { return _isStepStatusField; }

    /**
     * Sets a flag to indicate whether the associated output field provides a status used in the user interface
     */
    public void setIsStepStatusField(boolean label) { _isStepStatusField = label; }
    
	/**
     * Returns the map key for the associated resource
     */
	public String getKey() { return _key; }
	
	/**
     * Sets the map key for the associated resource
     */
    public void setKey(String key) { _key = key; }
	
	/**
     * Returns the label used by the user interface to render the associated resource
     */
	public String getLabel() { return _label; }
	
	/**
     * Sets the label used by the user interface to render the associated resource
     */
    public void setLabel(String label) { _label = label; }
    
    /**
     * Returns the default value to use in the user interface rendering of this resource
     */
    public String getDefaultValue() { return _defaultValue; }
    
    /**
     * Sets the default value to use in the user interface rendering of this resource
     */
    public void setDefaultValue(String defaultValue) { _defaultValue = defaultValue; }
	
	/**
     * Returns the java bean property name that maps to this bean entry
     */
	public String getMapsTo() { return _mapsTo; }
	
	/**
     * Sets the java bean property name that maps to this bean entry
     */
    public void setMapsTo(String mapsTo) { _mapsTo = mapsTo; }
    
    /**
     * Returns a flag indicating whether a resource can be reset
     */
    public boolean getIsResetable() { return _isResetable; }
    
    /**
     * Sets whether a resource can be reset or not.
     */
    public void setIsResetable(boolean isResetable) { _isResetable = isResetable; }

    
    /**
     * Returns the java bean property name in a URI map that maps to this bean entry
	 */
	public String getPropertyInURIEndpointMap() { return _propertyInURIEndpointMap; }
	
	/**
     * Sets the java bean property name in a URI map that maps to this bean entry
      */
    public void setPropertyInURIEndpointMap(String propertyInURIEndpointMap) { _propertyInURIEndpointMap = propertyInURIEndpointMap; }
	
	/**
     * Returns the key name of the URI data index related to this bean entry
     */
	public String getKeyInURIEndpointMap() { return _keyInURIEndpointMap; }
	
    /**
     * Sets the key name of the URI data index related to this bean entry
     */
	public void setKeyInURIEndpointMap(String keyInURIEndpointMap) { _keyInURIEndpointMap = keyInURIEndpointMap; }

	
    /**
     * Returns the scope indicating whether this OutputMetadata is tied to a column, table or file
     */
    public String getScope() { return _scope; }
    
    /**
     * Sets the scope indicating whether this OutputMetadata is tied to a column, table or file
     */
    public void setScope(String scope) { _scope = scope; }	
	
	
}
