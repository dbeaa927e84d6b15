package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An implementation of a SAS Workspace server. This class provides class specific
 * variables including Type, class id, and server properties.
 *
 */
@XmlRootElement(name="sasworkspaceserver")
public class SASWorkspaceServer extends SASServer implements ISASWorkspaceServer
{
    private static final long serialVersionUID = -5680397149467009815L;
	public static final String TYPE_SASWORKSPACE = "SASWorkspaceServer";
    /**
     * The constructor always assigns this id, so every instance reports it from getClassId.
     */
    public static final String CLASS_ID = "440196d4-90f0-11d0-9f41-00a024bb830c";

    public SASWorkspaceServer()
    {
        super.setClassId(CLASS_ID);
        // its libraries and tables are read by the workspace server's data service
        dataServiceBeanName = "dmSASServerDataService";
    }

    /**
     * This object type name differs from the XML root element name "sasworkspaceserver".
     */
    @Override
    public String getObjectType()
    {
        return TYPE_SASWORKSPACE;
    }

    /**
     * The spawner name goes through setProperty and getProperty under this key, so it is kept with
     * the other server properties.
     */
    private final static String KEY_SPAWNER_NAME = "SPAWNER_NAME";
    public void setSpawnerName(String spawnerName)
    {
        this.setProperty(KEY_SPAWNER_NAME,spawnerName);
    }

    public String getSpawnerName()
    {
        return this.getProperty(KEY_SPAWNER_NAME);
    }
}
