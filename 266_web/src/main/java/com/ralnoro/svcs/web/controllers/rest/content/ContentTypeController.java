/*
 * Serves read-only REST views of content object type UI descriptors and their icons. Each
 * descriptor found through the UI service is paired with the type that the object type service
 * returns for the same id, plus the links from getLinks, and wrapped as ObjectTypeUIDescriptorData
 * for the request locale. The collection endpoints accept '|'-separated ids or names, skip entries
 * that match nothing, and return a ResourceCollection whose self link echoes the query. Both
 * setter-injected services must be set before any request is handled.
 */
package com.ralnoro.svcs.web.controllers.rest.content;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.svcs.web.data.types.ObjectTypeUIDescriptorData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The Content Type REST Controller class.
 *
 */
@Controller
public class ContentTypeController
{

    /**
     * Collection name passed to the ResourceCollection built by both collection endpoints.
     */
    private static final String COLLECTION_TYPE = "objectTypes";

    private ObjectTypeService objectTypeService;
    private ObjectTypeUIService uiService;

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }

    @Autowired
    public void setObjectTypeUIService(ObjectTypeUIService uiService)
    {
        this.uiService = uiService;
    }

    /**
     * Get all ObjectTypeUIDescriptors.
     * If the id parameter is present, only those that match the ids are returned.
     *
     * @param idStr    non-null if there is an id parameter, List of ids separated by '|'.
     *
     * @return ObjectTypeUIDescriptor list
     */
    @RequestMapping(value = "/content/objectTypes", method = RequestMethod.GET)
    public @ResponseBody
    ResourceCollection<ObjectTypeUIDescriptorData> getObjectTypeUIDescriptors(
            @RequestParam(value = "id", required = false) String idStr,
            Locale locale)
    {

        // toIds gives null when there is no id parameter, and an empty list when no part parses as
        // a number, so "x|y" falls through to the else branch and returns every descriptor.
        List<Long> ids = toIds(idStr);
        List<ObjectTypeUIDescriptor> objectTypeUis;
        if (ids != null && !ids.isEmpty())
        {
            objectTypeUis = new ArrayList<ObjectTypeUIDescriptor>(ids.size());
            // Unknown ids are skipped, so the result can be shorter than the id list; a repeated
            // id such as "5|5" yields the same descriptor twice.
            for (long id : ids)
            {
                ObjectTypeUIDescriptor type = uiService.getObjectTypeDescriptor(id);
                if (type != null)
                {
                    objectTypeUis.add(type);
                }
            }
        }
        else
        {
            objectTypeUis = uiService.getAllObjectTypeDescriptors();
        }

        List<ObjectTypeUIDescriptorData> objectTypeList
                = new ArrayList<ObjectTypeUIDescriptorData>(objectTypeUis.size());

        for (ObjectTypeUIDescriptor ui : objectTypeUis)
        {
            // Each descriptor costs one extra getTypeById lookup, keyed by the descriptor's own
            // id.
            objectTypeList.add(new ObjectTypeUIDescriptorData(objectTypeService.getTypeById(ui.getId()), ui, locale,
                    getLinks(ui)));
        }

        // The capacity matches the links added below: only self without a filter, self plus
        // alternative with one. The self link repeats the raw parameter, so id=3|7 gives
        // "/content/objectTypes?id=3|7" even if 7 was not found.
        List<Link> links = new ArrayList<Link>((idStr == null) ? 1 : 2);
        String uri = (idStr == null) ? "/content/objectTypes" : "/content/objectTypes?id=" + idStr;
        links.add(new Link("GET", "self", uri));
        if (idStr != null)
        {
            links.add(new Link("GET", "alternative", "/content/objectTypes"));
        }

        // The count passed is the number of descriptors actually returned, not the number
        // requested.
        return new ResourceCollection<ObjectTypeUIDescriptorData>(objectTypeList, null, null,
                (long) objectTypeList.size(), new Links(links),
                "application/vnd.sas.content.object.type", COLLECTION_TYPE);
    }

    /**
     * Get all ObjectTypeUIDescriptors whose names match the "name" parameter values ('|' delimited)
     *
     * @param nameStr    Name parameter(s) ('|' delimited)
     *
     * @return ObjectTypeUIDescriptor list
     */
    @RequestMapping(value = "/content/objectTypes", method = RequestMethod.GET, params = "name")
    public @ResponseBody
    ResourceCollection<ObjectTypeUIDescriptorData> getObjectTypeUIDescriptorsByName(
            @RequestParam("name") String nameStr,
            Locale locale)
    {

        // Spring routes here instead of the method above whenever a name parameter is present, so
        // nameStr is never null and the else branch runs only for an empty split result. Names are
        // looked up exactly as split, with no trimming.
        List<String> names = toNames(nameStr);
        List<ObjectTypeUIDescriptor> objectTypeUis;
        if (names != null && !names.isEmpty())
        {
            objectTypeUis = new ArrayList<ObjectTypeUIDescriptor>(names.size());
            for (String name : names)
            {
                // A name with no matching descriptor is dropped, the same as unknown ids in the id
                // endpoint.
                ObjectTypeUIDescriptor type = uiService.getObjectTypeDescriptorByName(name);
                if (type != null)
                {
                    objectTypeUis.add(type);
                }
            }
        }
        else
        {
            objectTypeUis = uiService.getAllObjectTypeDescriptors();
        }

        List<ObjectTypeUIDescriptorData> objectTypeList = new ArrayList<ObjectTypeUIDescriptorData>();

        for (ObjectTypeUIDescriptor ui : objectTypeUis)
        {
            objectTypeList.add(new ObjectTypeUIDescriptorData(objectTypeService.getTypeById(ui.getId()), ui, locale,
                    getLinks(ui)));
        }

        // Both links are always added, because this mapping requires the name parameter.
        List<Link> links = new ArrayList<Link>(2);
        links.add(new Link("GET", "self", "/content/objectTypes?name=" + nameStr));
        links.add(new Link("GET", "alternative", "/content/objectTypes"));
        return new ResourceCollection<ObjectTypeUIDescriptorData>(objectTypeList, null, null,
                (long) objectTypeList.size(), new Links(links),
                "application/vnd.sas.content.object.type", COLLECTION_TYPE);
    }

    /**
     * Get a specific ObjectTypeUIDescriptor.
     *
     * @param    objectTypeId   ObjectTypeDescriptor id:
     *
     * @return   ResponseEntity with the the requested ObjectTypeUIDescriptor if found,
     *             and a status of 200 (OK), or a 404 (Not Found) if not found.
     */
    @RequestMapping(value = "/content/objectTypes/{objectTypeId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseEntity<ObjectTypeUIDescriptorData> getObjectTypeUIDescriptor(@PathVariable long objectTypeId, Locale locale)
    {

        // An unknown id gives 404 with an empty body rather than an error document.
        ObjectTypeUIDescriptor ui = uiService.getObjectTypeDescriptor(objectTypeId);
        if (ui == null)
        {
            return new ResponseEntity<ObjectTypeUIDescriptorData>(HttpStatus.NOT_FOUND);
        }
        else
        {
            return new ResponseEntity<ObjectTypeUIDescriptorData>(new ObjectTypeUIDescriptorData(
                    objectTypeService.getTypeById(ui.getId()), ui, locale, getLinks(ui)), HttpStatus.OK);

        }
    }

    /**
     * Get a specific icon image for a content type.
     *
     * @param    objectTypeId   ObjectTypeDescriptor id:
     *
     * Writes the GIF icon to the response if found, or sends a 404 (Not Found) otherwise.
     */
    @RequestMapping(value = "/content/objectTypes/{objectTypeId}/icon", method = RequestMethod.GET)
    public void getIcon(@PathVariable long objectTypeId, HttpServletResponse response) throws IOException
    {

        // Writes straight to the servlet response instead of returning a ResponseEntity, because
        // the body is raw image bytes.
        ObjectTypeUIDescriptor ui = uiService.getObjectTypeDescriptor(objectTypeId);
        if (ui == null)
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
        else
        {
            // A known type with no icon bytes gets the same 404 as an unknown type.
            byte[] contents = ui.getIconContents();
            if (contents != null)
            {
                // The content type is always GIF, matching the type set on the icon link in
                // getLinks; the bytes themselves are not inspected.
                response.setContentType(MediaType.IMAGE_GIF.toString());
                // The length is set before the bytes are written so that the header can still be
                // sent.
                response.setContentLength(contents.length);
                response.getOutputStream().write(contents);
            }
            else
            {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
        }
    }

    private List<String> toNames(String nameStr)
    {
        if (nameStr != null)
        {
            // The bar is wrapped in a character class because a bare "|" is regex alternation, and
            // splitting on it would cut between every character. String.split drops trailing empty
            // parts, so "a|b|" gives [a, b], but "a||b" keeps an empty name.
            String[] names = nameStr.split("[|]");
            return Arrays.asList(names);
        }
        else
        {
            return null;
        }
    }

    private List<Long> toIds(String idStr)
    {
        if (idStr != null)
        {
            // Same '|' splitting as toNames, so the two query formats stay consistent.
            String[] ids = idStr.split("[|]");
            ArrayList<Long> ret = new ArrayList<Long>(ids.length);
            for (String id : ids)
            {
                try
                {
                    // Any part that fails to parse, including an empty one or one with spaces such
                    // as " 4", is silently dropped rather than rejected.
                    long idLong = Long.parseLong(id);
                    ret.add(idLong);
                }
                catch (NumberFormatException e)
                {
                }
            }
            // The list may be empty but is never null once an id parameter was given.
            return ret;
        }
        else
        {
            return null;
        }
    }

    private List<Link> getLinks(ObjectTypeUIDescriptor ui)
    {
        // Capacity 3, but only the self and icon links are added. The self link carries the GET
        // method.
        List<Link> links = new ArrayList<Link>(3);
        links.add(new Link("GET", "self", "/content/objectTypes/" + ui.getId()));
        // The icon path is the URL served by getIcon for the same id.
        Link icon = new Link("GET", "icon", "/content/objectTypes/" + ui.getId() + "/icon");
        // Tells clients the media type to expect before they fetch the icon.
        icon.setType("image/gif");
        links.add(icon);
        return links;
    }

}
