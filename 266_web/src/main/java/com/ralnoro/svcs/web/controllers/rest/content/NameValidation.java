/*
 * Parses the request's parent link into an object identity, reads the requested name, and asks the
 * content validation service whether an object of the request's type may be created under that
 * name. A malformed link gets a 400 response; otherwise the answer is 200 with a Validation that
 * holds either the verdict or an error.
 */
package com.ralnoro.svcs.web.controllers.rest.content;

import com.ralnoro.commons.rest.util.Error;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.web.data.content.ContentRelationship;
import com.ralnoro.svcs.web.data.content.Validation;
import com.ralnoro.svcs.web.data.content.ValidationPropertyType;
import com.ralnoro.svcs.web.data.content.ValidationRequest;
import com.ralnoro.svcs.web.data.storedprocess.ErrorResponseFactory;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Whether an object of the request's type may be created under the request's name in the parent
 * that its relationship "parent" links to (a link ending in /{objectTypeId}/{objectId}), as the
 * content validation service decides.
 */
class NameValidation implements ValidationMethod
{
    private final ContentValidationService validationService;

    NameValidation(ContentValidationService validationService)
    {
        this.validationService = validationService;
    }

    @Override
    public ResponseEntity<?> submitValidation(ValidationRequest request, String language)
    {
        ContentRelationship parentLink = request.getRelationship("parent");
        // A missing relationship or href is treated as zero segments. For example,
        // "/content/14/abc" splits into "", "content", "14" and "abc", giving type segment "14"
        // and object segment "abc".
        String[] segments = parentLink == null || parentLink.getHref() == null ? new String[0]
                : parentLink.getHref().split("/");
        // With fewer than two segments, both the type and the object id cannot be taken from the
        // link.
        if (segments.length < 2)
        {
            return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, "Invalid validation request structure", null);
        }
        ObjectIdentity parent;
        try
        {
            // The second-to-last segment must parse as a long type id; the last segment goes
            // through the link-id helper.
            parent = new ObjectIdentity(Long.parseLong(segments[segments.length - 2]),
                    ContentRESTUtils.getIdFromLink(segments[segments.length - 1]));
        }
        catch (NumberFormatException e)
        {
            // A NumberFormatException thrown while the identity is built, for example from a
            // non-numeric type segment, gets the same 400 response as a short link.
            return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, "Invalid validation request structure", null);
        }
        String name = request.getProperty("name", ValidationPropertyType.STRING).getValue();
        Validation validation = new Validation();
        try
        {
            // The boolean that canCreate returns becomes the validation's verdict.
            validation.setValid(validationService.canCreate(name, request.getObjectType(), parent));
        }
        catch (ValidationException e)
        {
            // A ValidationException is reported inside the body as an error with status 422 and
            // the exception's message, while the HTTP response itself stays 200.
            validation.setError(new Error(HttpStatus.UNPROCESSABLE_ENTITY.value(), e.getMessage()));
        }
        return new ResponseEntity<Validation>(validation, HttpStatus.OK);
    }
}
