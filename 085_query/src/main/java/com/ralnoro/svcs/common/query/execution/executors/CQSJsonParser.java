/*
 * Parses JSON text into a tree of Parsed nodes that record each value's start and end offsets in
 * the text, and can turn that tree into plain Java values or read one value by a path. Parsing
 * runs as a pushdown machine: parse() loops, letting the State on top of stateStack inspect the
 * text through Symbol.accept and advance it through Symbol.consume. Those calls move the shared
 * index and push or update nodes on parsedStack. Finished values are popped by the enclosing array
 * or object state and attached to their container, so when stateStack empties only the root node
 * remains. strip() then converts the tree recursively, and retrieveValue walks the converted Lists
 * and Maps by index or member name.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Each instance keeps the cursor and stacks of one parse; nothing resets these fields between
 * calls, so one instance serves one text.
 */
public class CQSJsonParser {
  
  /**
   * Base node; startIndex is the offset of the value's first character, and endIndex, set when the
   * value finishes, is the offset of its last character, so "true" at offset 0 spans 0 to 3.
   */
  @SuppressWarnings("serial")
  public static abstract class Parsed {
    int startIndex;
    int endIndex;
    Parsed(final int startIndex) {
      this.startIndex = startIndex;
    }
    /**
     * Converts this node and its children into plain Java values, dropping the offsets.
     */
    public abstract Object strip();
  }
  /**
   * Array node; elements are appended in text order by InArrayAdditional, and startIndex and
   * endIndex are the offsets of the opening and closing brackets.
   */
  @SuppressWarnings("serial")
  public static class ParsedArray extends Parsed {
    ParsedArray(final int startIndex) {
      super(startIndex);
    }
    List<Parsed> array = new ArrayList<Parsed>();
    public String toString() {
      return "ParsedArray [array=" + array +
              ", startIndex=" + startIndex + ", endIndex=" + endIndex + "]";
    }

    @Override
    public Object strip() {
      // Builds a new list sized to the element count; a null element is kept as null rather than
      // stripped.
      final List<Object> stripped = new ArrayList<Object>(array.size());
      for (final Parsed parsed : array) {
        stripped.add(parsed==null ? null : parsed.strip());
      }
      return stripped;
    }
  };
  /**
   * Number node that gathers the raw characters of the number as they are consumed, starting with
   * the first digit or minus sign, so strip can convert the exact text.
   */
  @SuppressWarnings("serial")
  public static class ParsedNumber extends Parsed {
    final StringBuffer buffer = new StringBuffer();
    ParsedNumber(final char firstChar, final int startIndex) {
      super(startIndex);
      buffer.append(firstChar);
    }
    public String toString() {
      return "ParsedNumber [buffer=" + buffer + 
              ", startIndex=" + startIndex + ", endIndex=" + endIndex + "]";
    }

    @Override
    public Object strip() {
      // BigDecimal keeps the decimal text without binary rounding, so -0.50 keeps its two fraction
      // digits and 1e3 becomes 1E+3.
      return new BigDecimal(buffer.toString());
    }
  };
  /**
   * Object node whose members keep the order of first appearance through LinkedHashMap; a repeated
   * name replaces the earlier value but keeps its position.
   */
  @SuppressWarnings("serial")
  public static class ParsedObject extends Parsed {
    ParsedObject(final int startIndex) {
      super(startIndex);
    }
    Map<String,Parsed> map = new LinkedHashMap<String,Parsed>();
    public String toString() {
      return "ParsedObject [map=" + map + 
              ", startIndex=" + startIndex + ", endIndex=" + endIndex + "]";
    }

    @Override
    public Object strip() {
      // Copies into a new insertion-ordered map so the stripped object keeps member order.
      final Map<String,Object> stripped = new LinkedHashMap<String,Object>();
      final Set<Map.Entry<String, Parsed>> entrySet = map.entrySet();
      for (final Map.Entry<String, Parsed> entry : entrySet) {
        final Parsed value = entry.getValue();
        stripped.put(entry.getKey(), value==null ? null : value.strip());
      }
      return stripped;
    }
  };
  /**
   * Node for the literals true, false and null; obj is Boolean.TRUE, Boolean.FALSE or null and is
   * returned unchanged by strip.
   */
  @SuppressWarnings("serial")
  public static class ParsedPrimitive extends Parsed {
    final Object obj;
    ParsedPrimitive(final Object obj, final int startIndex) {
      super(startIndex);
      this.obj = obj;
    }
    public String toString() {
      return "ParsedPrimitive [obj=" + obj + 
              ", startIndex=" + startIndex + ", endIndex=" + endIndex + "]";
    }
    @Override
    public Object strip() {
      return obj;
    }
  };
  /**
   * String node whose buffer holds the decoded content, with escapes already resolved and without
   * the surrounding quotes; startIndex and endIndex are the offsets of the two quotes.
   */
  @SuppressWarnings("serial")
  public static class ParsedString extends Parsed {
    final StringBuffer buffer = new StringBuffer();
    ParsedString(final int startIndex) {
      super(startIndex);
    }
    public String toString() {
      return "ParsedString [buffer=" + buffer + 
              ", startIndex=" + startIndex + ", endIndex=" + endIndex + "]";
    }
    @Override
    public Object strip() {
      return buffer.toString();
    }
  };
  /**
   * Terminals of the grammar at the end of the class. accept only looks at the text from
   * parser.index and never moves it; consume is called after a successful accept and advances
   * index past the symbol, either pushing a new node on parsedStack or appending to or closing the
   * node on top. Several accept methods read charAt(index) without a bounds check and rely on the
   * calling state having ruled out the end of the text.
   */
  private enum Symbol {
    Begin_Array {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, '[', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // Skips leading whitespace again so the node's startIndex is the offset of the bracket
        // itself, then steps past it and any following whitespace, so the first element or the
        // closing bracket starts at index.
        int index 
            = consumeWs(text, parser.index);
        parser.parsedStack.push(new ParsedArray(index));
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    Begin_Object {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, '{', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // As for arrays, startIndex is the offset of the brace, and whitespace after it is skipped
        // so InObjectStart sees the first quote or closing brace directly.
        int index 
            = consumeWs(text, parser.index);
        parser.parsedStack.push(new ParsedObject(index));
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    End_Array {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, ']', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // The array node stays on parsedStack after its end offset is set; the enclosing state
        // pops it as a finished value.
        int index 
            = consumeWs(text, parser.index);
        ((ParsedArray)parser.parsedStack.peek()).endIndex = index;
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    End_Object {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, '}', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // The object node likewise stays on parsedStack once closed, for the enclosing state to
        // pop.
        int index 
            = consumeWs(text, parser.index);
        ((ParsedObject)parser.parsedStack.peek()).endIndex = index;
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    Name_Separator {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, ':', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // Skips the colon and the whitespace on both sides so the member value starts at index,
        // which InValue needs because numbers, strings and literals do not skip whitespace
        // themselves.
        int index 
            = consumeWs(text, parser.index);
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    Value_Separator {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        return acceptWsChar(parser.text, ',', parser.index);
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final String text = parser.text;
        // Same pattern for the comma; whitespace after it is consumed here so the next value or
        // member name begins exactly at index.
        int index 
            = consumeWs(text, parser.index);
        ++index;
        index = consumeWs(text, index);
        parser.index = index;
      }
    },
    Begin_String {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // No whitespace skip: inside strings whitespace is content, and in other positions the
        // preceding symbol has already skipped it. At the end of the text it is not accepted.
        return (parser.index < parser.text.length() && (parser.text.charAt(parser.index)=='"'));
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // The node's startIndex is the opening quote; index moves to the first content character.
        parser.parsedStack.push(new ParsedString(parser.index));
        ++parser.index;
      }
    },
    End_String {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // Reads charAt without a bounds check; InString tests End_Of_Input before calling this.
        return ((parser.text.charAt(parser.index)=='"'));
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        ((ParsedString)parser.parsedStack.peek()).endIndex = parser.index;
        // endIndex was set to the closing quote; stepping past it leaves any whitespace after the
        // string for the next separator or bracket symbol to skip.
        ++parser.index;
      }
    },
    Escape {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // Accepts a backslash only when another character follows, so a trailing backslash is not
        // an escape and, being excluded from Unescaped too, ends in InString's error.
        return (parser.text.charAt(parser.index)=='\\' && parser.index+1<parser.text.length());
      }
      
      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Only moves past the backslash; the character after it is checked and decoded by
        // Escapable, which InString calls right after.
        if (parser.text.charAt(parser.index)=='\\' && parser.index+1<parser.text.length()) {
          ++parser.index;
        }
      }
    },
    Escapable {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // Index now points at the character after the backslash.
        final char charAtNext = parser.text.charAt(parser.index);
        if (charAtNext=='"')  return true;
        if (charAtNext=='\\') return true;
        if (charAtNext=='/')  return true;
        if (charAtNext=='b')  return true;
        if (charAtNext=='f')  return true;
        if (charAtNext=='n')  return true;
        if (charAtNext=='r')  return true;
        if (charAtNext=='t')  return true;
        // For u, index+4 < length means the four characters at index+1 to index+4 exist, and each
        // must be a hex digit in either case.
        if (charAtNext=='u' && parser.index + 4 < parser.text.length()) {
          final char ch1 = parser.text.charAt(parser.index+1);
          final char ch2 = parser.text.charAt(parser.index+2);
          final char ch3 = parser.text.charAt(parser.index+3);
          final char ch4 = parser.text.charAt(parser.index+4);
          return  (((ch1>='0'&&ch1<='9')||(ch1>='a'&&ch1<='f')||(ch1>='A'&&ch1<='F')) &&
                   ((ch2>='0'&&ch2<='9')||(ch2>='a'&&ch2<='f')||(ch2>='A'&&ch2<='F')) &&
                   ((ch3>='0'&&ch3<='9')||(ch3>='a'&&ch3<='f')||(ch3>='A'&&ch3<='F')) &&
                   ((ch4>='0'&&ch4<='9')||(ch4>='a'&&ch4<='f')||(ch4>='A'&&ch4<='F')));
        }
        return false;
      }
      
      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Each single-character escape appends its mapped character and moves past one character;
        // the backslash itself was already passed by Escape.consume.
        final char charAtNext = parser.text.charAt(parser.index);
        if (charAtNext=='"') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('"');
          ++parser.index;
        } else if (charAtNext=='\\') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\\');
          ++parser.index;
        } else if (charAtNext=='/') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('/');
          ++parser.index;
        } else if (charAtNext=='b') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\b');
          ++parser.index;
        } else if (charAtNext=='f') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\f');
          ++parser.index;
        } else if (charAtNext=='n') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\n');
          ++parser.index;
        } else if (charAtNext=='r') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\r');
          ++parser.index;
        } else if (charAtNext=='t') {
          ((ParsedString)parser.parsedStack.peek()).buffer.append('\t');
          ++parser.index;
        } else if (charAtNext=='u') {
          // Takes the four hex digits after u, already validated by accept, and appends the char
          // with that code; a character beyond one UTF-16 unit arrives as two such escapes, each
          // appended as one char.
          final String hexCode = parser.text.substring(parser.index+1,parser.index+5);
          final int hexToInt = Integer.parseInt(hexCode, 16);
          final char intToChar = (char)hexToInt;
          ((ParsedString)parser.parsedStack.peek()).buffer.append(intToChar);
          // Moves past the u and the four digits, five characters in all.
          parser.index += 5;
        }
      }
    },
    False {
      final String match = "false";
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // startsWith cannot go past the end of the text, so no end check is needed; only the word
        // itself is matched, and whatever follows is left for the next state.
        final boolean found = parser.text.startsWith(match, parser.index);
        return found;
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // endIndex is the last letter: a false starting at offset 10 spans 10 to 14 and leaves
        // index at 15.
        parser.parsedStack.push(new ParsedPrimitive(Boolean.FALSE, parser.index));
        parser.index += match.length();
        ((ParsedPrimitive)parser.parsedStack.peek()).endIndex = parser.index - 1;
      }
    },
    True {
      final String match = "true";
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final boolean found = parser.text.startsWith(match, parser.index);
        return found;
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Same steps as False with Boolean.TRUE; "true" at offset 0 ends with endIndex 3 and index
        // 4.
        parser.parsedStack.push(new ParsedPrimitive(Boolean.TRUE, parser.index));
        parser.index += match.length();
        ((ParsedPrimitive)parser.parsedStack.peek()).endIndex = parser.index - 1;
      }
    },
    Null {
      final String match = "null";
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final boolean found = parser.text.startsWith(match, parser.index);
        return found;
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // obj is null, so strip returns null for this node.
        parser.parsedStack.push(new ParsedPrimitive(null, parser.index));
        parser.index += match.length();
        ((ParsedPrimitive)parser.parsedStack.peek()).endIndex = parser.index - 1;
      }
    },
    NumberMinus {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // An exponent marker can be the last character, as in "1e".
        return parser.index < parser.text.length() && parser.text.charAt(parser.index) == '-';
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Appends the sign that follows an exponent marker to the number on top of parsedStack
        // rather than starting a new number.
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedNumber)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    Begin_NumberMinus {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        return charAt == '-';
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        // Starts a new ParsedNumber at a leading minus; the digit after it is appended by
        // InNumberMinus.
        parser.parsedStack.push(new ParsedNumber(charAt, parser.index));
        ++parser.index;
      }
    },
    Begin_NumberZero {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        return charAt == '0';
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        // A leading zero gets its own symbol so InValue can send it to InNumberIntZero, which
        // takes no further integer digits.
        parser.parsedStack.push(new ParsedNumber(charAt, parser.index));
        ++parser.index;
      }
    },
    Begin_NumberNonZero {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        return ((charAt >= '1') && (charAt <= '9'));
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        // A leading 1 to 9 starts a number whose integer part may continue with any digits in
        // InNumberIntAdditional.
        parser.parsedStack.push(new ParsedNumber(charAt, parser.index));
        ++parser.index;
      }
    },
    NumberAnyDigit {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        return ((charAt >= '0') && (charAt <= '9'));
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Appends a digit to the number already on top of parsedStack; InNumberMinus also uses
        // this consume for the first digit after a minus.
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedNumber)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    NumberFrac {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        return charAt == '.';
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Appends the dot to the number's buffer; the digits after it are taken by InNumberFrac.
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedNumber)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    NumberExp {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        // Both cases of the exponent marker are accepted and kept as written in the buffer.
        return ((charAt == 'e') || (charAt == 'E'));
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedNumber)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    NumberPlus {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // An exponent marker can be the last character, as in "1e".
        return parser.index < parser.text.length() && parser.text.charAt(parser.index) == '+';
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Like NumberMinus, appends an explicit plus sign of the exponent to the current number.
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedNumber)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    Unescaped {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        final char charAt = parser.text.charAt(parser.index);
        final char a1 = '\u0020';
        final char a2 = '\u0021';
        final char b1 = '\u0023';
        final char b2 = '\u005B';
        final char c1 = '\u005D';
        // Accepts every char from the space upward except the quote and the backslash, matching
        // the unescaped rule; control characters below the space are rejected, so a raw newline
        // inside a string is an error.
        return ((charAt >= a1) && (charAt <= a2)) || ((charAt >= b1) && (charAt <= b2)) || charAt >= c1;
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Appends the character as is to the string on top of parsedStack.
        final char charAt = parser.text.charAt(parser.index);
        ((ParsedString)parser.parsedStack.peek()).buffer.append(charAt);
        ++parser.index;
      }
    },
    End_Of_Input {
      @SuppressWarnings("unused")
      boolean accept(final CQSJsonParser parser) {
        // True only when every character of the text has been consumed.
        final boolean eoi = parser.index == parser.text.length();
        return eoi;
      }

      @SuppressWarnings("unused")
      void consume(final CQSJsonParser parser) {
        // Used when a number runs to the end of the text, where no delimiter follows to end it:
        // the node on top gets the last character's offset as endIndex.
        parser.parsedStack.peek().endIndex = parser.index-1;
      }
    }
    ; // End_Of_Input
    
    /**
     * Looks past whitespace without moving parser.index; the matching consume repeats the skip
     * when it advances.
     */
    private static boolean acceptWsChar(final String text, final char match, int startIndex) {
      startIndex = consumeWs(text, startIndex);
      return ((startIndex < text.length()) && (text.charAt(startIndex)==match));
    }
    /**
     * Returns the first non-whitespace offset at or after startIndex, or the text length;
     * Character.isWhitespace accepts more characters than the four in the ws rule.
     */
    private static int consumeWs(final String text, int startIndex) {
      while(startIndex < text.length() && Character.isWhitespace(text.charAt(startIndex))) {
        ++startIndex;
      }
      return startIndex;
    }
    
    abstract boolean accept(final CQSJsonParser parser);
    abstract void consume(final CQSJsonParser parser);
    
  }; // Symbol
  
  /**
   * Checked exception for the syntax errors the states detect; most messages quote the unparsed
   * remainder of the text.
   */
  public static class CQSJsonParserException extends Exception {
    private static final long serialVersionUID = 1L;

    CQSJsonParserException(final String msg)  {
      super(msg);
    }
  }
  /**
   * Returns rather than throws, so callers write throw error(...) and the compiler sees the branch
   * end.
   */
  static CQSJsonParserException error(final String msg) {
    return new CQSJsonParserException(msg);
  }

   
  /**
   * Offset of the next unread character, shared by all Symbol and State methods.
   */
  int index = 0;
  /**
   * Nodes under construction: containers still open, with member names and finished values above
   * them until their container's state pops them.
   */
  Stack<Parsed> parsedStack = new Stack<Parsed>();
  Stack<Object> objectStack  = new Stack<Object>();
  /**
   * Pending grammar states; the top one runs next, and a state finishes its construct by popping
   * itself, which returns control to the state below.
   */
  Stack<State>  stateStack  = new Stack<State>();
  String text;
  /**
   * Nonterminal states; each traverse call handles one step and rearranges stateStack. Pushing two
   * states, as InMember then InString, makes the later one run first, so the earlier one resumes
   * after it.
   */
  private enum State {
    InJSON {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Skips leading whitespace once and hands over to InValue, which does not skip it itself.
        while (parser.index < parser.text.length() && Character.isWhitespace(parser.text.charAt(parser.index))) {
          ++parser.index;
        }
        parser.stateStack.pop();
        parser.stateStack.push(State.InValue);
      }
    }, // InJSON
    InValue {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Checked first because several Symbol tests below read charAt(index) unguarded; empty or
        // all-whitespace text fails here.
        if (Symbol.End_Of_Input.accept(parser)) {
          throw error("Could not parse a JSON value, the text ended where a value was expected.");
        }
        // Each branch either pops InValue when a literal is complete or replaces it with the state
        // that reads the rest of the value; in both cases the value's node stays on parsedStack
        // for the enclosing state.
        if (Symbol.False.accept(parser)) {
          Symbol.False.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.True.accept(parser))  {
          Symbol.True.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Null.accept(parser))  {
          Symbol.Null.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Begin_Array.accept(parser)) {
          Symbol.Begin_Array.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InArrayStart);
        } else if (Symbol.Begin_Object.accept(parser)) {
          Symbol.Begin_Object.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InObjectStart);
        } else if (Symbol.Begin_NumberMinus.accept(parser)) {
          Symbol.Begin_NumberMinus.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberMinus);
        } else if (Symbol.Begin_NumberZero.accept(parser)) {
          Symbol.Begin_NumberZero.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberIntZero);
        } else if (Symbol.Begin_NumberNonZero.accept(parser)) {
          Symbol.Begin_NumberNonZero.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberIntAdditional);
        } else if (Symbol.Begin_String.accept(parser)) {
          Symbol.Begin_String.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InString);
        } else {
          throw error("Could not parse a JSON value from remainder of text expecting false, null, true, an object, an array, a number or a string: [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InValue
    InString {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Checked before End_String and the others, which read charAt(index) unguarded, so an
        // unterminated string ends in this message.
        if (Symbol.End_Of_Input.accept(parser)) {
          throw error("Could not parse string, the text ended before the closing quote \".");
        }
        if (Symbol.End_String.accept(parser)) {
          Symbol.End_String.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Escape.accept(parser)) {
          // Escape and Escapable run in the same step, so a backslash and its escaped character
          // are consumed together.
          Symbol.Escape.consume(parser);
          if (Symbol.Escapable.accept(parser)) {
            Symbol.Escapable.consume(parser);
          } else {
            throw error("Invalid escape sequence: [" + parser.text.substring(parser.index) + "] expecting one of: \\\", \\\\, \\/, \\b, \\f, \\n, \\r, \\t, or \\uXXXX where X is a case insensitive hex digit (0-9,a-f).");
          }
        } else if (Symbol.Unescaped.accept(parser)) {
          Symbol.Unescaped.consume(parser);
        } else {
          throw error("Could not parse remainder of text expecting an escape character \\ or a unicode character UTF-8 encoded character: [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InString
    InObjectStart {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Right after the opening brace: either a closing brace for an empty object, or the quote
        // of the first member name.
        if (Symbol.End_Object.accept(parser)) {
          Symbol.End_Object.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Begin_String.accept(parser)) {
          Symbol.Begin_String.consume(parser);
          // InMember is pushed below InString, so the name string is read first and the colon is
          // checked after it.
          parser.stateStack.pop();
          parser.stateStack.push(State.InMember);
          parser.stateStack.push(State.InString);
        } else {
          throw error("Error while parsing JSON object for members, could not parse remainder of text expecting \" or }: [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InObjectStart
    InMember {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Runs after the name string closes; on a colon it arranges for InValue to read the value
        // and then InObjectAdditional to attach the name and value.
        if (Symbol.Name_Separator.accept(parser)) {
          Symbol.Name_Separator.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InObjectAdditional);
          parser.stateStack.push(State.InValue);
        } else {
          throw error("Error while parsing JSON object for member value, could not parse remainder of text expecting a ':': [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InMember
    InObjectAdditional {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // parsedStack holds object, name, value from bottom to top here, so the value is popped
        // first, then the name, leaving the object on top; for {"a":1} that stores a=1 in the
        // object.
        final Parsed value = parser.parsedStack.pop();
        final String name = String.valueOf(parser.parsedStack.pop().strip());
        final Parsed target = parser.parsedStack.peek();
        ((ParsedObject)target).map.put(name, value);
        if (Symbol.End_Object.accept(parser)) {
          Symbol.End_Object.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Value_Separator.accept(parser)) {
          // After a comma the next member must start with a quote; this state is replaced by
          // InMember over InString, and InMember pushes InObjectAdditional back once the colon is
          // read.
          Symbol.Value_Separator.consume(parser);
          if (Symbol.Begin_String.accept(parser)) {
            Symbol.Begin_String.consume(parser);
            parser.stateStack.pop();
            parser.stateStack.push(State.InMember);
            parser.stateStack.push(State.InString);
          } else {
            throw error("Error while parsing JSON object for members, could not parse remainder of text expecting \": [" + parser.text.substring(parser.index) + "].");
          }
        } else {    
          throw error("Error while parsing JSON object after reading member value, could not parse remainder of text expecting , or }: [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InObjectAdditional
    InArrayStart {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Right after the opening bracket: an immediate closing bracket gives an empty array;
        // otherwise InValue reads the first element and InArrayAdditional then stores it.
        if (Symbol.End_Array.accept(parser)) {
          Symbol.End_Array.consume(parser);
          parser.stateStack.pop();
        } else {
          parser.stateStack.pop();
          parser.stateStack.push(State.InArrayAdditional);
          parser.stateStack.push(State.InValue);
        }
      }
    }, // InArrayStart
    InArrayAdditional {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // The finished element is on top with the array right below it; it is popped and appended.
        final Parsed value = parser.parsedStack.pop();
        ((ParsedArray)parser.parsedStack.peek()).array.add(value);
        if (Symbol.End_Array.accept(parser)) {
          Symbol.End_Array.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.Value_Separator.accept(parser)) {
          Symbol.Value_Separator.consume(parser);
          // This state stays on the stack under the new InValue, so it runs again to store the
          // next element; for [1,2] the comma pushes InValue, 2 is read, then this state appends
          // it and consumes the bracket.
          parser.stateStack.push(State.InValue);
        } else {    
          throw error("Could not parse remainder of text expecting , or ]: [" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InArrayAdditional
    InNumberMinus {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Only the digit class is tested here to pick the next state; the digit goes into the
        // existing number through NumberAnyDigit.consume instead of a second node, and a zero
        // after the minus is treated like an unsigned zero.
        if (Symbol.Begin_NumberZero.accept(parser)) {
          Symbol.NumberAnyDigit.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberIntZero);
        } else if (Symbol.Begin_NumberNonZero.accept(parser)) {
          Symbol.NumberAnyDigit.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberIntAdditional);
        } else {    
          throw error("Could not parse a valid number from remainder of text expecting a numeric digit 0-9: [-" + parser.text.substring(parser.index) + "].");
        }
      }
    }, // InNumberMinus
    InNumberIntZero {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // After a leading 0 no further integer digit is taken: a digit falls to the last branch,
        // which ends the number, and the state that follows then rejects the extra digit, so 01
        // fails.
        if (Symbol.End_Of_Input.accept(parser)){
          Symbol.End_Of_Input.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.NumberFrac.accept(parser)) {
          Symbol.NumberFrac.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberFrac);
        } else if (Symbol.NumberExp.accept(parser)) {
          // The exponent sign is optional and taken in the same step; InNumberExp then requires at
          // least one digit.
          Symbol.NumberExp.consume(parser);
          if (Symbol.NumberMinus.accept(parser)) {
            Symbol.NumberMinus.consume(parser);
          } else if (Symbol.NumberPlus.accept(parser)) {
            Symbol.NumberPlus.consume(parser);
          }
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberExp);
        } else {    
          ((ParsedNumber)parser.parsedStack.peek()).endIndex = parser.index-1;
          // The number ends before the current character, which is not consumed and is left to the
          // enclosing state as a delimiter.
          parser.stateStack.pop();
        }
      }
    }, // InNumberIntZero
    InNumberIntNonZero {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Replaces itself with InNumberIntAdditional without reading any text.
        parser.stateStack.pop();
        parser.stateStack.push(State.InNumberIntAdditional);
      }
    }, // InNumberIntNonZero
    InNumberIntAdditional {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Repeats on digits by staying on the stack; for -12.5, after the minus and 1 this state
        // takes 2, then the dot moves to InNumberFrac, giving the buffer -12.5.
        if (Symbol.End_Of_Input.accept(parser)){
          Symbol.End_Of_Input.consume(parser);
          // At the end of the text no delimiter follows, so End_Of_Input.consume sets endIndex
          // instead.
          parser.stateStack.pop();
        } else if (Symbol.NumberAnyDigit.accept(parser)) {
          Symbol.NumberAnyDigit.consume(parser);
        } else if (Symbol.NumberFrac.accept(parser)) {
          Symbol.NumberFrac.consume(parser);
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberFrac);
        } else if (Symbol.NumberExp.accept(parser)) {
          Symbol.NumberExp.consume(parser);
          if (Symbol.NumberMinus.accept(parser)) {
            Symbol.NumberMinus.consume(parser);
          } else if (Symbol.NumberPlus.accept(parser)) {
            Symbol.NumberPlus.consume(parser);
          }
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberExp);
        } else {    
          ((ParsedNumber)parser.parsedStack.peek()).endIndex = parser.index-1;
          parser.stateStack.pop();
        }
      }
    }, // InNumberIntAdditional
    InNumberFrac {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Takes digits after the dot until an exponent marker or any other character ends the
        // number.
        if (Symbol.End_Of_Input.accept(parser)){
          Symbol.End_Of_Input.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.NumberAnyDigit.accept(parser)) {
          Symbol.NumberAnyDigit.consume(parser);
        } else if (Symbol.NumberExp.accept(parser)) {
          Symbol.NumberExp.consume(parser);
          if (Symbol.NumberMinus.accept(parser)) {
            Symbol.NumberMinus.consume(parser);
          } else if (Symbol.NumberPlus.accept(parser)) {
            Symbol.NumberPlus.consume(parser);
          }
          parser.stateStack.pop();
          parser.stateStack.push(State.InNumberExp);
        } else {    
          ((ParsedNumber)parser.parsedStack.peek()).endIndex = parser.index-1;
          parser.stateStack.pop();
        }
      }
    }, // InNumberFrac
    InNumberExp {
      public void traverse(final CQSJsonParser parser) throws CQSJsonParserException {
        // Requires at least one exponent digit: while the last buffered character is still e, E or
        // a sign, the current one must be a digit. For 1e+ at the end the buffer ends in + and the
        // text is exhausted, so this throws; for 1e+5 the 5 passes and later steps see a digit
        // last.
        final StringBuffer buffer = ((ParsedNumber)parser.parsedStack.peek()).buffer;
        final char last = buffer.charAt(buffer.length() - 1);
        if ((last < '0' || last > '9') && (Symbol.End_Of_Input.accept(parser) || !Symbol.NumberAnyDigit.accept(parser))) {
          throw error("Could not parse a valid number exponent from remainder of text expecting a numeric digit 0-9: [" + parser.text.substring(parser.index) + "].");
        }
        // Once a digit has been read, further digits extend the exponent, and anything else ends
        // the number as in the other number states.
        if (Symbol.End_Of_Input.accept(parser)){
          Symbol.End_Of_Input.consume(parser);
          parser.stateStack.pop();
        } else if (Symbol.NumberAnyDigit.accept(parser)) {
          Symbol.NumberAnyDigit.consume(parser);
        } else {    
          ((ParsedNumber)parser.parsedStack.peek()).endIndex = parser.index-1;
          parser.stateStack.pop();
        }
      }
    }; // InNumberExp
    public abstract void traverse(final CQSJsonParser parser) throws CQSJsonParserException;
  };
  
  /**
   * Each call gives a fresh parser with index 0 and empty stacks.
   */
  public static CQSJsonParser newInstance() {
    return new CQSJsonParser();
  }
  /**
   * Static entry that uses a new instance per call, since an instance keeps its index and stacks
   * after parsing.
   */
  public static Parsed Parse(final String text) throws CQSJsonParserException {
    return CQSJsonParser.newInstance().parse(text);
  }
  /**
   * Sets only the text; index and stacks keep whatever an earlier call left, so call it once per
   * instance.
   */
  public Parsed parse(final String text) throws CQSJsonParserException {
    this.text = text;
    return parse();
  }
  /**
   * Runs states until stateStack is empty, then takes the single remaining node as the root;
   * trailing whitespace is allowed but other leftover text is an error. For " [1] x" the array is
   * parsed, the space after it is skipped and x raises the error.
   */
  private Parsed parse() throws CQSJsonParserException {
    Parsed obj = null;
    stateStack.push(State.InJSON);
    while (true) {
      if (stateStack.isEmpty()) {
        // Every container state pops its children into their parent, so the root node is the only
        // one left.
        obj = parsedStack.pop();
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
          ++index;
        }
        if (index < text.length()) {
          throw error("Could not parse unexpected text after JSON: [" + text.substring(index) + "]");
        }
        break;
      }
      final State state = stateStack.peek();
      state.traverse(this);
    }
    return obj;
  }
  
  /**
   * Strips the tree first so the path walk sees Lists, Maps and leaf values; with no logger every
   * lookup failure throws.
   */
  public static String retrieveValue(final Parsed data, final String... path) throws IllegalArgumentException {
    return retrieveValue(null, data.strip(), path);
  }
  /**
   * Same walk over already stripped data, with failures thrown rather than logged.
   */
  public static String retrieveValue(final Object data, final String... path) throws IllegalArgumentException {
    return retrieveValue(null, data, path);
  }
  /**
   * With a logger, lookup failures are logged as warnings instead of thrown.
   */
  public static String retrieveValue(final Logger logger, final Parsed data, final String... path) throws IllegalArgumentException {
    return retrieveValue(logger, data.strip(), path);
  }
  @SuppressWarnings("unchecked")
  public static String retrieveValue(final Logger logger, final Object data, final String... path) throws IllegalArgumentException {
    final String ret; {
      // Null data with a non-empty path is an error or a warning; with an empty path it simply
      // yields null.
      if (data == null) {
        if (path != null && path.length > 0) {
          final String msg0 = "Warning, data was null and cannot search for path specified.";
          if (logger == null) {
            throw new IllegalArgumentException(msg0);
          } else {
            logger.warn(msg0);
          }
        }
        ret = null;
      } else {
        // An empty or null path returns the whole value as text, a Map or List printing through
        // its toString.
        if (path == null || path.length <= 0) {
          ret = String.valueOf(data);
        } else {
          Object current = data;
          for (final String pathElement : path) {
            if (current instanceof List<?>) {
              final List<Object> list = (List<Object>)current;
              try {
                // The element is trimmed and parsed as a decimal index; a non-number or an index
                // outside the list is caught below.
                final Integer valueOf = Integer.valueOf(pathElement.trim());
                current = list.get(valueOf);
              } catch (final Throwable e) {
                final String msg1 = 
                  "Warning, expected a index to an array but '" + pathElement + "' is not a valid index in " + current;
                if (logger == null) {
                  throw new IllegalArgumentException(msg1, e);
                } else {
                  logger.warn(msg1, e);
                  current = null;
                }
              }
            } else if (current instanceof Map<?,?>){
              final Map<String,Object> map = (Map<String,Object>)current;
              // containsKey separates a missing member from one whose value is JSON null; the
              // latter sets current to null and ends the walk with a null result and no warning.
              if (map.containsKey(pathElement)) {
                current = map.get(pathElement);
              } else {
                final String msg2 = "Warning, could not find a member named '" + pathElement + "' in " + current;
                if (logger == null) {
                  throw new IllegalArgumentException(msg2);
                } else {
                  logger.warn(msg2);
                  current = null;
                }
              }
            } else {
              // A leaf value such as a String, Boolean or BigDecimal cannot be descended into;
              // with a logger the walk stops and returns that leaf.
              final String msg3 = "Warning, no more nested objects to traverse for '" + pathElement + "', last found = " + current;
              if (logger == null) {
                throw new IllegalArgumentException(msg3);
              } else {
                logger.warn(msg3);
                break;
              }
            }
            // Stops on a null value or after a logged failure, so later path elements are not
            // examined.
            if (current == null) {
              break;
            }
          }
          // Leaf values print in their natural form, so a BigDecimal from 1e3 comes back as
          // "1E+3".
          ret = current == null ? null : String.valueOf(current);
        }
      }
    }
    return ret;
  }
  
  
  /*
  JSON-text = ws value ws
  begin-array = ws %x5B ws  ; [ left square bracket
  begin-object = ws %x7B ws  ; { left curly bracket
  end-array = ws %x5D ws  ; ] right square bracket
  end-object = ws %x7D ws  ; } right curly bracket
  name-separator = ws %x3A ws  ; : colon
  value-separator = ws %x2C ws  ; , comma
  ws = *(
          %x20 /  ; Space
          %x09 /  ; Horizontal tab
          %x0A /  ; Line feed or New line
          %x0D    ; Carriage return
  )
  value = false / null / true / object / array / number / string
  false = %x66.61.6c.73.65   ; false
  null  = %x6e.75.6C.6c      ; null
  true  = %x74.72.75.65      ; true
  object = begin-object [ member *( value-separator member ) ]
            end-object
  member = string name-separator value
  array = begin-array [ value *( value-separator value ) ] end-array
  number = [ minus ] int [ frac ] [ exp ]
  decimal-point = %x2E       ; .
  digit1-9 = %x31-39         ; 1-9
  e = %x65 / %x45            ; e E
  exp = e [ minus / plus ] 1*DIGIT
  frac = decimal-point 1*DIGIT
  int = zero / ( digit1-9 *DIGIT )
  minus = %x2D               ; -
  plus = %x2B                ; +
  zero = %x30                ; 0
  string = quotation-mark *char quotation-mark
  char = unescaped /
      escape (
          %x22 /          ; "    quotation mark  U+0022
          %x5C /          ; \    reverse solidus U+005C
          %x2F /          ; /    solidus         U+002F
          %x62 /          ; b    backspace       U+0008
          %x66 /          ; f    form feed       U+000C
          %x6E /          ; n    line feed       U+000A
          %x72 /          ; r    carriage return U+000D
          %x74 /          ; t    tab             U+0009
          %x75 4HEXDIG )  ; uXXXX                U+XXXX
  escape = %x5C              ; \
  quotation-mark = %x22      ; "
  unescaped = %x20-21 / %x23-5B / %x5D-10FFFF
  */

}
