/*
 * Extends Shape through a wildcard import and uses List and Frame.
 */
package org.example.app;

import java.util.List;
import org.example.geo.*;

public class Canvas extends Shape {
   private List<Shape> shapes;
   private Frame frame;
}
