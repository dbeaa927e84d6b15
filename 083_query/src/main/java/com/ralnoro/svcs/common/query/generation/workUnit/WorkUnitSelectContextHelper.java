/*
 * Fills a template context with the values a code template needs for a work unit whose action is
 * select. populateContext reads the WorkUnitUtil passed as the first extra parameter and the
 * WorkUnitDto from the wrapper, and puts the keys every run needs. It then picks one of two paths:
 * populateDDLasrLoadContext when the work unit's ddLasrLoad value is exactly "ddLasrLoad",
 * otherwise populateNormalContext. Both paths end, or may end, in initEmptyTemplateMacros, which
 * gives the generic query keys empty values so the template still finds them defined.
 */
package com.ralnoro.svcs.common.query.generation.workUnit;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.ds2.DS2CodeFormatter;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide additional template context data for use in generating code for work units with 'select' action.
 *
 */
class WorkUnitSelectContextHelper implements ContextHelperInterface {

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.common.query.generation.ContextHelperInterface#populateContext(com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface, com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface, com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto, java.lang.Object[])
     */
    @Override
    public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper,
                    Object... parms) throws ServiceException {
        // The caller must pass a WorkUnitUtil as the first extra argument; an empty argument list
        // throws ArrayIndexOutOfBoundsException and another type throws ClassCastException before
        // anything is put in the context.
        WorkUnitUtil workUnitUtil = (WorkUnitUtil) parms[0];
        // The same util is put under "renderingUtil" so the template can call its render methods
        // as well.
        templateContext.put("renderingUtil", workUnitUtil);

        //Place dto object in context
        WorkUnitDto workUnitDto = (WorkUnitDto) codeGenWrapper.getActionDto();
        // The wrapper's action DTO must be a WorkUnitDto; any other type fails here with
        // ClassCastException.
        templateContext.put("workUnit", workUnitDto);

        //Put the structured comment data in context
        String docHeader = workUnitUtil.renderCommentSection(workUnitDto.getDocumentHeader());
        // The header, footer and properties keys are only put when their rendered text is not
        // empty, so the template sees them as absent rather than blank when there is nothing to
        // show.
        if (!docHeader.isEmpty()) {
            templateContext.put("documentHeader", docHeader);
        }

        String docFooter = workUnitUtil.renderCommentSection(workUnitDto.getDocumentFooter());
        if (!docFooter.isEmpty()) {
            templateContext.put("documentFooter", docFooter);
        }

        //Put the Document properties in context
        String docProps = workUnitUtil.renderDocumentProperties(workUnitDto.getDocumentProperties());
        if (!docProps.isEmpty()) {
            templateContext.put("documentProperties", docProps);
        }

        // Hidden and selected column names are put on both paths, before the branch, so every
        // template variant can use them.
        List<String> hiddenColumnNames = workUnitUtil.renderHiddenColumnNames(workUnitDto.getDataSelectionDto());
        templateContext.put("hiddenColumnNames", hiddenColumnNames);

        List<String> selectColumnNames = workUnitUtil.renderSelectColumnNames(workUnitDto.getDataSelectionDto());
        templateContext.put("selectColumnNames", selectColumnNames);

        String ddLasrLoad = workUnitDto.getDdLasrLoad();
        // The null check comes first, so a work unit with no ddLasrLoad value takes the normal
        // path. The match is exact and case-sensitive: "DDLasrLoad" also takes the normal path.
        if (ddLasrLoad != null && ddLasrLoad.equals("ddLasrLoad")) {
            this.populateDDLasrLoadContext(templateContext, workUnitUtil, workUnitDto);
        } else {
            this.populateNormalContext(templateContext, codeGenWrapper, workUnitUtil, workUnitDto);
        }

        // The connection keys are only set when the communication DTO is a
        // WorkspaceCommunicationDto; for other types, including a WorkUnitCommunicationDto,
        // "dbms", "explicit" and "databaseConnectionArguments" stay unset.
        if (codeGenWrapper.getCommunicationDto() instanceof WorkspaceCommunicationDto) {
            WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto) codeGenWrapper.getCommunicationDto();

            // get dbms information
            String dbms = workspaceCommunicationDto.getDbms();
            String explicit = workspaceCommunicationDto.getExplicit();

            // get dbms connection arguments information
            String databaseConnectionArguments = workspaceCommunicationDto.getDbmsConnectionArgs();
            templateContext.put("databaseConnectionArguments", databaseConnectionArguments);
            templateContext.put("dbms", dbms);
            templateContext.put("explicit", explicit);
        }


    }

    /**
     * Builds the context for ordinary query generation. The job and libref keys are put first,
     * then the table, DDL and index keys. The dialect flags then either render one finished code
     * string and return early, or fall through to the generic section, which fills the filter, DQ,
     * by-group and dedupe keys.
     */
    private void populateNormalContext(TemplateContextInterface templateContext, ClientGenerationWrapperDto codeGenWrapper, WorkUnitUtil workUnitUtil,
                    WorkUnitDto workUnitDto) throws ServiceException {
        // The platform newline from SASCcLtLineUtils ends each libname line, so the generated code
        // uses the expected line separator.
        String nl = SASCcLtLineUtils.getNewLine();

        // At most one of the three flags is set, because the dialect checks below form a single
        // if/else-if chain.
        boolean genProcSQL = false; //true if generating PROC SQL
        boolean genClientCode = false;
        boolean genSasProc = false;
        String clientCodeDialect = "";


        //Obtain the dialect being used from the work unit.
        if (codeGenWrapper.getCommunicationDto() instanceof WorkUnitCommunicationDto) {
            // The dialect is only read from a WorkUnitCommunicationDto; with any other
            // communication DTO, or a null dialect, all flags stay false and the generic section
            // runs.
            String workUnitDialect = ((WorkUnitCommunicationDto) codeGenWrapper.getCommunicationDto()).getDialect();
            if (workUnitDialect != null) {
                // "sas" and "sasProc" are matched exactly and case-sensitively. The client check
                // lowercases both sides, so "CLIENT_x" and "client_x" both select client code, and
                // the dialect is kept unchanged in clientCodeDialect. A value such as "SAS"
                // matches none of these and falls through to the generic section.
                if (workUnitDialect.equals("sas")) {
                    genProcSQL = true;
                } else if (workUnitDialect.equals("sasProc")) {
                    genSasProc = true;
                } else if (workUnitDialect.toLowerCase().startsWith(("client_").toLowerCase())) {
                    genClientCode = true;
                    clientCodeDialect = workUnitDialect;
                }
            }
        }

        JobSettingsDto jobSettings = workUnitDto.getJobSettings();

        // Missing job settings become a null argument, so each render method decides what a
        // missing setting renders to; this path throws no NullPointerException for it.
        String sasOptions = workUnitUtil.renderSasOptions(jobSettings == null ? null : jobSettings.getSasOptions());
        templateContext.put("sasOptions", sasOptions);

        String environmentSettings = workUnitUtil.renderJobEnvironmentSettings(jobSettings == null ? null : jobSettings.getHostEnvironmentVars());
        templateContext.put("environmentSettings", environmentSettings);

        String macroConstants = workUnitUtil.renderJobConstants(jobSettings == null ? null : jobSettings.getSasMacros());
        templateContext.put("macroConstants", macroConstants);

        // If the DTO has no libref list, "librefs" is never put, unlike the other keys here; null
        // entries and null render results are skipped.
        List<SasLibrefDto> librefDtos = workUnitDto.getLibrefDtos();

        if (librefDtos != null) {
            StringWriter librefs = new StringWriter();
            for (SasLibrefDto librefDto : librefDtos) {
                if (librefDto != null) {
                    String libref;
                    // A ready-made libname statement on the DTO takes precedence; only when it is
                    // null is one built from libref, engine, clear flag and options.
                    if (librefDto.getLibnameStatement() != null) {
                        libref = librefDto.getLibnameStatement();
                    } else {
                        libref = workUnitUtil.renderLibnameStatement(librefDto.getLibref(), librefDto.getEngine(), librefDto.getClear(),
                                        librefDto.getLibrefOptions());
                    }
                    if (libref != null) {
                        // Each statement is indented four spaces and ended with a semicolon and
                        // newline, so two librefs give two indented lines.
                        librefs.append("    ").append(libref).append(";" + nl);
                    }
                }
            }
            templateContext.put("librefs", librefs.toString());
        }

        String hadoopLibref = workUnitUtil.renderLibnameStatement(workUnitDto.getHadoopLibref());
        templateContext.put("hadoopLibref", hadoopLibref);

        String discoverEPLib = workUnitUtil.renderDiscoverEP(workUnitDto);
        templateContext.put("discoverEPLib", discoverEPLib);

        String sasiolaLibref = workUnitUtil.renderLibnameStatement(workUnitDto.getSasiolaLibref());
        templateContext.put("sasiolaLibref", sasiolaLibref);


        // These render methods also receive the context itself; they run after the job-setting and
        // libref keys are put, so those keys are already present when these calls are made.
        String procDatasets = workUnitUtil.renderProcDataSets(workUnitDto.getProcDataSetsDto(), templateContext);
        templateContext.put("procDataSets", procDatasets);

        String procHpds2 = workUnitUtil.renderHpDs2(workUnitDto.getHpDs2Dto(), templateContext);
        templateContext.put("procHpds2", procHpds2);


        String procLasrStmt = workUnitUtil.renderLasrActions(workUnitDto, templateContext);
        templateContext.put("lasrActionStmt", procLasrStmt);

        String procMetalibStmt = workUnitUtil.renderProcMetalib(workUnitDto, templateContext);
        templateContext.put("procMetalib", procMetalibStmt);


        // inputs and outputs
        String inLibrefTable = workUnitUtil.getInLibrefAndTable(workUnitDto);
        templateContext.put("inLibrefTable", inLibrefTable);

        String outLibrefTable = workUnitUtil.getOutLibrefAndTable(workUnitDto);
        templateContext.put("outLibrefTable", outLibrefTable);

        // A LinkedHashMap with one entry, a new empty TableDto mapped to "", is built here and
        // passed to the later filter, subset, by-column and if/do render calls, which take a table
        // map argument.
        Map<DataSourceDtoInterface, String> tableMap = new LinkedHashMap<>();
        DataSourceDtoInterface fakeDataSource = new TableDto();
        tableMap.put(fakeDataSource, ""); //Need to fake out the method... for now

        // Render the DDL columns
        Map<String, String> ddlColumns = workUnitUtil.renderDDLColumns(workUnitDto);
        templateContext.put("ddlColumns", ddlColumns);

        // Render the Partitioned columns
        Map<String, String> partitionedColumns = workUnitUtil.renderPartitionedColumns(workUnitDto);
        templateContext.put("partitionedColumns", partitionedColumns);

        // Render the Clustered columns
        List<String> clusteredColumns = workUnitUtil.renderClusteredColumns(workUnitDto);
        templateContext.put("clusteredColumns", clusteredColumns);

        // Render the file format
        String fileFormat = workUnitUtil.renderFileFormat(workUnitDto);
        templateContext.put("fileFormat", fileFormat);


        // Render the CREATE INDEX, DROP INDEX, ALTER INDEX
        boolean createIndex = workUnitUtil.isCreateIndex(workUnitDto);
        boolean dropIndex = workUnitUtil.isDropIndex(workUnitDto);
        boolean alterIndex = workUnitUtil.isAlterIndex(workUnitDto);
        templateContext.put("createIndex", createIndex);
        templateContext.put("dropIndex", dropIndex);
        templateContext.put("alterIndex", alterIndex);

        // Render the index name
        String indexName = workUnitUtil.renderIndexName(workUnitDto);
        templateContext.put("indexName", indexName);

        // Render the index columns
        List<String> indexColumns = workUnitUtil.renderIndexColumns(workUnitDto);
        templateContext.put("indexColumns", indexColumns);

        // Render the indexOutTable
        String indexOutTable = workUnitUtil.renderIndexOutTable(workUnitDto);
        templateContext.put("indexOutTable", indexOutTable);

        // Render the indexTYpe
        String indexType = workUnitUtil.renderIndexType(workUnitDto);
        templateContext.put("indexType", indexType);

        // Render the indexFileFormat
        String indexFileFormat = workUnitUtil.renderIndexFileFormat(workUnitDto);
        templateContext.put("indexFileFormat", indexFileFormat);



        // All three code strings start empty; each branch fills only its own string and puts the
        // other two as "", so the template always finds all three keys.
        String procSQLString = "";
        String sasProcString = "";
        String clientCodeString = "";


        //Generate Client Code.  The returns from this option don't use any of the parms from the generic section below.
        if (genProcSQL) {
            // Format flag and line limit from the wrapper are passed through unchanged to the
            // renderer.
            procSQLString = workUnitUtil.renderSQL(workUnitDto, codeGenWrapper.getFormatCode(), codeGenWrapper.getLineLimit());
            templateContext.put("procSQLString", procSQLString);
            templateContext.put("clientCodeString", clientCodeString);
            templateContext.put("sasProcString", sasProcString);

            // The early-return branches skip the generic section, so initEmptyTemplateMacros gives
            // its keys empty values instead of leaving them unset.
            this.initEmptyTemplateMacros(templateContext);
            return;
        } else if (genSasProc) {
            // general SAS PROCs
            sasProcString = workUnitUtil.renderSasProc(workUnitDto, codeGenWrapper.getFormatCode(), codeGenWrapper.getLineLimit());
            templateContext.put("sasProcString", sasProcString);
            templateContext.put("clientCodeString", clientCodeString);
            templateContext.put("procSQLString", procSQLString);

            this.initEmptyTemplateMacros(templateContext);
            return;
        } else if (genClientCode) {
            clientCodeString = workUnitUtil.renderClientCode(workUnitDto, clientCodeDialect, codeGenWrapper.getFormatCode(), codeGenWrapper.getLineLimit());
            templateContext.put("clientCodeString", clientCodeString);
            templateContext.put("procSQLString", procSQLString);
            templateContext.put("sasProcString", sasProcString);

            this.initEmptyTemplateMacros(templateContext);
            return;
        }


        // Reached only when no dialect flag is set; all three code strings stay empty and the
        // generic section below supplies the query pieces.
        templateContext.put("procSQLString", procSQLString);
        templateContext.put("clientCodeString", clientCodeString);
        templateContext.put("sasProcString", sasProcString);


        // DQ FUNCTIONS AND AGGREGATES
        List<DqFunctionDto> DQItems = workUnitUtil.gatherDQItems(workUnitDto);
        templateContext.put("DQItems", DQItems);

        DQDto dqGlobal = workUnitUtil.gatherDQGlobal(workUnitDto);
        templateContext.put("DQGlobal", dqGlobal);

        List<String> ifDoConditions = workUnitUtil.renderIfDoGroupPredicates(workUnitDto, tableMap);
        templateContext.put("ifDoConditions", ifDoConditions);

        List<DataItemDto> expressions = workUnitUtil.gatherStringExprItems(workUnitDto);
        templateContext.put("expressions", expressions);


        // RENAMES
        LinkedHashMap<String, String> renames = new LinkedHashMap<>();
        templateContext.put("renames", renames);


        boolean epPrePing = workUnitDto.getEpPrePing();
        // "epPrePing" is only put, as the string "true", when the flag is set; otherwise the key
        // is absent rather than "false".
        if (epPrePing) {
            templateContext.put("epPrePing", "true");
        }

        // FILTER
        String filter = workUnitUtil.renderFilter(workUnitDto, tableMap);
        templateContext.put("filter", filter);

        // The filter is put both raw and passed through DS2CodeFormatter.formatFilter with 2 as
        // its second argument, so the template can use either form.
        String formattedFilter = DS2CodeFormatter.formatFilter(filter, 2);
        templateContext.put("formattedFilter", formattedFilter);


        // SUBSETTED COLUMNS
        templateContext.put("subset", workUnitUtil.renderSubsetCols(workUnitDto, tableMap));


        LinkedHashMap<String, Object[]> inTableOpts = workUnitUtil.renderInputTableKeepRenameOpts(workUnitDto);
        templateContext.put("inTableOpts", inTableOpts);


        // AGGREGATE QUERY
        String aggregateQuery = workUnitUtil.renderAggregates(workUnitDto, codeGenWrapper.getFormatCode(), codeGenWrapper.getLineLimit());
        templateContext.put("aggregateQuery", aggregateQuery);

        // The by-column list is rendered once and reused below to pick the column for the dedupe
        // option.
        List<String> byCols = workUnitUtil.renderByCols(workUnitDto, tableMap);
        templateContext.put("byCols", byCols);

        String dupout = "";
        String nodupkey = "";
        String noduprecs = "";
        String uniqueout = "";
        String nouniquekey = "";

        //Get the by attribute of the last by column
        String byAttr = workUnitUtil.processByAttrForLastItem(workUnitDto, tableMap);

        // An empty attribute leaves all five dedupe keys as "". Otherwise the attribute picks
        // exactly one key: for byAttr "NODUPKEY", "nodupkey" gets the name getLastColName returns
        // for byCols and the other four stay "". An attribute matching none of the five also
        // leaves all of them empty.
        if (!byAttr.isEmpty()) {
            //Get the last by column
            String lastByCol = workUnitUtil.getLastColName(byCols);

            if (byAttr.equals("DUPOUT")) {
                dupout = lastByCol;
            } else if (byAttr.equals("NODUPKEY")) {
                nodupkey = lastByCol;
            } else if (byAttr.equals("NODUPRECS")) {
                noduprecs = lastByCol;
            } else if (byAttr.equals("UNIQUEOUT")) {
                uniqueout = lastByCol;
            } else if (byAttr.equals("NOUNIQUEKEY")) {
                nouniquekey = lastByCol;
            }
        }
        // All five keys are put unconditionally so the template can test each for emptiness.
        templateContext.put("dupout", dupout);
        templateContext.put("nodupkey", nodupkey);
        templateContext.put("noduprecs", noduprecs);
        templateContext.put("uniqueout", uniqueout);
        templateContext.put("nouniquekey", nouniquekey);
    }




    /**
     * Builds the context for the ddLasrLoad path. Rendered job settings, libnames, dataset,
     * pass-through, load and metalib text go under dd-prefixed keys, and the matching plain keys
     * are set to "". It ends with initEmptyTemplateMacros, so none of the generic query keys are
     * rendered on this path.
     */
    private void populateDDLasrLoadContext(TemplateContextInterface templateContext, WorkUnitUtil workUnitUtil, WorkUnitDto workUnitDto)
                    throws ServiceException {
        String nl = SASCcLtLineUtils.getNewLine();

        // Both "ddLasrLoad" (set here) and "ddlasrLoad" (set below) are put; the keys differ in
        // case and are separate entries.
        templateContext.put("ddLasrLoad", "ddLasrLoad");
        JobSettingsDto jobSettings = workUnitDto.getJobSettings();

        String environmentSettings = workUnitUtil.renderJobEnvironmentSettings(jobSettings == null ? null : jobSettings.getHostEnvironmentVars());
        // The plain key is blanked and the rendered text goes to the dd-prefixed key, so
        // normal-path sections of the template see an empty value. sasOptions and macroConstants
        // follow the same pattern.
        templateContext.put("environmentSettings", "");
        templateContext.put("ddEnvironmentSettings", environmentSettings);

        String macroConstants = workUnitUtil.renderJobConstants(jobSettings == null ? null : jobSettings.getSasMacros());
        templateContext.put("macroConstants", "");
        templateContext.put("ddMacroConstants", macroConstants);


        String sasOptions = workUnitUtil.renderSasOptions(jobSettings == null ? null : jobSettings.getSasOptions());
        templateContext.put("sasOptions", "");
        templateContext.put("ddSasOptions", sasOptions);


        List<SasLibrefDto> librefDtos = workUnitDto.getLibrefDtos();

        if (librefDtos != null) {
            StringWriter librefs = new StringWriter();
            for (SasLibrefDto librefDto : librefDtos) {
                if (librefDto != null) {
                    // Unlike the normal path, a ready-made libname statement on the DTO is
                    // ignored; each statement is always built from its parts and written without
                    // indentation.
                    String libref = workUnitUtil.renderLibnameStatement(librefDto.getLibref(), librefDto.getEngine(), librefDto.getClear(),
                                    librefDto.getLibrefOptions());
                    if (libref != null) {
                        librefs.append(libref).append(";" + nl);
                    }
                }
            }
            // If the DTO has no libref list, "ddlibrefs" is never put.
            templateContext.put("ddlibrefs", librefs.toString());
        }

        HadoopLibrefDto hadoopLibDto = workUnitDto.getHadoopLibref();
        String hadoopLibref = workUnitUtil.renderLibnameStatement(hadoopLibDto);
        templateContext.put("ddhadoopLibref", hadoopLibref);
        // When the Hadoop libref DTO has a non-null clear value, its libref name is also put under
        // "ddHadoopLibclear"; otherwise that key stays unset.
        if (hadoopLibDto != null && hadoopLibDto.getClear() != null) {
            String hadoopLibclear = hadoopLibDto.getLibref();
            templateContext.put("ddHadoopLibclear", hadoopLibclear);
        }

        SasiolaLibrefDto sasiolaLibDto = workUnitDto.getSasiolaLibref();
        String sasiolaLibref = workUnitUtil.renderLibnameStatement(sasiolaLibDto);
        templateContext.put("ddsasiolaLibref", sasiolaLibref);
        // Same pattern for the SASIOLA libref: a non-null clear value adds the libref name under
        // "ddsasiolaLibClear".
        if (sasiolaLibDto != null && sasiolaLibDto.getClear() != null) {
            String sasiolaLibclear = sasiolaLibDto.getLibref();
            templateContext.put("ddsasiolaLibClear", sasiolaLibclear);
        }

        String procDatasets = workUnitUtil.renderProcDataSets(workUnitDto.getProcDataSetsDto(), templateContext);
        templateContext.put("ddprocDataSets", procDatasets);


        String passThru = workUnitUtil.renderPassThruDDLoad(workUnitDto.getExplicitPassThruDto(), templateContext);
        templateContext.put("ddppassThru", passThru);


        // The string returned here goes under "lasrLoadType"; the context is passed in as well.
        String lasrLoadType = workUnitUtil.renderLasrActionsDD(workUnitDto, templateContext);
        templateContext.put("ddlasrLoad", "ddlasrLoad");
        templateContext.put("lasrLoadType", lasrLoadType);

        String procMetalibStmt = workUnitUtil.renderProcMetalib(workUnitDto, templateContext);
        templateContext.put("ddprocMetalib", procMetalibStmt);


        // The two code strings are set to "" because this path generates no PROC SQL or client
        // code.
        String procSQLString = "";
        templateContext.put("procSQLString", procSQLString);

        String clientCodeString = "";
        templateContext.put("clientCodeString", clientCodeString);

        this.initEmptyTemplateMacros(templateContext);
    }

    /**
     * Gives every key the generic query section sets a neutral value (empty maps, lists and
     * strings, and a new DQDto) for the paths that skip that section. A key added to the generic
     * section that must always be defined needs a matching default here.
     */
    private void initEmptyTemplateMacros(TemplateContextInterface templateContext) {
        LinkedHashMap<String, String> renames = new LinkedHashMap<>();
        templateContext.put("renames", renames);

        String filter = "";
        templateContext.put("filter", filter);

        List<String> subsettedCols = new ArrayList<>();
        templateContext.put("subset", subsettedCols);

        String aggregateQuery = "";
        templateContext.put("aggregateQuery", aggregateQuery);

        List<DqFunctionDto> DQItems = new ArrayList<>();
        templateContext.put("DQItems", DQItems);

        // A new default DQDto rather than null, so DQGlobal is always defined for the template.
        DQDto dqGlobal = new DQDto();
        templateContext.put("DQGlobal", dqGlobal);

        String dupout = "";
        String nodupkey = "";
        String noduprecs = "";
        String uniqueout = "";
        String nouniquekey = "";
        // Unlike the generic path, which puts a list of by columns, this puts an empty string
        // under "byCols".
        String byCols = "";

        templateContext.put("byCols", byCols);
        templateContext.put("dupout", dupout);
        templateContext.put("nodupkey", nodupkey);
        templateContext.put("noduprecs", noduprecs);
        templateContext.put("uniqueout", uniqueout);
        templateContext.put("nouniquekey", nouniquekey);

    }

}
