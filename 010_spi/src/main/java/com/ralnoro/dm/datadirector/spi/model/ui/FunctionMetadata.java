package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

/**
 * The FunctionMetadata POJO is a class that represents a SAS function.
 */
public class FunctionMetadata implements IFunctionMetadata
{
    /**
     * All fields start null. Setters store values as given, with no validation or copying.
     */
    private String _shortDescription;

    private String _id;

    private String _name;

    private String _syntax;

    /**
     * Holds an Nls key constant, not a display label.
     */
    private String _category;

    /**
     * Position in the list is the argument position, so index 0 is the first argument. An empty
     * list and null are different values.
     */
    private List<IFunctionParameterMetadata> _parameters;

    private String _returnType;

    private String _helpUri;

    /**
     * Returns the description about what the function does.
     */
    @Override
    public String getShortDescription() 
    { 
        return _shortDescription; 
    }

    /**
     * Sets the description about what the function does.
     */
    @Override
    public void setShortDescription( String value ) 
    { 
        _shortDescription = value; 
    }

    /**
     * Returns the function Id.
     */
    @Override
    public String getId() 
    { 
        return _id; 
    }

    /**
     * Sets the function Id.
     */
    @Override
    public void setId( String value ) 
    { 
        _id = value; 
    }

    /**
     * Returns the name of the function; aliases are not available in the UI.
     */
    @Override
    public String getName() 
    { 
        return _name; 
    }

    /**
     * Sets the name of the function; aliases are not available in the UI.
     */
    @Override
    public void setName( String value ) 
    { 
        _name = value; 
    }

    /**
     * Returns the function syntax.
     */
    @Override
    public String getSyntax() 
    { 
        return _syntax; 
    }

    /**
     * Sets the function syntax.
     */
    @Override
    public void setSyntax( String value ) 
    { 
        _syntax = value; 
    }

    /**
     * Returns the function category which is the const string value of the Nls key of the category the function is in.
     */
    @Override
    public String getCategory() 
    { 
        return _category; 
    }

    /**
     * Sets the function category which is the const value of the Nls key of the category the function is in.
     */
    @Override
    public void setCategory( String value ) 
    { 
        _category = value; 
    }

    /**
     * Returns a list of parameters, positional order is collection index
     */
    @Override
    public List<IFunctionParameterMetadata> getParameters()
    { 
        return _parameters; 
    }

    /**
     * Sets a list of parameters, positional order is collection index
     */
    @Override
    public void setParameters( List<IFunctionParameterMetadata> params ) 
    { 
        _parameters = params; 
    }

    /**
     * Returns the return type of the function.
     */
    @Override
    public String getReturnType() 
    { 
        return _returnType; 
    }

    /**
     * Sets the return type of the function.
     */
    @Override
    public void setReturnType( String value ) 
    { 
        _returnType = value; 
    }

    /**
     * Returns the name of the help uri associated with the function.
     */
    @Override
    public String getHelpUri() 
    { 
        return _helpUri; 
    }

    /**
     * Sets the name of the help uri associated with the function.
     */
    @Override
    public void setHelpUri( String value ) 
    { 
        _helpUri = value; 
    }
}
