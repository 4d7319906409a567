/*
 * Checks that a string is a valid nine-digit number before it is stored as an integer. The string
 * must match the digit pattern and then pass the eleven-check. Only then does the parent store the
 * parsed value; otherwise a NumberFormatException naming the value is thrown. The parent
 * constructor calls initLocalVars, so construction always runs this check.
 */
package nl.peltenix.webstraat.wcb.datatypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Template voor elfproef getallen.
 */
public abstract class AbstractElfProefNumericDataType extends AbstractNumericDataType {

    private static final int ELF=11;

    private static final int MODULO_CHECK = 10;

    /**
     * Exactly nine digits with at most two leading zeros, so "001234567" matches but "000123456"
     * does not.
     */
    private static final String REG_EXP = "00[1-9][0-9]{6}|0[1-9][0-9]{7}|[1-9][0-9]{8}";

    private static final Pattern PATTERN = Pattern.compile(REG_EXP);
    
    /**
     * Vul velden met waarde.
     * @param stringValue waarde
     * @throws NumberFormatException ongeldige waarde
     */
    protected AbstractElfProefNumericDataType(final String stringValue) throws NumberFormatException {
        super(stringValue);
    }

    /**
     * @param stringValue waarde
     * @throws NumberFormatException ongeldige waarde
     */
    protected final void initLocalVars(final String stringValue) throws NumberFormatException {
        Matcher matcher = PATTERN.matcher(stringValue);
        if(matcher.matches()) {
            // The pattern check runs first, so the eleven-check only ever sees nine digits.
            if (validateElfProef(stringValue)) {
                super.initLocalVars(stringValue);
            } else {
                final StringBuffer msg = new StringBuffer();
                msg.append("Nummer '");
                msg.append(stringValue);
                msg.append("' is geen valide nummer, elfproef faalt");
                throw new NumberFormatException(msg.toString());
            }

        } else {
            final StringBuffer msg = new StringBuffer();
            msg.append("Nummer '");
            msg.append(stringValue);
            msg.append("' is geen valide nummer, nummer moet voldoen aan de volgende reguliere expressie:'");
            msg.append(REG_EXP);
            msg.append("'");
            throw new NumberFormatException(msg.toString());
        }
    }

    /**
     * @param sofiNummer sofi nummer
     * @return true als de elfproef klopt.
     */
    private static boolean validateElfProef(final String sofiNummer) {
        boolean valid = false;
        final char[] arr = sofiNummer.toCharArray();
        int result = 0;
        // Weights the first eight digits 9 down to 2, leaving out the check digit. For "123456782"
        // the sum is 156, and 156 % 11 gives 2, which matches the last digit.
        for (int i = 0; i < arr.length - 1; i++) {
            final int value = Character.getNumericValue(arr[i]);
            result = result + value * (arr.length - i);
        }
        result %= ELF;
        // A remainder of 10 cannot equal a single digit, so the number is rejected.
        if (result != MODULO_CHECK) {
            final int lastCharValue = Character.getNumericValue(arr[arr.length - 1]);
            final int modCheck = result % MODULO_CHECK;
            valid = (lastCharValue == modCheck);
        }
        return valid;

    }
}
