/*
 * Shape kinds, each tied to the int that getXmlValue returns: ROUND 1, RECTANGLE 2.
 */
package shapes;

public enum ShapeType {
    ROUND(1), RECTANGLE(2);

    private final int xmlValue;

    private ShapeType(int xmlValue) {
        this.xmlValue = xmlValue;
    }

    public final int getXmlValue() {
        return xmlValue;
    }
}
