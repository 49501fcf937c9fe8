/*
 * Turns Eclipse JDT DOM operators, modifiers and type names into GASTM model elements through
 * static methods that each build their result with GastmFactory.eINSTANCE. The operator methods
 * check the JDT operator against known constants in turn and return the matching GASTM operator.
 * When nothing matches, they log a warning and return null, so callers must handle null. The other
 * methods read JDT modifier bit masks to derive access kind, static linkage, mutability and method
 * attributes, or wrap a name or array type in a type reference.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.Virtual;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.PostfixExpression;
import org.eclipse.jdt.core.dom.PrefixExpression;

/**
 * Creates GASTM elements from Java AST elements.
 */
public final class JavaGastmFactory {

  //-----------------------------------------------
  // Logger
  //-----------------------------------------------

  private static final Logger LOGGER = Logger.getLogger(JavaGastmFactory.class.getName());

  //-----------------------------------------------
  // Constructor
  //-----------------------------------------------

  private JavaGastmFactory() {}

  //-----------------------------------------------
  // Operators
  //-----------------------------------------------

  public static BinaryOperator createBinaryOperationFromCompoundAssignment(Assignment.Operator op) {
    // Plain assignment (=) is also an Assignment.Operator but is not listed here, so it reaches
    // the final branch, is logged and yields null; only the compound forms map to an operator, for
    // example x += 1 gives Add.
    if (op == Assignment.Operator.PLUS_ASSIGN) {
      return GastmFactory.eINSTANCE.createAdd();
    } else if (op == Assignment.Operator.MINUS_ASSIGN) {
      return GastmFactory.eINSTANCE.createSubtract();
    } else if (op == Assignment.Operator.TIMES_ASSIGN) {
      return GastmFactory.eINSTANCE.createMultiply();
    } else if (op == Assignment.Operator.DIVIDE_ASSIGN) {
      return GastmFactory.eINSTANCE.createDivide();
    } else if (op == Assignment.Operator.REMAINDER_ASSIGN) {
      return GastmFactory.eINSTANCE.createModulus();
    } else if (op == Assignment.Operator.BIT_AND_ASSIGN) {
      return GastmFactory.eINSTANCE.createBitAnd();
    } else if (op == Assignment.Operator.BIT_OR_ASSIGN) {
      return GastmFactory.eINSTANCE.createBitOr();
    } else if (op == Assignment.Operator.BIT_XOR_ASSIGN) {
      return GastmFactory.eINSTANCE.createBitXor();
    } else if (op == Assignment.Operator.LEFT_SHIFT_ASSIGN) {
      return GastmFactory.eINSTANCE.createBitLeftShift();
    } else if (op == Assignment.Operator.RIGHT_SHIFT_SIGNED_ASSIGN) {
      return GastmFactory.eINSTANCE.createBitRightShift();
    } else if (op == Assignment.Operator.RIGHT_SHIFT_UNSIGNED_ASSIGN) {
      // Unsigned >>>= yields the same right-shift operator as signed >>= above, so whether the
      // shift is signed is not carried into the GASTM.
      return GastmFactory.eINSTANCE.createBitRightShift();
    } else {
      // Reached for any operator not matched above; the caller must check the null return.
      LOGGER.log(Level.WARNING, "Unhandled Java compound assignment operator " + op);
      return null;
    }
  }

  /**
   * Converts a Java AST binary operator into a generated GASTM operator.
   *
   * @param op The Java AST operator.
   * @return The resulting GASTM operator.
   */
  public static BinaryOperator createBinaryOperation(InfixExpression.Operator op) {
    if (op == InfixExpression.Operator.TIMES) {
      return GastmFactory.eINSTANCE.createMultiply();
    } else if (op == InfixExpression.Operator.DIVIDE) {
      return GastmFactory.eINSTANCE.createDivide();
    } else if (op == InfixExpression.Operator.REMAINDER) {
      return GastmFactory.eINSTANCE.createModulus();
    } else if (op == InfixExpression.Operator.PLUS) {
      return GastmFactory.eINSTANCE.createAdd();
    } else if (op == InfixExpression.Operator.MINUS) {
      return GastmFactory.eINSTANCE.createSubtract();
    } else if (op == InfixExpression.Operator.LEFT_SHIFT) {
      return GastmFactory.eINSTANCE.createBitLeftShift();
    } else if (op == InfixExpression.Operator.RIGHT_SHIFT_SIGNED) {
      return GastmFactory.eINSTANCE.createBitRightShift();
    } else if (op == InfixExpression.Operator.RIGHT_SHIFT_UNSIGNED) {
      // As with compound assignment, >>> and >> map to one right-shift operator.
      return GastmFactory.eINSTANCE.createBitRightShift();
    } else if (op == InfixExpression.Operator.LESS) {
      return GastmFactory.eINSTANCE.createLess();
    } else if (op == InfixExpression.Operator.GREATER) {
      return GastmFactory.eINSTANCE.createGreater();
    } else if (op == InfixExpression.Operator.LESS_EQUALS) {
      // a <= b is expressed as NotGreater, meaning not (a > b); likewise >= becomes NotLess.
      return GastmFactory.eINSTANCE.createNotGreater();
    } else if (op == InfixExpression.Operator.GREATER_EQUALS) {
      return GastmFactory.eINSTANCE.createNotLess();
    } else if (op == InfixExpression.Operator.EQUALS) {
      return GastmFactory.eINSTANCE.createEqual();
    } else if (op == InfixExpression.Operator.NOT_EQUALS) {
      return GastmFactory.eINSTANCE.createNotEqual();
    } else if (op == InfixExpression.Operator.XOR) {
      // JDT's XOR, OR and AND are the single-character ^, | and &, which map to bitwise operators
      // even when applied to booleans; the short-circuit && and || are the CONDITIONAL_ variants
      // below.
      return GastmFactory.eINSTANCE.createBitXor();
    } else if (op == InfixExpression.Operator.OR) {
      return GastmFactory.eINSTANCE.createBitOr();
    } else if (op == InfixExpression.Operator.AND) {
      return GastmFactory.eINSTANCE.createBitAnd();
    } else if (op == InfixExpression.Operator.CONDITIONAL_OR) {
      return GastmFactory.eINSTANCE.createOr();
    } else if (op == InfixExpression.Operator.CONDITIONAL_AND) {
      return GastmFactory.eINSTANCE.createAnd();
    } else {
      LOGGER.log(Level.WARNING, "Unhandled Java binary operator " + op);
      return null;
    }
  }

  public static UnaryOperator createUnaryExpression(PostfixExpression.Operator op) {
    // Postfix x++ and x-- map to the Post variants, while the prefix overload below maps ++x and
    // --x to plain Increment and Decrement, so the two evaluation orders stay distinguishable.
    if (op == PostfixExpression.Operator.INCREMENT) {
      return GastmFactory.eINSTANCE.createPostIncrement();
    } else if (op == PostfixExpression.Operator.DECREMENT) {
      return GastmFactory.eINSTANCE.createPostDecrement();
    } else {
      LOGGER.log(Level.WARNING, "Unhandled Java unary operator " + op);
      return null;
    }
  }

  public static UnaryOperator createUnaryExpression(PrefixExpression.Operator op) {
    // Covers ~, --, ++, unary -, ! and unary +; any other operator is logged and yields null.
    if (op == PrefixExpression.Operator.COMPLEMENT) {
      return GastmFactory.eINSTANCE.createBitNot();
    } else if (op == PrefixExpression.Operator.DECREMENT) {
      return GastmFactory.eINSTANCE.createDecrement();
    } else if (op == PrefixExpression.Operator.INCREMENT) {
      return GastmFactory.eINSTANCE.createIncrement();
    } else if (op == PrefixExpression.Operator.MINUS) {
      return GastmFactory.eINSTANCE.createUnaryMinus();
    } else if (op == PrefixExpression.Operator.NOT) {
      return GastmFactory.eINSTANCE.createNot();
    } else if (op == PrefixExpression.Operator.PLUS) {
      return GastmFactory.eINSTANCE.createUnaryPlus();
    } else {
      LOGGER.log(Level.WARNING, "Unhandled Java unary operator " + op);
      return null;
    }
  }

  //-----------------------------------------------
  // Named type reference
  //-----------------------------------------------

  public static NamedTypeReference createNamedTypeReference(String typeName) {
    // The type name string is stored unchanged in a new Name, so a qualified name such as
    // java.util.List stays one dotted string rather than being split into parts.
    NamedTypeReference result = GastmFactory.eINSTANCE.createNamedTypeReference();
    Name name = GastmFactory.eINSTANCE.createName();
    name.setNameString(typeName);
    result.setTypeName(name);
    return result;
  }

  /**
   * Array types have no name, so they are wrapped in an unnamed reference that points directly at
   * the given ArrayType.
   */
  public static TypeReference createUnnamedTypeReference(ArrayType type) {
    UnnamedTypeReference result = GastmFactory.eINSTANCE.createUnnamedTypeReference();
    result.setType(type);
    return result;
  }

  //-----------------------------------------------
  // Access
  //-----------------------------------------------

  public static AccessKind createAccessKind(int modifiers) {
    // Checks run public, then protected, then private; Java allows at most one of these, so
    // PUBLIC|STATIC gives Public, and a package-private member sets none of the bits and gets
    // null.
    if (Modifier.isPublic(modifiers)) {
      return GastmFactory.eINSTANCE.createPublic();
    } else if (Modifier.isProtected(modifiers)) {
      return GastmFactory.eINSTANCE.createProtected();
    } else if (Modifier.isPrivate(modifiers)) {
      return GastmFactory.eINSTANCE.createPrivate();
    } else {
      return null;
    }
  }

  public static String createLinkageSpecifier(int modifiers) {
    // Only the static bit is inspected; instance members get null rather than an empty string.
    if (Modifier.isStatic(modifiers)) {
      return "static";
    } else {
      return null;
    }
  }

  public static boolean createIsMutable(int modifiers) {
    // Mutability is the inverse of final: a final field gives false, anything else true.
    return !Modifier.isFinal(modifiers);
  }

  public static FunctionMemberAttributes createFunctionMemberAttributes(MethodDeclaration node) {
    FunctionMemberAttributes result = GastmFactory.eINSTANCE.createFunctionMemberAttributes();
    // Friend and inline have no Java counterpart, so both are fixed to false.
    result.setIsFriend(false);
    result.setIsInLine(false);
    // The this-const flag is taken from the method's final modifier, so a final method is marked
    // as having a const this.
    result.setIsThisConst(Modifier.isFinal(node.getModifiers()));
    // Every method gets a Virtual specifier regardless of its static, private or final modifiers.
    Virtual virtualSpecifier = GastmFactory.eINSTANCE.createVirtual();
    result.setVirtualSpecifier(virtualSpecifier);
    return result;
  }
}
