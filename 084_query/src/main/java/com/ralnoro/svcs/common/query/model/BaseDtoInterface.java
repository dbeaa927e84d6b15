package com.ralnoro.svcs.common.query.model;

import java.io.Serializable;

/**
 * Every object of the query model has a name (a table's, a column's, a data item's output name).
 */
public interface BaseDtoInterface extends Serializable {

    String getName();

    void setName(String name);
}
