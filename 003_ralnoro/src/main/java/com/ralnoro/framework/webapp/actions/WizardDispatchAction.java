/*
 * Drives a multi-step wizard from Struts requests: DispatchAction routes each request to one of
 * the public handlers by method name. Each handler fetches the session's wizard through getWizard,
 * moves it, calls the matching protected hook and returns a named forward. The wizard lives in the
 * session under one fixed attribute name, so every handler in a session works on the same instance
 * until cancel removes it, or finish removes it once it reports itself finished. Subclasses supply
 * createWizard and override the empty hooks, while the final handlers keep the order of
 * transition, hook and forward fixed.
 */
package com.ralnoro.framework.webapp.actions;

import com.ralnoro.framework.webapp.forms.WizardInterface;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * Wizard action that is configured to have a specific set of actions that
 * represent various directives in a wizard process.
 */
public abstract class WizardDispatchAction extends DispatchAction
{


    /**
     * Handle "next" dispatch
     */
    public final ActionForward next( ActionMapping mapping, ActionForm
            actionform, HttpServletRequest request, HttpServletResponse
            httpservletresponse)
            throws Exception
    {
        // If the session has no wizard yet, one is created, set up and stored here.
        WizardInterface wizard = getWizard(request);

        wizard.next ();

        // The hook runs after the wizard has moved, so it sees the new current page.
        onNext(mapping, actionform, request, httpservletresponse);

        return StrutsHelper.forward(mapping, "next");

    }

    /**
     * Handle "previous" dispatch
     */
    public final ActionForward previous( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
            throws Exception {
        WizardInterface wizard = getWizard(request);

        wizard.previous ();

        onPrevious(mapping, actionform, request, httpservletresponse);

        return StrutsHelper.forward(mapping, "previous");
    }

    /**
     * Handle "finish" dispatch
     */
    public final ActionForward finish( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
            throws Exception {
        WizardInterface wizard = getWizard(request);

        // The hook runs before isFinished is read, whatever that check later returns.
        wizard.finish ();

        onFinish(mapping, actionform, request, httpservletresponse);

        // This is a request attribute, so it lasts only for this request.
        request.setAttribute ("isWizard", "false");

        // The wizard is dropped only when it reports itself finished; otherwise it stays in the
        // session and later requests keep using it.
        if ( wizard.isFinished() )
        {
            request.getSession().removeAttribute(
                                  "com.ralnoro.framework.webapp.forms.Wizard");
        }

        return StrutsHelper.forward(mapping, "finish");
    }

    /**
     * Handle "goto" dispatch
     */
    public final ActionForward goTo( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
            throws Exception {
        WizardInterface wizard = getWizard(request);

        // The target comes from the step parameter, so step=2 leads to setCurrentPage(2). A
        // missing parameter throws NullPointerException, and a non-numeric one throws
        // NumberFormatException from parseInt, before the wizard is changed.
        String parm = request.getParameter("step");
        if ( null == parm )
        {
            throw new NullPointerException ("With goto command, step must be specified");
        }
        int step = Integer.parseInt(parm);
        wizard.setCurrentPage(step);
        // Both hooks are called, onGoto first, so a subclass may override either spelling.
        onGoto(mapping, actionform, request, httpservletresponse);
        onGoTo(mapping, actionform, request, httpservletresponse);

        // goTo has no forward of its own; it renders through display, which also stores the wizard
        // back into the session.
        return display ( mapping, actionform, request, httpservletresponse);
    }

    /**
     * Handle "cancel" dispatch
     */
    public final ActionForward cancel( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
            throws Exception {
        WizardInterface wizard = getWizard(request);

        // If the session held no wizard, getWizard has just created and set one up, and that new
        // wizard is cancelled and removed here.
        wizard.cancel ();

        onCancel(mapping, actionform, request, httpservletresponse);

        request.setAttribute ("isWizard", "false");
        // Unlike finish, cancel always removes the wizard, so the next request starts a new one
        // through createWizard.
        request.getSession().removeAttribute("com.ralnoro.framework.webapp.forms.Wizard");

        return StrutsHelper.forward(mapping, "cancel");
    }

    /**
     * Handle "sas.wizard" dispatch
     */
    public final ActionForward display( ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
            throws Exception {
        onDisplay (mapping, actionform, request, httpservletresponse);

        // The mapping must define an appcontent forward, whose path is handed to VisualsHelper for
        // this request.
        VisualsHelper.setContent(mapping.findForward("appcontent").getPath(), request);

        request.getSession().
                setAttribute("com.ralnoro.framework.webapp.forms.Wizard",
                            getWizard(request));

        MenuHelper.disableMenus(request);

        return StrutsHelper.forward(mapping, "sas.wizard");
    }

    /**
     * Handle "next" event. Subclass should override
     */
    protected void onNext(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "previous" event. Subclass should override
     */
    protected void onPrevious(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "cancel" event. Subclass should override
     */
    protected void onCancel(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "finish" event. Subclass should override
     */
    protected void onFinish(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "goto" event. Subclass should override
     */
    protected void onGoto(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "goTo" event. Subclass should override
     */
    protected void onGoTo(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Handle "display" event. Subclass should override
     */
    protected void onDisplay(ActionMapping mapping, ActionForm actionform, HttpServletRequest request, HttpServletResponse httpservletresponse)
    {
    }

    /**
     * Returns the wizard found in the session with the name "com.ralnoro.framework.webapp.forms.Wizard".
     * If not found, it will invoke the abstract method "createWizard" to produce a
     * new WizardInterface
     */
    protected WizardInterface getWizard( HttpServletRequest request )
    {
        WizardInterface wizard = null;

        // getSession() with no argument creates a session when none exists.
        HttpSession session = request.getSession();

        Object obj = session.getAttribute("com.ralnoro.framework.webapp.forms.Wizard");
        if ( null == obj )
        {
            // setup runs only once, right after creation and before the wizard is stored; a wizard
            // found in the session is returned without running setup again.
            wizard = createWizard (request);
            wizard.setup();
            session.setAttribute("com.ralnoro.framework.webapp.forms.Wizard", wizard);
        }
        else if ( obj instanceof WizardInterface )
        {
            wizard = (WizardInterface) obj;
        }
        else
        {
            // Any other object under the wizard attribute name is rejected rather than replaced,
            // so a name clash fails at once.
            throw new IllegalStateException("The supplied object is not a wizard instance: " + obj);
        }

        return wizard;
    }

    /**
     * Returns instance of wizard. Subclass must implement
     */
    abstract protected WizardInterface createWizard( HttpServletRequest req );

}
