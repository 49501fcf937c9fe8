/*
 * Imports two types named List, so resolving List gives null.
 */
package org.example.app;

import java.awt.List;
import java.util.List;

public class Ambiguous {
}
