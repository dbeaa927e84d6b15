/*
 * Builds the data objects used to generate SAS code for batch work units. These include job
 * settings with macros and options, SAS librefs, generic PROC text, and PROC DATASETS, LASR and
 * METALIB requests. Most helpers only copy their arguments into a DTO or builder, and a few add
 * fixed options. Only the Hadoop table-location lookup and the embedded-process check use the
 * injected services. The rest are simple naming and column-length rules.
 */
package com.ralnoro.svcs.dm.batch.utils;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.LasrActionDto;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.ProcMetalibDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.dm.batch.service.BatchGenerationService;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.InputOutputType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class GenerateSASCodeUtils
{

    private static final Logger _logger = Logger.getLogger(GenerateSASCodeUtils.class);
    /**
     * Suffix appended to a model id to form the execution-context key for a step's log.
     */
    private static final String SAS_LOG = "SAS_LOG";

    /**
     * Optional; when no bean is present, `isEPEnabled` returns false without contacting anything.
     */
    @Autowired(required = false)
    private IServerDataService _serverDataService = null;
    
    @Resource(name = "batchGenerationService")
    private BatchGenerationService _batchGenerationService = null;

    /**
     * Creates the parameter manager used to read Hadoop directive parameters; protected so
     * subclasses can use it directly.
     */
    @Resource(name = "dmObjectFactoryUtil")
    protected ObjectFactoryUtil _objectFactoryUtil = null;

    /*
     * Creates the work unit configuration DTO object
     */
    public WorkUnitDto setupWorkUnit(final WorkUnitDto unit,
                                     final Properties macroProperties,
                                     final Properties sasOptions,
                                     final Properties sasEnvOptions)
    {
        final JobSettingsDto jobSettingsDTO = new JobSettingsDto();
        // Each key from `stringPropertyNames` (which includes default-layer properties) is copied
        // in that set's iteration order; `macroProperties` must not be null.
        final LinkedHashMap<String, String> macros = new LinkedHashMap<String, String>();
        for (String key : macroProperties.stringPropertyNames())
        {
            macros.put(key, macroProperties.getProperty(key));
        }
        jobSettingsDTO.setSasMacros(macros);
        jobSettingsDTO.setSasOptions(sasOptions);
        jobSettingsDTO.setHostEnvironmentVars(sasEnvOptions);
        // The passed unit is changed in place and the same instance is returned, so callers may
        // ignore the return value.
        unit.setJobSettings(jobSettingsDTO);
        return unit;
    }

    /*
     * Given a base location for Hadoop table data, and a table name this function will produce the complete
     * location to the table's data
     */
    public String getTableLocationFromRootLocation(InputOutputType data, String nameKey)
    {
        // Returns null unless both the root location and the table name are non-empty, e.g. root
        // "/data/hive" and table "sales" give "/data/hive/sales".
        DirectiveParameterManager dataParamMgr = _objectFactoryUtil.createDirectiveParameterManager(data.getParameters());
        if (null != dataParamMgr)
        {
            final String rootLocation = dataParamMgr.getParameterValueByType(
                    "HADOOP.PROPERTY", "hdfsTableLocation");
            // `nameKey` selects which parameter type the table name is read from, while the root
            // always comes from the Hadoop property type.
            final String tableName = dataParamMgr.getParameterValueByType(nameKey, "tablename");
            if (StringUtils.isNotEmpty(rootLocation) && StringUtils.isNotEmpty(tableName))
            {
                return rootLocation + '/' + tableName;
            }
        }
        return null;
    }

    /*
     * Creates a data object representing a SAS LIBREF
     */
    protected SasLibrefDto createSASLibrefDto(String libref, String engine, Properties options)
    {
        // Defaults to not clearing an existing libref.
        return createSASLibrefDto(libref, engine, options, false);
    }

    protected SasLibrefDto createSASLibrefDto(String libref, String engine, Properties options, boolean bClearExistingReference)
    {
        final SasLibrefDto returnValue = new SasLibrefDto();
        returnValue.setLibref(libref);
        returnValue.setEngine(engine);
        returnValue.setLibrefOptions(options);
        if (bClearExistingReference)
        {
            // Only set when requested; otherwise the DTO's clear value is left untouched.
            returnValue.setClear("CLEAR");
        }
        return returnValue;
    }

    /*
     * Creates a string representing a generic proc request.
     */
    protected String createProcAsString(final String procName, final Map<String, String> procOptions)
    {
        // Builds a format string with positional placeholders and fills them at the end, e.g.
        // "sort" with {data="a", nodup=null, out="b"} gives "proc sort \n   data=a\n   nodup\n
        // out=b;\nrun;"; option order follows the map's key iteration.
        final StringBuffer codeFormatBuffer = new StringBuffer("proc ");
        codeFormatBuffer.append(procName);
        codeFormatBuffer.append(" ");

        final List<String> parmeters = new ArrayList<String>();
        // The index advances only for non-null values, so placeholder %N always matches the Nth
        // entry of the argument list.
        int parameterCount = 1;
        for (String key : procOptions.keySet())
        {
            codeFormatBuffer.append("\n   ");
            codeFormatBuffer.append(key);
            final String value = procOptions.get(key);
            // A null value emits the key as a bare option with no "=".
            if (null != value)
            {
                codeFormatBuffer.append("=%");
                codeFormatBuffer.append(parameterCount++);
                codeFormatBuffer.append("$s");
                parmeters.add(value);
            }
        }
        codeFormatBuffer.append(";\nrun;");
        // Values are passed as format arguments, so they are inserted as given and are not read as
        // format specifiers themselves.
        final String code = String.format(codeFormatBuffer.toString(), parmeters.toArray());
        return code;
    }

    /*
     * Creates a data transfer object representing a SAS IOLA LIBREF
     */
    protected SasiolaLibrefDto createSasIOLALibrefDto(final String outputTableLibref, final Properties iolaOptions)
    {
        final SasiolaLibrefDto sasiolaLib = new SasiolaLibrefDto.Builder(outputTableLibref)
                .librefOptions(iolaOptions)
                .clear("CLEAR")
                .build();
        return sasiolaLib;
    }

    /*
     * Constructs a data object which represents a PROC DATA-SETS request
     */
    protected ProcDataSetsDto createProcDatasetsDto(final SasLibrefDto sasLib, final TableDto outputTableDTO,
                                                    final Properties procDatasetsOptions, final String action)
    {
        ProcDataSetsDto procDataSetsDto = null;

        // The action is applied only when it is non-empty; null and "" both leave the builder's
        // default action.
        if (Strings.isNullOrEmpty(action))
        {
            procDataSetsDto = new ProcDataSetsDto.Builder(sasLib, outputTableDTO)
                    .configOptions(procDatasetsOptions)
                    .build();
        }
        else
        {
            procDataSetsDto = new ProcDataSetsDto.Builder(sasLib, outputTableDTO)
                    .configOptions(procDatasetsOptions)
                    .action(action)
                    .build();
        }
        return procDataSetsDto;
    }

    /*
     * Creates a DTO representing an instance of PROC LASR
     */
    protected LasrActionDto createLasrCreateActionDto(final TableDto inputTableDTO,
                                                      final Properties lasrActionOptions,
                                                      final Properties lasrPerfomOptions,
                                                      final boolean compress)
    {
        final LasrActionDto.Builder lasrCreateDtoBld = new LasrActionDto.Builder()
                .serverOptions(lasrActionOptions)
                .perfOptions(lasrPerfomOptions)
                .table(inputTableDTO);

        // "add" is always added with an empty value; "compress" is added only when the flag is
        // true.
        lasrCreateDtoBld.serverOption("add", "");

        if (compress)
        {
            lasrCreateDtoBld.serverOption("compress", "");
        }

        return lasrCreateDtoBld.build();
    }

    /*
     * Constructs a data object which represents a PROC METALIB request
     */
    protected ProcMetalibDto createProcMetalibDto(final TableDto inputTableDTO,
                                                  final Properties procMetaLibProps)
    {
        final ProcMetalibDto procMetalibDto = new ProcMetalibDto.Builder()
                .libpath(procMetaLibProps.getProperty("libpath"))
                .reposName(procMetaLibProps.getProperty("repname"))
                .folder(procMetaLibProps.getProperty("folder"))
                .table(inputTableDTO)
                .build();
        return procMetalibDto;
    }
    
    /*
     * Pings the embedded process on the first configured Hadoop server
     */
    protected boolean isEPEnabled() 
    {
        // Stays false when the server service is absent, when no Hadoop server is found, when the
        // first server or the generation service is null, or when the ping throws.
        boolean bEPEnabled = false;
        if (null != _serverDataService)
        {
            List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
            if (null != servers && servers.size()>0)
            {
                // Only the first server in the returned list is pinged.
                IHadoopServer server = servers.get(0);
                if (null != _batchGenerationService && null != server)
                {
                    try 
                    {
                        bEPEnabled = _batchGenerationService.pingEmbeddedProcess(server);
                    }
                    catch(ServiceException ex)
                    {
                       _logger.error("Error attempting EP Ping", ex);
                       bEPEnabled = false;
                    }
                }
            }
            else
            {
                // Warns only when the list is null or empty, not when the server service itself is
                // absent.
                _logger.warn("Unable to obtain hadoop server, assume EP disabled.");
            }
        }
        return bEPEnabled;
    }

    
    protected String getLogParameterName(Model model)
    {
        // E.g. model id "m1" gives the key "m1.SAS_LOG".
        return new StringBuilder().append(model.getId()).append(".").append(SAS_LOG).toString();
    }
    
    /**
     * Only the CHAR, NCHAR, VARCHAR and NVARCHAR types (in any case) yield a length, e.g.
     * "varchar"/"20" gives 20. "INTEGER"/"8", a null type, an empty length or "abc" all give 0.
     */
    public int getColumnLength(Column col)
    {
        int length = 0;
        String lengthStr = col.getLength();
        String typeName = col.getType();
        if (Strings.isNullOrEmpty(typeName)) {
        	length = 0;
        }
        else if (typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("NCHAR") || typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("NVARCHAR")) {
	        if (!Strings.isNullOrEmpty(lengthStr))
	        {
	            try
	            {
	                length = Integer.parseInt(lengthStr);
	            }
	            catch (NumberFormatException nfe)
	            {
	               length = 0;
	            }
	        }
        } else {
        	length = 0;
        }
        return length;
    }
    
    public boolean columnHasLength(Column col) {
        // Any result that is not positive counts as no length, including a parsed negative value.
        return getColumnLength(col)>0;
    }

    public boolean columnHasType(Column col) {
    	// A type counts as present only when it is neither null nor empty.
    	return !Strings.isNullOrEmpty(col.getType());
    }

}
