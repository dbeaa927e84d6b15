/*
 * Stand-in for the metadata server's XMLSelect search: evaluates a search string such as
 *   TextStore[Objects/Document[@Name='x' and @TextRole='y']]
 *   DeployedComponent[@Name='x'][DescriptiveComponent/SoftwareComponent[@Name='y']]
 *   *[@Name='x' AND @ClassIdentifier='y']
 * against the records of MetadataServer. Grammar: step := (Type | '*') ('[' expr ']')*;
 * a step's predicates may be joined by or/and (Type[a] or [b]); expr := and-terms joined by or/OR; term := not(expr) | (expr) | @Attr op literal |
 * Association['/' step] (true when an associated object matches), where a step may go on as a
 * path: step '/' Association '/' step; op := = != < <= > >= ? =: (? contains, ignoring case; =:
 * begins with) or EQ NE LT LE GT GE; a literal's quote within it is doubled ('O''Brien'); a literal in the server's date form (15Dec2026:16:30:00, GMT)
 * compares with an attribute that holds milliseconds (MetadataCreated, MetadataUpdated). A search
 * that is a bare condition (@Id='x') is one of *[...] (the caller gives the type).
 * Part of the metadata-server stand-in; see MetadataServer for the design.
 */
package com.ralnoro.metadata.server;

import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XmlSelect
{
    private static final Pattern SEARCH = Pattern.compile("search\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);

    private final String type;
    private final Predicate<MdRecord> predicate;

    private XmlSelect(String type, Predicate<MdRecord> predicate)
    {
        this.type = type;
        this.predicate = predicate;
    }

    /** Parses an XMLSelect element (<XMLSelect search="..."/>) or a bare search string. */
    public static XmlSelect parse(String xmlSelect)
    {
        String search = xmlSelect.trim();
        Matcher m = SEARCH.matcher(search);
        if (search.startsWith("<") && m.find())
        {
            search = unescape(m.group(2) != null ? m.group(2) : m.group(3));
        }
        Parser p = new Parser(search.startsWith("@") ? "*[" + search + "]" : search);
        Object[] step = p.step();
        p.end();
        return new XmlSelect((String) step[0], (Predicate<MdRecord>) step[1]);
    }

    /** A predicate for an association template's search="..." condition, e.g. @Name='x' or @Name='y'. */
    public static Predicate<MdRecord> condition(String expression)
    {
        Parser p = new Parser(unescape(expression));
        Predicate<MdRecord> result = p.expr();
        p.end();
        return result;
    }

    public String getType()
    {
        return type;
    }

    public boolean matches(MdRecord record)
    {
        return ("*".equals(type) || MdTypes.isA(record.getType(), type)) && predicate.test(record);
    }

    public List<MdRecord> select(MetadataServer server)
    {
        return server.search("*".equals(type) ? null : type, predicate);
    }

    private static String unescape(String s)
    {
        return s.replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&");
    }

    public static int compare(String a, String b)
    {
        if (b.matches("\\d{2}[A-Za-z]{3}\\d{4}:\\d{2}:\\d{2}:\\d{2}") && a.matches("\\d+"))
        {
            java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("ddMMMyyyy:HH:mm:ss", java.util.Locale.ENGLISH);
            date.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            try
            {
                return Long.compare(Long.parseLong(a), date.parse(b).getTime());
            }
            catch (java.text.ParseException e)
            {
                throw new IllegalArgumentException("\"" + b + "\" is no date", e);
            }
        }
        try
        {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        catch (NumberFormatException e)
        {
            return a.compareTo(b);
        }
    }

    private static final class Parser
    {
        private final String s;
        private int pos;

        Parser(String s)
        {
            this.s = s;
        }

        void end()
        {
            skip();
            if (pos < s.length())
            {
                throw error("unexpected text");
            }
        }

        Object[] step()
        {
            skip();
            String type = s.startsWith("*", pos) ? String.valueOf(s.charAt(pos++)) : name();
            Predicate<MdRecord> all = r -> true;
            skip();
            while (pos < s.length())
            {
                // predicates follow each other (all must hold), or are joined by or/and: Type[a] or [b]
                int mark = pos;
                boolean or = keyword("or");
                if (!or)
                {
                    keyword("and");
                }
                skip();
                if (pos >= s.length() || s.charAt(pos) != '[')
                {
                    pos = mark;
                    break;
                }
                pos++;
                Predicate<MdRecord> inner = expr();
                expect(']');
                all = or ? all.or(inner) : all.and(inner);
                skip();
            }
            if (pos < s.length() && s.charAt(pos) == '/')
            {
                // a path goes on: Type/Association/Type2 (an associated object matches Type2)
                pos++;
                final String association = name();
                expect('/');
                @SuppressWarnings("unchecked")
                final Predicate<MdRecord> next = (Predicate<MdRecord>) step()[1];
                all = all.and(r -> r.association(association).stream().anyMatch(next));
            }
            final String t = type;
            final Predicate<MdRecord> p = all;
            return new Object[] { type, (Predicate<MdRecord>) r -> ("*".equals(t) || MdTypes.isA(r.getType(), t)) && p.test(r) };
        }

        Predicate<MdRecord> expr()
        {
            Predicate<MdRecord> left = and();
            while (keyword("or"))
            {
                left = left.or(and());
            }
            return left;
        }

        private Predicate<MdRecord> and()
        {
            Predicate<MdRecord> left = term();
            while (keyword("and"))
            {
                left = left.and(term());
            }
            return left;
        }

        private Predicate<MdRecord> term()
        {
            skip();
            if (keyword("not"))
            {
                expect('(');
                Predicate<MdRecord> inner = expr();
                expect(')');
                return inner.negate();
            }
            if (s.charAt(pos) == '(')
            {
                pos++;
                Predicate<MdRecord> inner = expr();
                expect(')');
                return inner;
            }
            if (s.charAt(pos) == '@')
            {
                pos++;
                final String attribute = name();
                skip();
                final String op = operator();
                final String value = literal();
                return r -> {
                    String actual = r.attribute(attribute);
                    if (actual == null)
                    {
                        actual = "";
                    }
                    int c = compare(actual, value);
                    switch (op)
                    {
                        case "?": return actual.toLowerCase().contains(value.toLowerCase());
                        case "=:": return actual.startsWith(value);
                        case "=": return actual.equals(value);
                        case "!=": return !actual.equals(value);
                        case "<": return c < 0;
                        case "<=": return c <= 0;
                        case ">": return c > 0;
                        default: return c >= 0;
                    }
                };
            }
            final String association = name();
            skip();
            if (pos < s.length() && s.charAt(pos) == '/')
            {
                pos++;
                @SuppressWarnings("unchecked")
                final Predicate<MdRecord> target = (Predicate<MdRecord>) step()[1];
                return r -> r.association(association).stream().anyMatch(target);
            }
            return r -> !r.associationIds(association).isEmpty();
        }

        private String operator()
        {
            String[][] words = { { "EQ", "=" }, { "NE", "!=" }, { "LT", "<" }, { "LE", "<=" }, { "GT", ">" }, { "GE", ">=" } };
            for (String[] word : words)
            {
                if (keyword(word[0]))
                {
                    return word[1];
                }
            }
            for (String op : new String[] { "!=", "<=", ">=", "=:", "=", "<", ">", "?" })
            {
                if (s.startsWith(op, pos))
                {
                    pos += op.length();
                    return op;
                }
            }
            throw error("expected a comparison");
        }

        private String literal()
        {
            skip();
            char quote = s.charAt(pos);
            if (quote != '\'' && quote != '"')
            {
                throw error("expected a quoted value");
            }
            StringBuilder value = new StringBuilder();
            int close = s.indexOf(quote, pos + 1);
            // a quote doubled within the value is the quote itself: 'O''Brien'
            while (close >= 0 && close + 1 < s.length() && s.charAt(close + 1) == quote)
            {
                value.append(s, pos + 1, close + 1);
                pos = close + 1;
                close = s.indexOf(quote, pos + 1);
            }
            if (close < 0)
            {
                throw error("unclosed value");
            }
            value.append(s, pos + 1, close);
            pos = close + 1;
            return value.toString();
        }

        private boolean keyword(String word)
        {
            skip();
            int end = pos + word.length();
            if (s.regionMatches(true, pos, word, 0, word.length())
                    && (end == s.length() || !Character.isLetterOrDigit(s.charAt(end))))
            {
                if (!"not".equals(word) || s.substring(end).trim().startsWith("("))
                {
                    pos = end;
                    return true;
                }
            }
            return false;
        }

        private String name()
        {
            skip();
            int start = pos;
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_'))
            {
                pos++;
            }
            if (start == pos)
            {
                throw error("expected a name");
            }
            return s.substring(start, pos);
        }

        private void expect(char c)
        {
            skip();
            if (pos >= s.length() || s.charAt(pos) != c)
            {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private void skip()
        {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
            {
                pos++;
            }
        }

        private IllegalArgumentException error(String what)
        {
            return new IllegalArgumentException("XMLSelect search \"" + s + "\": " + what + " at " + pos);
        }
    }
}
