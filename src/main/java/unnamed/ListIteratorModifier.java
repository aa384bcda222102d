/*
 * Single-method callback that is handed a ListIterator over TreeNode items.
 */
package unnamed;

import java.util.ListIterator;

interface ListIteratorModifier {
  void modify(ListIterator<TreeNode> li);
}
