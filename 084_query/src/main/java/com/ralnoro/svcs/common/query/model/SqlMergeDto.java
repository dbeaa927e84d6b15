/*
 * Holds the parts of a SQL MERGE as a plain bean with no logic of its own. It stores a target and
 * a source data source and the predicate that pairs their rows. For each of the matched and
 * not-matched branches it adds its own optional predicate and an ordered list of actions. Jackson
 * writes a type name into an "objectType" property and skips unknown properties on read, and JAXB
 * can bind the class as a root element.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/*
 * Represents a MERGE statement. MATCHED/NOT MATCHED elements are
 * ActionDtoInterface implementations. The targetTable and sourceTable fields
 * are DataSourceDtoInterface implementations.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SqlMergeDto extends BaseDto {
  
  private static final long serialVersionUID = 1L;

  private DataSourceDtoInterface targetTable;
  private DataSourceDtoInterface sourceTable;
  /**
   * The row-pairing predicate is separate from matchedCondition and notMatchedCondition, so each
   * branch can carry an extra filter of its own.
   */
  private PredicateDto onClause;
  private PredicateDto matchedCondition;
  private List<ActionDtoInterface> matchedStatements;
  private PredicateDto notMatchedCondition;
  private List<ActionDtoInterface> notMatchedStatements;

  public DataSourceDtoInterface getTargetTable() {
    return targetTable;
  }

  public void setTargetTable(DataSourceDtoInterface targetTable) {
    this.targetTable = targetTable;
  }

  public DataSourceDtoInterface getSourceTable() {
    return sourceTable;
  }

  public void setSourceTable(DataSourceDtoInterface sourceTable) {
    this.sourceTable = sourceTable;
  }

  public PredicateDto getOnClause() {
    return onClause;
  }

  public void setOnClause(PredicateDto onClause) {
    this.onClause = onClause;
  }

  public PredicateDto getMatchedCondition() {
    return matchedCondition;
  }

  public void setMatchedCondition(PredicateDto matchedCondition) {
    this.matchedCondition = matchedCondition;
  }

  /**
   * Returns the stored list itself, not a copy, so edits to the returned list change this bean;
   * null until a list is set.
   */
  public List<ActionDtoInterface> getMatchedStatements() {
    return matchedStatements;
  }

  public void setMatchedStatements(List<ActionDtoInterface> matchedStatements) {
    this.matchedStatements = matchedStatements;
  }

  public PredicateDto getNotMatchedCondition() {
    return notMatchedCondition;
  }

  public void setNotMatchedCondition(PredicateDto notMatchedCondition) {
    this.notMatchedCondition = notMatchedCondition;
  }

  public List<ActionDtoInterface> getNotMatchedStatements() {
    return notMatchedStatements;
  }

  public void setNotMatchedStatements(
      List<ActionDtoInterface> notMatchedStatements) {
    this.notMatchedStatements = notMatchedStatements;
  }

}
