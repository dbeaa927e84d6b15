/*
 * Declares two lookups: every known directive, and the transformation steps of the directive whose
 * id is given.
 */
package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.List;

public interface IDataDirectorService {
    List<IDirective> findDirectives();

    List<IStep> getTransformations(String directiveId);
}
