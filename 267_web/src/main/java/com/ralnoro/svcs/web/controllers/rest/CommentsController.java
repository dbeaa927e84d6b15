/*
 * Provides REST endpoints for comments on a content object, optionally narrowed to an element
 * within it. Most operations have an object-level and an element-level overload that differ by one
 * path segment. Reads and creation go through the comment service, which also attaches each
 * comment's attachments on read. Updates and deletes go through the admin service, and only after
 * the stored comment's object type, object id and, on element routes, element id match the path. A
 * mismatch gives 403 and an unknown comment id gives 404. Summary endpoints collect object
 * identities into a single service call. UnauthorizedCommentAccessException raised by this
 * controller's handlers is turned into 403 or 401.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.client.ObjectCommentData;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.web.data.comments.CommentData;
import com.ralnoro.svcs.web.data.comments.CommentSummaries;
import com.ralnoro.svcs.web.data.comments.Comments;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class CommentsController {

    private static final Logger logger = Logger.getLogger(CommentsController.class);

    /**
     * The read-side service handles queries and creation, while the admin service below handles
     * update and delete.
     */
    CommentServiceInterface commentService;
    CommentAdminServiceInterface commentAdminService;

    @Autowired
    public void setComments(CommentServiceInterface commentService) {
        this.commentService = commentService;
    }

    @Autowired
    public void setCommentAdministration(CommentAdminServiceInterface commentAdminService) {
        this.commentAdminService = commentAdminService;
    }

    /** 
     * Maps comment access failures to FORBIDDEN or UNAUTHORIZED responses.
     */
    @ExceptionHandler(UnauthorizedCommentAccessException.class)
    public void handleAuthorizationException(UnauthorizedCommentAccessException e,
            HttpServletResponse response) throws IOException {
        
        // Only the Authorization code maps to 403. Every other code maps to 401.
        if (e.getCode() == UnauthorizedCommentAccessException.Code.Authorization) {
            logger.warn("Authorization failure, returning FORBIDDEN.", e);
            response.sendError(HttpServletResponse.SC_FORBIDDEN);        
        } else {
            logger.warn("Authentication failure, returning UNAUTHORIZED.", e);
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }

       
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/comments", method = RequestMethod.GET)
    public @ResponseBody Comments getComments(@PathVariable long objectTypeId, @PathVariable String objectId) {
        ArrayList<CommentData> value = new ArrayList<CommentData>();
        List<Comment> results = commentService.find(objectTypeId, objectId);
        
        // The attachment lookup is skipped for an empty result. Otherwise its returned list
        // replaces the original from here on.
        if (!results.isEmpty()) {
            results = commentService.getAttachmentsForComments(results);
        }
        
        for (Comment comment : results) {
            value.add(new CommentData(comment));
        }
        // The response carries the object type and object id even when there are no comments.
        return new Comments(objectTypeId, objectId, value);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/{elementId}/comments", method = RequestMethod.GET)
    public @ResponseBody Comments getComments(@PathVariable long objectTypeId, @PathVariable String objectId,
            @PathVariable String elementId) {

        ArrayList<CommentData> value = new ArrayList<CommentData>();
        // Same flow as the object-level read, but the service query is narrowed by the element id.
        List<Comment> results = commentService.find(objectTypeId, objectId, elementId);
        if (!results.isEmpty()) {
            results = commentService.getAttachmentsForComments(results);
        }
        for (Comment comment : results) {
            value.add(new CommentData(comment));
        }
        return new Comments(objectTypeId, objectId, elementId, value);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/comments", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<Comments> publishComment(@PathVariable long objectTypeId,
            @PathVariable String objectId, @RequestBody Comments comments) {
        List<CommentData> commentDataList = comments.getCommentList();
        for (CommentData commentData : commentDataList) {
            // Creation time is set by the server on each item, overwriting any client value, and
            // before conversion so the Comment receives it. Each item gets its own Date, so times
            // within one request can differ slightly.
            commentData.setCreatedOn(new Date());

            Comment c = commentData.toComment();
            // The path values override any object identity sent in the body.
            c.setObjectId(objectId);
            c.setObjectType(objectTypeId);

            long id = commentService.create(c);

            // The generated id is written back into the request's data object, and the same
            // Comments instance is echoed with 201 after its identity is set from the path.
            commentData.setId(id);
        }

        comments.setObjectTypeId(objectTypeId);
        comments.setObjectId(objectId);

        return new ResponseEntity(comments, HttpStatus.CREATED);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/{elementId}/comments", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<Comments> publishComment(@PathVariable long objectTypeId,
            @PathVariable String objectId, @PathVariable String elementId, @RequestBody Comments comments) {

        List<CommentData> commentDataList = comments.getCommentList();
        for (CommentData commentData : commentDataList) {
            commentData.setCreatedOn(new Date());

            Comment c = commentData.toComment();
            c.setObjectType(objectTypeId);
            c.setObjectId(objectId);
            // The element id also comes from the path, so every comment in the batch lands on that
            // element.
            c.setElementId(elementId);

            long id = commentService.create(c);

            commentData.setId(id);
        }

        comments.setObjectTypeId(objectTypeId);
        comments.setObjectId(objectId);
        comments.setElementId(elementId);

        return new ResponseEntity(comments, HttpStatus.CREATED);
    }

    @RequestMapping(value = "/content/{objectTypeId}/comments", method = RequestMethod.GET)
    public @ResponseBody CommentSummaries getCommentSummaries(@PathVariable long objectTypeId,
            @RequestParam("id") String[] ids) {
        List<ObjectIdentity> identities = new ArrayList<ObjectIdentity>();
        // Each id is paired with the one path type. For example, /content/3/comments?id=a&id=b
        // gives identities (3,a) and (3,b).
        for(String id : ids) {
            identities.add(new ObjectIdentity(objectTypeId, id));
        }
        return getCommentSummaries(identities);
    }

    private CommentSummaries getCommentSummaries(List<ObjectIdentity> identities) {
        // A single service call covers all identities, and the two public summary endpoints share
        // it.
        List<ObjectCommentData> objectCommentData = commentService.getObjectCommentData(identities);
        return new CommentSummaries(objectCommentData);
    }

    @RequestMapping(value = "/content/comments", method = RequestMethod.GET)
    public @ResponseBody CommentSummaries getCommentSummaries(@RequestParam("id") String[] ids) {
        List<ObjectIdentity> objectIdentities = new ArrayList<ObjectIdentity>();
        
        // Each id has the form "<objectTypeId>_<objectId>"
        for (String identity : ids) {
            // The split limit of 2 keeps later underscores in the object id, so "12_a_b" gives
            // type "12" and id "a_b". An id without an underscore is skipped silently. A
            // non-numeric prefix such as "x_1" makes Long.valueOf throw NumberFormatException.
            String[] parts = identity.split("_", 2);
            if (parts.length < 2) {
                continue;
            }
            String objectTypeId = parts[0];
            String objectId = parts[1];
            objectIdentities.add(new ObjectIdentity(Long.valueOf(objectTypeId), objectId));
        }
        return getCommentSummaries(objectIdentities);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/comments/{commentId}", method = RequestMethod.PUT)
    public @ResponseBody ResponseEntity<CommentData> updateComment(@PathVariable long objectTypeId,
            @PathVariable String objectId,
            @PathVariable long commentId, @RequestBody CommentData commentData) {
        
        // Existence is checked before getById, so an unknown comment id gives 404 rather than
        // reaching the ownership comparison.
        if (!commentService.exists(commentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }

        Comment c = commentService.getById(commentId);
        // The comment must belong to the path's object, otherwise 403. A stored null object id
        // never equals the path value.
        if (objectId.equals(c.getObjectId()) && objectTypeId == c.getObjectType()) {
            return updateComment(c, commentData);
        } else {
            return new ResponseEntity(HttpStatus.FORBIDDEN);
        }
    }
    
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/{elementId}/comments/{commentId}", method = RequestMethod.PUT)
    public @ResponseBody ResponseEntity<CommentData> updateComment(@PathVariable long objectTypeId,
            @PathVariable String objectId,
            @PathVariable String elementId,
            @PathVariable long commentId, @RequestBody CommentData commentData) {
        
        if (!commentService.exists(commentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }

        Comment c = commentService.getById(commentId);
        // The element route also requires the element id to match. A comment stored without an
        // element id therefore gets 403 here.
        if (objectId.equals(c.getObjectId()) && elementId.equals(c.getElementId()) && objectTypeId == c.getObjectType()) {
            return updateComment(c, commentData);
        } else {
            return new ResponseEntity(HttpStatus.FORBIDDEN);
        }
    }

    private ResponseEntity<CommentData> updateComment(Comment c, CommentData commentData) {
        // A user can update parent ID, priority, text, subject and author; everything else is fixed
        c.setParentId(commentData.getParentId());
        c.setPriority(commentData.getPriority());
        c.setText(commentData.getText());
        if (null != commentData.getSubject()) c.setSubject(commentData.getSubject());
        c.setAuthor(commentData.getAuthor());        
        commentAdminService.update(c, true);
                
        // The response is built from the modified in-memory comment, not re-read from the service.
        return new ResponseEntity(new CommentData(c), HttpStatus.OK);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/comments/{commentId}", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<String> deleteComment(@PathVariable long objectTypeId,
            @PathVariable String objectId, 
            @PathVariable long commentId) {

        if (!commentService.exists(commentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        
        Comment comment = commentService.getById(commentId);
        // A comment that exists but belongs to another object gives 403, not 404, and is not
        // deleted.
        if (objectTypeId == comment.getObjectType() && objectId.equals(comment.getObjectId())) {
            commentAdminService.delete(commentId);
            return new ResponseEntity(HttpStatus.NO_CONTENT);
        } else {
            return new ResponseEntity(HttpStatus.FORBIDDEN);
        }
    }
    
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/{elementId}/comments/{commentId}", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<String> deleteComment(@PathVariable long objectTypeId,
            @PathVariable String objectId, 
            @PathVariable String elementId, 
            @PathVariable long commentId) {

        if (!commentService.exists(commentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        
        Comment comment = commentService.getById(commentId);
        // All three identifiers must match. A comment stored without an element id cannot be
        // deleted through this route.
        if (objectTypeId == comment.getObjectType() 
                && objectId.equals(comment.getObjectId())
                && elementId.equals(comment.getElementId())) {
            commentAdminService.delete(commentId);
            return new ResponseEntity(HttpStatus.NO_CONTENT);
        } else {
            return new ResponseEntity(HttpStatus.FORBIDDEN);
        }
    }

}
