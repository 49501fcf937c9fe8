package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TryStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.emf.ecore.EObject;

/**
 * Helper class to store ongoing statement lists in block statements and so on.
 */
public class BlockStack {
   
   class AddStatement extends GastmSwitch<Object>
   {
      private final Statement stmtToAdd;
      
      public AddStatement(Statement stmtToAdd) {
         this.stmtToAdd = stmtToAdd;
      }
   
      @Override
      public Object caseFunctionDefinition(FunctionDefinition object) {
         object.getBody().add(stmtToAdd);
         return object;
      }

      @Override
      public Object caseBlockStatement(BlockStatement object) {
         object.getSubStatements().add(stmtToAdd);
         return object;
      }
      
      @Override 
      public Object caseSwitchCase(SwitchCase object) {
         object.getBody().add(stmtToAdd);
         return object;
      }
      
      @Override 
      public Object caseLabeledStatement(LabeledStatement object) {
         object.setStatement(stmtToAdd);
         return object;
      }
      
      @Override 
      public Object caseTryStatement(TryStatement object) {
         return doSwitch(object.getGuardedStatement());
      }
      
      @Override 
      public Object caseCatchBlock(CatchBlock object) {
         return doSwitch(object.getBody());
      }
     
      @Override
      public Object caseGASTMObject(GASTMObject object) {
         Contract.fail("unhandled " + object);
         return super.caseGASTMObject(object);
      }
   }
   
   private final Deque<Object> blocks = new ArrayDeque<Object>();
   
   /**
    * Pushes a new block which can eventually receive new nested statements 
    * @param block the block to push
    */
   public void pushBlock(Object block) {
      blocks.push(block);
   }
   
   /**
    * Removes the current block and returns it
    * @return the removed block
    */
   public Object popBlock() {
      return blocks.pop();
   }
   
   /**
    * Adds the statement to the last active block
    * @param object the statement to add
    */
   public void addStatement(Statement object) {
      if (blocks.isEmpty()) {
         return;
      }
      final Object top = blocks.peek();
      var add = new AddStatement(object);
      add.doSwitch((EObject) top);
   }
   
   /**
    * adds a single case-block to a switch statement if current block is the wrong one -> pop one block
    */
   public void addStatement(SwitchCase object) {
      final Object top = blocks.peek();
      if (top instanceof SwitchStatement) {
         ((SwitchStatement)top).getCases().add(object);
         return;
      }
      if (top instanceof SwitchCase) {
         blocks.pop();
         addStatement(object);
         return;
      }
      Contract.fail(" Inconsistent block stack: CaseBlock can only be added to switch statement and not to " + top);
   }
   
   /**
    * Adds a catch block to the current try statement
    */
   public void addStatement(CatchBlock object) {
      final Object top = blocks.peek();
      if (top instanceof TryStatement) {
         TryStatement t = ((TryStatement) top);
         t.getCatchBlocks().add(object);
         return;
      } 
      
      Contract.fail(" Inconsistent block stack: CatchBlock can only be added to try statement and not to " + top);
   }
}
