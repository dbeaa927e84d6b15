/*
 * Adds an integer character limit to the inherited cleanse-column data; it starts at zero and any
 * int, including negatives, is accepted.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class Standard extends CleanseColumn implements IStandard {
    private int _characterLimit = 0 ;                                      //Character limit value
    
    
    public int getCharacterLimit() {
        return _characterLimit ;
    }

    public void setCharacterLimit(int characterLimit) {
        _characterLimit = characterLimit ;
    }

}
