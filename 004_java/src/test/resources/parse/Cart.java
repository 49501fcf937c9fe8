/*
 * Main input of JavaFrontendTest: a package, two imports, two initialized fields and one method
 * using each control statement, plus three comments whose lines the tests check.
 */
package org.example.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * A shopping cart.
 */
public class Cart {
   private int count = 0;
   private List<String> items = new ArrayList<>();

   // adds an item several times
   public int add(String item, int times) {
      int total = count + times * 2;
      // Declared without an initializer, so only the for header assigns it.
      int i;
      if (total > 10 && !items.isEmpty()) {
         total = 10;
      } else {
         total = total - 1;
      }
      for (i = 0; i < times; i++) {
         items.add(item);
      }
      while (total > 0) {
         total--;
      }
      /* remember the last kind */
      switch (times) {
      case 1:
         count = 1;
         break;
      default:
         count = -times;
      }
      return total;
   }
}
