/*
 * Hands out queued mocks first in, first out; next() removes the head and throws on an empty
 * queue, and current() returns that same mock again.
 */
package com.ralnoro.dm.fsadmin.testfixtures;

import java.util.ArrayList;
import java.util.List;

public class MocksHolder<T>
{
    private List<T> _mocks = new ArrayList<T>();
    
    private T _current;
    
    public void add(T mock)
    {
        _mocks.add(mock);
    }
    
    public T next()
    {
        _current = _mocks.remove(0);
        return _current;
    }
    
    public T current()
    {
        return _current;
    }
}
