/*
 * An empty class in Canvas's package, resolved without an import.
 */
package org.example.app;

public class Frame {
}
