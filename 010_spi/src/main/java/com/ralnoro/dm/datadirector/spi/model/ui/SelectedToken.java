/*
 * Links a token to the name of the output column that receives it; both fields start null and the
 * setters store values as given, without checks.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QKBToken;

public class SelectedToken implements ISelectedToken {
    private QKBToken _token;
	private String _outputColumnName;
    
    public String getOutputColumnName() {
	    return _outputColumnName;
    }

    public void setOutputColumnName(String outputColumnName) {
        _outputColumnName = outputColumnName ;
    }
 

    public QKBToken getQkbToken() {
	    return _token;
    }

    public void setQkbToken(QKBToken qkbToken) {
        _token = qkbToken;
    }

}
