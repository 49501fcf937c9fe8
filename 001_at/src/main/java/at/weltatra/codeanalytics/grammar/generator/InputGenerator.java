/*
 * Generates random input strings from a grammar by recursively expanding its start symbol,
 * choosing alternatives by per-alternative weights and repetition counts at random. The
 * constructor also builds a second grammar of minimal substitutions by folding rules down to fixed
 * terminal strings where possible. Once expansion reaches the recursion limit, every later
 * nonterminal is replaced by one of those minimal strings. The recursion depth, cutoff flag and
 * trace are instance fields that yieldInput resets before each input. Extra fallback strings can
 * be sampled, saved with Java serialization and merged back, and run produces a set number of
 * inputs on its own thread.
 */
package at.weltatra.codeanalytics.grammar.generator;

import at.weltatra.codeanalytics.grammar.grammar.Alternative;
import at.weltatra.codeanalytics.grammar.grammar.Element;
import at.weltatra.codeanalytics.grammar.grammar.Grammar;
import at.weltatra.codeanalytics.grammar.grammar.NonTerminal;
import at.weltatra.codeanalytics.grammar.grammar.Reoccurrence;
import at.weltatra.codeanalytics.grammar.grammar.Rule;
import at.weltatra.codeanalytics.grammar.grammar.Sequence;
import at.weltatra.codeanalytics.grammar.grammar.Terminal;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class InputGenerator extends Thread {
    final Grammar g;
    final Random random;
    /**
     * Placeholder body for Rules built only to find a grammar's rule for a nonterminal through
     * indexOf.
     */
    static final Terminal DUMMY = new Terminal("");
    boolean logging;
    boolean full_logging = false;
    /**
     * Indented record of each substitute call and its result, filled only when full_logging is on.
     */
    String trace = "";
    public String logfile;


    /**
     * Static, so each constructor call sets this bound for every instance; it is added to the
     * minimum of an unbounded repetition.
     */
    private static int MAX_REOCCURRENCES = 3;
    /**
     * Depth at which substitute switches to the minimal fallback; findAdditionalMinimalSubs lowers
     * it to 100 while it runs.
     */
    private int MAX_RECURSION = 1000;

    /**
     * Once set, stays true until the next input or sampling attempt, so every nonterminal expanded
     * after the limit uses the minimal grammar, even after the depth drops again.
     */
    private boolean reached_max = false;
    private int recursion = 0;

    private final Terminal whitespace = new Terminal(" ");

    /**
     * Same rules as g with bodies reduced where possible to a fixed string; after parseMinimalSubs
     * every body is an Alternative, so more strings can be appended.
     */
    private Grammar minimal = new Grammar();

    private boolean useProbabilisticAlternatives = true;
    private boolean updateProbabilities = false;
    private boolean findingAddidionalSubs = false;

    /**
     * Selection weights per Alternative, one per option in order, created uniform on first use.
     */
    public Map<Alternative, List<Double>> probabilityTable;

    /**
     * Lower-cased strings that non-separated rule expansions may not produce.
     */
    private Set<String> keywordBlackList;

    /**
     * Retry cap both for avoiding blacklisted strings in substitute and for failed samples per
     * rule in findAdditionalMinimalSubs.
     */
    private static final int FAILED_PARAM = 1000000;

    public int sampleAmount = 0;

    public InputGenerator(Grammar g, Random random, boolean logging, int reoc, int recur ) throws IOException {
        this.g = g;
        this.random = random;
        MAX_REOCCURRENCES = reoc;
        MAX_RECURSION = recur;
        this.logging = logging;
        if(logging) {
            // The log name joins the start symbol and a second-resolution timestamp under a
            // relative log directory, using a backslash separator.
            logfile= "log\\"+g.getStartSymbol().toString() + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".log";
        }
        // Must run before any input is generated, because substitute reads the minimal grammar as
        // soon as the depth limit is hit.
        parseMinimalSubs();

        if(useProbabilisticAlternatives){
            probabilityTable = new HashMap<>();
        }
        keywordBlackList = new HashSet<String>();
    }

    @Override
    public void run() {
        System.out.println("Started thread");
        // Inputs are not kept; they reach logfile only through yieldInput when logging is on, and
        // an IOException for one sample is dropped so the loop goes on.
        for(int i=0; i<sampleAmount; i++){
            try {
                yieldInput();
            }catch (IOException e){

            }
        }
        System.out.println("Finished thread");
    }

    public InputGenerator(Grammar g) throws IOException {
        this(g, new Random(),false, 3, 1000);
    }

    /**
     * Opens logfile in append mode on every call, so entries from successive inputs accumulate.
     */
    private void log(String text) throws IOException {
        try(FileWriter fw = new FileWriter(logfile, true)) {
            fw.write(text+"\n");
            fw.close();
        }
    }

    public Input yieldInput() throws IOException {
        List<Element> list = null;
        // substitute keeps its depth, cutoff flag and trace in fields, so they must be cleared
        // before each input.
        recursion = 0;
        reached_max = false;
        trace = "";
        list = substitute(g.getStartSymbol(), true);

        if (list == null) {
            if(logging)log("null");
            if(full_logging) log(trace+"\n\n");
            return null;
        }

        // Elements are joined together with their padding spaces, and then each whitespace run is
        // collapsed to one space.
        String input = "";
        for (Element s : list) {
            input += s.toString();
        }
        input = trimWhitespaces(input);
        if(logging) log(input);
        if(full_logging) log(trace+"\n\n");
        return new Input(input);
    }

    public void setFullTrace(boolean b){
        full_logging = b;
    }

    public void parseBlacklistKeywordsFromGrammar(){
        for(Rule r : g.getRuleTable()){
            // Each terminal of a separated rule becomes a keyword, so non-separated rules are
            // re-expanded when they spell one, ignoring case.
            if(r.isSep()){
                for(Terminal t: r.getTerminals()){
                    blacklistKeyword(t.toString());
                }
            }
        }
    }

    public void blacklistKeyword(String keyword){
        keywordBlackList.add(keyword.toLowerCase());
    }

    @SuppressWarnings("Duplicates")
    private List<Element> substitute(Element e, boolean white) {
        recursion++;
        String indent="";
        if(full_logging) {
            for (int i = 0; i < recursion; i++) indent += " ";
            trace += indent + recursion + " " + e.toString() + "\n";
        }

        // At the limit, normal generation carries on but switches nonterminals to the minimal
        // grammar; during fallback sampling the whole attempt is abandoned instead.
        if (recursion >= MAX_RECURSION) {
            reached_max = true;
            if(findingAddidionalSubs) return null;
        }

        List<Element> result = new ArrayList<>();
        if (e.getClass().equals(Terminal.class)) {
            if (white) result.add(whitespace);
            result.add(e);
            if (white) result.add(whitespace);
        } else if (e.getClass().equals(NonTerminal.class)) {
            //e is NonTerminal
            if (!reached_max) {
                //reached_max is false ---> continue substitution
                List<Element> subs = new ArrayList<>();
                // A non-separated rule is re-expanded until its joined text, trimmed and
                // lower-cased, is not blacklisted, at most FAILED_PARAM times, keeping the last
                // try if all fail; a separated rule stops after one expansion.
                for(int i=0; i < FAILED_PARAM; i++){
                    Element alt = g.getRuleTable().get(g.getRuleTable().indexOf(new Rule((NonTerminal) e, DUMMY))).getBody();
                    subs = new ArrayList<>();
                    if (g.getRuleTable().get(g.getRuleTable().indexOf(new Rule((NonTerminal) e, DUMMY))).isSep()) {
                        subs = substitute(alt, true);
                        break;
                    } else {
                        subs = substitute(alt, false);
                        if(subs==null) return null;
                        String s="";
                        for(Element element: subs) s+= element.toString();
                        if(!keywordBlackList.contains(s.trim().toLowerCase())) break;
                    }
                }

                if (subs == null) {
                    return null;
                }
                if (white) result.add(whitespace);
                result.addAll(subs);
                if (white) result.add(whitespace);
            } else {
                if (white) result.add(whitespace);
                // The minimal body is an Alternative, so getSample picks one stored string, either
                // the computed minimal or one added by findAdditionalMinimalSubs, and adds it
                // without further expansion.
                result.add(getSample(minimal.getRuleTable().get(minimal.getRuleTable().indexOf(new Rule((NonTerminal) e, DUMMY))).getBody()));
                if (white) result.add(whitespace);
            }
        } else if (e.getClass().equals(Reoccurrence.class) || e.getClass().equals(Alternative.class)) {
            // getSample turns a Reoccurrence into a Sequence of repeated bodies, or picks one
            // option of an Alternative; that result is then expanded.
            Element alt = getSample(e);
            List<Element> subs = substitute(alt, white);
            if (subs == null) return null;
            if (white) result.add(whitespace);
            result.addAll(subs);
            if (white) result.add(whitespace);
        }
        else if(e.getClass().equals(Sequence.class)) {
            for (Element s : e.getContent()) {
                List<Element> subs = substitute(s, white);
                if (subs == null) return null;
                if (white) result.add(whitespace);
                result.addAll(subs);
                if (white) result.add(whitespace);
            }
        }

        if(full_logging) trace += indent + recursion+" --> "+result.toString()+"\n";
        // Reached only on non-null paths; a null return leaves the depth raised, which is why
        // callers reset recursion before each attempt.
        recursion--;
        return result;
    }

    /**
     * Joins an expansion into one space-collapsed string and appends it as a Terminal option to
     * nt's Alternative body in the minimal grammar.
     */
    private void addMinimalAlternative(NonTerminal nt, List<Element> alt){
        String s = "";
        for ( Element e: alt){
            s+= e.toString();
        }
        s = trimWhitespaces(s);
        minimal.getRuleTable().get(minimal.getRuleTable().indexOf(new Rule(nt, DUMMY))).getBody().add(new Terminal(s));
    }

    private String trimWhitespaces(String s){
        // Collapses whitespace runs but keeps one leading or trailing space, e.g. "  a   b "
        // becomes " a b ".
        s = s.replaceAll("\\s+"," ");
        return s;
    }

    /**
     * Roulette-wheel pick: adds up weights until the sum exceeds a uniform draw in [0,1). With
     * weights 0.5, 0.25, 0.25 and a draw of 0.6, the sums are 0.5 then 0.75, so option 1 is
     * returned.
     */
    private Element getAlternative(Alternative e){
        double rand = random.nextDouble();
        List<Double> probs = probabilityTable.get(e);
        double start = 0.0;
        int i;
        for(i=0; i<probs.size(); i++){
            start+= probs.get(i);
            if(rand < start) break;
        }
        if(updateProbabilities){
            probs.set(i,probs.get(i)/2);
            double sum = 0.0;
            for(double d:probs) sum+=d;
            if(sum>0) {
                for (int j = 0; j < probs.size(); j++) {
                    probs.set(j, probs.get(j) / sum);
                }
            }
        }
        return e.getContent().get(i);
    }
    private void addProbability(Alternative e){
        List<Double> probs = new ArrayList<>();
        // Uniform start: an Alternative with four options gets 0.25 for each option.
        for(int i =0; i<e.getContent().size(); i++) probs.add(1.0/e.getContent().size());
        probabilityTable.put(e,probs);
    }

    private Element getSample(Element e) {
        if (e.getClass().equals(Alternative.class)) {
            if(useProbabilisticAlternatives) {
                if(!probabilityTable.containsKey((Alternative) e)){
                    addProbability((Alternative) e);
                }
                return getAlternative((Alternative) e);
            }
            return e.getContent().get(random.nextInt(e.getContent().size()));
        } else if (e.getClass().equals(Reoccurrence.class)) {
            int min = ((Reoccurrence) e).getMin();
            int max = ((Reoccurrence) e).getMax();
            // Integer.MIN_VALUE as max marks an unbounded repetition, whose upper count becomes
            // min plus MAX_REOCCURRENCES.
            if (max == Integer.MIN_VALUE) {
                //+ or *
                max = min + MAX_REOCCURRENCES;
            }
            // Uniform count in [min, max]: min 1 with MAX_REOCCURRENCES 3 gives max 4 and
            // nextInt(4)+1, so 1 to 4 copies; a count of 0 yields an empty Sequence.
            int ctr = random.nextInt(max + 1 - min) + min;
            Sequence result = new Sequence();
            for (int i = 0; i < ctr; i++) {
                result.add(((Reoccurrence) e).getBody());
            }
            return result;
        }else{
            return new Terminal("");
        }
    }

    @SuppressWarnings("Duplicates")
    private void parseMinimalSubs(){
        minimal=g.clone();
        boolean finished = false;
        while(!finished){
            finished = true;
            Rule candidate = null;
            for(Rule r : minimal.getRuleTable()){
                if(r.getBody().getClass().equals(Terminal.class)){
                    for(Rule r2 : minimal.getRuleTable()){
                        r2.replace(r.getKey(), r.getBody());
                    }
                }
            }
            for( Rule r : minimal.getRuleTable()){
                if (r.getBody().getClass().equals(Terminal.class)) {
                    continue;
                }
                Terminal rhs = findMinimal(r.getBody(), r.isSep());
                if(rhs!=null){
                    candidate = new Rule(r.getKey(), rhs);
                    candidate.setSep(r.isSep());
                    finished = false;
                    break;
                }
            }
            if(candidate!=null) {
                minimal.removeRule(candidate);
                minimal.addRule(candidate);
                for (Rule r : minimal.getRuleTable()) {
                    r.replace(candidate.getKey(), candidate.getBody());
                    if (r.getBody().getClass().equals(Sequence.class)) {
                        String newBody = "";
                        for (Element e : r.getBody().getContent()) {
                            if (!e.getClass().equals(Terminal.class)) {
                                newBody = null;
                                break;
                            }
                            newBody += e.toString();
                        }
                        if (newBody != null) {
                            r.setBody(new Terminal(newBody));
                        }
                    }
                }
            }

        }
        //go from A --> "abc" to A --> "abc" |
        for(Rule r : minimal.getRuleTable()){
            // A one-option Alternative lets addMinimalAlternative append more strings and lets
            // getSample choose among them.
            Alternative alt = new Alternative();
            alt.add(r.getBody());
            r.setBody(alt);
        }
    }

    /**
     * Reduces e to one fixed string, or null if it depends on a nonterminal not yet inlined. An
     * Alternative takes its first reducible option, not the shortest, and a repetition uses its
     * minimum count. With white, a Sequence of "a" and a Reoccurrence of "b" with min 2 gives " a
     * b b ".
     */
    private Terminal findMinimal(Element e, boolean white){
        Class c = e.getClass();
        String result = "";

        if(white) result +=" ";

        if(c.equals(Terminal.class)){
            // Assignment drops the leading space added above; the trailing one is still appended
            // below.
            result = e.toString();
        }else if(c.equals(NonTerminal.class)){
            return null;
        }else if(c.equals(Sequence.class)){
            for(Element el : e.getContent()){
                Terminal t = findMinimal(el, white);
                if(t!=null){
                    result+=t.toString();
                }else{
                    return null;
                }
            }
        }else if(c.equals(Alternative.class)){
            boolean found = false;
            for(Element el : e.getContent()){
                Terminal t = findMinimal(el, white);
                if(t!=null){
                    result+=t.toString();
                    found=true;
                    break;
                }
            }
            if(!found){
                return null;
            }
        }else if(c.equals(Reoccurrence.class)){
            if(((Reoccurrence) e).getMin()==0) {
                return new Terminal("");
            }else{
                Terminal t = findMinimal(((Reoccurrence) e).getBody(), white);
                if(t==null){
                    return null;
                }
                for(int i=0; i<((Reoccurrence) e).getMin(); i++){
                    result += t.toString();
                }
            }
        }else{
            return null;
        }
        if(white) result+=" ";
        return new Terminal(trimWhitespaces(result));
    }

    public void findAdditionalMinimalSubs(int amount){
        // Samples amount extra expansions per rule of g at depth limit 100, abandoning at the
        // limit, and stores each as another fallback string; the previous limit and mode are
        // restored afterwards.
        findingAddidionalSubs=true;
        int oldMax = MAX_RECURSION;
        MAX_RECURSION = 100;
        for(Rule r : g.getRuleTable()){
            int failed = 0;
            for(int i = 0; i<amount && failed < FAILED_PARAM; i++){
                reached_max = false;
                recursion=0;
                List<Element> in = substitute(r.getKey(), true);
                if(in==null){
                    // Undoing the increment retries this slot, so only successful expansions count
                    // toward amount.
                    i--;
                    failed++;
                    continue;
                }
                addMinimalAlternative(r.getKey(), in);
                System.out.print(".");
            }

            // Uses the rule's index before counting it, so with four rules it prints 0, 25, 50 and
            // 75 percent.
            System.out.print(" " + (int) ((((double) g.getRuleTable().indexOf(r)/(double) g.getRuleTable().size())*100.0)) + "%\n");
        }
        System.out.println("Done");
            MAX_RECURSION=oldMax;
            findingAddidionalSubs=false;
    }



    /**
     * Writes the whole minimal grammar with Java serialization, so Grammar and its parts must be
     * Serializable.
     */
    public void writeSubsToFile(String path) throws IOException {
        FileOutputStream fileOut =
                new FileOutputStream(path);
        try(ObjectOutputStream objectOut = new ObjectOutputStream(fileOut)){
            objectOut.writeObject(minimal);
            System.out.println("The Subs have been succesfully written to \""+path+"\"");
        }
    }

    public void readSubsFromFile(String path) throws IOException, ClassNotFoundException {
        System.out.println(path);
        FileInputStream fileIn = new FileInputStream(path);
        try (ObjectInputStream objectIn = new ObjectInputStream(fileIn)) {
            Grammar input = (Grammar) objectIn.readObject();
            objectIn.close();
            // Merges the read grammar into the existing minimal grammar instead of replacing it.
            this.minimal.merge(input);
        }
        System.out.println("The Subs have been succesfully read from \""+path+"\"");
    }

    /**
     * Holds one generated string with whitespace already collapsed.
     */
    public class Input {
        private final String repr;

        public Input(String repr) {
            this.repr = repr;
        }

        @Override
        public String toString() {
            return repr;
        }

        public char[] toCharArray() {
            return repr.toCharArray();
        }
    }
}
