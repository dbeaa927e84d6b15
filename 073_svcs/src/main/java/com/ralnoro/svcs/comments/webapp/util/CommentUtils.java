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

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.HtmlUtils;

/**
 * Keeps the comment page's selection state in the HTTP session, so a value given once as a request
 * parameter carries over to later requests that omit it. A parameter present on the request always
 * overwrites the stored value.
 */
public class CommentUtils {

    private LocaleResolverInterface localeResolver;


    public CommentUtils() {
        super();
    }


    /**
     * Must be set before getValidatedCommentId meets an invalid id, because the error message is
     * localized through this resolver.
     */
    public void setLocaleResolver(LocaleResolverInterface l) {
        localeResolver = l;
    }


    /**
     * Retrieves the object type identifier from the request or session.
     * @param request HTTP request.
     * @return The object type identifier.
     */
    public int getObjectTypeIdentifier(HttpServletRequest request) {
        HttpSession session = request.getSession();
        int id = 0;

        // Returns 0 when neither the request nor the session holds ot_id.
        String idValue = request.getParameter("ot_id");
        if (null != idValue) {
            // put request parameter value in session
            session.setAttribute("ot_id", idValue);
        } else {
            // get parameter value from session
            idValue = (String) session.getAttribute("ot_id");
        }
        if (null != idValue) {
            // A non-numeric value throws NumberFormatException, whether it came from the request
            // or was read back from the session.
            id = Integer.parseInt(idValue);
        }
        return id;
    }


    /**
     * Retrieves the object identifier from the request or session.
     * @param request HTTP request.
     * @return The object identifier.
     */
    public String getObjectIdentifier(HttpServletRequest request) {
        HttpSession session = request.getSession();

        String id = request.getParameter("o_id");
        if (null != id) {
            // put request parameter value in session
            session.setAttribute("o_id", id);
        } else {
            // get parameter value from session
            id = (String) session.getAttribute("o_id");
        }
        return id;
    }


    /**
     * Retrieves the object name from the request or session.
     * @param request HTTP request.
     * @return The HTML-escaped object name, or an empty string if none is set.
     */
    public String getObjectName(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String name = request.getParameter("o_nm");
        if (null != name) {
            // put request parameter value in session
            session.setAttribute("o_nm", name);
        } else {
            // get parameter value from session
            name = (String) session.getAttribute("o_nm");
        }
        // Never returns null. A missing name becomes "", and anything else is HTML-escaped before
        // it is returned.
        if (null == name) {
            name = "";
        } else {
            name = HtmlUtils.htmlEscape(name);
        }

        return name;
    }


    /**
     * Retrieves the comment identifier from the request or session
     * and then validates it against the comment list of the current mode
     * (sas_comment_list or sas_comment_search_results in the session).
     * @param request HTTP request.
     * @return The input comment identifier or existing comment identifier, if input is invalid.
     */
    public String getValidatedCommentId(HttpServletRequest request) {
        // Reading the id first may store it in the session. Validation then checks it against the
        // list for the current mode.
        String id = getCommentId(request);
        return validateCommentId(id, request);
    }


    /**
     * Retrieves the comment identifier from the request or session.
     * In search mode the value is kept under a separate session key.
     * @param request HTTP request.
     * @return The input comment identifier, the existing comment identifier from the session, or "-1".
     */
    public String getCommentId(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String sessionIdentifier = "c_id";
        // Browse and search selections are stored under separate keys, c_id and sc_id, so each
        // mode keeps its own selection. The request parameter is c_id in both modes.
        if ("search".equals(getCommentMode(request))) {
            sessionIdentifier = "sc_id";
        }
        String id = request.getParameter("c_id");
        if (null != id) {
            // put request parameter value in session
            session.setAttribute(sessionIdentifier, id);
        } else {
            // get parameter value from session
            id = (String) session.getAttribute(sessionIdentifier);
        }
        // "-1" means nothing is selected. Callers never receive null.
        if (null == id) {
            return "-1";
        }
        return id;
    }


    /**
     * Validate a comment ID and if invalid, add a error message and set the 'selected' comment to something
     * that's valid.
     * @param id The comment ID being validated.
     * @param request HTTP request.
     * @return Back the valid comment identifier.
     */
    private String validateCommentId(String id, HttpServletRequest request) {
        // validate the comment id
        if (!"-1".equals(id) && !isCommentIdValid(id, request)) {
            // Reached only for an id other than "-1" that is not in the current list. "-1" means
            // no selection and is never reported as an error.
            Messages msg = VisualsHelper.getMessages(request);
            // Throws NullPointerException if setLocaleResolver was never called.
            Locale locale = localeResolver.getUserLocale();

            // comment ID is not a valid comment in this context
            // tell them it's invalid & replace id with valid number
            msg.addError(RB.get("Comment.invalid.id.txt", locale));
            List list = getCommentListByMode(request);
            if (!list.isEmpty()) {
                // Falls back to the first comment of the current mode's list, or to "-1" when that
                // list is empty. The fallback is returned but not written to the session.
                return String.valueOf(((Comment) list.get(0)).getUuid());
            } else {
                return "-1";
            }
        }
        return id;
    }


    /**
     * Determines whether the given comment ID is valid comment ID to act on.
     * For example, if someone views the search results of one object and then
     * tries to act on that comment for another object, this method will say
     * the comment ID is invalid and cause the first valid one to be chosen.
     * @param id The comment ID to be validated.
     * @param request HTTP request.
     * @return true if the comment is valid or false if not.
     */
    public boolean isCommentIdValid(String id, HttpServletRequest request) {
        // get o_id from session and request parameter
        // if the request value exists and differs from the session value, the object has changed
        String requestId = request.getParameter("o_id");
        String sessionId = (String) request.getSession().getAttribute("o_id");
        // A request naming a different object than the session holds makes every comment id
        // invalid. Because this compares against the stored o_id, it must run before
        // getObjectIdentifier copies the request's o_id into the session; after that the two
        // values are equal.
        if ((null != requestId) && !requestId.equals(sessionId)) {
            return false;
        }
        List list = getCommentListByMode(request);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Comment c = (Comment) it.next();
            // Requires a non-null id. getCommentId never returns null.
            if (id.equals(c.getUuid())) {
                return true;
            }
        }
        return false;
    }


    private List getCommentListByMode(HttpServletRequest request) {
        String mode = getCommentMode(request);
        List list = null;

        // Any mode other than "browse" reads the search results.
        if ("browse".equals(mode)) {
            list = getCommentList(request);
        } else {
            list = getSearchResults(request);
        }

        // A missing list becomes a new empty list, so callers can iterate it or call isEmpty
        // without a null check.
        if (null == list) {
            return new ArrayList();
        } else {
            return list;
        }
    }


    /**
     * Retrieves the search results from the session.
     * @param request HTTP request.
     * @return The search results.
     */
    public List getSearchResults(HttpServletRequest request) {
        HttpSession session = request.getSession();
        return (List) session.getAttribute("sas_comment_search_results");
    }


    /**
     * Retrieves the mode from the session.
     * The comment mode is: 'search' or 'browse'.
     * @param request HTTP request.
     * @return The mode from the session, or 'browse' if none is set.
     */
    public String getCommentMode(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String mode = (String) session.getAttribute("sas_comment_mode");
        // An empty string counts as unset, the same as null.
        if (null == mode || "".equals(mode)) {
            mode = "browse";
        }
        return mode;
    }


    /**
     * Saves the selected comment ID to the session.
     * @param commentId The comment ID.
     * @param request HTTP request.
     */
    public void saveCommentId(long commentId, HttpServletRequest request) {
        HttpSession session = request.getSession();
        // Writes c_id only; the search-mode key sc_id is left unchanged.
        session.setAttribute("c_id", String.valueOf(commentId));
    }


    /**
     * Saves the selected comment ID to the session.
     * @param commentId The comment ID.
     * @param request HTTP request.
     */
    public void saveCommentId(String commentId, HttpServletRequest request) {
        HttpSession session = request.getSession();
        session.setAttribute("c_id", commentId);
    }


    /**
     * Retrieves the comment list from the session.
     * @param request HTTP request.
     * @return The comment list.
     */
    public List getCommentList(HttpServletRequest request) {
        HttpSession session = request.getSession();
        return (List) session.getAttribute("sas_comment_list");
    }


    /**
     * Saves the comment list in the session.
     * @param list The comment list.
     * @param request HTTP request.
     */
    public void saveCommentList(List list, HttpServletRequest request) {
        HttpSession session = request.getSession();
        session.setAttribute("sas_comment_list", list);
    }


    /**
     * Saves the comment tree in the request.
     * @param tree The comment tree.
     * @param request HTTP request.
     */
    public void saveCommentTree(TreeModel tree, HttpServletRequest request) {
        // Stored on the request, not the session, so the tree lasts only for the current request.
        request.setAttribute("sas_comment_tree", tree);
    }


    /**
     * Gets the tree sort mode from the request or session.
     * @param request HTTP request.
     * @return The tree sort mode, or Thread if none is set.
     */
    public String getTreeMode(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String sort = request.getParameter("ts");
        if (null != sort) {
            // put request parameter value in session
            session.setAttribute("ts", sort);
        } else {
            // get parameter value from session
            sort = (String) session.getAttribute("ts");
        }
        if (null == sort) {
            // "Thread" is the sort used when neither the request nor the session has ts.
            sort = "Thread";
        }
        return sort;
    }


    /**
     * Adds attachments to the given comment.
     * @param c The Comment object to which the attachments will be added.
     * @param request HTTP request.
     * @throws IOException while trying to retrieve the file contents.
     */
    public void addAttachments(Comment c, HttpServletRequest request) throws IOException {
        HttpSession session = request.getSession();
        int typeId = getObjectTypeIdentifier(request);
        String id = getObjectIdentifier(request);

        // add the attachments to the new comment
        List list = (List) session.getAttribute("sas_comment_attachment_list");
        // Entries that are neither AttachmentFile nor Attachment are skipped. The session list is
        // left in place afterwards.
        if (null != list) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object object = it.next();
                if (object instanceof AttachmentFile) {
                    AttachmentFile attachmentFileSpring = (AttachmentFile) object;
                    MultipartFile file = attachmentFileSpring.getFile();
                    Attachment a = new Attachment();
                    // Reads the whole upload into memory. An IOException here leaves the comment
                    // with only the attachments added so far.
                    a.setContents(file.getBytes());
                    // Example: type 5 and o_id " 42 " give "Collaboration/5_42/" followed by the
                    // part name. MultipartFile.getName() is the form field name, not the uploaded
                    // file's name, which is set on the next line. The id must not be null here, or
                    // trim() throws NullPointerException.
                    a.setUrl("Collaboration/" + typeId + "_" + id.trim() + "/" + file.getName());
                    a.setName(file.getOriginalFilename());
                    a.setDescription(attachmentFileSpring.getDescription());
                    a.setDocType(file.getContentType());
                    c.addAttachment(a);
                } else if (object instanceof Attachment) {
                    // already an Attachment, so add it as is
                    c.addAttachment((Attachment) object);
                }
            }
        }
    }
}
