/*
 * Builds a navigation tree node for a software component and fills its children from the
 * component's metadata inside the constructor. Deployed components named as a registered
 * application or solution are skipped. Those carrying an IsGenerated property are held back and
 * attached afterwards under the WebServiceMaker node if one was found, otherwise under this node;
 * the rest become direct children. Implementors of the component are then added as nested
 * SoftwareComponentNode children, each built by the same constructor. Children added directly here
 * go into both the node list and the item list together.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.util.SortedVector;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.apache.log4j.Logger;

public class SoftwareComponentNode extends ComponentNode {
  public static final String BIWEBSERVICES_JAVA_IDENTIFIER = "BI Web Services for Java";

  private static final Logger LOGGER = Logger.getLogger(SoftwareComponentNode.class);

  public SoftwareComponentNode(PluginNavigationInterface plugIn, SoftwareComponent sc)
      throws RemoteException, MdException {
    super(plugIn, sc);
    canHaveChildren = true;

    AssociationList deployedComponents = sc.getDeployedComponents();
    // Both lists start with the deployed component count as their capacity; skipped entries simply
    // leave them smaller.
    setChildrenNodeList(new SortedVector<>(deployedComponents.size()));
    setChildrenItemList(new SortedVector<>(deployedComponents.size()));

    String name = null;
    DeployedComponentNode dcNode = null;
    DeployedComponentNode webServiceMakerNode = null;

    // Capacity hint for the held-back generated services: two fewer than the deployed count, or
    // the count itself when that would go negative, e.g. 5 gives 3, 1 gives -1 then 1, and 0 stays
    // 0.
    int genServicesCount = deployedComponents.size() - 2;
    if (genServicesCount < 0) {
      genServicesCount += 2;
    }
    List<DeployedComponentNode> generatedServices = new ArrayList<DeployedComponentNode>(
        genServicesCount);

    // Entries that are not DeployedComponent instances are ignored.
    for (Object obj : deployedComponents) {
      if (!(obj instanceof DeployedComponent)) {
        continue;
      }

      DeployedComponent dc = (DeployedComponent) obj;
      name = dc.getName();

      // Registered application and solution components are not listed here
      if (name.equals("Registered SAS Application") || name.equals("Registered SAS Solution")) {
        continue;
      }

      dcNode = new DeployedComponentNode(plugIn, dc);
      // The WebServiceMaker node is remembered so generated services can be attached beneath it
      // after the loop, and it is itself added as a direct child; if several carry that name, the
      // last one seen receives them.
      if (name.equals("WebServiceMaker")) {
        webServiceMakerNode = dcNode;
        webServiceMakerNode.setAllowsChildren(true);

        dcNode.setParent(this);
        getChildrenNodeList().add(dcNode);
        getChildrenItemList().add(new ComponentItem(this, dcNode));
      } else {
        boolean isGeneratedService = false;

        // A deployed component counts as generated when any of its properties is named
        // IsGenerated; the property's value is not read.
        for (Object ob : dc.getProperties()) {
          if (!(ob instanceof Property)) {
            continue;
          }
          Property p = (Property) ob;
          if (p.getPropertyName().equals("IsGenerated")) {
            isGeneratedService = true;
            break;
          }
        }

        // Generated services are only collected here because the WebServiceMaker node may come
        // later in the iteration, so their parent is not known until the loop ends.
        if (isGeneratedService) { 
          dcNode.setGenerated(true);
          generatedServices.add(dcNode);
        } else {
          dcNode.setParent(this);
          getChildrenNodeList().add(dcNode);
          getChildrenItemList().add(new ComponentItem(this, dcNode));
        }
      }
    }

    // Generated services go under WebServiceMaker if it is present, else under this node.
    ComponentNode generatedServicesParentNode = (null != webServiceMakerNode) 
        ? webServiceMakerNode : this;
    
    // Generated services are linked through addChild on the chosen parent rather than by adding to
    // the two child lists here.
    for (DeployedComponentNode generatedServiceNode : generatedServices) {
      generatedServiceNode.setParent(generatedServicesParentNode);
      generatedServicesParentNode.addChild(generatedServiceNode);
    }
    //
    // Implementors are added as child nodes when they are deployed as a registered
    // application or solution, or when this component has an "Application Configuration"
    // property set.
    //
    for (Object obj : sc.getImplementors()) {
      if (!(obj instanceof SoftwareComponent)) {
        continue;
      }
      SoftwareComponent impl = (SoftwareComponent) obj;
      boolean isAppCompDeployedCompComp = false;

      // An implementor qualifies when one of its own deployed components is a registered
      // application or solution.
      for (Object obj2 : impl.getDeployedComponents()) {
        if (!(obj2 instanceof DeployedComponent)) {
          continue;
        }
        DeployedComponent dc = (DeployedComponent) obj2;

        if (dc.getName().equals("Registered SAS Application") || 
            dc.getName().equals("Registered SAS Solution")) {
          isAppCompDeployedCompComp = true;
          break;
        }
      }

      boolean implPropSetMatched = isAppCompDeployedCompComp;
      // The property sets checked here belong to this component, not to the implementor, so a
      // component with an Application Configuration set takes in every implementor that is a
      // SoftwareComponent.
      if (!implPropSetMatched) {
        PropertySet ps;
        for (Object obj2 : sc.getPropertySets()) {
          if (!(obj2 instanceof PropertySet)) {
            continue;
          }
          ps = (PropertySet) obj2;
          if (ps.getName().equals("Application Configuration")) {
            isAppCompDeployedCompComp = true;
            break;
          }
        }
      }

      if (isAppCompDeployedCompComp) {
        // Each matching implementor gets its own software component node.
        SoftwareComponentNode deployedCompAppNode = new SoftwareComponentNode(plugIn, impl);
        deployedCompAppNode.setParent(this);
        getChildrenNodeList().add(deployedCompAppNode);
        getChildrenItemList().add(new ComponentItem(this, impl));
      }
    }
  }

  @Override
  public Logger getLogger() {
    return LOGGER;
  }

  /**
   * Size 32 gets the large icon; any other size falls back to the 16-pixel one.
   */
  public Icon getIcon(int size) {
    if (size == 32) {
      return Images.getSoftwareComponentIcon32();
    } else {
      return Images.getSoftwareComponentIcon16();
    }
  }
}
