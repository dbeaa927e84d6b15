/*
 * Stand-in for the platform's annotated result set: a result set whose columns and whole set carry
 * named annotations (strings, numbers, missing values), as the workspace server's data sets do.
 */
package com.ralnoro.sql;

import java.sql.SQLException;
import java.util.Map;

public interface AnnotatedResultSet
{
    void clearColumnAnnotations(int columnIndex) throws SQLException;

    void clearColumnAnnotations(String columnName) throws SQLException;

    void clearResultSetAnnotations() throws SQLException;

    String getStringColumnAnnotation(int columnIndex, String annotationName) throws SQLException;

    String getStringColumnAnnotation(String columnName, String annotationName) throws SQLException;

    Map<String, Object> getColumnAnnotations(int columnIndex) throws SQLException;

    Map<String, Object> getColumnAnnotations(String columnName) throws SQLException;

    String getStringResultSetAnnotation(String annotationName) throws SQLException;

    Map<String, Object> getResultSetAnnotations() throws SQLException;

    boolean hasColumnAnnotation(int columnIndex, String annotationName) throws SQLException;

    boolean hasColumnAnnotation(String columnName, String annotationName) throws SQLException;

    boolean hasColumnAnnotations(int columnIndex) throws SQLException;

    boolean hasColumnAnnotations(String columnName) throws SQLException;

    boolean hasResultSetAnnotation(String annotationName) throws SQLException;

    boolean hasResultSetAnnotations() throws SQLException;

    void setStringColumnAnnotation(int columnIndex, String annotationName, String annotationValue) throws SQLException;

    void setStringColumnAnnotation(String columnName, String annotationName, String annotationValue) throws SQLException;

    void setColumnAnnotations(int columnIndex, Map<String, Object> annotations) throws SQLException;

    void setColumnAnnotations(String columnName, Map<String, Object> annotations) throws SQLException;

    void setStringResultSetAnnotation(String annotationName, String annotationValue) throws SQLException;

    void setResultSetAnnotations(Map<String, Object> annotations) throws SQLException;

    double getDoubleColumnAnnotation(int columnIndex, String annotationName) throws SQLException;

    double getDoubleColumnAnnotation(String columnName, String annotationName) throws SQLException;

    double getDoubleResultSetAnnotation(String annotationName) throws SQLException;

    void setDoubleColumnAnnotation(int columnIndex, String annotationName, Double annotationValue) throws SQLException;

    void setDoubleColumnAnnotation(String columnName, String annotationName, Double annotationValue) throws SQLException;

    void setDoubleResultSetAnnotation(String annotationName, Double annotationValue) throws SQLException;

    /** The names of the annotations of the last map read whose values are missing. */
    String[] wasAnnotationsNull() throws SQLException;

    /** Whether the annotation last read was missing. */
    boolean wasAnnotationNull() throws SQLException;

    void setNullColumnAnnotation(int columnIndex, int jdbcType, String annotationName) throws SQLException;

    void setNullColumnAnnotation(int columnIndex, int jdbcType, String annotationName, String missingValue) throws SQLException;

    void setNullResultSetAnnotation(int jdbcType, String annotationName) throws SQLException;

    void setNullResultSetAnnotation(int jdbcType, String annotationName, String missingValue) throws SQLException;

    int getColumnAnnotationType(int columnIndex, String annotationName) throws SQLException;

    int getColumnAnnotationType(String columnName, String annotationName) throws SQLException;

    int getResultSetAnnotationType(String annotationName) throws SQLException;

    void clearColumnAnnotation(int columnIndex, String annotationName) throws SQLException;

    void clearColumnAnnotation(String columnName, String annotationName) throws SQLException;

    void clearResultSetAnnotation(String annotationName) throws SQLException;

    Character getMissingValueResultSetAnnotation(String annotationName) throws SQLException;

    Character getMissingValueColumnAnnotation(int columnIndex, String annotationName) throws SQLException;

    Character getMissingValueColumnAnnotation(String columnName, String annotationName) throws SQLException;
}
