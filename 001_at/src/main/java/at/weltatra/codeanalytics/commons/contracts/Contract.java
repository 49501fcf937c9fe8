/*
 * Static precondition, postcondition and assertion checks that throw ContractException when a
 * condition is false or an object is null. requires, ensures and the two-argument assertNotNull
 * pass the user message as a separate second argument. assertThat and fail only embed it in the
 * exception text.
 */
package at.weltatra.codeanalytics.commons.contracts;

public final class Contract
{

   private Contract()
   {
      super();
   }

   public static void requires(boolean condition, String userMessage)
   {
      if (!condition)
         throw new ContractException("Contract.requires failed: " + userMessage, userMessage);
   }

   public static void ensures(boolean condition, String userMessage)
   {
      if (!condition)
         throw new ContractException("Contract.ensures failed: " + userMessage, userMessage);
   }

   public static void assertThat(boolean condition, String userMessage)
   {
      if (!condition)
         throw new ContractException("assert failed: " + userMessage);
   }

   public static void assertNotNull(Object objectMustNotBeNull)
   {
      if (objectMustNotBeNull == null)
         throw new ContractException("Object must not be null");
   }

   public static void assertNotNull(Object objectMustNotBeNull, String userMessage)
   {
      if (objectMustNotBeNull == null)
         throw new ContractException("Object must not be null", userMessage);
   }

   /**
    * Throws unconditionally, so callers can use it on branches that must not be reached.
    */
   public static void fail(String userMessage)
   {
      throw new ContractException("Failed: " + userMessage);
   }
}
