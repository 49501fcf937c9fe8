/*
 * Input for JavaGastmBuilderTest, with one method per construct the builder handles; the tests
 * look each one up by method name.
 */
package org.example;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntUnaryOperator;

public class Branches {
   static class Inner {
      int get() {
         return 1;
      }
   }

   Runnable task() {
      // An anonymous class with both a field and a method, so its members can be checked in order.
      Runnable r = new Runnable() {
         int k = 1;
         public void run() {
            k++;
         }
      };
      return r;
   }

   Function<Integer, Integer> twice() {
      return x -> x * 2;
   }

   Function<Integer, Integer> thrice() {
      return y -> {
         int z = y * 3;
         return z;
      };
   }

   IntUnaryOperator shift(int a, int b) {
      return (int v) -> v + a - b;
   }

   int sum(List<Integer> xs) {
      int s = 0;
      for (Integer x : xs) {
         s = s + x;
      }
      return s;
   }

   int parse(String t) {
      try {
         return Integer.parseInt(t);
      } catch (NumberFormatException e) {
         return -1;
      } finally {
         System.out.println(t);
      }
   }

   Function<List<String>, Integer> size() {
      return List<String>::size;
   }

   int count(int n) {
      int c = 0;
      for (int i = 0; i < n; i++) {
         c = c + i;
      }
      return c;
   }
}
