/*
 * Orders table cells by the text of their conditions, one dimension after another, in the order
 * set up by initIndirectionTable, which must run before compare.
 */
package at.weltatra.codeanalytics.rulebook.dectab;

import java.util.Comparator;
import java.util.List;

public class TableCellComparator implements Comparator<TableCell> {
  private int[] index;

  @Override
  public int compare(TableCell a, TableCell b) {
    for(int i = 0;i < index.length;i++){
      String keya = a.getConditionAsString(index[i]);
      String keyb = b.getConditionAsString(index[i]);
      if(!keya.equals(keyb))
        return keya.compareTo(keyb);
    }
    
    return 0;
  }
  
  /**
   * For unordered [A, B, C] and ordered [C, A, B], index becomes [2, 0, 1], so condition 2 is
   * compared first.
   */
  public void initIndirectionTable(List<Dimension> unordered, List<Dimension> ordered) {
    index = new int[unordered.size()];
    for(int i = 0;i < unordered.size();i++)
      index[i] = unordered.indexOf(ordered.get(i));
  }
}
