/*
 * Serves a page for viewing and editing access control lists on content nodes, plus two JSON
 * endpoints that page calls. A GET to the root loads a node by path and type and builds a JSON
 * tree of nodes that have an ACL. It puts that tree, the node's ACL and pick-lists of principal
 * types, permission values and principal ids into the model for the "acl" view. The tree has one
 * shape throughout: each node is a single-key object, keyed by its name with spaces turned to
 * underscores, holding name, path, objectType and a children array of such objects. A POST
 * rebuilds the entry list from indexed form fields, writes it to the stored ACL and redirects back
 * to the GET with the same path and type.
 */
package com.ralnoro.svcs.permissions.webapp;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.UriUtils;

@Controller
@RequestMapping(value = "/")
public class AclController {
	
	private static final Logger logger = Logger.getLogger(AclController.class);
	
	/**
	 * The three injected services split the work: navigation loads nodes and their children, the
	 * ACL service checks, reads and writes lists, and identity supplies user and group ids.
	 */
	@Autowired
	private NavigationService navigationContentService;
	
	@Autowired
	private AclService aclService;
	
	@Autowired
	private IdentityInformationService identityInformationService;
	
	/**
	 * With no path, the tree starts at "/" and holds only the root's direct children that have an
	 * ACL. With a path, the node's ancestors, each with its children, are walked to rebuild the
	 * tree down to that node. Any exception is logged and swallowed, so the view is always "acl".
	 */
	@RequestMapping(method=RequestMethod.GET)
	public String buildNavTree(@RequestParam(value= "path", required = false) String path, @RequestParam(value="type", required = false) Long type, Model model, HttpSession session){
		logger.debug("Building navigation tree");
		// Declared outside the try so setUpModel below can use whatever was assigned before an
		// exception.
		List<NavigationNode> nNodes = null;
		List<ContainerNode> cNodes = null;
		NavigationNode node = null;
		// Will use this object to pass json object to the view
		JSONObject jsonObj = new JSONObject();
		
		try {
			logger.debug("Path: " + path);
			logger.debug("Type: " + type);
			// returned path will be root if no path is requested
			// initial request 
			if(StringUtils.isBlank(path)){
				// "/" is also the key createRootJSONObjFromNode uses, so buildJsonString below
				// finds the root entry by this same path.
				path = "/";
				// get the root folder
				node = navigationContentService.getObjectByPath(path, 29L);
				logger.debug("Getting root folder node " + node);
				// The cast assumes the object at "/" is a ContainerNode; if not, the
				// ClassCastException lands in the catch below.
				nNodes = navigationContentService.getChildren((ContainerNode)node);
				if (nNodes != null )logger.debug("Got children nodes for root node " + nNodes.size());
				logger.debug("Creating JSON obj for root node");
				// create a json object
				jsonObj = createRootJSONObjFromNode(node);
				// pass the JSON object to build JSON string
				buildJsonString(path, nNodes, jsonObj);
				
			}else{
				node = navigationContentService.getObjectByPath(path, type);
				logger.debug("Got node in path " + path + " of type " + type + ": " + node);
				// Get Children along with ancestors
				cNodes = navigationContentService.getAncestorsWithChildren(node);
				if(cNodes != null) logger.debug("Got Ancestors for children in path " + path + ": " + cNodes.size());
				// This is null when the ancestor list holds no root-type node, and that null then
				// reaches the model as treeModel.
				jsonObj = buildJsonStringForAncestorNodes(cNodes);
				
			}
			logger.debug("JSON obj: " + jsonObj);
		}catch (Exception e) {
			logger.error("Error while trying build json object: " + e);
			e.printStackTrace();
		}
		// Runs even after a caught exception; with a null node the model gets an empty ContentAcl
		// and no principals.
		setUpModel(model, node, jsonObj);
		
		return "acl";
	}
	/*
	 * Builds the json object from the list of ancestor nodes
	 */
	private JSONObject buildJsonStringForAncestorNodes(List<ContainerNode> nodes) throws JSONException{
		// The code needs the root-type node first: it creates the tree and becomes the cursor obj.
		// Each later ancestor with an ACL moves the cursor into its matching child entry and fills
		// that entry's children. Ancestors without an ACL are skipped, and the walk stops once a
		// name is not found under the cursor. Example: for root then "A B", the tree gets "/" with
		// root's children, then the entry keyed "A_B" gets the children of A B.
		logger.debug("Building JSON String ");
		JSONObject jsonObj = null;
		JSONObject obj = null;
		for(ContainerNode node : nodes){
			// type 29 marks the root folder
			if(node.getObjectType() == 29L){
				jsonObj = createRootJSONObjFromNode(node);
				obj = jsonObj.getJSONObject("/");
				addChildren(node, obj);
			}else{	
				
				if(aclExists(node)){
					logger.debug("Acl exists for node " + node.getNavigationPath());
					obj = getChildJSON(obj, node.getContentObject().getName().replace(' ', '_'));
					logger.debug("Got child JSON " +obj);
					if(obj == null) break;
					addChildren(node, obj);
				}
			}
		}
		logger.debug("JSON Object: " + jsonObj);
		return jsonObj;
	}
	
	/**
	 * obj must be an inner node object that holds a children key, not the single-key wrapper. Only
	 * children that have an ACL are appended, and an unpopulated reference list adds nothing.
	 */
	private void addChildren(ContainerNode node, JSONObject obj) throws JSONException{
		logger.debug("Adding children " + obj);
		JSONArray arr = obj.getJSONArray("children");
		ReferenceList<NavigationNode> childList = node.getChildren();
		if( childList != null && childList.isPopulated()){
			@SuppressWarnings("unchecked")
			List<NavigationNode> children = childList.getTargetList();
			for( NavigationNode n : children){
				if(aclExists(n)){
					logger.debug("Acl exists for node " + n.getNavigationPath());
					arr.put(createJSONObjFromNode(n));
				}
			}
		}
	}
	/**
	 * Returns the inner object of the first child wrapper keyed by nodeName, or null. Names that
	 * differ only by space versus underscore share a key, so the first such sibling wins.
	 */
	private JSONObject getChildJSON(JSONObject parent, String nodeName) throws JSONException{
		logger.debug("Getting child JSON obj");
		JSONArray arr = parent.getJSONArray("children");
		logger.debug("JSON array " + arr);
		for(int i=0; i < arr.length(); i++){
			JSONObject obj = arr.getJSONObject(i);
			logger.debug(obj);
			if(obj.optJSONObject(nodeName)!=null){
				return obj.getJSONObject(nodeName);
			}
		}
		return null;
	}
	
	/*
	 * This build json string of the children of the node
	 * Only nodes with Acl's will be added
	 */
	private void buildJsonString(String name, List<NavigationNode> nodes, JSONObject jsonObj) throws JSONException{
		// name must be the wrapper key of jsonObj: "/" for a root object, or the underscored node
		// name for one built by createJSONObjFromNode. Each node with an ACL is appended in list
		// order with an empty children array, so the result is one level deep.
		logger.debug("Building JSON string " + jsonObj);
		JSONObject anotherObj = jsonObj.getJSONObject(name);
		JSONArray array = anotherObj.getJSONArray("children");
		logger.debug("JSON children array " + array);
		for (NavigationNode nNode : nodes){
			logger.debug(nNode.getNavigationPath());
			boolean exists = aclExists(nNode);
			logger.debug(exists);
			if(exists){
				array.put(createJSONObjFromNode(nNode));
				
			}	
		}
	}
	/*
	 * checks if an ACL exists for a node
	 */
	private boolean aclExists(NavigationNode node){
		if(node != null){
			// Uses the navigation node's object type with its id, the same pair getAclForNode
			// builds, so the tree and the model ask about the same ACL.
			ObjectIdentity id = new ObjectIdentity(node.getObjectType(), node.getId());
			boolean exists = aclService.aclExists(id);
			logger.debug("Node " + node.getNavigationPath() + " Acl: " + exists);
			return exists;
		}else{
			return false;
		}
	}
	
	
	/*
	 * Builds the json object of a node with an empty children array
	 */
	private JSONObject createJSONObjFromNode(NavigationNode node) throws JSONException{
		logger.debug("Creating JSON obj from node");
		// Example: a node named "Team Docs" yields {"Team_Docs": {"name": "Team Docs", ...}}; the
		// display name keeps its spaces, and only the key changes. objectType here comes from the
		// content object, not the navigation node.
		JSONObject obj = new JSONObject();
		obj.put("name", node.getContentObject().getName());
		obj.put("path", node.getNavigationPath());
		obj.put("objectType", node.getContentObject().getObjectType());
		obj.put("children", new JSONArray());
		JSONObject jsonObj = new JSONObject();
		jsonObj.put(node.getContentObject().getName().replace(' ', '_'), obj);
		logger.debug(jsonObj);	
		return jsonObj;
	}
	/*
	 * Builds the root JSON object
	 */
	private JSONObject createRootJSONObjFromNode(NavigationNode node) throws JSONException{
		logger.debug("Creating root json object");
		// Same shape as createJSONObjFromNode, but both key and display name are "/" whatever the
		// node is called, which is the key buildJsonString and buildJsonStringForAncestorNodes
		// look up.
		JSONObject obj = new JSONObject();
		obj.put("name", "/");
		obj.put("path", node.getNavigationPath());
		obj.put("objectType", node.getContentObject().getObjectType());
		obj.put("children", new JSONArray());
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("/", obj);	
		logger.debug(jsonObj);	
		return jsonObj;
	}
	
	/*
	 * Builds the model for Acl flow
	 * Also sets the principals(users/groups) for the owner's principal type
	 */
	private void setUpModel(Model model, NavigationNode node, JSONObject jsonObj){
		logger.debug("Setting up model");
		ContentAcl acl = getAclForNode(node);
		// Every enum constant is copied into a mutable list, so the view gets each principal type
		// and permission value.
		List<AuthorizationPrincipal.PrincipalType> principalTypes = new ArrayList<AuthorizationPrincipal.PrincipalType>(Arrays.asList(AuthorizationPrincipal.PrincipalType.values()));
		List<AccessControlEntry.PermissionValue> permissions = new ArrayList<AccessControlEntry.PermissionValue>(Arrays.asList(AccessControlEntry.PermissionValue.values()));
		//Get a list of Users or Groups depending on ownership
		String[] principals = null;
		// A User owner gives all user ids and any other owner type gives all group ids. Without a
		// stored ACL or an owner, principals stays null.
		if(acl != null && acl.getAcl() != null && acl.getAcl().getOwner() != null){
			if(acl.getAcl().getOwner().getType().equals(AuthorizationPrincipal.PrincipalType.User)){
				//Get all Users
				principals = _getPrincipals(AuthorizationPrincipal.PrincipalType.User.name());
			}else{
				//Get all Groups
				principals = _getPrincipals(AuthorizationPrincipal.PrincipalType.Group.name());
			}
		}
		
		
		model.addAttribute("unset", AccessControlEntry.PermissionValue.UNSET);
		model.addAttribute("acl", acl);
		model.addAttribute("principalTypes", principalTypes);
		model.addAttribute("permissions", permissions);
		model.addAttribute("principals", principals);
		model.addAttribute("treeModel", jsonObj);
	}
	
	/*
	 * Gets the Acl for the node
	 */
	private ContentAcl getAclForNode(NavigationNode node){
		// Never returns null: a null node gives an empty ContentAcl, and a node without a stored
		// ACL still gets setNode with the inner ACL left unset.
		ContentAcl acl = new ContentAcl();
		if(node != null){
			ObjectIdentity pid = new ObjectIdentity(node.getObjectType(), node.getId());
			if(aclService.aclExists(pid)){
				acl.setAcl(aclService.getAcl(pid));
			}
			acl.setNode(node);
		}
		return acl;
	}
	
	/*
	 * Used for AJAX requests to get the children of the node
	 */
	@RequestMapping(value="/getChildren", method=RequestMethod.GET)
	@ResponseBody
	public String getChildren(@RequestParam("path") String path, @RequestParam("type") long type, HttpServletResponse response){
		// Returns the node as a one-level JSON tree of its ACL-bearing children. A blank path
		// returns null. A non-container node keeps the empty children list. An
		// ObjectNotFoundException while listing sets status 500 and returns the exception message
		// as the body.
		logger.debug("Getting children - path: " + path +" type: " + type);
		JSONObject obj = null;
		if(StringUtils.isNotBlank(path)){
			NavigationNode node = navigationContentService.getObjectByPath(path, type);
			List<NavigationNode> children = new ArrayList<>(); 
			if(node instanceof ContainerNode){
				try {
					children = navigationContentService.getChildren((ContainerNode)node);
					if(children != null) logger.debug("Got children " + children.size());
				}catch (ObjectNotFoundException e) {
					response.setStatus(500);
					logger.error("Unable to get child nodes for " + node.getNavigationPath() + e.getMessage());
					e.printStackTrace();
					return e.getMessage();
				}
			}
			try {
				obj = createJSONObjFromNode(node);
				// The key must match the one createJSONObjFromNode just used, hence the same
				// space-to-underscore replacement.
				buildJsonString(node.getContentObject().getName().replace(' ', '_'), children, obj);
				logger.debug(obj);
				return obj.toString();
			} catch (JSONException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
		
		// Reached only for a blank path or a JSONException. If buildJsonString threw, obj is
		// already set and its partial JSON is returned; otherwise this returns null.
		return (obj == null)? null :obj.toString();
	}
	@RequestMapping(method=RequestMethod.POST)
	public String saveAcl(HttpServletRequest request, @ModelAttribute ContentAcl acl){
		// rowIndex is the number of form rows to scan, and rows whose principal.name is absent are
		// skipped, so gaps left by removed rows are allowed. Example: rowIndex 3 with rows 0 and 2
		// present yields two entries. A missing rowIndex or any unknown enum name throws before
		// updateAcl, so nothing is saved.
		logger.debug("Saving permissions...");
		List<AccessControlEntry> entries = new ArrayList<>();
		int rowIndex = Integer.parseInt(request.getParameter("rowIndex"));
		logger.debug("Row index is " + rowIndex );
		//Save ACLs
		for(int i = 0; i< rowIndex; i++ ){
			if(request.getParameter("acl.aces["+i+"].principal.name") != null){
				AccessControlEntry ae = new AccessControlEntry(
					new AuthorizationPrincipal(request.getParameter("acl.aces["+i+"].principal.name") , AuthorizationPrincipal.PrincipalType.valueOf(request.getParameter("acl.aces["+i+"].principal.type"))),
					AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].readPermission")),
					AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].writePermission")),
					AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].administrationPermission")),
					AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].deletePermission")),
					AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].createPermission"))
				);
				logger.debug("Acl Principal: " + request.getParameter("acl.aces["+i+"].principal.name") );
				logger.debug("Acl Type: " + AuthorizationPrincipal.PrincipalType.valueOf(request.getParameter("acl.aces["+i+"].principal.type")));
				logger.debug("Read Permission: " + AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].readPermission")));
				logger.debug("Write permission: " + AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].writePermission")));
				logger.debug("Administration Permission: " + AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].administrationPermission")));
				logger.debug("Delete permission: " + AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].deletePermission")));
				logger.debug("Create Permission: " + AccessControlEntry.PermissionValue.valueOf(request.getParameter("acl.aces["+i+"].createPermission")));
				entries.add(ae);
			}
		}
	
		// The stored ACL is addressed by the content object's type and id from the node bound on
		// the form. The loaded list gets its inheritable flag, owner and entry list replaced, then
		// is written back in one updateAcl call.
		ObjectIdentity id = new ObjectIdentity(acl.getNode().getContentObject().getObjectType(), acl.getNode().getContentObject().getId());
		AccessControlList acList = aclService.getAcl(id);
		acList.setInheritable(acl.getAcl().isInheritable());
		acList.setOwner(new AuthorizationPrincipal(request.getParameter("acl.owner.name"),
				AuthorizationPrincipal.PrincipalType.valueOf(request.getParameter("acl.owner.type"))));
		logger.debug("Setting owner " + request.getParameter("acl.owner.name")+ " of type " + AuthorizationPrincipal.PrincipalType.valueOf(request.getParameter("acl.owner.type")));
		acList.setAces(entries);
		aclService.updateAcl(id, acList);
		
		// relative to this page (its dispatcher's root, under the web application's pages)
		return "redirect:./" + "?" + "path=" + UriUtils.encodeQueryParam(acl.getNode().getNavigationPath(), "UTF-8") + "&" + "type=" + acl.getNode().getObjectType();
	}
	/*
	 * returns user or group list depending on the type
	 */
	private String[] _getPrincipals(String type){
		// Any type other than the User enum name, Group or an unknown string alike, lists groups.
		// type must not be null. Only ids are returned, in the iteration order of the returned
		// set.
		logger.debug("Getting principals of type " + type);
		List <String> principals = new ArrayList<String>();
		if(type.equals(AuthorizationPrincipal.PrincipalType.User.name())){
			//Get all Users
			Set<User> users = identityInformationService.getAllUsers();
			for(User u : users){
				principals.add(u.getId());
			}
		}else{
			//Get all Groups
			Set<Group> groups = identityInformationService.getAllGroups();
			for(Group g : groups){
				principals.add(g.getId());
			}
		}
		return principals.toArray(new String[principals.size()]);
	}
	
	/*
	 * Used for AJAX requests to get principals based on user/group selection
	 * Returns string array of users or groups
	 */
	@RequestMapping(value="/getPrincipals", method=RequestMethod.GET)
	public @ResponseBody String[] getPrincipals(HttpServletRequest request){
		// A request without principalType passes null to _getPrincipals, whose equals call then
		// throws.
		String type = request.getParameter("principalType");
		logger.debug("Principal type: " + type);
		return _getPrincipals(type); 
	}
}
