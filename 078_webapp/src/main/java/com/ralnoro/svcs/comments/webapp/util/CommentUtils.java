package com.ralnoro.svcs.comments.webapp.util;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.common.i18n.RB;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.upload.FormFile;

/**
 * This class is a collection of utility methods to get properties needed for a comment.
 * 
 */
public class CommentUtils {
	private LocaleResolverInterface localeResolver;

	/**
	 * Sets the locale resolver.
	 * 
	 * @param localeResolver the locale resolver to set.
	 */
	public void setLocaleResolver(LocaleResolverInterface localeResolver) {
		this.localeResolver = localeResolver;
	}

	/**
	 * This method returns the object type identifier from the request or session.
	 *  
	 * @param request the request used to provide this object's type identifier.
	 * @return the object type identifier for this object.
	 */
	public int getObjectTypeIdentifier(HttpServletRequest request) {
		// This calls getSession(), which creates a session if none exists.
		HttpSession session = request.getSession();
		int id = 0;
		// A request parameter takes precedence and is stored in the session. Later requests
		// without it reuse the stored value.
		String idValue = request.getParameter("ot_id");
		if (null != idValue) {
			session.setAttribute("ot_id", idValue);
		} else {
			idValue = (String)session.getAttribute("ot_id");
		}
		
		if (null != idValue) {
			// Returns 0 when neither request nor session holds the value. A non-numeric value
			// throws NumberFormatException.
			id = Integer.parseInt(idValue);
		}		
		return id;
	}

	/**
	 * This method returns the object identifier from the request or session.
	 *  
	 * @param request the request used to provide this object's identifier.
	 * @return the object identifier for this object.
	 */	
	public String getObjectIdentifier(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String id = request.getParameter("o_id");
		if (null != id) {
			session.setAttribute("o_id", id);
		} else {
			id = (String)session.getAttribute("o_id");
		}
		
		return id;
	}
	
	/**
	 * This method returns the object name from the request or session. 
	 *  
	 * @param request the request used to provide this object's name.
	 * @return the name for this object or an empty string if the name is not set.
	 */		
	public String getObjectName(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String name = request.getParameter("o_nm");
		if (null != name) {
			session.setAttribute("o_nm", name);
		} else {
			name = (String)session.getAttribute("o_nm");
		}	
		
		if (null == name) {
			// Returns an empty string rather than null when no name is known.
			name = "";
		}
		
		return name;
	}
	
	/**
	 * This method returns a valid comment identifier from the request or session.
	 *  
	 * @param request the request used to provide and validate the comment identifier.
	 * @return the comment identifier for this object.
	 */		
	public String getValidatedCommentId(HttpServletRequest request) {	
		String id = getCommentId(request);
		return validateCommentId(id, request);
	}
	
	/**
	 * This method returns the comment identifier from the request or session.
	 *  
	 * @param request the request used to provide this comment's identifier.
	 * @return the comment identifier or "-1" if none is set.
	 */
	public String getCommentId(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String sessionIdentifier = "c_id";
		
		// In search mode the current comment is remembered under "sc_id". This keeps the browse
		// position in "c_id" separate from the position in the search results. The request
		// parameter is always read from "c_id".
		if ("search".equals(getCommentMode(request))) {
			sessionIdentifier = "sc_id";
		}	
		
		String id = request.getParameter("c_id");
		if (null != id) {
			session.setAttribute(sessionIdentifier, id);
		} else {
			id = (String)session.getAttribute(sessionIdentifier);
		}
		
		// "-1" stands for "no comment selected".
		if (null == id)	{
			return "-1";
		}
		
		return id;
	}

	/**
	 * This method validates a comment identifier within the namespace of comments
	 * for a particular object.
	 *  
	 * @param id the comment identifier to validate.
	 * @param request the request used to provide namespace for the comment.
	 * @return the comment identifier if the identifier is valid within the namespace of comments.
	 */		
	private String validateCommentId(String id, HttpServletRequest request) {
		// A comment id of "-1" is not checked against the comment list.
		if (!"-1".equals(id) && !isCommentIdValid(id, request)) {
			// An invalid id adds an error and falls back to the first comment in the current list.
			// It falls back to "-1" if that list is empty.
			Messages msg = VisualsHelper.getMessages(request);
			Locale locale = localeResolver.getUserLocale();
			msg.addError(RB.get("Comment.invalid.id.txt", locale));
			List list = getCommentListByMode(request);
			if (!list.isEmpty()) {
				return String.valueOf(((Comment)list.get(0)).getUuid());
			} else {
				return "-1";
			}
		}
		return id;
	}
	
	/**
	 * This method validates a comment identifier within the namespace of comments
	 * for a particular object.
	 *  
	 * @param id the comment identifier to validate.
	 * @param request the request used to provide namespace for the comment.
	 * @return true if the identifier is valid within the namespace of comments.
	 */		
	public boolean isCommentIdValid(String id, HttpServletRequest request) {
		// A request naming a different object than the one in the session is rejected before the
		// list is searched.
		String requestId = request.getParameter("o_id");
		String sessionId = (String)request.getSession().getAttribute("o_id");
		
		if (null != requestId && !requestId.equals(sessionId)) {
			return false;
		}
		
		// Which list is checked depends on the mode, so an id is only valid within the list being
		// browsed.
		List list = getCommentListByMode(request);
		
		Comment c;
		for (Iterator it = list.iterator(); it.hasNext();) {
			c = (Comment)it.next();
			if (id.equals(c.getUuid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method returns the correct list based on what kind of list is being browsed.
	 * The browsing session can be either browsing a regular list or a search result list.
	 *  
	 * @param request the request that has the session information.
	 * @return the correct list of comments based on whether we are browsing search results or not.
	 */
	private List getCommentListByMode(HttpServletRequest request) {
		String mode = getCommentMode(request);
		List list = null;
		// Any mode other than "browse" reads the search results.
		if ("browse".equals(mode)) {
			list = getCommentList(request);
		} else {
			list = getSearchResults(request);
		}
		
		// Returns an empty list instead of null, so callers can iterate without a null check.
		if (null == list) {
			return new ArrayList();
		}		
		return list;
	}
	
	/**
	 * This method returns the search results in the session if there are any.
	 * 
	 * @param request the request identifying the user's session.
	 * @return search results for the currently logged on user.
	 */
	public List getSearchResults(HttpServletRequest request) {
		HttpSession session = request.getSession();

		return (List) session.getAttribute("sas_comment_search_results");
	}
	
	/**
	 * This method returns the current comment mode from the session.
	 * 
	 * @param request the request used to get the session.
	 * @return the comment mode, "browse" if none is set.
	 */
	public String getCommentMode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		String mode = (String)session.getAttribute("sas_comment_mode");
		// A missing or empty mode counts as "browse".
		if (null == mode || "".equals(mode)) {
			mode = "browse";
		}
		return mode;
	}
	
	/**
	 * This method saves a comment identifier in the session.
	 * 
	 * @param commentId the new comment identifier.
	 * @param request the request used to get the session.
	 */
	public void saveCommentId(long commentId, HttpServletRequest request) {
		HttpSession session = request.getSession();
		// Always writes "c_id", whatever the current mode.
		session.setAttribute("c_id", String.valueOf(commentId));
	}
	
	/**
	 * This method saves a comment identifier in the session.
	 * 
	 * @param commentId the new comment identifier.
	 * @param request the request used to get the session.
	 */
	public void saveCommentId(String commentId, HttpServletRequest request) {
		HttpSession session = request.getSession();
		session.setAttribute("c_id", commentId);
	}
	
	/**
	 * This method returns the list of comments from user's session.
	 * 
	 * @param request the request used to retrieve session information.
	 * @return the list of comments in the current user's session.
	 */
	public List getCommentList(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (List) session.getAttribute("sas_comment_list");
	}

	/**
	 * This method saves the current list of comments in the user's session.
	 * 
	 * @param list the list of comments to save in the session.
	 * @param request the request used to get the session.
	 */	
	public void saveCommentList(List list, HttpServletRequest request) {
		HttpSession session = request.getSession();
		session.setAttribute("sas_comment_list", list);
	}

	/**
	 * This method saves the comment tree in the request.
	 * 
	 * @param tree the comment tree to save in the request.
	 * @param request the request to save the tree in.
	 */	
	public void saveCommentTree(TreeModel tree, HttpServletRequest request) {
		request.setAttribute("sas_comment_tree", tree);
	}

	/**
	 * This method returns the current tree mode for display from the request or the session.
	 * 
	 * @param request the request used to get session information.
	 * @return the tree mode for display from the users session.
	 */
	public String getTreeMode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		
		String sort = request.getParameter("ts");
		if (null != sort) {
			session.setAttribute("ts", sort);
		} else {
			sort = (String)session.getAttribute("ts");
		}
		if (null == sort) {
			// Defaults to "Thread" when neither request nor session gives a tree mode.
			sort = "Thread";
		}
		return sort;
	}

	/**
	 * This method adds any pending attachments from the session to the Comment object.
	 * 
	 * @param c the comment to persist.
	 * @param request the request used to retrieve session information and the object for a comment.
	 * @throws IOException if the data of an uploaded file cannot be read.
	 */
	public void addAttachments(Comment c, HttpServletRequest request) throws IOException {
		HttpSession session = request.getSession();
		
		int typeId = getObjectTypeIdentifier(request);
		String id = getObjectIdentifier(request);		
		// Pending uploads are read from the session, and the list is left in place.
		List list = (List)session.getAttribute("sas_comment_attachment_list");
		if (null != list) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof Attachment) {
					// an attachment the comment already has (editing), kept as is
					c.addAttachment((Attachment)o);
					continue;
				}
				AttachmentFile f = (AttachmentFile)o;
				FormFile file = f.getFile();
				Attachment a = new Attachment();
				a.setContents(file.getFileData());
				// The location has the form "<typeId>_<objectId>/<base name>". For example, type
				// 3, id " 42 " and file "C:\docs\a.txt" give "3_42/a.txt".
				String location = typeId + "_" + id.trim() + "/" + getBaseName(file.getFileName());
				// The throw happens after earlier files in the loop are already attached to the
				// comment.
				if (hasParentSegment(location)) {
					throw new IOException("Invalid attachment location: " + location);
				}
				a.setUrl("Collaboration/" + location);				
				// The name keeps the file name exactly as uploaded, including any client
				// directory.
				a.setName(file.getFileName());
				a.setDescription(f.getDescription());
				a.setDocType(file.getContentType());
				c.addAttachment(a);
			}	
		}	
	}

	/**
	 * Returns the last element of a file name that may include a client-side directory.
	 */
	private static String getBaseName(String name) {
		// lastIndexOf gives -1 when there is no separator, so the whole name is kept. For example,
		// "dir\\a.txt" becomes "a.txt".
		int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(i + 1);
	}

	/**
	 * Returns true if the relative path contains a parent directory reference.
	 */
	private static boolean hasParentSegment(String path) {
		// Splits on both / and \. Segments are trimmed, so " .. " also counts. The base name holds
		// no separators, but the object identifier can, for example "../x".
		String[] parts = path.split("[/\\\\]");
		for (int i = 0; i < parts.length; i++) {
			if ("..".equals(parts[i].trim())) {
				return true;
			}
		}
		return false;
	}
}
