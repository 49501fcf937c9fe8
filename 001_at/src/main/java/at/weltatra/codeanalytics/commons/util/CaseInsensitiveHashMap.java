/*
 * A sorted map whose String keys compare ignoring case, so "Foo" and "FOO" share one entry.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.TreeMap;

public class CaseInsensitiveHashMap<V> extends TreeMap<String, V> {

	private static final long serialVersionUID = 1L;

	public CaseInsensitiveHashMap() {
		super(String.CASE_INSENSITIVE_ORDER);
	}
}
