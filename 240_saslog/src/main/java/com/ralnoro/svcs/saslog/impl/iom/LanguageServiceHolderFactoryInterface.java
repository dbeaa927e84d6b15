/*
 * Creates the holder objects that carry sequences of carriage controls, line types and text lines,
 * so the language service can hand those sequences back through holder arguments.
 */
package com.ralnoro.svcs.saslog.impl.iom;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Makes the holders that the language service fills with log and listing lines.
 */
@SASScope
public interface LanguageServiceHolderFactoryInterface
{
    /**
     * Each method takes the array its new holder starts with; the holder types come from the
     * language service package.
     */
    CarriageControlSeqHolder newCarriageControlSeqHolder(CarriageControl[] carriageControls);

    LineTypeSeqHolder newLineTypeSeqHolder(LineType[] lineTypes);

    StringSeqHolder newStringSeqHolder(String[] lines);
}
