/*
 * Pooled workspace server model that fixes its class id when built and reports its own object
 * type.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An implementation of a SAS Pooled Workspace Server.
 *
 */
@XmlRootElement ( name="saspooledworkspaceserver" )
public class SASPooledWorkspaceServer extends SASServer implements ISASPooledWorkspaceServer
{
    private static final long serialVersionUID = -3476035105074493140L;
	public static final String TYPE_SASPOOLED = "SASPooledWorkspaceServer";
    public static final String CLASS_ID = "620963ee-32bf-4128-bf5f-4b0df8ff90eb";

    public SASPooledWorkspaceServer()
    {
        // The protected setter is the only way in, since ISASServer offers no public class id
        // setter.
        super.setClassId(CLASS_ID);
    }

    @Override
    public String getObjectType()
    {
        return TYPE_SASPOOLED;
    }

}
