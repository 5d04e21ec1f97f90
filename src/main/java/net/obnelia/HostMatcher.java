/*
 * Builds, once at class load, a pattern for host addresses and keeps it in ipAddressParser. A
 * grammar is composed with then for sequence and or for choice, rendered to a regular expression
 * by RegexBuilder, and wrapped in a KeyPattern inside a MultiTypeHolder together with the groups
 * map.
 */
package net.obnelia;

import app.adapter.MultiTypeHolder;
import combinators.AbstractLogEntry;
import grammar.AtLeastOneGrammar;
import grammar.DigitGrammar;
import grammar.OrGrammar;
import grammar.RangeGrammar;
import grammar.SequenceGrammar;
import grammar.StringGrammar;
import java.util.LinkedHashMap;
import pattern.KeyPattern;
import regex.RegexBuilder;

public abstract class HostMatcher {
    public static final MultiTypeHolder ipAddressParser;

    static {
        // Four dot-separated digit groups, or a bracketed group of hex digits and colons.
        DigitGrammar firstDigits = new DigitGrammar();
        // Each dotted group wraps a DigitGrammar in AtLeastOneGrammar and ends in a literal dot,
        // except the fourth, which has no trailing dot.
        SequenceGrammar firstOctet = AbstractLogEntry.then(new AtLeastOneGrammar(firstDigits), new StringGrammar("."));
        DigitGrammar secondDigits = new DigitGrammar();
        SequenceGrammar secondOctet =
                AbstractLogEntry.then(
                        AbstractLogEntry.then(firstOctet, new AtLeastOneGrammar(secondDigits)),
                        new StringGrammar("."));
        DigitGrammar thirdDigits = new DigitGrammar();
        SequenceGrammar thirdOctet =
                AbstractLogEntry.then(
                        AbstractLogEntry.then(secondOctet, new AtLeastOneGrammar(thirdDigits)),
                        new StringGrammar("."));
        DigitGrammar fourthDigits = new DigitGrammar();
        SequenceGrammar ipv4Address = AbstractLogEntry.then(thirdOctet, new AtLeastOneGrammar(fourthDigits));
        // One character of the bracketed branch: a DigitGrammar match, A to F, a to f, or a colon,
        // in any order, so [::1] fits.
        OrGrammar hexChar =
                AbstractLogEntry.or(
                        AbstractLogEntry.or(
                                AbstractLogEntry.or(new DigitGrammar(), new RangeGrammar('A', 'F')),
                                new RangeGrammar('a', 'f')),
                        new StringGrammar(":"));
        AtLeastOneGrammar hexGroup = new AtLeastOneGrammar(hexChar);
        // The dotted branch is listed first in the choice, ahead of the bracketed one.
        OrGrammar ipAddress =
                AbstractLogEntry.or(
                        ipv4Address,
                        AbstractLogEntry.then(
                                AbstractLogEntry.then(new StringGrammar("["), hexGroup),
                                new StringGrammar("]")));
        LinkedHashMap groups = new LinkedHashMap<>();
        // Only the expression text goes into KeyPattern; the grammar objects are not kept after
        // class load.
        String expression = RegexBuilder.build(ipAddress, 1, false).expression;
        ipAddressParser = new MultiTypeHolder(new KeyPattern(expression), groups);
    }
}
