package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;

/**
 * Hears what a workspace server's language service does for one execution: its events, and the log
 * and list lines flushed from it.
 */
public interface AsyncLanguageServiceListener extends ILanguageEvents_1_1Operations {

    /**
     * @return true when one of the lines is an error line
     */
    boolean logLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines);

    boolean listLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines);

    /**
     * @return whether a submission has completed since the last call, which clears it
     */
    boolean takeSubmitComplete();
}
