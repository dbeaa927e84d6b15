/*
 * Stand-in for the IOM language service of a workspace server: code is submitted to it, and its
 * log and list lines are flushed from it.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface ILanguageService extends org.omg.CORBA.Object
{
    void Submit(String code);

    void FlushLogLines(int numLinesRequested, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes,
            StringSeqHolder lines);

    void FlushListLines(int numLinesRequested, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes,
            StringSeqHolder lines);

    void Reset();

    void Cancel();
}
