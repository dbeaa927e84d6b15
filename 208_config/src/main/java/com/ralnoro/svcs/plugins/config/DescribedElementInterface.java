package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.ElementInterface;

/**
 * DescribedElementInterface is an interface used to communicate with an ElementInterface about its description,
 *         in addition to its name, unique id and icon.
 */
public interface DescribedElementInterface extends ElementInterface {

    /**
     * Gets a description of this ElementInterface in text format.
     * 
     * @return a description of this ElementInterface in text format.
     */
    String getDescription();
}
