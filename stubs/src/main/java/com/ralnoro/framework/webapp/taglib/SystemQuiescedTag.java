/*
 * Stand-in for the platform's quiesced-system tag: its body is shown only while the system is
 * quiesced (isQuiesced).
 */
package com.ralnoro.framework.webapp.taglib;

import javax.servlet.jsp.tagext.TagSupport;

public abstract class SystemQuiescedTag extends TagSupport
{
    private static final long serialVersionUID = 1L;

    @Override
    public int doStartTag()
    {
        return isQuiesced() ? EVAL_BODY_INCLUDE : SKIP_BODY;
    }

    protected abstract boolean isQuiesced();
}
