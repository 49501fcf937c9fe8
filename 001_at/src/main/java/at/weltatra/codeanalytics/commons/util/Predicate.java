/*
 * Functional interface testing one value of type T; usable as a lambda.
 */
package at.weltatra.codeanalytics.commons.util;

@FunctionalInterface
public interface Predicate<T> {
	boolean apply(T value);
}
