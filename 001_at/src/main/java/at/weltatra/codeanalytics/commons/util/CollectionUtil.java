/*
 * Static helpers that return a sorted and/or filtered copy of a collection; sortAndFilter sorts
 * first and then filters, skipping any step whose argument is null.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtil {

	private CollectionUtil() {
	}

	public static <T> Collection<T> sortAndFilter(Collection<T> target, Predicate<T> filter, Comparator<T> comparator) {
		// When both comparator and filter are null, the input collection itself is returned rather
		// than a copy.
		Collection<T> result = target;
		if (comparator != null) {
			result = CollectionUtil.sort(result, comparator);
		}
		if (filter != null) {
			result = CollectionUtil.filter(result, filter);
		}
		return result;
	}

	public static <T> Collection<T> sort(Collection<T> target, Comparator<T> comparator) {
		// Copying into a new list means the caller's collection is never reordered.
		List<T> list = new ArrayList<T>(target);
		Collections.sort(list, comparator);
		return list;
	}

	public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
		Collection<T> result = new ArrayList<>();
		for (T element : target) {
			if (predicate.apply(element)) {
				result.add(element);
			}
		}
		return result;
	}
}
