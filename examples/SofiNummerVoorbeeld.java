import nl.peltenix.webstraat.wcb.datatypes.SofiNummer;

/**
 * Voorbeeld: valideert de opgegeven SoFi nummers en toont per nummer het controle cijfer en de
 * bereiken waarin het valt, of de reden waarom het geweigerd is.
 */
public final class SofiNummerVoorbeeld {

    /**
     * @param args sofi nummers
     */
    public static void main(final String[] args) {
        for (final String arg : args) {
            try {
                final SofiNummer nummer = SofiNummer.parseSofiNummer(arg);
                System.out.println(nummer + ": controle cijfer " + nummer.getControleCijfer()
                    + ", natuurlijk persoon " + nummer.isNatuurlijkPersoon()
                    + ", burgerservicenummer " + nummer.isBurgerServiceNummer()
                    + ", voor gemeenten " + nummer.isVoorGemeenten()
                    + ", voor Peltenix " + nummer.isVoorPeltenix()
                    + ", niet-natuurlijk persoon " + nummer.isNietNatuurlijkPersoon()
                    + ", sofiloos " + nummer.isSofiloos()
                    + ", toekomstig niet-natuurlijk persoon " + nummer.isToekomstigNietNatuurlijkPersoon());
            } catch (NumberFormatException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
