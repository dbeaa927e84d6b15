/*
 * Adds an integer sensitivity to the inherited cleanse-column data; the value is stored unchecked
 * and defaults to zero.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class MatchCode extends CleanseColumn implements IMatchCode {
    private int _sensitivity ;                                             //Sensitivity value
    
    
    public int getSensitivity() {
        return _sensitivity ;
    }

    public void setSensitivity(int sensitivity) {
        _sensitivity = sensitivity ;
    }

}
