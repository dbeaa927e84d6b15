/*
 * Represents one component row in a node's list view, built either from a remote SoftwareComponent
 * or from an existing ComponentNode. Identity, repository id, name and description are captured
 * once in the constructor. The service and generated flags then choose the icon, while metadata
 * and property tabs are fetched on demand using the component id and repository id. Items order
 * themselves by name.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.workspace.MessageUtil;

import java.rmi.RemoteException;
import java.util.List;

import javax.swing.Icon;

import org.apache.log4j.Logger;

public class ComponentItem implements DescribedElementInterface, Comparable {
    private static final Logger LOGGER = Logger.getLogger(ComponentItem.class);

    private final NodeInterface node;

    private final String fqid;

    private final String repositoryFQID;

    private String name;

    private String description;

    private final boolean isService;

    private final boolean isGenerated;

    public ComponentItem(final NodeInterface node,
            final SoftwareComponent softwareComponent) throws RemoteException {
        super();

        this.node = node;
        this.fqid = softwareComponent.getFQID();

        // The repository id comes from the console's default repository at construction time, not
        // from the component itself.
        this.repositoryFQID = this.node.getPlugin().getConsole().getDefaultRepository().getFQID();

        // A failed remote name lookup leaves the name as the empty string rather than aborting
        // construction.
        try {
            this.name = softwareComponent.getName();
        } catch (final RemoteException ex) {
            this.name = "";
        }
        try {
            this.description = softwareComponent.getDesc();
        } catch (final RemoteException ex) {
            // When the remote description lookup fails, the name assigned just above is used
            // instead, so the name must be set first.
            this.description = getName();
        }
        // A blank or whitespace-only description, such as "  ", is replaced by the name so the
        // description column is never visually empty.
        if ("".equals(this.description.trim())) {
            this.description = getName();
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Component: " + softwareComponent + "  FID: "
                    + getUniqueId());
        }
        this.isService = softwareComponent instanceof DeployedComponent;
        // Generated means deployed and owned by a node named exactly "WebServiceMaker". For
        // example, a deployed component under a node called "Services" gets isService true and
        // isGenerated false.
        this.isGenerated = this.isService
                && this.node.getName().equals("WebServiceMaker");
    }

    /**
     * Copies the values the ComponentNode already holds, so no remote calls are made for the name
     * or description. ComponentNode.addChild uses this constructor to build each list item.
     */
    public ComponentItem(final NodeInterface node,
            final ComponentNode softwareNode) throws RemoteException {
        super();

        this.node = node;
        this.fqid = softwareNode.getUniqueId();
        this.repositoryFQID = this.node.getPlugin().getConsole().getDefaultRepository().getFQID();
        this.name = softwareNode.getName();
        this.description = softwareNode.getDescription();
        if ("".equals(this.description.trim())) {
            this.description = getName();
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Component: " + softwareNode + "  FID: "
                    + getUniqueId());
        }
        // Only DeployedComponentNode children count as services, mirroring the DeployedComponent
        // test in the other constructor.
        this.isService = softwareNode instanceof DeployedComponentNode;
        this.isGenerated = this.isService
                && this.node.getName().equals("WebServiceMaker");
    }

    public Icon getIcon(final int size) {
        // Only 32 selects the large icons; any other size, such as 16 or 24, gets the 16-pixel
        // set. Generated is tested before service because a generated item is also a service.
        if (32 == size) {
            if (this.isGenerated) {
                return Images.getGeneratedWebServiceIcon32();
            } else if (this.isService) {
                return Images.getServiceIcon32();
            } else {
                return Images.getSoftwareComponentIcon32();
            }
        } else {
            if (this.isGenerated) {
                return Images.getGeneratedWebServiceIcon16();
            } else if (this.isService) {
                return Images.getServiceIcon16();
            } else {
                return Images.getSoftwareComponentIcon16();
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public NodeInterface getNode() {
        return this.node;
    }

    public Root getMetadataObject() {
        return MdUtil.getSoftwareComponentOrDeployedComponent(getUniqueId(),
                this.repositoryFQID);
    }

    public List getPropertyTabs() {
        try {
            // On a remote or metadata failure, the error is shown to the user and logged, and null
            // is returned instead of a tab list.
            return TabFactory.getPropertyTabs(this.fqid, this.repositoryFQID);
        } catch (final RemoteException ex) {
            MessageUtil.displayRemoteExceptionMessage(ex);
            LOGGER.error("Remote exception getting tabs for '" + this.name
                    + "'", ex);
        } catch (final MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Reading");
            LOGGER.error("Metadata exception getting tabs for '" + this.name
                    + "'", e);
        }
        return null;
    }

    public void persist() {
        // no implementation meaningful for these nodes
    }

    public void delete() {
        // no implementation meaningful for these nodes

    }

    public void setName(final String name) {
        // no implementation meaningful for these nodes
    }

    public String getUniqueId() {
        return this.fqid;
    }

    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(final Object t) {
        if (t instanceof ComponentItem) {
            final ComponentItem item = (ComponentItem) t;
            // Ordering uses case-sensitive String comparison, so "Zeta" sorts before "alpha".
            // Other object types are compared by their toString value.
            return getName().compareTo(item.getName());
        } else {
            return getName().compareTo(t.toString());
        }
    }

}
