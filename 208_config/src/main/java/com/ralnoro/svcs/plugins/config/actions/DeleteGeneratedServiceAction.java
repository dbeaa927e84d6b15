/*
 * A Swing action bound to one deployed-component tree node that removes the matching web service
 * through the server component shown as the node's parent. The two ConfirmActionInterface methods
 * supply the prompt text and the question message type for a confirmation dialog. When run,
 * actionPerformed checks that the parent is named WebServiceMaker and takes that parent's metadata
 * object. It then runs a remove operation through an OpRequestUI busy request. On success it
 * detaches the node and tells the plugin; on failure, a missing metadata object or a wrong parent,
 * it shows an error dialog.
 */
package com.ralnoro.svcs.plugins.config.actions;

import com.ralnoro.console.plugins.ConfirmActionInterface;
import com.ralnoro.console.plugins.IntObjPair;
import com.ralnoro.console.utils.MnemonicModel;
import com.ralnoro.console.visuals.MainConsole;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.ComponentNode;
import com.ralnoro.svcs.plugins.config.DeployedComponentNode;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.visuals.Resources;
import com.ralnoro.web.services.common.WebServiceInfo;
import com.ralnoro.web.services.common.operations.RemoveWebServiceOperation;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * The action that handles the deletion of SAS Information Service(s).
 */
public class DeleteGeneratedServiceAction extends AbstractAction
	implements ConfirmActionInterface {

	private static final long serialVersionUID 							= 92000000000l;

	/**
	 * mainBundle supplies the shared console Delete name and icon, while baseBundle supplies this
	 * plugin's description, prompts and error texts.
	 */
	private static final WAdminResource mainBundle						= new WAdminResource(MainConsole.class);
	private static final WAdminResource baseBundle						= ApplicationConfigurationPlugin.bundle;

	/**
	 * Set once by the constructor; actionPerformed casts its parent to ComponentNode, so the node
	 * must sit under a ComponentNode when the action fires.
	 */
	protected DeployedComponentNode node								= null;
	protected boolean removeWasSuccessful								= false;

/*
 *    ------------------------------------------------------------
 *    Constructors _____________________________________________
 *    ------------------------------------------------------------
 */

	/**
	 * Constructor of *this* object.
	 *
	 * @param node DeployedComponent node
	 */
	public DeleteGeneratedServiceAction(DeployedComponentNode node)
	{
		// Sets the action's name, mnemonic, tooltip description and a 16-pixel icon in one call.
		MnemonicModel.setActionTextAndMnemonic(this,
				mainBundle.getString("Common.DeleteAction.Name.txt"),
				baseBundle.getString("DeleteAction.ShortDescription.txt"),
				Resources.getImageIcon(mainBundle.getString("Common.DeleteAction.Icon.image"), 16) );

		this.node = node;
	}

/*
 *    ------------------------------------------------------------
 *    Instance Methods _________________________________________
 *    ------------------------------------------------------------
 */

	/* (non-Javadoc)
	 * @see com.ralnoro.console.plugins.ConfirmActionInterface#getConfirmPrompt()
	 */
	@Override public String getConfirmPrompt() {
		return baseBundle.getString("DeleteService.ConfirmationPrompt.txt");
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.console.plugins.ConfirmActionInterface#getMessageType()
	 */
	@Override public int getMessageType() {
		return JOptionPane.QUESTION_MESSAGE;
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// This should be the WebServiceMaker Server, but let's check
		ComponentNode parentNode = (ComponentNode) node.getParent();

		// The name is trimmed, so surrounding spaces still match, but the comparison stays
		// case-sensitive.
		if ( parentNode.getName().trim().equals("WebServiceMaker") )
		{
			MdUtil.resetMdObjectStore();

			// Get the metadataObject also referenced as DC object of the WebServiceMaker
			Root parentNodeRoot = parentNode.getMetadataObject();
			// Becomes true only when the parent has no metadata object; a failed removal shows its
			// own error in the branch below instead.
			boolean failed = false;

			if (parentNodeRoot != null )
			{
			    // Assumes the parent's metadata root is a DeployedComponent; any other type throws
			    // ClassCastException here.
			    DeployedComponent webServiceMakerDC = (DeployedComponent) parentNodeRoot;

				if (webServiceMakerDC != null )
				{
					OpRequestUI request = new OpRequestUI(baseBundle.getString("DeleteService.Deleting.BusyMessage.txt"));

					// Construct the remove web service operation using the info from the node
					WebServiceInfo wsInfo = new WebServiceInfo(null, null, Workspace.getWorkspace().getUserContext());
					// The deployed name, taken from the tree node's name, is the only identifying
					// field set on the info object.
					wsInfo.setDeployedWebServiceName(node.getName());

					RemoveWebServiceOperation removeOperation = new RemoveWebServiceOperation(webServiceMakerDC, wsInfo);

					// Execute the removal
					request.execute(removeOperation);

					// Check if this execution was successful
					if (removeOperation.getResultState().wasSuccessful())
					{
						// NOW FINALLY REMOVE THE NODE
						IntObjPair removedNode = new IntObjPair(parentNode.getIndex(node), node);
						// The index is read before detaching, because the node's position under
						// parentNode is lost once it is removed.
						node.removeFromParent();

						List eventList = new Vector(1);
						eventList.add(removedNode);
						// The single-entry list carries the node's former index and the node
						// itself, so listeners can tell which child of parentNode went away.
						node.getPlugin().firePluginChange(0, parentNode, eventList);
					}
					else
					{
						// Failure in removal
						MessageUtil.displayMessage(baseBundle.getString("DeleteService.BIWS.Error.txt"),
					    		   baseBundle.getString("DeleteService.BIWS.Error.title.txt"),
					    		   JOptionPane.ERROR_MESSAGE);

					}
				}
			}
			else
			{
				failed = true;
			}

			if ( failed )
			{
				// The error text is formatted with the node's name to identify which service's
				// metadata was missing.
				MessageUtil.displayMessage(baseBundle.formatString("DeleteService.Metadata.Error.fmt", node.getName()),
							    		   baseBundle.getString("DeleteService.Metadata.Error.title.txt"),
							    		   JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		{
			// Parent is NOT the proper WebServiceMaker
			MessageUtil.displayMessage(baseBundle.getString("DeleteService.NoWSM.Error.txt"),
		    		   baseBundle.getString("DeleteService.BIWS.Error.title.txt"),
					   JOptionPane.ERROR_MESSAGE);
		} // end of if/else check
	}
}
