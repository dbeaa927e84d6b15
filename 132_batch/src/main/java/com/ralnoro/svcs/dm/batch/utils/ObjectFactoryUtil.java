/*
 * Creates, through plain constructors, the parameter managers and the DTO builders used to
 * assemble code generation requests, and builds each DTO from its builder. Because the tasklets
 * create and build these objects through this one bean and not directly, swapping the bean changes
 * what they receive. Nothing is cached; every call returns a new object.
 */
package com.ralnoro.svcs.dm.batch.utils;

import java.util.List;
import java.util.Properties;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

/**
 * Creates the code generation requests' builders and parameter managers for the tasklets (bean
 * dmObjectFactoryUtil).
 */
public class ObjectFactoryUtil {

    /**
     * Wraps the given parameter list in a new manager on every call.
     */
    public DirectiveParameterManager createDirectiveParameterManager(List<Parameter> parameters) {
        return new DirectiveParameterManager(parameters);
    }

    /**
     * Passes the varargs array on to the builder as it is.
     */
    public ClientCodeDto.Builder createClientCodeDtoBuilder(Object... objects) {
        return new ClientCodeDto.Builder(objects);
    }

    public TableDto.Builder createTableDtoBuilder(String tableName, SchemaDto schema) {
        return new TableDto.Builder(tableName, schema);
    }

    public ColumnDto.Builder createColumnDtoBuilder(String columnName, DataSourceDtoInterface dataSource) {
        return new ColumnDto.Builder(columnName, dataSource);
    }

    /**
     * Differs from the two-argument overload by a separate label for the column.
     */
    public ColumnDto.Builder createColumnDtoBuilder(String columnLabel, String columnName, DataSourceDtoInterface dataSource) {
        return new ColumnDto.Builder(columnLabel, columnName, dataSource);
    }

    public DataItemDto.Builder createDataItemDtoBuilder(ExpressionDtoInterface expression) {
        return new DataItemDto.Builder(expression);
    }

    public ProcDataSetsDto.Builder createProcDataSetsDtoBuilder(SasLibrefDto libref, TableDto table) {
        return new ProcDataSetsDto.Builder(libref, table);
    }

    /**
     * The table's schema must be a SasLibrefDto, or the cast throws ClassCastException; the
     * options given are set on the builder as its configuration options.
     */
    public ProcDataSetsDto.Builder createProcDataSetsDtoBuilder(TableDto table, Properties configOptions) {
        return new ProcDataSetsDto.Builder((SasLibrefDto) table.getSchema(), table).configOptions(configOptions);
    }

    public DQDto.Builder createDQDtoBuilder() {
        return new DQDto.Builder();
    }

    /**
     * The action string is handed on to the DQ function builder unchanged.
     */
    public DqFunctionDto.Builder createDqDqFunctionDtoBuilder(String action) {
        return new DqFunctionDto.Builder(action);
    }

    public CreateDto createCreateDto() {
        return new CreateDto();
    }

    /**
     * Each build overload only calls the builder's build method and returns its result.
     */
    public ClientCodeDto build(ClientCodeDto.Builder builder) {
        return builder.build();
    }

    public TableDto build(TableDto.Builder builder) {
        return builder.build();
    }

    public ColumnDto build(ColumnDto.Builder builder) {
        return builder.build();
    }

    public DataItemDto build(DataItemDto.Builder builder) {
        return builder.build();
    }

    public ProcDataSetsDto build(ProcDataSetsDto.Builder builder) {
        return builder.build();
    }

    public DQDto build(DQDto.Builder builder) {
        return builder.build();
    }
}
