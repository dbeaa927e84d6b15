package com.ralnoro.svcs.dm.shared.orchestration;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the list of nodes (graph elements) from which the entire
 * graph is built.  The list of nodes contains either the predecessors for
 * each node, or the successor(s) for each node, depending on the list type.
 */
public class GraphNodeList
implements IGraphNodeList{
	private int _generatedID						= 0;					// ID used for internally generated GraphNode instances
	private List<GraphNode> _graphNodes;
	private GraphNodeListType _graphNodeListType;
	private boolean _stopOnError;

	/**
	 * These counters are only reported by dumpContents.
	 */
	private int _cntrCombineSerial					= 0;					// number of times the combineSerial method is called
	private int _cntrIsSameList						= 0;					// number of node comparisons made by the isSameList method
	private int _cntrReplacePred					= 0;					// number of times the replacePredecessors method is called
	private int _cntrReplaceSucc					= 0;					// number of times the replaceSuccessors method is called

	GraphNodeList(
		GraphNodeListType listType,
		boolean stopOnError)
	{
		_graphNodes = new ArrayList<GraphNode>();
		_graphNodeListType = listType;
		_stopOnError = stopOnError;
	}

	/**
	 * Add a new node to the graph list.  The new node will be based on the
	 * GraphNodeList list instance level stopOnError setting.
	 *
	 * @param nodeName			Name of the new node (for reference purposes only)
	 * @param nodePayload		Payload object carried by the new node
	 *
	 * @return	The new node that was added.
	 */
	@Override
	public GraphNode addNode(String nodeName,
							 Object nodePayload
							 ) {
		return addNode(nodeName, _stopOnError, nodePayload);
	}

	/**
	 * Add a new node to the graph list.
	 *
	 * @param nodeName			Name of the new node (for reference purposes only)
	 * @param stopOnError		Should the graph stop processing if an error occurs on this node?
	 * @param nodePayload		Payload object carried by the new node
	 *
	 * @return	The new node that was added.
	 */
	@Override
	public GraphNode addNode(String nodeName,
							 boolean stopOnError,
							 Object nodePayload
							 ) {
		GraphNode node = new GraphNode(generateID(), nodeName, stopOnError, nodePayload, GraphNodeType.Single);
		_graphNodes.add(node);
		return node;
	}

	/**
	 * Return the list of nodes (GraphNode) that have been defined in this instance
	 *
	 * @return	List of nodes.
	 */
	@Override
	public List<IGraphNode> getNodes() {
		// A new list is returned, so adding or removing entries does not change this graph; the
		// node objects themselves are shared.
		ArrayList<IGraphNode> retval = new ArrayList<IGraphNode>(_graphNodes.size());

		for (GraphNode node : _graphNodes) {
			retval.add(node);
		}
		return retval;
	}

	/**
	 * Return the GraphNodeListType for this instance.
	 *
	 * @return	type of list (predecessors or successors).
	 */
	@Override
	public GraphNodeListType getListType() {
		return _graphNodeListType;
	}

	/**
	 * Is this a valid list of nodes?  If the list is valid in that it can be
	 * reduced to a single node that consists of the entire list of nodes linked
	 * from predecessors or successors, then we are a valid list.
	 * 
	 * @return	true if the list is valid
	 */
	@Override
	public boolean isValid() {
		// reduce the list of nodes until we have exactly one
		reduce();
		// reduce rewrites the node list in place, so after this call getNodes returns the reduced
		// nodes, not the ones originally added.
		return(_graphNodes.size() == 1);
	}

	/**
	 * Will reduce a list of graph nodes down to a single node that represents
	 * the list in its entirety.
	 */
	@Override
	public void reduce() {
		boolean done = false;

		// The list type says which direction the caller filled in; the other direction is derived
		// here because combine reads both predecessors and successors.
		if (_graphNodeListType == GraphNodeListType.PredecessorsProvided) {
			// build the successors for each of the provided predecessor nodes
			buildSuccessors();						
		} else if (_graphNodeListType == GraphNodeListType.SuccessorsProvided) {
			// build the predecessors for each of the provided successor nodes
			buildPredecessors();
		}

		// Ends when a full pass finds no combinable pair; each success shrinks the list by one, so
		// n nodes allow at most n-1 successful passes.
		while (!done) {
			done = walkList();
		}

		return;
	}

	/**
	 * Build the predecessors for all nodes in the list based on the
	 * successor list provided.
	 */
	private void buildPredecessors() {
		// Clearing first means repeated reduce calls do not duplicate entries; every node is
		// compared with every other, so the cost grows with n squared.
		for (GraphNode nodeA : _graphNodes) {
			// since we are rebuilding the predecessor lists
			// let's start fresh and clear the list first
			nodeA.clearPredecessors();

			for (GraphNode nodeB : _graphNodes) {
				// do not evaluate the node against itself
				if (!nodeA.equals(nodeB)) {
					// do we have the predecessor in our successor list?
					if (nodeB.hasSuccessor(nodeA)) {
						// yes, we need to add it to our predecessors
						nodeA.addPredecessor(nodeB);
					}
				}
			}
		}

		return;
	}

	/**
	 * Build the successors for all nodes in the list based on the
	 * predecessor list provided.
	 */
	private void buildSuccessors() {
		// Mirror of buildPredecessors: successor lists are rebuilt entirely from the predecessor
		// lists.
		for (GraphNode nodeA : _graphNodes) {
			// since we are rebuilding the successor lists
			// let's start fresh and clear the list first
			nodeA.clearSuccessors();

			for (GraphNode nodeB : _graphNodes) {
				// do not evaluate the node against itself
				if (!nodeA.equals(nodeB)) {
					// do we have the successor in our predecessor list?
					if (nodeB.hasPredecessor(nodeA)) {
						// yes, we need to add it to our successors
						nodeA.addSuccessor(nodeB);
					}
				}
			}
		}

		return;
	}

	/**
	 * Generate and return the next unique ID for a newly created graph node
	 * 
	 * @return unique node identifier
	 */
	private synchronized int generateID() {
		// IDs are unique per list and start at 0: three addNode calls get 0, 1 and 2, and the
		// first generated node gets 3.
		return _generatedID++;
	}

	/**
	 * Walk the nodes one at a time and check all possible combinations for potential
	 * combinations into single nodes (serial or parallel)
	 * 
	 * @return	true if all iterations are exhausted
	 */
	private boolean walkList() {
		// Returns after the first successful combine because combine removes two nodes and appends
		// one, which shifts every index; reduce calls again and the scan restarts at index 0.
		int listSize = _graphNodes.size();

		// is there anything to do?
		if (listSize > 1) {
			for (int i = 0; i < listSize; i++) {
				GraphNode nodeA = _graphNodes.get(i);

				// Only pairs with j > i are tried, since combine checks both serial directions
				// itself; four nodes give 6 pairs per pass.
				for (int j = i+1; j < listSize; j++) {
					GraphNode nodeB = _graphNodes.get(j);

					// can we combine NodeA and NodeB into a single node?
					if (null != combine(nodeA, nodeB)) {
						// yes so we return false letting our caller know we have more work to do
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Combine two nodes into a single node if possible.  A combination will be successful
	 * if the two nodes are either contiguous in terms of serial execution OR if they
	 * share an identical set of predecessors and successors.
	 * 
	 * @param nodeA		first graph node to potentially combine
	 * @param nodeB		second graph node to potentially combine
	 * @return			the new single node or null if there was no combination possible
	 */
	private synchronized GraphNode combine(GraphNode nodeA, GraphNode nodeB) {
		GraphNode retval = null;

		// start by getting the predecessor nodes and successor nodes for each node
		// in the combination
		List<GraphNode> aPredecessors = nodeA.getPredecessorNodes();
		List<GraphNode> bPredecessors = nodeB.getPredecessorNodes();
		List<GraphNode> aSuccessors = nodeA.getSuccessorNodes();
		List<GraphNode> bSuccessors = nodeB.getSuccessorNodes();

		// get our best chance for success by trying to merge the two tasks
		// into a serial node
		retval = combineSerial(nodeA, nodeB,
							   aPredecessors, aSuccessors,
							   bPredecessors, bSuccessors);

		// if no success then try the two nodes combined with the
		// nodes swapped
		if (null == retval) {
			// walkList pairs nodes by list position, not by edge direction, so an edge from nodeB
			// to nodeA is only found with the arguments swapped.
			retval = combineSerial(nodeB, nodeA,
								   bPredecessors, bSuccessors,
								   aPredecessors, aSuccessors);
		}

		// if no best we can hope for is combining the two tasks into a parallel
		// node, but we can only do that if both have the exact same set of
		// predecessor and successor nodes
		if (null == retval) {
			// Order does not matter here: predecessors [A, B] and [B, A] count as the same set.
			if (isSameList(aPredecessors, bPredecessors) &&
				isSameList(aSuccessors, bSuccessors)) {
				// Generated nodes take the list-level stopOnError, not the children's setting, and
				// carry no payload.
				retval = new GraphNode(generateID(), "generatedParallel", _stopOnError, null, GraphNodeType.Parallel);
				retval.addElement(nodeA);
				retval.addElement(nodeB);
				retval.addPredecessorNodes(aPredecessors);
				retval.addSuccessorNodes(aSuccessors);

				// update the predecessor list to point to the new node
				for (GraphNode updateNode : aSuccessors) {
					ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
					oldNodes.add(nodeA);
					oldNodes.add(nodeB);
					// Both old nodes are replaced in one call, since each shared successor lists
					// both as predecessors and must end up with the single new node.
					updateNode.replacePredecessors(oldNodes, retval);
					_cntrReplacePred++;
				}

				// update the successor list to point to the new node
				for (GraphNode updateNode : aPredecessors) {
					ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
					oldNodes.add(nodeA);
					oldNodes.add(nodeB);
					updateNode.replaceSuccessors(oldNodes, retval);
					_cntrReplaceSucc++;
				}
			}
		}

		// if we successfully combined the two tasks, we remove the individual entries
		// from the list and add in the new one
		if (null != retval) {
			// Removal goes through equals; the combined node is appended at the end, where later
			// passes pick it up.
			_graphNodes.remove(nodeA);
			_graphNodes.remove(nodeB);
			_graphNodes.add(retval);
		}

		return retval;
	}

	/**
	 * Combine two nodes into a single serial node if the left node is the only
	 * predecessor of the right node and the right node the only successor of the left one.
	 * 
	 * @param leftNode				left node in the combination
	 * @param rightNode				right node in the combination
	 * @param leftPredecessors		left node predecessors
	 * @param leftSuccessors		left node successors
	 * @param rightPredecessors		right node predecessors
	 * @param rightSuccessors		right node successors
	 * @return						combination (serial execution) into one node, or null
	 */
	private synchronized GraphNode combineSerial(GraphNode leftNode,
									GraphNode rightNode,
									List<GraphNode> leftPredecessors,
									List<GraphNode> leftSuccessors,
									List<GraphNode> rightPredecessors,
									List<GraphNode> rightSuccessors
									) {
		GraphNode retval = null;

		// check if the left node points to the right one
		// and the right node is pointed to by that same
		// left node from the predecessor aspect
		if (leftSuccessors.size() == 1 &&
			rightPredecessors.size() == 1 &&
			leftSuccessors.get(0).equals(rightNode) &&
			rightPredecessors.get(0).equals(leftNode)) {

			// Serial children are flattened, so a chain A, B, C becomes one Serial node with
			// elements [A, B, C] instead of nesting; a Parallel child stays a single element.
			retval = new GraphNode(generateID(), "generatedSerial", _stopOnError, null, GraphNodeType.Serial);

			// account for potentially nested serial executing tasks
			if (leftNode.getNodeType() == GraphNodeType.Serial) {
				for (GraphNode childNode : leftNode.getElementNodes()) {
					retval.addElement(childNode);
				}
			} else {
				retval.addElement(leftNode);
			}

			if (rightNode.getNodeType() == GraphNodeType.Serial) {
				for (GraphNode childNode : rightNode.getElementNodes()) {
					retval.addElement(childNode);
				}
			} else {
				retval.addElement(rightNode);
			}

			// The new node takes the left node's predecessors and the right node's successors; the
			// edge between left and right disappears inside it.
			retval.addPredecessorNodes(leftPredecessors);
			retval.addSuccessorNodes(rightSuccessors);

			// update the predecessor list to point to the new node
			for (GraphNode updateNode : rightSuccessors) {
				ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
				oldNodes.add(rightNode);
				updateNode.replacePredecessors(oldNodes, retval);
				_cntrReplacePred++;
			}

			// update the successor list to point to the new node
			for (GraphNode updateNode : leftPredecessors) {
				ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
				oldNodes.add(leftNode);
				updateNode.replaceSuccessors(oldNodes, retval);
				_cntrReplaceSucc++;
			}
		}

		// Counts every attempt, successful or not.
		_cntrCombineSerial++;

		return retval;
	}

	/**
	 * Compare two lists of graph nodes to check if they contain the same nodes.
	 * 
	 * @param listA		first list of nodes to compare
	 * @param listB		second list of nodes to compare
	 * @return			true if the nodes contained in the list are identical
	 */
	private boolean isSameList(List<GraphNode> listA, List<GraphNode> listB) {
		boolean retval = true;

		// forget it if the size of each list isn't the same
		if (listA.size() == listB.size()) {
			// are all of the nodes in listA contained in
			// listB (we start from list A since the sizes
			// are the same
			for (IGraphNode node : listA) {
				_cntrIsSameList++;
				if (!listB.contains(node)) {
					retval = false;
					break;
				}
			}
		} else {
			retval = false;
		}

		return retval;
	}

	/**
	 * Write the contents of the node list and the counters to standard out.
	 */
	public void dumpContents() {
		for (IGraphNode node : _graphNodes) {
			System.out.println(node.toString());
		}
		System.out.println("COUNTERS");
		System.out.println("--------");
		System.out.println("Combine Serial: " + _cntrCombineSerial);
		System.out.println("Is Same List  : " + _cntrIsSameList);
		System.out.println("Replace Preds : " + _cntrReplacePred);
		System.out.println("Replace Succs : " + _cntrReplaceSucc);
		System.out.println("");

		return;
	}

}
