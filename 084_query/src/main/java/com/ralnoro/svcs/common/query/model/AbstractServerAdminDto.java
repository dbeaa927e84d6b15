package com.ralnoro.svcs.common.query.model;

import com.sun.xml.bind.AnyTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An action on a grid server: its definition names the server to start or stop.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class AbstractServerAdminDto extends BaseDto implements ActionDtoInterface {

    private static final long serialVersionUID = 1L;

    private String gridServerDef;

    public String getGridServerDef() {
        return gridServerDef;
    }

    public void setGridServerDef(String gridServerDef) {
        this.gridServerDef = gridServerDef;
    }

}
