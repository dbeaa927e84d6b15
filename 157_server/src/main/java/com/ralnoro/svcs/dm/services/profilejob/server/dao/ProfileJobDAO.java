/*
 * Builds a profile job definition as a tree of model objects and stores it as XML through the
 * report data service. create fills the basic info, adds options taken from the preference store
 * via setOptions, and groups the requested columns by table under one library datasource. That
 * datasource's URI is a libname statement that genLibname gets from the code generation service,
 * using the first column's library. writeJob then serializes the tree and saves it under the job
 * matched by location and name, and create returns the id from that save.
 */
package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;
import com.ralnoro.svcs.dm.profile.model.job.Basicinfo;
import com.ralnoro.svcs.dm.profile.model.job.Datasource;
import com.ralnoro.svcs.dm.profile.model.job.Datasources;
import com.ralnoro.svcs.dm.profile.model.job.Dbtable;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.profile.model.job.Field;
import com.ralnoro.svcs.dm.profile.model.job.FieldsType;
import com.ralnoro.svcs.dm.profile.model.job.ModelObjectFactory;
import com.ralnoro.svcs.dm.profile.model.job.Option;
import com.ralnoro.svcs.dm.profile.model.job.Options;
import com.ralnoro.svcs.dm.profile.model.job.Table;
import com.ralnoro.svcs.dm.profile.model.job.Tables;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileJobException;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;

/**
 * ProfileJobDAO data access
 */
public class ProfileJobDAO implements IProfileJobDAO
{
   @Autowired
   private ISASLibraryFactoryService _sasLibraryService;
   @Autowired
   private IProfileReportDataService _reportService;
   @Autowired
   private CodeGenerationServiceInterface _codeGenService;
   private SASPreferences preferenceService;
   /**
    * Injected through this setter, selecting the "dmPropBackPreferencesService" bean; setOptions
    * reads every profiling preference from it.
    */
   @Autowired
   @Qualifier("dmPropBackPreferencesService")
   public void setPreferenceService(SASPreferences preferenceService) {
      this.preferenceService = preferenceService;
   }
   @Autowired
   @Qualifier("profileModelObjectFactory")
   private ModelObjectFactory _modelFactory;

   protected Logger _logger = LoggerFactory.getLogger(this.getClass());

   public static final String JOB_VERSION = "1";
   /**
    * Each *_KEY constant names a preference-store entry and the matching *_OPTION constant names
    * the option written into the job. setOptions pairs them: PROFILE_MAX_FREQ_DIST feeds
    * PROFILE_FREQ_DIST_COUNT, PROFILE_MAX_OUTLIERS feeds PROFILE_OUTLIER_COUNT,
    * PROFILE_STOP_PROCESSING feeds PROFILE_FREQ_THRESHOLD, PROFILE_MIN_MAPREDUCE_FLAG picks
    * profilemode, and PROFILE_THREAD_COUNT feeds profilethreads.
    */
   public static final String FREQ_OPTION = "PROFILE_FREQ_DIST_COUNT";
   public static final String OUTLIER_OPTION = "PROFILE_OUTLIER_COUNT";
   public static final String MAX_PROCESS_OPTION = "PROFILE_FREQ_THRESHOLD";
   public static final String ROW_MODE_OPTION = "profilemode";
   public static final String THREAD_MAX_COUNT_OPTION = "profilethreads";
   public static final String JOB_ADDON = "VDPJOB";
   public static final String DATASOURCE_TYPE = "library";
   public static final String EXTENSION = "xml";
   public static final String FREQ_OPTION_KEY = "PROFILE_MAX_FREQ_DIST";
   public static final String OUTLIER_OPTION_KEY = "PROFILE_MAX_OUTLIERS";
   public static final String MAX_PROCESS_KEY = "PROFILE_STOP_PROCESSING";
   public static final String ROW_MODE_KEY = "PROFILE_MIN_MAPREDUCE_FLAG";
   public static final String THREAD_MAX_COUNT_KEY = "PROFILE_THREAD_COUNT";
   public static final String PROFILE_ID_ANALYSIS_OPTION = "PROFILE_ID_ANALYSIS";
   private static final String STR_ON = "ON";

   // the setting from the configuration file if to run Identity Analysis
   @Value("${sas.dmprofile.useIdentityAnalysis}")
   private String ID_ANALYSIS_VALUE;

   /**
    * Replaces the info's options with a new list holding four or five entries: frequency count,
    * outlier count and stop threshold always, identity analysis only when configured, then either
    * row mode or a thread count.
    */
   private void setOptions(Basicinfo info)
   {
      //set options from pref store
      Options options = _modelFactory.createOptions();
      info.setOptions(options);

      // The default is passed to the store and applied again when the returned value is empty. For
      // example, an empty PROFILE_MAX_FREQ_DIST still yields PROFILE_FREQ_DIST_COUNT = "1000".
      String freqPref = preferenceService.getPreference(FREQ_OPTION_KEY, "1000");
      Option option = _modelFactory.createOption();
      option.setName(FREQ_OPTION);
      if (StringUtils.isNotEmpty(freqPref))
      {
         option.setValue(freqPref);
      }
      else
      {
         option.setValue("1000");
      }
      options.getOptions().add(option);


      String outlierPref = preferenceService.getPreference(OUTLIER_OPTION_KEY, "10");
      option = _modelFactory.createOption();
      option.setName(OUTLIER_OPTION);
      if (StringUtils.isNotEmpty(outlierPref))
      {
         option.setValue(outlierPref);
      }
      else
      {
         option.setValue("10");
      }
      options.getOptions().add(option);


      // A default of "0" is used for the stop-processing threshold when nothing is set.
      String maxPref = preferenceService.getPreference(MAX_PROCESS_KEY, "0");
      option = _modelFactory.createOption();
      option.setName(MAX_PROCESS_OPTION);
      if (StringUtils.isNotEmpty(maxPref))
      {
         option.setValue(maxPref);
      }
      else
      {
         option.setValue("0");
      }
      options.getOptions().add(option);


      // The comparison is exact and case-sensitive, so only "ON" from the configuration adds the
      // option, and its value is written as "ON".
      if (STR_ON.equals(ID_ANALYSIS_VALUE))
      {
         option = _modelFactory.createOption();
         option.setName(PROFILE_ID_ANALYSIS_OPTION);
         option.setValue(ID_ANALYSIS_VALUE);
         options.getOptions().add(option);
      }

      // Only the exact lowercase "on" turns on row mode. In that case profilemode=row is written
      // and no thread count option is added.
      boolean useRowMode = preferenceService.getPreference(ROW_MODE_KEY, "off").equals("on");
      if (useRowMode)
      {
         option = _modelFactory.createOption();
         option.setName(ROW_MODE_OPTION);
         option.setValue("row");
         options.getOptions().add(option);
      }
      else
      {
         // Outside row mode the thread count defaults to "50", both when absent from the store and
         // when empty.
         String maxThreadCount = preferenceService.getPreference(THREAD_MAX_COUNT_KEY, "50");
         option = _modelFactory.createOption();
         option.setName(THREAD_MAX_COUNT_OPTION);
         if (StringUtils.isNotEmpty(maxThreadCount))
         {
            option.setValue(maxThreadCount);
         }
         else
         {
            option.setValue("50");
         }
         options.getOptions().add(option);
      }
   }

   @Override
   public int create(IProfileJobParams params)
      throws ProfileJobException
   {
      // The job is stamped with format version "1", the job name as description, the current time,
      // and job version 1.
      Dmprofilejob job = _modelFactory.createDmprofilejob();
      job.setVersion(JOB_VERSION);

      //set basic info
      Basicinfo info = _modelFactory.createBasicinfo();
      info.setDescription(params.getName());
      info.setDate(new Date());
      info.setJobVersion(BigInteger.valueOf(1));
      setOptions(info);
      job.setBasicinfo(info);

      // With an empty column list the job is written with basic info and options only, with no
      // datasource.
      if (params.getColumns().size() > 0)
      {
         //process columns
         Datasources datasources = _modelFactory.createDatasources();
         Datasource datasource = _modelFactory.createDatasource();
         datasource.setType(DATASOURCE_TYPE);
         datasources.getDatasources().add(datasource);
         job.getDatasources().add(datasources);
         Tables tablesList = _modelFactory.createTables();
         datasource.getTables().add(tablesList);
         Map<String, Object> tables = new HashMap<String, Object>();
         boolean firstCol = true;
         for(ColumnMeta column : params.getColumns())
         {
            Table table = null;
            Dbtable dbTable = null;
            FieldsType fieldsType = null;

            // Only the first column's object type and metadata choose the library, and every table
            // in this job shares the one datasource URI built from it.
            if(firstCol)
            {
               //Get a libname
               SASLibrary library = _sasLibraryService.getSASLibrary(column.getObjectType(),
                  column);
               // A unique libref is set on the library before the DTO is built, so the generated
               // libname statement uses that name.
               library.setLibref(SASLibraryUtil.getUniqueLibref());
               SasLibrefDto dto = createSASLibrefDto(library.getLibref(),
                  library.getEngine(), convertOptionsToProperties(library.getProperties()));
               String libname = genLibname(dto);
               datasource.setUri(libname);
               firstCol = false;
            }

            //Create a new table
            if(!tables.containsKey(column.getTableName()))
            {
               // Tables are keyed by table name alone, so the first column seen for a name sets
               // the schema, and later columns with that name join the same table.
               table = _modelFactory.createTable();
               // Each new table gets a random UUID as its id within the job XML.
               table.setId(UUID.randomUUID().toString());
               tablesList.getTables().add(table);
               dbTable = _modelFactory.createDbtable();
               dbTable.setSchema(column.getSchemaName());
               table.setDbtable(dbTable);
               dbTable.setName(column.getTableName());
               tables.put(table.getDbtable().getName(), table);

               fieldsType = _modelFactory.createFieldsType();
               dbTable.setFields(fieldsType);
            }
            else
            {
               // An existing table is reused with its fields list, so columns of one table collect
               // in the order they arrive.
               table = (Table)tables.get(column.getTableName());
               dbTable = table.getDbtable();
               fieldsType = dbTable.getFields();
            }

            //Add the fields to the table
            List<Field> fields = fieldsType.getFields();
            if(fields != null)
            {
               // A column whose name is already in the table's fields is skipped, so the type from
               // its first occurrence is kept.
               boolean foundField = false;
               for(Field f : fields)
               {
                  //stop processing this ( duplicate field )
                  String fieldName = f.getName();
                  if(fieldName != null && fieldName.equals(column.getName()))
                  {
                     foundField = true;
                     break;
                  }
               }

               if(!foundField)
               {
                  Field field = _modelFactory.createField();
                  field.setName(column.getName());
                  field.setType(column.getTypeName());
                  fields.add(field);
               }
            }
         }
      }
      // The id returned is the one from the report service's save, not anything stored in the
      // model tree.
      int jobId = writeJob(params, job);
      return jobId;

   }

   @Override
   public void delete(String jobId)
      throws ProfileJobException
   {

   }

   @Override
   public Dmprofilejob get(String jobId)
      throws ProfileJobException
   {
      return null;
   }

   @Override
   public void update(IProfileJobParams params)
      throws ProfileJobException
   {

   }

   /**
    * Wraps a single libref DTO in a work unit and sends it to the code generation service with
    * "workUnit" as both connection type and dialect. The returned query code is trimmed and its
    * line feeds are removed, giving a one-line libname statement. A null response gives a null
    * URI. A ServiceException is logged and rethrown as ProfileJobException.
    */
   private String genLibname(SasLibrefDto tableLibraryDTO)
      throws ProfileJobException
   {
      WorkUnitDto _codeGenerationWorkUnitDTO = new WorkUnitDto();
      List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
      // A new WorkUnitDto may have no libref list, so one is created and attached before the DTO
      // is added to it.
      if (null == librefDTOList)
      {
         // new list
         librefDTOList = new ArrayList<SasLibrefDto>();
         // add to _codeGenerationWorkUnitDTO
         _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
      }

      // add tableLibraryDto into LibrefDTO list
      librefDTOList.add(tableLibraryDTO);

      WorkUnitCommunicationDto genCommunicationDto =
         new WorkUnitCommunicationDto();
      genCommunicationDto.setName("WorkUnitCommunicationDto");
      genCommunicationDto.setConnectionType("workUnit");
      genCommunicationDto.setDialect("workUnit");

      ClientGenerationWrapperDto _generationWrapperDto = new ClientGenerationWrapperDto();

      _generationWrapperDto.setActionDto(_codeGenerationWorkUnitDTO);
      _generationWrapperDto.setCommunicationDto(genCommunicationDto);

      GenServiceResponseDto response = null;

      try
      {
         response = _codeGenService.generateCode(_generationWrapperDto);
      }
      catch (ServiceException ex)
      {
         _logger.error("Error generating code", ex);
         throw new ProfileJobException(ex);
      }
      String libname = null;
      if (response != null)
      {
         libname = response.getQueryCode();
         libname = libname.trim();
         // Only "\n" characters are removed; any other whitespace inside the statement is left in
         // place.
         libname = libname.replaceAll("\n", "");
      }
      return libname;
   }

   private SasLibrefDto createSASLibrefDto(String libref, String engine, Properties options)
   {
      SasLibrefDto returnValue = new SasLibrefDto();
      returnValue.setLibref(libref);
      returnValue.setEngine(engine);
      returnValue.setLibrefOptions(options);
      return returnValue;
   }

   /**
    * Copies the library's string property map into a Properties object, which is the form the
    * libref DTO carries as engine options.
    */
   private Properties convertOptionsToProperties(Map<String, String> options)
   {
      Properties returnValue = new Properties();
      returnValue.putAll(options);
      return returnValue;
   }

   /**
    * Serializes the job before any lookup, so a model that cannot be serialized fails without
    * touching stored jobs. An existing job with the same location and name has its content
    * overwritten, and only when none exists is a new job created. Either way the job is saved and
    * the id returned by saveJob is passed back.
    */
   private int writeJob(IProfileJobParams params, Dmprofilejob job)
      throws ProfileJobException
   {

      String jobXML = null;
      try
      {
         jobXML = _modelFactory.toXML(job);
         IProfileJobMeta jobMeta = _reportService.getJobByLocationAndName(params.getLocation(),
            params.getName());
         if (jobMeta == null)
         {
            jobMeta = _reportService.createNewJob(params.getName(), params.getLocation());
         }
         jobMeta.setContent(jobXML);
         return _reportService.saveJob(jobMeta);
      }
      catch (Exception ex)
      {
         _logger.error("Error writing job", ex);
         // Localizable exceptions are rethrown unchanged to keep their own messages. Any other
         // failure, including a serialization error, is wrapped in ProfileJobException.
         if (ex instanceof AbstractLocalizableException)
         {
            throw (AbstractLocalizableException) ex;
         }
         else
         {
            throw new ProfileJobException(ex);
         }
      }
   }
}
