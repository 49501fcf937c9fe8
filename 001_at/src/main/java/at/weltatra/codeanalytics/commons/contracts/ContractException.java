package at.weltatra.codeanalytics.commons.contracts;

public class ContractException extends RuntimeException
{
   private static final long serialVersionUID = -4956428430879979106L;

   /**
    * Indicates that no line number is known
    */
   public static final int NO_LINE_NUMBER = -1;

   /**
    * Line where the contract was broken
    */
   private final int line;

   private final String contractText;

   /**
    * Constructor.
    * @param msg the free text message associated with this exception.
    */
   public ContractException(String msg)
   {
      super(msg);
      this.line = NO_LINE_NUMBER;
      this.contractText = null;
   }

   /**
    * Constructor.
    * @param message text
    * @param lineNr line where the contract failed
    * @param contractText the text of the contract
    */
   public ContractException(String message, int lineNr, String contractText)
   {
      super(message);
      this.line = lineNr;
      this.contractText = contractText;
   }

   /**
    * Constructor.
    * @param message text
    * @param userMessage the message that was passed when the contract was prepared.
    */
   public ContractException(String message, String userMessage)
   {
      super(message);
      this.line = NO_LINE_NUMBER;
      this.contractText = userMessage;
   }

   public int getLine()
   {
      return line;
   }

   public String getContractText()
   {
      return contractText;
   }
}
