/*
 * Describes a join between data sources as a tree that a fluent builder assembles. The first join
 * call creates the head node, whose left and right sides are the data sources of the two joined
 * columns. Each later call creates a nested node that takes over the current node's right side and
 * hangs off it, so the tree grows rightward, e.g. A JOIN (B JOIN C). The builder keeps the head,
 * the node last added, and a list of data sources already placed; that list decides which table of
 * a new column pair becomes the new right operand. Join conditions are equality predicates from
 * Predicates, combined with AND for multi-column joins.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.AndDto;
import com.ralnoro.svcs.common.query.core.BetweenDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.InDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.IsEqualDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsLessThanDto;
import com.ralnoro.svcs.common.query.core.IsLessThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotEqualDto;
import com.ralnoro.svcs.common.query.core.IsNotMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotNullDto;
import com.ralnoro.svcs.common.query.core.IsNullDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotBetweenDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotInDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.OrDto;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.core.Predicates;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Join definition DTO object.
 */

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({ InDto.class, IsDto.class,IsEqualDto.class,  IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class,
		IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class,
		MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class,NotBetweenDto.class, 
	IsMissingDto.class,  IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, 
	DataSelectionDto.class, TableDto.class, OMRTableDto.class, PigTableDto.class
	 })
public class JoinDto extends BaseDto implements JoinNodeInterface {
	private static final long serialVersionUID = 1L;
	// Holds one of the join keyword constants below when set by the builder; the setter accepts
	// any string.
	private String joinType;
	// For nodes the builder creates this is a data source, or null when that side's expression was
	// not a column, never a nested join; nesting happens only on the right side.
	private JoinNodeInterface leftExpression;
	private JoinNodeInterface rightExpression;
	// For a nested node this compares a column of the table it adds with a column of a table
	// already placed in the tree.
	private PredicateDto joinPredicate;
	private String joinHint;
	
	// Keyword text stored in joinType; INNER is the default for the two-expression builder
	// constructor.
	public static final String INNER = "INNER JOIN";
	public static final String LEFT = "LEFT JOIN";
	public static final String RIGHT = "RIGHT JOIN";
	public static final String FULL = "FULL JOIN";
			
	public static class Builder extends BaseDto._Builder<JoinDto, JoinDto.Builder> {
		/**
		 * Root of the tree that build returns; it is null until the first join call, which is how
		 * equiJoin and equiJoins tell a first join from a later one.
		 */
		JoinDto headJoin;
		/**
		 * Node most recently added; the next join nests under its right side, and hint applies to
		 * it.
		 */
		JoinDto currentJoin;
		/**
		 * Data sources already in the tree, compared with equals; newJoin uses it to pick which
		 * table of a new column pair is the one being added. It may hold null when a joined
		 * expression was not a column.
		 */
		private List<DataSourceDtoInterface> tablesAlreadyUsed = new ArrayList<DataSourceDtoInterface>();

		/**
		 * Create a Builder object for a join.
		 */
		public Builder() {
			super();
		
		}
		
		/**
		 * Starts the tree with an inner join on expr1 = expr2.
		 */
		public Builder(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2) {
			newTopJoin(expr1, expr2, INNER);
		}
		
		public Builder(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2, String joinType) {
			newTopJoin(expr1, expr2, joinType);
		}
		
		public Builder leftJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2) {
			return equiJoin(expr1, expr2, LEFT);
		}
		
		public Builder rightJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2) {
			return equiJoin(expr1, expr2, RIGHT);
		}
		
		public Builder fullJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2) {
			return equiJoin(expr1, expr2, FULL);
		}
		
		public Builder innerEquiJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2) {
			return equiJoin(expr1, expr2, INNER);
		}
		
		/**
		 * Joins on several column pairs at once, combining their equalities with AND, e.g. left
		 * [A.a, A.b] and right [B.a, B.b] give A.a = B.a AND A.b = B.b. Every expression must be a
		 * column, and every pair must come from the same two data sources as the first pair.
		 */
		public Builder equiJoins(ExpressionDtoInterface[] leftExpressions, ExpressionDtoInterface[] rightExpressions, String joinType) {
			if (headJoin == null) {
				newTopEquiJoins(leftExpressions, rightExpressions, joinType);
			} else {
				// Arrays of different lengths, or empty arrays, add nothing and leave the tree
				// unchanged.
				if (leftExpressions.length == rightExpressions.length) {
					DataSourceDtoInterface leftDataSource = null;
					DataSourceDtoInterface rightDataSource = null;
					PredicateDto joinPredicate = null;
					for (int i = 0; i < leftExpressions.length; i++) {
						ExpressionDtoInterface left = leftExpressions[i];
						ExpressionDtoInterface right = rightExpressions[i];
						if (i == 0) {
							joinPredicate = Predicates.equalTo(left, right);
							leftDataSource = ((ColumnDtoInterface)left).getDataSource();
							rightDataSource = ((ColumnDtoInterface)right).getDataSource();
						}
						else {
							joinPredicate = Predicates.and(joinPredicate,  Predicates.equalTo(left, right));
							DataSourceDtoInterface thisLeftDS = ((ColumnDtoInterface)left).getDataSource();
							DataSourceDtoInterface thisRightDS = ((ColumnDtoInterface)right).getDataSource();
							// A pair drawing on other tables abandons the whole call before
							// anything is added to the tree.
							if (!thisLeftDS.equals(leftDataSource) || ! thisRightDS.equals(rightDataSource) )
								return this;
						}
					}
					if (joinPredicate != null)
						newJoin(joinPredicate, leftDataSource, rightDataSource, joinType);

				}
			}
			return this;
		}
		
		/**
		 * Reads element 0 of both arrays, so they must be non-empty. The head takes its sides from
		 * the first pair before the pairs are checked, so a later pair from other tables leaves a
		 * head with no predicate and neither table recorded; unequal lengths leave a head with no
		 * predicate but both tables recorded.
		 */
		private Builder newTopEquiJoins(ExpressionDtoInterface[] leftExpressions, ExpressionDtoInterface[] rightExpressions, String joinType) {
			currentJoin = headJoin = new JoinDto();
			if ( leftExpressions[0] instanceof ColumnDtoInterface) {
				currentJoin.leftExpression = ((ColumnDtoInterface)leftExpressions[0]).getDataSource();
			}
			if ( rightExpressions[0] instanceof ColumnDtoInterface) {
				currentJoin.rightExpression = ((ColumnDtoInterface)rightExpressions[0]).getDataSource();
			}
			currentJoin.joinType = joinType;	
			
			PredicateDto joinPredicate = null;
			if (leftExpressions.length == rightExpressions.length) {
				DataSourceDtoInterface leftDataSource = null;
				DataSourceDtoInterface rightDataSource = null;
				for (int i = 0; i < leftExpressions.length; i++) {
					ExpressionDtoInterface left = leftExpressions[i];
					ExpressionDtoInterface right = rightExpressions[i];
					if (i == 0) {
						joinPredicate = Predicates.equalTo(left, right);
						leftDataSource = ((ColumnDtoInterface)left).getDataSource();
						rightDataSource = ((ColumnDtoInterface)right).getDataSource();
					}
					else {
						joinPredicate = Predicates.and(joinPredicate,  Predicates.equalTo(left, right));
						DataSourceDtoInterface thisLeftDS = ((ColumnDtoInterface)left).getDataSource();
						DataSourceDtoInterface thisRightDS = ((ColumnDtoInterface)right).getDataSource();
						if (!thisLeftDS.equals(leftDataSource) || ! thisRightDS.equals(rightDataSource) )
							return this;
					}
				}
			}
			if (joinPredicate != null) {
				currentJoin.joinPredicate = joinPredicate;
			}
			tablesAlreadyUsed.add((DataSourceDtoInterface)currentJoin.leftExpression);
			tablesAlreadyUsed.add((DataSourceDtoInterface)currentJoin.rightExpression);
			return this;
		}
		/**
		 * Adds one equality join: the first call makes the head, and later calls nest a new node
		 * under the current one.
		 */
		public Builder equiJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2, String joinType) {
			if (headJoin == null) {
				newTopJoin(expr1, expr2, joinType);
			}
			else {
				newJoin(expr1, expr2, joinType);
			}
			return this;
		}
		
		/**
		 * Applies to the node last added, so it must follow a join call; with no join yet,
		 * currentJoin is null and this throws NullPointerException.
		 */
		public Builder hint(String joinHint) {
			currentJoin.joinHint = joinHint;
			return this;
		}
		
		/**
		 * A side whose expression is not a column stays null, though that expression still appears
		 * in the predicate.
		 */
		private void newTopJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2, String joinType) {
			currentJoin = headJoin = new JoinDto();
			currentJoin.joinPredicate = Predicates.equalTo(expr1, expr2);
			if ( expr1 instanceof ColumnDtoInterface) {
				currentJoin.leftExpression = ((ColumnDtoInterface)expr1).getDataSource();
			}
			if ( expr2 instanceof ColumnDtoInterface) {
				currentJoin.rightExpression = ((ColumnDtoInterface)expr2).getDataSource();
			}
			currentJoin.joinType = joinType;	
			
			tablesAlreadyUsed.add((DataSourceDtoInterface)currentJoin.leftExpression);
			tablesAlreadyUsed.add((DataSourceDtoInterface)currentJoin.rightExpression);
		}
		
		public JoinDto.Builder newJoin(JoinDto newJoin) {
			return this;
		}
		
		/**
		 * Splices a new node into the chain. Example: with head A INNER B and tables [A, B],
		 * joining B.z to C.w gives the new node left B and right C, because B is already used; the
		 * head's right becomes the new node, giving A INNER (B LEFT C), and C is recorded.
		 */
		private void newJoin(PredicateDto joinPredicate, DataSourceDtoInterface leftDataSource, DataSourceDtoInterface rightDataSource, String joinType) {
			JoinDto newJoin = new JoinDto();	
			newJoin.setJoinPredicate(joinPredicate);
			// The current right side must be read before the next line replaces it with the new
			// node; in the other order the new node's left would point to itself.
			newJoin.setLeftExpression(currentJoin.rightExpression);
			newJoin.setJoinType(joinType);		
			currentJoin.setRightExpression(newJoin);
			// If the left column's table is already placed, the right one is taken as new,
			// otherwise the left one is; whether the chosen table is also already placed is not
			// checked.
			if (tablesAlreadyUsed.contains(leftDataSource)) {
				newJoin.setRightExpression(rightDataSource);
			} else {
				newJoin.setRightExpression(leftDataSource);
			}
			tablesAlreadyUsed.add((DataSourceDtoInterface)newJoin.getRightExpression());
			currentJoin = newJoin;
		}
		
		/**
		 * Both expressions must be columns; anything else throws ClassCastException.
		 */
		private void newJoin(ExpressionDtoInterface expr1, ExpressionDtoInterface expr2, String joinType) {
			PredicateDto joinPredicate = Predicates.equalTo(expr1, expr2);
			DataSourceDtoInterface leftDataSource = ((ColumnDtoInterface)expr1).getDataSource();
			DataSourceDtoInterface rightDataSource = ((ColumnDtoInterface)expr2).getDataSource();
			newJoin(joinPredicate, leftDataSource, rightDataSource, joinType);
		}
		
		
		/**
		 * Build an join object from this builder
		 */
		public JoinDto build() {
			// With no join added, build returns an empty JoinDto with no sides or predicate.
			if (headJoin == null) {
				headJoin = new JoinDto();
				currentJoin = headJoin;
			}
			headJoin.setName(name);
			// Returns the builder's own head node rather than a copy, so calling build twice gives
			// the same object and later builder calls change a tree already returned.
			return headJoin;
		}
	}
	
	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	
	public JoinNodeInterface getLeftExpression() {
		return leftExpression;
	}

	public void setLeftExpression(JoinNodeInterface leftExpression) {
		this.leftExpression = leftExpression;
	}

	
	public JoinNodeInterface getRightExpression() {
		return rightExpression;
	}

	public void setRightExpression(JoinNodeInterface rightExpression) {
		this.rightExpression = rightExpression;
	}

	public PredicateDto getJoinPredicate() {
		return joinPredicate;
	}

	public void setJoinPredicate(PredicateDto joinPredicate) {
		this.joinPredicate = joinPredicate;
	}

	public String getJoinHint() {
		return joinHint;
	}

	public void setJoinHint(String joinHint) {
		this.joinHint = joinHint;
	}
	
}
