package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * A POJO with function Parameter data.
 */
public class FunctionParameterMetadata implements IFunctionParameterMetadata
{
    /**
     * All three fields start null. The type is a free-form string with no checking.
     */
    private String _name = null, _type = null, _description = null;
    
    /**
     * Get the name of the parameter.
     * 
     * @return The name of the parameter.
     */
    @Override
    public String getName() { return _name; }
    
    /**
     * Set the name of the parameter.
     * 
     * @param value The name of the parameter.
     */
    @Override
    public void setName(String value) { _name = value; }
    
    /**
     * Get the type of the parameter.
     * 
     * @return The type of the parameter.
     */
    @Override
    public String getType() { return _type; }
    
    /**
     * Set the type of the parameter.
     *
     * @param value The type of the parameter.
     */
    @Override
    public void setType(String value) { _type = value; }
    
    /**
     * Get the description of the parameter.
     * 
     * @return The description of the parameter.
     */
    @Override
    public String getDescription() { return _description; }
    
    /**
     * Set the description of the parameter.
     *
     * @param value The description of the parameter.
     */
    @Override
    public void setDescription(String value) { _description = value; }
}
