package nl.peltenix.webstraat.wcb.datatypes;

/**
 * Object voor een sofi nummer validatie.
 */
public final class SofiNummer extends AbstractElfProefNumericDataType {



    /**
     * Laagste SoFi nummer voor een natuurlijk persoon.
     */
    static final int NATUURLIJK_PERSOON_MIN = 10000008;

    /**
     * Hoogste SoFi nummer voor een natuurlijk persoon.
     */
    static final int NATUURLIJK_PERSOON_MAX = 279999999;

    /**
     * Laagst mogelijke SoFi nummer voor een Gemeente.
     */
    static final int GEMEENTEN_MIN = 280000005;

    /**
     * Hoogst mogelijke SoFi nummer voor een Gemeente.
     */
    static final int GEMEENTEN_MAX = 699999996;

    /**
     * Laagst mogelijke SoFi nummer voor een niet-natuurlijk persoon.
     */
    static final int NIET_NATUURLIJK_PERSOON_MIN1 = 1000007;

    /**
     * Hoogst mogelijke SoFi nummer voor een niet-natuurlijk persoon.
     */
    static final int NIET_NATUURLIJK_PERSOON_MAX1 = 9999991;

    /**
     * Laagst mogelijke SoFi nummer voor een niet-natuurlijk persoon.
     */
    static final int NIET_NATUURLIJK_PERSOON_MIN2 = 800000006;

    /**
     * Hoogst mogelijke SoFi nummer voor een niet-natuurlijk persoon.
     */
    static final int NIET_NATUURLIJK_PERSOON_MAX2 = 849999996;

    /**
     * Laagst mogelijke SoFi nummer voor een gebruik buiten de Peltenix.
     */
    static final int SOFILOOS_MIN = 700000008;

    /**
     * Hoogst mogelijke SoFi nummer voor een gebruik buiten de Peltenix.
     */
    static final int SOFILOOS_MAX = 779999988;

    /**
     * Laagst mogelijke correcte SoFi nummer voor toekomstig gebruik. 
     */
    static final int TOEKOMSTIG_GEBRUIK_MIN = 850000002;

    /**
     * Hoogst mogelijke correcte SoFi nummer voor toekomstig gebruik. 
     */
    static final int TOEKOMSTIG_GEBRUIK_MAX = 999999990;

    /**
     * ID voor serialisatie.
     */
    private static final long serialVersionUID = -5487207871796944611L;

    /**
     * Positie van controle nummer in een sofi nummer.
     */
    private static final int INDEX_CTRL = 8;


    /**
     * Maakt nieuw SofiNummer op basis van een string.
     * @param nummer nummer
     */
    private SofiNummer(final String nummer) {
        super(nummer);
    }

    /**
     * Parse een String als SofiNummer.
     * @param sofinummer sofi nummer
     * @return SofiNummer
     * @throws NumberFormatException als de nummer ongeldig is
     */
    public static SofiNummer parseSofiNummer(final String sofinummer) throws NumberFormatException {
        // This is the only way to build one from outside. The private constructor runs the pattern
        // and elfproef checks, so every instance holds nine validated digits.
        return new SofiNummer(sofinummer);
    }

    /**
     * @return controle cijfer
     */
    public byte getControleCijfer() {
        // This is the ninth digit. Position 8 always exists because the pattern fixes the length
        // at nine.
        return getValueAt(INDEX_CTRL);
    }

    /**
     * @return true als de sofinummer valt binnen het bereik voor een natuurlijk persoon.
     */
    public boolean isNatuurlijkPersoon() {
        return intValue() >= NATUURLIJK_PERSOON_MIN && intValue() <= NATUURLIJK_PERSOON_MAX;
    }

    /**
     * @return true als de sofinummer bedoeld is voor Gemeenten.
     */
    public boolean isVoorGemeenten() {
        return intValue() >= GEMEENTEN_MIN && intValue() <= GEMEENTEN_MAX;
    }

    /**
     * @return true als de sofinummer bedoeld is voor de Peltenix.
     */
    public boolean isVoorPeltenix() {
        // Everything outside the municipal range counts, including the sofiloos range.
        return !isVoorGemeenten();
    }

    /**
     * @return true als de sofinummer valt binnen het bereik voor een niet-natuurlijk persoon.
     */
    public boolean isNietNatuurlijkPersoon() {
        // Values up to 9999991 are the nine-digit strings that start with "00", since the pattern
        // allows nothing below 1000000.
        final boolean startWith00 = (intValue() <= NIET_NATUURLIJK_PERSOON_MAX1);
        final boolean current =  (intValue() >= NIET_NATUURLIJK_PERSOON_MIN2 && intValue() <= NIET_NATUURLIJK_PERSOON_MAX2);

        // Values from 850000002 upward also count here, through the future-use check.
        return startWith00 || current || isToekomstigNietNatuurlijkPersoon();
    }

    /**
     * Voor alleen gebruik buiten Peltenix/Gemeentes.
     * @return true als de sofinummer valt binnen het bereik voor Lokaal (niet-bestaand) gebruik
     */
    public boolean isSofiloos() {
        // Values from 779999989 up to 800000005 fall in none of the specific ranges; only
        // isVoorPeltenix is true for them.
        return intValue() >= SOFILOOS_MIN && intValue() <= SOFILOOS_MAX;
    }


    /**
     * Alleen de ondergrens van het bereik wordt gecontroleerd.
     * @return true als de sofinummer valt binnen het bereik voor toekomstig gebruik
     */
    public boolean isToekomstigNietNatuurlijkPersoon() {
        // No upper bound is needed because the pattern caps the value at 999999999.
        return intValue() >= TOEKOMSTIG_GEBRUIK_MIN;
    }

    /**
     * @return true zodra het sofinummer gelijk is aan een burgerservicenummer.
     */
    public boolean isBurgerServiceNummer() {
        // This is the same range as a natural person, 10000008 to 279999999.
        return isNatuurlijkPersoon();
    }

    /**
     * Kloon dit SofiNummer.
     * @return gekloonde SofiNummer
     */
    public Object clone() {
        // Rebuilds from the string, so the clone passes the same validation and keeps its leading
        // zeros.
        return new SofiNummer(this.stringValue());
    }
}
