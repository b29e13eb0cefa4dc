/**
 * Defines the integer token kinds for a parser of expressions in x built from arithmetic operators
 * and functions such as sin, max and pulse, plus the lexical state DEFAULT. tokenImage is indexed
 * by kind, so tokenImage[PLUS] is "\"+\"", and its unnamed entries cover whitespace and the
 * symbols = ( ) , |.
 */
public interface PotParserConstants {

  int EOF = 0;
  int EOL = 5;
  int PLUS = 6;
  int MINUS = 7;
  int MULTIPLY = 8;
  int DIVIDE = 9;
  int POW = 10;
  int X = 11;
  int SIN = 12;
  int COS = 13;
  int EXP = 14;
  int LOG = 15;
  int MAX = 16;
  int MIN = 17;
  int ATAN = 18;
  int SQRT = 19;
  int ABS = 20;
  int PULSE = 21;
  int HEAVISIDE = 22;
  int CONSTANT = 23;
  int DOUBLE = 24;
  int INTEGER = 25;
  int DIGIT = 26;
  int ID = 27;
  int LETTER = 28;

  int DEFAULT = 0;

  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\f\"",
    "\"\\n\"",
    "\"+\"",
    "\"-\"",
    "\"*\"",
    "\"/\"",
    "<POW>",
    "\"x\"",
    "\"sin\"",
    "\"cos\"",
    "\"exp\"",
    "\"log\"",
    "\"max\"",
    "\"min\"",
    "\"atan\"",
    "\"sqrt\"",
    "\"abs\"",
    "\"pulse\"",
    "\"H\"",
    "<CONSTANT>",
    "<DOUBLE>",
    "<INTEGER>",
    "<DIGIT>",
    "<ID>",
    "<LETTER>",
    "\"=\"",
    "\"(\"",
    "\")\"",
    "\",\"",
    "\"|\"",
  };

}
