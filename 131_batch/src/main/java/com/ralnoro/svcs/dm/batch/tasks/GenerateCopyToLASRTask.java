/*
 * Builds the work unit for code that loads one SAS table into a LASR server through a SASIOLA
 * libref, as a step of a Spring Batch job. preGenerate checks the model, reads the replace and
 * embedded-process settings, and then calls either generateCodeEPEnabled or generateCodeNoEP. Both
 * fill the inherited _codeGenerationWorkUnitDTO with the input and output table DTOs, the librefs,
 * an optional PROC DATASETS step, the LASR create action and a PROC METALIB step. The EP path can
 * also add explicit pass-through statements that build a temporary view in a temp schema and
 * register that view for deletion. Model errors set the step's exit status to FAILED, yet the step
 * still returns FINISHED.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.util.Names;
import com.ralnoro.svcs.common.query.model.ExplicitPassThruDto;
import com.ralnoro.svcs.common.query.model.LasrActionDto;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.ProcMetalibDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StatementDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.BatchGenerationService;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.HadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

public class GenerateCopyToLASRTask extends AbstractCQSSASCodeGenerationTask {
    public static String ID = GenerateCopyToLASRTask.class.getName();

    /**
     * Factory for creating flow directive meta elements.
     */
    @Autowired
    protected IDirectiveFactory _flowFactory;
    /**
     * Optional. When it is absent, or it lists no Hadoop server, no ping is made and the EP flag
     * keeps the value taken from the model parameters.
     */
    @Autowired(required = false)
    private IServerDataService _serverDataService = null;
    /**
     * Used only to ping the embedded process on the first Hadoop server.
     */
    @Resource(name = "batchGenerationService")
    private BatchGenerationService _batchGenerationService = null;
    /**
     * Resolves resource paths to objects and objects back to paths. The rename case uses it to
     * find the temporary view, and getInputTableDTO uses it to find the table's server.
     */
    @Autowired
    private IObjectFactoryManager factoryManager;
    /**
     * Builds the SASLibrary from which the Input registering the temporary view for deletion is
     * made.
     */
    @Autowired
    protected ISASLibraryFactoryService sasLibraryService;

    @Override
    public RepeatStatus preGenerate(final StepContext stepContext) throws AbstractDataDirectorException {
        super.preGenerate(stepContext);
        boolean bEPEnabled;
        boolean bReplaceTables;
        ExitStatus returnStatus;
        //
        // Get Model Parameters
        //
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }
        DirectiveParameterManager modelParamMgr = _parseCtx.getModelDirectiveParameterManager(_model);
        // Get the forced documentation
        String header = _parseCtx.getDocumentationHeader("Generate Copy To LASR", _model);
        _codeGenerationWorkUnitDTO.setDocumentHeader(header);
        String footer = _parseCtx.getDocumentationFooter("Generate Copy To LASR", _model);
        _codeGenerationWorkUnitDTO.setDocumentFooter(footer);
        // A null list from the work unit is replaced by a fresh one. It is written back only by
        // the generate methods, so on a failure path the work unit keeps its null.
        List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
        if (null == librefDTOList) {
            librefDTOList = new ArrayList<SasLibrefDto>();
        }
        _codeGenerationWorkUnitDTO.setDdLasrLoad("ddLasrLoad");
        //
        // Get the replace flag
        //
        String replaceString = modelParamMgr.getParameterValue("replace");
        // Replace defaults to false. A non-empty value counts only if Boolean.parseBoolean accepts
        // it, which means "true" in any case: "TRUE" gives true, while "yes" or "1" give false.
        bReplaceTables = false;
        if (!Strings.isNullOrEmpty(replaceString)) {
            bReplaceTables = Boolean.parseBoolean(replaceString);
        }
        //
        // Ping the EP
        //
        bEPEnabled = false;

        // When getUseSasIola returns true, the EP flag stays false and the non-EP path runs.
        // Otherwise the flag starts true and the "EPPing" parameter may override it. A ping of the
        // first Hadoop server then overrides both. For example, EPPing="false" with a ping that
        // returns true still selects the EP path. A ServiceException from the ping keeps the
        // earlier value.
        boolean useSasIola = getUseSasIola();
        if (!useSasIola) {
            bEPEnabled = true;

            String epEnabledString = modelParamMgr.getParameterValue("EPPing");
            if (!Strings.isNullOrEmpty(epEnabledString)) {
                bEPEnabled = Boolean.parseBoolean(epEnabledString);
            }

            if (null != _serverDataService) {
                List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
                if (null != servers && servers.size() > 0) {
                    IHadoopServer server = servers.get(0);
                    if (null != _batchGenerationService && null != server) {
                        try {
                            bEPEnabled = _batchGenerationService.pingEmbeddedProcess(server);
                        } catch (ServiceException ex) {
                            _logger.error("Error attempting EP Ping", ex);
                        }
                    }
                }
            }
        }
        //
        // Get Model Inputs to process
        //
        List<Input> inputDataList = _parseCtx.getModelInputsByType(_model, "SAS.DATA.TABLE_REF");
        // Exactly one SAS.DATA.TABLE_REF input is required. Zero inputs, two or more, or a null
        // list all fail with the invalid-number message.
        if (null != inputDataList && inputDataList.size() == 1) {
            Input input = inputDataList.get(0);
            // The output is looked up again by type. A missing output fails the step before the
            // input is examined.
            if (null == _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF")) {
                returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
                        "Execution failed, We have no output table.");
                stepContext.getStepExecution().setExitStatus(returnStatus);
            } else if (null != input) {
                if (bEPEnabled) {
                    generateCodeEPEnabled(modelParamMgr, librefDTOList, input, bReplaceTables);
                } else {
                    generateCodeNoEP(modelParamMgr, librefDTOList, input, bReplaceTables);
                }
            } else {
                returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
                        "Execution failed, We have an invalid input.");
                stepContext.getStepExecution().setExitStatus(returnStatus);
            }
        } else {
            _logger.error("We have an invalid number of inputs.");
            returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
                    "Execution failed, We have an invalid number of inputs.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
        }
        return RepeatStatus.FINISHED;
    }

    /**
     * Returns true, forcing the non-EP path, when the output's SAS.IOLALIB_OPTIONS TAG is not a
     * valid libref name. Otherwise it returns the boolean found under the "useSasIola" key of the
     * "useSasIola" parameter properties, and false when that value is absent. A model with no
     * output yields false; preGenerate then fails on the missing output.
     */
    private boolean getUseSasIola() {
        boolean useSasIola = false;

        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        if (outData != null) {
            if (!hasValidLasrOutputLibname(outData)) {
                return true;
            }

            DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
            Properties iolaOptions = outputDataParamMgr.getParametersAsProperties("useSasIola");
            if (iolaOptions != null) {
                Object useSasIolaObj = iolaOptions.get("useSasIola");
                if (useSasIolaObj != null) {
                    try {
                        useSasIola = Boolean.parseBoolean(useSasIolaObj.toString());
                    } catch (Exception e) {
                        _logger.error(e.getMessage());
                    }
                }
            }
        }

        return useSasIola;
    }

    /**
     * Generates the copy-to-LASR artifacts for the given input when the embedded process is enabled. If the output
     * table name differs from the input table name, a temporary view is created in the temp schema and loaded instead.
     *
     * @param modelParamMgr
     * @param librefDTOList
     * @param input
     * @param deleteTarget
     */
    private void generateCodeEPEnabled(DirectiveParameterManager modelParamMgr, List<SasLibrefDto> librefDTOList,
            Input input, boolean deleteTarget) {
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(input.getParameters());
        String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
        String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

        // The comparison ignores case. Input "SALES" with output "sales" is not a rename. Input
        // "orders" with output "orders_lasr" is a rename, and the load then reads a view named
        // orders_lasr in the temp schema.
        boolean isRename = !StringUtils.equalsIgnoreCase(inputTableName, outputTableName);

        String tag = outputDataParamMgr.getParameterValueByType("SAS.IOLALIB_OPTIONS", "TAG");

        String inputTableLibRef = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");

        // An empty output TAG falls back to the input's libref. The tag is then used as the libref
        // under which the input table's library DTO is looked up or created.
        if (StringUtils.isEmpty(tag)) {
            tag = inputTableLibRef;
        }

        String tempSchema = modelParamMgr.getParameterValueByType("HADOOP.PROPERTY", "HADOOP.TEMP_SCHEMA");
        // With a rename, both DTOs get the temp schema as their "schema" option. The first uses
        // the shared libref list and the cache. The second uses a throwaway list and the temp
        // schema's name as its libref, so it does not enter the work unit's libref list.
        TableDto inputTableDTO = getInputTableDTO(librefDTOList, input, tag, true,
                isRename ? tempSchema : null);
        TableDto tempInputTableDTO = getInputTableDTO(new ArrayList<SasLibrefDto>(), input, tempSchema, true,
                isRename ? tempSchema : null);

        // The input library's schema name is set to the temp schema whether or not this is a
        // rename, and this replaces the value getInputTableDTO derived from the options.
        SchemaDto tempLibrary = inputTableDTO.getSchema();
        tempLibrary.setSchemaName(tempSchema);
        // An empty SAS.LIBREF on the output falls back to the libref of the SAS.IOLALIB element.
        String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");

        if(Strings.isNullOrEmpty(outputTableLibref)) {
            outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.IOLALIB", "libref");
        }

        // On this path the object id and folder for the SASIOLA libref come from the input's
        // parameters. generateCodeNoEP reads them from the output instead.
        String id = inputDataParamMgr.getParameterValueByType("object_id", "OBJECT_ID");
        String sasFolder = inputDataParamMgr.getParameterValueByType("SAS.FOLDER", "sasfolder");

        inputDataParamMgr.getParametersAsProperties("SAS.LIBOPTIONS");

        Properties iolaOptions = outputDataParamMgr.getParametersAsProperties("SAS.IOLALIB_OPTIONS");
        SasiolaLibrefDto sasiolaLib = createSASLibrefDto(new SasiolaLibrefDto(), outputTableLibref,
                "SASIOLA", iolaOptions, true, id, sasFolder);


        TableDto outputTableDTO = new TableDto.Builder(outputTableName, sasiolaLib).build();
        ProcDataSetsDto procDataSetsDto = null;
        // With replace on, a PROC DATASETS step is built against the output table in the SASIOLA
        // library. With replace off it stays null and is still stored on the work unit as null.
        if (deleteTarget) {

            Properties procDatasetsOptions = modelParamMgr.getParametersAsProperties("SAS.PROC_DATASETS_OPTIONS");
            procDataSetsDto = createProcDatasetsDto(sasiolaLib, outputTableDTO, procDatasetsOptions, null);
        }

        ExplicitPassThruDto explicitPassThruDto = null;

        StatementDto dropViewDto = null;

        StatementDto createViewDto = null;

        // For a rename, two statements are prepared. A drop of the view, then a create of a view
        // in the temp schema named after the output table, selecting from the original input
        // table. The drop comes first so that the create does not collide with an existing view of
        // the same name.
        if (isRename) {

            dropViewDto = new StatementDto.Builder().statementAction("DROP_VIEW").targetTable(tempInputTableDTO).build();

            // This DTO uses the input's own libref and no temp schema, so the view's source is the
            // original table and not the temp-schema copy.
            TableDto explicitInputTableDTO = getInputTableDTO(new ArrayList<SasLibrefDto>(), input, getInputLibref(input), true, null);

            // The reassigned name is applied to inputTableDTO further down, so the LASR load reads
            // the view instead of the original table.
            inputTableName = outputTableName;
            tempInputTableDTO.setName(inputTableName);

            createViewDto = new StatementDto.Builder().statementAction("CREATE_VIEW").sourceTable(explicitInputTableDTO).targetTable(tempInputTableDTO).build();

            // The input's resource path is rewritten to point at the view: its name becomes the
            // view name and its parent's name becomes the temp schema. The path is then resolved
            // to a Table. If the parse, the lookup, the reverse path or the Input build yields
            // null, the view is simply not registered for deletion.
            IResourcePath path = ResourcePath.parse(input.getUri());

            if (null != path) {

                path.setName(tempInputTableDTO.getName());
                path.getParent().setName(tempSchema);
                Table tempTable = factoryManager.getObject(path, Table.class);

                if (null != tempTable) {

                    IResourcePath newPath = factoryManager.getResourcePath(tempTable.getObjectType(), tempTable);

                    if (null != newPath) {

                        Input in = getModelInputFromTableURI(0, newPath.getResourceURI(), tempInputTableDTO.getName());

                        // Register the temporary view so it gets dropped afterwards
                        if (null != in) {
                            _parseCtx.addTableToDelete(in);
                        }
                    }

                }
            }

        }

        // Get "SAS.LASR_ACTION_OPTIONS" element parameters and get parameters as properties
        Properties lasrActionOptions = modelParamMgr.getParametersAsProperties("SAS.LASR_ACTION_OPTIONS");

        Properties lasrPerfomOptions = modelParamMgr.getParametersAsProperties("SAS.LASR_PERF_OPTIONS");

        // The source library's option values are copied into fresh Properties for the pass-through
        // connection. In the rename case these already carry the temp schema and any rewritten
        // "uri", so the view statements run against the temp schema.
        Properties connOpts = new Properties();
        SchemaDto srcLib = inputTableDTO.getSchema();
        if (null != srcLib && srcLib instanceof SasLibrefDto) {
            Properties properties = ((SasLibrefDto)srcLib).getLibrefOptions();
            Map<String, String> map = new HashMap<String, String>();
            if (null != properties) {
                for (String name : properties.stringPropertyNames()) {
                    map.put(name, properties.getProperty(name));
                }
            }
            connOpts.putAll(map);
        }

        // Both statements exist only when isRename is true, so the pass-through DTO is built and
        // stored only for a rename.
        if (dropViewDto != null && createViewDto != null) {
            explicitPassThruDto = new ExplicitPassThruDto.Builder().addStatement(dropViewDto).addStatement(createViewDto).connectionOptions(connOpts).build();
        }

        ArrayList<LasrActionDto> lasrActionDtos = new ArrayList<LasrActionDto>();

        inputTableDTO.setName(inputTableName);

        // Boolean.valueOf yields true only for the string "true" in any case; a missing "compress"
        // property gives false.
        boolean compress = Boolean.valueOf(lasrActionOptions.getProperty("compress"));
        LasrActionDto lasrCreateDto = createLasrCreateActionDto(inputTableDTO, lasrActionOptions, lasrPerfomOptions, compress);

        lasrActionDtos.add(lasrCreateDto);

        Properties procMetaLibProps = modelParamMgr.getParametersAsProperties("SAS.PROC_METALIB");
        ProcMetalibDto procMetalibDto = createProcMetalibDto(outputTableDTO, procMetaLibProps);

        sasiolaLib.setClear("CLEAR");

        if (null != explicitPassThruDto) {
            _codeGenerationWorkUnitDTO.setExplicitPassThruDto(explicitPassThruDto);
        }

        // On the EP path the SASIOLA libref is stored on the work unit only when replace is on.
        // generateCodeNoEP always stores it.
        if (deleteTarget) {
            _codeGenerationWorkUnitDTO.setSasiolaLibref(sasiolaLib);
        }

        _codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
        _codeGenerationWorkUnitDTO.setLasrActionDtos(lasrActionDtos);
        _codeGenerationWorkUnitDTO.setProcMetalibDto(procMetalibDto);
        _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
        _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
    }

    /**
     * Builds a SAS.DATA.TABLE_REF Input for a table URI, using the library resolved from the URI
     * under a newly generated libref. It adds libref, tablename and libengine parameters, plus one
     * SAS.LIBOPTIONS parameter for each library property. It returns null when the URI is null,
     * fails to parse or resolves to no library.
     */
    private Input getModelInputFromTableURI(int i, String uri, String tableName) {

        Input input = null;

        if (null != uri) {

            IResourcePath path = ResourcePath.parse(uri);

            if (null != path) {

                SASLibrary library = sasLibraryService.getSASLibrary(path.getType(), factoryManager.getObject(path));

                if (null != library) {
                    // Create a dynamic or unique libref
                    library.setLibref(SASLibraryUtil.getUniqueLibref());

                    input = new Input();
                    input.setType("SAS.DATA.TABLE_REF");
                    input.setUri(uri);

                    _flowFactory.addParameterWithType(input.getParameters(), "libref", "SAS.LIBREF", library.getLibref());
                    _flowFactory.addParameterWithType(input.getParameters(), "tablename", "SAS.TABLENAME", tableName);
                    _flowFactory.addParameterWithType(input.getParameters(), "libengine", "SAS.LIBENGINE", library.getEngine());

                    for (Map.Entry<String,String> entry: library.getProperties().entrySet()) {
                        _flowFactory.addParameterWithType(input.getParameters(), entry.getKey(), "SAS.LIBOPTIONS", entry.getValue());
                    }

                }
            }
        }

        return input;
    }

    /**
     * Non-EP variant. The input table keeps its own libref and its name, with no temp schema, view
     * or pass-through. The output library gets the same SASIOLA and IOLALIB handling as the EP
     * path, but the object id and folder come from the output's parameters. The LASR action is
     * marked NON_EP_LOAD.
     */
    private void generateCodeNoEP(DirectiveParameterManager modelParamMgr, List<SasLibrefDto> librefDTOList,
            Input input, boolean deleteTarget) {
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(input.getParameters());
        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());

        String inputTableLibRef = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");

        TableDto inputTableDTO = getInputTableDTO(librefDTOList, input, inputTableLibRef, true, null);

        String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");


        if(Strings.isNullOrEmpty(outputTableLibref)) {
            outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.IOLALIB", "libref");
        }

        String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

        Properties iolaOptions = outputDataParamMgr.getParametersAsProperties("SAS.IOLALIB_OPTIONS");
        String id = outputDataParamMgr.getParameterValueByType("object_id", "OBJECT_ID");
        String sasFolder = outputDataParamMgr.getParameterValueByType("SAS.FOLDER", "sasfolder");
        SasiolaLibrefDto sasiolaLib = createSASLibrefDto(new SasiolaLibrefDto(), outputTableLibref, "SASIOLA", iolaOptions,
                true, id, sasFolder);

        TableDto outputTableDTO = new TableDto.Builder(outputTableName, sasiolaLib).build();
        ProcDataSetsDto procDataSetsDto = null;

        // As on the EP path, a PROC DATASETS step against the output table is built only when
        // replace is on; otherwise null is stored.
        if (deleteTarget) {

            Properties procDatasetsOptions = modelParamMgr.getParametersAsProperties("SAS.PROC_DATASETS_OPTIONS");
            procDataSetsDto = createProcDatasetsDto(sasiolaLib, outputTableDTO, procDatasetsOptions, null);
        }

        Properties procMetaLibProps = modelParamMgr.getParametersAsProperties("SAS.PROC_METALIB");
        ProcMetalibDto procMetalibDto = createProcMetalibDto(outputTableDTO, procMetaLibProps);

        sasiolaLib.setClear("CLEAR");

        // Get "SAS.LASR_ACTION_OPTIONS" element parameters and get parameters as properties
        Properties lasrActionOptions = modelParamMgr.getParametersAsProperties("SAS.LASR_ACTION_OPTIONS");

        Properties lasrPerfomOptions = modelParamMgr.getParametersAsProperties("SAS.LASR_PERF_OPTIONS");

        ArrayList<LasrActionDto> lasrActionDtos = new ArrayList<LasrActionDto>();

        boolean compress = Boolean.valueOf(lasrActionOptions.getProperty("compress"));
        LasrActionDto lasrCreateDto = createLasrCreateActionDto(inputTableDTO, lasrActionOptions, lasrPerfomOptions, compress);
        lasrActionDtos.add(lasrCreateDto);

        // The load type is changed after createLasrCreateActionDto returns, so whatever load type
        // that helper sets is overwritten for this path.
        lasrCreateDto.setLoadType("NON_EP_LOAD");

        // Compression here also sets squeeze to YES on the action. The EP path passes the compress
        // flag only to the helper.
        if(compress) {
            lasrCreateDto.setSqueeze("YES");
        }

        _codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
        _codeGenerationWorkUnitDTO.setSasiolaLibref(sasiolaLib);
        _codeGenerationWorkUnitDTO.setLasrActionDtos(lasrActionDtos);
        _codeGenerationWorkUnitDTO.setProcMetalibDto(procMetalibDto);
        _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
        _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
    }

    private String getInputLibref(Input input) {

        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(input.getParameters());

        return inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
    }

    /**
     * Returns a TableDto with the input's table name and a library DTO from getLibrefDTO under the
     * given libref. A non-empty tempSchema sets the library's "schema" option. If the library also
     * has a "uri" option, that option is replaced with the connection string the table's Hadoop
     * server builds for the temp schema. The schema name is finally taken from the "schema"
     * option, so with a temp schema it equals that schema.
     */
    private TableDto getInputTableDTO(List<SasLibrefDto> librefDTOList, Input input, String libref, boolean useCache, String tempSchema) {
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(input.getParameters());
        String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
        SasLibrefDto inputTableLibraryDTO = getLibrefDTO(libref, inputDataParamMgr, librefDTOList, useCache);

        if (!Strings.isNullOrEmpty(tempSchema)) {

            inputTableLibraryDTO.getLibrefOptions().setProperty("schema", tempSchema);
            String uri = inputTableLibraryDTO.getLibrefOptions().getProperty("uri");

            // Point the connection URI at the temp schema as well
            if (StringUtils.isNotEmpty(uri)) {

                // The table is found by the input's URI, then its server by the table's server id.
                // Only a HadoopServer result rewrites the URI; any other server leaves the
                // original URI alongside the new schema.
                Table table = factoryManager.getObjectByPath(input.getUri(), Table.class);

                Object server = factoryManager.getObjectByPath(table.getServerId());

                if (server instanceof HadoopServer) {

                    String tempSchemaUri = ((HadoopServer)server).getConnectionString(tempSchema);

                    inputTableLibraryDTO.getLibrefOptions().setProperty("uri", tempSchemaUri);
                }

            }


        }

        if (null != inputTableLibraryDTO) {
            inputTableLibraryDTO.setSchemaName(inputTableLibraryDTO.getLibrefOptions().getProperty("schema"));
        }

        TableDto returnValue = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();
        return returnValue;
    }

    /**
     * Checks the output for a valid LASR library name.
     * <p>
     * @param outData the output to check.
     * @return returns true if the output contains a valid LASR library name in the SAS.IOLALIB_OPTIONS directive; false
     *         otherwise.
     */
    private boolean hasValidLasrOutputLibname(Output outData) {
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
        String tag = outputDataParamMgr.getParameterValueByType("SAS.IOLALIB_OPTIONS", "TAG");

        // The TAG value from SAS.IOLALIB_OPTIONS is checked as a SAS libref name. A false result
        // makes getUseSasIola return true, which forces the non-EP path.
        return Names.validateSASLibrefName(tag, false);
    }

}
