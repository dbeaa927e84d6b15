/*
 * Builds a DELETE statement against the model's JDBC table-reference input. preGenerate resolves
 * that table, turns the model's predicates into a where-clause, and sets a DeleteDto holding both
 * as the action of the shared _generationWrapperDto. The where-clause comes either from a raw
 * "expression" parameter wrapped in parentheses or from a CQSFilterBuilder for "Hive13". That
 * builder is created when Spring injects the factory through the @Resource setter, so the
 * injection must happen before preGenerate reaches the builder path.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DeleteDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilder;
import com.ralnoro.svcs.dm.batch.tasks.cqs.FilterBuilderFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * The GenerateDeleteRowsFromTable construct generates a query to delete rows
 * from a Hadoop table.
 */
public class GenerateDeleteRowsFromTable extends
        AbstractCQSSQLCodeGenerationTask {

    public static String ID = GenerateDeleteRowsFromTable.class.getName();

    /**
     * Column lookup map handed to the filter builder. It is one map per instance and is shared
     * across calls.
     */
    private Map<String, ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();
    // initialized in method with @Resource annotation which is executed after construction
    @SuppressWarnings("unused")
    private FilterBuilderFactory filterBuilderFactory;

    @SuppressWarnings("unused")
	private CQSFilterBuilder filterBuilder;

    /**
     * 
     * @param factory the filter builder factory to set
     */
    @Resource(name = "dmCQSFilterBuilderFactory")
    private void setFilterBuilderFactory( FilterBuilderFactory factory ) {
        // Spring calls this private setter through @Resource after construction. The builder is
        // created once here for the "Hive13" dialect and stays null if no factory is supplied.
        this.filterBuilderFactory = factory;
        if(this.filterBuilderFactory != null){
            this.filterBuilder = filterBuilderFactory.create("Hive13");
        }
    }


    @Override
    public RepeatStatus preGenerate(final StepContext stepContext)
            throws AbstractDataDirectorException {
        super.preGenerate(stepContext);

        // With no model there is nothing to delete from, so the step is marked FAILED and finishes
        // without throwing.
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(
                    ExitStatus.FAILED.getExitCode(),
                    "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }

        Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
        String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
        TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

        // The model's predicates become the where-clause. A null result, when there are no
        // predicates, is stored as-is on the delete.
        List<Predicate> predicates = _model.getPredicates();
        PredicateDto filterCode = getPredicateDto(predicates,
                Collections.singletonList(inputTableDTO), _columnDtoMapping);
        
        // The delete becomes the wrapper's action before its table and predicate are filled in on
        // the same object.
        DeleteDto _deleteDTO = new DeleteDto();
        _generationWrapperDto.setActionDto(_deleteDTO);
        _deleteDTO.setTableDto(inputTableDTO);
        _deleteDTO.setWherePredicate(filterCode);


        return RepeatStatus.FINISHED;
    }
    
    /**
     * Get the PredicateDto, with parentheses around an expression predicate.
     *
     * @param predicates
     * @param lInputTableDTO
     * @return
     */
    private PredicateDto getPredicateDto(List<Predicate> predicates,
            List<TableDto> lInputTableDTO, Map<String, ColumnDto> columnDtoMapping ) {

        // Stays null when predicates is null or empty, so the delete then gets no where-clause
        // from here.
        PredicateDto predicateDto = null;
        if( predicates != null && predicates.size() > 0 ){
            Predicate first = predicates.get(0);
            List<Parameter> params = first.getParameters();
            if( params != null && params.size() > 0 ){
                Parameter param = params.get(0);
                // Only the first parameter of the first predicate is checked. If it is named
                // "expression" and is non-empty, its text is used verbatim, so "age > 30" becomes
                // "(age > 30)", and any other predicates are ignored.
                if( "expression".equals(param.getName())){
                    String expression = param.getValue();
                    if( expression != null && expression.length() > 0 ){
                        return Predicates.parens(new StringExpressionDto(expression));
                    }
                }
            }
            // Reached when there is no non-empty expression. All predicates are then turned into
            // filter code by the Hive13 builder against the single input table.
            predicateDto = filterBuilder.getFilterCode(predicates, lInputTableDTO,
                    _columnDtoMapping);        
        }
        return predicateDto;
    }
}
