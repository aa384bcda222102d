/*
 * Contract for a named node whose linkNodes receives a node list and an update list.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
  String getName();

  void linkNodes(List<TreeNode> nodeList, List<TreeNode> updateList);
}
