/*
 * Counts occurrences of strings in a TreeMap and prints them as semicolon-separated lines sorted
 * by count, most frequent first. add and addAll feed the counts. size sums all counts and serves
 * as the denominator of the percentage column.
 */
package at.weltatra.codeanalytics.commons.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StringFrequency {
	private final Map<String, Integer> frequency; 
			
	public StringFrequency() {
		frequency = new TreeMap<>();
	}
	
	
	/**
	 * Null is ignored and returns 0. Otherwise the return value is the amount added (1), not the
	 * new total.
	 */
	public int add(String string) {
		if(string == null) {
			return 0;
		}
		
		return add(string, 1);
	}
	
	
	private int add(String string, Integer value) {
		Integer newValue = value;
		
		if(frequency.containsKey(string)) {
			Integer oldValue = frequency.get(string);
			newValue = value + oldValue;
		}
		
		frequency.put(string, newValue);
		
		return value;
	}
	
	
	public void addAll(StringFrequency other){
		if(other == null) { 
			return;
		}
		
		// Merges counts key by key, so a key present in both adds up: a:2 plus a:3 gives a:5.
		for(String e : other.frequency.keySet()) {
			add(e, other.frequency.get(e));
		}
	}
	
	
	@Override
	public String toString() {
		return toString(Integer.MAX_VALUE);
	}


	public String toString(int length) {
		List<String> fValues = new ArrayList<>();
		fValues.addAll(frequency.keySet());
		
		// Sorts by count in descending order. Ties keep the TreeMap's key order because
		// Collections.sort is stable.
		Comparator<String> cmp = (o1,o2) -> {
			int c1 = frequency.get(o1);
			int c2 = frequency.get(o2);	
			return c2-c1;
		};
		
		Collections.sort(fValues, cmp);
		
		StringBuilder result = new StringBuilder();
		int count = 0;
		double size = size();
		
		for(String e : fValues) {
			// length caps the number of lines; toString() passes Integer.MAX_VALUE to print them
			// all.
			if(++count > length) {
				break;
			}
			
			// Gives the share of all counted strings, so a count of 3 out of 12 prints as "
			// 3;25.0;word;".
			double fPercentage = 100.0*(double)frequency.get(e) / size;
			
			String line = String.format("%5d;%.1f;%s;%n", frequency.get(e), fPercentage, e);
			result.append(line);
		}
		
		return result.toString();
	}

	
	public int size() {
		int result = 0;
		
		for(Integer e : frequency.values()) {
			result += e;
		}
		
		return result;
	}
	
	
	public boolean isEmpty() {
		return frequency.isEmpty();
	}
}
