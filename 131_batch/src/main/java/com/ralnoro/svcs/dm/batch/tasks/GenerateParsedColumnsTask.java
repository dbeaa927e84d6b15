package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Generates the SAS code work unit for a parse-column transformation. Each accepted clause becomes
 * one data item that applies a DQ function to one input column and writes its tokens to output
 * columns. Subclasses can change the function, the clause type and the names through the protected
 * getters.
 */
public class GenerateParsedColumnsTask extends AbstractCQSSASCodeGenerationTask {

    // *****************************
    // * constants
    // *****************************


    protected static final String OUTPUT_COLUMN_WIDTH = "256";

    // *****************************
    // * attributes

    public static String ID = GenerateParsedColumnsTask.class.getName();


    // *****************************
    // * public methods


    @Override
    public RepeatStatus preGenerate( StepContext stepContext ) throws AbstractDataDirectorException {


        // call the super.preGenerate code to do the basic initialization
        super.preGenerate( stepContext );

        // check the context for valid parameters before generating anything
        if( isPreGenerateStateValid( stepContext ) ) {

            // add the documentation header/footer to the work unit DTO
            String header = _parseCtx.getDocumentationHeader( getTransformationDisplayName(), _model );
            _codeGenerationWorkUnitDTO.setDocumentHeader( header );
            String footer = _parseCtx.getDocumentationFooter( getTransformationDisplayName(), _model );
            _codeGenerationWorkUnitDTO.setDocumentFooter( footer );

            // get/setup the libref list
            List<SasLibrefDto> librefDTOList = getSasLibrefDtoList();

            // get source information from the <input>
            Input inData = _parseCtx.getModelInputByType( _model, "SAS.DATA.TABLE_REF" );
            DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager( inData.getParameters() );
            String inputTableLibref = inputDataParamMgr.getParameterValueByType( "SAS.LIBREF", "libref" );
            String inputTableName = inputDataParamMgr.getParameterValueByType( "SAS.TABLENAME", "tablename" );


            // The libref list resolved here is the same list later passed to the output table
            // lookup and stored in the work unit, so lookups for input and output share one list.
            SasLibrefDto inputTableLibraryDTO = getLibrefDTO( inputTableLibref, inputDataParamMgr, librefDTOList );


            // create the input table DTO
            TableDto.Builder builder = _objectFactoryUtil.createTableDtoBuilder( inputTableName, inputTableLibraryDTO );
            TableDto inputTableDTO = _objectFactoryUtil.build( builder );

            // get the output table DTO
            TableDto outputTableDTO = getOutputTableDTO( librefDTOList, inputTableLibref, inputTableLibraryDTO );

            // set up the data selection DTO
            initializeDataSelectionDTO( inputTableDTO, outputTableDTO );

            // set up the code generation work unit DTO
            initializeCodeGenerationWorkUnitDTO( outputTableDTO, librefDTOList );
        }

        // done
        return RepeatStatus.FINISHED;
    }


    // *****************************
    // * protected methods

    protected String getDqFunctionName() {
        // This is the DQ function name given to the function builder in separateColumn; subclasses
        // override it to generate a different function over the same clause layout.
        return "parse";
    }

    /**
     * The output table's schema is cast to SasLibrefDto. This holds for tables from
     * getOutputTableDTO, which always builds with a SasLibrefDto or null. The memtype option
     * limits the procedure to data sets and views.
     */
    protected void initializeCodeGenerationWorkUnitDTO( TableDto outputTableDTO, List<SasLibrefDto> librefDTOList ) {

        // ConfigOptions
        Properties configOptions = new Properties();
        configOptions.put( "nolist", "" );
        configOptions.put( "nowarn", "" );
        configOptions.put( "memtype", "(data view)" );

        // ProcDataSetsDto
        ProcDataSetsDto.Builder builder = _objectFactoryUtil
            .createProcDataSetsDtoBuilder( (SasLibrefDto) outputTableDTO.getSchema(), outputTableDTO )
            .configOptions( configOptions );
        ProcDataSetsDto procDataSetsDto = _objectFactoryUtil.build( builder );

        // put the DTOs into the codeGenerationWorkUnitDTO
        _codeGenerationWorkUnitDTO.setProcDataSetsDto( procDataSetsDto );
        // dataSelectionDTO must already be filled; preGenerate calls initializeDataSelectionDTO
        // before this method.
        _codeGenerationWorkUnitDTO.setDataSelectionDto( dataSelectionDTO );
        _codeGenerationWorkUnitDTO.setLibrefDtos( librefDTOList );

        _codeGenerationWorkUnitDTO.setOutTable( outputTableDTO );
    }

    @Override
    protected TableDto getOutputTableDTO( List<SasLibrefDto> librefDTOList, String inputTableLibref, SasLibrefDto inputTableLibraryDTO ) {
        // get target information from the <output>
        Output outData = _parseCtx.getModelOutputByType( _model, "SAS.DATA.TABLE_REF" );
        DirectiveParameterManager outputDataParamMgr = _objectFactoryUtil.createDirectiveParameterManager( outData.getParameters() );
        String outputTableLibref = outputDataParamMgr.getParameterValueByType( "SAS.LIBREF", "libref" );
        String outputTableName = outputDataParamMgr.getParameterValueByType( "SAS.TABLENAME", "tablename" );

        // If the output has no libref, the table goes into the input table's library. If that
        // library DTO is also null, the table is built with a null library.
        SasLibrefDto outputTableLibraryDTO = null;
        if( !Strings.isNullOrEmpty( outputTableLibref ) ) {
            outputTableLibraryDTO = getLibrefDTO( outputTableLibref, outputDataParamMgr, librefDTOList );
        } else {
            outputTableLibref = inputTableLibref;
            if( null != inputTableLibraryDTO ) {
                outputTableLibraryDTO = inputTableLibraryDTO;
            }
        }

        // build the output table DTO
        TableDto.Builder builder = _objectFactoryUtil.createTableDtoBuilder( outputTableName, outputTableLibraryDTO );
        return _objectFactoryUtil.build( builder );
    }

    protected void initializeDataSelectionDTO( TableDto inputTableDTO, TableDto outputTableDTO ) {
        StringBuilder sbLocale = new StringBuilder();
        List<DataItemDto> dataItems = getClauseData( inputTableDTO, outputTableDTO, sbLocale );
        dataSelectionDTO.setSelectedDataItems( dataItems );

        // Stays empty when no accepted clause supplied a locale.
        String locale = sbLocale.length() > 0 ? sbLocale.toString() : "";

        // setup the DQDto used by the master task DTO
        DQDto.Builder builder = _objectFactoryUtil.createDQDtoBuilder().locale( locale.toString() );
        DQDto dq = _objectFactoryUtil.build( builder );

        // complete the DataSelectionDto:
        dataSelectionDTO.setInTable( inputTableDTO );
        dataSelectionDTO.setOutTable( outputTableDTO );
        dataSelectionDTO.setDq( dq );
    }

    /**
     * Returns one data item per clause that has the expected type and at least one column. Clauses
     * of other types are logged and skipped, and clauses without columns are skipped silently. The
     * locale buffer is cleared first and then holds the locale of the first accepted clause. An
     * empty or null clause list yields an empty list and an error log, not an exception.
     */
    protected List<DataItemDto> getClauseData( TableDto inputTableDTO, TableDto outputTableDTO, StringBuilder locale ) {
        List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
        locale.setLength( 0 );

        List<Clause> clauses = _model.getClauses();
        if( CollectionUtils.isNotEmpty( clauses ) ) {
            for( Clause clause : clauses ) {

                // ensure that it's a Clause handled by this transformation only
                if( !clause.getType().equalsIgnoreCase( getClauseType() ) ) {
                    _logger.error( getTaskName() + " encountered unknown clause type: " + clause.getType() );
                    continue;
                }

                // get the input columns of the clause and check the size
                List<Column> columns = clause.getColumns();
                if( CollectionUtils.isNotEmpty( columns ) ) {

                    // the first column is the input column
                    Column inputColumn = columns.get( 0 );
                    String inputColumnURI = inputColumn.getUri();
                    // The name stays empty when the URI is missing or does not resolve to a Column
                    // path, and the column DTO is still built with that empty name.
                    String inputColumnName = "";
                    // parse the URI from the Column Object
                    if( null != inputColumnURI && inputColumnURI.length() > 0 ) {
                        IResourcePath cPath = ResourcePath.parse( inputColumnURI );
                        if( cPath != null && "Column".equals( cPath.getType() ) ) {
                            inputColumnName = cPath.getName();
                        }
                    }

                    // create the input column object
                    com.ralnoro.svcs.common.query.model.ColumnDto.Builder columnDtoBuilder = _objectFactoryUtil
                        .createColumnDtoBuilder( inputColumnName, inputTableDTO );
                    ColumnDto inputColumnDTO = _objectFactoryUtil.build( columnDtoBuilder );

                    // get the definition; the locale of the first clause is kept
                    DirectiveParameterManager clauseParams = new DirectiveParameterManager( clause.getParameters() );
                    String definition = clauseParams.getParameterValue( "definition" );
                    // A non-empty buffer means an earlier clause already set the locale, so later
                    // locales are ignored.
                    if( locale.length() == 0 ) {
                        locale.append( clauseParams.getParameterValue( "locale" ) );
                    }

                    // create the parse expression and data item object
                    ExpressionDtoInterface parseExp = separateColumn( inputColumnDTO, definition, clause.getPredicates(), outputTableDTO );
                    com.ralnoro.svcs.common.query.model.DataItemDto.Builder dataItemDtoBuilder = _objectFactoryUtil
                        .createDataItemDtoBuilder( parseExp );
                    // create the add the data item to the list
                    DataItemDto item = _objectFactoryUtil.build( dataItemDtoBuilder );
                    dataItems.add( item );
                }
            }
        } else {
            // Generation continues with an empty item list; no exception is raised.
            _logger.error( getTaskName() + " found no clauses.  Expected at least one." );
        }
        return dataItems;
    }

    protected String getClauseType() {
        return "ParseColumn";
    }

    protected String getTransformationDisplayName() {
        return "Parse Column";
    }

    protected String getTaskName() {
        return "GenerateParsedColumnsTask";
    }

    /**
     * Returns the libref list of the work unit, or a new empty list if it has none.
     *
     * @return the libref list
     */
    protected List<SasLibrefDto> getSasLibrefDtoList() {

        // When present, the work unit's own list is returned rather than a copy, so entries added
        // by callers are visible through the work unit.
        List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
        if( null == librefDTOList ) {
            librefDTOList = new ArrayList<SasLibrefDto>();
        }
        return librefDTOList;

    } // getSasLibrefDtoList()

    /**
     * Returns the name of the column of the predicate's first operand.
     *
     * @param pred the predicate
     * @return the output column name, or null if there is none
     */
    protected String getOutColumnName( Predicate pred ) {
        // extract the column name from the thing.
        String outColumnName = null;
        // Null when the predicate is null, has no operands, or its first operand has no column.
        if( pred != null ) {

            List<Operand> operands = pred.getOperands();

            if( CollectionUtils.isNotEmpty( operands ) ) {
                // get the parsed out column
                Column col = operands.get( 0 ).getColumn();
                if( col != null ) {
                    outColumnName = col.getName();
                } // col != null
            } // !isEmpty( operands )
        } // pred != null
        return outColumnName;
    }

    /**
     * Adds one parse-column entry per predicate. The token name comes from the first parameter and
     * the output column from the first operand, and every output column gets the fixed width of
     * 256. A predicate missing either value is logged and contributes nothing, but the function is
     * still built.
     */
    protected ExpressionDtoInterface separateColumn( ColumnDto inColumn, String extractDefinition, List<Predicate> predicates, TableDto outTableDTO ) {

        DqFunctionDto.Builder dqBuilder = _objectFactoryUtil.createDqDqFunctionDtoBuilder( getDqFunctionName() ).definition( extractDefinition )
            .inColumn( inColumn );

        for( Predicate pred : predicates ) {

            List<Parameter> params = pred.getParameters();

            if( CollectionUtils.isNotEmpty( params ) ) {
                boolean calledParseColumns = false;

                // get the token name
                String tokenName = params.get( 0 ).getValue();
                if( StringUtils.isNotEmpty( tokenName ) ) {
                    String outColumnName = getOutColumnName( pred );

                    if( StringUtils.isNotEmpty( outColumnName ) ) {
                        dqBuilder.dqParseColumns( outColumnName, OUTPUT_COLUMN_WIDTH, tokenName );
                        calledParseColumns = true;
                    }
                } // end if tokenname not empty
                if( !calledParseColumns ) {
                    _logger.warn( "failed to call dqBuilder.dqParseColumns" );
                }
            } else {
                _logger.info( "found empty parameters" );
            } // params not empty
        } // for pred in predicates

        return dqBuilder.build();
    } // separateColumn

    /**
     * Returns true only when a model is set and EP is enabled. Both failure paths mark the step
     * FAILED and terminate-only. preGenerate still returns FINISHED, so the stop comes from the
     * terminate flag, not the return value.
     */
    protected boolean isPreGenerateStateValid( StepContext stepContext ) {

        // assume state is not right
        boolean isStateValid = false;

        // check if the assigned model is a null model.  Log and exit.
        if( null == _model ) {

            // log and exit
            _logger.info( "No model to generate, exiting" );
            ExitStatus returnStatus = new ExitStatus( ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified." );
            stepContext.getStepExecution().setExitStatus( returnStatus );
            stepContext.getStepExecution().setTerminateOnly();

        } else {

            // check if EP is enabled
            boolean bEPEnabled = isEPEnabled();
            // if EP is not enabled
            if( !bEPEnabled ) {

                // log the no EP situation
                _logger.info( "EP Not enabled, exiting" );

                // add the no EP parameter to the context so the model can be updated
                String logParameterName = getLogParameterName( _model );
                stepContext.getStepExecution().getExecutionContext().put(
                    logParameterName,
                    "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster." );

                // exit
                ExitStatus returnStatus = new ExitStatus( ExitStatus.FAILED.getExitCode(),
                    "Generation Failed, no SAS EP enabled." );
                stepContext.getStepExecution().setExitStatus( returnStatus );
                // In the EP case the job status is also set, so the failure shows on the job as
                // well as on the step.
                stepContext.getStepExecution().getJobExecution().setExitStatus( returnStatus );
                stepContext.getStepExecution().setTerminateOnly();

            } else {

                // EP is enabled, state is valid
                isStateValid = true;
                _logger.info( "EP enabled, generating code" );

            }

        }

        return isStateValid;

    } // isPreGenerateStateValid( stepContext )


} // class GenerateParsedColumnsTask
