package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.web.controllers.rest.util.RegistryUtil;
import com.ralnoro.svcs.web.data.navigation.NodeData;
import com.ralnoro.svcs.web.data.navigation.Nodes;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Serves navigation nodes as NodeData, each with links to its children, parent and self where
 * those apply.
 */
@Controller()
public class NavigationController {

    private NavigationService navigationService;
    private RegistryUtil registryUtil;

    @Autowired
    public void setNavigationService(NavigationService navigationService) {
        this.navigationService = navigationService;
    }

    @Autowired
    public void setRegistryUtil(RegistryUtil registryUtil) {
        this.registryUtil = registryUtil;
    }

    /**
     * Get a nav node by path.
     *
     * @param path String specifying path to the node.
     * @param type the object type of the node.
     * @return <code>NodeData</code> representing the node. Will return an HTTP 404 if
     *   the node does not exist.
     */
    @RequestMapping(value = "/navigation")
    @ResponseBody
    public ResponseEntity<NodeData> getNodeByPath(
        @RequestParam(value = "path", required = true) String path,
        @RequestParam(value = "type", required = true) long type)
        {
        // Both request parameters are required, so Spring rejects a request missing either one
        // before this runs. A null lookup answers 404.
        NavigationNode node = navigationService.getObjectByPath(path, type);
        if (null == node) {
            return new ResponseEntity<NodeData>(HttpStatus.NOT_FOUND);
        }
        List<Link> links = getLinksForObject(node);
        return new ResponseEntity<NodeData>(new NodeData(node, links), HttpStatus.OK);
    }

    /**
     * Get a node by id.
     *
     * @param objectTypeId the object type of the node.
     * @param objectId String representing the node id.
     * @return <code>NodeData</code> representing the node. Will return an HTTP 404 if
     *   the node does not exist.
     */
    @RequestMapping(value = "/navigation/{objectTypeId}/{objectId}", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<NodeData> getNode(@PathVariable long objectTypeId, @PathVariable String objectId) {
        // The path carries the id in link form. getLinksForObject builds it with getIdForLink, so
        // the two conversions must stay matched.
        String id = ContentRESTUtils.getIdFromLink(objectId);
        NavigationNode node = navigationService.getObjectById(new ObjectIdentity(objectTypeId, id));
        if ( null != node ) {
            List<Link> links = getLinksForObject(node);
            return new ResponseEntity<NodeData>(new NodeData(node, links), HttpStatus.OK);
        } else {
            return new ResponseEntity<NodeData>(HttpStatus.NOT_FOUND);
        }
    }

    /**
     * Get the children of a container node by id. Returns an empty list if
     * the container node has no children.
     *
     * @param objectTypeId the object type of the node.
     * @param objectId String representing the container node id.
     * @return List of <code>NodeData</code> representing the node. Will return an HTTP 404 if
     *   the container node does not exist.
     */
    @RequestMapping(value = "/navigation/{objectTypeId}/{objectId}/children", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<Nodes> getChildren(@PathVariable long objectTypeId, @PathVariable String objectId) {
        String id = ContentRESTUtils.getIdFromLink(objectId);
        NavigationNode node = navigationService.getObjectById(new ObjectIdentity(objectTypeId, id));
        // A node that exists but is not a container also answers 404, the same as a missing one.
        if ( null != node && node instanceof ContainerNode) {
            List<NavigationNode> kids;
            try {
                // ObjectNotFoundException here means the node was removed between the lookup and
                // the listing.
                kids = navigationService.getChildren((ContainerNode)node);
            } catch (ObjectNotFoundException e) {
                // they seemed to have vanished while we were looking at them!
                return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
            }
            // A container with no children answers 200 with an empty Nodes.
            ArrayList<NodeData> kidData = new ArrayList<NodeData>(kids.size());
            for ( NavigationNode kid : kids ) {
                kidData.add(new NodeData(kid, getLinksForObject(kid)));
            }
            return new ResponseEntity<Nodes>(new Nodes(kidData), HttpStatus.OK);
        } else {
            return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
        }
    }

    /**
     * The children link is added only for containers, and the parent link only when a parent id is
     * set. Both are relative paths; for example, a container of type 7 gets "/navigation/7/{link
     * id}/children". The self link comes from the registry and is added only when it knows a URL
     * for the node.
     */
    private List<Link> getLinksForObject(NavigationNode node) {
        ArrayList<Link> links = new ArrayList<Link>();
        if (node instanceof ContainerNode) {
            links.add(new Link("GET", "children", "/navigation/" + node.getObjectType() + "/" + ContentRESTUtils.getIdForLink(node.getId()) + "/children"));
        }
        if (node.getParentId() != null) {
            links.add(new Link("GET", "parent", "/navigation/" + node.getParentId().getObjectType() + "/" + ContentRESTUtils.getIdForLink(node.getParentId().getId())));
        }
        String url = registryUtil.getRestUrl(ObjectIdentityUtils.createObjectIdentity(node));
        if (url != null) {
            Link link = new Link("GET", "self");
            link.setHref(url);
            links.add(link);
        }
        return links;
    }

}
