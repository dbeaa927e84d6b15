/*
 * Defines the fixed set of actions an audit can record, each bound to a display label given at
 * declaration. toString returns that label rather than the constant name, so callers that turn an
 * action into text get values such as "AddComment" or "Checkin".
 */
package com.ralnoro.svcs.audit.client;

/**
 * Enumerated list of auditable actions and values all consumer applications
 * are required to use for running queries and report on their Audited
 * Action(s).
 */

public enum AuditableAction {
	CREATE("Create"),
	UPDATE("Update"),
	DELETE("Delete"),
	SUBMIT("Submit"),
	RESTATE("Restate"),
	REJECT("Reject"),
	APPROVE("Approve"),
	PRINT("Print"),
	LOGIN("Login"),
	LOGOUT("Logout"),
	PUBLISH("Publish"),
	LOCK("Lock"),
	UNLOCK("Unlock"),
	OPEN("Open"),
	CLOSE("Close"),
	UNAPPROVE("Unapprove"),
	COPY("Copy"),
	POST("Post"),
	IMPORT("Import"),
	SEED("Seed"),
	RECALL("Recall"),
	PUSH("Push"),
	ACCEPT("Accept"),
	COMPLETE("Complete"),
	REACTIVATE("Reactivate"),
	RESET("Reset"),
	EXPORT("Export"),
	ADD_COMMENT("AddComment"),
	PUSH_TO_ALL("PushToAll"),
	CHECK_IN("Checkin"),
	CHECK_OUT("Checkout"),
	ACQUIRE_MIDTIER_LOCK("AcquireMidtierLock"),
	RELEASE_MIDTIER_LOCK("ReleaseMidtierLock"),
	GENERATE_DRIVER_FORMULA_FACTS("GenerateDriverFormulaFacts"),
	START("Start"),
	EXECUTE("Execute"),
	ADD("Add"),
	REMOVE("Remove"),
	TIMEOUT("Timeout"),
	MOVE("Move"),
	RENAME("Rename"),
	SCHEDULED_BATCH("ScheduledBatch"),
	SCHEDULED_DISTRIBUTION("ScheduledDistribution"),
	STATUS_CHANGE("StatusChange"),
	SEND_EMAIL("SendEmail"),
	READ("Read"),
	VIEW("View"),
	CANCEL("Cancel"),
	RELEASE("Release"),
	REGISTER("Register"),
	UNREGISTER("Unregister"),
	REGISTER_ALL("RegisterAll"),
	PURGE("Purge"),
	SAVE("Save");

	/**
	 * Set once per constant by the constructor and not reassigned anywhere else.
	 */
	private String labelName;

	private AuditableAction (String actionName){
		this.labelName = actionName;
	}

	/**
	 * Replaces the default of returning name(), so CHECK_IN prints as "Checkin"; name() and
	 * valueOf still use the constant name, so valueOf("Checkin") throws IllegalArgumentException.
	 */
	@Override
	public String toString() {
		return labelName;
	}
}
