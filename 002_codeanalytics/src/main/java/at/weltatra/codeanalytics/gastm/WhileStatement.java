package at.weltatra.codeanalytics.gastm;

/**
 * The while loop object representing the traditional while loops with beginning and end.
 * 
 * The loops may be break free if the syntax parts for the object always end with the
 * pair of `{}` for body and a construct of `while(expr)` regardless of the syntax amendments.
 * For this only the while statement requires the blocking statement nested in the body.
 * 
 * This statement represents the repeating condition checked before steps as the following sequence:
 * - Evaluation of condition (Expression representation)
 * - perform of loop body if evaluated to true (with next step)
 * - step evaluation if present
 * 
 * Evaluation of while loop is left to right the following way:
 * `WHILE 0 step DO`, `WHILE 0 DO step`. The first representation is how the aggregation / translation of the while
 * process will be represented. This construct can be just a branch structure.
 * Most languages have quite explicitly just `WHILE cond DO`.
 *
 */
public interface WhileStatement extends LoopStatement {

}
