package com.ralnoro.svcs.dm.batch.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.explore.JobExplorer;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;

import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.server.TestServer;

/**
 * A delete-rows flow: the Hive filter builder turns its filters into the where clause of the
 * generated delete, a comparison of a column (and of the upper-cased column, when case is ignored)
 * with a value.
 */
class GenerateDeleteRowsFromTableTest {

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void theFiltersBecomeTheWhereClauseOfTheDelete() throws Exception {
        WebApplicationContext context = TestServer.context();
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        ModelObjectFactory factory = context.getBean("modelObjectFactory", ModelObjectFactory.class);
        ModelUtil util = factory.getModelUtil();
        Flow flow = factory.createFlow("g25deleterows");
        flow.setType("Directive");
        Model model = util.addModel(util.addNode(flow, "step", "delete rows"), "deleteRowsType");
        util.setProducer(model, GenerateDeleteRowsFromTable.class.getName(), "generate", "generation", Priority.NORMAL);
        Input table = util.addInput(model, "customers", "tablename", "customers");
        table.setType("JDBC.DATA.TABLE_REF");
        util.addParameterValueWithType(table.getParameters(), "tablename", "JDBC.TABLENAME", "customers");
        util.addParameterValueWithType(table.getParameters(), "schema", "JDBC.SCHEMA", "sales");
        util.addOutput(model, "deleterows.code", "code", "").setType("Parameter");

        Predicate allOf = factory.createPredicate();
        allOf.setType("AllOf");
        allOf.getPredicates().add(filter(factory, "IsGreaterThan", "age", "int", "40", false));
        allOf.getPredicates().add(filter(factory, "IsEqual", "name", "string", "ann", true));
        model.getPredicates().add(allOf);

        JobStatusResponse response = context.getBean("batchExecutionService", IBatchExecutionService.class).executeFlow(flow, false, 0);

        assertEquals(BatchStatus.COMPLETED, response.getBatchStatus());
        String code = context.getBean(JobExplorer.class).getJobExecution(response.getExecutionId()).getExecutionContext()
                .getString("deleterows.code");
        String where = code.replaceAll("\\s+", " ");
        assertTrue(where.matches("(?i).*delete from .*customers.* where .*age.* > 40.* and .*upper\\(.*name.*\\).* = 'ANN'.*"), code);
    }

    private static Predicate filter(ModelObjectFactory factory, String type, String column, String columnType, String value,
            boolean ignoreCase) {
        Predicate filter = factory.createPredicate();
        filter.setType(type);
        factory.getModelUtil().addPredicateParameter(filter, "ignoreCase", String.valueOf(ignoreCase));
        Column col = factory.createColumn();
        col.setName(column);
        col.setLabel(column);
        col.setType(columnType);
        col.setUri("JdbcServer=(name=Local Data Server)&Schema=(name=sales)&Table=(name=customers)&Column=(name=" + column + ")");
        Operand left = factory.createOperand();
        left.setColumn(col);
        Operand right = factory.createOperand();
        right.setValue(value);
        filter.getOperands().add(left);
        filter.getOperands().add(right);
        return filter;
    }
}
