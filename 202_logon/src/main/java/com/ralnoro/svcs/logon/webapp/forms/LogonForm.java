package com.ralnoro.svcs.logon.webapp.forms;

import com.ralnoro.util.SasPasswordString;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Base Logon form. This form holds request properties passed through from
 * the URL or by browser submit.
 */
public class LogonForm extends ActionForm {
    private static final long serialVersionUID = 1L;
    /**
     * validate() files its errors under these keys, which are also the names of the ux, px and dx
     * properties.
     */
    public static final String USERNAME = "ux";
    public static final String PASSWORD = "px";
    public static final String DOMAIN = "dx";
    private String ux;
    private String px;
    private String dx;
    private String command;
    private String referrer;
    
    /**
     * Creates a new LogonForm object.
     */
    public LogonForm() {
    }
    
    public String getUx() {
		return ux;
	}

	public void setUx(String ux) {
		this.ux = ux;
	}

	public String getPx() {
		return px;
	}

	public void setPx(String px) {
		this.px = px;
	}

	public String getDx() {
		return dx;
	}

	public void setDx(String dx) {
		this.dx = dx;
	}
    /**
     * Each long-named accessor reads or writes the same field as its short one, so setting a value
     * by either name changes both.
     */
    public String getDomain() {	return getDx(); }
    public void setDomain(String domain) { setDx(domain); }
    public String getPassword() {	return getPx();	}
    public void setPassword(String password) { setPx(password);	}
    public String getUsername() { return getUx(); }
    public void setUsername(String name) { setUx(name); }
	public String getReferrer() {
		return referrer;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	/* 
	 * ActionForm method returns an {@link ActionErrors} object containing
     * errors or validations logic performed on form fields. 
	 * @see {@link org.apache.struts.action.ActionForm#validate(ActionMapping, HttpServletRequest)}
	 * @return errors {@link ActionErrors} collection of errors found for form.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
        String name = getUsername();
        // A name that is null, empty or only whitespace is rejected. The stored value itself is
        // never trimmed.
        if ((null == name) || ("".equals(name.trim()))) {
            errors.add(USERNAME, new ActionMessage("LogonForm.error.username.txt"));
        }
        
        String pw = getPassword();
        if ((null == pw) || ("".equals(pw.trim()))) {
            errors.add(PASSWORD, new ActionMessage("LogonForm.error.password.txt"));
        } else {
            // A password that SasPasswordString reports as encoded is rejected. Only a non-blank
            // value that is not encoded passes.
            boolean bEncoded = SasPasswordString.isEncoded(pw);
            if (bEncoded) {
                errors.add(PASSWORD, new ActionMessage("LogonForm.bad.username.txt"));
            }
        }
        // An empty collection means the form is valid. The name and password checks are
        // independent, so both errors can come back together, but the password gets at most one.
        return errors;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String cmd) {
		this.command = cmd;
	}

}
