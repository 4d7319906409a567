/*
 * Exercises SofiNummer only through parseSofiNummer: acceptance, rejection with the right message,
 * the eleven-test, the leading-zero pattern, the range flags at their edges, digit access, and
 * value behaviour (numeric conversions, equality, ordering, cloning, serialization). Two helpers
 * do the shared work: assertGeweigerd expects a NumberFormatException whose message holds a given
 * fragment, and bereiken folds all seven range flags into one string so that a single assertEquals
 * checks them together.
 */
package nl.peltenix.webstraat.wcb.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Tests van SofiNummer, via parseSofiNummer zoals een gebruiker de klasse bereikt.
 */
public class SofiNummerTest {

    /**
     * Fragments are matched with contains, so the rest of the message wording may differ.
     */
    private static final String ELFPROEF = "elfproef faalt";

    private static final String PATROON = "reguliere expressie";

    /**
     * @param nummer nummer dat geweigerd moet worden
     * @param reden tekst die de melding moet bevatten
     */
    private static void assertGeweigerd(final String nummer, final String reden) {
        // fail throws AssertionError, not NumberFormatException, so the catch below does not
        // swallow an accepted number.
        try {
            SofiNummer.parseSofiNummer(nummer);
            fail(nummer + " is geaccepteerd");
        } catch (NumberFormatException e) {
            // The actual message is passed as the assertion message, so a wrong reason shows up in
            // the failure.
            assertTrue(e.getMessage(), e.getMessage().contains(reden));
        }
    }

    /**
     * @param nummer sofi nummer
     * @return de namen van de bereiken waarin het nummer valt
     */
    private static String bereiken(final String nummer) {
        final SofiNummer sofi = SofiNummer.parseSofiNummer(nummer);
        // Names are added in this fixed order, each with a trailing space, so expected strings
        // must keep this order and end in a space; a number in no range gives the empty string.
        return (sofi.isNatuurlijkPersoon() ? "natuurlijk " : "")
            + (sofi.isBurgerServiceNummer() ? "bsn " : "")
            + (sofi.isVoorGemeenten() ? "gemeenten " : "")
            + (sofi.isVoorPeltenix() ? "peltenix " : "")
            + (sofi.isNietNatuurlijkPersoon() ? "niet-natuurlijk " : "")
            + (sofi.isSofiloos() ? "sofiloos " : "")
            + (sofi.isToekomstigNietNatuurlijkPersoon() ? "toekomstig " : "");
    }

    @Test
    public void parseAccepteertGeldigEnWeigertMetReden() {
        assertEquals("111222333", SofiNummer.parseSofiNummer("111222333").stringValue());
        assertGeweigerd("111222334", ELFPROEF);
        assertGeweigerd("12345", PATROON);
    }

    @Test
    public void elfproefWeigertRestTien() {
        // 1*9 + 6*2 = 21, 21 % 11 = 10: geweigerd, ook al is het laatste cijfer 0.
        assertGeweigerd("100000060", ELFPROEF);
    }

    @Test
    public void patroonStaatHoogstensTweeVoorloopnullenToe() {
        // intValue drops leading zeros: "001000007" gives 1000007.
        assertEquals(1000007, SofiNummer.parseSofiNummer("001000007").intValue());
        // Three leading zeros exceed the pattern's limit, so the pattern message is expected here.
        assertGeweigerd("000000000", PATROON);
        // Eight digits, ten digits and a non-digit are each refused by the pattern.
        assertGeweigerd("11122233", PATROON);
        assertGeweigerd("1112223330", PATROON);
        assertGeweigerd("11122233a", PATROON);
    }

    @Test
    public void bereikenTotEnMetHunGrenzen() {
        // Each pair is the first and last number of a range, and each passes the eleven-test; for
        // example "010000008" gives 1*8 - 8 = 0.
        assertEquals("peltenix niet-natuurlijk ", bereiken("001000007"));
        assertEquals("peltenix niet-natuurlijk ", bereiken("009999991"));
        assertEquals("natuurlijk bsn peltenix ", bereiken("010000008"));
        assertEquals("natuurlijk bsn peltenix ", bereiken("279999999"));
        assertEquals("gemeenten ", bereiken("280000005"));
        assertEquals("gemeenten ", bereiken("699999996"));
        assertEquals("peltenix sofiloos ", bereiken("700000008"));
        assertEquals("peltenix sofiloos ", bereiken("779999988"));
        // 780000006 to 799999994 sets only the peltenix flag.
        assertEquals("peltenix ", bereiken("780000006"));
        assertEquals("peltenix ", bereiken("799999994"));
        assertEquals("peltenix niet-natuurlijk ", bereiken("800000006"));
        assertEquals("peltenix niet-natuurlijk ", bereiken("849999996"));
        assertEquals("peltenix niet-natuurlijk toekomstig ", bereiken("850000002"));
        assertEquals("peltenix niet-natuurlijk toekomstig ", bereiken("999999990"));
    }

    @Test
    public void cijfersBehoudenVoorloopnul() {
        final SofiNummer sofi = SofiNummer.parseSofiNummer("012345672");
        assertEquals(2, sofi.getControleCijfer());
        // getValueAt reads the nine-character form, so index 0 still yields the leading 0 that
        // intValue loses.
        assertEquals(0, sofi.getValueAt(0));
        assertEquals(1, sofi.getValueAt(1));
        assertEquals("012345672", sofi.toString());
        assertEquals(12345672, sofi.intValue());
    }

    @Test
    public void getValueAtBuitenDeString() {
        final SofiNummer sofi = SofiNummer.parseSofiNummer("111222333");
        // -1 and 9 lie just outside indexes 0 to 8, and the message must name the index.
        for (final int index : new int[] {-1, 9}) {
            try {
                sofi.getValueAt(index);
                fail("index " + index);
            } catch (IndexOutOfBoundsException e) {
                assertTrue(e.getMessage().contains(String.valueOf(index)));
            }
        }
    }

    @Test
    public void gedraagtZichAlsWaarde() throws Exception {
        final SofiNummer klein = SofiNummer.parseSofiNummer("012345672");
        final SofiNummer groot = SofiNummer.parseSofiNummer("111222333");
        final SofiNummer ander = SofiNummer.parseSofiNummer("111222333");
        assertEquals(111222333L, groot.longValue());
        assertEquals(111222333d, groot.doubleValue(), 0d);
        assertEquals(111222333f, groot.floatValue(), 0f);

        assertEquals(groot, ander);
        assertEquals(groot.hashCode(), ander.hashCode());
        assertTrue(klein.compareTo(groot) < 0);
        // The TreeSet merges groot and ander through compareTo and puts klein first.
        assertEquals(Arrays.asList(klein, groot), List.copyOf(new TreeSet<>(Arrays.asList(groot, klein, ander))));
        // The HashSet merges groot and ander through equals and hashCode, leaving 2 elements.
        assertEquals(2, new HashSet<>(Arrays.asList(groot, klein, ander)).size());

        // The clone must be a distinct object that is equal and keeps the leading zero.
        final Object kloon = klein.clone();
        assertNotSame(klein, kloon);
        assertEquals(klein, kloon);
        assertEquals("012345672", kloon.toString());

        // A round trip through Java serialization must keep both equality and the leading zero.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(klein);
        }
        final Object gelezen = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(klein, gelezen);
        assertEquals("012345672", gelezen.toString());
    }

    @Test
    public void isNietGelijkAanAnderTypeOfNull() {
        final SofiNummer sofi = SofiNummer.parseSofiNummer("111222333");
        // An Integer with the same numeric value is still not equal.
        assertFalse(sofi.equals(Integer.valueOf(111222333)));
        assertFalse(sofi.equals(null));
    }
}
