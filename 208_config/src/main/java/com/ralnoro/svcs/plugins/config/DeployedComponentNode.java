package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.actions.DeleteGeneratedServiceAction;
import com.ralnoro.svcs.plugins.config.images.Images;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

import org.apache.log4j.Logger;

/**
 * DeployedComponent node for the configuration plug-in.
 */
public class DeployedComponentNode extends ComponentNode {

    /**
     * The name of WebServiceMaker, used to identify generated rather than deployed components.
     */
    public static final String WEBSERVICEMAKER_IDENTIFIER = "WebServiceMaker";

    /**
     * The property name for the boolean value of whether a Deployed Component is generated or not.
     */
    public static final String GENERATED_SERVICE_PROPERTY_NAME = "IsGenerated";

    /**
     * True if this deployed component is generated and not deployed.
     */
    protected boolean isGenerated;

    /**
     * The list of actions for this Deployed Component.
     */
    protected List actions;

    private static final Logger logger = Logger.getLogger(DeployedComponentNode.class);

    /**
     * Creates a new Deployed Component Node.
     * 
     * @param navInt NavigationInterface for this node to attach to.
     * @param softwareComp The Deployed Component meta data object for this node.
     * @throws java.rmi.RemoteException if an error occurs while communicating with the remote object.
     */
    public DeployedComponentNode(final PluginNavigationInterface navInt, final SoftwareComponent softwareComp)
            throws RemoteException {
        super(navInt, softwareComp);
        // Children are never accepted: addChild in the base class ignores them while this flag is
        // false.
        this.canHaveChildren = false;
        // The node starts out non-generated. Until setGenerated(true) is called, it shows the
        // service icon and the base-class (null) action lists.
        this.isGenerated = false;
    }

    /**
     * Implements the abstract base class method to return the logger for the node.
     * 
     * @return the logger for the node.
     */
    public Logger getLogger() {
        return DeployedComponentNode.logger;
    }

    /**
     * Returns the icon for this node. If generated, a different icon is returned than for a regular node.
     * 
     * @param size The size of the icon to return (16 or 32).
     * @return the icon for this node.
     */
    public Icon getIcon(final int size) {
        // Any size other than 32 gets the 16-pixel icon.
        if (this.isGenerated) {
            if (size == 32) {
                return Images.getGeneratedWebServiceIcon32();
            } else {
                return Images.getGeneratedWebServiceIcon16();
            }
        } else {
            if (size == 32) {
                return Images.getServiceIcon32();
            } else {
                return Images.getServiceIcon16();
            }
        }
    }

    /**
     * Returns <code>true</code> if this deployed component is generated, and <code>false</code> otherwise.
     * 
     * @return <code>true</code> if this deployed component is generated, and <code>false</code> otherwise.
     */
    public boolean isGenerated() {
        return this.isGenerated;
    }

    /**
     * Set whether this deployed component is generated.
     * 
     * @param isGenerated Whether this deployed component is generated.
     */
    public void setGenerated(final boolean isGenerated) {
        this.isGenerated = isGenerated;
    }

    /**
     * Get a list of the actions for the context menu/ tool bar for this node.
     * 
     * @return a list of the actions for this node.
     */
    protected List getActions() {
        // The list is built on first use and reused afterwards. It holds a single delete action
        // bound to this node.
        if (this.actions == null) {
            this.actions = new Vector();
            final DeleteGeneratedServiceAction delAct = new DeleteGeneratedServiceAction(this);
            this.actions.add(delAct);
        }
        return this.actions;
    }

    /**
     * Overrides the base class. Returns the actions for the context menu. If this deployed component is generated, then a
     * different list of actions is returned.
     * 
     * @return a list of the actions for this node.
     */
    public List getContextMenuActions() {
        // Non-generated nodes fall back to the base class, which returns null, meaning no actions.
        if (!this.isGenerated) {
            return super.getContextMenuActions();
        } else {
            return getActions();
        }
    }

    /**
     * Overrides the base class. Returns the actions for the toolbar. If this deployed component is generated, then a different
     * list of actions is returned.
     * 
     * @return a list of the actions for this node.
     */
    public List getToolBarActions() {
        if (!this.isGenerated) {
            return super.getToolBarActions();
        } else {
            return getActions();
        }
    }
}
