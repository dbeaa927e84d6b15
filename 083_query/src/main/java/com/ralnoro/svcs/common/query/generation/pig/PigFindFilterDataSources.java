/*
 * Collects every data source that a filter predicate tree refers to into a map supplied by the
 * caller. getFilterDataSources dispatches on the predicate's runtime type to one getFilterSources
 * overload, and that overload passes each operand to getSourcesFromOperand. getSourcesFromOperand
 * recurses through data items, function arguments and nested predicates, so compound and NOT
 * predicates loop back to the dispatcher. Plain sources are stored with a null value, while data
 * selections are stored with subquery text rendered by pigUtil. The map is the only state carried
 * through the walk and is filled in place, and a later put for the same key replaces an earlier
 * one.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.core.BinaryPredicateDto;
import com.ralnoro.svcs.common.query.core.CompoundPredicateDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.TernaryPredicateDto;
import com.ralnoro.svcs.common.query.core.UnaryPredicateDto;
import com.ralnoro.svcs.common.query.model.CaseExpressionDto;
import com.ralnoro.svcs.common.query.model.ColumnDtoInterface;
import com.ralnoro.svcs.common.query.model.ConstantExpressionDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DataSourceDtoInterface;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.FunctionExpressionDto;
import com.ralnoro.svcs.common.query.model.OperandDtoInterface;
import com.ralnoro.svcs.common.query.model.ParensDto;
import com.ralnoro.svcs.common.query.model.ValuesDto;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
class PigFindFilterDataSources
{
	/**
	 * Used only to render DataSelectionDto sources as subquery text.
	 */
	private final PigUtil pigUtil;

	public PigFindFilterDataSources(PigUtil pigUtil)
	{
		this.pigUtil = pigUtil;
	}

	/**
	 * Entry point and recursion hub: a null predicate adds nothing, and any predicate type not in
	 * the chain stops the walk with a ServiceException, so a new predicate class needs both a
	 * branch here and a matching overload. Branches are tried in order, so a predicate matching
	 * more than one type is handled by the first match.
	 */
	@SuppressWarnings("unchecked")
	public void getFilterDataSources(Map<DataSourceDtoInterface, String> filterSources, PredicateDto predicate) throws ServiceException
	{
		if(predicate != null) {
			if (predicate instanceof UnaryPredicateDto) {
				UnaryPredicateDto up = (UnaryPredicateDto) predicate;
				getFilterSources(filterSources, up);
			} else if (predicate instanceof BinaryPredicateDto) {
				BinaryPredicateDto bp = (BinaryPredicateDto) predicate;
				getFilterSources(filterSources, bp);
			} else if (predicate instanceof TernaryPredicateDto) {
				TernaryPredicateDto tp = (TernaryPredicateDto) predicate;
				getFilterSources(filterSources, tp);
			} else if (predicate instanceof CompoundPredicateDto) {
				CompoundPredicateDto cp = (CompoundPredicateDto) predicate;
				getFilterSources(filterSources, cp);
			} else if (predicate instanceof LikeDto) {
				LikeDto like = (LikeDto) predicate;
				getFilterSources(filterSources, like);
			} else if (predicate instanceof NotLikeDto) {
				NotLikeDto notLike = (NotLikeDto) predicate;
				getFilterSources(filterSources, notLike);
			} else if (predicate instanceof ContainsDto) {
				ContainsDto contains = (ContainsDto) predicate;
				getFilterSources(filterSources, contains);
			} else if (predicate instanceof MatchesDto) {
				MatchesDto matches = (MatchesDto) predicate;
				getFilterSources(filterSources, matches);
			} else if (predicate instanceof NotDto) {
				NotDto not = (NotDto) predicate;
				getFilterSources(filterSources, not);
			} else if (predicate instanceof ParensDto) {
				ParensDto parens = (ParensDto) predicate;
				getFilterSources(filterSources, parens);
			} else {
				throw new ServiceException("unknown predicate: " + predicate);
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, UnaryPredicateDto up) throws ServiceException
	{
		getSourcesFromOperand(filterSources, up.getOperand());
	}

	/**
	 * Both sides are scanned, so a comparison of a column with a constant adds the column's source
	 * and skips the constant.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, BinaryPredicateDto bp) throws ServiceException
	{
		getSourcesFromOperand(filterSources, bp.getOperand1());
		getSourcesFromOperand(filterSources, bp.getOperand2());
	}


	/**
	 * Each of the three operands is scanned in turn, and each one adds its sources to the same
	 * map.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, TernaryPredicateDto tp) throws ServiceException
	{
		getSourcesFromOperand(filterSources, tp.getOperand1());
		getSourcesFromOperand(filterSources, tp.getOperand2());
		getSourcesFromOperand(filterSources, tp.getOperand3());
	}


	/**
	 * Each child goes back through the dispatcher, so nesting depth is bounded only by the call
	 * stack; an empty child list adds nothing.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, CompoundPredicateDto cp) throws ServiceException
	{
		for (PredicateDto p : cp.getPredicates()) {
			getFilterDataSources(filterSources, p);
		}
	}

	/**
	 * Only getOperand() is scanned for like, not-like, contains and matches tests, so no other
	 * part of these predicates adds sources.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, LikeDto like) throws ServiceException
	{
		getSourcesFromOperand(filterSources, like.getOperand());
	}

	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, NotLikeDto notLike) throws ServiceException
	{
		getSourcesFromOperand(filterSources, notLike.getOperand());
	}

	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, ContainsDto contains) throws ServiceException
	{
		getSourcesFromOperand(filterSources, contains.getOperand());
	}

	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, MatchesDto matches) throws ServiceException
	{
		getSourcesFromOperand(filterSources, matches.getOperand());
	}

	/**
	 * NOT wraps a whole predicate rather than an operand, so it re-enters the dispatcher instead
	 * of getSourcesFromOperand.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, NotDto not) throws ServiceException
	{
		getFilterDataSources(filterSources, not.getPredicate());
	}

	/**
	 * Parentheses hold an operand, which may itself be a predicate and then reaches the dispatcher
	 * through the PredicateDto branch.
	 */
	@SuppressWarnings("unchecked")
	protected void getFilterSources(Map<DataSourceDtoInterface, String> filterSources, ParensDto parens) throws ServiceException
	{
		getSourcesFromOperand(filterSources, parens.getOperand());
	}


	/**
	 * Branches are tried in order and the first match wins: constants and values contribute
	 * nothing, case expressions are rejected, and an unmatched operand has its stack trace printed
	 * to standard error before the exception is thrown.
	 */
	@SuppressWarnings("unchecked")
	protected void getSourcesFromOperand(Map<DataSourceDtoInterface, String> filterSources, OperandDtoInterface operand) throws ServiceException
	{
		if (operand instanceof ConstantExpressionDto) {
			// skip constants
		} else if (operand instanceof ColumnDtoInterface) {
			ColumnDtoInterface column = (ColumnDtoInterface) operand;
			getSourcesFromColumn(filterSources, column);

			// if the datasource is a data selection, add it
			DataSourceDtoInterface table = column.getDataSource();
			if(table instanceof DataSelectionDto) {
				String subQuery = pigUtil.renderSubquery((DataSelectionDto)table);
				filterSources.put(table, subQuery);
			}
		} else if (operand instanceof DataItemDto) {
			// A data item is scanned through its expression, so a data item wrapping a column adds
			// that column's source.
			DataItemDto dataItem = (DataItemDto) operand;
			ExpressionDtoInterface expr = dataItem.getExpression();
			getSourcesFromOperand(filterSources, expr);
		} else if (operand instanceof DataSelectionDto) {
			// A data selection used directly as an operand is stored with its rendered subquery
			// text, the same as a selection reached through a column.
			DataSelectionDto ds = (DataSelectionDto) operand;
			String subQuery = pigUtil.renderSubquery(ds);
			((Map) filterSources).put(ds, subQuery);
		} else if (operand instanceof CaseExpressionDto) {
			// Throwing here aborts the whole walk, and any sources already put into the map remain
			// there.
			throw new ServiceException("Case expressions are not supported in Pig.");
		} else if (operand instanceof FunctionExpressionDto) {
			FunctionExpressionDto funcExpr = (FunctionExpressionDto) operand;
			getSourcesFromFunctionExpression(filterSources, funcExpr);
		} else if (operand instanceof ValuesDto) {
			// values contribute no data sources
		} else if (operand instanceof PredicateDto) {
			// A predicate used as an operand sends the walk back to getFilterDataSources.
			PredicateDto predicate = (PredicateDto) operand;
			getFilterDataSources(filterSources, predicate);
		} else {
			ServiceException e = new ServiceException("unknown operand: (" + operand.getClass().getName() + ") = " + operand.toString());
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Records the column's source with a null value, marking a source that has no subquery; the
	 * map must accept null values. For a data selection this overwrites any stored subquery text,
	 * which getSourcesFromOperand then puts back.
	 */
	protected void getSourcesFromColumn(Map<DataSourceDtoInterface, String> filterSources, ColumnDtoInterface column) throws ServiceException {
		DataSourceDtoInterface table = column.getDataSource();
		filterSources.put(table, null);
	}

	@SuppressWarnings("unchecked")
	private void getSourcesFromFunctionExpression(Map<DataSourceDtoInterface, String> filterSources, FunctionExpressionDto funcExpr) throws ServiceException {
		// Each argument is scanned as an operand, so a nested call such as f(g(col)) reaches col's
		// data source, and constant arguments add nothing.
		List<OperandDtoInterface> funcArgs = funcExpr.getFunctionArgs();
		for (OperandDtoInterface funcArg : funcArgs) {
			getSourcesFromOperand(filterSources, funcArg);
		}
	}
}
