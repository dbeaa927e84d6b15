package com.ralnoro.svcs.dm.hadoop.rest;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.hadoop.rest.data.ContentFileInfoCollection;
import com.ralnoro.svcs.dm.hadoop.spi.model.ExecutionParamters;
import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionParameters;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopServerFactory;
import com.ralnoro.svcs.dm.hadoop.spi.service.IMapReduceExecutionService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IHadoopFileService;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Provide access to Hadoop specific functionality
 */
@Controller
@RequestMapping({ "/hadoop" })
public class DMHadoopRestController
{
    @Autowired
    private IServerDataService serverDataService;

    @Autowired
    private IHadoopFileService _hadoopFS;

    @Autowired
    private IHadoopServerFactory _hadoopServerFactory;

    @Autowired
    private IMapReduceExecutionService _mapReduceExecutionService;

    /**
     * Gets an example Hadoop server, not a configured server. Resource found at URI .../hadoop/example.
     * 
     * Supported for: application/xml, application/json
     * 
     * @return the IHadoopServer example object with some defaults
     */
    @RequestMapping(value = "/example", method = RequestMethod.GET, produces = { "application/xml", "application/json" })
    public @ResponseBody
    ResponseEntity<IHadoopServer> getExampleHadoopServer()
    {
        IHadoopServer hadoop = _hadoopServerFactory.createNewHadoopServer();
        hadoop.setJobTracker("jobtracker.example:8021");
        hadoop.setHdfsLocation("hdfs://namenode.example:8020");
        return new ResponseEntity<IHadoopServer>(hadoop, HttpStatus.OK);
    }

    /**
     * Gets the current Hadoop configured server. This is the "Hadoop Server". Resource found at URI .../hadoop/server.
     * 
     * Supported for: application/xml, application/json
     * 
     * @return the IHadoopServer object
     */
    @RequestMapping(value = "/server", method = RequestMethod.GET, produces = { "application/xml", "application/json" })
    public @ResponseBody
    ResponseEntity<IHadoopServer> getHadoopServer()
    {
        IHadoopServer hadoop = getConfiguredHadoopServer();
        return new ResponseEntity<IHadoopServer>(hadoop, HttpStatus.OK);
    }

    /*
     * Returns the first configured HadoopServer.
     */
    private IHadoopServer getConfiguredHadoopServer() throws NotFoundException
    {
        List<IHadoopServer> lst = serverDataService.getServersByType(IHadoopServer.class);
        IHadoopServer server = null != lst && !lst.isEmpty() ? lst.get(0) : null;

        if (null == server) {
            throw new NotFoundException("No configured server defined");
        }
        return server;
    }

    /**
     * Returns a path listing content of a path on the Hadoop filesystem.
     * 
     * Supported for: application/xml, application/json
     * 
     * @param path the absolute path
     * @param user the user to use for hadoop calls
     * @param password the password of the user if necessary
     * @return ContentFileInfoCollection
     * @throws InternalServerErrorException
     * @throws NotFoundException
     */
    @RequestMapping(value = "/contents", method = RequestMethod.POST, produces = { "application/xml", "application/json" })
    public @ResponseBody
    ResponseEntity<ContentFileInfoCollection> getFiles(@RequestParam(value = "path", required = false, defaultValue = "/") String path,
            @RequestParam(value = "user", required = false) String user, @RequestParam(value = "password", required = false) String password)
                    throws InternalServerErrorException, NotFoundException
    {

        List<ContentFileInfo> infos = _hadoopFS.listFilesInPath(path, false);

        return new ResponseEntity<ContentFileInfoCollection>(new ContentFileInfoCollection(infos), HttpStatus.OK);
    }

    /**
     * Deletes a file on the Hadoop filesystem.
     * 
     * Supported for: application/xml, application/json
     * 
     * @param path fully qualified path of the file to delete
     * @param user the user to use for hadoop calls
     * @param password the password of the user if necessary
     * @throws InternalServerErrorException
     * @throws NotFoundException
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST, produces = { "application/xml", "application/json" })
    public @ResponseBody
    void deleteFiles(@RequestParam(value = "path", required = true) String path, @RequestParam(value = "user", required = false) String user,
            @RequestParam(value = "password", required = false) String password) throws InternalServerErrorException, NotFoundException
    {
        _hadoopFS.deleteFile(path);
    }

    /**
     * Creates a file on the Hadoop filesystem.
     * 
     * Supported for: application/xml, application/json
     * 
     * @param content file contents, context of the POST.
     * @param path fully qualified path, where a file will be written
     * @param user the user to use for hadoop calls
     * @param password the password of the user if necessary
     * @param bufferSize size of the buffer for hadoop appends
     * @param overwrite flag if the file currently exists, should it be overwritten? Default: {@code false}
     * @return the {@link ContentFileInfo} of the written file
     * @throws InternalServerErrorException
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST, produces = { "application/xml", "application/json" })
    public @ResponseBody
    ResponseEntity<ContentFileInfo> createFile(@RequestBody String content,
            @RequestParam(value = "path", required = true, defaultValue = "/") String path, @RequestParam(value = "user", required = false) String user,
            @RequestParam(value = "password", required = false) String password,
            @RequestParam(value = "bufferSize", required = false, defaultValue = "4096") int bufferSize,
            @RequestParam(value = "overwrite", required = false, defaultValue = "false") boolean overwrite) throws InternalServerErrorException
    {
        ContentFileInfo info = null;
        try {
            ContentFileInfo contentFileInfo = new ContentFileInfo();
            contentFileInfo.setFullName(path);
            info = _hadoopFS.writeFile(contentFileInfo, content.getBytes("UTF-8"), overwrite);
        } catch (UnsupportedEncodingException e) {
            throw new InternalServerErrorException(e);
        }

        return new ResponseEntity<ContentFileInfo>(info, HttpStatus.OK);
    }

    private IExecutionParameters createExecutionParameters()
    {
        return new ExecutionParamters();
    }

    @RequestMapping(value = "/execute", method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<?> executeMapReduceJob()
    {
        IExecutionParameters params = createExecutionParameters();
        params.setInputPath("/user/demo/simple/input");
        params.setOutputPath("/user/demo/simple/output");
        params.setInputFieldDelimiter(",");

        _mapReduceExecutionService.executeCSVConversion(params);
        ResponseEntity<String> returnVal = new ResponseEntity<String>("OK", HttpStatus.OK);

        return returnVal;
    }
}
