/*
 * Sorts a data selection's filters into WHERE filters and HAVING filters. examineFilters reads the
 * effective filters and breaks each un-negated AND conjunction into separate FilterItems. It then
 * classifies every piece with the static examineFilterExpression, which walks the expression tree:
 * any aggregate found anywhere makes the whole piece HAVING, and everything else is WHERE. The
 * results are added to the inherited _whereFilters and _havingFilters lists. prepareSQL and
 * writeSQL do no work here, and the BusinessModel argument is used only to reach server properties
 * when checking string expressions.
 */
package com.ralnoro.iquery.strategies.sas.oma.relational.composite.sas;

import com.ralnoro.iquery.dataservices.IQDataServicesResourceBundle;
import com.ralnoro.iquery.generation2.GenerationException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemActionType;
import com.ralnoro.iquery.metadata.business.FilterItem;
import com.ralnoro.iquery.metadata.business.Prompt;
import com.ralnoro.iquery.metadata.expr.AbstractTimeValueExpression;
import com.ralnoro.iquery.metadata.expr.CompoundConditionalExpression;
import com.ralnoro.iquery.metadata.expr.ConditionalRelationType;
import com.ralnoro.iquery.metadata.expr.ConstantExpression;
import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.iquery.metadata.expr.FunctionCall;
import com.ralnoro.iquery.metadata.expr.MultipleConditionalExpression;
import com.ralnoro.iquery.metadata.expr.ResourceAwareStringExpression;
import com.ralnoro.iquery.metadata.expr.StringExpression;
import com.ralnoro.iquery.metadata.expr.StringExpressionUtil;
import com.ralnoro.iquery.metadata.expr.olap.DataBasedFilterExpression;
import com.ralnoro.iquery.metadata.expr.relational.AbstractComparisonWithQueryResultsExpression;
import com.ralnoro.iquery.metadata.expr.relational.AbstractRelativeTimeValueExpression;
import com.ralnoro.iquery.metadata.expr.relational.ConditionalExpressionAdapter;
import com.ralnoro.iquery.metadata.expr.relational.DataItemFormattingExpression;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_Between;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_Comparison;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_Contains;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_In;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_Like;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_TestForNull;
import com.ralnoro.iquery.metadata.physical.Column;
import com.ralnoro.iquery.metadata.serverprop.ServerProperties;
import com.ralnoro.iquery.strategies.sas.oma.relational.composite.SQLFilterExaminerAbstract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to analyze filters and determine whether or not it is a WHERE or HAVING filter. 
 * This takes a DataSelection and traverses (deep search) all of the filters in it and determines where in the SQL that filter goes.
 */
public class SQLSASFilterExaminer extends SQLFilterExaminerAbstract
{
  /**
   * Results are compared by reference (==) throughout this class, so classification must hand back
   * these constant instances themselves, not equal strings built elsewhere.
   */
  public static final String HAVING = "HAVING";   
  public static final String WHERE  = "WHERE";
  
  
  public SQLSASFilterExaminer()
  {
  }
  
  /**
   * Examine all of the FilterItems to determine where they should ultimately be. Where will it be? WHERE? or HAVING?
   */
  public void examineFilters() throws GenerationException
  {
    // When a processor is set, its view of the effective filters for this selection is used.
    // Otherwise the selection's own effective filters are read.
    List filters = ( _dataSelectionProcessor == null ? _dataSelection.getEffectiveFilters() : _dataSelectionProcessor.getEffectiveFilters( _dataSelection ) );
    List splitFilters = new ArrayList();
    //first, make sure we split out all possible filters
    for( Iterator filterIterator = filters.iterator(); filterIterator.hasNext(); )
    {
      FilterItem filterItem = (FilterItem)filterIterator.next();
      ExpressionInterface expression = filterItem.getExpression();
      // Splitting comes before classification so each conjunct is placed on its own. For example,
      // "x = 1 AND <aggregate> > 5" ends up as one WHERE filter and one HAVING filter rather than
      // a single HAVING filter.
      this.splitApartConjunctions( expression, splitFilters );
    }
    
    //now we can process each individual filter
    for( Iterator iterator = splitFilters.iterator(); iterator.hasNext(); )
    {
      FilterItem filterItem = (FilterItem)iterator.next();
      ExpressionInterface expression = filterItem.getExpression();
      
      String filterType = examineFilterExpression( _dataSelection, expression );
      
      // Any result other than the HAVING constant sends the piece to WHERE.
      if( filterType == HAVING )
      {
        _havingFilters.add( filterItem );
      }
      
      else
      {
        _whereFilters.add( filterItem );
      }
    }
  }
  
  /**
   * If we have  a conditional expression like
   * <pre>
   * aColumn = 1 AND bColumn = 2 AND cColumn = 3
   * </pre>
   * we have a single ExpressionInterface, but multiple filters should be present. This method splits the expression apart into multiple filters.
   * @param expression The expression to split apart.
   * @param splitFilters A List containing all of the resulting filters.
   */
  private void splitApartConjunctions( ExpressionInterface expression, List splitFilters ) throws GenerationException
  {
    // Set when the expression cannot be split any further; the expression is then wrapped in a new
    // FilterItem of its own.
    boolean insertExpression = false;
    
    if( expression instanceof CompoundConditionalExpression )
    {
      CompoundConditionalExpression exp = (CompoundConditionalExpression)expression;
      
      boolean usesAND = ConditionalRelationType.AND.equals( exp.getRelationType() );
      boolean notNegated = !exp.isNegated();
      
      // Only an un-negated AND is split. Splitting an OR, or a NOT(a AND b), into separate filters
      // that all must hold would change which rows pass.
      if( usesAND && notNegated )
      {
        this.splitApartConjunctions( exp.getLeftExpression(), splitFilters );
        this.splitApartConjunctions( exp.getRightExpression(), splitFilters );
      }
      
      else
      {
        insertExpression = true;
      }
    }
    
    else if( expression instanceof MultipleConditionalExpression )
    {
      MultipleConditionalExpression exp = (MultipleConditionalExpression)expression;
      
      boolean singleton = ( exp.getExpressionCount() == 1 );
      boolean usesAND = ConditionalRelationType.AND.equals( exp.getRelationType() );
      boolean notNegated = !exp.isNegated();
      
      // A single-member list is split even when its relation is not AND, because one member has
      // nothing to relate to. For example, an OR list holding only [a] yields just a.
      if( (singleton || usesAND) &&  notNegated )
      {
        for( int i = 0; i < exp.getExpressionCount(); i++ )
        {
          this.splitApartConjunctions( exp.getExpression( i ), splitFilters );
        }
      }
      
      else
      {
        insertExpression = true;
      }
    }
    
    else if( expression instanceof ConditionalExpressionAdapter )
    {
      ConditionalExpressionAdapter cea = (ConditionalExpressionAdapter)expression;
      ExpressionInterface innerExpr = cea.getExpression();
      
      //see if inner is a Conj/Disj/ConditionalExprAdapter
      if( (innerExpr instanceof MultipleConditionalExpression) || 
          (innerExpr instanceof CompoundConditionalExpression) ||
          (innerExpr instanceof ConditionalExpressionAdapter)   )
      {
        // The adapter is unwrapped only when its inner expression is itself splittable. Otherwise
        // the adapter itself, not its inner expression, becomes the filter.
        this.splitApartConjunctions( innerExpr, splitFilters );
      }
      
      else
      {
        insertExpression = true;        
      }
    }
    
    else
    {
      insertExpression = true;
    }
    
    if( insertExpression )
    {
      try
      {
        // Each leaf conjunct becomes a fresh FilterItem created by the current data selection. A
        // MetadataException raised here is rethrown as a GenerationException.
        FilterItem splitFilter = _dataSelection.newFilterItem();
        splitFilter.setExpression( expression );
        splitFilters.add( splitFilter );        
      }
      catch( MetadataException e )
      {
        throw new GenerationException( e, IQDataServicesResourceBundle.getStringResource("SQLSASFilterExaminer.splitApartConjunctions.MetadataException.txt") );
      }      
    }
  }
  
  /**
   * Analyze the expression and determine if it belongs in the WHERE or HAVING clause. 
   * Recursively find all other expressions within the expression to make a decision.
   * @param expression The expression to examine
   * @return WHERE or HAVING depending on where the expression belongs.
   * @throws GenerationException
   */
  public static String examineFilterExpression( BusinessModel model, ExpressionInterface expression ) throws GenerationException
  {
    // WHERE is the default. A null expression matches no branch below and so returns WHERE.
    String returnFilterType = WHERE;
    
    if( expression instanceof MultipleConditionalExpression )
    {
      // A multiple conditional is classified from its member list and returns at once, whatever
      // its relation type or negation.
      MultipleConditionalExpression conditional = (MultipleConditionalExpression)expression;
      returnFilterType = examineFilterExpressions( model, conditional.getExpressionList() );
      return returnFilterType;
    }
    
    // Sub-results are collected here and merged at the end; a branch that sets none of them leaves
    // the result decided by returnFilterType alone.
    String leftFilterType = null;
    String middleFilterType = null;
    String rightFilterType = null;
    
    if( expression instanceof SimpleConditionalExpression_Comparison )
    {
      SimpleConditionalExpression_Comparison comparison = (SimpleConditionalExpression_Comparison)expression;
      ExpressionInterface left = comparison.getLeftExpression();
      ExpressionInterface right = comparison.getRightExpression();
      leftFilterType = examineFilterExpression( model, left );
      rightFilterType = examineFilterExpression( model, right );
    }
    
    else if( expression instanceof SimpleConditionalExpression_Between )
    {
      SimpleConditionalExpression_Between between = (SimpleConditionalExpression_Between)expression;
      ExpressionInterface left = between.getLeftExpression();
      ExpressionInterface right = between.getRightExpression();
      ExpressionInterface middle = between.getWhatToCompare();
      leftFilterType = examineFilterExpression( model, left );
      middleFilterType = examineFilterExpression( model, middle );
      rightFilterType = examineFilterExpression( model, right );
    }
    
    else if( expression instanceof SimpleConditionalExpression_In )
    {
      SimpleConditionalExpression_In in = (SimpleConditionalExpression_In)expression;
      ExpressionInterface middle = in.getWhatToCompare();
      // For IN, only the value being tested is examined, not the list it is compared against.
      middleFilterType = examineFilterExpression( model, middle );
    }
    
    else if( expression instanceof SimpleConditionalExpression_TestForNull )
    {
      ExpressionInterface left = ((SimpleConditionalExpression_TestForNull)expression).getWhatToCompare();
      leftFilterType = examineFilterExpression( model, left );
    }

    else if( expression instanceof ConditionalExpressionAdapter )
    {
      ConditionalExpressionAdapter cea = (ConditionalExpressionAdapter)expression;      
      // An adapter simply takes the classification of the expression it wraps.
      returnFilterType = examineFilterExpression( model, cea.getExpression() );
    }

    else if( expression instanceof Prompt || expression instanceof ConstantExpression 
             || expression instanceof AbstractTimeValueExpression 
             || expression instanceof AbstractRelativeTimeValueExpression ) 
    {
      //leaf nodes, just set this to WHERE and return from there.
      returnFilterType = WHERE;
    }
    
    else if( expression instanceof SimpleConditionalExpression_Like )
    {
      SimpleConditionalExpression_Like like = (SimpleConditionalExpression_Like)expression;
      ExpressionInterface left = like.getWhatToCompare();
      ExpressionInterface right = like.getPatternExpression();
      leftFilterType = examineFilterExpression( model, left );
      rightFilterType = examineFilterExpression( model, right );
    }

    else if( expression instanceof SimpleConditionalExpression_Contains )
    {
      SimpleConditionalExpression_Contains contains = (SimpleConditionalExpression_Contains)expression;
      ExpressionInterface left = contains.getWhatToCompare();
      ExpressionInterface right = contains.getWhatToContain();
      leftFilterType = examineFilterExpression( model, left );
      rightFilterType = examineFilterExpression( model, right );
    }
    
    else if( expression instanceof CompoundConditionalExpression )
    {
      CompoundConditionalExpression conditional = (CompoundConditionalExpression)expression;
      ExpressionInterface left = conditional.getLeftExpression();
      ExpressionInterface right = conditional.getRightExpression();
      leftFilterType = examineFilterExpression( model, left );
      rightFilterType = examineFilterExpression( model, right );
    }
    
    // ResourceAwareStringExpression is checked before StringExpression
    else if( expression instanceof ResourceAwareStringExpression )
    {
      ResourceAwareStringExpression rase = (ResourceAwareStringExpression)expression;
    
      try 
      {
        // An aggregation typed by the user makes the string HAVING without looking at the
        // resources it references.
        if( false == rase.containsUserTypedAggregation() )
        {
          Iterator iter = rase.getResources( DataItem.class, 65535 ).iterator();
          
          // Referenced data items are examined in turn, and the loop stops at the first one
          // classified as HAVING.
          while( iter.hasNext() && returnFilterType != HAVING )
          {
            DataItem item = (DataItem)iter.next();
            returnFilterType = examineFilterExpression( model, item );
          }
        }
        
        else
        {
          returnFilterType = HAVING;
        }        
      } 
      catch( MetadataException e ) 
      {
        throw new GenerationException( e, null );
      }            
    }
    
    else if( expression instanceof StringExpression )
    {
      try 
      {
        ServerProperties props = model.getServerProperties();
        String text = StringExpressionUtil.getInstance().getText( expression );
        // The plain text of the expression is checked against the aggregate functions known to the
        // model's server properties.
        boolean aggInExpression = props.containsAggregateFunction( text );        
        
        if( aggInExpression )
        {
          returnFilterType = HAVING;
        }        
      } 
      catch( MetadataException e ) 
      {
        throw new GenerationException( e, null );
      }
    }

    else if( expression instanceof FunctionCall )
    {
      FunctionCall call = (FunctionCall)expression;
      List<ExpressionInterface> args = call.getArguments();
      String argType = null;
      
      // Every argument is examined, with no early exit, and one HAVING argument is enough. For
      // example, f(a, g(b)) where b is an aggregate data item becomes HAVING.
      for(int index = 0; index < args.size(); index++)
      {
        argType = examineFilterExpression( model, args.get( index ) );
        if(argType == HAVING)
        {
          returnFilterType = HAVING;
        }
      }
    }
    
    else if( expression instanceof DataItem )
    {
      DataItem item = (DataItem)expression;
      // A data item is HAVING if its usage is aggregate or if it contains an aggregation the user
      // typed. Otherwise it stays WHERE.
      if( item.getUsage() == DataItemActionType.USAGE_AGGREGATE )
      {
        returnFilterType = HAVING;
      }
      else
      {
        try
        {
          if( item.containsUserTypedAggregation() )
          {
            returnFilterType = HAVING;
          }
        } 
        catch (MetadataException e)
        {
          throw new GenerationException( e, null );
        }        
      }
    }
    
    //filtering on a foreign key, for example
    else if( expression instanceof Column )
    {
      //  a plain column stays in WHERE
    }
    
    else if( expression instanceof DataItemFormattingExpression )
    {
      // A formatting expression is classified by the data item it formats.
      DataItem item = ((DataItemFormattingExpression)expression).getDataItem();
      returnFilterType = examineFilterExpression( model, item );
    }
    
    else if( expression instanceof AbstractComparisonWithQueryResultsExpression )
    {
      AbstractComparisonWithQueryResultsExpression comparison = (AbstractComparisonWithQueryResultsExpression)expression;
      ExpressionInterface left = comparison.getWhatToCompare();
      leftFilterType = examineFilterExpression( model, left );
    }
    
    else if( expression instanceof DataBasedFilterExpression )
    {
      DataBasedFilterExpression dbfe = (DataBasedFilterExpression)expression;
      
      // The checks run in sequence, stopping at the first HAVING: the compared value first, then
      // the left expression list, then the right one.
      String whatToCompareType = examineFilterExpression( model, dbfe.getWhatToCompare() );
      if ( whatToCompareType != null && whatToCompareType == HAVING )
      {
        returnFilterType = HAVING;
      }
      else
      {
        String leftFiltersType = examineFilterExpressions( model, dbfe.getLeftExpression() );
        if ( leftFiltersType != null && leftFiltersType == HAVING )
        {
          returnFilterType = HAVING;
        }
        else
        {
          String rightFiltersType = examineFilterExpressions( model, dbfe.getRightExpression() );
          if ( rightFiltersType != null && rightFiltersType == HAVING )
          {
            returnFilterType = HAVING;
          }
        }
      }
    }
    
    else if( expression != null )
    {
      // Any other non-null expression type is rejected with its class name. A new expression type
      // therefore needs its own branch above, or filter examination will fail.
      throw new GenerationException( IQDataServicesResourceBundle.getMessageString("SQLSASFilterExaminer._examineFilterExpressions.UnknownExpression.fmt.txt", new Object[]{expression.getClass().getName()} ) );
    }
    
    //supercede HAVING... if we have left HAVING and right WHERE, we want HAVING.
    if( leftFilterType != null && leftFilterType == HAVING )
    {
      returnFilterType = HAVING;
    }
    
    if( middleFilterType != null && middleFilterType == HAVING )
    {
      returnFilterType = HAVING;
    }
    
    if( rightFilterType != null && rightFilterType == HAVING )
    {
      returnFilterType = HAVING;
    }
    
    return returnFilterType;
  }
  
  /**
   * Do the same thing as {@link #examineFilterExpression(BusinessModel, ExpressionInterface)} but do it for a whole 
   * bunch of ExpressionInterface objects.
   * @param expressions The expressions to lookup.
   * @return WHERE or HAVING depending where the expressions go in the SQL.
   * @throws GenerationException
   */
  private static String examineFilterExpressions( BusinessModel model, List expressions ) throws GenerationException
  {
    String returnFilterType = WHERE;
    
    // The loop ends at the first HAVING member. Null entries are skipped, and non-expression
    // objects cause an exception.
    for( Iterator iterator = expressions.iterator(); returnFilterType == WHERE && iterator.hasNext(); )
    {
      Object obj = iterator.next();
      
      if( obj instanceof ExpressionInterface )
      {
        String filterType = examineFilterExpression( model, (ExpressionInterface)obj );
        if( filterType != null && filterType == HAVING )
        {
          returnFilterType = HAVING;
        }
      }
      else if( obj != null )
      {
        throw new GenerationException( IQDataServicesResourceBundle.getMessageString("SQLSASFilterExaminer._examineFilterExpressions.UnknownExpression.fmt.txt", new Object[]{obj.getClass().getName()} ) );
      }
    }
    
    return returnFilterType;
  }

  /**
   * All the work of this class happens in examineFilters, so there is nothing to prepare here.
   */
  public void prepareSQL() throws GenerationException
  {    
  }

  public String writeSQL()
  {
    // This examiner produces no SQL fragment of its own.
    return null;
  }
}
