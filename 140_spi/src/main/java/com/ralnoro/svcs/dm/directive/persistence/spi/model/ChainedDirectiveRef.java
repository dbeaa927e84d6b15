package com.ralnoro.svcs.dm.directive.persistence.spi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One directive of a chain of directives: its place in the chain (id), the stored directive it
 * runs and the ids of the chain's references that run before it.
 */
public class ChainedDirectiveRef implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer                _id;
    private PersistedDirectiveInfo _directiveInfo;
    private List<Integer>          _predecessors = new ArrayList<Integer>();

    public Integer getId() { return _id; }
    public void setId(Integer id) { _id = id; }
    public PersistedDirectiveInfo getDirectiveInfo() { return _directiveInfo; }
    public void setDirectiveInfo(PersistedDirectiveInfo directiveInfo) { _directiveInfo = directiveInfo; }
    public List<Integer> getPredecessors() { return _predecessors; }
    public void setPredecessors(List<Integer> predecessors) { _predecessors = predecessors; }
}
