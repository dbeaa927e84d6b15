/*
 * Serves read-only REST lookups of navigation nodes: by path and type, by type and id, a
 * container's children, and a node's ancestors. Each handler resolves the node through the
 * navigation service. It answers 404 when the node is null, or when the service throws
 * ObjectNotFoundException. Otherwise it wraps every returned node in NodeData together with the
 * links from getLinksForObject. Those links come from the node's shape, the registry's REST URL
 * and the lifecycle service's supported operations. Spring fills the three service fields through
 * the @Autowired setters.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.web.controllers.rest.util.RegistryUtil;
import com.ralnoro.svcs.web.data.navigation.NodeData;
import com.ralnoro.svcs.web.data.navigation.Nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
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

@Controller
public class NavigationController
{
	private NavigationService navigationService;
	private LifecycleService lifecycleService;
	private RegistryUtil registryUtil;
	@Autowired
	public void setNavigationService(NavigationService svc)
	{
		navigationService = svc;
	}
	
	@Autowired
	public void setRegistryUtil(RegistryUtil util)
	{
		registryUtil = util;
	}
	
	@Autowired
	public void setLifecycleService(LifecycleService svc)
	{
		lifecycleService = svc;
	}
	
	/**
	 * This mapping has no method attribute, so every HTTP method on /navigation reaches this
	 * handler; both path and type are required request parameters.
	 */
	@RequestMapping(value = {"/navigation"})
	@ResponseBody
	public ResponseEntity<NodeData> getNodeByPath(
			@RequestParam(value="path", required = true) String path,
			@RequestParam(value="type", required = true) long type) 
	{
		NavigationNode node = navigationService.getObjectByPath(path, type);
		if(null == node)
		{
			return new ResponseEntity<NodeData>(HttpStatus.NOT_FOUND);
		}
		List<Link> links = getLinksForObject(node);	
		return new ResponseEntity<NodeData>(new NodeData(node, links), HttpStatus.OK);			
	}
	
	@RequestMapping(value = {"/navigation/{objectTypeId}/{objectId}"}, method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<NodeData> getNode(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId)
	{
		// The id segment arrives in the same link form that getLinksForObject writes with
		// getIdForLink, so it is turned back with getIdFromLink before the lookup.
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		NavigationNode node = navigationService.getObjectById(new ObjectIdentity(objectTypeId, objectId));
		if (null == node) 
		{
			return new ResponseEntity<NodeData>(HttpStatus.NOT_FOUND);
		}
		List<Link> links = getLinksForObject(node);
		return new ResponseEntity<NodeData>(new NodeData(node, links), HttpStatus.OK);			
	}
	
	@RequestMapping(value = {"/navigation/{objectTypeId}/{objectId}/children"}, method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<Nodes> getChildren(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId,
			@RequestParam(value="objectTypeNames", required = false) String[] typeNames)
	{
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		NavigationNode node = navigationService.getObjectById(new ObjectIdentity(objectTypeId, objectId));
		// A node that exists but is not a ContainerNode also answers 404, since only containers
		// can be handed to the children calls below.
		if(null==node || !(node instanceof ContainerNode))
		{
			return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
		}
		List<NavigationNode> kids;
		List<String> types = new ArrayList<String>();
		try
		{
			if(typeNames != null)
			{
				// Each parameter value may itself be comma-separated, so
				// objectTypeNames=a,b&objectTypeNames=c gives the type list [a, b, c].
				for(String tn : typeNames)
				{
					Collections.addAll(types, tn.split(","));
				}
				kids = navigationService.getChildrenOfTypes((ContainerNode)node, types.toArray(new String[0]));
			} else {
				// Only a null typeNames falls back to the unfiltered getChildren.
				kids = navigationService.getChildren((ContainerNode)node);
			}
		} catch (ObjectNotFoundException e) {
			return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
		}
		ArrayList<NodeData> kidData = new ArrayList<NodeData>(kids.size());
		// Each child gets its own links, so every child costs a registry lookup and a lifecycle
		// lookup in getLinksForObject.
		for (NavigationNode kid : kids)
		{
			kidData.add(new NodeData(kid, getLinksForObject(kid)));
		}
		return new ResponseEntity<Nodes>(new Nodes(kidData), HttpStatus.OK);
	}
	
	@RequestMapping(value = {"/navigation/{objectTypeId}/{objectId}/ancestors"}, method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<Nodes> getAncestors(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId)
	{
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		NavigationNode node = navigationService.getObjectById(new ObjectIdentity(objectTypeId, objectId));
		if(null == node)
		{
			return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
		}
		List<ContainerNode> ancestors;
		try
		{
			ancestors = navigationService.getAncestors(node);
		} catch (ObjectNotFoundException e) {
			return new ResponseEntity<Nodes>(HttpStatus.NOT_FOUND);
		}
		ArrayList<NodeData> ancestorData = new ArrayList<NodeData>(ancestors.size());
		for(Iterator ancestorIterator =  ancestors.iterator(); ancestorIterator.hasNext(); )
		{
			NavigationNode ancestor = (ContainerNode)ancestorIterator.next();
			ancestorData.add(new NodeData(ancestor, getLinksForObject(ancestor)));
		}
		return new ResponseEntity<Nodes>(new Nodes(ancestorData), HttpStatus.OK);
	}
	
	/**
	 * Adds links in this order: children, parent, ancestors, self, then lifecycle links; each is
	 * added only when its condition holds. A non-container root with no registry URL and no
	 * lifecycle operations gets an empty list.
	 */
	private List<Link> getLinksForObject(NavigationNode node)
	{
		ArrayList<Link> links = new ArrayList<Link>();
		if(node instanceof ContainerNode)
		{
			links.add(new Link("GET", "children", "/navigation/" + node.getObjectType() +"/"+ 
				ContentRESTUtils.getIdForLink(node.getId()) + "/children"));
		}
		// Parent and ancestors links both need a parent id, so a root node never gets an ancestors
		// link, even when its paths match.
		if(node.getParentId() != null)
		{
			links.add(new Link("GET", "parent", "/navigation/" + node.getParentId().getObjectType() +
				"/" + ContentRESTUtils.getIdForLink(node.getParentId().getId())));
			
			//ancestors link only when the navigation path matches the content node's path
			if(node.getContentObject() instanceof ContentNode)
			{	
				ContentNode cnode = (ContentNode)node.getContentObject();						
				String navPath = node.getNavigationPath();
				// A null navigation path gives no ancestors link, and so does a content object
				// that is not a ContentNode.
				if(navPath != null && navPath.equals(cnode.getPath()))
				{
					links.add(new Link("GET", "ancestors", "/navigation/" + node.getObjectType() +
						"/" + ContentRESTUtils.getIdForLink(node.getId()) + "/ancestors"));
				}							
			}
		}
		// The self href is not built here but taken from the registry; a null URL means no self
		// link is added.
		ObjectIdentity identity = ObjectIdentityUtils.createObjectIdentity(node);
		String url = registryUtil.getRestUrl(identity);
		if(url != null)
		{
			Link link = new Link("GET", "self");
			link.setHref(url);
			links.add(link);
		}
		// generateLifecycleLinks can return null rather than an empty list, hence the check.
		List<Link> lifecycleLinks = generateLifecycleLinks(identity);
		if(lifecycleLinks != null)
		{
			links.addAll(lifecycleLinks);
		}
		return links;
	}
	
	/**
	 * Returns null when the type has no supported operations or the service throws
	 * ObjectNotFoundException. It returns an empty list when operations exist but DELETE is not
	 * among them. Otherwise the list holds a single delete link to "/content/" plus
	 * createContentUri(identity).
	 */
	private List<Link> generateLifecycleLinks(ObjectIdentity identity)
	{
		List<Link> links = null;
		try
		{
			List<OperationName> operations = lifecycleService.getSupportedOperations(identity.getObjectType());
			if (operations != null && ! operations.isEmpty())
			{
				links = new ArrayList<Link>(3);
				if (operations.contains(OperationName.DELETE))
				{
					links.add(new Link("DELETE", "delete", "/content/" + ContentRESTUtils.createContentUri(identity)));
				}
			}
		}
		catch (ObjectNotFoundException e)
		{
			// ignored; no lifecycle links are added
		}
		return links;
	}
}
