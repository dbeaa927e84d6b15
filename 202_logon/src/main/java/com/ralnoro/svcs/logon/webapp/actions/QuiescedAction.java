/*
 * Tells the client that the system is quiesced. It puts a localized title and two messages in the
 * request's info-level message group, then returns the "success" forward to show them.
 */
package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.svcs.logon.webapp.i18n.RB;
import com.ralnoro.svcs.logon.webapp.ui.MessageGroup;
import com.ralnoro.svcs.logon.webapp.ui.MessageLevel;
import com.ralnoro.svcs.logon.webapp.ui.Messages;
import com.ralnoro.svcs.logon.webapp.ui.MessagesHelper;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action informs a client that the metadata server is quiesced and
 * returns the "success" forward.
 */
public class QuiescedAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        Locale locale = request.getLocale();
        Messages m = MessagesHelper.getMessages(request);
        // The INFO group is used rather than ERROR, so the notice appears as information and not
        // as a failed logon.
        MessageGroup infoMessageGroup = m.getMessageGroup(MessageLevel.INFO);

        // All three strings are looked up in the request's locale. The "unavailable" message is
        // added before the "try again" one, so they are listed in that order.
        infoMessageGroup.setTitle(RB.get("QuiescedAction.pageTitle.txt", locale));
        infoMessageGroup.add(RB.get("QuiescedAction.unavailable.txt", locale));
        infoMessageGroup.add(RB.get("QuiescedAction.tryagain.txt", locale));

        return StrutsHelper.forward(mapping, "success");
    }
}
