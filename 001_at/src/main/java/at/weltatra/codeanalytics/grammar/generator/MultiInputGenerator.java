/*
 * Splits a requested number of samples across one generator thread per available processor, all
 * logging to one shared timestamped file, and blocks until every thread finishes.
 */
package at.weltatra.codeanalytics.grammar.generator;

import at.weltatra.codeanalytics.grammar.grammar.Grammar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MultiInputGenerator {
    Grammar g;
    public MultiInputGenerator(Grammar g){
        this.g=g;
    }

    public void generate(int amount) throws IOException, InterruptedException {

        int cores = Runtime.getRuntime().availableProcessors();
        String logfile = "log\\"+g.getStartSymbol().toString() + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".log";
        List<Thread> threads = new ArrayList<Thread>();
        for(int i=0; i<cores; i++){
            InputGenerator generator = new InputGenerator(g, new Random(),false, 3, 1000);
            generator.parseBlacklistKeywordsFromGrammar();
            // Spreads the remainder over the first threads, so amount 10 on 4 cores gives 3, 3, 2,
            // 2.
            generator.sampleAmount = amount/cores + (i < amount%cores ? 1 : 0);
            generator.logfile=logfile;
            generator.start();
            threads.add(generator);
        }
        for(Thread t : threads){
            // Joining each thread makes generate return only after every generator has finished.
            t.join();
        }
    }
}
