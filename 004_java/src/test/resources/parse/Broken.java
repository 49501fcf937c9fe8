package org.example;

public class Broken {
   public int f(int a) {
      int b = a +;
      // The statement above does not parse, so the parser has to report an error.
      return b;
   }
}
