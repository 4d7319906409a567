package nl.peltenix.webstraat.wcb.datatypes;

/**
 * Basis klasse voor alle nummer klassen.
 */
public abstract class AbstractNumericDataType extends Number implements DataType {

    /**
     * Id voor serialisatie.
     */
    private static final long serialVersionUID = -7880241057948443887L;

    /**
     * Originele string waarmee intValue wordt ingevuld.
     */
    private String stringValue = null;

    /**
     * Integer waarde welke num property vertegenwoordigd.
     */
    private int intValue;

    /**
     * @param stringValue waarde
     * @throws NumberFormatException ongeldige waarde
     */
    protected AbstractNumericDataType(final String stringValue) throws NumberFormatException {
        // This runs before any subclass constructor body, so an override must not read subclass
        // instance fields because they are not yet set.
        initLocalVars(stringValue);
    }

    /**
     * @param aStringValue waarde
     * @throws NumberFormatException ongeldige waarde
     */
    protected void initLocalVars(final String aStringValue) throws NumberFormatException {
        // Leading zeros are dropped from intValue but kept in stringValue. For example,
        // "012345672" gives 12345672. Digit access and toString use the string.
        intValue = Integer.parseInt(aStringValue);
        stringValue = aStringValue;

    }

    /**
     * Zie of this object het zelfde is als other.
     * @param other object 
     * @return true als de objecten gelijk zijn
     */
    public final boolean equals(final Object other) {

        // Identity is checked first. Otherwise any AbstractNumericDataType with the same intValue
        // is equal, whatever its subclass. Other types make compareTo throw ClassCastException,
        // which maps to false.
        boolean equal = super.equals(other);

        if (!equal && other != null) {
            try {
                equal = ((this.compareTo(other) == 0));
            } catch (ClassCastException e) {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * @return hash code.
     */
    public final int hashCode() {
        // Equal objects share intValue, so this stays consistent with equals.
        return intValue;
    }

    /**
     * @param other andere nummer
     * @return een negatieve integer, nul of een positieve integer als deze nummer kleiner is, gelijk is, 
     * of groter is dan de opgegeven object.
     */
    public final int compareTo(final Object other) {

        // Throws ClassCastException for any object that is not an AbstractNumericDataType, which
        // equals relies on.
        final AbstractNumericDataType otherNumber = (AbstractNumericDataType) other;
        return intValue - otherNumber.intValue;
    }

    /**
     * @return waarde als een String.
     */
    public final String toString() {
        return stringValue();
    }

    /**
     * Vraag per positie de waarde op.
     * @param index positie, vanaf 0
     * @return waarde
     * @throws IndexOutOfBoundsException positie buiten bereik
     */
    public final byte getValueAt(final int index) throws IndexOutOfBoundsException {
        // Positions index the stored string, including its leading zeros.
        if (index >= 0 && index < stringValue.length()) {

            final char c = stringValue.charAt(index);
            return (byte) Character.getNumericValue(c);

        } else {
            throw new IndexOutOfBoundsException("The index " + index + " must be between 0-8");
        }

    }

    /**
     * De waarde van dit Number als een int.
     * @return the numeric value represented by this object after conversion to type int.
     */
    public final int intValue() {
       return this.intValue;
    }

    /**
     * De waarde van dit Number als een long.
     * @return the numeric value represented by this object after conversion to type long.
     */
    public final long longValue() {
        return intValue();
    }

    /**
     * De waarde van dit Number als een float.
     * @return the numeric value represented by this object after conversion to type float.
     */
    public final float floatValue() {
        return intValue();
    }

    /**
     * De waarde van dit Number als een double.
     * @return the numeric value represented by this object after conversion to type double.
     */
    public final double doubleValue() {
        return intValue();
    }

    /**
     * @return waarde als een String.
     */
    public final String stringValue() {
        return stringValue;
    }

    /**
     * @return gekloonde object.
     */
    public abstract Object clone();
}
