/*
 * Two static DOM helpers: a depth-first search for a node by name, and a routine that removes
 * every attribute from an element.
 */
package at.weltatra.codeanalytics.rulebook.odf.chart;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NodeHelper {

  /**
   * Pre-order search: the node itself is tested first, then each child subtree in order. So the
   * first match in document order is returned, and null when nothing in the subtree has that name.
   */
  public static Node findNodeRecursive(Node node, String nodeName) {
    if (node.getNodeName().equals(nodeName)) {
      return node;
    } else {
      if (node.hasChildNodes()) {
        for (int i = 0; i < node.getChildNodes().getLength(); i++) {
          Node n = node.getChildNodes().item(i);
          Node foundNode = findNodeRecursive(n, nodeName);
          if (foundNode != null)
            return foundNode;
        }
      }
    }
    return null;
  }

  public static void removeAttributes(Element node) {
    NamedNodeMap attr = node.getAttributes();
    // collect first, the map is live and shrinks while removing
    List<Node> toRemove = new ArrayList<Node>();
    for (int i = 0; i < attr.getLength(); i++) {
      toRemove.add(attr.item(i));
    }
    // Prints the count to standard output; an element with no attributes is left unchanged.
    System.out.println("Attributes found: " + toRemove.size());
    if (toRemove.size() > 0) {
      for (Node n : toRemove) {
        node.removeAttribute(n.getNodeName());
      }
    }
  }
}
