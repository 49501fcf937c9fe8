/*
 * Top-level Shape with a nested Point, giving two qualified names.
 */
package org.example.geo;

public class Shape {
   public static class Point {
      int x;
   }

   Point origin;
}
