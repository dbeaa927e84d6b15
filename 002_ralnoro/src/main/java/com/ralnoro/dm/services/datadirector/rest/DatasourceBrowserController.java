/*
 * Spring MVC controller under /datasource that lets a UI browse data source trees, read, stream or
 * delete workspace data files, and preview a delimited data file as a table. Requests carry a
 * resource path string that is parsed with ResourcePath.parse and then resolved either through an
 * object lookup or through _wsFolderService.getFileFullPath. File content is read through
 * fileStreamer, which opens the file and hands the stream, its length and its MIME type to a
 * StreamProcessor callback. A structure file uploaded with the POST getAsTable request is kept as
 * bytes in the HTTP session, so a later GET can sample the data file again without a new upload.
 */
package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.dm.datadirector.spi.model.ui.hierarchy.Node;
import com.ralnoro.dm.datadirector.spi.service.IDatasourceService;
import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;
import com.ralnoro.dm.services.datadirector.rest.decorators.ResponseDecorator;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourceObject;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.StringContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/datasource")
public class DatasourceBrowserController extends UIRestControllerBase {
    /**
     * Separator placed between the header and the column lines of a generated structure file, so
     * that output follows the server platform's line ending; the data file preview passes "\n" to
     * the parser instead.
     */
    protected static final String lineSep = System.getProperty("line.separator");
    /**
     * Session attribute key written by the POST getAsTable handler and read by the GET one; a GET
     * in a session that has never posted finds nothing and returns 404.
     */
    private static final String STRUCTURE_FILE_KEY = "com.ralnoro.dm.structureFile";

    @Autowired
    protected IServerDataService serverService;

    @Autowired
    protected IObjectFactoryManager objectFactory;

    @Autowired
    private ResponseDecorator decorator;

    @Autowired
    protected IWSFolderService<WSContentFileInfo> _wsFolderService;

    @Autowired
    private IStreamService fileStreamer;

    @Autowired
    private ISASFolderService<SASContentFileInfo> _sasFolderService;

    /**
     * Injected by bean name rather than by type.
     */
    @Resource(name = "dmDatasourceService")
    private IDatasourceService datasourceService;

    /**
     * Has the same type as objectFactory; the file read and delete handlers look objects up
     * through this field, while getPath uses objectFactory.
     */
    @Autowired
    private IObjectFactoryManager objectFactoryManager;

    @Resource(name = "messageSource")
    private MessageSource messages;

    @Autowired
    private UserSessionFactory _userSessionFactory;

    /**
     * One parser instance per controller, used by the handlers here for delimiter conversion,
     * reading file text and building table samples.
     */
    private CSVParserUtil parser = new CSVParserUtil();


    /**
     * The type filter is optional and reaches the service as null when absent. Only a null result
     * maps to 404; an empty list is still returned with 200.
     */
    @RequestMapping(value = "/rootNodes", method = RequestMethod.GET)
    public ResponseEntity<List<Node<DataServiceServerInterface>>> getRootNodes(
                            @RequestParam(value = "type", required = false) String type) {

        List<Node<DataServiceServerInterface>> ret= datasourceService.getRootNodes(type);

        if (ret == null) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }

        return new ResponseEntity<>(ret, HttpStatus.OK);
    }


    /**
     * Children of the node at path, optionally limited to the given types; a non-null list is
     * passed through the decorator before it is returned.
     */
    @RequestMapping(value = "/children", method = RequestMethod.GET)
    public ResponseEntity<List<Node<? extends ObjectTypeInterface>>> getChildren(
                            @RequestParam String path,
                            @RequestParam(value = "types", required = false) String[] types) {

        List<Node<? extends ObjectTypeInterface>> children = datasourceService.getChildren(path, types);

        if (children == null) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }


        return new ResponseEntity<List<Node<? extends ObjectTypeInterface>>>(decorator.decorateCollection(children),
                                                                            HttpStatus.OK);
    }

    /**
     * Returns the file's text wrapped with its file info, limited by maxRows, which defaults to
     * 100. Only objects that resolve to WSContentFileInfo are read; any other type, and a null
     * lookup result (instanceof is false for null), gives 400.
     */
    @RequestMapping(value = "/externalDataFile", method = RequestMethod.GET)
    public ResponseEntity<StringContentFile> getExternalDataFile(
                            @RequestParam String path,
                            @RequestParam(value = "objectType", required = false, defaultValue = "") final String objectType,
                            @RequestParam(value = "maxRows", required = false, defaultValue = "100") final int maxRows) {
        final IResourcePath resourcePath = ResourcePath.parse(path);

        final ObjectTypeInterface object = objectFactoryManager.getObject(resourcePath, ObjectTypeInterface.class);
        String expandedPath = "";
        if (object instanceof WSContentFileInfo) {
            expandedPath = ((WSContentFileInfo)(object)).getFileName();
            final WSContentFileInfo oWSContentFileInfo = (WSContentFileInfo)object;

            // The StringContentFile is built inside the callback because the stream is open only
            // while processStream runs.
            StringContentFile stringContentFile = fileStreamer.readFile(expandedPath, new StreamProcessor<StringContentFile>() {
                @Override
                public StringContentFile processStream(InputStream in, long length, String mimeType) throws IOException {
                    // Passes maxRows and "\n" to the parser, which turns the stream into the
                    // preview text.
                    String content = parser.readFileIntoString(in, maxRows, "\n");
                    StringContentFile ret = new StringContentFile(oWSContentFileInfo, content);
                    return ret;
                }
            });
            return new ResponseEntity<StringContentFile>(stringContentFile, HttpStatus.OK);
        }
        return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
    }

    /**
     * Deletes the workspace file behind path, using the file name stored in its WSContentFileInfo.
     * On success the original path string is echoed as the body; objects of any other type give
     * 400 and nothing is deleted.
     */
    @RequestMapping(value = "/externalDataFile", method = RequestMethod.DELETE)
    public ResponseEntity<String> deleteExternalDataFile(
                            @RequestParam String path) {
        final IResourcePath resourcePath = ResourcePath.parse(path);

        final ObjectTypeInterface object = objectFactoryManager.getObject(resourcePath, ObjectTypeInterface.class);

        String expandedPath = "";
        if (object instanceof WSContentFileInfo) {
            expandedPath = ((WSContentFileInfo)(object)).getFileName();
            final WSContentFileInfo oWSContentFileInfo = (WSContentFileInfo)object;

            _wsFolderService.deleteFile(expandedPath);

            return new ResponseEntity<String>(path, HttpStatus.OK);
        }

        return new ResponseEntity<>(HttpStatus.BAD_REQUEST);
    }


    /**
     * Copies the raw file bytes straight into the servlet response. The handler returns null, so
     * the body is only what the callback writes.
     */
    @RequestMapping(value = "/externalDataFileStream",
                    method = RequestMethod.GET,
                    produces = "text/plain;charset=UTF-8")
    public ResponseEntity<String> getExternalDataFileStream(
                    @RequestParam String path,
                    @RequestParam(value = "objectType", required = false, defaultValue = "") final String objectType,
                    final HttpServletRequest request,
                    final HttpServletResponse response) throws IOException {

        final String expandedPath = _wsFolderService.getFileFullPath(ResourcePath.parse(path));
        String filename =  FilenameUtils.getName(expandedPath);
        // URLEncoder applies form encoding, which turns spaces into "+". Replacing "+" with "%20"
        // gives the percent encoding expected by the filename* parameter, so "my data.csv" becomes
        // "my%20data.csv".
        final String encodedFileName = URLEncoder.encode(filename, "UTF-8").replace("+", "%20");

        fileStreamer.readFile(expandedPath, new StreamProcessor<Object>() {
            @Override
            public Object processStream(InputStream in, long length, String mimeType) throws IOException {
                // Headers are set inside the callback because the MIME type and length are known
                // only once fileStreamer has opened the file; they must be set before the copy
                // starts writing the body.
                response.setHeader("Content-Disposition", "attachment" + "; filename*=UTF-8''" + encodedFileName);
                response.setHeader("Content-Type", mimeType);
                response.setContentLength((int) length);
                IOUtils.copy(in, response.getOutputStream());
                return null;
            }
        });
        return null;
    }

    /**
     * Turns the posted column definitions into structure file text and sends it with an attachment
     * disposition, so the browser saves it rather than showing it.
     */
    @RequestMapping(value = "/externalStructureFile/download",
                    method = RequestMethod.POST)
    public ResponseEntity<String> downloadExternalStructureFile(
                            @RequestBody List<ColumnMeta> columnDefintions,
                            HttpServletRequest request) {

        String contentToSave = getColumnDefinitionsAsString(columnDefintions, request);

        HttpHeaders headers = new HttpHeaders();
        // tells the browser to download the content as a file instead of displaying it
        headers.add("Content-Disposition", "attachment");

        ResponseEntity<String> logResponseEntity = new ResponseEntity<String>(contentToSave, headers, HttpStatus.OK);
        return logResponseEntity;
    }


    /**
     * Samples a data file using the structure file stored in this session, up to maxRowsToSample
     * rows (default 10).
     */
    @RequestMapping(
                    value = "/externalDataFile/getAsTable",
                    method = RequestMethod.GET,
                    produces = { "application/xml", "application/json" })
    @ResponseBody
    public ResponseEntity<TableInfo> getExternalDataFileAsTable(
            @RequestParam(value = "dataFilePath", required = true) String dataFileResourcePathString,
            @RequestParam(value = "delimiter", required = true) String delimiter,
            @RequestParam(value = "firstRowColumnNames", required = true) boolean firstRowColumnNames,
            @RequestParam(value = "maxRowsToSample", required = false, defaultValue="10") int maxRowsToSample,
                HttpSession session) {

        // structure file uploaded earlier in this session
        byte[] b = (byte []) session.getAttribute(STRUCTURE_FILE_KEY);

        if (b == null) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }

        // A fresh ByteArrayInputStream over the stored bytes is created for each call, so the same
        // upload can be read again by any number of later requests.
        return getExternalDataFileAsTable(dataFileResourcePathString, new ByteArrayInputStream(b),  delimiter, firstRowColumnNames, maxRowsToSample);

    }


    /**
     * Same sampling as the GET form, but first takes a newly uploaded structure file and stores it
     * for later GET requests.
     */
    @RequestMapping(
                    value = "/externalDataFile/getAsTable",
                    method = RequestMethod.POST,
                    produces = { "application/xml", "application/json" })
    @ResponseBody
    public ResponseEntity<TableInfo> getExternalDataFileAsTableAndUpload(
                @RequestParam(value = "dataFilePath", required = true) String dataFileResourcePathString,
                @RequestParam(value = "delimiter", required = true) String delimiter,
                @RequestParam(value = "firstRowColumnNames", required = true) boolean firstRowColumnNames,
                @RequestParam(value = "maxRowsToSample", required = false, defaultValue="10") int maxRowsToSample,
                @RequestParam(value = "file", required = true) MultipartFile multipartFile,
                HttpSession session) throws IOException {

        // The upload is buffered fully into memory because the stored copy must outlast this
        // request and be readable more than once.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (InputStream uploaded = multipartFile.getInputStream()) {
            IOUtils.copy(uploaded, baos);
        }
        byte[] bytes = baos.toByteArray();

        // save into session
        session.setAttribute(STRUCTURE_FILE_KEY, bytes);

        return getExternalDataFileAsTable( dataFileResourcePathString, new ByteArrayInputStream(bytes),
                                                delimiter, firstRowColumnNames, maxRowsToSample);
    }

    /**
     * Shared by both getAsTable handlers: resolves the data file's full workspace path, converts
     * the delimiter token, then reads the data file through fileStreamer and gives both streams to
     * the parser along with the header flag and the row limit.
     */
    private ResponseEntity<TableInfo> getExternalDataFileAsTable(
                    final String dataFileResourcePathString,
                    final InputStream structureFile,
                    final String delimiter,
                    final boolean firstRowColumnNames,
                    final int maxRowsToSample) {

        IResourcePath rpath = ResourcePath.parse(dataFileResourcePathString);
        String expandedDataFilePath = _wsFolderService.getFileFullPath(rpath);
        // Declared final so the anonymous StreamProcessor can capture it.
        final String convertedDelimiter = parser.getDelimiterFromToken(delimiter);


        TableInfo t = fileStreamer.readFile(expandedDataFilePath, new StreamProcessor<TableInfo>() {

            @Override
            public TableInfo processStream(InputStream in, long length, String mimeType) throws IOException {

            return parser.getExternalDataFileAsTable(in, structureFile, convertedDelimiter,
                            firstRowColumnNames, maxRowsToSample);
            }
        });


        return new ResponseEntity<TableInfo>(t, HttpStatus.OK);
    }


    /**
     * Builds the structure file text: a localized header line followed by one line per column. The
     * current time, formatted with the locale's pattern from the message source, is the single
     * argument filled into the header format. For an empty collection the result is the header
     * plus a trailing separator.
     */
    private String getColumnDefinitionsAsString(Collection<ColumnMeta> columnDefs, HttpServletRequest request) {
        Locale requestLocal = request.getLocale();

        // Determine file header
        String dtsPattern = messages.getMessage("csv.structure.datetime.pattern",null, requestLocal);
        String[] headerFormatArgs = {
                (new SimpleDateFormat(dtsPattern)).format(new Date())
        };

        String header = messages.getMessage("csv.structure.header.fmt", headerFormatArgs, requestLocal);
        String lines = toLines(columnDefs);
        return header + lineSep + lines;
    }

    /**
     * Formats one column as "name, type, length, description". A display size of zero or less
     * leaves the length field empty: size 8 gives "ID, NUMERIC, 8, Key", while size 0 gives "ID,
     * NUMERIC, , Key". A null description prints as "null" through String.format.
     */
    private String toLine(ColumnMeta colDef) {
        Integer length = colDef.getDisplaySize();
        String lengthStr = (length <= 0)
                ? ""
                : length.toString();

        String desc = colDef.getDescription();

        String line = String.format("%s, %s, %s, %s", colDef.getName(), colDef.getTypeName(), lengthStr, desc);
        return line;
    }

    /**
     * Joins the column lines with lineSep placed only between entries, so there is no trailing
     * separator: three columns give two separators and a single column gives none.
     */
    private String toLines(Collection<ColumnMeta> columnDefColl) {
        StringBuffer sb = new StringBuffer();
        boolean appendLineSep = false;
        for (ColumnMeta columnDef: columnDefColl) {
            if (appendLineSep) {
                sb.append(lineSep);
            }
            sb.append(toLine(columnDef));
            appendLineSep=true;
        }
        return sb.toString();
    }

    /**
     * Uses the object's own resource path when it is a ResourceObject that has one; any other
     * object falls back to objectFactory, which builds a path from the type name and the object.
     */
    private String getPath(String type, ObjectTypeInterface obj) {

        if (obj instanceof ResourceObject) {
            IResourcePath path = ((ResourceObject)obj).getResourcePath();
            if (path != null) {
                return path.getResourceURI();
            }
        }
        String uri = objectFactory.getResourcePath(type, obj).getResourceURI();
        return uri;
    }


}
