/*
 * Groups RBSymbol entries into merged sets chosen by a SymbolTableOption. mergeByUniqueSymbolName
 * sorts the entries with RBSymbolComparator and walks them once, starting a new group at each
 * symbol that cannot be merged with the current group's key. uniqueSymbols and getSymbolList then
 * read the resulting map, and both require a merge call first.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class SymbolTableMerger {
    private final SymbolTableOption option;
    /**
     * Maps each group's key, its first symbol in sorted order, to all members of the group, the
     * key included; null until the first merge.
     */
    private Map<RBSymbol, List<RBSymbol>> merged;
    
    public SymbolTableMerger(SymbolTableOption option) {
        this.option = option;
    }
    
    public void mergeByUniqueSymbolName(EList<RBSymbol> entries){
        // A fresh map on each call discards earlier results; empty input leaves it empty rather
        // than null.
        this.merged = new HashMap<RBSymbol, List<RBSymbol>>();
        if(entries.size()==0){
            return;
        }
        RBSymbol[] symbols = new RBSymbol[entries.size()];
        entries.toArray(symbols);
        Arrays.sort(symbols, new RBSymbolComparator());
        
        // Each candidate is compared with the key, not with its predecessor, and only contiguous
        // runs join. Matching symbols separated by a non-matching one therefore form two groups.
        // With MERGE_SYMBOL and sorted a(m), a(s), b: key a(m) gets [a(m), a(s)] and key b gets
        // [b].
        for(int i=0; i<symbols.length;){
            RBSymbol symbol = symbols[i];
            ArrayList<RBSymbol> list = new ArrayList<RBSymbol>();
            list.add(symbol);
            merged.put(symbol, list);
            i++;
            for(;i<symbols.length && canBeMerged(symbol, symbols[i]); i++){
                list.add(symbols[i]);
            }
        }
    }

    private boolean canBeMerged(RBSymbol key, RBSymbol candidate) {
        boolean sameSymbolName = key.getSymbolName().getSymbolString().equals(candidate.getSymbolName().getSymbolString());
        boolean sameUnit=false;
        // Units match when both are null, or when both are present with equal unit strings; one
        // missing unit never matches.
        if(key.getUnit() != null && candidate.getUnit()!=null){
            sameUnit = saveEquals(key.getUnit().getUnitString(), candidate.getUnit().getUnitString()); 
        }else if (key.getUnit() == null && candidate.getUnit()==null){
            sameUnit = true;
        }
        boolean sameDescription = saveEquals(key.getDescription(), candidate.getDescription());
        
        // Any other option, such as NO_SYMBOLS, ends in false, so every symbol becomes its own
        // group.
        if(option == SymbolTableOption.MERGE_SYMBOL){
            return sameSymbolName;
        } else if(option == SymbolTableOption.MERGE_SYMBOL_AND_UNIT){
            return sameSymbolName && sameUnit;
        } else if(option == SymbolTableOption.MERGE_SYMBOL_AND_UNIT_AND_DESCRIPTION){
            return sameSymbolName && sameUnit && sameDescription;
        }
        return false;
    }

    public List<RBSymbol> uniqueSymbols() {
        Contract.requires(merged != null, "Merge method must be called before uniqueSymbols");
        List<RBSymbol> sorted = new ArrayList<RBSymbol>();
        sorted.addAll(merged.keySet());
        // Re-sorted because HashMap key order is arbitrary.
        Collections.sort(sorted, new RBSymbolComparator());
        return sorted;
    }
    
    
    public List<RBSymbol> getSymbolList(RBSymbol key){
        Contract.requires(merged != null, "Merge method must be called before uniqueSymbols");
        Contract.requires(merged.containsKey(key), "Merger must contain key symbol " + key);
        return merged.get(key);
    }

    private static boolean saveEquals(Object left, Object right) {
        if(left==null && right==null ){
            return true;
        }else if (left != null && right != null){
            return left.equals(right);
        }else {
            return false;
        }
    }
}
