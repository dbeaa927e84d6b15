/*
 * Builds the SAS-flavoured SQL pieces (select, from, where, group by, having, order by, limit,
 * columns, expressions, set operators) that a composite puts together into one query. Almost every
 * product gets this factory attached before it is returned. The exception is a sub-select column,
 * which gets a fresh SubSelectFactory instead. The main decision happens in createSQLComposite:
 * the data selection's processor is populated, and its subqueries are filtered down to those that
 * still need separate handling. A composite type is then chosen from that remaining set, from the
 * kind of selection, and from the processor's SPDS and connection-to flags.
 */
package com.ralnoro.iquery.strategies.sas.oma.relational.composite.sas;

import com.ralnoro.iquery.generation2.GenerationException;
import com.ralnoro.iquery.metadata.business.CreateTableDataSelection;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.SetOperationDataSelection;
import com.ralnoro.iquery.strategies.sas.oma.relational.DataSelectionProcessorAbstract;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLColumnAbstract;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLComponentAbstract;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLCompositeAbstract;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLExpressionAbstract;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLFactoryInterface;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.RelationalDataSelectionProcessor;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.RelationalSASComposite;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.SetOperationDataSelectionSASComposite;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.SubSelectFactory;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.SubSelectSASColumn;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.SubSelectSetOperationColumn;
import com.ralnoro.iquery.strategies.sas.oma.relational.subqueries.TempTableSASColumn;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SQLSASFactory implements SQLFactoryInterface
{
  public SQLComponentAbstract createSQLSelect() throws GenerationException
  {
    SQLSASSelect sqlSelect = new SQLSASSelect();
    // Every component built here gets this factory attached before it is returned, except in
    // createSubSelectSASColumn, which attaches a new SubSelectFactory instead.
    sqlSelect.setSQLFactory(this);
    return sqlSelect;
  }

  public SQLComponentAbstract createSQLFrom() throws GenerationException
  {
    SQLSASFrom sqlFrom = new SQLSASFrom();
    sqlFrom.setSQLFactory(this);
    return sqlFrom;
  }

  public SQLComponentAbstract createSQLSetOperator() throws GenerationException
  {
    SQLSASSetOperator sqlSASSetOperator = new SQLSASSetOperator();
    sqlSASSetOperator.setSQLFactory(this);
    return sqlSASSetOperator;
  }

  public SQLCompositeAbstract createSQLComposite( DataSelection dataSelection ) throws GenerationException
  {
    // The processor comes from newDataSelectionProcessor, a public method. A subclass can
    // therefore supply a different processor and still reuse the composite selection below.
    DataSelectionProcessorAbstract dataSelectionProcessor = this.newDataSelectionProcessor( dataSelection );
    return this.createSQLComposite( dataSelection, dataSelectionProcessor );
  }

  public SQLComponentAbstract createSQLWhere() throws GenerationException
  {
    SQLSASWhere sqlWhere = new SQLSASWhere();
    sqlWhere.setSQLFactory(this);
    return sqlWhere;
  }

  public SQLComponentAbstract createSQLGroupBy() throws GenerationException
  {
    SQLSASGroupBy sqlGroupBy = new SQLSASGroupBy();
    sqlGroupBy.setSQLFactory(this);
    return sqlGroupBy;
  }

  public SQLComponentAbstract createSQLOrderBy() throws GenerationException
  {
    SQLSASOrderBy sqlOrderBy = new SQLSASOrderBy();
    sqlOrderBy.setSQLFactory(this);
    return sqlOrderBy;
  }
  
  /**
   * Create an SQLSASComposite applied to the DataSelection.
   * @param dataSelection The dataSelection object used to generate the composite.
   * @param dataSelectionProcessor The DataSelectionProcessor that provides the subquery information.
   * @return The new SQLComposite
   */
  protected SQLCompositeAbstract createSQLComposite( DataSelection dataSelection, DataSelectionProcessorAbstract dataSelectionProcessor ) throws GenerationException
  {
    // populate runs first because the two subquery lists below are read from the processor right
    // after it.
    dataSelectionProcessor.populate();

    // Both lists are copied into LinkedHashSets, so removing entries during the loop leaves the
    // processor's own collections untouched, keeps their order and collapses duplicates.
    Set<DataSelection> childQueries = new LinkedHashSet<DataSelection>( dataSelectionProcessor.getAllSubqueries() );
    Set<DataSelection> dsrqs = new LinkedHashSet<DataSelection>( dataSelectionProcessor.getDSRQSubqueries() );
    
    //If the childQuery is not a DSRQ, and it should be made into a temp table, it gets to stay.
    for( Iterator iterator = childQueries.iterator(); iterator.hasNext(); )
    {
      DataSelection childQuery = (DataSelection) iterator.next();
      // DSRQ subqueries are always kept. Other subqueries are kept only if the processor marks
      // them as temp tables. For example, with subqueries {A, B, C}, DSRQs {A}, isTempTable(B)
      // true and isTempTable(C) false, the loop leaves {A, B}.
      if( !dsrqs.contains( childQuery ) )
      {
        boolean childNeedsTempTable = dataSelectionProcessor.isTempTable( childQuery );
        if( !childNeedsTempTable )
        {
          iterator.remove();
        }
      }
    }
    
    SQLCompositeAbstract sqlComposite = null;
        
    // Any subquery still left, or a selection that is a set operation or a create-table, routes to
    // the child-aware composite. Only a plain selection whose subqueries were all dropped gets the
    // simpler composite.
    if( (childQueries.size() > 0) || (dataSelection instanceof SetOperationDataSelection) || (dataSelection instanceof CreateTableDataSelection) )
    {
      //Child queries, set operations and table creation need the composite that handles children
      sqlComposite = this.createSQLChildDsComposite( dataSelection, dataSelectionProcessor );
    }
    
    else
    {
      sqlComposite = this.createSQLNonChildDsComposite( dataSelection, dataSelectionProcessor );
    }
    
    return sqlComposite;
  }
  
  /**
   * Creates the composite for a query without remaining child queries.
   * @param dataSelection The dataSelection object used to generate the composite.
   * @param dataSelectionProcessor The DataSelectionProcessor for the query.
   * @return The new SQLComposite
   */
  protected SQLCompositeAbstract createSQLNonChildDsComposite( DataSelection dataSelection, DataSelectionProcessorAbstract dataSelectionProcessor ) throws GenerationException
  {
    SQLCompositeAbstract sqlComposite;
    
    // Either processor flag is enough to select SPDSComposite. Otherwise the relational SAS
    // composite is used.
    if( dataSelectionProcessor.isSPDS() || dataSelectionProcessor.isUseConnectionTo() )
    {
      //If the DSP tells us to, we use the SPDS composite
      sqlComposite = new SPDSComposite();
    }

    else
    {
      sqlComposite = new RelationalSQLSASComposite();
    }
    
    // Processor, factory and data selection are attached in the same order in both
    // composite-building methods.
    sqlComposite.setDataSelectionProcessor( dataSelectionProcessor );
    sqlComposite.setSQLFactory( this );
    sqlComposite.setDataSelection( dataSelection );
    
    return sqlComposite;
  }
  
  /**
   * Creates the composite for a query that has child queries.
   * @param dataSelection The dataSelection object used to generate the composite.
   * @param dataSelectionProcessor The DataSelectionProcessor for the query.
   * @return The new SQLComposite
   */
  protected SQLCompositeAbstract createSQLChildDsComposite( DataSelection dataSelection, DataSelectionProcessorAbstract dataSelectionProcessor )
  {
    // The child composite is always a RelationalSASComposite, whatever the processor's SPDS or
    // connection-to flags say.
    SQLCompositeAbstract sqlComposite = new RelationalSASComposite();
    
    sqlComposite.setDataSelectionProcessor( dataSelectionProcessor );
    sqlComposite.setSQLFactory( this );
    sqlComposite.setDataSelection( dataSelection );
    
    return sqlComposite;
  }

  public SQLComponentAbstract createSQLColumn( int declareOrReference ) throws GenerationException
  {
    //1 declares a select column, anything else references one
    if( declareOrReference == 1 )
    {
      return this.createSQLSelectColumn();
    }

    else
    {
      return this.createSQLOrderByColumn();
    }

  }

  public SQLColumnAbstract createSQLSelectColumn() throws GenerationException
  {
    // Select columns are built as SQLSASFromColumn instances.
    SQLColumnAbstract sqlColumn = new SQLSASFromColumn();
    sqlColumn.setSQLFactory(this);
    return sqlColumn;
  }

  public SQLColumnAbstract createSQLOrderByColumn() throws GenerationException
  {
    SQLColumnAbstract sqlColumn = new SQLSASOrderByColumn();
    sqlColumn.setSQLFactory(this);
    return sqlColumn;
  }

  public SQLColumnAbstract createSQLGroupByColumn() throws GenerationException
  {
    SQLColumnAbstract sqlColumn = new SQLSASGroupByColumn();
    sqlColumn.setSQLFactory(this);
    return sqlColumn;
  }

  public SQLComponentAbstract createSQLSortDirection() throws GenerationException
  {
    SQLSASSortDirection sqlOrder = new SQLSASSortDirection();
    sqlOrder.setSQLFactory(this);
    return sqlOrder;
  }
  
  public SQLComponentAbstract createSQLFilterExaminer() throws GenerationException
  {
    SQLSASFilterExaminer sqlSASFilterExaminer = new SQLSASFilterExaminer();
    sqlSASFilterExaminer.setSQLFactory(this);
    return sqlSASFilterExaminer;
  }
  
  public SQLComponentAbstract createSQLHaving() throws GenerationException
  {
    SQLSASHaving sqlHaving = new SQLSASHaving();
    sqlHaving.setSQLFactory(this);
    return sqlHaving;
  }

  public SQLComponentAbstract createSQLLimit() throws GenerationException 
  {
    SQLSASLimit sqlLimit = new SQLSASLimit();
    sqlLimit.setSQLFactory(this);
    return sqlLimit;
  }
  
  public SQLExpressionAbstract createSQLExpression() throws GenerationException
  {
    SQLExpressionAbstract sqlExpression = new SQLSASExpression();
    sqlExpression.setSQLFactory(this);
    return sqlExpression;
  }
  
  public SQLComponentAbstract createSQLChildComposite( DataSelection childDataSelection ) throws GenerationException
  {
    SQLComponentAbstract sqlComposite = null;
        
    // A set-operation child gets its own composite type, and no processor is created for it.
    if( childDataSelection instanceof SetOperationDataSelection )
    {
      sqlComposite = new SetOperationDataSelectionSASComposite();
    }
    
    else
    {
      // This processor is used here only to choose between SPDSComposite and the relational
      // composite. It is neither populated nor attached to the returned composite.
      DataSelectionProcessorAbstract processor = newDataSelectionProcessor( childDataSelection );
      
      if( processor.isSPDS() || processor.isUseConnectionTo() )
      {
        sqlComposite = new SPDSComposite();
      }

      else
      {
        sqlComposite = new RelationalSQLSASComposite();
      }
    }
    
    sqlComposite.setDataSelection( childDataSelection );
    sqlComposite.setSQLFactory( this );
    return sqlComposite;
  }

  public SQLComponentAbstract createTempTableSASColumn( DataSelection dataSourceDataSelection ) throws GenerationException
  {
    SQLComponentAbstract sqlColumn = new TempTableSASColumn();
    // The temp-table column reads from the given data-source selection but keeps this parent
    // factory, unlike sub-select columns below.
    sqlColumn.setDataSelection( dataSourceDataSelection );
    //we are applying the factory from the parent
    sqlColumn.setSQLFactory( this );
    return sqlColumn;
  }
  
  public SQLComponentAbstract createSubSelectSASColumn( DataSelection dataSourceDataSelection ) throws GenerationException
  {
    SQLComponentAbstract sqlColumn;
    // A set-operation source gets a SubSelectSetOperationColumn. Any other selection gets a plain
    // SubSelectSASColumn.
    if( dataSourceDataSelection instanceof SetOperationDataSelection )
    {
      sqlColumn = new SubSelectSetOperationColumn();
    }
    else
    {
      sqlColumn = new SubSelectSASColumn();
    }
    
    sqlColumn.setDataSelection( dataSourceDataSelection );
    //sub-selects use their own factory
    sqlColumn.setSQLFactory( new SubSelectFactory() );
    return sqlColumn;
  }

  public DataSelectionProcessorAbstract newDataSelectionProcessor( DataSelection dataSelection ) throws GenerationException
  {
    // Every selection gets a RelationalDataSelectionProcessor here. This method is the single
    // place where both composite paths obtain their processor.
    return new RelationalDataSelectionProcessor( dataSelection );
  }
}
