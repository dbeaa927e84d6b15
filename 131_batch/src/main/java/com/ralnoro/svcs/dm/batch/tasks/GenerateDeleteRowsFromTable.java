/*
 * Builds a delete-rows action for one model: preGenerate resolves the input table from the model's
 * JDBC.DATA.TABLE_REF input, turns the model's predicates into a where predicate, and attaches a
 * DeleteDto holding both as the action of the inherited _generationWrapperDto. The predicate is
 * either a raw expression taken from the first predicate's first parameter or code produced by the
 * filter builder, which is created when the container injects the factory. With no predicates the
 * where predicate is null.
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

import jakarta.annotation.Resource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Code generation for deleting rows from a table.
 * <p>
 * Query to generate.
 * "DELETE FROM _inTableName where _columnName1 = &lt;condition&gt;"
 *
 */

public class GenerateDeleteRowsFromTable extends AbstractCQSSQLCodeGenerationTask {
    public static String ID = GenerateDeleteRowsFromTable.class.getName();
    /**
     * Handed to the filter builder so column resolution during filter building can share entries
     * across calls on this instance.
     */
    private Map<String, ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();
    private FilterBuilderFactory filterBuilderFactory;
    private CQSFilterBuilder filterBuilder;

    /**
     * The factory bean named dmCQSFilterBuilderFactory is injected here; its product for this key
     * must be a CQSFilterBuilder or the cast throws.
     */
    @Resource(name = "dmCQSFilterBuilderFactory")
    private void setFilterBuilderFactory(FilterBuilderFactory factory) {
        filterBuilderFactory = factory;
        if (filterBuilderFactory != null) {
            filterBuilder = (CQSFilterBuilder) filterBuilderFactory.create("Hive13");
        }

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        super.preGenerate(stepContext);

        // No model: the step is marked FAILED through its exit status but FINISHED is returned so
        // it does not repeat.
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }

        Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");

        // There is no fallback here: the model must have a JDBC.DATA.TABLE_REF input, because its
        // parameters are read directly.
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());

        String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");

        SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
        // construct the input table DTO
        TableDto.Builder inTableDTOBuilder = new TableDto.Builder(inputTableName, inputTableLibraryDTO);
        TableDto inputTableDTO = inTableDTOBuilder.build();

        // process predicates (filters)
        List<Predicate> predicates = _model.getPredicates();
        // Filter column names are resolved against the input table only.
        PredicateDto filterCode = getPredicateDto(predicates, Collections.singletonList(inputTableDTO), _columnDtoMapping);

        // One DeleteDto is built per call and becomes the wrapper's action, replacing any action
        // set earlier.
        DeleteDto _deleteDTO  = new DeleteDto();
        _generationWrapperDto.setActionDto(_deleteDTO);
        _deleteDTO.setTableDto(inputTableDTO);
        _deleteDTO.setWherePredicate(filterCode);

        return RepeatStatus.FINISHED;
    }


    /**
     * If the first parameter of the first predicate is named "expression" with value "a > 5", the
     * result is that text in parentheses and any other predicates are ignored; otherwise the
     * builder generates code from every predicate, and a null or empty list returns null.
     */
    private PredicateDto getPredicateDto(List<Predicate> predicates, List<TableDto> lInputTableDTO, Map<String, ColumnDto> columnDtoMapping) {
        // check for an expression directive, if so extract that and create an expression predicate dto
        if (predicates != null && predicates.size() > 0) {
            Predicate first = predicates.get(0);
            List<Parameter> params = first.getParameters();

            if (params != null && params.size() > 0) {
                Parameter param = params.get(0);

                if ("expression".equals(param.getName())) {
                    String expression = param.getValue();

                    if (expression != null && expression.length() > 0) {
                        return Predicates.parens(new StringExpressionDto(expression));
                    }
                }
            }

            return filterBuilder.getFilterCode(predicates, lInputTableDTO, _columnDtoMapping);

        } else {
            return null;
        }
    }
}
