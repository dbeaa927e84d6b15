/*
 * Turns a join step from the client directive into a join clause model inside the SQL join
 * generation node of a flow. convertModel first processes the directive's inputs and then runs the
 * superclass conversion. Only after that does it look up the node in the flow by type and the
 * generation model by id, so both must exist once the superclass call returns.
 * addJoinConditionsModel then appends the base table as a model input. For each join clause in the
 * directive outputs it builds one clause whose single container predicate holds one predicate per
 * usable condition, each with a left and a right column operand.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IJoinCondition;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.JoinClause;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.List;
import java.util.Map;

public class SQLJoinConditionsConverter extends AbstractSQLQueryConverter {

    public SQLJoinConditionsConverter() {
        // Registers the generation and execution task ids and the node type
        // "Transformation.SQL.GenerateJoin". convertModel later searches the flow for that same
        // literal, so the two strings must stay equal.
        super("JDBCCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateSQLJoin", "JDBCCode.Execution",
                "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask", "Transformation.SQL.GenerateJoin");
    }

    @Override
    protected String getExecutionModelId() {
        return "Transformation.JDBC.SQL.Execution";
    }

    @Override
    protected String getGenerationModelId() {
        return "Transformation.JDBC.SQL.Generation";
    }

    @Override
    public Object convertModel(Object model, Map<String, Object> params) {
        // The cast throws ClassCastException if the model is not a step. params is expected to
        // carry the flow under "flow" and the directive under "directive".
        IStep step = (IStep) model;
        Flow flow = (Flow) params.get("flow");

        IDirective directive = (IDirective) params.get("directive");
        // Without a directive nothing is converted and the caller gets null, before any inputs are
        // processed or the superclass runs.
        if (directive == null) {
            return null;
        }
        // process inputs
        conversionUtil.processDirectiveInputs(directive, step, flow, _flowFactory, factoryManager, null);

        // add new node
        super.convertModel(model, params);

        // find and configure node

        Node node = conversionUtil.findNode(flow, "Transformation.SQL.GenerateJoin");
        // The value returned by the superclass call is not used; the node is looked up in the flow
        // instead. If that lookup, or the generation model lookup below, yields null, the method
        // returns null without adding join conditions.
        if (null == node) {
            return null;
        }
        // configure generation model
        Model generationModel = conversionUtil.findModel(node, "Transformation.JDBC.SQL.Generation");
        if (null == generationModel) {
            return null;
        }
        addJoinConditionsModel(flow, step, directive, generationModel);

        // On success the caller gets the configured node, not the generation model.
        return node;

    }

    /**
     * Builds the join part of the generation model from the directive outputs; a null generation
     * model makes it a no-op. The "baseTable" and "joins" keys are passed through ResolveOutputKey
     * with the step before the outputs map is read.
     */
    protected void addJoinConditionsModel(Flow flow, IStep step, IDirective directive, Model generationModel) {

        _logger.debug("building join conditions ...");

        if (generationModel != null) {

            _logger.debug("adding producer to code generation model");

            /*
             * Output table
             */

            Map<String, Object> directiveOutputs = directive.getOutputs();
            Table oBaseTable = (Table) directiveOutputs.get(conversionUtil.ResolveOutputKey(step,
                    "baseTable"));
            IResourcePath oBaseTableResourcePath = factoryManager.getResourcePath(oBaseTable.getObjectType(), oBaseTable);
            // The URI resolved here is added as a model input by the next call. The index passed
            // there is the current input count, so with two existing inputs the base table becomes
            // input 2, after them.
            String oBaseTableURI = oBaseTableResourcePath.getResourceURI();

            /*
             * Add base table
             */

            conversionUtil.addModelInputFromTableURI(generationModel, generationModel.getInputs().size(), oBaseTableURI,
                    oBaseTable.getName(), factoryManager, _flowFactory, _serverDataService);

            /*
             * Table to join
             */

            @SuppressWarnings("unchecked")
            List<JoinClause> oJoinClausesList = (List<JoinClause>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step,
                    "joins"));
            // A missing join list leaves only the base-table input. Otherwise each listed clause
            // yields exactly one JoinOnClause on the generation model.
            if (oJoinClausesList != null) {
                _logger.debug("Located {} join clauses", oJoinClausesList.size());

                for (JoinClause oJoinClause : oJoinClausesList) {

                    /*
                     * Build the models
                     */

                    Clause oMT_JoinClause = _flowFactory.createClause();

                    // Every clause gets one container predicate of type "joinCondition", and the
                    // per-condition predicates are nested inside it rather than placed on the
                    // clause directly.
                    Predicate oMT_Predicate_container = _flowFactory.createPredicate();
                    oMT_Predicate_container.setType("joinCondition");

                    oMT_JoinClause.getPredicates().add(oMT_Predicate_container);
                    oMT_JoinClause.setType("JoinOnClause");

                    /*
                     * Get the values
                     */

                    String sJoinType = oJoinClause.getJoinType();

                    Table oUI_JoinWithTable = oJoinClause.getTable();

                    List<IJoinCondition> lJoinConditions = oJoinClause.getConditions();

                    /*
                     * Set the join type parameter on the clause
                     */

                    Parameter oModelParameter = new Parameter();
                    // The join type is copied from the UI clause into a KEY_JOIN_TYPE parameter on
                    // the clause without any checks.
                    oModelParameter.setName("KEY_JOIN_TYPE");
                    oModelParameter.setType("KEY_JOIN_TYPE");
                    oModelParameter.setValue(sJoinType);
                    oMT_JoinClause.getParameters().add(oModelParameter);

                    for (int iJoinCondition = 0; iJoinCondition < lJoinConditions.size(); iJoinCondition++) {
                        IJoinCondition oJoinCondition = lJoinConditions.get(iJoinCondition);

                        // A condition is used only when both columns are set. Otherwise it is only
                        // logged at debug level and contributes no table, input or predicate.
                        if (oJoinCondition.getLeftColumn() != null && oJoinCondition.getRightColumn() != null) {
                            ColumnMeta oLeftColumn = oJoinCondition.getLeftColumn();

                            ColumnMeta oRightColumn = oJoinCondition.getRightColumn();

                            /*
                             * Get left column
                             */
                            IResourcePath oLeftColumnResourcePath = factoryManager.getResourcePath(oLeftColumn
                                    .getObjectType(), oLeftColumn);
                            String oLeftColumnURI = oLeftColumnResourcePath.getResourceURI();
                            // Columns are first matched by resource URI against the generation
                            // model, so a column the model already knows is reused as the operand
                            // instead of a second one being built.
                            Column oMT_LeftColumn = conversionUtil.getColumnFromModelHive(generationModel, oLeftColumnURI);

                            if (oMT_LeftColumn == null) {
                                /*
                                 * Create left column
                                 */
                                oMT_LeftColumn = _flowFactory.createColumn();
                                oMT_LeftColumn.setName(oLeftColumn.getName());
                                oMT_LeftColumn.setLabel(oLeftColumn.getLabel());
                                oMT_LeftColumn.setType(oLeftColumn.getTypeName());
                                oMT_LeftColumn.setUri(oLeftColumnURI);

                                // The marker parameter uses the same constant for name, type and
                                // value. A column created here is only referenced by the operand
                                // below; this method does not add it to the model anywhere else.
                                Parameter oColumnParameter = new Parameter();
                                oColumnParameter.setName("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oColumnParameter.setType("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oColumnParameter.setValue("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oMT_LeftColumn.getParameters().add(oColumnParameter);
                            }

                            /*
                             * Get right column
                             */
                            IResourcePath oRightColumnResourcePath = factoryManager.getResourcePath(oRightColumn
                                    .getObjectType(), oRightColumn);
                            String oRightColumnURI = oRightColumnResourcePath.getResourceURI();
                            Column oMT_RightColumn = conversionUtil.getColumnFromModelHive(generationModel, oRightColumnURI);

                            // Same lookup-or-create rule as for the left column, keyed by the
                            // right column's URI.
                            if (oMT_RightColumn == null) {
                                /*
                                 * Create right column
                                 */
                                oMT_RightColumn = _flowFactory.createColumn();
                                oMT_RightColumn.setName(oRightColumn.getName());
                                oMT_RightColumn.setLabel(oRightColumn.getLabel());
                                oMT_RightColumn.setType(oRightColumn.getTypeName());
                                oMT_RightColumn.setUri(oRightColumnURI);

                                Parameter oColumnParameter = new Parameter();
                                oColumnParameter.setName("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oColumnParameter.setType("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oColumnParameter.setValue("PARAMETER_COLUMN_IN_JOIN_CONDITION");
                                oMT_RightColumn.getParameters().add(oColumnParameter);

                            }

                            /*
                             * Add the join table
                             */
                            com.ralnoro.svcs.dm.dataflow.model.client.Table oMT_RightTable = _flowFactory.createTable();
                            // A new table is created and attached to the clause for each usable
                            // condition, not once per clause. A clause with three usable
                            // conditions therefore carries three table entries and adds three
                            // model inputs.
                            _flowFactory.addTableToClause(generationModel, oMT_JoinClause, oMT_RightTable);

                            /*
                             * Set its properties
                             */
                            oMT_RightTable.setName(oRightColumn.getTableName());

                            // The table name is taken from the right column, while the URI comes
                            // from the clause's join table.
                            String oRightTableURI = factoryManager.getResourcePath(oUI_JoinWithTable.getObjectType(),
                                    oUI_JoinWithTable).getResourceURI();
                            oMT_RightTable.setUri(oRightTableURI);

                            /*
                             * Add the model input for the join table
                             */

                            conversionUtil.addModelInputFromTableURI(generationModel, generationModel.getInputs().size(),
                                    oMT_RightTable.getUri(), oMT_RightTable.getName(), factoryManager, _flowFactory,
                                    _serverDataService);

                            /*
                             * Create the predicates and add
                             */

                            Predicate oMT_Predicate = _flowFactory.createPredicate();
                            // The type depends on how many predicates were added before, not on the
                            // list index. The first usable condition gives "on" and later ones give "and".
                            if (oMT_Predicate_container.getPredicates().isEmpty()) {
                                oMT_Predicate.setType("on");
                            } else {
                                oMT_Predicate.setType("and");
                            }

                            // The operand tagged "left" wraps the left column and the one tagged
                            // "right" wraps the right column. They are added to the predicate in
                            // that order.
                            Operand leftOperand = _flowFactory.createOperand();
                            leftOperand.setType("left");
                            leftOperand.setColumn(oMT_LeftColumn);

                            Operand rightOperand = _flowFactory.createOperand();
                            rightOperand.setType("right");
                            rightOperand.setColumn(oMT_RightColumn);

                            /*
                             * Add the object to the container
                             */

                            oMT_Predicate_container.getPredicates().add(oMT_Predicate);

                            /*
                             * Add the operands
                             */

                            oMT_Predicate.getOperands().add(leftOperand);
                            oMT_Predicate.getOperands().add(rightOperand);
                        } else {
                            _logger.debug("Something is wrong with the join condition.  There is no column defined!");
                        }
                    }

                    // The clause is added only after all its conditions are processed. It is added
                    // even when every condition was skipped, leaving its container predicate
                    // empty. Example: conditions (A,B), (null,C), (D,E) give an "on" predicate for
                    // A,B and an "and" predicate for D,E, plus two join tables and two extra
                    // inputs.
                    generationModel.getClauses().add(oMT_JoinClause);

                }
            }
        }
    }
}
