/*
 * Decodes an escaped string one character at a time, leaving the escape syntax to a subclass's
 * decodeChar. init stores the text and reads the first character into ch. decode then calls next
 * repeatedly: next returns any pending character first, otherwise lets decodeChar interpret ch and
 * steps past it, stopping when it gets -1. Subclasses may read further characters with nextChar or
 * decodeHexDigits and can queue one extra output with setPendingChar.
 */
package at.weltatra.codeanalytics.util;

public abstract class StringDecoder {
  private String s;
  private int length;
  private int index;
  protected int ch;
  private boolean hasPendingChar;
  private int pendingChar;
  
  public StringDecoder init(String s) {
    this.s = s;
    length = s.length();
    index = 0;
    nextChar();
    return this;
  }
  
  protected void setPendingChar(int code) {
    hasPendingChar = true;
    pendingChar = code;
  }

  protected void nextChar() {
    if(index < length) {
      ch = s.charAt(index);
      index++;
    } else {
      ch = -1;
    }
  }
  
  private int next() {
    if(hasPendingChar) {
      hasPendingChar =  false;
      return pendingChar;
    }
    if(ch == -1) {
      return -1;
    }
    int result = decodeChar();
    nextChar();
    return result;
  }
  
  protected abstract int decodeChar();

  /**
   * Reads up to four hex digits after ch and stops early at the end of the text or at a non-hex
   * character. For example, "41" gives 4*16+1 = 65. After a full read, ch sits on the last digit,
   * which next() then steps past.
   */
  protected int decodeHexDigits() {
    int value = 0;
    for (int i = 0; i < 4; ++i) {
      nextChar();
      if(ch != -1) {
        int digit = decodeHexDigit();
        if(digit == -1) {
          --index;
          break;
        } else {
          value = 16 * value + digit;
        }
      } else {
        break;
      }
    }
    return value;
  }
  
  private int decodeHexDigit() {
    switch(ch) {
    case '0':
    case '1':
    case '2':
    case '3':
    case '4':
    case '5':
    case '6':
    case '7':
    case '8':
    case '9':
      return ch - '0';
    case 'A':
    case 'B':
    case 'C':
    case 'D':
    case 'E':
    case 'F':
      return ch - 'A' + 10;
    case 'a':
    case 'b':
    case 'c':
    case 'd':
    case 'e':
    case 'f':
      return ch - 'a' + 10;
    default:
      return -1;
    }
  }

  public String decode() {
    StringBuilder sb = new StringBuilder();    
    for(int c = next(); c != -1; c = next()) {
      sb.append((char) c);
    }
    return sb.toString();
  }
}
