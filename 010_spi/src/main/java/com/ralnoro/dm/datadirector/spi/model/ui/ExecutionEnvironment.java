package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * POJO describing an execution environment.
 */
public class ExecutionEnvironment
{
    /**
     * The only constructor needs both values; there is no no-argument constructor.
     */
    private String nlsKey;
    private String internalName;

    /**
     * Creates an ExecutionEnvironment.
     * @param nlsKey The i18n label key for the environment
     * @param internalName The dataDirector specific environment identifier
     */
    public ExecutionEnvironment(String nlsKey, String internalName) 
    {
        this.nlsKey = nlsKey;
        this.internalName = internalName;
    }
    
    public String getNlsKey()
    {
        return nlsKey;
    }
    public void setNlsKey(String nlsKey)
    {
        this.nlsKey = nlsKey;
    }
    public String getInternalName()
    {
        return internalName;
    }
    public void setInternalName(String internalName)
    {
        this.internalName = internalName;
    }
    
}
