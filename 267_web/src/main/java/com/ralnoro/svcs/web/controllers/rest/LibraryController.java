/*
 * Serves GET requests for library content objects stored under the fixed type id 31. One handler
 * returns the library wrapped in LibraryData; the other redirects the client to a single lookup of
 * all the library's tables. Both handlers turn the path segment into a service id with
 * ContentRESTUtils.getIdFromLink and answer 404 when no library is found. The redirect is built
 * from the URL template that RegistryUtil holds for type 32, and it is refused unless that
 * template ends in the object-id placeholder.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.web.controllers.rest.util.RegistryUtil;
import com.ralnoro.svcs.web.data.dataintegration.LibraryData;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The class-level mapping restricts both handlers below to GET requests.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class LibraryController
{
    /**
     * Both collaborators are set by Spring through the autowired setters, so the handlers expect
     * them to be non-null.
     */
    private LibraryService libraryService;
    private RegistryUtil registryUtil;

    @Autowired
    public void setLibraryService(final LibraryService libraryService)
    {
        this.libraryService = libraryService;
    }

    @Autowired
    public void setRegistryUtil(final RegistryUtil registryUtil)
    {
        this.registryUtil = registryUtil;
    }

    @RequestMapping("/content/31/{objectId}")
    @ResponseBody
    public ResponseEntity<LibraryData> getLibrary(@PathVariable final String objectId)
    {
        String id = ContentRESTUtils.getIdFromLink(objectId);
        // This handler asks the service for the descriptor, while the tables handler loads the
        // library with getLibraryById.
        final Library library = libraryService.getLibraryDescriptor(new ObjectIdentity(31L, id));
        if (library == null) {
            return new ResponseEntity<LibraryData>(HttpStatus.NOT_FOUND);
        }
        return new ResponseEntity<LibraryData>(new LibraryData(library), HttpStatus.OK);
    }

    @RequestMapping("/content/31/{objectId}/tables")
    public void getTablesReference(@PathVariable final String objectId,
            HttpServletResponse response) throws IOException
    {
        String id = ContentRESTUtils.getIdFromLink(objectId);
        final Library library = libraryService.getLibraryById(new ObjectIdentity(31L, id));
        if (library == null)
        {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        final ReferenceList<Table> tablesRef = library.getTables();
        // A null or empty target list gets sendError with the reason "UnsetReference", unlike the
        // other misses, which only set the 404 status.
        if ( (tablesRef.getTargetList() == null) || (tablesRef.getTargetList().size() == 0) )
        {
            response.sendError(404, "UnsetReference");
            return;
        }
        final List<Table> tables = tablesRef.getTargetList();
        String url = registryUtil.getUrlForObjectType(32L);
        if (url == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // The template must end in "/{object-id}" because that segment is cut off and replaced by
        // id query parameters; any other shape is answered with 404.
        if (!url.endsWith("/{object-id}")) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        url = url.substring(0, url.lastIndexOf("/{object-id}"));
        url = url.replaceAll("\\{object-type-id\\}", Long.toString(32L));

        StringBuffer urlBuff = new StringBuffer(url + "?");
        // The first id follows "?" directly and later ones are joined with "&", giving for example
        // "...?id=a&id=b" for two tables.
        boolean first = true;
        for (Table table : tables) {
            if (!first) {
                urlBuff.append("&id=");
            } else {
                urlBuff.append("id=");
                first = false;
            }
            urlBuff.append(ContentRESTUtils.getIdForLink(table.getId()));
        }
        String redirUrl = urlBuff.toString();
        // A 303 with a Location header makes the client issue a GET to the multi-id URL; no body
        // is written.
        response.setHeader("Location", redirUrl);
        response.setStatus(HttpServletResponse.SC_SEE_OTHER);
        return;
    }
}
