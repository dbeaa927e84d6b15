package com.ralnoro.svcs.content.informationmap.client;

import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;

import java.io.Serializable;

/**
 * Class representing an information map object.
 */

public class InformationMap extends ExtendedContentNode implements Serializable {

    /**
     * Changing this value makes previously serialized InformationMap instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Information map constructor.
     */
    public InformationMap() {
        super();
    }

}
