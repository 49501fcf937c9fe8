package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.scanner.Token;
import at.weltatra.codeanalytics.commons.scanner.Tokenizer;
import at.weltatra.codeanalytics.commons.scanner.TokenizerException;
import at.weltatra.codeanalytics.commons.scanner.TokenizerSettings;
import at.weltatra.codeanalytics.scope.ParameterizedType;

import java.io.StringReader;
import java.util.ArrayList;

public class ParameterizedTypeParser {

  private Tokenizer tokenizer;
  private Token token;
  
  /**
   * Prepares the tokenizer for the given type name and reads the first token.
   * 
   * @param typeName The type name to parse, possibly with type parameters.
   */
  public ParameterizedTypeParser(String typeName) {
    try {
      final TokenizerSettings settings = new TokenizerSettings();
      settings.setDelimiters("<>?,");
      this.tokenizer = new Tokenizer(new StringReader(typeName), settings);
      next();
    } catch (TokenizerException e) {
      // StringReader does not fail
      Contract.fail("Tokenizer should not throw an exception");
    }
  }

  /**
   * Reads the next token from the tokenizer.
   */
  private void next() {
    try {
      token = tokenizer.nextToken();
    } catch (TokenizerException e) {
      // StringReader does not fail
      Contract.fail("Tokenizer should not throw an exception");
    }
  }
  
  /**
   * Example: 
   *  List<String>
   * out: ParameterizedType(List, String)
   * 
   * @return The parsed type, or null if the current token does not start a type.
   */
  private ParameterizedType parseParameterizedType() {
    if (token.isKeyword()) {
      ParameterizedType type = new ParameterizedType();
      type.setName(token.value);
      next();
      if (token.isKeyword("<")) {
        // type parameters found
        next();
        
        // read parameters
        type.setParameters(new ArrayList<>());
        while (token.isKeyword() && !token.isKeyword(">")) {
          ParameterizedType parameter = parseParameterizedType();
          type.getParameters().add(parameter);
          if (token.isKeyword(",")) {
            next();
          }
        }
        if (token.isKeyword(">")) {
          // skip final token of parsed parameterized type
          next();
        }
      }
      return type;
    } else {
      // error
      return null;
    }
  }
  
  public static ParameterizedType parse(String typeName) {
    ParameterizedTypeParser parser = new ParameterizedTypeParser(typeName);
    return parser.parseParameterizedType();
  }
}
