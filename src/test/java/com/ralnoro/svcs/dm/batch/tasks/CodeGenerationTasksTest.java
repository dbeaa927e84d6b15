/*
 * Builds flows whose models have code-generating tasklets as producers, runs each through the
 * batch execution service, and checks the code each tasklet leaves in the job's execution context,
 * and for the change-case flow also the log of running that code. Each test assembles its flow
 * with flow(), model() and the table and filter helpers, then calls run(), which fails unless the
 * job and every step complete. The context, factory and model utility are set up again before each
 * test, along with a signed-in user in the security context, and that user is cleared after the
 * test. Generated code passes between models by name: the generating model has an output parameter
 * under a code key, and the model that runs the code has an input parameter of that same name.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.explore.JobExplorer;
import org.springframework.batch.item.ExecutionContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;

import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.InputOutputType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.server.TestServer;

/**
 * Flows whose models' producers are the code generating tasklets, run by the execution service:
 * the code each generates, and the code run in the job's workspace session.
 */
class CodeGenerationTasksTest {

    /**
     * Fetched from the shared test server before each test; the factory and model utility below
     * come from its beans.
     */
    private WebApplicationContext context;
    private ModelObjectFactory factory;
    private ModelUtil util;

    @BeforeEach
    void signIn() throws Exception {
        // The authentication is set before any service call, so every flow in the test runs with a
        // signed-in user; the token carries no authorities.
        context = TestServer.context();
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        factory = context.getBean("modelObjectFactory", ModelObjectFactory.class);
        util = factory.getModelUtil();
    }

    @AfterEach
    void signOut() {
        // Clearing the holder keeps this user from staying on the thread for tests that run
        // afterwards.
        SecurityContextHolder.clearContext();
    }

    /** GenerateChangeCaseTask generates the change-case code, and ExecuteSASCodeTask runs it. */
    @Test
    void aChangeCaseFlowGeneratesItsCodeAndRunsIt() throws Exception {
        Flow flow = flow("batchchangecase");
        Model generate = model(flow, "change case", GenerateChangeCaseTask.class, "generate", "changecase.code");
        util.addModelParameter(generate, "SAS.EP_PING.DISABLED", "true");
        sasTable(util.addInput(generate, "in", "libref", "work"), "work", "customers");
        sasTable(util.addOutput(generate, "out", "libref", "work"), "work", "customers_cased");
        // The column gets a Case predicate whose resourceURI names the column by the same name it
        // has, so the change applies to that column.
        Column column = factory.createColumn();
        column.setName("name");
        column.setLabel("name");
        Predicate predicate = factory.createPredicate();
        predicate.setType("Case");
        util.addPredicateParameter(predicate, "resourceURI", "Column=(name=name)");
        util.addPredicateParameter(predicate, "definition", "Proper (Name)");
        util.addPredicateParameter(predicate, "type", "proper");
        util.addPredicateParameter(predicate, "locale", "ENUSA");
        column.getPredicates().add(predicate);
        generate.getColumns().add(column);
        // The null code key leaves the runner without a code output of its own.
        Model execute = model(flow, "run", ExecuteSASCodeTask.class, "executeAction", null);
        // This input has the same name as the generator's output and is typed Parameter, which is
        // how the generated code reaches the runner.
        util.addInput(execute, "changecase.code", "code", "").setType("Parameter");

        ExecutionContext job = run(flow);

        String code = job.getString("changecase.code");
        assertTrue(code.contains("Step:   Change Case") && code.contains("data work.customers_cased;"), code);
        // The log is read from the job context under the runner model's id followed by ".SAS_LOG".
        String log = job.getString(execute.getId() + ".SAS_LOG");
        assertTrue(log.contains("set work.customers;"), log);
    }

    /**
     * GenerateDeleteRowsFromTable: the Hive filter builder turns the filters into the where clause
     * of the delete, a column (and an upper-cased column, where case is ignored) compared with a value.
     */
    @Test
    void theFiltersOfADeleteRowsFlowBecomeTheWhereClauseOfTheDelete() throws Exception {
        Flow flow = flow("batchdeleterows");
        Model model = model(flow, "delete rows", GenerateDeleteRowsFromTable.class, "generate", "deleterows.code");
        InputOutputType table = util.addInput(model, "customers", "tablename", "customers");
        table.setType("JDBC.DATA.TABLE_REF");
        util.addParameterValueWithType(table.getParameters(), "tablename", "JDBC.TABLENAME", "customers");
        util.addParameterValueWithType(table.getParameters(), "schema", "JDBC.SCHEMA", "sales");
        // AllOf joins its two filters, which is why the expected where clause has "and" between
        // them.
        Predicate allOf = factory.createPredicate();
        allOf.setType("AllOf");
        allOf.getPredicates().add(filter("IsGreaterThan", "age", "int", "40", false));
        // With ignoreCase true, the expected clause compares upper(name) with 'ANN', the value
        // "ann" upper-cased.
        allOf.getPredicates().add(filter("IsEqual", "name", "string", "ann", true));
        model.getPredicates().add(allOf);

        String code = run(flow).getString("deleterows.code");

        // Whitespace, newlines included, is collapsed to single spaces because the .* in
        // String.matches does not cross line ends.
        String where = code.replaceAll("\\s+", " ");
        // The (?i) flag lets the SQL keywords match in any case.
        assertTrue(where.matches("(?i).*delete from .*customers.* where .*age.* > 40.* and .*upper\\(.*name.*\\).* = 'ANN'.*"), code);
    }

    /**
     * GenerateCopyToLASRTask copies one table into the LASR library, without the embedded process by a
     * data step: its step fails without one.
     */
    @Test
    void aCopyToLASRFlowLoadsItsTableAndFailsWithoutIt() throws Exception {
        Flow flow = flow("batchcopytolasr");
        Model model = model(flow, "copy to LASR", GenerateCopyToLASRTask.class, "generate", "copytolasr.code");
        InputOutputType out = util.addOutput(model, "out", "libref", "lasr");
        sasTable(out, "lasr", "cars");
        // a tag that is no libref: the copy goes without the embedded process (no ping)
        util.addParameterValueWithType(out.getParameters(), "TAG", "SAS.IOLALIB_OPTIONS", "1lasr");

        // This is called directly rather than through run(), since run() would fail on a job that
        // does not complete.
        JobStatusResponse response = context.getBean("batchExecutionService", IBatchExecutionService.class).executeFlow(flow, false, 0);
        // The first step whose exit code is FAILED is taken; get() fails the test if no step
        // failed.
        StepExecution step = context.getBean(JobExplorer.class).getJobExecution(response.getExecutionId()).getStepExecutions()
                .stream().filter(s -> s.getExitStatus().getExitCode().equals(ExitStatus.FAILED.getExitCode())).findFirst().get();
        assertEquals("Execution failed, We have an invalid number of inputs.", step.getExitStatus().getExitDescription());

        // The same flow is run again after an input is added to its model, so one input is present
        // this time.
        sasTable(util.addInput(model, "in", "libref", "work"), "work", "cars");
        String code = run(flow).getString("copytolasr.code").replaceAll("\\s+", " ");
        // The output's libref, its TAG and table name, and the input table all show up in the data
        // step.
        assertTrue(code.contains(" libname lasr SASIOLA TAG=\"1lasr\"; data lasr.cars; set work.cars; run; libname lasr clear; "), code);
    }

    /** GenerateCopySASToHadoopTask: the librefs of both tables, then the PROC SQL that copies the table. */
    @Test
    void aCopySASToHadoopFlowCopiesItsTableByProcSql() throws Exception {
        Flow flow = flow("batchcopytohadoop");
        Model model = model(flow, "copy to Hadoop", GenerateCopySASToHadoopTask.class, "generate", "copytohadoop.code");
        sasTable(util.addInput(model, "in", "libref", "work"), "work", "cars");
        InputOutputType out = util.addOutput(model, "out", "libref", "hdp");
        sasTable(out, "hdp", "cars");
        // The output table gets the HADOOP libengine, and c1 puts the column make in the select
        // list.
        util.addParameterValueWithType(out.getParameters(), "libengine", "SAS.LIBENGINE", "HADOOP");
        util.addParameterValueWithType(model.getParameters(), "c1", "SAS.COLUMN_NAME", "make");

        String code = run(flow).getString("copytohadoop.code").replaceAll("\\s+", " ");
        // One or more libname statements must come first, then the PROC SQL; the trailing space is
        // optional because collapsed code may or may not end in whitespace.
        assertTrue(code.matches("(libname [^;]*; )+PROC SQL; CREATE TABLE hdp.cars AS SELECT t1.make .*FROM work.cars t1; QUIT; ?"), code);
    }

    /** GenerateCreateTableAsSelectSQL selects the SAS.COLUMN_NAME columns in the order of the numbers their keys end in. */
    @Test
    void aCreateTableAsSelectFlowSelectsItsColumnsInKeyOrder() throws Exception {
        Flow flow = flow("batchctas");
        Model model = model(flow, "create table as select", GenerateCreateTableAsSelectSQL.class, "generate", "ctas.code");
        sasTable(util.addInput(model, "in", "libref", "work"), "work", "cars");
        sasTable(util.addOutput(model, "out", "libref", "work"), "work", "cars2");
        // These are added out of order: by the numbers that end the keys, Column2 (make) comes
        // before Column10 (model), whereas ordering by the key strings would put Column10 first.
        util.addParameterValueWithType(model.getParameters(), "CQS.Model.ColumnList.Column10", "SAS.COLUMN_NAME", "model");
        util.addParameterValueWithType(model.getParameters(), "CQS.Model.ColumnList.Column2", "SAS.COLUMN_NAME", "make");

        String code = run(flow).getString("ctas.code").replaceAll("\\s+", " ");
        assertTrue(code.contains("set work.cars(keep=make model);"), code);
    }

    private Flow flow(String name) {
        Flow flow = factory.createFlow(name);
        // Every flow in these tests is of type Directive.
        flow.setType("Directive");
        return flow;
    }

    /** A model whose producer is the tasklet; a generating one hands its code on under codeKey. */
    private Model model(Flow flow, String label, Class<?> tasklet, String action, String codeKey) {
        // Each model sits on its own node named "step" and takes the label plus "Type" as its type
        // name.
        Model model = util.addModel(util.addNode(flow, "step", label), label + "Type");
        // The tasklet's class name becomes the producer, with the action passed for both action
        // arguments at normal priority.
        util.setProducer(model, tasklet.getName(), action, action, Priority.NORMAL);
        if (null != codeKey) {
            // This output, named codeKey and typed Parameter, is where a generating tasklet's code
            // is handed on.
            util.addOutput(model, codeKey, "code", "").setType("Parameter");
        }
        return model;
    }

    private ExecutionContext run(Flow flow) throws Exception {
        JobStatusResponse response = context.getBean("batchExecutionService", IBatchExecutionService.class).executeFlow(flow, false, 0);
        // The job's batch status is checked first, then each step.
        assertEquals(BatchStatus.COMPLETED, response.getBatchStatus());
        JobExecution execution = context.getBean(JobExplorer.class).getJobExecution(response.getExecutionId());
        for (StepExecution step : execution.getStepExecutions()) {
            // On failure the message shows the step's name and its exit description.
            assertEquals(ExitStatus.COMPLETED.getExitCode(), step.getExitStatus().getExitCode(),
                    step.getStepName() + ": " + step.getExitStatus().getExitDescription());
        }
        // The job-level context is returned; the tests read the generated code and logs from it,
        // not from step contexts.
        return execution.getExecutionContext();
    }

    private void sasTable(InputOutputType table, String libref, String name) {
        // Each table takes its SAS library and table name as typed parameters.
        table.setType("SAS.DATA.TABLE_REF");
        util.addParameterValueWithType(table.getParameters(), "libref", "SAS.LIBREF", libref);
        util.addParameterValueWithType(table.getParameters(), "tablename", "SAS.TABLENAME", name);
    }

    private Predicate filter(String type, String column, String columnType, String value, boolean ignoreCase) {
        Predicate filter = factory.createPredicate();
        filter.setType(type);
        // ignoreCase is stored as the text "true" or "false".
        util.addPredicateParameter(filter, "ignoreCase", String.valueOf(ignoreCase));
        Column col = factory.createColumn();
        col.setName(column);
        col.setLabel(column);
        col.setType(columnType);
        // The URI names the sales schema and customers table that the delete model's input uses,
        // with the column name at the end.
        col.setUri("JdbcServer=(name=Local Data Server)&Schema=(name=sales)&Table=(name=customers)&Column=(name=" + column + ")");
        Operand left = factory.createOperand();
        left.setColumn(col);
        Operand right = factory.createOperand();
        right.setValue(value);
        // The column operand is added first and the value second, matching the column-then-value
        // order of the expected where clause.
        filter.getOperands().add(left);
        filter.getOperands().add(right);
        return filter;
    }
}
